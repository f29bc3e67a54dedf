/*
 * Holds one offer record as a plain bean: two int identifiers and eleven string fields, each with
 * a getter and setter that store and return values unchanged. It has the banner record's fields
 * plus a row number, a row count and an amount. Unlike that record it is not Serializable, so it
 * cannot be put into a Bundle or Intent as a Serializable extra.
 */
package Model;

public class Offers {

    private int CategoryID;
    private int SponsorImageID;
    private String CategoryName;
    private String ImagePath;
    private String Title;
    private String RedirectURL;
    private String SponsorName;
    private String path;
    /**
     * Row number and row count are kept as strings and nothing here parses them, so callers must
     * convert them before any arithmetic and handle null or non-numeric text.
     */
    private String Rno;
    private String rowcount;
    private String BrandName;
    private String StripImage;
    /**
     * The amount is a string stored exactly as given, so any currency format or symbol passes
     * through and no numeric check is made.
     */
    private String Amount;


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

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRno() {
        return Rno;
    }

    public void setRno(String rno) {
        Rno = rno;
    }

    public String getRowcount() {
        return rowcount;
    }

    public void setRowcount(String rowcount) {
        this.rowcount = rowcount;
    }
}
