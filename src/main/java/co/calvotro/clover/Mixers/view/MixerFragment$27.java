/*
 * Click handler that opens ValidationOptionsActivity from the fragment's host activity, with no
 * extras and without asking for a result.
 */
package co.calvotro.clover.Mixers.view;

import android.content.Intent;
import android.view.View;

import co.calvotro.clover.Activity.AccountValidationActivities.ValidationOptionsActivity;

class MixerFragment$27 implements View.OnClickListener {
    final MixerFragment fragment;

    MixerFragment$27(MixerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.activity.startActivity(new Intent(this.fragment.activity, ValidationOptionsActivity.class));
    }
}
