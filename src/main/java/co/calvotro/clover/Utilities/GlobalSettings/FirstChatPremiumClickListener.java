/*
 * Click listener that closes the dialog held by its GlobalDialogs and opens the premium screen
 * tagged "FirstChatDialog/PremiumButton"; both package-private fields must be set before any
 * click.
 */
package co.calvotro.clover.Utilities.GlobalSettings;

import android.content.Context;
import android.view.View;

import co.calvotro.clover.Utilities.Utilities;

class FirstChatPremiumClickListener implements View.OnClickListener{
    GlobalDialogs dialogs;
    Context context;

    @Override
    public void onClick(View v) {
        dialogs.dialog.dismiss();
        Utilities.openPremium(context, "FirstChatDialog/PremiumButton");

    }
}
