/*
 * Starts the fragment's feature-eligibility check when the view is clicked, through onDelayClick,
 * the hook the ClickListener base class calls.
 */
package co.calvotro.clover.NotificationCenter;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;

class CheckFeatureClickListener extends ClickListener {
    final NotificationCenterFragment fragment;

    CheckFeatureClickListener(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelayClick(View view) {
       fragment.checkCanFeatureUser();
    }
}
