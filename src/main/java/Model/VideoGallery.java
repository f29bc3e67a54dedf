package Model;

import java.io.Serializable;

/**
 * One video of a VideoList group: the stream to play and its picture.
 */
public class VideoGallery implements Serializable {
    private String VideoURL;

    private String ImageURL;

    public String getVideoURL() {
        return VideoURL;
    }

    public String getImageURL() {
        return ImageURL;
    }
}
