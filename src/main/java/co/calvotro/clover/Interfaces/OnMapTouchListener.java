/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package co.calvotro.clover.Interfaces;

public interface OnMapTouchListener {
}
