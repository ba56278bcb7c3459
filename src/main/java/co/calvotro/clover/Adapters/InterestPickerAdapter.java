/*
 * Binds Interest rows, each with a text label and at most one indicator chosen by the constructor
 * flags: a plus or checkmark icon when showPlusIcon is set, a toggle button (or a checkbox in
 * selection mode) when isFilter is set, and otherwise a checkbox only in selection mode. A click
 * forwards the holder's adapter position to the OnItemClickListener the caller registers; the
 * adapter changes no selection state itself. setSelectionMode only stores the flag, so the caller
 * must refresh the rows before the change shows.
 */
package co.calvotro.clover.Adapters;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ToggleButton;

import co.calvotro.clover.Interfaces.OnItemClickListener;
import co.calvotro.clover.ModelClasses.Interest;
import co.calvotro.clover.R;

import java.util.ArrayList;

public class InterestPickerAdapter extends RecyclerView.Adapter<InterestPickerAdapter.InterestHolder> {

    private ArrayList<Interest> listOfInterest;
    private ArrayList<Interest> listOfSelectedInterest;
    private boolean showPlusIcon;
    private boolean isSelectionMode = false;
    private boolean isFilter = false;
    private OnItemClickListener onItemClickListener;

    /**
     * showPlusIcon takes precedence over isFilter in onBindViewHolder; both lists are kept by
     * reference, so the caller's later edits to isSelected show on the next bind.
     */
    public InterestPickerAdapter(ArrayList<Interest> listOfInterest, ArrayList<Interest> listOfSelectedInterest, boolean isFilter, boolean showPlusIcon) {
        this.listOfInterest = listOfInterest;
        this.listOfSelectedInterest = listOfSelectedInterest;
        this.isFilter = isFilter;
        this.showPlusIcon = showPlusIcon;
    }

    @Override public InterestHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InterestHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.interests_single_row, parent, false));
    }

    @Override public void onBindViewHolder(InterestHolder holder, final int position) {
        Interest interestHolder = listOfInterest.get(position);
        holder.tvInterestDisplay.setText(interestHolder.interest);
        // All three indicators are hidden first so a recycled row never keeps the visibility left
        // by the previous row it displayed.
        holder.toggleButton.setVisibility(View.GONE);
        holder.checkBox.setVisibility(View.GONE);
        holder.plusIcon.setVisibility(View.GONE);

        if (showPlusIcon) {
            holder.plusIcon.setVisibility(View.VISIBLE);
            // A selected interest shows the checkmark drawable, an unselected one the blue add
            // icon.
            if (listOfInterest.get(position).isSelected) holder.plusIcon.setImageResource(R.drawable.mixers_invitefriend_checkmark);
            else holder.plusIcon.setImageResource(R.drawable.add_icon_blue);

        } else if (isFilter) {
            holder.toggleButton.setVisibility(View.VISIBLE);
            if (isSelectionMode) {
                holder.toggleButton.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.VISIBLE);
                // The checked state in selection mode comes from listOfSelectedInterest at the
                // same index, so that list must be at least as long as listOfInterest; outside
                // selection mode the toggle reads listOfInterest instead.
                holder.checkBox.setChecked(listOfSelectedInterest.get(position).isSelected);
            } else {
                holder.checkBox.setVisibility(View.GONE);
                holder.toggleButton.setChecked(listOfInterest.get(position).isSelected);
            }

        } else {
            // With neither flag set, a row shows no indicator at all unless selection mode is on.
            if (isSelectionMode) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(listOfSelectedInterest.get(position).isSelected);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override public int getItemCount() {
        return listOfInterest.size();
    }

    /**
     * No notify call is made here; rows already bound keep their old indicator until they are
     * rebound.
     */
    public void setSelectionMode(boolean isSelectionMode) {
        this.isSelectionMode = isSelectionMode;
    }

    public boolean isSelectionMode() {
        return isSelectionMode;
    }

    final class InterestHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AppCompatTextView tvInterestDisplay;
        private CheckBox checkBox;
        private ToggleButton toggleButton;
        private ImageView plusIcon;

        InterestHolder(View itemView) {
            super(itemView);

            tvInterestDisplay = itemView.findViewById(R.id.tv_interest_row);
            checkBox = itemView.findViewById(R.id.check_box);
            toggleButton = itemView.findViewById(R.id.toggle_button);
            plusIcon = itemView.findViewById(R.id.iv_plus_icon);

            itemView.setOnClickListener(this);
        }

        @Override final public void onClick(View v) {
            int position = getAdapterPosition();
            // The position check drops clicks that arrive while the holder has no adapter position
            // (-1); the third callback argument is always null.
            if (onItemClickListener != null && position >= 0) {
                onItemClickListener.onItemClick(v, position, null);
            }
        }

    }
}
