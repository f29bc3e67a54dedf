/*
 * Holds one event as public fields with no accessors.
 */
package Model;

public class Events {
    public String EventID;
    public String EventTitle;
    public String EventimageURL;
    public String DJID;
    public String ClubID;
    public String EventDate;
    public String Status;
    public String Rno;
    public String GenreId;
    public String GenreName;
    public String DJName;
    public String ClubName;

    public int Image ;

    /**
     * Sets only the ID, title, DJ name, club name, date and image; every other field stays null
     * until assigned directly.
     */
    public Events(int Img, String eventid, String title, String dj, String club, String date){

        EventID = eventid;
        EventTitle= title;
        DJName = dj;
        ClubName = club;
        EventDate = date;
        Image = Img;

    }
}
