/*
 * Opens the account validation options screen from the fragment's host activity when the bound
 * view is clicked; it keeps no state and puts no extras in the intent.
 */
package co.calvotro.clover.NotificationCenter;

import android.content.Intent;
import android.view.View;

import co.calvotro.clover.Activity.AccountValidationActivities.ValidationOptionsActivity;

class ValidationClickListener implements View.OnClickListener {
    private final NotificationCenterFragment owner;

    ValidationClickListener(NotificationCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.startActivity(new Intent(
                owner.activity, ValidationOptionsActivity.class));
    }
}
