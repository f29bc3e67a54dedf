/*
 * Shows a fixed block of company text in a fragment: onCreateView inflates the layout, then
 * mDeclaration finds the text view in it and sets the text.
 */
package com.syvavia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AboutUsScreenFragment extends Fragment {

    private View parentView;
    private TextView mTxtAboutUs;

    /**
     * Each paragraph begins with a tab and paragraphs are separated by "\n\n", which the text view
     * renders as blank lines.
     */
    private String strAboutUS = "	In today’s competitive market ecosystem, as a marketer, you desire for a Partner Agency which has competencies to understand your Marketing Brief beyond compartmental thought process of ATL / BTL / Event agencies.\n\n"+

        "	Since last 21 years, having worked with marketers from 100+ leading brands across various industries, we have realized that the needs of marketers have evolved beyond ATL, BTL and Events.\n\n"+

        "	Anticipating these needs, we were the first agency in India to have a holistic approach towards a brief by collaborating with Brands as strategic partners to offer customized & seamless, end to end business solutions for growth - leveraging our expertise in Marketing, Sales and Distribution along with Market Intelligence and Manpower Support.\n\n"+

        "	Hence, our solutions straightaway help brands increase their market share, penetration in urban and rural markets";

    public AboutUsScreenFragment() {

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        parentView = inflater.inflate(R.layout.about_us_screen_fragment, container, false);

        // Must follow the inflate call, because mDeclaration looks views up in parentView and
        // would fail on a null root.
        mDeclaration();

        return parentView;
    }

    private void mDeclaration() {

        // The id must exist in the inflated layout; otherwise findViewById returns null and
        // setText throws.
        mTxtAboutUs = parentView.findViewById(R.id.txtAboutUs_AboutUsScreen);

        mTxtAboutUs.setText(strAboutUS);
    }
}
