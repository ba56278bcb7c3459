/*
 * Delivers a response object together with a long timestamp value.
 */
package co.calvotro.clover.Interfaces;

public interface CallbackWithTimeStamp {

   void onTimedResponse(Object response, long timeStamp);
}
