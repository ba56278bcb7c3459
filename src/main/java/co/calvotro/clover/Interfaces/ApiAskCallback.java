/*
 * Receives a plain string response through its single onResponse method.
 */
package co.calvotro.clover.Interfaces;

public interface ApiAskCallback {
    void onResponse(final String response);
}
