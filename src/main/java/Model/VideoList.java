/*
 * Groups video entries under one date string, as a Serializable bean filled by Gson.
 */
package Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoList implements Serializable {

    private String date;

    /**
     * Gson maps the JSON key "Image" to this list, the same key the image gallery bean uses; it
     * stays null when absent.
     */
    @SerializedName("Image")
    private ArrayList<VideoGallery> VideoGallery;

    public String getDate() {
        return date;
    }

    public void setDate(String Date) {
        date = Date;
    }

    public ArrayList<VideoGallery> getVideoGallery() {
        return VideoGallery;
    }

    public void setVideoGallery(ArrayList<VideoGallery> videoGallery) {
        VideoGallery = videoGallery;
    }

}
