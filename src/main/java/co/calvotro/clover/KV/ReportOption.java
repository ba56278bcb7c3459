/*
 * Holds four public static, non-final string values plus empty nested classes Type and Menu.
 */
package co.calvotro.clover.KV;

public class ReportOption {

    public static String menuType = "MenuType";

    public static String userId = "uid";

    public static String mediaId = "mid";

    public static String mediaCommentId = "mcid";


    public static class Type {

    }

    public static class Menu {

    }

}
