/*
 * Declares a class with no members other than a private constructor.
 */
package co.calvotro.clover.KV;

public class SortOption {

    private SortOption() {}
}
