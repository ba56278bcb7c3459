/*
 * Retrofit API that posts a batch of server events to the metrics endpoint and gets a
 * MetricSampleRate back in the reply.
 */
package com.belrorix.corekit.metrics.skate;

import com.belrorix.corekit.metrics.models.ServerEventBatch;
import com.belrorix.corekit.models.MetricSampleRate;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SkateClient {

  @POST("/v1/sdk/metrics/skate")
  Call<MetricSampleRate> postMetrics(@Body ServerEventBatch serverEventBatch);
}
