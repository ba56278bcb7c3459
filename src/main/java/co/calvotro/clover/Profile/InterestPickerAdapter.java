/*
 * Adapter that lists interest names, with each row showing at most one marker: a plus/checkmark
 * icon, a toggle button or a check box. Which marker shows depends on the two constructor flags
 * and the selection mode. Row taps report the bound position to the listener set through
 * setItemClickListener. The adapter itself never changes any interest's selected state.
 */
package co.calvotro.clover.Profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.ModelClasses.Interest;
import co.calvotro.clover.R;

import java.util.ArrayList;

public class InterestPickerAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private ArrayList<Interest> interests;
    /**
     * Read only in selection mode, at the same positions as interests, so it needs at least as
     * many entries whenever that mode is on.
     */
    private ArrayList<Interest> selectedInterests;
    private BaseParamCallback<Integer> itemClickListener;
    private boolean showCheckBoxes;
    private boolean showPlusIcon;
    private boolean selectionMode = false;

    public InterestPickerAdapter(Context context, ArrayList<Interest> interests,
                                 ArrayList<Interest> selectedInterests, boolean showCheckBoxes,
                                 boolean showPlusIcon) {
        inflater = LayoutInflater.from(context);
        this.interests = interests;
        this.selectedInterests = selectedInterests;
        this.showCheckBoxes = showCheckBoxes;
        this.showPlusIcon = showPlusIcon;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the same layout.
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindInterest((InterestHolder) holder, position);
    }

    public InterestHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.interests_single_row, parent, false);
        return new InterestHolder(view);
    }

    public void bindInterest(final InterestHolder holder, int position) {
        holder.title.setText(interests.get(position).name);

        // All three markers are hidden first so a recycled row doesn't keep one from its previous
        // binding.
        holder.toggleButton.setVisibility(View.GONE);
        holder.checkBox.setVisibility(View.GONE);
        holder.plusIcon.setVisibility(View.GONE);

        // The plus icon takes precedence: with showPlusIcon true, neither the toggle nor the check
        // box shows, whatever showCheckBoxes or selection mode say.
        if (showPlusIcon) {
            holder.plusIcon.setVisibility(View.VISIBLE);
            if (interests.get(position).selected)
                holder.plusIcon.setImageResource(R.drawable.mixers_invitefriend_checkmark);
            else
                holder.plusIcon.setImageResource(R.drawable.add_icon_blue);
        } else if (showCheckBoxes) {
            holder.toggleButton.setVisibility(View.VISIBLE);
            // In selection mode the check box replaces the toggle and reflects selectedInterests;
            // otherwise the toggle reflects interests, e.g. showCheckBoxes true, selectionMode
            // false and a selected interest give a checked toggle.
            if (selectionMode) {
                holder.toggleButton.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(selectedInterests.get(position).selected);
            } else {
                holder.checkBox.setVisibility(View.GONE);
                holder.toggleButton.setChecked(interests.get(position).selected);
            }
        } else if (selectionMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(selectedInterests.get(position).selected);
        } else
            holder.checkBox.setVisibility(View.GONE);
    }

    public void setItemClickListener(BaseParamCallback<Integer> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return interests.size();
    }

    public void setSelectionMode(boolean selectionMode) {
        // Only stores the flag; rows already bound keep their markers until they are bound again.
        this.selectionMode = selectionMode;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    final class InterestHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView title;
        private CheckBox checkBox;
        private ToggleButton toggleButton;
        private AppCompatImageView plusIcon;

        InterestHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_interest_row);
            checkBox = view.findViewById(R.id.check_box);
            toggleButton = view.findViewById(R.id.toggle_button);
            plusIcon = view.findViewById(R.id.iv_plus_icon);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time; -1 means the holder isn't bound to a
                    // position, and the tap is dropped.
                    int position = getBindingAdapterPosition();
                    if (itemClickListener != null && position >= 0)
                        itemClickListener.onResult(position);
                }
            });
        }
    }
}
