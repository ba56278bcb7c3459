/*
 * Shows one mixer's detail screen: a collapsible header with the title, a join or invite button,
 * place and date, and an optional banner, above a pull-to-refresh, paged list of comments.
 * onCreateView binds the views and wires their listeners. If `mixer` was assigned beforehand it
 * goes straight to updateHeader and loadComments; otherwise loadMixer fetches the mixer by
 * `mixerId` and then makes the same two calls. The `comments` list is shared with
 * MixerCommentAdapter, and boolean flags stop duplicate requests for the mixer, the comments,
 * paging and joining. onRequestPermissionsResult launches the capture screens, and
 * onActivityResult uploads or reloads what they return. Every path casts `context` to
 * HomeActivity.
 */
package co.calvotro.clover.Mixers.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.exifinterface.media.ExifInterface;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;
import co.calvotro.clover.CustomViews.MixerLinearLayoutManager;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.MediaUploadApiCallback;
import co.calvotro.clover.Mixers.MixerCommentAdapter;
import co.calvotro.clover.ModelClasses.MixerItem;
import co.calvotro.clover.ModelClasses.MixerPost;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.FileUploader;
import co.calvotro.clover.Utilities.FragmentTransactionHelper;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.PhotoManager;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MixerDetailFragment extends BasicFragment {
    /**
     * Built by updateHeader from place, city and region; updateHeader only assigns it when it has
     * something to show, so loadMixer resets it to "" first to keep a previous mixer's text out.
     */
    private String placeText;
    /**
     * Formatted date from updateHeader; like `placeText`, it is only overwritten when the mixer
     * has a positive time.
     */
    private String dateText;
    /**
     * The activity window's callback as captured in onStart; setWindowCallback(true) puts it back.
     */
    private Window.Callback originalCallback;
    /**
     * Replacement window callback built in onStart; it reports every touch as handled so no view
     * receives it, and its other methods do nothing or return false or null.
     */
    private Window.Callback touchBlockingCallback;
    private ImageButton closeButton;
    AppBarLayout appBarLayout;
    private ImageView bannerImage;
    private View bannerGradient;
    private TextView titleText;
    private ImageView buttonIcon;
    TextView buttonText;
    RelativeLayout buttonContainer;
    RelativeLayout attendeeContainer;
    RelativeLayout placeDateContainer;
    private ImageButton menuButton;
    private RelativeLayout filterContainer;
    private ImageButton filterButton;
    TextView filterLabel;
    RelativeLayout filterTagContainer;
    TextView filterTagText;
    private ImageButton filterTagDeleteButton;
    CloverPullRefreshLayout pullRefreshLayout;
    RecyclerView commentsRecyclerView;
    private ImageButton addCommentButton;
    LinearLayout scrollUpButton;
    RelativeLayout scrollUpProgress;
    private RelativeLayout commentProgressView, notAvailableContainer;
    ProgressBar pagingProgress;
    RelativeLayout progressView;
    RelativeLayout retryView;
    ProgressBar buttonProgress;
    private ImageButton notAvailableButton;
    /**
     * Sort value sent with every comment request; each filter control resets it to null before
     * reloading.
     */
    String sortType;
    /**
     * May be set by the caller before the view is created; loadMixer replaces it, and updateHeader
     * passes the current one to the adapter.
     */
    MixerItem mixer;
    /**
     * The same list instance is handed to the adapter in onCreateView, so it is mutated in place
     * and followed by a notify call; replacing the reference would leave the adapter showing the
     * old list.
     */
    List<MixerPost> comments;
    MixerCommentAdapter commentAdapter;
    MixerLinearLayoutManager layoutManager;

    private View rootView;
    /**
     * `mixerId` is copied from `mixer` when one exists; otherwise it must be set before the view
     * is created because loadMixer and all comment requests use it.
     */
    String mixerId, mixerTitle;
    /**
     * Text shown by the place/date dialog; starts empty so the dialog and the visibility check
     * never see null before the first header update.
     */
    String detailText = "";
    /**
     * Page number sent with the full-load and paging requests; the filter controls and
     * pull-to-refresh reset it to 0.
     */
    int pageIndex = 0;
    boolean isFirstPage = false;
    /**
     * `isLastPage` comes from the server's is_last_page flag and stops the scroll listener from
     * asking for older comments; `loadingMore` is sent with each request and cleared when a full
     * load returns.
     */
    boolean loadingMore, isLastPage = false;
    /**
     * Guards loadMixer so retry taps, menu results and join results cannot start a second mixer
     * request while one is pending.
     */
    private boolean isMixerLoading = false;
    /**
     * Guards loadComments, and also makes pull-to-refresh give up at once while a full load is
     * running.
     */
    boolean isLoadingComments = false;

    /**
     * When true, loadComments keeps the add-comment button visible during the load and skips the
     * banner expand and jump to the top afterwards; it is cleared once the load succeeds or fails.
     */
    boolean skipScrollAfterLoad = false;
    /**
     * In-flight flags: `isPagingDown` for older-comment paging, `isRefreshing` for a
     * pull-to-refresh (which swaps the centre spinner for the pull spinner), `isJoining` for the
     * join request.
     */
    boolean isPagingDown, isRefreshing, isSubmitting, isPendingUpdate, isJoining = false;
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    /**
     * Read by the app bar's drag callback; updateHeader sets it from whether the mixer has a
     * banner URL.
     */
    boolean hasBanner = true;

    public MixerDetailFragment() {
        // Tag string kept in the field inherited from BasicFragment.
        TAG = "Mixers/Details";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Nothing is restored from savedInstanceState; all content comes from `mixer` or from the
        // network.
        rootView = inflater.inflate(R.layout.fragment_mixer_detail, container, false);
        // Without a preloaded mixer, `mixerId` and `mixerTitle` keep whatever the caller assigned.
        if (mixer != null) {
            mixerId = mixer.getId();
            mixerTitle = mixer.getTitle();
        }

        // A fresh list on every view creation, so comments from an earlier view are dropped and
        // reloaded.
        comments = new ArrayList<>();
        // The adapter may receive a null mixer here; updateHeader later gives it the loaded one.
        commentAdapter = new MixerCommentAdapter(context, mixer, comments);

        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        closeButton = (ImageButton) rootView.findViewById(R.id.ib_close);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appbar_layout);
        bannerImage = (ImageView) rootView.findViewById(R.id.iv_mixer_banner);
        bannerGradient = rootView.findViewById(R.id.iv_mixer_banner_gradient);

        buttonContainer = (RelativeLayout) rootView.findViewById(R.id.container_mixer_button);
        buttonIcon = (ImageView) rootView.findViewById(R.id.iv_mixer_button);
        buttonText = (TextView) rootView.findViewById(R.id.tv_mixer_button);
        buttonProgress = (ProgressBar) rootView.findViewById(R.id.pb_mixer_button);
        attendeeContainer = (RelativeLayout) rootView.findViewById(R.id.container_mixer_attendee);

        placeDateContainer = (RelativeLayout) rootView.findViewById(R.id.container_mixer_place_date);
        menuButton = (ImageButton) rootView.findViewById(R.id.ib_menu);
        filterContainer = (RelativeLayout) rootView.findViewById(R.id.container_mixer_filter);
        filterButton = (ImageButton) rootView.findViewById(R.id.ib_filter);
        filterLabel = (TextView) rootView.findViewById(R.id.tv_filter_label);
        filterTagContainer = (RelativeLayout) rootView.findViewById(R.id.container_mixer_filter_tag);
        filterTagText = (TextView) rootView.findViewById(R.id.tv_filter_tag);
        filterTagDeleteButton = (ImageButton) rootView.findViewById(R.id.ib_filter_tag_delete);
        pullRefreshLayout = (CloverPullRefreshLayout) rootView.findViewById(R.id.pull_refresh_layout);
        commentsRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        addCommentButton = (ImageButton) rootView.findViewById(R.id.ib_add_comment);
        scrollUpButton = (LinearLayout) rootView.findViewById(R.id.ib_scroll_up);
        scrollUpProgress = (RelativeLayout) rootView.findViewById(R.id.pb_scroll_up);

        commentProgressView = (RelativeLayout) rootView.findViewById(R.id.view_progress_comment);
        pagingProgress = (ProgressBar) rootView.findViewById(R.id.pb_paging_down);
        progressView = (RelativeLayout) rootView.findViewById(R.id.view_progress);
        retryView = (RelativeLayout) rootView.findViewById(R.id.view_tap_retry);

        notAvailableContainer = (RelativeLayout) rootView.findViewById(R.id.container_mixer_not_available);
        notAvailableButton = (ImageButton) rootView.findViewById(R.id.ib_mixer_not_available);

        // The layout manager and adapter must be attached before any load, because the load
        // callbacks notify the adapter and scroll the list.
        layoutManager = new MixerLinearLayoutManager();
        commentsRecyclerView.setLayoutManager(layoutManager);
        commentsRecyclerView.setAdapter(commentAdapter);

        // The layout may not give the app bar a Behavior; one is created so the cast and
        // setDragCallback below get a non-null object.
        if (((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior() == null) {
            ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(new AppBarLayout.Behavior());
        }
        ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior()).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                // The header can be dragged directly only while a banner is shown; with no banner
                // it stays collapsed.
                return hasBanner;
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToMixers();
            }
        });
        buttonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMixerButtonClicked();
            }
        });
        attendeeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAttendeesList();
            }
        });
        placeDateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlaceDateDialog();
            }
        });
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mixer travels as an extra; request code 303 is answered in onActivityResult
                // by reloading this mixer and the list fragment.
                Intent intent = new Intent(context, MixerMenuActivity.class);
                intent.putExtra("mixer", mixer);
                startActivityForResult(intent, 303);
            }
        });
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four filter controls run the same reset: clear the sort, hide the tag chip,
                // go back to page 0 and do a full reload.
                sortType = null;
                filterTagContainer.setVisibility(View.GONE);
                pageIndex = 0;
                loadComments();
            }
        });
        filterLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType = null;
                filterTagContainer.setVisibility(View.GONE);
                pageIndex = 0;
                loadComments();
            }
        });
        filterTagText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType = null;
                filterTagContainer.setVisibility(View.GONE);
                pageIndex = 0;
                loadComments();
            }
        });
        filterTagDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType = null;
                filterTagContainer.setVisibility(View.GONE);
                pageIndex = 0;
                loadComments();
            }
        });
        offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull to refresh only while the app bar is fully expanded
                pullRefreshLayout.setEnabled(verticalOffset == 0);
            }
        };
        // Works with the listener above so a downward swipe on the list scrolls the app bar open
        // before it can start a refresh.
        appBarLayout.addOnOffsetChangedListener(offsetListener);
        pullRefreshLayout.setOnRefreshListener(new CloverPullRefreshLayout.CloverOnRefreshListener() {
            @Override
            public void onRefresh() {
                // A full load is already running and its results will replace the list anyway, so
                // the pull spinner is stopped at once instead of being left spinning.
                if (isLoadingComments) {
                    isRefreshing = false;
                    pullRefreshLayout.setRefreshing(false);
                    return;
                }
                // Setting `isRefreshing` before loadComments makes it keep the centre progress
                // hidden and stop the pull spinner when the response arrives.
                isRefreshing = true;
                pageIndex = 0;
                loadingMore = false;
                loadComments();
            }
        });
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Direction -1 means upward, so the scroll-up button appears whenever the list is
                // not at its first row.
                setScrollUpVisible(recyclerView.canScrollVertically(-1));
                // At the bottom edge, when more pages remain, this asks for comments older than
                // the last one shown; it fires on every scroll event there, and the `isPagingDown`
                // check in loadAdjacentComments drops the repeats.
                if (!recyclerView.canScrollVertically(1) && !isLastPage && !comments.isEmpty()) {
                    loadAdjacentComments(comments.get(comments.size() - 1).getId(), null);
                }
            }
        };
        commentsRecyclerView.addOnScrollListener(scrollListener);
        addCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input screen gets the id and title through fields, not arguments, and
                // replaces this fragment with the slide-from-bottom transition.
                FragmentTransactionHelper helper = new FragmentTransactionHelper(((HomeActivity) context).getSupportFragmentManager());
                MixerInputFragment fragment = new MixerInputFragment();
                fragment.mixerId = mixerId;
                fragment.mixerTitle = mixerTitle;
                helper.replace(fragment, MixerInputFragment.class.getName(), "Activity_fragment_show_from_bottom");
            }
        });
        scrollUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden first because jumping to position 0 may not produce the
                // scroll event that would hide it.
                setScrollUpVisible(false);
                commentsRecyclerView.scrollToPosition(0);
            }
        });
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A pending load would make this tap a no-op anyway; checking here avoids the
                // call.
                if (!isMixerLoading) {
                    loadMixer();
                }
            }
        });
        notAvailableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToMixers();
            }
        });
        // Flat app bar with no shadow between the header and the list.
        ViewCompat.setElevation(appBarLayout, 0.0F);
        // A mixer set by the caller is drawn at once with no request for it; otherwise its data
        // has to be fetched first.
        if (mixer != null) {
            updateHeader();
            loadComments();
        } else {
            loadMixer();
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Captured each time the fragment starts so setWindowCallback(true) can restore the
        // activity's own callback.
        if (context != null && ((HomeActivity) context).getWindow() != null) {
            originalCallback = ((HomeActivity) context).getWindow().getCallback();
        }
        // Rebuilt on every start; only dispatchTouchEvent returns true, which swallows each touch
        // before it reaches any view.
        touchBlockingCallback = new Window.Callback() {
            public boolean dispatchKeyEvent(KeyEvent event) { return false; }
            public boolean dispatchKeyShortcutEvent(KeyEvent event) { return false; }
            public boolean dispatchTouchEvent(MotionEvent event) { return true; }
            public boolean dispatchTrackballEvent(MotionEvent event) { return false; }
            public boolean dispatchGenericMotionEvent(MotionEvent event) { return false; }
            public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) { return false; }
            @Nullable public View onCreatePanelView(int featureId) { return null; }
            public boolean onCreatePanelMenu(int featureId, Menu menu) { return false; }
            public boolean onPreparePanel(int featureId, View view, Menu menu) { return false; }
            public boolean onMenuOpened(int featureId, Menu menu) { return false; }
            public boolean onMenuItemSelected(int featureId, MenuItem item) { return false; }
            public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) { }
            public void onContentChanged() { }
            public void onWindowFocusChanged(boolean hasFocus) { }
            public void onAttachedToWindow() { }
            public void onDetachedFromWindow() { }
            public void onPanelClosed(int featureId, Menu menu) { }
            public boolean onSearchRequested() { return false; }
            public boolean onSearchRequested(SearchEvent event) { return false; }
            @Nullable public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) { return null; }
            @Nullable public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) { return null; }
            public void onActionModeStarted(ActionMode mode) { }
            public void onActionModeFinished(ActionMode mode) { }
        };
    }

    /**
     * The button becomes visible when its fade-in starts, so the alpha change can be seen.
     */
    private Runnable showScrollUpAction = new Runnable() {
        @Override
        public void run() {
            scrollUpButton.setVisibility(View.VISIBLE);
        }
    };
    /**
     * The button is set GONE only after the fade-out ends, so until then it still counts as
     * visible in setScrollUpVisible.
     */
    private Runnable hideScrollUpAction = new Runnable() {
        @Override
        public void run() {
            scrollUpButton.setVisibility(View.GONE);
        }
    };

    /**
     * Loads the neighbours of an existing comment: with `olderThan` it pages down and appends,
     * with `newerThan` it fetches newer posts and prepends. Each direction has its own in-flight
     * flag. If both ids are null or blank, no flag is checked or set, the request still goes out,
     * and its results are prepended.
     */
    private void loadAdjacentComments(final String olderThan, final String newerThan) {
        if (olderThan != null && !olderThan.trim().isEmpty()) {
            if (isPagingDown) {
                return;
            }
            isPagingDown = true;
            // The small bottom spinner shows only for downward paging; newer-comment loads reuse
            // the pull-to-refresh spinner.
            pagingProgress.setVisibility(View.VISIBLE);
        } else if (newerThan != null && !newerThan.trim().isEmpty()) {
            if (isRefreshing) {
                return;
            }
            isRefreshing = true;
        }
        // `pageIndex`, `sortType` and `loadingMore` are read when the request is sent, so a filter
        // change made while it is pending does not affect it.
        new CloverAPI(context).getMixerComments(mixerId, olderThan, newerThan, pageIndex, sortType, null, null, loadingMore, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                // A response that arrives after the fragment is detached is dropped, and the flags
                // stay as they were.
                if (!isAdded()) { return; }
                // Both in-flight flags are cleared before the body is parsed, so a bad or empty
                // response cannot block later paging.
                isPagingDown = false;
                pagingProgress.setVisibility(View.GONE);
                if (isRefreshing) {
                    isRefreshing = false;
                    pullRefreshLayout.setRefreshing(false);
                }
                ApiResponse.handle(context, response, new ApiResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        JSONObject json = (JSONObject) data;
                        // A missing or null is_last_page keeps the previous value; otherwise the
                        // value is converted by Utilities.toInt and only 1 counts as last.
                        if (!json.isNull("is_last_page")) {
                            isLastPage = (Utilities.toInt(json.opt("is_last_page")) == 1);
                        }
                        JSONArray commentsJSONArray = json.optJSONArray("comments");
                        // Without a comments array nothing changes, and the list is not notified.
                        if (commentsJSONArray == null) {
                            return;
                        }
                        List<MixerPost> loaded = new ArrayList<>();
                        int length = commentsJSONArray.length();
                        for (int i = 0; i < length; i++) {
                            MixerPost comment = new MixerPost(commentsJSONArray.optJSONObject(i));
                            // Entries that fail MixerPost's validity check are skipped, so the
                            // number added can be smaller than the array length.
                            if (comment.isDataValid()) {
                                loaded.add(comment);
                            }
                        }
                        // Older comments go to the end; newer ones are inserted at index 0 in the
                        // server's order, e.g. a loaded [c, d] in front of [a, b] gives [c, d, a,
                        // b].
                        if (olderThan != null && !olderThan.trim().isEmpty()) {
                            comments.addAll(loaded);
                        } else {
                            comments.addAll(0, loaded);
                        }
                        commentAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Object data, int status, String message) {
                        showApiError(status, message);
                    }
                });
            }
        });
    }

    /**
     * Needs a loaded `mixer` for the host extra; the attendee row can be tapped before loadMixer
     * has finished.
     */
    private void openAttendeesList() {
        Intent intent = new Intent(context, MixerAttendeesListActivity.class);
        intent.putExtra("mixer_id", mixerId);
        intent.putExtra("host", mixer.getHost());
        startActivity(intent);
    }

    private void showMixerDialog(String message) {
        // The confirm button leaves this screen through returnToMixers.
        GlobalDialogs.getInstance().showConfirmDialog(context, message, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnToMixers();
            }
        }, null, null);
    }

    /**
     * Shows an API error as an alert, but only while attached. Statuses 1000 and 1001 never alert;
     * for any other status GlobalDialogs.handleErrorCode gets the first chance, and the generic
     * alert shows only if it returns false.
     */
    private void showApiError(int status, String message) {
        if (isAdded()) {
            GlobalDialogs gd = GlobalDialogs.getInstance();
            Context gContext = context;
            if (status != 1000 && status != 1001 && !gd.handleErrorCode(gContext, status)) {
                gd.showAlert(gContext, null, message, "OK", R.color.text_blue, null, null, 0, null, null, true);
            }
        }
    }

    private void showPlaceDateDialog() {
        // Shows the combined place and date text built by updateHeader.
        GlobalDialogs.getInstance().showAlert(context, null, detailText, "OK", R.color.text_blue, null, null, 0, null, null, false);
    }

    /**
     * One callback shape for the photo, video and audio uploads. On success the returned URL goes
     * into a MixerInputRequest, and the confirm screen is opened with request code 2001, whose OK
     * result reloads the comments.
     */
    private MediaUploadApiCallback createUploadCallback() {
        return new MediaUploadApiCallback() {
            @Override
            public void onResponse(String url) {
                // After detach the URL is discarded, and the progress overlay is left as it was.
                if (!isAdded()) { return; }
                MixerInputRequest request = new MixerInputRequest();
                request.setMediaUrl(url);
                progressView.setVisibility(View.GONE);
                Intent intent = new Intent(context, MixerInputConfirmActivity.class);
                intent.putExtra("mixer_id", mixerId);
                intent.putExtra("com.clover.Input_request", request);
                intent.putExtra("catch_photo", false);
                startActivityForResult(intent, 2001);
            }
            @Override
            public void onError(String statusOrMessage) {
                if (isAdded()) {
                    GlobalDialogs gd = GlobalDialogs.getInstance();
                    Context gContext = context;
                    String message = "Please check your connection and try again";
                    String buttonText = "OK";
                    int buttonColor = R.color.text_blue;
                    gd.showAlert(gContext, null, message, buttonText, buttonColor, null, null, 0, null, null, false);
                }
                // The overlay is hidden even when detached, so it comes down on every failed
                // upload.
                progressView.setVisibility(View.GONE);
            }
        };
    }

    private View.OnClickListener createOpenSettingsListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens this app's system details page, where permissions denied with "don't ask
                // again" can be granted; NEW_TASK starts it in its own task.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);//settings page
            }
        };
    }

    /**
     * Animates only when the state changes. For example, with the button GONE and `isVisible`
     * true, alpha goes to 1 over 200 ms and the view is made visible at the start; with the button
     * VISIBLE and `isVisible` true, nothing happens. Hiding fades to 0 and sets GONE at the end.
     */
    public final void setScrollUpVisible(final boolean isVisible) {
        boolean isOpened = (scrollUpButton.getVisibility() == View.VISIBLE);
        final ViewPropertyAnimator vpa = scrollUpButton.animate();
        if (isOpened == false && isVisible) {
            vpa.alpha(1.0f).setDuration(200).withStartAction(showScrollUpAction).start();
        } else if (isOpened && isVisible == false) {
            vpa.alpha(0.0f).setDuration(200).withEndAction(hideScrollUpAction).start();
        }
    }

    /**
     * Fetches the mixer by `mixerId`. While the request runs, a full-screen progress view covers
     * the screen and the retry view, add-comment button and scroll-up controls are hidden. On
     * success the new mixer is drawn and a full comment load follows, and that load's response
     * hides the progress view.
     */
    public final void loadMixer() {
        if (isMixerLoading) {
            return;
        }
        isMixerLoading = true;
        progressView.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.GONE);
        addCommentButton.setVisibility(View.GONE);
        scrollUpProgress.setVisibility(View.GONE);
        setScrollUpVisible(false);

        new CloverAPI(context).getMixer(mixerId, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                if (!isAdded()) { return; }
                // Cleared before the body is handled, so a retry tapped after an error can start a
                // new request.
                isMixerLoading = false;
                ApiResponse.handle(context, response, new ApiResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        JSONObject json = (JSONObject) data;
                        // The new mixer replaces the old one before updateHeader runs, because
                        // updateHeader and the adapter read the field.
                        MixerItem reloadedMixer = new MixerItem(json.optJSONObject("mixer"));
                        mixer = reloadedMixer;
                        placeText = "";
                        dateText = "";
                        detailText = "";
                        updateHeader();
                        loadComments();
                    }
                    @Override
                    public void onError(Object data, int status, String message) {
                        // Status 9004 shows the not-available panel, whose button leaves the
                        // screen; any other failure shows the retry view and an alert.
                        if (status == 9004) {
                            notAvailableContainer.setVisibility(View.VISIBLE);
                        } else {
                            retryView.setVisibility(View.VISIBLE);
                            showApiError(status, message);
                        }
                    }
                });
            }
        });
    }

    /**
     * Draws the header from `mixer`, which must be non-null. It sets the title and button, builds
     * the place, date and combined detail text, loads the banner, and decides whether the app bar
     * is expanded and takes part in nested scrolling.
     */
    private void updateHeader() {
        titleText.setText(mixer.getTitle());
        updateJoinButton();

        String place = mixer.getPlace();
        String city = mixer.getCity();
        String address = "";
        // An address is built only when a city exists; the variable named `country` holds the
        // state code.
        if (city != null && !city.trim().isEmpty()) {
            String country = mixer.getState_code();
            String cCode = mixer.getCountry();
            // With no country code, the city is joined with the state code. With the four listed
            // North American codes, the state is used and the address is dropped if the state is
            // blank, e.g. "Austin" + "TX" gives "Austin, TX". Any other code is used as it is,
            // e.g. "Lyon" + "FR" gives "Lyon, FR".
            if (cCode == null || cCode.trim().isEmpty()) {
                address = city + ", " + country;
            } else if (cCode.equalsIgnoreCase("USA") || cCode.equalsIgnoreCase("US") || cCode.equalsIgnoreCase("CAN") || cCode.equalsIgnoreCase("CA")) {
                if (country != null && !country.trim().isEmpty()) {
                    address = city + ", " + country;
                } else {
                    address = "";
                }
            } else {
                address = city + ", " + cCode;
            }
        }
        // Place and address are joined with a comma, e.g. "Cafe" and "Austin, TX" give "Cafe,
        // Austin, TX"; if either is blank, the other is used alone.
        boolean hasPlace = (place != null && !place.trim().isEmpty()), hasAddress = (address != null && !address.trim().isEmpty());
        if (hasPlace && hasAddress) {
            placeText = place + ", " + address;
        } else if (hasPlace) {
            placeText = place;
        } else if (hasAddress) {
            placeText = address;
        }
        // Only a positive parsed time is formatted; zero or less leaves `dateText` as it was.
        long dateTime = Utilities.toLong(mixer.getTime());
        if (dateTime > 0) {
            dateText = Utilities.formatDate(dateTime);
        }

        // Place and date go on separate lines in the dialog, e.g. "Cafe, Austin, TX\n" followed by
        // the formatted date.
        boolean hasPlaceText = (placeText != null && !placeText.trim().isEmpty()), hasDateText = (dateText != null && !dateText.trim().isEmpty());
        if (hasPlaceText && hasDateText) {
            detailText = placeText + "\n" + dateText;
        } else if (hasPlaceText) {
            detailText = placeText;
        } else if (hasDateText) {
            detailText = dateText;
        }
        // The place/date row is hidden when there is nothing to show, so its dialog cannot open
        // empty.
        placeDateContainer.setVisibility((detailText != null && !detailText.trim().isEmpty()) ? View.VISIBLE : View.GONE);

        String bannerUrl = mixer.getBanner_url();
        // The loader is called even with a blank URL; only the branch below depends on whether a
        // URL is present.
        PhotoManager.getInstance().loadImage(context, bannerImage, bannerUrl);
        if (bannerUrl != null && !bannerUrl.trim().isEmpty()) {
            bannerGradient.setVisibility(View.VISIBLE);
            // With a banner, the bar is expanded without animation and list scrolling may collapse
            // it. Without one, the bar is collapsed and nested scrolling is turned off so
            // scrolling the list cannot pull the empty header open.
            appBarLayout.setExpanded(true, false);
            ViewCompat.setNestedScrollingEnabled(commentsRecyclerView, true);
            hasBanner = true;
        } else {
            bannerGradient.setVisibility(View.GONE);
            appBarLayout.setExpanded(false, false);
            ViewCompat.setNestedScrollingEnabled(commentsRecyclerView, false);
            hasBanner = false;
        }
        // The adapter may have been built with a null or older mixer, so it gets the current one
        // here.
        commentAdapter.mixer = mixer;
    }

    final void updateBannerExpanded() {
        // Expands only when the mixer has a non-blank banner URL and collapses otherwise; this
        // one-argument form animates, unlike the immediate calls in updateHeader.
        appBarLayout.setExpanded(mixer != null && mixer.getBanner_url() != null && !mixer.getBanner_url().trim().isEmpty());
    }

    /**
     * Full reload of the first page for the current sort and page index; on success the list is
     * replaced, not merged. Calls made while a load is pending are ignored.
     */
    final void loadComments() {
        if (isLoadingComments) {
            return;
        }
        isLoadingComments = true;
        // A pull-to-refresh already shows its own spinner, so the centre comment progress is used
        // only for other loads.
        if (!isRefreshing) {
            commentProgressView.setVisibility(View.VISIBLE);
        }
        if (skipScrollAfterLoad) {
            addCommentButton.setVisibility(View.VISIBLE);
        } else {
            addCommentButton.setVisibility(View.GONE);
        }
        scrollUpProgress.setVisibility(View.GONE);
        setScrollUpVisible(false);

        // No olderThan/newerThan ids are passed, which is what separates this full load from the
        // paging request.
        new CloverAPI(context).getMixerComments(mixerId, null, null, pageIndex, sortType, null, null, loadingMore, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                if (!isAdded()) { return; }
                // Both flags are cleared before parsing so a failed parse cannot lock out later
                // loads or refreshes.
                loadingMore = false;
                isLoadingComments = false;
                if (isRefreshing) {
                    isRefreshing = false;
                    pullRefreshLayout.setRefreshing(false);
                } else {
                    // This branch also hides the full-screen progress view that loadMixer showed,
                    // so a mixer load ends when its first comment load answers.
                    commentProgressView.setVisibility(View.GONE);
                    progressView.setVisibility(View.GONE);
                }
                ApiResponse.handle(context, response, new ApiResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        JSONObject json = (JSONObject) data;
                        // The list is cleared only on success; on error the old comments stay on
                        // screen behind the retry view.
                        comments.clear();
                        if (!json.isNull("is_first_page")) {
                            isFirstPage = (Utilities.toInt(json.opt("is_first_page")) == 1);
                        }
                        if (!json.isNull("is_last_page")) {
                            isLastPage = (Utilities.toInt(json.opt("is_last_page")) == 1);
                        }
                        // The server timestamp is stored in the adapter, which reads it when it
                        // binds rows.
                        if (!json.isNull("ts")) {
                            long ts = Utilities.toLong(json.opt("ts"));
                            commentAdapter.timestamp = ts;
                        }
                        JSONArray commentsJSONArray = json.optJSONArray("comments");
                        if (commentsJSONArray != null) {
                            int length = commentsJSONArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject commentJSON = commentsJSONArray.optJSONObject(i);
                                MixerPost comment = new MixerPost(commentJSON);
                                if (comment.isDataValid()) {
                                    comments.add(comment);
                                }
                            }
                        }
                        commentAdapter.notifyDataSetChanged();
                        // The add-comment button comes back only after a successful load.
                        addCommentButton.setVisibility(View.VISIBLE);

                        // The skip flag applies to one load only; otherwise the header expands to
                        // match the banner and the list jumps to its first row.
                        if (skipScrollAfterLoad) {
                            skipScrollAfterLoad = false;
                        } else {
                            updateBannerExpanded();
                            commentsRecyclerView.scrollToPosition(0);
                        }
                    }
                    @Override
                    public void onError(Object data, int status, String message) {
                        // The skip flag is cleared on failure too, so the next load scrolls to the
                        // top as usual.
                        skipScrollAfterLoad = false;
                        retryView.setVisibility(View.VISIBLE);
                        showApiError(status, message);
                    }
                });
            }
        });
    }

    /**
     * Switches between the callbacks captured and built in onStart: true restores the activity's
     * own callback, false installs the one that swallows all touches.
     */
    public final void setWindowCallback(boolean originalOrBlocking){//true for original, false for touchBlocking
        if (context != null && ((HomeActivity) context).getWindow() != null) {
            ((HomeActivity) context).getWindow().setCallback(originalOrBlocking ? originalCallback : touchBlockingCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // One analytics event per resume, sent only once the mixer id is known.
        if (mixerId != null) {
            AnalyticTracker.Google.getInstance().trackEvent("mixers", "id: "+mixerId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Sets the adapter's playing position to -1 and refreshes the row that was playing so
            // it redraws as stopped, then stops the audio; any exception is printed so the pause
            // still completes.
            int playingPosition = commentAdapter.playingPosition;
            commentAdapter.playingPosition = -1;
            commentAdapter.notifyItemChanged(playingPosition);
            commentAdapter.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void updateJoinButton() {
        // An attending value of 1 shows invite; any other value shows join. This also restores the
        // label that a join tap blanked.
        if (mixer.getAttending() == 1) {
            buttonIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mixer_button_invite));
            buttonText.setText("INVITE");
        } else {
            buttonIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mixer_button_join));
            buttonText.setText("JOIN");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 303 comes from the mixer menu, 2001 from the confirm screen and the
        // in-app capture screens, 1002 from the camera photo, 1001 from the camera video, and 1003
        // from the sound recorder.
        if (requestCode == 303) {
            if (resultCode == Activity.RESULT_OK) {
                // The menu changed the mixer, so both this screen and the list fragment under the
                // "Mixers" tag, when present, are reloaded.
                loadMixer();

                MixerFragment mixerFragment = (MixerFragment) ((HomeActivity) context).getSupportFragmentManager().findFragmentByTag("Mixers");
                if (mixerFragment != null) {
                    mixerFragment.reload();
                }
            }

        } else if (requestCode == 2001) {//From MixerCommentCatchPhotoActivity or catchvideo
            // OK means a post was made, so the comments are reloaded; result 3009 shows the
            // connection message.
            if (resultCode == Activity.RESULT_OK) {
                loadComments();
            } else if (resultCode == 3009) {
                GlobalDialogs gd = GlobalDialogs.getInstance();
                String title = null;
                String message = "Please check your connection and try again";
                String buttonText = "OK";
                int buttonColor = R.color.text_blue;
                gd.showAlert(context, title, message, buttonText, buttonColor, null, null, 0, null, null, false);
            }

        } else if (requestCode == 1002) {
            // The camera wrote into the same cache file that the 1111 permission branch handed it
            // through FileProvider; here it is read back by a plain file URI.
            if (resultCode == Activity.RESULT_OK) {
                Uri photoFileUri = Uri.fromFile(new File(context.getCacheDir(), "temp_photo_mixer.jpg"));
                Bitmap uploadImage;
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), photoFileUri);
                    int width = bitmap.getWidth(), height = bitmap.getHeight();
                    // Width is capped at 1500 and the height keeps the aspect ratio, e.g.
                    // 3000×4000 gives ratio 1.333 and becomes 1500×2000, while 1200×900 stays
                    // 1200×900.
                    double ratio = height * 1.0 / width;
                    int maxReso = 1500;
                    int newWidth = (width > maxReso ? maxReso : width);
                    bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, (int) (ratio * newWidth), true);

                    File photoFile = UtilMethods.getFile(context, photoFileUri);
                    ExifInterface ei = new ExifInterface(photoFile.getAbsolutePath());
                    // The EXIF orientation turns the image upright by 90, 180 or 270 degrees; any
                    // other value goes through a 0-degree rotation.
                    switch (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                        case ExifInterface.ORIENTATION_ROTATE_90: uploadImage = UtilMethods.rotateBitmap(bitmap, 90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180: uploadImage = UtilMethods.rotateBitmap(bitmap, 180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270: uploadImage = UtilMethods.rotateBitmap(bitmap, 270);
                            break;
                        default: uploadImage = UtilMethods.rotateBitmap(bitmap, 0);
                            break;
                    }
                    // Saved under the name that the upload below reads from the app cache
                    // directory.
                    UtilMethods.saveBitmap(uploadImage, "mixer_media_file");

                } catch(IOException e){
                    // If reading, scaling or saving fails, the method stops without uploading and
                    // without any message.
                    e.printStackTrace();
                    return;
                }

                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // The upload starts only with an active network; the progress view is shown over a
                // translucent background until the upload callback hides it.
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    progressView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent_black_percent_30));
                    progressView.setVisibility(View.VISIBLE);
                    FileUploader.uploadMedia(new File(CloverApp.getInstance().appContext.getCacheDir(), "mixer_media_file"), createUploadCallback(), new FileUploader.MediaUrlUploadRequestItem("Content-Type: image/jpeg", "media", SessionHelper.getToken(), mixerId, "mixer", "photo"));
                } else {
                    progressView.setVisibility(View.GONE);
                    GlobalDialogs gd = GlobalDialogs.getInstance();
                    Context gContext = context;
                    String message = "Please check your connection and try again";
                    String buttonText = "OK";
                    int buttonColor = R.color.text_blue;
                    gd.showAlert(gContext, null, message, buttonText, buttonColor, null, null, 0, null, null, false);
                }
            }

        } else if (requestCode == 1001) {
            // With no returned data nothing happens; the thumbnail check below rejects files that
            // cannot give a frame.
            if (data != null) {
                Uri videoUri = data.getData();
                final File videoFile = UtilMethods.getFile(context, videoUri);
                Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(videoFile.getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND);
                if (bmThumbnail == null) {
                    GlobalDialogs.getInstance().showAlert(context, null, "This video cannot be used", "OK", R.color.text_blue, null, null, 0, null, null, false);
                    return;
                }

                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    // The thumbnail is compressed to JPEG at quality 100 and uploaded with the
                    // video.
                    ByteArrayOutputStream bos = new ByteArrayOutputStream(bmThumbnail.getByteCount());
                    bmThumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    final byte[] thumbnailByte = bos.toByteArray();
                    progressView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent_black_percent_30));
                    progressView.setVisibility(View.VISIBLE);
                    FileUploader.uploadVideo(videoFile, createUploadCallback(), new FileUploader.MediaUrlUploadRequestItem("Content-Type: video/mp4", "media", SessionHelper.getToken(), mixerId, "mixer", "video"), thumbnailByte);
                } else {
                    // Offline branch for video: it hides the comment progress view and shows the
                    // connection message.
                    commentProgressView.setVisibility(View.GONE);
                    GlobalDialogs gd = GlobalDialogs.getInstance();
                    Context gContext = context;
                    String message = "Please check your connection and try again";
                    String buttonText = "OK";
                    int buttonColor = R.color.text_blue;
                    gd.showAlert(gContext, null, message, buttonText, buttonColor, null, null, 0, null, null, false);
                }
            }

        } else if (requestCode == 1003) {
            // The network is checked before the file, so offline users see the connection message
            // at once.
            if (data != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    Uri audioUri = data.getData();
                    final File audioFile = UtilMethods.getFile(context, audioUri);
                    if (audioFile.exists()) {
                        // The duration check and the upload both run in the prepared listener,
                        // which also releases the player.
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        try {
                            mediaPlayer.setDataSource(audioFile.getAbsolutePath());
                            mediaPlayer.prepare();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    int duration = mp.getDuration();
                                    // Limit in milliseconds: 16000 passes and 16500 is rejected
                                    // with the 15-second message.
                                    if (duration > 16499) {
                                        GlobalDialogs gd = GlobalDialogs.getInstance();
                                        Context gContext = context;
                                        String message = "Audio cannot exceed 15 seconds";
                                        String buttonText = "OK";
                                        int buttonColor = R.color.text_blue;
                                        gd.showAlert(gContext, null, message, buttonText, buttonColor, null, null, 0, null, null, false);
                                    } else {
                                        progressView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent_black_percent_30));
                                        progressView.setVisibility(View.VISIBLE);
                                        FileUploader.uploadMedia(audioFile, createUploadCallback(), new FileUploader.MediaUrlUploadRequestItem("Content-Type: audio/aac", "media", SessionHelper.getToken(), mixerId, "mixer", "audio"));
                                    }
                                    mp.release();
                                }
                            });
                        } catch (IOException e) {
                            // A file that cannot be prepared is only logged, and nothing is
                            // uploaded.
                            e.printStackTrace();
                        }
                    }

                } else {
                    GlobalDialogs gd = GlobalDialogs.getInstance();
                    Context gContext = context;
                    String message = "Please check your connection and try again";
                    String buttonText = "OK";
                    int buttonColor = R.color.text_blue;
                    gd.showAlert(gContext, null, message, buttonText, buttonColor, null, null, 0, null, null, false);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each case requires both grantResults[0] and grantResults[1] to be granted before it
        // opens its capture screen. Otherwise, on Android M and later, a settings dialog is
        // offered when no rationale should be shown for the permissions named in that case.
        switch (requestCode) {
            case 1111:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera needs an existing file to write into; it is created in the cache
                    // dir and shared through the FileProvider authority.
                    File tempFile = new File(context.getCacheDir(), "temp_photo_mixer.jpg");
                    if (!tempFile.exists()) {
                        try {
                            tempFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    Uri photoFileUri = FileProvider.getUriForFile(context, "co.calvotro.fileprovider", tempFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoFileUri);
                    // The camera is launched only if some activity can handle the intent.
                    if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
                        startActivityForResult(takePictureIntent, 1002);
                    }
                } else {
                    for (int i = 0; i < permissions.length; i++) {
                        boolean showRationale = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !showRationale) {
                            GlobalDialogs.getInstance().showPermissionDialog(context, "We recommend enabling Camera and Storage Permissions so you can post photos on Meadowly", createOpenSettingsListener());
                        }
                    }
                }
                break;

            case 1112:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(context, MixerCommentCatchPhotoActivity.class);
                    intent.putExtra("mixer_id", mixerId);
                    // The in-app photo screen reports back with 2001, like the confirm screen.
                    intent.putExtra("photo_from", 2);
                    startActivityForResult(intent, 2001);
                } else {
                    for (int i = 0; i < permissions.length; i++) {
                        boolean showRationale = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !showRationale) {
                            GlobalDialogs.getInstance().showPermissionDialog(context, "We recommend enabling Camera and Storage Permissions so you can post photos on Meadowly", createOpenSettingsListener());
                        }
                    }
                }
                break;

            case 1113:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Intent audioIntent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
                    if (audioIntent.resolveActivity(context.getPackageManager()) != null) {
                        // Hides the recorder's action icons and passes a size cap of 245760 bytes
                        // through the MAX_BYTES extra.
                        audioIntent.putExtra(MediaStore.EXTRA_SHOW_ACTION_ICONS, false);
                        audioIntent.putExtra("android.provider.MediaStore.extra.MAX_BYTES", 245760L);
                        startActivityForResult(audioIntent, 1003);
                    }
                } else {
                    for (int i = 0; i < permissions.length; i++) {
                        boolean showRationale = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !showRationale) {
                            GlobalDialogs.getInstance().showPermissionDialog(context, "We recommend enabling Camera and Storage Permissions so you can post photos on Meadowly", createOpenSettingsListener());
                        }
                    }
                }
                break;

            case 1114:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // Recording is limited to 15 seconds, and quality 0 selects MediaStore's low
                    // video quality.
                    takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
                    takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                    startActivityForResult(takeVideoIntent, 1001);
                } else {
                    for (int i = 0; i < permissions.length; i++) {
                        boolean showRationale = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !showRationale) {
                            GlobalDialogs.getInstance().showPermissionDialog(context, "We recommend enabling Camera and Storage Permissions so you can post photos on Meadowly", createOpenSettingsListener());
                        }
                    }
                }
                break;

            case 1115:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // The in-app video screen also reports back with 2001, which reloads the
                    // comments on OK.
                    Intent intent = new Intent(context, MixerCommentCatchVideoActivity.class);
                    intent.putExtra("mixer_id", mixerId);
                    startActivityForResult(intent, 2001);
                } else {
                    for (int i = 0; i < permissions.length; i++) {
                        boolean showRationale = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !showRationale) {
                            GlobalDialogs.getInstance().showPermissionDialog(context, "We recommend enabling Camera and Storage Permissions so you can post photos on Meadowly", createOpenSettingsListener());
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // deleteOnExit only registers the cached upload file for deletion when the VM exits; it
        // does not remove the file now.
        new File(CloverApp.getInstance().appContext.getCacheDir(), "mixer_media_file").deleteOnExit();
    }

    /**
     * Leaves this screen: it restores the window callback, stops comment playback and then swaps
     * this fragment for a new MixerFragment.
     */
    public final void returnToMixers() {
        // Restored first so touches work again if the blocking callback was installed.
        setWindowCallback(true);
        try {
            commentAdapter.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs the transaction even if stopping playback failed; the add and
            // the remove share one transaction, so the swap happens as a single step.
            FragmentTransactionHelper helper = new FragmentTransactionHelper(((HomeActivity) context).getSupportFragmentManager());
            helper.transaction = helper.fragmentManager.beginTransaction();
            helper = helper.setAnimations().addFragment(new MixerFragment(), false);
            helper.transaction.remove(this);
            try {
                // A commit that throws is printed, and this fragment then stays in place.
                helper.transaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For an attending user it opens the invite screen. Otherwise it sends one join request at a
     * time, with the label blanked and a spinner showing. Success reloads the mixer, whose header
     * update redraws the button; failure redraws it from the unchanged mixer and shows the error.
     */
    private void onMixerButtonClicked() {
        if (mixer.getAttending() == 1) {
            Intent intent = new Intent(context, MixerInviteActivity.class);
            intent.putExtra("mixer_id", mixerId);
            intent.putExtra("host", mixer.getHost());
            intent.putExtra("mixer_title", mixerTitle);
            // The banner_url extra carries the value of getBanner_id().
            intent.putExtra("banner_url", mixer.getBanner_id());
            startActivity(intent);
        } else if (!isJoining) {
            isJoining = true;
            buttonText.setText("");
            buttonProgress.setVisibility(View.VISIBLE);
            new CloverAPI(context).joinMixer(mixerId, mixer.getPointer(), new ApiAskCallback() {
                @Override
                public void onResponse(String response) {
                    if (!isAdded()) { return; }
                    // The flag and spinner are cleared before the body is handled, so another join
                    // is allowed after a failure.
                    isJoining = false;
                    buttonProgress.setVisibility(View.GONE);
                    ApiResponse.handle(context, response, new ApiResponseCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            loadMixer();
                        }
                        @Override
                        public void onError(Object data, int status, String message) {
                            updateJoinButton();
                            showApiError(status, message);
                        }
                    });
                }
            });
        }
    }

    /**
     * Highlights the adapter's selected post if it is at row 1 or row 0, checked in that order.
     * When `selectedPostLevel` is 1, the target id is the parent post's id; otherwise it is the
     * selected post's own id. findViewHolderForAdapterPosition returns null for a row that is not
     * laid out, and that null is passed on to highlightPost.
     */
    private void scrollToSelectedPost() {
        int size = comments.size();
        if (size > 1 && comments.get(1).getId()
                .equals(commentAdapter.selectedPostLevel == 1 ? commentAdapter.selectedPost.getParentPost().getId() : commentAdapter.selectedPost.getId())) {
            commentAdapter.selectedPosition = 1;
            commentAdapter.highlightPost(commentsRecyclerView.findViewHolderForAdapterPosition(commentAdapter.selectedPosition));
        } else if (size > 0 && comments.get(0).getId()
                .equals(commentAdapter.selectedPostLevel == 1 ? commentAdapter.selectedPost.getParentPost().getId() : commentAdapter.selectedPost.getId())) {
            commentAdapter.selectedPosition = 0;
            commentAdapter.highlightPost(commentsRecyclerView.findViewHolderForAdapterPosition(commentAdapter.selectedPosition));
        }
    }
}
