/*
 * Serves as the login entry point: it keeps the registered login state callbacks and fans each
 * login event out to all of them. initialize registers with the login state controller and passes
 * feature options to the token manager. It then announces the start and resolves a token, whose
 * result reaches the callbacks through an AccessTokenResultNotifier that reads the callbacks map
 * directly. User data queries skip the callbacks and go through CanvasNetworking to a per-call
 * result callback. A callback added after initialize misses the onStart that initialize sends.
 */
package com.belrorix.loginkit.internal;

import android.content.Context;

import com.belrorix.corekit.controller.LoginStateController;
import com.belrorix.corekit.models.SnapKitFeatureOptions;
import com.belrorix.corekit.networking.AuthTokenManager;
import com.belrorix.loginkit.AccessTokenResultCallback;
import com.belrorix.loginkit.LoginFeatureOptions;
import com.belrorix.loginkit.LoginStateCallback;
import com.belrorix.loginkit.SnapLogin;
import com.belrorix.loginkit.UserDataQuery;
import com.belrorix.loginkit.UserDataResultCallback;
import com.belrorix.loginkit.exceptions.LoginException;
import com.belrorix.loginkit.internal.networking.CanvasNetworking;
import com.belrorix.loginkit.internal.networking.UserDataCallback;
import com.belrorix.loginkit.internal.ui.LoginButtonPresenter;
import com.belrorix.loginkit.models.UserDataResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import javax.inject.Inject;

import retrofit2.Call;

public final class SnapLoginImpl implements SnapLogin,
        LoginStateController.OnLoginStartListener,
        LoginStateController.OnLoginStateChangedListener {

    private final AuthTokenManager authTokenManager;
    private final LoginStateController loginStateController;
    private final LoginStateStore loginStateStore;
    /**
     * Keys are the registered callbacks and every value is null. The map holds keys weakly, so a
     * callback referenced nowhere else can be collected and silently stop receiving events. The
     * field is package-visible because AccessTokenResultNotifier reads it.
     */
    WeakHashMap callbacks;
    private final CanvasNetworking canvasNetworking;
    private final LoginButtonPresenter loginButtonPresenter;
    private final Context context;
    WeakReference weakRef;

    @Inject
    public SnapLoginImpl(
            Context context,
            CanvasNetworking canvasNetworking,
            AuthTokenManager authTokenManager,
            LoginStateController loginStateController,
            LoginButtonPresenter loginButtonPresenter,
            WeakHashMap<LoginStateCallback, Void> callbacks,
            LoginStateStore loginStateStore) {

        this.context = context;
        this.canvasNetworking = canvasNetworking;
        this.authTokenManager = authTokenManager;
        this.loginStateController = loginStateController;
        this.loginButtonPresenter = loginButtonPresenter;
        this.callbacks = callbacks;
        this.loginStateStore = loginStateStore;
    }

    /*
        Registers this instance for login state changes, applies the login feature options and starts the login
     */
    @Override
    public final void initialize() {
        this.loginStateController.a((LoginStateController.OnLoginStartListener)this);
        this.loginStateController.a((LoginStateController.OnLoginStateChangedListener)this);

        // A fresh LoginFeatureOptions is used, so the token manager receives the default
        // profileLinkEnabled value, never one a caller chose.
        LoginFeatureOptions loginFeatureOptions = new LoginFeatureOptions();
        AuthTokenManager authTokenManager = this.authTokenManager;
        SnapKitFeatureOptions snapKitFeatureOptions1 = new SnapKitFeatureOptions();
        snapKitFeatureOptions1.profileLinkEnabled = loginFeatureOptions.profileLinkEnabled;
        authTokenManager.setFeatureOptions(snapKitFeatureOptions1);

        // The login starts: the callbacks hear onStart, then the token manager's answer
        // (the token held, or the outcome of asking the sign-in service for one).
        ICustomTabsCallback$Stub();
        asInterface();
    }

    @Override
    public final void asBinder() {
        LoginException loginException = new LoginException(LoginException.Status.AUTHORIZATION_FAILURE);
        Iterator<LoginStateCallback> iterator = new ArrayList<>(this.callbacks.keySet()).iterator();
        while (iterator.hasNext()) {
            iterator.next().onFailure(loginException);
        }
    }

    /**
     * If a non-null token is held, it goes straight to the notifier on the calling thread. If the
     * token is null, the token manager is asked to refresh, and the outcome depends on the
     * AccessTokenRequestCallback built from this instance and the notifier.
     */
    @Override
    public final void asInterface() {
        AccessTokenResultCallback accessTokenResultCallback = new AccessTokenResultNotifier(this);
        String accessToken = this.authTokenManager.getAccessToken();

        if (accessToken != null) {
            accessTokenResultCallback.onSuccess(accessToken);
        } else {
            this.authTokenManager.refreshAccessToken(new AccessTokenRequestCallback(this, accessTokenResultCallback));
        }
    }

    @Override
    public final boolean isUserLoggedIn() {
        return this.authTokenManager.isLoggedIn();
    }

    @Override
    public final void clearToken() {
        this.authTokenManager.clearToken();
    }

    /**
     * Calls onStart on each registered callback, iterating a copy of the key set like the other
     * notifiers here.
     */
    @Override
    public final void ICustomTabsCallback$Stub() {
        Iterator<LoginStateCallback> iterator = new ArrayList<>(this.callbacks.keySet()).iterator();
        while (iterator.hasNext()) {
            iterator.next().onStart();
        }
    }

    /**
     * Calls onLogout on each registered callback.
     */
    @Override
    public final void a() {
        Iterator<LoginStateCallback> iterator = new ArrayList<>(this.callbacks.keySet()).iterator();
        while (iterator.hasNext()) {
            iterator.next().onLogout();
        }
    }

    /**
     * A null query throws NullPointerException before any metric is recorded. Retrofit's enqueue
     * returns at once, and the result later reaches callback through UserDataCallback. Only the
     * query string is sent, with null as the body's second value.
     */
    @Override
    public final void fetchUserData(final UserDataQuery query, final UserDataResultCallback callback) {
        CanvasNetworking canvasNetworking = this.canvasNetworking;
        String str = query.query;
        // Taken before the call is queued, so the elapsed time UserDataCallback records covers
        // queueing as well as the network round trip.
        long currentTimeMillis = System.currentTimeMillis();

        LoginMetrics loginMetrics = canvasNetworking.loginMetrics;
        loginMetrics.recordOperation("fetchUserDataFromCanvasApi");
        Call<UserDataResult> userDataCall = canvasNetworking.apiClient.fetchUserData(new CanvasRequestBody(str, null));
        userDataCall.enqueue(new UserDataCallback(canvasNetworking, currentTimeMillis, callback));
    }

    @Override
    public final void addLoginStateCallback(LoginStateCallback loginStateCallback) {
        // The value is unused. Adding the same callback twice keeps one entry, so it still hears
        // each event only once.
        this.callbacks.put(loginStateCallback, null);
    }

    @Override
    public final void removeLoginStateCallback(LoginStateCallback loginStateCallback) {
        // Removing a callback that was never added does nothing.
        this.callbacks.remove(loginStateCallback);
    }
}
