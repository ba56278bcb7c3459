/*
 * Holds app-wide lookup tables and values: drawable ids for eye colour, hair colour and zodiac
 * sign icons indexed by a numeric code, a miles-to-kilometres factor, and a few fixed strings.
 */
package co.calvotro.clover.C;

import co.calvotro.clover.R;

/**
 * Provides constants for many of the images and strings.
 */

public class Constants {
    /**
     * Index 0 holds 0, meaning no icon, so codes 1 to 6 map straight to entries; a code outside 0
     * to 6 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] eyeColourIcons = {
            0,
            R.drawable.icon_personaldetails_eyecolour_brown,
            R.drawable.icon_personaldetails_eyecolour_blue,
            R.drawable.icon_personaldetails_eyecolour_hazel,
            R.drawable.icon_personaldetails_eyecolour_green,
            R.drawable.icon_personaldetails_eyecolour_amber,
            R.drawable.icon_personaldetails_eyecolour_grey
    };

    public static final int[] hairColourIcons = {
            0,
            R.drawable.icon_personaldetails_haircolour_blond,
            R.drawable.icon_personaldetails_haircolour_brown,
            R.drawable.icon_personaldetails_haircolour_black,
            R.drawable.icon_personaldetails_haircolour_red,
            R.drawable.icon_personaldetails_haircolour_grey,
            R.drawable.icon_personaldetails_haircolour_bald
    };

    /**
     * Twelve signs sit at indexes 1 to 12 in the usual order starting from aries, with 0 again
     * meaning none.
     */
    public static final int[] zodiacSignIcons = {
            0,
            R.drawable.icon_personaldetails_sign_aries,
            R.drawable.icon_personaldetails_sign_taurus,
            R.drawable.icon_personaldetails_sign_gemini,
            R.drawable.icon_personaldetails_sign_cancer,
            R.drawable.icon_personaldetails_sign_leo,
            R.drawable.icon_personaldetails_sign_virgo,
            R.drawable.icon_personaldetails_sign_libra,
            R.drawable.icon_personaldetails_sign_scorpio,
            R.drawable.icon_personaldetails_sign_sagittarius,
            R.drawable.icon_personaldetails_sign_capricorn,
            R.drawable.icon_personaldetails_sign_aquarius,
            R.drawable.icon_personaldetails_sign_pisces
    };

    // multiplying miles by this value gives kilometres
    public static float kmPerMile = 1.60934f;

    public static String clientCode = "7208";

    /**
     * Held as plain names rather than R.drawable ids, unlike the icon tables above.
     */
    public static String silhouettePlaceholderMale = "silhouette_place_holder_male";
    public static String silhouettePlaceholderFemale = "silhouette_place_holder_female";
}
