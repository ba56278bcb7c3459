/*
 * Dagger factory for LoginButtonPresenter. It holds providers for the token manager, login state
 * controller and metrics. On each call, get asks every provider for a value and builds a new
 * presenter. newInstance does the same from values passed in directly.
 */
package com.belrorix.loginkit.internal.ui;

import com.belrorix.corekit.controller.LoginStateController;
import com.belrorix.corekit.networking.AuthTokenManager;
import com.belrorix.loginkit.internal.LoginMetrics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginButtonPresenterFactory implements Factory {
    private final Provider authTokenManagerProvider;
    private final Provider loginMetricsProvider;
    private final Provider loginStateControllerProvider;

    /**
     * The argument order differs from the field order. The controller provider comes second,
     * matching the presenter constructor, so callers must pass it between the token manager
     * provider and the metrics provider.
     */
    public LoginButtonPresenterFactory(Provider<AuthTokenManager> authTokenManagerProvider, Provider<LoginStateController> loginStateControllerProvider, Provider<LoginMetrics> loginMetricsProvider) {
        this.authTokenManagerProvider = authTokenManagerProvider;
        this.loginStateControllerProvider = loginStateControllerProvider;
        this.loginMetricsProvider = loginMetricsProvider;
    }

    public static LoginButtonPresenter newInstance(AuthTokenManager authTokenManager, LoginStateController loginStateController,LoginMetrics loginMetrics) {
        return new LoginButtonPresenter(authTokenManager, loginStateController, loginMetrics);
    }

    @Override
    public final Object get() {
        return new LoginButtonPresenter((AuthTokenManager) this.authTokenManagerProvider.get(), (LoginStateController) this.loginStateControllerProvider.get(), (LoginMetrics) this.loginMetricsProvider.get());
    }
}
