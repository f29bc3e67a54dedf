/*
 * Groups gallery images under one date string, as a Serializable bean that Gson fills from JSON.
 */
package Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Gallery implements Serializable {

    private String date;

    /**
     * Gson reads the JSON key "Image" into this list; it stays null when that key is absent.
     */
    @SerializedName("Image")
    private ArrayList<GalleryImage> GalleryImage;

    public String getDate() {
        return date;
    }

    public void setDate(String Date) {
        date = Date;
    }

    public ArrayList<GalleryImage> getGalleryImage() {
        return GalleryImage;
    }

    public void setGalleryImage(ArrayList<GalleryImage> galleryImage) {
        GalleryImage = galleryImage;
    }
}
