/*
 * Dismiss listener that writes false under mixerFirstTime however the dialog was closed. For a
 * logged-out user it then calls MixerFragment.access$8300, the same call a logged-out tap makes in
 * MixerFragment$16.
 */
package co.calvotro.clover.Mixers.view;

import android.content.DialogInterface;

import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.Preference.PreferenceConstant;
import co.calvotro.clover.Utilities.Preference.PreferenceManager;

class MixerFragment$26 implements DialogInterface.OnDismissListener {
    final MixerFragment fragment;

    MixerFragment$26(MixerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        PreferenceManager manager = PreferenceManager.getInstance();
        manager.editor.putBoolean(PreferenceConstant.mixerFirstTime, false);
        manager.editor.commit();
        if (!SessionHelper.isLoggedIn()) {
            MixerFragment.access$8300(this.fragment);
        }
    }
}
