/*
 * Click handler that reads the fragment's token and the first profile's user name, then picks a
 * call by whether Global already holds the token, the user is subscribed, and the device count is
 * positive. A new token with no subscription and a count above zero calls access$5900; any other
 * new token calls access$5200. Every path then calls access$6700 if connected or removes the token
 * from Global's tokens if not, and ends with access$6200.
 */
package co.calvotro.clover.Discover.view;

import android.view.View;

import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;

class DiscoverFragment$29 implements View.OnClickListener {
    final /* synthetic */ DiscoverFragment fragment;

    DiscoverFragment$29(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String token = this.fragment.getToken();
        String userName = ((ProfileUser) DiscoverFragment.getProfiles(this.fragment).get(0)).getUserName();
        // A token Global already holds skips both calls and goes straight to the connectivity
        // check at the end.
        if (!Global.getInstance().hasToken(token)) {
            if (!SessionHelper.isSubscribed()) {
                // Only a positive count takes the access$5900 branch, which returns on its own;
                // zero or less falls through to access$5200.
                if (DeviceSettings.getInstance().getCount() > 0) {
                    DiscoverFragment.access$5900(this.fragment, token, userName);
                    // This branch repeats the final connectivity check itself, so it never reaches
                    // the code after the outer if.
                    if (!Utilities.isConnected()) {
                        Global.getInstance().tokens.remove(token);
                        DiscoverFragment.access$6200(this.fragment);
                        return;
                    }
                    DiscoverFragment.access$6700(this.fragment);
                    DiscoverFragment.access$6200(this.fragment);
                    return;
                }
            }
            DiscoverFragment.access$5200(this.fragment, token, userName);
        }
        if (Utilities.isConnected()) {
            DiscoverFragment.access$6700(this.fragment);
            DiscoverFragment.access$6200(this.fragment);
            return;
        }
        Global.getInstance().tokens.remove(token);
        DiscoverFragment.access$6200(this.fragment);
    }
}
