/*
 * Builds a contact screen. onCreateView inflates the layout, wires the five social images and the
 * email and phone texts to this fragment's click handler, and starts the embedded map. The map
 * arrives later through onMapReady, which marks a fixed location and moves the camera to it.
 * onClick sends each tap to an intent chosen by view id and turns any failure to launch into a
 * toast.
 */
package com.syvavia;

import Utils.AppUtil;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class ContactUsScreenFragment extends Fragment implements OnMapReadyCallback, View.OnClickListener {

    private View parentView;
    /**
     * Overwritten by each social click with whether the named package is installed, so it only
     * holds the result of the latest click.
     */
    private boolean installed;
    /**
     * Set only in onMapReady, so it is null until the map finishes loading.
     */
    private GoogleMap mMap;
    private TextView mTxtAboutUs;
    private ImageView mImgFacebook,mImgTwitter,mImgGooglePlus,mImgYouTube,mImgLinkedIn;
    private String strAboutUS = "	Northwind Labs is a multifaceted IT services provider that can cater to your software solution needs right from ideation stage to designing, developing, implementing, and marketing.\n\n"+
        "	We have a team of people who specialize in different technologies be it open source platforms like PHP, Ruby on Rails, MVC or proprietary frameworks like ASP.Net with C#, Android, iOS and Windows Phone. We have also ventured into e-commerce and content management systems. And not to forget the ever growing fad of mobile applications!";
    private AppUtil mAppUtil;

    public ContactUsScreenFragment() {

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        parentView = inflater.inflate(R.layout.contactus_screen_fragment, container, false);

        mDeclaration();

        return parentView;
    }

    private void mDeclaration() {

        // Created before the listeners are set, so onClick can always reach it.
        mAppUtil = new AppUtil(getContext());

        parentView.findViewById(R.id.imgFacebookContactUsScreen).setOnClickListener(this);
        parentView.findViewById(R.id.imgTwitterContactUsScreen).setOnClickListener(this);
        parentView.findViewById(R.id.imgGooglePlusContactUsScreen).setOnClickListener(this);
        parentView.findViewById(R.id.imgYoutTubeContactUsScreen).setOnClickListener(this);
        parentView.findViewById(R.id.imgLinkedInContactUsScreen).setOnClickListener(this);

        TextView txtEmail = parentView.findViewById(R.id.txtEmailContactUsScreen);
        txtEmail.setOnClickListener(this);
        // Html.fromHtml turns the font tag into a colored span, so only the address part shows in
        // red.
        txtEmail.setText(Html.fromHtml("Email: <font color=#cc0000>contact@agency.example</font>"));

        TextView txtPhone = parentView.findViewById(R.id.txtPhoneNoContactUsScreen);
        txtPhone.setOnClickListener(this);
        txtPhone.setText(Html.fromHtml("Contact Number: <font color=#cc0000>+91 00 0000 0000</font>"));

        // Called from onCreateView, which runs on the main thread, so runOnUiThread runs
        // initMapView at once rather than queueing it; the fragment must be attached to an
        // activity here.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initMapView();
            }
        });
    }

    private void initMapView() {
        // The map fragment is nested in this fragment's layout, so it is found through the child
        // fragment manager; a layout without that id gives null and getMapAsync would throw.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // Registers this fragment as the callback; onMapReady runs later on the main thread once
        // the map is ready.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
        // The coordinates are fixed in code, so changing the shown location means changing them
        // here.
        LatLng contactUsLatLng = new LatLng(23.046424, 72.548117);
        mMap.addMarker(new MarkerOptions().position(contactUsLatLng).title("Example Agency"));
        // Zoom level 15 is street scale; passing null to animateCamera means nothing is notified
        // when the animation finishes or is cancelled.
        CameraPosition position = CameraPosition.builder().target(contactUsLatLng).zoom(15).build();
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), null);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Only the seven views registered in mDeclaration
        // reach here, and any other id falls through the switch doing nothing.
        switch (v.getId()){

            case R.id.txtEmailContactUsScreen :
                // ACTION_SENDTO with a mailto URI limits the choice to apps that handle email, and
                // the empty subject and body extras leave those fields blank.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:contact@agency.example"));

                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");

                try {
                    startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity() , "Please try later." , Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.txtPhoneNoContactUsScreen :
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel: +910000000000"));
                // With no dialer present, as with the social cases, a toast says so.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity() , "Please try later." , Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.imgFacebookContactUsScreen :

                try {
                    // When the app is present, its own URI scheme opens the page inside it, with
                    // the web address passed along; otherwise the plain https address goes to
                    // whatever handles web links.
                    installed = mAppUtil.appInstalledOrNot("com.facebook.katana");
                    Intent intentFacebook;
                    if (installed) {
                        intentFacebook = new Intent(Intent.ACTION_VIEW);
                        intentFacebook.setData(Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/exampleagency"));
                    } else {

                        intentFacebook = new Intent(Intent.ACTION_VIEW);
                        intentFacebook.setData(Uri.parse("https://www.facebook.com/exampleagency"));

                    }
                    // Catching Exception rather than only ActivityNotFoundException also turns any
                    // other launch error into the toast.
                    startActivity(intentFacebook);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(getActivity() , "Please try later." , Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.imgTwitterContactUsScreen :

                try {
                    // Picks the app's user URI when it is installed and the web profile URL
                    // otherwise, as with the first social button.
                    installed = mAppUtil.appInstalledOrNot("com.twitter.android");
                    Intent intentTwitter;
                    if (installed) {

                        intentTwitter = new Intent(Intent.ACTION_VIEW);
                        intentTwitter.setData(Uri.parse("twitter://user?screen_name=exampleagency"));
                    } else {

                        intentTwitter = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/exampleagency"));

                    }
                    startActivity(intentTwitter);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(getActivity() , "Please try later." , Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.imgGooglePlusContactUsScreen :

                try{
                    installed = mAppUtil.appInstalledOrNot("com.google.android.apps.plus");
                    Intent intentGooglePlus = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://plus.google.com/000000000000000000000"));

                    startActivity(intentGooglePlus);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(getActivity() , "Please try later." , Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.imgYoutTubeContactUsScreen :

                try{
                    installed = mAppUtil.appInstalledOrNot("com.google.android.youtube");
                    Intent intentYouTube = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));

                    startActivity(intentYouTube);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(getActivity() , "Please try later." , Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.imgLinkedInContactUsScreen :

                try{
                    installed = mAppUtil.appInstalledOrNot("com.linkedin.android");
                    Intent intentLinkedIn;

                    if (installed) {
                        intentLinkedIn = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.linkedin.com/company/0000000"));
                    }else {
                        intentLinkedIn = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.linkedin.com/company/0000000"));

                    }
                    startActivity(intentLinkedIn);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(getActivity() , "Please try later." , Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
