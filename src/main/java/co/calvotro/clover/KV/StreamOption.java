/*
 * Declares an empty public class with no fields or methods.
 */
package co.calvotro.clover.KV;

public class StreamOption {
}
