package co.calvotro.clover.C;

public class DatesConstants {
    private DatesConstants() {}

    //Day, Month and Year view status
    public static boolean dayVisible = true;
    public static boolean monthVisible = true;
    public static boolean yearVisible = true;

    //Day, Month or Year hidden status
    public static boolean dayHidden = false;
    public static boolean monthHidden = false;
    public static boolean yearHidden = false;

    public static int dateFormatIndex = 0;

    public static boolean flagPending = false;


    // Restores the visibility flags only; dateFormatIndex and flagPending are left untouched
    public static void resetDefaults(){
        dayVisible          = true;
        monthVisible        = true;
        yearVisible         = true;

        dayHidden           = false;
        monthHidden         = false;
        yearHidden          = false;
    }
}
