/*
 * Has no members beyond a private constructor, so it cannot be instantiated elsewhere.
 */
package co.calvotro.clover.SignIn;

public class LoginOption {

    private LoginOption() { }
}
