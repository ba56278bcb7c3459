package co.calvotro.clover.C;

public class DatesConstants {
    private DatesConstants() {}

    // Set when the available, pending or confirmed tab must reload on its next showing
    public static boolean availableNeedsReload = true;
    public static boolean pendingNeedsReload = true;
    public static boolean confirmedNeedsReload = true;

    // Set while the available, pending or confirmed tab's request is under way
    public static boolean availableLoading = false;
    public static boolean pendingLoading = false;
    public static boolean confirmedLoading = false;

    public static int autoSearch = 0;

    public static boolean resetRequested = false;


    // Restores the reload and loading flags only; autoSearch and resetRequested are left untouched
    public static void resetDefaults(){
        availableNeedsReload = true;
        pendingNeedsReload   = true;
        confirmedNeedsReload = true;

        availableLoading     = false;
        pendingLoading       = false;
        confirmedLoading     = false;
    }
}
