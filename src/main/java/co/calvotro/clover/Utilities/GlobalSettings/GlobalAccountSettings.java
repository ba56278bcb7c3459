/*
 * Static format checks for account fields; each returns false for null or an out-of-range length.
 */
package co.calvotro.clover.Utilities.GlobalSettings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GlobalAccountSettings {

    //Validation Rules
    public static boolean isValidUsername(String username){
        // Allows 1 to 50 ASCII letters, digits, underscores or hyphens; e.g. "jo_doe-1" passes and
        // "jo.doe" fails.
        return username != null && username.length() > 0 && username.length() <= 50 && username.matches("^[a-zA-Z0-9_-]+$");
    }

    public static boolean isValidAlphanumericName(String name){
        // Allows 1 to 25 characters, letters and digits only.
        return name != null && name.length() > 0 && name.length() <= 25 ? name.matches("^[a-zA-Z0-9]+$") : false;
    }

    public static boolean isValidEmail(String email){
        boolean isValid = false;
        if(email != null && !email.trim().isEmpty()){
            final Pattern emailPattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
            final Matcher matcher = emailPattern.matcher(email);
            isValid = matcher.matches();
        }
        return isValid;
    }

    public static boolean isValidPassword(String password){
        boolean isValid = false;
        // Allows 6 to 50 characters with no spaces, only ASCII letters, digits and the listed
        // punctuation.
        if(password != null && password.length() >= 6 && password.length() <= 50){
            if(!password.contains(" ")){
                isValid =  password.matches("^[a-zA-Z0-9!@#$%^&*()_+=,.<>/?:;'\"|{}\\[\\]\\\\]+$");
            }
        }
        return isValid;
    }
}
