/*
 * Receives a response of any object type through one method.
 */
package co.calvotro.clover.Interfaces;

public interface ApiCallBack {
    void onResponse(Object response);
}
