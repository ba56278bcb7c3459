/*
 * Holds one unsent chat message as a type code plus a single payload string, which the constructor
 * stores in the field that matches the type.
 */
package co.calvotro.clover.ModelClasses;

public class UnsentMessage {
    public static final int TEXT = 0;
    public static final int PHOTO = 1;
    public static final int VIDEO = 2;
    public static final int GIFT = 3;

    int type;
    String textString;
    String imageUrl;
    String videoUrl;
    public UnsentMessage(int type, String data) {
        this.type = type;
        switch(type) {
            case TEXT:
                textString = data;
                break;
            case PHOTO:
                imageUrl = data;
                break;
            case VIDEO:
                videoUrl = data;
                break;
        }

    }

    public int getType() { return type; }

    /**
     * Returns whichever payload field matches the type, so photo and video messages yield their
     * URLs; for GIFT or any other code nothing was stored and an empty string comes back.
     */
    public String getTextString() {
        switch(type) {
            case TEXT:
                return textString;
            case PHOTO:
                return imageUrl;
            case VIDEO:
                return videoUrl;
        }
        return "";
    }
}
