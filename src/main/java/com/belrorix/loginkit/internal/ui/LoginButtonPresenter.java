/*
 * Handles clicks on a login button by starting a login through the SnapLogin that
 * SnapLoginProvider returns for the clicked view's context. The token manager, state controller
 * and metrics are injected into final fields, and the LoginScope annotation makes one presenter
 * shared per scoped component.
 */
package com.belrorix.loginkit.internal.ui;

import android.view.View;

import com.belrorix.corekit.controller.LoginStateController;
import com.belrorix.corekit.models.SnapKitFeatureOptions;
import com.belrorix.corekit.networking.AuthTokenManager;
import com.belrorix.loginkit.SnapLoginProvider;
import com.belrorix.loginkit.internal.LoginMetrics;
import com.belrorix.loginkit.internal.dagger.scope.LoginScope;

import javax.inject.Inject;

@LoginScope
public class LoginButtonPresenter implements
        View.OnClickListener,
        LoginStateController.OnLoginStateChangedListener,
        LoginStateController.OnLoginStartListener {

    private final AuthTokenManager authTokenManager;
    private final LoginStateController loginStateController;
    private final LoginMetrics loginMetrics;
    private View view;
    private SnapKitFeatureOptions featureOptions;

    @Inject
    LoginButtonPresenter(
            AuthTokenManager authTokenManager,
            LoginStateController loginStateController,
            LoginMetrics loginMetrics) {
        this.authTokenManager = authTokenManager;
        this.loginStateController = loginStateController;
        this.loginMetrics = loginMetrics;
    }

    @Override
    public final void asInterface() {
    }

    @Override
    public final void onClick(View view) {
        // A click starts a login through the kit's SnapLogin. The presenter itself keeps no click state.
        SnapLoginProvider.get(view.getContext()).initialize();
    }

    @Override
    public final void a() {
        throw null;
    }

    @Override
    public final void ICustomTabsCallback$Stub() {
        throw null;
    }

    @Override
    public final void asBinder() {
        throw null;
    }

}
