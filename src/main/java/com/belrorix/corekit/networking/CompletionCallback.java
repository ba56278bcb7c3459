/*
 * Result callback: onSuccess receives the value, and onFailure receives a string.
 */
package com.belrorix.corekit.networking;

public interface CompletionCallback<T> {

  void onFailure(String str);

  void onSuccess(T obj);
}
