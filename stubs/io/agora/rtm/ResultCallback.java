/*
 * Stand-in for io.agora.rtm.ResultCallback (Agora RTM SDK 1.x, which Maven Central does not serve).
 * The callback of an asynchronous RTM call: one of its two methods is called once.
 */
package io.agora.rtm;

public interface ResultCallback<T> {

    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
