/*
 * Shows a single-choice list of profile options during the welcome steps, with a check mark on the
 * chosen row. All rows share the one view type passed at construction, and that type selects which
 * click rule onCreateViewHolder installs. The adapter keeps the choice as the first element of
 * selectedItems, a list it receives from the caller and edits in place. After each valid tap it
 * notifies the affected rows and calls the hosting WelcomeStepsSelectionActivity's onBackPressed
 * to move on. onBindViewHolder compares each row's key against that first element to show or hide
 * the check mark.
 */
package co.calvotro.clover.SignIn;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.R;
import co.calvotro.clover.SignIn.view.WelcomeStepsSelectionActivity;

import java.util.List;

public class WelcomeStepsSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context                     context;
    private LayoutInflater              inflater;


    /**
     * Returned for every row by getItemViewType, so one list never mixes click rules.
     */
    private int                         viewType;
    /**
     * The caller's list object is stored, not copied, so the choice made here is visible to the
     * caller. Only index 0 is ever read as the current choice.
     */
    private List<ProfileDetailObject>   selectedItems;
    private List<ProfileDetailObject>   items;


    public WelcomeStepsSelectionAdapter(Context context, int viewType, List<ProfileDetailObject> selectedItems, List<ProfileDetailObject> items) {
        this.context            = context;
        inflater                = LayoutInflater.from(this.context);

        this.viewType           = viewType;
        this.selectedItems      = selectedItems;
        this.items              = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        ItemViewHolder      itemViewHolder;
        View                itemView;

        switch (viewType) {

            // Types 10 and 3: tapping the already-chosen item keeps it selected and only moves on.
            case 10:
            case 3:

                // Create a new View
                itemView            = inflater.inflate(R.layout.item_checkmark, parent, false);

                itemViewHolder      = new ItemViewHolder(itemView);
                viewHolder          = itemViewHolder;

                final ItemViewHolder viewHolder_1 = itemViewHolder;
                itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition can be -1 while the layout changes, so the bounds
                        // check skips such taps.
                        int pos             = viewHolder_1.getAdapterPosition();

                        // ensure availability original item
                        if (pos >= 0 && items.size() > pos) {

                            // Get the clicked item
                            ProfileDetailObject selectedObject   = items.get(pos);

                            // Items failing isDataValid are ignored entirely: no selection and no
                            // navigation.
                            if (selectedObject.isDataValid()) {

                                if (selectedItems.isEmpty()) {
                                    // add new selected
                                    selectedItems.add(selectedObject);

                                    // update view
                                    notifyItemChanged(pos);

                                    // move next
                                    if (context instanceof WelcomeStepsSelectionActivity) {
                                        ((WelcomeStepsSelectionActivity) context).onBackPressed();
                                    }

                                } else {
                                    // Get current selected item
                                    ProfileDetailObject currentSelectedItem   = selectedItems.get(0);

                                    // Check whether previous equal current
                                    if (!selectedObject.getKey().equals(currentSelectedItem.getKey())) {

                                        // replace previous item
                                        selectedItems.remove(currentSelectedItem);
                                        // Removing before adding keeps the list at one element.
                                        // The old row's position is unknown, so the whole range is
                                        // rebound to clear its check mark.
                                        selectedItems.add(selectedObject);

                                        // reset all list
                                        notifyItemRangeChanged(0, items.size());

                                        // move next
                                        if (context instanceof WelcomeStepsSelectionActivity) {
                                            ((WelcomeStepsSelectionActivity) context).onBackPressed();
                                        }

                                    } else {

                                        // move next
                                        if (context instanceof WelcomeStepsSelectionActivity) {
                                            ((WelcomeStepsSelectionActivity) context).onBackPressed();
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                break;


            // Types 2, 12, 21 and 20 behave like 10 and 3, except that tapping the chosen item
            // again deselects it, so the step can be left empty.
            case 2:
            case 12:
            case 21:
            case 20:

                // Create a new View
                itemView            = inflater.inflate(R.layout.item_checkmark, parent, false);

                itemViewHolder      = new ItemViewHolder(itemView);
                viewHolder          = itemViewHolder;

                final ItemViewHolder viewHolder_2 = itemViewHolder;
                itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same position guard as above, for the same reason.
                        int pos             = viewHolder_2.getAdapterPosition();

                        // ensure availability original item
                        if (pos >= 0 && items.size() > pos) {

                            // Get the clicked item
                            ProfileDetailObject selectedObject   = items.get(pos);

                            if (selectedObject.isDataValid()) {

                                if (selectedItems.isEmpty()) {
                                    // add new selected
                                    selectedItems.add(selectedObject);

                                    // update view
                                    notifyItemChanged(pos);

                                    // move next
                                    if (context instanceof WelcomeStepsSelectionActivity) {
                                        ((WelcomeStepsSelectionActivity) context).onBackPressed();
                                    }

                                } else {
                                    // Get current selected item
                                    ProfileDetailObject currentSelectedItem   = selectedItems.get(0);

                                    // Check whether previous equal current
                                    if (!selectedObject.getKey().equals(currentSelectedItem.getKey())) {

                                        // replace previous item
                                        selectedItems.remove(currentSelectedItem);
                                        // The replacement keeps the list at one element, as in the
                                        // branch above.
                                        selectedItems.add(selectedObject);

                                        // reset all view
                                        notifyItemRangeChanged(0, items.size());

                                        // move next
                                        if (context instanceof WelcomeStepsSelectionActivity) {
                                            ((WelcomeStepsSelectionActivity) context).onBackPressed();
                                        }

                                    } else {

                                        // deselect the current item
                                        selectedItems.remove(currentSelectedItem);

                                        // update view
                                        notifyItemChanged(pos);

                                        // move next
                                        if (context instanceof WelcomeStepsSelectionActivity) {
                                            ((WelcomeStepsSelectionActivity) context).onBackPressed();
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                break;
        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the holder's current adapter position and checks it against the list bounds before
        // indexing.
        int pos                 = holder.getAdapterPosition();

        if (holder instanceof ItemViewHolder && pos >= 0 && pos < items.size()) {

            ItemViewHolder  itemViewHolder          = (ItemViewHolder) holder;
            ProfileDetailObject currentItem         = items.get(pos);


            // Set title
            if (viewType == 10) {
                // Type 10 stores gender codes: "f" in any case shows "Female", and any other value
                // shows "Male".
                String genderValue = currentItem.getValue();
                genderValue = genderValue.equalsIgnoreCase("f") ? "Female" : "Male";

                itemViewHolder.titleView.setText(genderValue);

            } else {
                itemViewHolder.titleView.setText(currentItem.getValue());
            }


            // Check the current item needed to highlight
            if (selectedItems.isEmpty()) {

                // nothing to highlight
                itemViewHolder.checkView.setVisibility(View.GONE);

            } else {

                // Get current selected item
                ProfileDetailObject selectedItem    = selectedItems.get(0);

                // Compare keys
                if (selectedItem.getKey().equals(currentItem.getKey())) {
                    // The match is by key, not by object identity, so a preselected copy with the
                    // same key still shows the check.
                    itemViewHolder.checkView.setVisibility(View.VISIBLE);

                } else {

                    // nothing to highlight
                    itemViewHolder.checkView.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so all rows share one holder kind and click rule.
        return viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Keeps the title and check views found once at creation. The check image is set here, and
     * only its visibility changes on each bind.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView    titleView;
        ImageView   checkView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            titleView   = itemView.findViewById(R.id.tv_item_title);
            checkView   = itemView.findViewById(R.id.iv_item);

            checkView.setImageResource(R.drawable.checkbox_selected);
        }
    }
}
