package co.calvotro.clover.Discover;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import co.calvotro.clover.Discover.view.FiltersSelectionActivity;
import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.R;

/**
 * Rows of one Discover filter. A list filter shows every option with a check on the selected
 * ones, and a tap adds or removes the option. A range filter (age, action 102, or the value and
 * mode of action 11) shows its two values; a tap on one opens a number picker.
 */
public class FiltersSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Range mode keeps its two values in minValue and mode; selectedItems and items are used only
     * in list mode and stay null there.
     */
    private final FiltersSelectionActivity activity;
    private final LayoutInflater inflater;
    private final int action;
    /**
     * This is the caller's list itself, not a copy: toggle adds and removes entries in it
     * directly.
     */
    private List<ProfileDetailObject> selectedItems;
    private List<ProfileDetailObject> items;
    private final boolean rangeMode;
    /**
     * Range mode: row 0 shows and edits minValue, row 1 shows and edits mode.
     */
    private int minValue;
    private int mode;

    public FiltersSelectionAdapter(FiltersSelectionActivity activity, int action, List<ProfileDetailObject> selectedItems,
                                   List<ProfileDetailObject> items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.action = action;
        this.selectedItems = selectedItems;
        this.items = items;
        this.rangeMode = false;
    }

    public FiltersSelectionAdapter(FiltersSelectionActivity activity, int action, int minValue, int mode) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.action = action;
        this.minValue = minValue;
        this.mode = mode;
        this.rangeMode = true;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_checkmark, parent, false);
        final ItemViewHolder holder = new ItemViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is -1 while the row is being removed or laid out, so a tap
                // then is dropped.
                int position = holder.getAdapterPosition();
                if (position < 0 || position >= getItemCount()) {
                    return;
                }
                if (rangeMode) {
                    pickValue(position);
                } else {
                    toggle(position);
                }
            }
        });
        return holder;
    }

    private void toggle(int position) {
        ProfileDetailObject object = items.get(position);
        // An option is matched by name, not by object, so a copy made by another screen still
        // counts as selected.
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).getName().equals(object.getName())) {
                selectedItems.remove(i);
                notifyItemChanged(position);
                return;
            }
        }
        // Stores a new object with the option's name and detail, not the shown item.
        selectedItems.add(new ProfileDetailObject(object.getName(), object.getDetail()));
        notifyItemChanged(position);
    }

    private void pickValue(final int position) {
        // Action 102 (age) is bounded to 18..99; any other range action to 0..300.
        int low = action == 102 ? 18 : 0;
        int high = action == 102 ? 99 : 300;
        final NumberPicker picker = new NumberPicker(activity);
        // For 102 the two rows bound each other. With minValue 25 and mode 40, row 0 picks from
        // 18..40 and row 1 from 25..99, so the low end never passes the high end. For action 11
        // both rows pick freely from 0..300.
        picker.setMinValue(position == 0 || action == 11 ? low : Math.max(low, minValue));
        picker.setMaxValue(position == 0 && action != 11 ? Math.max(low, Math.min(high, mode)) : high);
        picker.setValue(position == 0 ? minValue : mode);
        new AlertDialog.Builder(activity)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only OK stores the value; Cancel leaves both values unchanged.
                        if (position == 0) {
                            minValue = picker.getValue();
                        } else {
                            mode = picker.getValue();
                        }
                        notifyItemChanged(position);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        if (rangeMode) {
            // A range row shows its number and never shows the check.
            itemHolder.titleView.setText(String.valueOf(position == 0 ? minValue : mode));
            itemHolder.checkIcon.setVisibility(View.GONE);
            return;
        }
        ProfileDetailObject object = items.get(position);
        itemHolder.titleView.setText(object.getDetail());
        boolean selected = false;
        for (ProfileDetailObject selectedObject : selectedItems) {
            if (selectedObject.getName().equals(object.getName())) {
                selected = true;
                break;
            }
        }
        itemHolder.checkIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        if (rangeMode) {
            // Range mode always has exactly two rows.
            return 2;
        }
        // A null option list shows as empty.
        return items == null ? 0 : items.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        AppCompatImageView checkIcon;

        ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_title);
            checkIcon = itemView.findViewById(R.id.iv_item);
        }
    }
}
