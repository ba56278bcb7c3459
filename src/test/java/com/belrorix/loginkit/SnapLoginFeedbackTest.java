package com.belrorix.loginkit;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.belrorix.corekit.SessionStore;
import com.belrorix.corekit.controller.LoginStateController;
import com.belrorix.loginkit.exceptions.LoginException;
import com.belrorix.loginkit.internal.LoginMetrics;
import com.belrorix.loginkit.internal.ui.LoginButtonPresenterFactory;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Snap sign-in: a tap on the login screen (LoginActivity) or on the kit's login button starts the kit's login; the screen's state
 * callback hears that it started and then how it ended, so the spinner does not stay. Without a
 * held token the sign-in service is asked, which this build does not have: the callback hears the failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class SnapLoginFeedbackTest {

    private final List<String> heard = new ArrayList<>();
    private final LoginStateCallback callback = new LoginStateCallback() {
        @Override
        public void onStart() {
            heard.add("start");
        }

        @Override
        public void onSuccess(String accessToken) {
            heard.add("success");
        }

        @Override
        public void onFailure(LoginException exception) {
            heard.add("failure");
        }

        @Override
        public void onLogout() {
            heard.add("logout");
        }
    };

    @Test
    public void startingALoginTellsTheCallbackItStartedAndThatItFailed() {
        SnapLogin login = SnapLoginProvider.get(RuntimeEnvironment.getApplication());
        login.addLoginStateCallback(callback);

        login.initialize();

        login.removeLoginStateCallback(callback);
        assertEquals("[start, failure]", heard.toString());
    }

    @Test
    public void aTapOnTheKitsLoginButtonStartsALogin() {
        Application app = RuntimeEnvironment.getApplication();
        SnapLogin login = SnapLoginProvider.get(app);
        login.addLoginStateCallback(callback);

        LoginButtonPresenterFactory.newInstance(new SessionStore(app.getSharedPreferences("test", 0), new Gson()),
                new LoginStateController(), new LoginMetrics(event -> { })).onClick(new View(app));

        login.removeLoginStateCallback(callback);
        assertEquals("[start, failure]", heard.toString());
    }
}
