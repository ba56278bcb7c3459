package co.calvotro.clover.Mixers.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import co.calvotro.clover.ModelClasses.MixerItem;

/**
 * The menu of a mixer's detail screen, shown as a list dialog. A picked row is handed to the
 * listener by its label ("Edit Mixer"); editing is offered to the mixer's host only, unless
 * showAll asks for every row.
 */
public class CustomPopupMenu {

    public interface OnMixerMenuItemClickListener {
        void onMixerMenuItemClick(MixerItem mixer, String selected);
    }

    static final String EDIT_MIXER = "Edit Mixer";

    final Context context;
    final Activity activity;
    MixerItem mixer;

    public CustomPopupMenu(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void setMixer(MixerItem mixer) {
        this.mixer = mixer;
    }

    public void showMixerMenuLayout(boolean showAll, final OnMixerMenuItemClickListener listener) {
        final List<String> items = new ArrayList<>();
        // Without showAll, a null mixer or any host value other than 1 leaves the list empty and
        // no dialog appears.
        if (showAll || (mixer != null && mixer.getHost() == 1)) {
            items.add(EDIT_MIXER);
        }
        // An empty list shows nothing, and a dialog shown on a finishing activity would leak its
        // window.
        if (items.isEmpty() || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            // The list is built before the dialog, so which indexes the labels as
                            // shown; mixer is read at tap time, so a later setMixer changes what
                            // the listener receives.
                            listener.onMixerMenuItemClick(mixer, items.get(which));
                        }
                    }
                })
                .show();
    }
}
