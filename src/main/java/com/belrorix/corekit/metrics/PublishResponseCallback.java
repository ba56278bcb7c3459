/*
 * Maps Retrofit results onto the three outcomes of a publish callback. Each request outcome calls
 * exactly one of onSuccess, onNetworkFailure or onFailure.
 */
package com.belrorix.corekit.metrics;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The callback plumbed through to metrics clients. */
final class PublishResponseCallback implements Callback {
  private MetricPublisher.PublishCallback publishCallback;

  PublishResponseCallback(final MetricPublisher.PublishCallback publishCallback) {
    this.publishCallback = publishCallback;
  }

  @Override
  public final void onFailure(final Call call, final Throwable throwable) {
    // An IOException means the request could not complete over the network, so the batch is
    // requeued without counting a retry.
    if (throwable instanceof IOException) {
      publishCallback.onNetworkFailure(); // We encountered a network failure before publishing.
    } else {
      publishCallback.onFailure(); // We encountered some other failure.
    }
  }

  @Override
  public final void onResponse(final Call call, final Response response) {
    if (response.isSuccessful()) {
      publishCallback.onSuccess();
    } else {
      try {
        // The error body is read and discarded; an absent body throws NullPointerException, which
        // is caught and leads to the same onFailure.
        response.errorBody().string();
        publishCallback.onFailure();
      } catch (final IOException | NullPointerException e) {
        publishCallback.onFailure();
      }
    }
  }
}
