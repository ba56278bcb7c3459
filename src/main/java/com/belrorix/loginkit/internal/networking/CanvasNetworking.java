/*
 * Bundles the API client and login metrics into one injectable object with final fields. Under
 * LoginScope, each scoped component shares one instance.
 */
package com.belrorix.loginkit.internal.networking;

import com.belrorix.loginkit.internal.LoginMetrics;
import com.belrorix.loginkit.internal.dagger.scope.LoginScope;

import javax.inject.Inject;

@LoginScope
public class CanvasNetworking {
    public final CanvasApiClient apiClient;
    public final LoginMetrics loginMetrics;

    @Inject
    CanvasNetworking(CanvasApiClient apiClient, LoginMetrics loginMetrics) {
        this.apiClient = apiClient;
        this.loginMetrics = loginMetrics;
    }
}
