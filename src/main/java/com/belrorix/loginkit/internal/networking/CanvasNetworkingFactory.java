/*
 * Dagger factory for CanvasNetworking. On each call, get pulls a client and metrics from the
 * providers and builds a new CanvasNetworking. newInstance builds one from values passed in
 * directly, without the providers.
 */
package com.belrorix.loginkit.internal.networking;

import com.belrorix.loginkit.internal.LoginMetrics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanvasNetworkingFactory implements Factory {
    private final Provider apiClientProvider;
    private final Provider metricsProvider;

    public CanvasNetworkingFactory(Provider<CanvasApiClient> apiClientProvider, Provider<LoginMetrics> metricsProvider) {
        this.apiClientProvider = apiClientProvider;
        this.metricsProvider = metricsProvider;
    }

    public static CanvasNetworking newInstance(CanvasApiClient apiClient,LoginMetrics metrics) {
        return new CanvasNetworking(apiClient,metrics);
    }

    @Override
    public final Object get() {
        // The raw Provider fields make these casts necessary. A provider that returns another type
        // fails here with ClassCastException.
        CanvasApiClient canvasApiClient = (CanvasApiClient) this.apiClientProvider.get();
        LoginMetrics metrics = (LoginMetrics) this.metricsProvider.get();
        return new CanvasNetworking(canvasApiClient, metrics);
    }
}
