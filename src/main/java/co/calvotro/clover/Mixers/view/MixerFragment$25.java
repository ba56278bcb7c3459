/*
 * Click handler that writes false under mixerFirstTime in preferences, commits it and then
 * dismisses the current GlobalDialogs dialog.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Preference.PreferenceConstant;
import co.calvotro.clover.Utilities.Preference.PreferenceManager;

class MixerFragment$25 implements View.OnClickListener {
    final MixerFragment fragment;

    MixerFragment$25(MixerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PreferenceManager manager = PreferenceManager.getInstance();
        manager.editor.putBoolean(PreferenceConstant.mixerFirstTime, false);
        // commit writes the value before returning, so the flag is stored before the dialog
        // closes.
        manager.editor.commit();
        GlobalDialogs.getInstance().dismissDialog();
    }
}
