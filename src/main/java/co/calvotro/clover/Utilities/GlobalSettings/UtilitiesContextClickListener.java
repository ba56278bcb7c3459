/*
 * Click listener holding a GlobalDialogs and a Context, both fixed at construction; each click
 * passes that Context to Utilities.handleDialogAction.
 */
package co.calvotro.clover.Utilities.GlobalSettings;

import android.content.Context;
import android.view.View;

import co.calvotro.clover.Utilities.Utilities;

public class UtilitiesContextClickListener implements View.OnClickListener{
    final GlobalDialogs dialogs;
    final Context context;

    public UtilitiesContextClickListener(final GlobalDialogs dialogs, final Context context) {
        this.dialogs = dialogs;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Utilities.handleDialogAction(context);

    }
}
