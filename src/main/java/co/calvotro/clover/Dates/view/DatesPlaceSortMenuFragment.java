package co.calvotro.clover.Dates.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog listing the ways the place list can be sorted (rating, distance, price, name); the
 * choice goes to the callback with its direction.
 */
public class DatesPlaceSortMenuFragment extends DialogFragment {

    public interface iDatesMenuPlaceCallback {
        void onPlaceSortChanged(String sortType, String sortDirec);
    }

    /**
     * The three arrays match by index, so a new sort needs an entry at the same position in each.
     */
    private static final String[] SORT_LABELS = {"Rating", "Distance", "Price", "Name"};
    private static final String[] SORT_TYPES = {"rating", "distance", "price", "name"};
    /**
     * Rating sorts highest first; the other sorts ascend.
     */
    private static final String[] SORT_DIRECTIONS = {"DESC", "ASC", "ASC", "ASC"};

    private iDatesMenuPlaceCallback callback;

    public DatesPlaceSortMenuFragment() {
    }

    public void setCallback(iDatesMenuPlaceCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("Sort By")
                .setItems(SORT_LABELS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a callback, a choice only closes the dialog.
                        if (callback != null) {
                            callback.onPlaceSortChanged(SORT_TYPES[which], SORT_DIRECTIONS[which]);
                        }
                    }
                })
                .create();
    }
}
