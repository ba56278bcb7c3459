/*
 * Shows one stream's invites as a paged list, with the stream's mixer as a single-row header above
 * them. fetchInvites loads the first page with no pointer, replaces the list and header, and
 * toggles between loading, retry and content views. The scroll listener appends later pages, using
 * the last invite's pointer as the cursor. Pull-to-refresh and the retry tap both call
 * fetchInvites again. The flags isLoading, isRefreshing, isLoadingMore and isLastPage are shared
 * by these paths so that only one request runs at a time. A result for request code 123 updates
 * the header row's attendance.
 */
package co.calvotro.clover.NotificationCenter.Stream.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.customviews.PullRefreshDrawable;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Mixers.MixerAdapter;
import co.calvotro.clover.ModelClasses.MixerAttendeeUser;
import co.calvotro.clover.ModelClasses.MixerItem;
import co.calvotro.clover.ModelClasses.StreamMixerObject;
import co.calvotro.clover.NotificationCenter.Stream.StreamSimpleAdapter;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

import com.baoyz.widget.PullRefreshLayout;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreamMixerInviteActivity extends BaseSessionActivity {
    private ImageButton closeButton;
    private RelativeLayout streamContainer;
    private RelativeLayout headerContainer;
    private RecyclerView headerRecycler;

    private LinearLayoutManager bodyLayoutManager;
    TextView titleText;
    public PullRefreshLayout refreshLayout;
    public RecyclerView bodyRecycler;
    ProgressBar bottomProgress;
    private RelativeLayout loadingContainer;
    private RelativeLayout loadingProgressContainer;
    private RelativeLayout retryContainer;
    /**
     * Set true just before each listStream call and cleared first thing in its response callback,
     * so fetchInvites and the page loader never run overlapping requests.
     */
    boolean isLoading;
    /**
     * Set by the pull listener; while true, fetchInvites keeps the current content on screen
     * instead of switching to the loading view, and the next response clears it and stops the
     * refresh spinner.
     */
    boolean isRefreshing;
    /**
     * Set when the list hits bottom and cleared by whichever response arrives next, which also
     * hides bottomProgress.
     */
    boolean isLoadingMore;
    /**
     * Taken from the server's "is_last_page" (true only when it parses to 1) and stops further
     * paging; refresh and retry reset it so paging can resume after a reload.
     */
    boolean isLastPage;
    /**
     * Backs the header list and holds at most one MixerItem, replaced whenever a first-page
     * response carries "mixer".
     */
    private ArrayList<MixerItem> headerItems;
    private MixerItem headerMixer;
    private MixerAdapter headerAdapter;
    StreamSimpleAdapter inviteAdapter;
    /**
     * Read by the body layout manager: when false the body list refuses vertical scrolling.
     */
    public boolean scrollable;

    String streamId;
    /**
     * Inverse of the "is_read" extra, so a missing extra means true; the first response of either
     * kind sets it false, so every later request asks for all invites.
     */
    boolean unreadOnly;
    List<StreamMixerObject> invites;
    /**
     * Last "total" the server sent, clamped at 0; a response without "total" keeps the previous
     * value.
     */
    int totalInvites;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Screen setup runs only when recoverAppNow() returns false; otherwise onCreate builds no
        // views and starts no request.
        if (!recoverAppNow()) {
            setContentView(R.layout.activity_stream_mixer_invite);

            isLoading = false;
            isRefreshing = false;
            isLoadingMore = false;
            isLastPage = false;
            headerItems = new ArrayList<>();
            scrollable = true;

            streamId = getIntent().getStringExtra("stream_id");
            unreadOnly = !getIntent().getBooleanExtra("is_read", false);
            invites = new ArrayList<>();

            closeButton = (ImageButton) findViewById(R.id.ib_close);
            streamContainer = (RelativeLayout) findViewById(R.id.stream_container);

            headerContainer = (RelativeLayout) findViewById(R.id.stream_header_container);
            headerRecycler = (RecyclerView) findViewById(R.id.stream_header_rv);
            headerRecycler.setLayoutManager(new LinearLayoutManager(this));
            headerAdapter = new MixerAdapter(this, headerItems, (byte) 0);
            headerRecycler.setAdapter(headerAdapter);

            titleText = (TextView) findViewById(R.id.stream_body_tv_title);

            refreshLayout = (PullRefreshLayout) findViewById(R.id.stream_body_container_pull_refresh);
            refreshLayout.setColor(ContextCompat.getColor(this, R.color.cloverGrayLight));
            refreshLayout.setRefreshDrawable(new PullRefreshDrawable(refreshLayout));

            bodyRecycler = (RecyclerView) findViewById(R.id.stream_body_rv);
            // Vertical scrolling is allowed only when scrollable is true and the default manager
            // would allow it.
            bodyLayoutManager = new LinearLayoutManager(this){
                @Override
                public boolean canScrollVertically() {
                    return scrollable && super.canScrollVertically();
                }
            };
            bodyRecycler.setLayoutManager(bodyLayoutManager);
            inviteAdapter = new StreamSimpleAdapter(this, invites);
            inviteAdapter.emptyText = "No Invites";
            bodyRecycler.setAdapter(inviteAdapter);

            loadingContainer = (RelativeLayout) findViewById(R.id.stream_loading_container);
            loadingProgressContainer = (RelativeLayout) loadingContainer.findViewById(R.id.loading_progress_container);
            retryContainer = (RelativeLayout) loadingContainer.findViewById(R.id.loading_retry_tap_container);
            bottomProgress = (ProgressBar) findViewById(R.id.stream_body_pb_bottom);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            bodyRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only downward scrolls can page; a request starts when the list can scroll no
                    // further down (canScrollVertically(1) is false) and no refresh, page load or
                    // last page blocks it.
                    if (dy > 0) {
                        if (!isRefreshing && !isLoadingMore && !isLastPage)
                            if (!recyclerView.canScrollVertically(1)) {
                                isLoadingMore = true;
                                bottomProgress.setVisibility(View.VISIBLE);

                                // The last invite's pointer tells the server where the next page
                                // begins.
                                StreamMixerObject mixerInvite = invites.get(invites.size() - 1);
                                String pointer = mixerInvite.getPointer();

                                // isLoadingMore and the spinner are set before this check, so if a
                                // first-page request is already running, that request's response
                                // is what clears them.
                                if (!isLoading) {
                                    isLoading = true;
                                    CloverAPI cloverAPI = new CloverAPI(StreamMixerInviteActivity.this);
                                    // Same call as fetchInvites except for the pointer, which asks
                                    // for the page after the current last invite.
                                    cloverAPI.listStream(true, pointer, unreadOnly ? true : false, -1, streamId, new ApiAskCallback() {
                                        @Override
                                        public void onResponse(String response) {
                                            // The flags are reset before parsing, so they clear on
                                            // both success and error.
                                            unreadOnly = false;
                                            isLoading = false;
                                            if (isRefreshing) {
                                                isRefreshing = false;
                                                refreshLayout.setRefreshing(false);
                                            }

                                            if(isLoadingMore){
                                                isLoadingMore = false;
                                                bottomProgress.setVisibility(View.GONE);
                                            }
                                            ApiResponse.handleContextJsonResponse(StreamMixerInviteActivity.this, response, new ApiResponseCallback() {
                                                @Override
                                                public void onSuccess(Object success) {
                                                    JSONObject rootJson = (JSONObject) success;
                                                    // Server time in seconds from "ts" if present,
                                                    // otherwise device time; a result below 1 is also
                                                    // replaced by device time.
                                                    long currentTime = System.currentTimeMillis() / 1000;
                                                    if (!rootJson.isNull("ts"))
                                                        currentTime = Utilities.parseLong(rootJson.opt("ts"));
                                                    inviteAdapter.currentTime = currentTime;
                                                    if (inviteAdapter.currentTime < 1)
                                                        inviteAdapter.currentTime = System.currentTimeMillis() / 1000;

                                                    if (!rootJson.isNull("is_last_page"))
                                                        isLastPage = (Utilities.parseInt(rootJson.opt("is_last_page")) == 1);

                                                    if (!rootJson.isNull("total"))
                                                        totalInvites = (Utilities.parseInt(rootJson.opt("total")));
                                                    if (totalInvites < 0)
                                                        totalInvites = 0;
                                                    // US grouping with singular only for exactly one: 1
                                                    // gives "1 INVITE", 0 gives "0 INVITES", 1234 gives
                                                    // "1,234 INVITES".
                                                    String formatTotal = NumberFormat.getInstance(Locale.US).format(totalInvites);
                                                    if (totalInvites == 1)
                                                        titleText.setText(formatTotal + " INVITE");
                                                    else
                                                        titleText.setText(formatTotal + " INVITES");

                                                    // The old size is recorded first so the insert range
                                                    // starts at the old end; with 20 invites and 10
                                                    // valid new ones this notifies (20, 10). Entries
                                                    // failing isDataValid are dropped and not counted,
                                                    // and nothing is notified if none were added.
                                                    int size = invites.size();

                                                    JSONArray jsonArray = rootJson.optJSONArray("results");
                                                    if (jsonArray != null) {
                                                        int len = jsonArray.length();
                                                        for (int i = 0; i < len; i++) {
                                                            JSONObject streamJson = jsonArray.optJSONObject(i);
                                                            StreamMixerObject streamObj = new StreamMixerObject(streamJson);
                                                            if (streamObj.isDataValid())
                                                                invites.add(streamObj);
                                                        }
                                                        if (invites.size() - size > 0) {
                                                            inviteAdapter.notifyItemRangeInserted(size, invites.size() - size);
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onError(Object error, int errorCode, String message) {
                                                    // A failed page leaves the list as it was and
                                                    // isLastPage unchanged, so scrolling to the bottom
                                                    // again retries; the dialog is skipped while the
                                                    // activity is finishing.
                                                    if (!isFinishing())
                                                        GlobalDialogs.getInstance().showErrorCodeMessage(StreamMixerInviteActivity.this, errorCode, message, true);
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                    }
                }
            });

            refreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Marking the refresh first keeps fetchInvites from hiding the list behind the
                    // loading view.
                    isRefreshing = true;
                    isLastPage = false;
                    fetchInvites();
                }
            });

            retryContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Clearing isLastPage lets paging resume after the reload.
                    isLastPage = false;
                    fetchInvites();
                }
            });

            fetchInvites();
        }
    }

    /**
     * Loads the first page and replaces everything shown; it does nothing while any request is in
     * flight, so a pull during a page load is dropped, though the page response still ends the
     * refresh spinner.
     */
    void fetchInvites() {
        if (!isLoading) {
            isLoading = true;
            // A pull-refresh keeps its own spinner and current content; only other callers swap to
            // the full-screen progress view.
            if (!isRefreshing) {
                hideContentViews();
                loadingContainer.setVisibility(View.VISIBLE);
                loadingProgressContainer.setVisibility(View.VISIBLE);
            }

            CloverAPI cloverAPI = new CloverAPI(StreamMixerInviteActivity.this);
            // A null pointer asks for the first page.
            cloverAPI.listStream(true, null, unreadOnly ? true : false, -1, streamId, new ApiAskCallback() {
                @Override
                public void onResponse(String response) {
                    unreadOnly = false;
                    isLoading = false;
                    if (isRefreshing) {
                        isRefreshing = false;
                        refreshLayout.setRefreshing(false);
                    }

                    if(isLoadingMore){
                        isLoadingMore = false;
                        bottomProgress.setVisibility(View.GONE);
                    }
                    ApiResponse.handleContextJsonResponse(StreamMixerInviteActivity.this, response, new ApiResponseCallback() {
                        @Override
                        public void onSuccess(Object success) {
                            JSONObject rootJson = (JSONObject) success;
                            // The header is replaced only when the response includes "mixer";
                            // otherwise the previous header row stays.
                            JSONObject mixerJson = rootJson.optJSONObject("mixer");
                            if(mixerJson != null) {
                                headerMixer = new MixerItem(mixerJson);
                                headerItems.clear();
                                headerItems.trimToSize();
                                headerItems.add(headerMixer);
                                headerAdapter.notifyDataSetChanged();
                            }

                            long currentTime = System.currentTimeMillis() / 1000;
                            if (!rootJson.isNull("ts"))
                                currentTime = Utilities.parseLong(rootJson.opt("ts"));
                            inviteAdapter.currentTime = currentTime;
                            if (inviteAdapter.currentTime < 1)
                                inviteAdapter.currentTime = System.currentTimeMillis() / 1000;

                            if (!rootJson.isNull("is_last_page"))
                                isLastPage = (Utilities.parseInt(rootJson.opt("is_last_page")) == 1);

                            if (!rootJson.isNull("total"))
                                totalInvites = (Utilities.parseInt(rootJson.opt("total")));
                            if(totalInvites < 0)
                                totalInvites = 0;
                            String formatTotal = NumberFormat.getInstance(Locale.US).format(totalInvites);
                            if(totalInvites == 1)
                                titleText.setText(formatTotal + " INVITE");
                            else
                                titleText.setText(formatTotal + " INVITES");

                            // The list is cleared before refilling, so a reload replaces rather
                            // than appends, and a full data-set change is signalled instead of a
                            // range insert.
                            invites.clear();
                            JSONArray jsonArray = rootJson.optJSONArray("results");
                            if (jsonArray != null) {
                                int len = jsonArray.length();
                                for (int i = 0; i < len; i++) {
                                    JSONObject streamJson = jsonArray.optJSONObject(i);
                                    StreamMixerObject streamObj = new StreamMixerObject(streamJson);
                                    if (streamObj.isDataValid())
                                        invites.add(streamObj);
                                }
                            }

                            inviteAdapter.notifyDataSetChanged();
                            // Hiding every state first leaves only the content container visible.
                            hideContentViews();
                            streamContainer.setVisibility(View.VISIBLE);
                        }
                        @Override
                        public void onError(Object error, int errorCode, String message) {
                            // On failure the content is hidden and the retry view shown, whether
                            // or not the load was a pull-refresh.
                            hideContentViews();
                            loadingContainer.setVisibility(View.VISIBLE);
                            retryContainer.setVisibility(View.VISIBLE);
                            if (!isFinishing())
                                GlobalDialogs.getInstance().showErrorCodeMessage(StreamMixerInviteActivity.this, errorCode, message, true);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // The screen is tracked only when shouldRecoverApp() returns false.
        if (!shouldRecoverApp())
            AnalyticTracker.trackScreen("activity/mixerInvite");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 123 with RESULT_OK; "mixer_attending" equal to 1 marks header row 0 as
        // attending, and any other value, including a missing extra (0), takes the leave path
        // below.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            int attending = data.getIntExtra("mixer_attending", 0);
            if(attending == 1) {
                headerAdapter.markAttending(0);
            }else {
                // Leaving needs the signed-in user id; a null or blank id leaves the header
                // unchanged.
                String activeUserId = SessionHelper.getUserId();
                    if(activeUserId != null && !activeUserId.trim().isEmpty()) {
                        MixerAdapter mxAdapter = headerAdapter;
                        if (mxAdapter.mixers.size() > 0) {
                            MixerItem item = mxAdapter.mixers.get(0);
                            if (item != null) {
                                item.setAttending(0);

                                // The attendee count drops by one: a parsed total of 5 becomes 4,
                                // and a negative total is first set to 1 so it ends at 0.
                                int total = Utilities.parseInt(item.getTotal());
                                if (total < 0)
                                    total = 1;
                                total--;
                                item.setTotal(total);

                                List<MixerAttendeeUser> listAttendees = item.getListAttendees();
                                int userIndex = -1;
                                // The loop keeps scanning after a match, so if the user appears
                                // more than once only the last index is removed.
                                for (int i = 0; i < listAttendees.size(); i++) {
                                    MixerAttendeeUser user = listAttendees.get(i);
                                    if(user.getUser_id().equals(activeUserId))
                                        userIndex = i;
                                }

                                if(userIndex >= 0)
                                    listAttendees.remove(userIndex);

                                // A new ArrayList holding the remaining attendees is handed to
                                // setUsers.
                                ArrayList<MixerAttendeeUser> newList = new ArrayList<>();
                                newList.addAll(listAttendees);
                                item.setUsers(newList);

                                // The edited item is written back to row 0 and only that row is
                                // redrawn.
                                mxAdapter.mixers.set(0, item);
                                mxAdapter.notifyItemChanged(0);
                            }
                        }
                    }
            }
        }
    }

    /**
     * The outer containers become INVISIBLE and keep their layout space, while the inner progress
     * and retry views become GONE; each caller then turns on the one state it wants.
     */
    private void hideContentViews() {
        streamContainer.setVisibility(View.INVISIBLE);
        loadingContainer.setVisibility(View.INVISIBLE);
        loadingProgressContainer.setVisibility(View.GONE);
        retryContainer.setVisibility(View.GONE);
    }
}
