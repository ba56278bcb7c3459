package co.calvotro.clover.Discover;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import co.calvotro.clover.Discover.view.SchoolActivity;
import co.calvotro.clover.ModelClasses.School;
import co.calvotro.clover.R;

/**
 * List of schools with a check on the selected one. The search text filters the list by name; a
 * tap returns the school to the caller of SchoolActivity and closes it.
 */
public class SchoolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private SchoolActivity activity;
    private LayoutInflater inflater;
    private ArrayList<School> allSchools;
    /**
     * Starts as the same list as allSchools; filtering swaps in a new list, so allSchools is never
     * changed.
     */
    private List<School> shownSchools;
    /**
     * -1 means no check. This is a position in shownSchools, so it refers to whatever row is at
     * that index after a new filter.
     */
    private int selectedPosition = -1;
    private Filter schoolFilter;

    public SchoolAdapter(SchoolActivity activity, ArrayList<School> schools) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.allSchools = schools;
        this.shownSchools = schools;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public Filter getSchoolFilter() {
        // Built once and reused for every query.
        if (schoolFilter == null) {
            schoolFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<School> found = new ArrayList<>();
                    // A null or blank query matches every school. Matching ignores case, in the
                    // device locale.
                    String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
                    for (School school : allSchools) {
                        String title = school.getTitle();
                        // A school with no title appears only for an empty query.
                        if (query.isEmpty() || (title != null && title.toLowerCase(Locale.getDefault()).contains(query))) {
                            found.add(school);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = found;
                    results.count = found.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Filter runs performFiltering on a worker thread and publishResults on the
                    // main thread, so the list is swapped only here.
                    shownSchools = (List<School>) results.values;
                    // Tells the activity whether any school matched, so it can show or hide its
                    // empty view.
                    activity.setNoItemHidden(results.count > 0);
                    notifyDataSetChanged();
                }
            };
        }
        return schoolFilter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_checkmark, parent, false);
        final ItemViewHolder holder = new ItemViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position < 0 || position >= shownSchools.size()) {
                    return;
                }
                // The check is updated before the screen closes.
                selectedPosition = position;
                notifyDataSetChanged();
                School school = shownSchools.get(position);
                Intent intent = new Intent();
                // The caller reads the title under "school_name" and the label under "school_id".
                intent.putExtra("school_name", school.getTitle());
                intent.putExtra("school_id", school.getLabel());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.titleView.setText(shownSchools.get(position).getTitle());
        itemHolder.checkIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return shownSchools == null ? 0 : shownSchools.size();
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
