package co.calvotro.clover.More.view.Account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;

/**
 * The users the user blocked; tapping a row's menu icon unblocks that user and drops the row.
 */
public class PrivacyBlockedUsersActivity extends BaseSessionActivity {

    /**
     * Final and refilled in place, because the adapter reads this same list.
     */
    private final List<ActivityUser> users = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private View progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_blocked_users);
        findViewById(R.id.ib_close).setOnClickListener(v -> finish());
        progress = findViewById(R.id.pb_progress);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_with_menu, parent, false);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ActivityUser user = users.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_profile)).setText(user.getDisplayName());
                // The position is read at tap time rather than bind time, because rows above may
                // have been removed since. It is -1 (NO_POSITION) once the row is gone.
                holder.itemView.findViewById(R.id.iv_menu).setOnClickListener(v -> unblock(holder.getBindingAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };
        list.setAdapter(adapter);
        loadUsers();
    }

    private void loadUsers() {
        progress.setVisibility(View.VISIBLE);
        // No filter parameters are passed.
        new CloverAPI(this).listBlocks(null, response -> {
            // When the screen is closing, neither the progress nor the list is touched.
            if (isFinishing()) {
                return;
            }
            // The progress is hidden before the reply is read, so it also goes away on error.
            progress.setVisibility(View.GONE);
            ApiResponse.handle(this, response, new ApiResponseCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject data) {
                    // The list is cleared first, so a reload replaces it. Null data or a missing
                    // "users" array leaves it empty.
                    users.clear();
                    JSONArray items = data == null ? null : data.optJSONArray("users");
                    for (int i = 0; items != null && i < items.length(); i++) {
                        users.add(new ActivityUser(items.optJSONObject(i)));
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        });
    }

    private void unblock(int position) {
        // Rejects NO_POSITION (-1) and positions past the end.
        if (position < 0 || position >= users.size()) {
            return;
        }
        // The row is dropped at once. The request takes no callback, so nothing here puts the row
        // back.
        ActivityUser user = users.remove(position);
        adapter.notifyItemRemoved(position);
        new CloverAPI(this).unblockUserSilently(user.getUserId());
    }
}
