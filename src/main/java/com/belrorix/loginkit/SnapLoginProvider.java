package com.belrorix.loginkit;

import android.content.Context;

import com.google.gson.Gson;
import com.belrorix.corekit.SessionStore;
import com.belrorix.corekit.controller.LoginStateController;
import com.belrorix.corekit.controller.SnapKitController;
import com.belrorix.corekit.internal.SdkInfo;
import com.belrorix.corekit.networking.AuthTokenInterceptorFactory;
import com.belrorix.loginkit.internal.LoginMetrics;
import com.belrorix.loginkit.internal.LoginStateStore;
import com.belrorix.loginkit.internal.SnapLoginImpl;
import com.belrorix.loginkit.internal.networking.CanvasApiClient;
import com.belrorix.loginkit.internal.networking.CanvasNetworking;
import com.belrorix.loginkit.internal.networking.CanvasNetworkingFactory;
import com.belrorix.loginkit.internal.ui.LoginButtonPresenter;
import com.belrorix.loginkit.internal.ui.LoginButtonPresenterFactory;

import java.util.WeakHashMap;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gives the app's one SnapLogin, wiring the login kit's parts on first use. The session's token
 * grant and the user data API belong to the sign-in service, which is not part of this build: the
 * kit runs up to its calls to that service.
 */
public final class SnapLoginProvider {

  private static final String PREFS_NAME = "com.belrorix.corekit.session";
  // the sign-in service is not rebuilt: this machine stands in for its host
  private static final String CANVAS_BASE_URL = "http://localhost/";

  private static SnapLogin snapLogin;

  private SnapLoginProvider() {}

  /**
   * Synchronized so that threads racing on the first call build one instance; later calls return
   * it and ignore their context.
   */
  public static synchronized SnapLogin get(Context context) {
    if (snapLogin == null) {
      // The application context lives as long as the process, so the static instance does not keep
      // an activity alive; falls back to the given context when there is none.
      Context appContext =
          context.getApplicationContext() != null ? context.getApplicationContext() : context;
      Gson gson = new Gson();
      // MODE_PRIVATE keeps the session preferences readable by this app alone.
      SessionStore sessionStore =
          new SessionStore(appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE), gson);
      LoginStateController loginStateController = new LoginStateController();
      SnapKitController snapKitController = new SnapKitController(loginStateController);
      // Every call the Retrofit client makes passes through this auth interceptor.
      OkHttpClient client =
          new OkHttpClient.Builder()
              .addInterceptor(
                  AuthTokenInterceptorFactory.create(
                      sessionStore, snapKitController, SdkInfo.userAgent, gson))
              .build();
      // Retrofit requires the base URL to end with "/"; CanvasApiClient's paths resolve against
      // it.
      CanvasApiClient canvasApiClient =
          new Retrofit.Builder()
              .baseUrl(CANVAS_BASE_URL)
              .client(client)
              .addConverterFactory(GsonConverterFactory.create(gson))
              .build()
              .create(CanvasApiClient.class);
      // Operational metrics would be posted to the sign-in service's metrics API; they are not
      // kept.
      LoginMetrics loginMetrics = new LoginMetrics(event -> { });
      CanvasNetworking canvasNetworking =
          CanvasNetworkingFactory.newInstance(canvasApiClient, loginMetrics);
      LoginButtonPresenter loginButtonPresenter =
          LoginButtonPresenterFactory.newInstance(sessionStore, loginStateController, loginMetrics);
      // Weak keys: a registered callback that nothing else refers to can be collected, so a
      // callback never removed does not stay alive.
      snapLogin =
          new SnapLoginImpl(
              appContext,
              canvasNetworking,
              sessionStore,
              loginStateController,
              loginButtonPresenter,
              new WeakHashMap<LoginStateCallback, Void>(),
              new LoginStateStore());
    }
    return snapLogin;
  }
}
