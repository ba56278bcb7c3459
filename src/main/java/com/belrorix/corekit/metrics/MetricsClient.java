/*
 * Retrofit endpoint declarations for posting metrics and story view batches; each call returns a
 * Call whose response body is ignored.
 */
package com.belrorix.corekit.metrics;

import com.belrorix.corekit.metrics.models.Metrics;
import com.belrorix.corekit.metrics.models.ServerEventBatch;
import com.belrorix.corekit.models.SnapKitStorySnapViews;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Declares a contract for the metrics API.
 */
public interface MetricsClient {
    /**
     * Sends an operational metrics payload as the JSON request body.
     */
    @POST("/v1/sdk/metrics/operational")
    Call<Void> postOperationalMetrics(@Body Metrics metrics);

    /**
     * Sends a batch of business events.
     */
    @POST("/v1/sdk/metrics/business")
    Call<Void> postBusinessMetrics(@Body ServerEventBatch serverEventBatch);

    /**
     * Used by SnapKitMetricPublisher to send batched story view events.
     */
    @POST("/v1/stories/app/view")
    Call<Void> postStorySnapViews(@Body SnapKitStorySnapViews snapViews);
}
