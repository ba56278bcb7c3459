/*
 * Declares a class whose private constructor stops any instance from being created.
 */
package co.calvotro.clover.KV;

public class PhotoOption {

    private PhotoOption() {}
}
