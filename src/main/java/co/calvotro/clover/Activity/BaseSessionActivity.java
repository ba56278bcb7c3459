/*
 * Flags the activity for recovery during creation when the session check fails or the session has
 * expired, then lets callers read that flag or act on it; all resource lookups pass through
 * ResourcesWrapper.
 */
package co.calvotro.clover.Activity;

import android.content.res.Resources;
import android.os.Bundle;

import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.Utilities;

import unnamed.ResourcesWrapper;

public class BaseSessionActivity extends BaseActivity {
    private boolean sessionFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The early return skips the expiry check, since an invalid session already sets the flag.
        if (!Keys.isSessionValid()) {
            sessionFlag = true;
            return;
        }

        if (SessionHelper.isSessionExpired()) {
            sessionFlag = true;
        }
    }

    public boolean shouldRecoverApp() {
        return sessionFlag;
    }

    /**
     * Notifies and returns true only when the flag is set; otherwise returns false.
     */
    public boolean recoverAppNow() {
        if (sessionFlag) {
            Utilities.notifySessionBlocked(this);
            return true;
        }

        return false;
    }

    @Override
    public Resources getResources() {
        return ResourcesWrapper.wrap(super.getResources());
    }

}
