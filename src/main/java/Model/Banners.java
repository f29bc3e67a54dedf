/*
 * Holds one banner record as a plain bean: two int identifiers and eight string fields, each with
 * its own getter and setter that store and return values with no checks, conversion or derived
 * values. It implements Serializable and declares no serialVersionUID, so Java serialization
 * computes the stream version from the class shape, and adding or renaming a field stops older
 * serialized instances from being read back.
 */
package Model;

import java.io.Serializable;

public class Banners implements Serializable {

    /**
     * Int fields read 0 until set, every String field starts null, and the setters accept null.
     */
    private int CategoryID;
    private int SponsorImageID;
    private String CategoryName;
    private String ImagePath;
    private String Title;
    private String RedirectURL;
    private String SponsorName;
    /**
     * Kept apart from ImagePath; no method links the two, so each must be set on its own.
     */
    private String path;
    private String BrandName;
    private String StripImage;

    public int getCategoryID() {
        return CategoryID;
    }

    public String getStripImage() {
        return StripImage;
    }

    public void setStripImage(String stripImage) {
        StripImage = stripImage;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public int getSponsorImageID() {
        return SponsorImageID;
    }

    public void setSponsorImageID(int sponsorImageID) {
        SponsorImageID = sponsorImageID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getRedirectURL() {
        return RedirectURL;
    }

    public void setRedirectURL(String redirectURL) {
        RedirectURL = redirectURL;
    }

    public String getSponsorName() {
        return SponsorName;
    }

    public void setSponsorName(String sponsorName) {
        SponsorName = sponsorName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
