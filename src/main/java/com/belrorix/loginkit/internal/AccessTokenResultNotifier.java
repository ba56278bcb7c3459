/*
 * Relays the outcome of a token lookup to every login state callback registered on the given
 * SnapLoginImpl. A token goes to each callback's onSuccess. A failure becomes one UNKNOWN_ERROR
 * LoginException, and that same instance is passed to every callback's onFailure.
 */
package com.belrorix.loginkit.internal;

import com.belrorix.loginkit.AccessTokenResultCallback;
import com.belrorix.loginkit.LoginStateCallback;
import com.belrorix.loginkit.exceptions.LoginException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

class AccessTokenResultNotifier implements AccessTokenResultCallback {
    private SnapLoginImpl snapLogin;

    AccessTokenResultNotifier(SnapLoginImpl snapLogin) {
        this.snapLogin = snapLogin;
    }

    @Override
    public final void onSuccess(String accessToken) {
        WeakReference reference = snapLogin.weakRef;
        // Iterating a copy of the key set means a callback that adds or removes callbacks while
        // being notified cannot break this loop with a concurrent modification.
        Iterator<LoginStateCallback> iterator = new ArrayList<>(snapLogin.callbacks.keySet()).iterator();
        while (iterator.hasNext()) {
            iterator.next().onSuccess(accessToken);
        }
    }

    @Override
    public final void onFailure() {
        LoginException loginException = new LoginException(LoginException.Status.UNKNOWN_ERROR);
        WeakReference reference = snapLogin.weakRef;
        Iterator<LoginStateCallback> iterator = new ArrayList<>(snapLogin.callbacks.keySet()).iterator();
        while (iterator.hasNext()) {
            iterator.next().onFailure(loginException);
        }
    }
}
