/*
 * Handles a delayed click that opens the mixer search, with checks on session and profile location
 * first. A logged-out user goes to MixerFragment.access$8300. A logged-in user with automatic
 * location update at 0 and a null or empty set city gets a dialog whose positive action is
 * MixerFragment$16$1. Anyone else gets the search container shown, searchPending set and the
 * search keyboard raised.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

class MixerFragment$16 extends ClickListener {
    final MixerFragment fragment;

    MixerFragment$16(MixerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelayClick(View v) {
        if (!SessionHelper.isLoggedIn()) {
            MixerFragment.access$8300(this.fragment);
        } else if (SessionHelper.getCurrentUser().getLocation_auto_update() == 0 && (SessionHelper.getCurrentUser().getSet_location_city() == null || SessionHelper.getCurrentUser().getSet_location_city().isEmpty())) {
            GlobalDialogs.getInstance().showDialog(this.fragment.activity, null, "You must add a location to your profile before you can use this feature", "EDIT PROFILE", R.color.text_blue, new MixerFragment$16$1(this), "I'LL DO IT LATER", R.color.text_blue, null, null, true);
        } else {
            this.fragment.searchContainer.setVisibility(View.VISIBLE);
            this.fragment.searchPending = true;
            this.fragment.showSearchKeyboard();
        }
    }
}
