/*
 * Negative button of the streaming-confirmation dialog; it only dismisses the dialog and neither
 * notifies the home activity nor opens any screen.
 */
package co.calvotro.clover.NotificationCenter;

import android.content.DialogInterface;

class FeatureListAdapter$1$2 implements DialogInterface.OnClickListener {
    final FeatureListAdapter$1 parent;

    FeatureListAdapter$1$2(FeatureListAdapter$1 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
