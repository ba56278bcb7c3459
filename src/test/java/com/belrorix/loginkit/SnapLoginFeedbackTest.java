package com.belrorix.loginkit;

import static org.junit.Assert.assertEquals;

import com.belrorix.loginkit.exceptions.LoginException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Snap sign-in: a tap on the login screen (LoginActivity) starts the kit's login; the screen's state
 * callback hears that it started and then how it ended, so the spinner does not stay. Without a
 * held token the sign-in service is asked, which this build does not have: the callback hears the failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class SnapLoginFeedbackTest {

    @Test
    public void startingALoginTellsTheCallbackItStartedAndThatItFailed() {
        final List<String> heard = new ArrayList<>();
        // Each callback only records its name, so the order of the calls can be checked at the
        // end.
        LoginStateCallback callback = new LoginStateCallback() {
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
        SnapLogin login = SnapLoginProvider.get(RuntimeEnvironment.getApplication());
        login.addLoginStateCallback(callback);

        // Nothing waits or runs the main looper after this, so the test expects both callbacks
        // before initialize returns.
        login.initialize();

        login.removeLoginStateCallback(callback);
        // The string form checks the order, and that neither success nor logout was heard.
        assertEquals("[start, failure]", heard.toString());
    }
}
