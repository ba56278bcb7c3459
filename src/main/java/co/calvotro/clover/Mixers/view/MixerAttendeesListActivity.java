/*
 * Shows a mixer's attendee list in a vertically scrolling RecyclerView, filled from
 * CloverAPI.getMixerAttendees. onCreate reads mixer_id and mixer_host from the intent, binds the
 * shared attendees list to the adapter and calls loadAttendees. That call fetches the first page
 * with a null pointer and replaces the whole list; pull-to-refresh and the retry view call the
 * same method. Scrolling to the bottom fetches the next page using the last attendee's pointer and
 * appends its rows. The loading, refreshing and loadingMore flags stop requests of the same kind
 * from overlapping, and every response rewrites the title from its total.
 */
package co.calvotro.clover.Mixers.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Mixers.MixerAttendeesListAdapter;
import co.calvotro.clover.ModelClasses.MixerAttendeeUser;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.customviews.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MixerAttendeesListActivity extends BaseSessionActivity {

    /**
     * Bound to the same attendees list instance, so every add or clear must be followed by a
     * notify call before the rows change on screen.
     */
    MixerAttendeesListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private RelativeLayout progressView;
    private RelativeLayout tapRetryView;
    private ImageButton closeButton;
    private CloverPullRefreshLayout pullRefreshLayout;
    TextView titleView;
    ProgressBar bottomProgressBar;
    /**
     * Read once from the intent and passed unchanged to every page request.
     */
    String mixerId;
    /**
     * Set only while a response is being parsed: once a row with host equal to 1 is seen, later
     * rows in that same response carrying that user id are skipped. It is reset to null after each
     * response.
     */
    String hostUserId;
    /**
     * Guards the first-page request, so retry taps or repeated refreshes cannot start a second
     * request while one is pending.
     */
    private boolean loading = false;
    /**
     * True while a pull-to-refresh request is in flight; loadAttendees then keeps the current list
     * visible instead of swapping in the full-screen progress view.
     */
    private boolean refreshing = false;
    /**
     * Guards the next-page request and is cleared when that request's response arrives.
     */
    boolean loadingMore = false;
    /**
     * Read as an int extra that defaults to 0, then handed to the adapter.
     */
    private int mixerHost;

    ArrayList<MixerAttendeeUser> attendees;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base session activity is recovering the app, stop before the layout is inflated
        // so nothing below runs.
        if (recoverAppNow()) {
            return;
        }
        setContentView(R.layout.activity_mixer_attendees_list);
        mixerId = getIntent().getStringExtra("mixer_id");
        mixerHost = getIntent().getIntExtra("mixer_host", 0);

        attendees = new ArrayList<>();
        // The adapter keeps this exact list, so later changes to attendees are what it displays.
        adapter = new MixerAttendeesListAdapter(this, attendees, mixerHost);
        layoutManager = new LinearLayoutManager(this);

        closeButton = findViewById(R.id.ib_close);
        titleView = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        pullRefreshLayout = findViewById(R.id.mixer_attendees_list_pull_refresh);
        pullRefreshLayout.setOnRefreshListener(new CloverPullRefreshLayout.CloverOnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Ignore repeated pull gestures while a refresh is still pending; refreshing is
                // cleared in loadAttendees' response handler.
                if (!refreshing) {
                    refreshing = true;
                    loadAttendees();
                }
            }
        });

        bottomProgressBar = findViewById(R.id.pb_paging_bottom);
        progressView = findViewById(R.id.view_progress);
        tapRetryView = findViewById(R.id.view_tap_retry);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires only when a downward scroll, e.g. dy of 12, has reached the end of the
                // content and no page request is already running.
                if (dy > 0 && !recyclerView.canScrollVertically(dy) && !loadingMore) {

                    // The last loaded attendee carries the cursor for the following page.
                    MixerAttendeeUser lastAttendee = attendees.get(attendees.size() - 1);
                    String pointer = lastAttendee.getPointer();
                    if (pointer == null || pointer.trim().isEmpty()) { // no further page to load
                        return;
                    }

                    if (!loadingMore) {
                        // Set before the request so scroll events during the call fail the guard
                        // above; the bottom spinner shows that a page is pending.
                        loadingMore = true;
                        bottomProgressBar.setVisibility(View.VISIBLE);
                        new CloverAPI(MixerAttendeesListActivity.this).getMixerAttendees(mixerId, pointer, new ApiAskCallback() {
                            @Override
                            public void onResponse(String response) {
                                // Skip all UI updates once the activity is closing.
                                if (isFinishing()) {
                                    return;
                                }
                                loadingMore = false;
                                bottomProgressBar.setVisibility(View.GONE);

                                ApiResponse.handleResponse(MixerAttendeesListActivity.this, response, new ApiResponseCallback() {
                                    @Override
                                    public void onError(Object object, int code, String details) {
                                        GlobalDialogs.getInstance().showErrorDialog(MixerAttendeesListActivity.this, code, details, true);
                                    }

                                    @Override
                                    public void onSuccess(Object object) {
                                        JSONObject data = (JSONObject) object;
                                        // A present total gives, for example, "42 ATTENDING"; a
                                        // missing or null total shows the bare label.
                                        if (!data.isNull("total")) {
                                            int total = Utilities.toInt(data.opt("total"));
                                            titleView.setText(String.valueOf(total) + " ATTENDING");
                                        } else {
                                            titleView.setText("ATTENDING");
                                        }
                                        // Remembered so that only the appended rows are announced
                                        // to the adapter.
                                        int oldCount = attendees.size();
                                        JSONArray usersArray = data.optJSONArray("users");
                                        if (usersArray != null) {
                                            for (int i = 0, len = usersArray.length(); i < len; i++) {
                                                MixerAttendeeUser attendeeUser = new MixerAttendeeUser(usersArray.optJSONObject(i));
                                                // Same host filtering as the first page: after the
                                                // host row is seen, further rows with the host's
                                                // user id are dropped.
                                                if (hostUserId != null && !hostUserId.isEmpty()) {
                                                    if (!hostUserId.equals(attendeeUser.getUser_id())) {
                                                        attendees.add(attendeeUser);
                                                    }
                                                } else {
                                                    attendees.add(attendeeUser);
                                                    if (attendeeUser.getHost() != null && attendeeUser.getHost() == 1) {
                                                        hostUserId = attendeeUser.getUser_id();
                                                    }
                                                }
                                            }
                                        }
                                        hostUserId = null;
                                        // For example, 20 rows before and 35 after gives an insert
                                        // of 15 rows starting at position 20; nothing is notified
                                        // when the page added no rows.
                                        int insertionCount = attendees.size() - oldCount;
                                        if (insertionCount > 0) {
                                            adapter.notifyItemRangeInserted(oldCount, insertionCount);
                                        }
                                    }
                                });
                            }
                        });
                    }

                }
            }
        });

        tapRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadAttendees();
            }
        });

        loadAttendees();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 500 with data passes its result straight back to this activity's caller, then
        // closes this screen.
        if (requestCode == 500) {
            if (resultCode == RESULT_OK && data != null) {
                setResult(RESULT_OK, data);
                finish();
            }
        } else if (requestCode == 502) {
            if (resultCode == RESULT_OK && data != null) {
                // Only a true hasFaved extra changes a row. The position comes from the adapter's
                // selectedPosition and is bounds-checked, so a value such as -1 or one past the
                // list end is ignored.
                boolean hasFollowed = data.getBooleanExtra("hasFaved", false);
                if (hasFollowed) {
                    int pos = adapter.selectedPosition;
                    if (pos >= 0 && pos < attendees.size()) {
                        MixerAttendeeUser user = attendees.get(pos);
                        // Relationship 0 becomes 1 and 2 becomes 3; any other value is left as is,
                        // but the row is rebound either way.
                        int relationship = user.getRelationship();
                        // mark the selected attendee as faved
                        if (relationship == 0) {
                            user.setRelationship(1);
                        } else if (relationship == 2) {
                            user.setRelationship(3);
                        }
                        adapter.notifyItemChanged(pos);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics is tracked only when the session needs no recovery and a mixer id was
        // received.
        if (shouldRecoverApp()) {
            return;
        }
        if (mixerId != null) {
            AnalyticTracker.track("mixers/attendee_list");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    final void loadAttendees() {
        // Drops the call while a first-page request is still outstanding.
        if (loading) {
            return;
        }
        loading = true;
        // For a non-refresh load, hide the list and the retry view and show the full-screen
        // progress; during pull-to-refresh the layout's own indicator is shown instead.
        if (!refreshing) {
            recyclerView.setVisibility(View.INVISIBLE);
            progressView.setVisibility(View.GONE);
            tapRetryView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        }
        CloverAPI cloverAPI = new CloverAPI(this);
        cloverAPI.getMixerAttendees(mixerId, null, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                if (isFinishing()) {
                    return;
                }
                // Both flags are cleared before parsing, so a failed response still allows a retry
                // or another refresh.
                loading = false;
                if (refreshing) {
                    refreshing = false;
                    pullRefreshLayout.setRefreshing(false);
                }
                ApiResponse.handleResponse(MixerAttendeesListActivity.this, response, new ApiResponseCallback() {
                    @Override
                    public void onError(Object responseData, int code, String details) {
                        // On failure, hide the list and show the retry view, whose click calls
                        // loadAttendees again, along with an error dialog.
                        recyclerView.setVisibility(View.INVISIBLE);
                        progressView.setVisibility(View.GONE);
                        tapRetryView.setVisibility(View.GONE);
                        tapRetryView.setVisibility(View.VISIBLE);

                        GlobalDialogs.getInstance().showErrorDialog(MixerAttendeesListActivity.this, code, details, true);
                    }

                    @Override
                    public void onSuccess(Object responseData) {
                        JSONObject data = (JSONObject) responseData;
                        // The first page replaces everything loaded so far, appended pages
                        // included, which is why the full-range notify below is used.
                        attendees.clear();
                        if (!data.isNull("total")) {
                            int total = Utilities.toInt(data.opt("total"));
                            titleView.setText(String.valueOf(total) + " ATTENDING");
                        } else {
                            titleView.setText("ATTENDING");
                        }
                        JSONArray usersArray = data.optJSONArray("users");
                        if (usersArray != null) {
                            for (int i = 0, len = usersArray.length(); i < len; i++) {
                                MixerAttendeeUser attendeeUser = new MixerAttendeeUser(usersArray.optJSONObject(i));
                                if (hostUserId != null && !hostUserId.isEmpty()) {
                                    if (!hostUserId.equals(attendeeUser.getUser_id())) {
                                        attendees.add(attendeeUser);
                                    }
                                } else {
                                    attendees.add(attendeeUser);
                                    if (attendeeUser.getHost() != null && attendeeUser.getHost() == 1) {
                                        hostUserId = attendeeUser.getUser_id();
                                    }
                                }
                            }
                        }
                        // Cleared so the host filter starts fresh for the next response.
                        hostUserId = null;
                        adapter.notifyDataSetChanged();
                        // Once the list is repopulated, show only the list.
                        recyclerView.setVisibility(View.INVISIBLE);
                        progressView.setVisibility(View.GONE);
                        tapRetryView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

}
