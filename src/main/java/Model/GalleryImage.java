/*
 * Serializable bean pairing an image URL with a separate path string; the setters store values as
 * given, and neither field is derived from the other.
 */
package Model;

import java.io.Serializable;

public class GalleryImage implements Serializable {
    private String ImageURL;

    private String path;

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
