/*
 * Lists Facebook login permissions; FACEBOOK_PERMISSIONS refers to the same fixed-size list as
 * facebookReadPermissions, so both names give the read set.
 */
package co.calvotro.clover.C;

import java.util.Arrays;
import java.util.Collection;

public class KeyStrings {

    public static final Collection<String> facebookReadPermissions
            = Arrays.asList("public_profile", "email", "user_age_range", "user_birthday", "user_gender", "user_photos");

    public static final Collection<String> facebookPublicPermissions
            = Arrays.asList("public_profile", "user_photos");

    public static final Collection<String> FACEBOOK_PERMISSIONS = facebookReadPermissions;
}
