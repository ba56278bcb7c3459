/*
 * Shows one mixer's detail screen: a banner header with title, join or invite button, place and
 * date, and a paged list of posts with filters and media posting. onCreate works out the mixer id
 * from a push bundle, a deep-link bundle, a parcelled MixerItem or plain extras, then wires the
 * views. It binds a passed item and loads posts at once, or calls loadMixer to fetch the mixer
 * first. Posts come from getMixerComments through four loaders that share the comments list, the
 * adapter and boolean in-flight flags. Child screens, camera, recorder and picker report back
 * through onActivityResult by request code, and each finished upload ends with loadComments.
 */
package co.calvotro.clover.Mixers.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.exifinterface.media.ExifInterface;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.customviews.BaseCoordinatorLayout;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;
import co.calvotro.clover.CustomViews.MixerLinearLayoutManager;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.MediaUploadApiCallback;
import co.calvotro.clover.Mixers.MixerCommentAdapter;
import co.calvotro.clover.ModelClasses.Giphy;
import co.calvotro.clover.ModelClasses.MixerItem;
import co.calvotro.clover.ModelClasses.MixerPost;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.FileUploader;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.PhotoManager;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MixerDetailActivity extends BaseSessionActivity {
    /**
     * Values of filterType sent with every posts request. 0 means no filter, and 1 means posts by
     * the one user whose id is in filterValue (set only by setPostedByFilter). setFilter maps any
     * value other than these three constants to 0.
     */
    private static final int FILTER_MEN = 2;
    private static final int FILTER_WOMEN = 3;
    private static final int FILTER_MEDIA = 4;

    /**
     * Id sent with every request. onCreate sets it from whichever source is present, and loadMixer
     * overwrites it with the loaded mixer's id.
     */
    String mixerId;
    /**
     * Null until it is passed in or loaded. Most click handlers test it first, so taps made before
     * loading finishes do nothing.
     */
    MixerItem mixer;
    /**
     * The same list object is handed to commentAdapter, so every loader edits it in place and then
     * notifies the adapter instead of replacing it.
     */
    List<MixerPost> comments;
    MixerCommentAdapter commentAdapter;
    MixerLinearLayoutManager layoutManager;
    /**
     * Set by loadMixer when the screen opens at a pending post. The next loadCommentsAround
     * success clears it and keeps the scroll position instead of jumping to the top.
     */
    String pendingPostId;

    private String location;
    private String dateText;
    /**
     * Starts empty, not null. bindMixerDetails hides the place/date row when this is blank, and
     * the row's click handler opens the dialog whenever it is non-null.
     */
    String placeDateText = "";
    int filterType = 0;
    /**
     * User id for filter type 1. Only clearFilter resets it to null, so setFilter leaves any
     * earlier value in place.
     */
    String filterValue;
    /**
     * Copied from each response that carries is_first_page or is_last_page. The scroll listener
     * stops asking for more pages once isLastPage is true.
     */
    boolean isFirstPage = false;
    boolean isLastPage = false;
    int retryCount = 0;
    private boolean loadingMixer = false;
    /**
     * Guards both loadComments and loadCommentsAround, so only one of those two requests runs at a
     * time. Each response clears it before parsing, so the retry layer can start a new load.
     */
    boolean loadingComments = false;
    boolean commentsLoaded = false;
    /**
     * When true, loadComments keeps the add-post bar visible during the load and skips the jump to
     * the top afterwards. The next success or error of loadComments clears it.
     */
    boolean addPostPending = false;
    /**
     * True while a next-page request from loadAdjacentPage is in flight. Its value when the
     * response arrives decides whether the page is appended or prepended.
     */
    boolean loadingMore = false;
    /**
     * Set by pull-to-refresh and by previous-page requests. While it is true, the loaders stop the
     * pull spinner in their response instead of hiding the progress overlays.
     */
    boolean refreshing = false;
    /**
     * Guard for loadCommentsPage; cleared on its error and at the end of its success.
     */
    boolean loadingScrollUp = false;
    boolean hasPendingState = false;
    /**
     * Guard for joinMixer. It is cleared when a response arrives, unless the screen is finishing
     * by then.
     */
    private boolean joining = false;
    boolean errorShown = false;
    /**
     * True only while the app bar sits fully open, at offset 0. The offset listener,
     * bindMixerDetails, the scroll-up button and loadCommentsPage all write it. loadCommentsPage
     * reads it to decide whether to clear the list and scroll to the top.
     */
    boolean bannerExpanded = true;

    /**
     * Public so other code can reach it; handleBack uses it to turn touch handling back on.
     */
    public BaseCoordinatorLayout rootContainer;

    private TextView title;
    private ImageButton closeButton;
    AppBarLayout appBarLayout;
    private ImageView bannerImage;
    private View bannerGradient;
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;
    RelativeLayout mixerButtonContainer;
    private ImageView mixerButtonIcon;
    TextView mixerButtonText;
    ProgressBar mixerButtonProgress;
    RelativeLayout attendeeContainer;
    RelativeLayout placeDateContainer;
    private ImageButton menuButton;
    private ImageButton filterButton;
    private TextView filterLabel;
    private RelativeLayout filterTagContainer;
    private TextView filterTagText;
    private ImageButton filterTagDeleteButton;
    CloverPullRefreshLayout pullRefreshLayout;
    RecyclerView recyclerView;
    RelativeLayout addPostContainer;
    LinearLayout scrollUpButton;
    RelativeLayout scrollUpProgressLayout;
    RelativeLayout commentProgressLayout;
    RelativeLayout progressLayout;
    RelativeLayout tapRetryLayout;
    ProgressBar pagingProgressBar;
    private RelativeLayout notAvailableContainer;
    private ImageButton notAvailableButton;

    String mixerTitle;
    /**
     * Sent only by loadCommentsAround. It is filled only when neither a bundle nor a parcelled
     * mixer was passed.
     */
    private String streamId;
    /**
     * True unless is_read was passed as true, so a missing extra counts as unread. loadComments
     * sends it and sets it false on the first response; the other loaders send it unchanged.
     */
    boolean unread;

    /**
     * The order matters. The identity fields are read before the adapter is built, the adapter
     * exists before it is attached, and every listener is in place before the first load begins.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When recoverAppNow returns true, this returns before setContentView, so no view field is
        // assigned and nothing loads.
        if (recoverAppNow()) return;
        setContentView(R.layout.activity_mixer_details);

        // Sources are tried in order: push bundle, deep-link bundle, parcelled MixerItem, then
        // plain extras. Only the parcelled path fills mixer, so only that path skips the first
        // network fetch.
        Bundle pushBundle = getIntent().getBundleExtra("PUSH_BUNDLE_DATA");
        if(pushBundle != null) {
            mixerId = pushBundle.getString("mixer_id");
        }else {
            Bundle deepLinkBundle = getIntent().getBundleExtra("deep_link_bundle");
            if (deepLinkBundle != null) {
                mixerId = deepLinkBundle.getString("mixer_id");
                // The should_join and mention_user_ids keys are acted on in loadMixer once
                // attendance is known, because this path leaves mixer null.
                if (deepLinkBundle.containsKey("should_join")) {

                } else if (deepLinkBundle.containsKey("mention_user_ids")) {

                }
            } else {
                mixer = getIntent().getParcelableExtra("mixer_item");
                if (mixer != null) {
                    mixerId = mixer.getId();
                    mixerTitle = mixer.getTitle();
                } else {
                    mixerId = getIntent().getStringExtra("mixer_id");
                    mixerTitle = getIntent().getStringExtra("mixer_title");
                    streamId = getIntent().getStringExtra("stream_id");
                    unread = !getIntent().getBooleanExtra("is_read", false);
                }
            }
        }

        comments = new ArrayList<>();
        // The adapter gets mixer, which is null on every path except the parcelled one.
        // bindMixerDetails later sets commentAdapter.mixerItem to the loaded item.
        commentAdapter = new MixerCommentAdapter(this, mixer, comments);

        rootContainer = findViewById(R.id.root_container);
        title = findViewById(R.id.tv_title);
        closeButton = findViewById(R.id.ib_close);
        appBarLayout = findViewById(R.id.appbar_layout);
        bannerImage = findViewById(R.id.iv_mixer_banner);
        bannerGradient = findViewById(R.id.iv_mixer_banner_gradient);
        mixerButtonContainer = findViewById(R.id.container_mixer_button);
        mixerButtonIcon = findViewById(R.id.iv_mixer_button);
        mixerButtonText = findViewById(R.id.tv_mixer_button);
        mixerButtonProgress = findViewById(R.id.pb_mixer_button);
        attendeeContainer = findViewById(R.id.container_mixer_attendee);
        placeDateContainer = findViewById(R.id.container_mixer_place_date);
        menuButton = findViewById(R.id.ib_menu);
        filterButton = findViewById(R.id.ib_filter);
        filterLabel = findViewById(R.id.tv_filter_label);
        filterTagContainer = findViewById(R.id.container_mixer_filter_tag);
        filterTagText = findViewById(R.id.tv_filter_tag);
        filterTagDeleteButton = findViewById(R.id.ib_filter_tag_delete);
        pullRefreshLayout = findViewById(R.id.pull_refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        addPostContainer = findViewById(R.id.container_add_post);
        scrollUpButton = findViewById(R.id.ib_scroll_up);
        scrollUpProgressLayout = findViewById(R.id.pb_scroll_up);
        commentProgressLayout = findViewById(R.id.view_progress_comment);
        pagingProgressBar = findViewById(R.id.pb_paging_down);
        progressLayout = findViewById(R.id.view_progress);
        tapRetryLayout = findViewById(R.id.view_tap_retry);
        notAvailableContainer = findViewById(R.id.container_mixer_not_available);
        notAvailableButton = findViewById(R.id.ib_mixer_not_available);

        // The title from the extras shows until bindMixerDetails replaces it with the loaded
        // mixer's title.
        if (mixerTitle != null && !mixerTitle.trim().isEmpty()) {
            title.setText(mixerTitle);
        }

        layoutManager = new MixerLinearLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(commentAdapter);

        // If no behavior is set, a default AppBarLayout.Behavior is installed so a drag callback
        // can be attached. canDrag returning true lets the header itself be dragged, not only the
        // list.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        if (layoutParams.getBehavior() == null) layoutParams.setBehavior(new AppBarLayout.Behavior());
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mixerButtonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mixer != null) {
                    onMixerButtonClick();
                }
            }
        });

        attendeeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mixer != null) {
                    openAttendeesList();
                }
            }
        });

        placeDateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mixer != null && placeDateText != null) {
                    showPlaceDateDialog();
                }
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mixer != null && mixer.isDataValid()) {
                    CustomPopupMenu customPopupMenu = new CustomPopupMenu(MixerDetailActivity.this, MixerDetailActivity.this);
                    customPopupMenu.setMixer(mixer);
                    customPopupMenu.showMixerMenuLayout(false, new CustomPopupMenu.OnMixerMenuItemClickListener() {
                        @Override
                        public void onMixerMenuItemClick(MixerItem mix, String selected) {
                            // Only the Edit Mixer item is handled. The edit screen answers under
                            // request code 300, and onActivityResult passes that result back and
                            // closes this screen.
                            if (selected.equals("Edit Mixer")) {
                                Intent editIntent = new Intent(MixerDetailActivity.this, MixerEditActivity.class);
                                startActivityForResult(editIntent.putExtra("page", 0).putExtra("mixer", mixer), 300);
                            }
                        }
                    });
                }
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos carries the current filterType so the dialog can show the active choice. The
                // same dialog opens from filterButton, filterLabel and filterTagText.
                FilterDialogFragment filterDialogFragment = new FilterDialogFragment();
                Bundle args = new Bundle();
                args.putInt("pos", filterType);
                args.putString("mixer_id", mixerId);
                filterDialogFragment.setArguments(args);
                filterDialogFragment.show(getSupportFragmentManager(), "FilterDialog");
            }
        });

        filterLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterDialogFragment filterDialogFragment = new FilterDialogFragment();
                Bundle args = new Bundle();
                args.putInt("pos", filterType);
                args.putString("mixer_id", mixerId);
                filterDialogFragment.setArguments(args);
                filterDialogFragment.show(getSupportFragmentManager(), "FilterDialog");
            }
        });

        filterTagText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterDialogFragment filterDialogFragment = new FilterDialogFragment();
                Bundle args = new Bundle();
                args.putInt("pos", filterType);
                args.putString("mixer_id", mixerId);
                filterDialogFragment.setArguments(args);
                filterDialogFragment.show(getSupportFragmentManager(), "FilterDialog");
            }
        });

        filterTagDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the filter tag, reopens the bar if a banner exists, goes to the first
                // row when the bar is open, and reloads unfiltered posts.
                clearFilter();
                updateAppBarExpanded();
                if (bannerExpanded) recyclerView.scrollToPosition(0);
                loadComments();
            }
        });

        // verticalOffset is 0 when the bar is fully open and negative as it collapses, so
        // bannerExpanded is true only at 0. Past 60 px of collapse, such as offset -61, the header
        // controls hide and the close icon is tinted dark. Otherwise the controls show over the
        // banner in white.
        offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) bannerExpanded = true;
                else bannerExpanded = false;

                if (filterType == 0) {
                    if (Math.abs(verticalOffset) > 60) {
                        closeButton.setColorFilter(ContextCompat.getColor(MixerDetailActivity.this, R.color.text_black));
                        menuButton.setVisibility(View.GONE);
                        filterButton.setVisibility(View.GONE);
                        filterLabel.setVisibility(View.GONE);
                        filterTagContainer.setVisibility(View.GONE);
                    } else {
                        closeButton.setColorFilter(ContextCompat.getColor(MixerDetailActivity.this, R.color.white));
                        menuButton.setVisibility(View.VISIBLE);
                        filterButton.setVisibility(View.VISIBLE);
                        filterLabel.setVisibility(View.VISIBLE);
                        filterTagContainer.setVisibility(View.GONE);
                        filterTagText.setText("");
                        // In the unfiltered branch, each callback inside the 60 px band also
                        // empties the tag text and rewrites filterType as 0.
                        filterType = 0;
                    }
                } else {
                    // With a filter active, the tag row stays visible below the 60 px threshold,
                    // and the icon switches to the accent colour past it.
                    if (Math.abs(verticalOffset) > 60) {
                        closeButton.setColorFilter(ContextCompat.getColor(MixerDetailActivity.this, R.color.colorAccent));
                        menuButton.setVisibility(View.GONE);
                        filterButton.setVisibility(View.GONE);
                        filterLabel.setVisibility(View.GONE);
                        filterTagContainer.setVisibility(View.GONE);
                    } else {
                        closeButton.setColorFilter(ContextCompat.getColor(MixerDetailActivity.this, R.color.white));
                        menuButton.setVisibility(View.VISIBLE);
                        filterButton.setVisibility(View.VISIBLE);
                        filterLabel.setVisibility(View.GONE);
                        filterTagContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener);

        // refreshing is set before loadComments so that load skips the full-screen progress and
        // ends by stopping the pull spinner. If a load is already in flight, loadComments returns
        // and that running load's response clears the flag.
        pullRefreshLayout.setOnRefreshListener(new CloverPullRefreshLayout.CloverOnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                loadComments();
            }
        });

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Asks for the next page only on a downward scroll that cannot scroll further,
                // with pages left and a non-empty list. The last post's pointer is the cursor.
                // Example: with 20 posts shown and dy = 12 at the end of the list, this calls
                // loadAdjacentPage(post 20's pointer, null).
                if (dy > 0 && !isLastPage && !recyclerView.canScrollVertically(1) && !comments.isEmpty()) {
                    MixerPost last = comments.get(comments.size() - 1);
                    if (last != null && last.isDataValid()) {
                        loadAdjacentPage(last.getPointer(), null);
                    }
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        addPostContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mixer != null) {
                    // A user who attends goes to the text-comment screen under code 2001, which
                    // reloads posts on OK. Anyone else is joined instead.
                    if (mixer.getAttending() == 1) {
                        Intent addIntent = new Intent(MixerDetailActivity.this, MixerTextCommentActivity.class)
                                .putExtra("mixer_id", mixerId);
                        startActivityForResult(addIntent, 2001);
                    } else {
                        joinMixer();
                    }
                }
            }
        });

        scrollUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a filter active, the button clears it and reloads from the top. Otherwise
                // it only jumps to row 0.
                bannerExpanded = true;
                if (filterType == 0) {
                    recyclerView.scrollToPosition(0);
                } else {
                    clearFilter();
                    loadComments();
                }
            }
        });

        tapRetryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapRetryLayout.setVisibility(View.GONE);
                // Retries the step that failed: the mixer fetch when nothing is loaded yet,
                // otherwise the posts load unless one is already running.
                if (mixer == null) {
                    loadMixer();
                } else if (!loadingComments) {
                    loadComments();
                }
            }
        });

        notAvailableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ViewCompat.setElevation(appBarLayout, 0f);

        // A parcelled mixer is shown at once and its posts loaded. Every other source fetches the
        // mixer first, and loadMixer then loads the posts.
        if (mixer != null) {
            bindMixerDetails();
            loadComments();
        } else {
            loadMixer();
        }
    }

    /**
     * Fades the scroll-up button over 200 ms only when its visibility actually changes. It becomes
     * VISIBLE at the start of the fade-in and GONE at the end of the fade-out, so both fades can
     * be seen. A call that asks for the current state does nothing.
     */
    public final void setScrollUpVisible(boolean show) {
        boolean isVisible = (scrollUpButton.getVisibility() == View.VISIBLE);
        ViewPropertyAnimator animator = scrollUpButton.animate();
        if (!isVisible && show) {
            animator.alpha(1f).setDuration(200).withStartAction(showScrollUp).start();
        } else if (isVisible && !show) {
            animator.alpha(0f).setDuration(200).withEndAction(hideScrollUp).start();
        }
    }

    /**
     * Kept as fields so each fade reuses the same Runnable rather than allocating one per call.
     */
    private Runnable showScrollUp = new Runnable() {
        @Override
        public void run() {
            scrollUpButton.setVisibility(View.VISIBLE);
        }
    };

    private Runnable hideScrollUp = new Runnable() {
        @Override
        public void run() {
            scrollUpButton.setVisibility(View.GONE);
        }
    };

    /**
     * Fetches the mixer, rebinds the header, acts on any deep-link bundle, and then loads posts
     * around a pending post or from the top. loadingMixer blocks repeat calls and is cleared by
     * any response, error included. The overlay hides when the following posts load answers.
     */
    public final void loadMixer() {
        if (!loadingMixer) {
            loadingMixer = true;
            progressLayout.setVisibility(View.VISIBLE);
            addPostContainer.setVisibility(View.GONE);
            scrollUpProgressLayout.setVisibility(View.GONE);
            setScrollUpVisible(false);
            new CloverAPI(this).getMixerDetail(mixerId, new ApiAskCallback() {
                @Override
                public void onResponse(String result) {
                    // A response that arrives after the screen began finishing is dropped, and
                    // loadingMixer is left set.
                    if (isFinishing()) return;
                    loadingMixer = false;
                    ApiResponse.handleResponse(MixerDetailActivity.this, result, new ApiResponseCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            JSONObject responseObj = (JSONObject) response;
                            mixer = new MixerItem(responseObj.optJSONObject("mixer"));
                            mixerId = mixer.getId();
                            mixerTitle = mixer.getTitle();

                            // Cleared before rebinding because bindMixerDetails only assigns these
                            // when a part is present, and would otherwise keep text from an
                            // earlier bind.
                            location = "";
                            dateText = "";
                            placeDateText = "";
                            bindMixerDetails();
                            Bundle bn = getIntent().getBundleExtra("deep_link_bundle");
                            if(bn != null) {
                                if (bn.containsKey("should_join")) {

                                    // A should_join link joins only when the user does not already
                                    // attend, so it never sends a second join.
                                    if(mixer.getAttending() != 1)                                    {
                                        joinMixer();
                                    }
                                } else if (bn.containsKey("mention_user_ids")) {
                                    // A non-blank mention list opens the composer prefilled for an
                                    // attendee under code 2001. A non-attendee is joined instead
                                    // and the mentions go unused.
                                    String mention_user_ids = bn.getString("mention_user_ids");
                                    if (mention_user_ids != null && !mention_user_ids.trim().isEmpty()) {
                                        if(mixer.getAttending() == 1) {
                                            Intent addIntent = new Intent(MixerDetailActivity.this, MixerTextCommentActivity.class)
                                                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                                    .putExtra("mixer_id", mixerId)
                                                    .putExtra("mention_user_ids", mention_user_ids);
                                            startActivityForResult(addIntent, 2001);

                                        } else {
                                            joinMixer();
                                        }
                                    }
                                }
                                // Removing the bundle means a later loadMixer, such as after
                                // result 303, will not join again or reopen the composer.
                                getIntent().removeExtra("deep_link_bundle");
                            }

                            // Global holds a post, and maybe a reply, to open the list at; a valid
                            // reply wins over its post. The reply slot is reset only when it was
                            // used. The post slot is always reset afterwards, so later openings
                            // start at the top.
                            if (Global.getInstance().pendingMixerPost.isDataValid()) {
                                if (Global.getInstance().pendingMixerReply.isDataValid()) {
                                    pendingPostId = Global.getInstance().pendingMixerReply.getId();
                                    String pendingPointer = Global.getInstance().pendingMixerReply.getPointer();
                                    loadCommentsAround(pendingPointer);
                                    Global.getInstance().pendingMixerReply = new MixerPost(new JSONObject());
                                } else {
                                    pendingPostId = Global.getInstance().pendingMixerPost.getId();
                                    String pendingPointer = Global.getInstance().pendingMixerPost.getPointer();
                                    loadCommentsAround(pendingPointer);
                                }
                                Global.getInstance().pendingMixerPost = new MixerPost(new JSONObject());
                            } else {
                                loadComments();
                            }

                        }

                        @Override
                        public void onError(Object response, int errorCode, String message) {
                            // Error 9004 shows the not-available panel and no dialog. Every other
                            // error shows the retry layer and the error dialog.
                            if (errorCode == 9004) {
                                notAvailableContainer.setVisibility(View.VISIBLE);
                            } else {
                                tapRetryLayout.setVisibility(View.VISIBLE);
                                showErrorDialog(errorCode, message);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Copies the mixer into the header: title, join/invite label, a place-and-date line, and the
     * banner with its app-bar state. It only ever sets location, dateText and placeDateText when a
     * part exists, so callers reset them before rebinding.
     */
    private void bindMixerDetails() {
        title.setText(mixer.getTitle());
        updateJoinButton();

        String place = mixer.getPlace();
        String city = mixer.getCity();
        // For the US and Canada the state follows the city and the country is dropped; elsewhere
        // the country follows the city. Example: Austin, TX, USA gives "Austin, TX", and Lyon,
        // France gives "Lyon, France". A US or Canadian city with a blank state leaves this empty.
        String state_country = "";
        if (city != null && !city.trim().isEmpty()) {
            String state = mixer.getState_code();
            String country = mixer.getCountry();
            if (country == null || country.trim().isEmpty()) {
                state_country = city + ", " + state;
            } else if (country.equalsIgnoreCase("USA") || country.equalsIgnoreCase("US") ||
                    country.equalsIgnoreCase("CAN") || country.equalsIgnoreCase("CA")) {
                if (state != null && !state.trim().isEmpty()) {
                    state_country = city + ", " + state;
                }
            } else {
                state_country = city + ", " + country;
            }
        }

        // Example: place "Central Park" with "New York, NY" gives "Central Park, New York, NY". If
        // neither part is present, location keeps its earlier value.
        boolean isPlaceValid = place != null && !place.trim().isEmpty();
        boolean isStateCountryValid = state_country != null && !state_country.trim().isEmpty();

        if (isPlaceValid && isStateCountryValid) {
            location = place + ", " + state_country;
        } else if (isPlaceValid) {
            location = place;
        } else if (isStateCountryValid) {
            location = state_country;
        }

        // Only a positive time is formatted; zero or less leaves dateText unchanged.
        long time = Utilities.toLong(mixer.getTime());
        if (time > 0) {
            dateText = Utilities.formatDate(time);
        }

        boolean isLocationValid = location != null && !location.trim().isEmpty();
        boolean isDateValid = dateText != null && !dateText.trim().isEmpty();

        // Place and date go on two lines when both exist, e.g. "Central Park, New York, NY" then
        // the formatted date. If only one exists, that one is used alone.
        if (isLocationValid && isDateValid) {
            placeDateText = location + "\n" + dateText;
        } else if (isLocationValid) {
            placeDateText = location;
        } else if (isDateValid) {
            placeDateText = dateText;
        }
        if (placeDateText == null || placeDateText.trim().isEmpty()) {
            placeDateContainer.setVisibility(View.GONE);
        } else {
            placeDateContainer.setVisibility(View.VISIBLE);
        }

        final String bannerUrl = mixer.getBanner_url();
        PhotoManager.getInstance().loadImage(this, bannerImage, bannerUrl);

        // Without a banner the bar collapses at once and nested scrolling is turned off, so the
        // list cannot drag it open. With a banner it opens and nested scrolling comes back.
        // bannerExpanded follows that state.
        if (bannerUrl == null || bannerUrl.trim().isEmpty()) {
            bannerGradient.setVisibility(View.GONE);
            appBarLayout.setExpanded(false, false);
            ViewCompat.setNestedScrollingEnabled(recyclerView, false);
            bannerExpanded = false;
        } else {
            bannerGradient.setVisibility(View.VISIBLE);
            appBarLayout.setExpanded(true, false);
            ViewCompat.setNestedScrollingEnabled(recyclerView, true);
            bannerExpanded = true;
        }
        commentAdapter.mixerItem = mixer;
    }

    /**
     * Opens the bar, animated, only when the mixer has a non-blank banner URL, and collapses it in
     * every other case, including before the mixer loads.
     */
    final void updateAppBarExpanded() {
        appBarLayout.setExpanded(mixer != null && mixer.getBanner_url() != null && !mixer.getBanner_url().trim().isEmpty());
    }

    /**
     * Loads the first page for the current filter and replaces the whole list. No pointers are
     * sent, so the server picks where the page starts.
     */
    final void loadComments() {
        if (loadingComments) return;
        loadingComments = true;
        // During a pull-to-refresh the pull spinner is already showing, so the inline progress
        // view stays hidden.
        if (!refreshing) {
            commentProgressLayout.setVisibility(View.VISIBLE);
        }
        if (addPostPending) {
            addPostContainer.setVisibility(View.VISIBLE);
        } else {
            addPostContainer.setVisibility(View.GONE);
        }
        // The scroll-up spinner and button are hidden for the duration of the load.
        scrollUpProgressLayout.setVisibility(View.GONE);
        setScrollUpVisible(false);

        CloverAPI api = new CloverAPI(MixerDetailActivity.this);
        ApiAskCallback callback = new ApiAskCallback() {
            @Override
            public void onResponse(final String result) {
                if (isFinishing()) return;

                unread = false;
                loadingComments = false;
                if (refreshing) {
                    refreshing = false;
                    pullRefreshLayout.setRefreshing(false);
                } else {
                    commentProgressLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                }

                ApiResponse.handleResponse(MixerDetailActivity.this, result, new ApiResponseCallback() {
                    @Override
                    public void onError(Object response, int errorCode, final String message) {
                        addPostPending = false;
                        tapRetryLayout.setVisibility(View.VISIBLE);
                        showErrorDialog(errorCode, message);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        JSONObject responseObj = (JSONObject) response;
                        // The list is cleared only on success, so after an error the old posts
                        // stay on screen under the retry layer.
                        comments.clear();
                        if(!responseObj.isNull("is_first_page"))
                        {
                            // Each flag is updated only when its key is present and not null;
                            // otherwise it keeps its previous value.
                            isFirstPage = (Utilities.toInt(responseObj.opt("is_first_page")) == 1 ? true : false);
                        }

                        if(!responseObj.isNull("is_last_page"))
                        {
                            // onLastPageChanged runs only when the flag actually flips.
                            boolean lastPage = isLastPage;
                            isLastPage = (Utilities.toInt(responseObj.opt("is_last_page")) == 1 ? true : false);
                            if(lastPage != isLastPage)
                            {
                                onLastPageChanged();
                            }
                        }

                        // The server timestamp goes to the adapter as its notion of the current
                        // time for this page.
                        if (!responseObj.isNull("ts")) {
                            long now = Utilities.toLong(responseObj.opt("ts"));
                            commentAdapter.now = now;
                        }

                        JSONArray data = responseObj.optJSONArray("comments");
                        if (data != null) {
                            int size = data.length();
                            for (int i = 0; i < size; i++) {
                                MixerPost mixerComment = new MixerPost(data.optJSONObject(i));
                                // Entries that fail isDataValid are skipped, so the list can be
                                // shorter than the response array.
                                if (mixerComment.isDataValid()) {
                                    comments.add(mixerComment);
                                }
                            }
                        }
                        commentAdapter.notifyDataSetChanged();

                        // The add-post bar shows after every success. Unless a post was pending,
                        // the bar reopens when there is a banner and the list jumps to row 0.
                        addPostContainer.setVisibility(View.VISIBLE);
                        if (addPostPending) {
                            addPostPending = false;
                        } else {
                            updateAppBarExpanded();
                            recyclerView.scrollToPosition(0);
                        }
                    }
                });
            }
        };

        api.getMixerComments(mixerId, null, null, filterType, filterValue, null, null, unread, callback);
    }

    /**
     * Loads the page at pointer, used by loadMixer to open the screen at a pending post. It shares
     * the loadingComments guard with loadComments, so it does nothing while either is running.
     * Unlike loadComments it also sends streamId and leaves unread as it is.
     */
    private void loadCommentsAround(String pointer) {
        if (!loadingComments) {
            loadingComments = true;
            commentProgressLayout.setVisibility(View.VISIBLE);
            addPostContainer.setVisibility(View.GONE);
            new CloverAPI(this).getMixerComments(mixerId, pointer, null, filterType, filterValue, streamId, null, unread, new ApiAskCallback() {
                @Override
                public void onResponse(String result) {
                    if (isFinishing()) return;
                    loadingComments = false;
                    if (refreshing) {
                        refreshing = false;
                        pullRefreshLayout.setRefreshing(false);
                    } else {
                        commentProgressLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    }

                    ApiResponse.handleResponse(MixerDetailActivity.this, result, new ApiResponseCallback() {
                        @Override
                        public void onError(Object response, int errorCode, String message) {
                            tapRetryLayout.setVisibility(View.VISIBLE);
                            showErrorDialog(errorCode, message);
                        }

                        @Override
                        public void onSuccess(Object response) {
                            JSONObject responseObj = (JSONObject) response;
                            comments.clear();
                            if (!responseObj.isNull("is_first_page")) {
                                isFirstPage = (Utilities.toInt(responseObj.opt("is_first_page")) == 1);
                            }

                            if (!responseObj.isNull("is_last_page")) {
                                boolean lastPage = isLastPage;
                                isLastPage = (Utilities.toInt(responseObj.opt("is_last_page")) == 1);
                                if (lastPage != isLastPage) {
                                    onLastPageChanged();
                                }
                            }

                            if (!responseObj.isNull("ts")) {
                                long now = Utilities.toLong(responseObj.opt("ts"));
                                commentAdapter.now = now;
                            }

                            JSONArray data = responseObj.optJSONArray("comments");
                            if (data != null) {
                                int size = data.length();
                                for (int i = 0; i < size; i++) {
                                    JSONObject obj = data.optJSONObject(i);
                                    MixerPost mixerComment = new MixerPost(obj);
                                    if (mixerComment.isDataValid()) {
                                        comments.add(mixerComment);
                                    }
                                }
                            }
                            commentAdapter.notifyDataSetChanged();

                            addPostContainer.setVisibility(View.VISIBLE);
                            // loadMixer sets pendingPostId just before this request, so the first
                            // success clears it and keeps the position instead of scrolling to the
                            // top.
                            if (pendingPostId != null) {
                                pendingPostId = null;
                            } else {
                                updateAppBarExpanded();
                                recyclerView.scrollToPosition(0);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Fetches the page after nextPointer, or before previousPointer, and merges it into the list
     * without clearing. Each direction has its own guard: loadingMore for next and refreshing for
     * previous. When both pointers are blank, neither guard applies.
     */
    private void loadAdjacentPage(String nextPointer, String previousPointer) {
        if (nextPointer != null && !nextPointer.trim().isEmpty()) {
            if (loadingMore) {
                return;
            }
            loadingMore = true;
            pagingProgressBar.setVisibility(View.VISIBLE);
        } else if (previousPointer != null && !previousPointer.trim().isEmpty()) {
            if (refreshing) {
                return;
            }
            refreshing = true;
        }
        new CloverAPI(this).getMixerComments(mixerId, nextPointer, previousPointer, filterType, filterValue, null, null, unread, new ApiAskCallback() {
            @Override
            public void onResponse(String result) {
                if (isFinishing()) return;
                // a pending "load more" means the page goes to the end of the list
                final boolean appendToEnd = loadingMore;
                loadingMore = false;
                pagingProgressBar.setVisibility(View.GONE);
                // A previous-page request set refreshing, so the pull spinner is stopped here in
                // either direction.
                if (refreshing) {
                    refreshing = false;
                    pullRefreshLayout.setRefreshing(false);
                }
                ApiResponse.handleResponse(MixerDetailActivity.this, result, new ApiResponseCallback() {
                    @Override
                    public void onError(Object response, int errorCode, String message) {
                        showErrorDialog(errorCode, message);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        JSONObject responseObj = (JSONObject) response;
                        // Unlike the other loaders, this path calls no onLastPageChanged and does
                        // not copy ts to the adapter.
                        if (!responseObj.isNull("is_first_page")) {
                            isFirstPage = (Utilities.toInt(responseObj.opt("is_first_page")) == 1);
                        }
                        if (!responseObj.isNull("is_last_page")) {
                            isLastPage = (Utilities.toInt(responseObj.opt("is_last_page")) == 1);
                        }
                        List<MixerPost> page = new ArrayList<>();
                        JSONArray data = responseObj.optJSONArray("comments");
                        if (data != null) {
                            int size = data.length();
                            for (int i = 0; i < size; i++) {
                                MixerPost mixerComment = new MixerPost(data.optJSONObject(i));
                                if (mixerComment.isDataValid()) {
                                    page.add(mixerComment);
                                }
                            }
                        }
                        // Example: with 20 posts shown, a next page of 10 valid posts makes 30
                        // with the new ones at 20-29. A previous page instead fills 0-9 and shifts
                        // the old ones to 10-29.
                        if (appendToEnd) {
                            comments.addAll(page);
                        } else {
                            comments.addAll(0, page);
                        }
                        commentAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Public loader that pages from pointer, passed in the last pointer slot of the request. Any
     * filter is cleared first, so the request always goes out unfiltered.
     */
    public final void loadCommentsPage(String pointer) {
        if (loadingScrollUp) return;
        loadingScrollUp = true;
        // Set false here. Unless the app bar reaches fully open before the response, when the
        // offset listener sets it true, the response appends without clearing the list or jumping
        // to the top.
        bannerExpanded = false;
        scrollUpProgressLayout.setVisibility(View.VISIBLE);
        setScrollUpVisible(false);

        if (filterType != 0) {
            clearFilter();
        }

        CloverAPI api = new CloverAPI(MixerDetailActivity.this);
        ApiAskCallback callback = new ApiAskCallback() {
            @Override
            public void onResponse(final String result) {
                // No isFinishing check happens here. On error only loadingScrollUp is reset.
                ApiResponse.handleResponse(MixerDetailActivity.this, result, new ApiResponseCallback() {
                    @Override
                    public void onError(Object response, int errorCode, final String message) {
                        loadingScrollUp = false;
                    }

                    @Override
                    public void onSuccess(Object response) {
                        final JSONObject responseObj = (JSONObject) response;
                        if (bannerExpanded) {
                            comments.clear();
                            commentAdapter.notifyDataSetChanged();
                        }

                        if(!responseObj.isNull("is_first_page"))
                        {
                            isFirstPage = (Utilities.toInt(responseObj.opt("is_first_page")) == 1 ? true : false);
                        }

                        if(!responseObj.isNull("is_last_page"))
                        {
                            boolean lastPage = isLastPage;
                            isLastPage = (Utilities.toInt(responseObj.opt("is_last_page")) == 1 ? true : false);
                            if(lastPage != isLastPage)
                            {
                                onLastPageChanged();
                            }
                        }

                        if (!responseObj.isNull("ts")) {
                            long now = Utilities.toLong(responseObj.opt("ts"));
                            commentAdapter.now = now;
                        }

                        JSONArray data = responseObj.optJSONArray("comments");
                        if (data != null) {
                            int size = data.length();
                            for (int i = 0; i < size; i++) {
                                JSONObject obj = data.optJSONObject(i);
                                MixerPost mixerComment = new MixerPost(obj);
                                if (mixerComment.isDataValid()) {
                                    comments.add(mixerComment);
                                }
                            }
                        }
                        commentAdapter.notifyDataSetChanged();

                        // After the refill the bar opens only when there is a banner, and the
                        // scroll-up spinner is hidden.
                        updateAppBarExpanded();
                        scrollUpProgressLayout.setVisibility(View.GONE);

                        if (bannerExpanded) {
                            recyclerView.scrollToPosition(0);
                        }
                        // Run after notifyDataSetChanged so the active player can be bound again
                        // to whichever of the first two rows holds its post.
                        restorePlayingPost();
                        loadingScrollUp = false;
                        // The guard is freed and bannerExpanded returns to true, the value used at
                        // the next full-screen reset.
                        bannerExpanded = true;
                    }
                });
            }
        };

        api.getMixerComments(mixerId, null, null, filterType, filterValue, null, pointer, unread, callback);
    }

    // Nothing to update when the last-page state changes.
    private static void onLastPageChanged() {
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        if (shouldRecoverApp()) return;
    }

    /**
     * Stops playback: resets playingPosition to -1, redraws the row at the old position, then
     * releases the player. Any exception is printed and swallowed so pausing continues.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            int playingPosition = commentAdapter.playingPosition;
            commentAdapter.playingPosition = -1;
            commentAdapter.notifyItemChanged(playingPosition);
            commentAdapter.releasePlayer();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Halts any fling first so the list is not scrolling while the player is released and the
        // screen closes.
        recyclerView.stopScroll();
        handleBack();
    }

    /**
     * Needs a non-null mixer. Attendees see INVITE and everyone else sees JOIN, and
     * onMixerButtonClick branches on the same attending value.
     */
    final void updateJoinButton() {
        if (mixer.getAttending() == 1) {
            mixerButtonIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.mixer_button_invite));
            mixerButtonText.setText("INVITE");

        } else {
            mixerButtonIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.mixer_button_join));
            mixerButtonText.setText("JOIN");
        }
    }

    /**
     * Applies filter 2, 3 or 4, shows its tag text, reopens the bar when there is a banner, and
     * reloads. Any other value, 1 included, falls back to no filter, since type 1 needs the user
     * id that only setPostedByFilter supplies.
     */
    public final void setFilter(int type) {
        filterType = type;
        if (filterType == FILTER_MEN) {
            filterLabel.setVisibility(View.GONE);
            filterTagContainer.setVisibility(View.VISIBLE);
            filterTagText.setText("posted by men");
        } else if (filterType == FILTER_WOMEN) {
            filterLabel.setVisibility(View.GONE);
            filterTagContainer.setVisibility(View.VISIBLE);
            filterTagText.setText("posted by women");
        } else if (type == FILTER_MEDIA) {
            filterLabel.setVisibility(View.GONE);
            filterTagContainer.setVisibility(View.VISIBLE);
            filterTagText.setText("photos & videos");
        } else {
            filterLabel.setVisibility(View.VISIBLE);
            filterTagContainer.setVisibility(View.GONE);
            filterTagText.setText("");
            filterType = 0;
        }
        updateAppBarExpanded();
        loadComments();
    }

    /**
     * Filters by one user. Example: ("Sam", "42") shows "posted by Sam" and requests type 1 with
     * value "42".
     */
    public final void setPostedByFilter(String firstName, String userId) {
        filterType = 1;

        filterValue = userId;
        filterLabel.setVisibility(View.GONE);
        filterTagContainer.setVisibility(View.VISIBLE);
        filterTagText.setText("posted by " + firstName);
        updateAppBarExpanded();
        loadComments();
    }

    /**
     * Resets the filter state and the header tag but loads nothing; each caller reloads or pages
     * on its own.
     */
    private void clearFilter() {
        filterValue = null;
        filterLabel.setVisibility(View.VISIBLE);
        filterTagContainer.setVisibility(View.GONE);
        filterTagText.setText("");
        filterType = 0;
    }

    /**
     * Sends a join with the mixer's pointer and blanks the label while the spinner shows. mixer
     * must be non-null. On success attendance becomes 1, the host is updated if returned, the
     * label becomes INVITE, and a result is set for the caller. On error the JOIN label comes
     * back.
     */
    final void joinMixer() {
        if (joining) return;
        joining = true;
        mixerButtonText.setText("");
        mixerButtonProgress.setVisibility(View.VISIBLE);

        CloverAPI api = new CloverAPI(this);
        api.joinMixer(mixerId, mixer.getPointer(), new ApiAskCallback() {
            @Override
            public void onResponse(String result) {
                // If the screen is finishing, the response is ignored and joining stays true.
                if (isFinishing()) return;
                joining = false;
                mixerButtonProgress.setVisibility(View.GONE);
                ApiResponse.handleResponse(MixerDetailActivity.this, result, new ApiResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        JSONObject responseObj = (JSONObject) response;
                        mixer.setAttending(1);
                        if (!responseObj.isNull("mixer")) {
                            JSONObject mixerObj = responseObj.optJSONObject("mixer");
                            if (mixerObj != null && !mixerObj.isNull("host")) {
                                int host = Utilities.toInt(mixerObj.opt("host"));
                                mixer.setHost(host);
                            }
                        }
                        updateJoinButton();

                        Intent resultIntent;
                        // A caller that passed isFromStreamMixerInvite gets only mixer_attending =
                        // 1. Any other caller gets an update flag plus the mixer when it is valid.
                        if (getIntent().hasExtra("isFromStreamMixerInvite")) {
                            resultIntent = new Intent()
                                    .putExtra("mixer_attending", 1);
                        } else {
                            resultIntent = new Intent()
                                    .putExtra("mixer_item_should_update", true);
                            if (mixer != null && mixer.isDataValid()) {
                                resultIntent.putExtra("mixer_item", mixer);
                            }
                        }
                        setResult(RESULT_OK, resultIntent);

                    }

                    @Override
                    public void onError(Object response, int errorCode, final String message) {
                        mixerButtonText.setText("JOIN");
                        // Error 4025 shows the server's message in a plain dialog. Every other
                        // error goes through the shared API-error dialog.
                        if (errorCode == 4025) {
                            showJoinErrorDialog(message);
                        } else {
                            showErrorDialog(errorCode, message);
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows the message with an OK button whose handler does nothing beyond closing.
     */
    private void showJoinErrorDialog(String message) {
        GlobalDialogs.getInstance().showMessageDialog(this, message, new GlobalDialogs.OnDialogPositiveButtonClick() {
            @Override
            public void onPositiveClick() {
            }
        }, null, null);
    }

    /**
     * Skipped while the screen is finishing.
     */
    private void showErrorDialog(int errorCode, String message) {
        if (!isFinishing()) {
            GlobalDialogs.getInstance().showApiError(this, errorCode, message, true);
        }
    }

    private void showPlaceDateDialog() {
        GlobalDialogs.getInstance().showDialog(this, null, placeDateText, "OK", R.color.text_blue,
                null, null, 0, null, null, false);
    }

    /**
     * Opens the attendee list under code 305. An OK result from it closes this screen and passes
     * the same data back.
     */
    private void openAttendeesList() {
        Intent intent = new Intent(this, MixerAttendeesListActivity.class);
        intent.putExtra("mixer_id", mixerId);
        intent.putExtra("mixer_host", mixer.getHost());
        startActivityForResult(intent, 305);
    }

    /**
     * Attendees open the invite screen with the mixer's title, host and banner. Non-attendees join
     * instead.
     */
    private void onMixerButtonClick() {
        if (mixer.getAttending() == 1) {
            Intent intent = new Intent(this, MixerInviteActivity.class);
            intent.putExtra("mixer_id", mixerId);
            intent.putExtra("mixer_title", mixerTitle);
            intent.putExtra("mixer_host", mixer.getHost());
            intent.putExtra("mixer_banner_url", mixer.getBanner_url());
            startActivity(intent);
        } else {
            joinMixer();
        }
    }

    // Re-attaches the adapter's active player when its post sits in the first two rows.
    private void restorePlayingPost() {
        // Row 1 is tested before row 0. When activePostType is 1, the active post's parent id is
        // compared, so a playing reply matches its parent's row. The adapter's activePost is read
        // on every call that finds a non-empty list.
        int size = comments.size();
        if (size > 1 && comments.get(1).getId()
                .equals(commentAdapter.activePostType == 1 ? commentAdapter.activePost.getParentPost().getId() : commentAdapter.activePost.getId())) {
            commentAdapter.activePosition = 1;
            commentAdapter.bindActivePlayer(recyclerView.findViewHolderForAdapterPosition(commentAdapter.activePosition));
        } else if (size > 0 && comments.get(0).getId()
                .equals(commentAdapter.activePostType == 1 ? commentAdapter.activePost.getParentPost().getId() : commentAdapter.activePost.getId())) {
            commentAdapter.activePosition = 0;
            commentAdapter.bindActivePlayer(recyclerView.findViewHolderForAdapterPosition(commentAdapter.activePosition));
        }
    }

    /**
     * Builds a new callback for each upload. Success hides the overlay and reloads posts. A
     * request error shows the server message only when is_exact_msg is true, otherwise a generic
     * line. An upload error shows the result string as it is.
     */
    private MediaUploadApiCallback createUploadCallback() {
        return new MediaUploadApiCallback() {
            @Override
            public void mediaUrlPathRequestSuccess(String status, String upload_url, String media_url, String file_path) {
                progressLayout.setVisibility(View.GONE);
                loadComments();
            }

            @Override
            public void mediaUrlPathRequestError(String result, int result_code, String message, boolean is_exact_msg) {
                progressLayout.setVisibility(View.GONE);
                String error_msg = (is_exact_msg) ? message : "Unable to upload the media to our servers for now!";
                GlobalDialogs.getInstance().showDialog(MixerDetailActivity.this, null, error_msg,
                        "OK", R.color.text_blue, null, null, 0, null, null, false);
            }

            @Override
            public void mediaUrlPathUploadError(int progress, String result) {
                progressLayout.setVisibility(View.GONE);
                GlobalDialogs.getInstance().showDialog(MixerDetailActivity.this, null, result,
                        "OK", R.color.text_blue, null, null, 0, null, null, false);
            }
        };
    }

    /**
     * Routes results by request code. 303 reloads the mixer, 502 updates one post's relationship,
     * 305 and 300 close this screen passing data back, and 2001 reloads posts. 1002, 1001 and 1003
     * upload a photo, a video or audio, and 803 posts a chosen GIF.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 303) {
            if (resultCode == RESULT_OK) {
                // After result 303 the caller is also told OK, then the mixer is fetched again to
                // show the changes.
                setResult(RESULT_OK);
                loadMixer();
            }
        } else if (requestCode == 502) {
            // When the opened screen reports hasFaved, the clicked post's relationship moves from
            // 0 to 1 or from 2 to 3; other values stay. The position is bounds-checked because the
            // list can be reloaded while that screen is open.
            if (resultCode == RESULT_OK && data != null && data.hasExtra("hasFaved") && data.getBooleanExtra("hasFaved", false)) {
                int position = commentAdapter.clickedPosition;

                if (position >= 0 && position < comments.size()) {
                    int relationship = comments.get(position).getRelationship();
                    if (relationship == 0) {
                        comments.get(position).setRelationship(1);
                    } else if (relationship == 2) {
                        comments.get(position).setRelationship(3);
                    }
                    commentAdapter.notifyItemChanged(position);
                }
            }
        } else if (requestCode == 305) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        } else if (requestCode == 300) {
            if (resultCode == RESULT_OK && data != null && data.hasExtra("mixer_item_should_update")) {
                setResult(RESULT_OK, data);
                finish();
            }
        } else if (requestCode == 2001) {
            if (resultCode == RESULT_OK) {

                loadComments();

            } else if (resultCode == 3009) {
                GlobalDialogs.getInstance().showDialog(MixerDetailActivity.this, null,
                        "Please check your connection and try again",
                        "OK", R.color.text_blue, null, null, 0, null, null, false);

            }
        } else if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                // Reads the same cache file that captureImage gave the camera as its output.
                File photoFile = new File(getCacheDir(), "temp_photo_mixer.jpg");
                Uri originalUri = Uri.fromFile(photoFile);
                try {
                    Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), originalUri);
                    int mImageWidth = bm.getWidth();
                    int mImageHeight = bm.getHeight();
                    // Example: a 3000x4000 photo has ratio 4000/3000, about 1.333, so it is scaled
                    // to 1500x2000. Images at most 1500 wide keep their size.
                    double aspectRatio = mImageHeight * 1.0 / mImageWidth;
                    int targetWidth = (mImageWidth > 1500) ? 1500 : mImageWidth;
                    double targetHeight = targetWidth * aspectRatio;
                    bm = Bitmap.createScaledBitmap(bm, targetWidth, (int) targetHeight, true);
                    File file = UtilMethods.getFileFromUri(MixerDetailActivity.this, originalUri);
                    // The EXIF orientation is read from the unscaled file and the rotation applied
                    // to the scaled bitmap. Any other orientation value is rotated by 0.
                    ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            bm = UtilMethods.rotateBitmap(bm, 180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            bm = UtilMethods.rotateBitmap(bm, 90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            bm = UtilMethods.rotateBitmap(bm, 270);
                            break;
                        default:
                            bm = UtilMethods.rotateBitmap(bm, 0);
                    }
                    // The processed image is written to the cache under the name the upload below
                    // reads from. If any step above throws an IOException, nothing is uploaded.
                    UtilMethods.saveBitmapToCache(bm, "mixer_media_file");
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                // Connectivity is checked only after the image is processed and saved. With no
                // network the saved file is left unused and a dialog shows.
                ConnectivityManager cm =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null &&
                        activeNetwork.isConnected();
                if (isConnected) {
                    progressLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_black_percent_30));
                    progressLayout.setVisibility(View.VISIBLE);
                    // Built from the app context's cache directory with the same name used by
                    // saveBitmapToCache above.
                    File postfileCache = new File(CloverApp.getInstance().appContext.getCacheDir(), "mixer_media_file");
                    FileUploader.uploadFile(postfileCache, createUploadCallback(), new FileUploader.MediaUrlUploadRequestItem(
                            "Content-Type: image/jpeg", "media", SessionHelper.getUserId(), mixerId, "mixer", "photo"
                    ));
                } else {
                    progressLayout.setVisibility(View.GONE);

                    final GlobalDialogs dialogManager = GlobalDialogs.getInstance();
                    dialogManager.showDialog(MixerDetailActivity.this, null,
                            "Please check your connection and try again",
                            "OK", R.color.text_blue, null, null, 0, null, null, false);

                }
            }
        } else if (requestCode == 1001) {
            // A null data intent means nothing was recorded, so the whole branch is skipped.
            if (data != null) {
                Uri videoUri = data.getData();

                File videoFile = UtilMethods.getFileFromUri(MixerDetailActivity.this,videoUri);

                Bitmap thumb = ThumbnailUtils.createVideoThumbnail(videoFile.getAbsolutePath(),
                        MediaStore.Video.Thumbnails.MINI_KIND);
                // A video the platform cannot make a thumbnail for is rejected before any upload.
                if (thumb == null) {
                    GlobalDialogs.getInstance().showDialog(MixerDetailActivity.this, null,
                            "This video cannot be used",
                            "OK", R.color.text_blue, null, null, 0, null, null, false);
                    return;
                }

                ConnectivityManager cm =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null &&
                        activeNetwork.isConnected();
                if (isConnected) {
                    // The thumbnail is compressed to JPEG at quality 100 and sent with the video
                    // file.
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream(thumb.getByteCount());
                    thumb.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    byte[] imageBytes = bytes.toByteArray();

                    progressLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_black_percent_30));
                    progressLayout.setVisibility(View.VISIBLE);
                    FileUploader.uploadVideo(videoFile, createUploadCallback(), new FileUploader.MediaUrlUploadRequestItem(
                            "Content-Type: video/mp4", "media", SessionHelper.getUserId(), mixerId, "mixer", "video"
                    ), imageBytes);
                } else {
                    // Offline, the view with id progress_layer is hidden and the connection dialog
                    // shown.
                    findViewById(R.id.progress_layer).setVisibility(View.GONE);
                    final GlobalDialogs dialogManager = GlobalDialogs.getInstance();
                    dialogManager.showDialog(MixerDetailActivity.this, null,
                            "Please check your connection and try again",
                            "OK", R.color.text_blue, null, null, 0, null, null, false);

                }
            }
        }else if (requestCode == 1003) {
            if (data != null) {
                ConnectivityManager cm =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null &&
                        activeNetwork.isConnected();
                if (isConnected) {
                    Uri audioUri = data.getData();
                    File file = UtilMethods.getFileFromUri(MixerDetailActivity.this, audioUri);
                    if (file.exists()) {
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        try {
                            mediaPlayer.setDataSource(file.getAbsolutePath());
                            mediaPlayer.prepare();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    // Inside the prepared callback, clips over 16,499 ms get the
                                    // 15-second dialog and nothing is uploaded. The player is
                                    // released in both branches.
                                    if (mp.getDuration() > 16499) {
                                        GlobalDialogs.getInstance().showDialog(MixerDetailActivity.this, null, "Audio cannot exceed 15 seconds",
                                                "OK", R.color.text_blue, null,
                                                null, 0, null, null, false);

                                    } else {
                                        progressLayout.setBackgroundColor(ContextCompat.getColor(MixerDetailActivity.this, R.color.transparent_black_percent_30));
                                        progressLayout.setVisibility(View.VISIBLE);
                                        FileUploader.uploadFile(file, createUploadCallback(), new FileUploader.MediaUrlUploadRequestItem(
                                                "Content-Type: audio/aac", "media", SessionHelper.getUserId(), mixerId, "mixer", "audio"
                                        ));
                                    }
                                    mp.release();
                                }
                            });
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }

                } else {

                    final GlobalDialogs dialogManager = GlobalDialogs.getInstance();
                    dialogManager.showDialog(MixerDetailActivity.this, null,
                            "Please check your connection and try again",
                            "OK", R.color.text_blue, null, null, 0, null, null, false);

                }
            }
        }
        else if (requestCode == 803) {
            // The network is checked before data is read, so offline the GIF is dropped and only
            // the dialog shows.
            if (!isNetworkAvailable()) {
                final GlobalDialogs dialogManager = GlobalDialogs.getInstance();
                dialogManager.showDialog(MixerDetailActivity.this, null,
                        "Please check your connection and try again",
                        "OK", R.color.text_blue, null, null, 0, null, null, false);

            } else {
                if (data != null) {
                    Giphy giphyObj = data.getParcelableExtra("data_giphy");

                    // The inline progress shows while posting. A successful post calls
                    // loadComments, whose response hides it.
                    commentProgressLayout.setVisibility(View.VISIBLE);
                    CloverApiBaseClient client = new CloverAPI(MixerDetailActivity.this);
                    String mixer_id = mixerId;
                    String mention_user_ids = "";
                    String parent_comment_id = "";
                    String gif_id = giphyObj.getGiphyId();
                    String gif_url = giphyObj.getGif_url();
                    String gif_thumb_url = giphyObj.getGif_thumb_url();
                    String gif_medium_url = giphyObj.getGif_medium_url();
                    String gif_width = giphyObj.getGif_width();
                    String gif_height = giphyObj.getGif_height();
                    ApiAskCallback callback = new ApiAskCallback() {
                        @Override
                        public void onResponse(final String result) {
                            ApiResponse.handleResponse(MixerDetailActivity.this, result, new ApiResponseCallback() {
                                @Override
                                public void onError(Object response, int errorCode, final String message) {
                                    final GlobalDialogs dialogManager = GlobalDialogs.getInstance();
                                    dialogManager.showDialog(MixerDetailActivity.this, null, message,
                                            "OK", R.color.text_blue, null, null, 0, null, null, false);
                                }

                                @Override
                                public void onSuccess(Object response) {
                                    loadComments();
                                }
                            });
                        }
                    };
                    // mention_user_ids and parent_comment_id are empty here, so only mixer_id and
                    // the non-blank GIF fields are sent. TreeMap keeps the keys in sorted order.
                    Map<String, Object> map = new TreeMap<>();
                    map.put("mixer_id", mixer_id);
                    if (!mention_user_ids.trim().isEmpty()) map.put("mention_user_ids", mention_user_ids);
                    if (!parent_comment_id.trim().isEmpty()) map.put("parent_comment_id", parent_comment_id);
                    if (gif_id != null && !gif_id.trim().isEmpty()) map.put("gif_id", gif_id);
                    if (gif_url != null && !gif_url.trim().isEmpty()) map.put("gif_url", gif_url);
                    if (gif_thumb_url != null && !gif_thumb_url.trim().isEmpty())
                        map.put("gif_thumb_url", gif_thumb_url);
                    if (gif_width != null && !gif_width.trim().isEmpty()) map.put("gif_width", gif_width);
                    if (gif_height != null && !gif_height.trim().isEmpty()) map.put("gif_height", gif_height);
                    if (gif_medium_url != null && !gif_medium_url.trim().isEmpty()) map.put("gif_medium_url", gif_medium_url);

                    client.sendRequest("mixer/add_comment", "POST", "User", map, callback);
                }
            }
        }
    }

    /**
     * Handles five request codes, and each proceeds only when the first two results are granted.
     * 1111 takes a photo, 1112 opens the photo screen, 1113 the sound recorder, 1114 records
     * video, and 1115 opens the video screen. Results come back under 1002, 2001, 1003, 1001 and
     * 2001 in that order.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1111: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    captureImage();

                } else {
                    // On denial, on M or newer, when no rationale should be shown for either
                    // permission, a dialog offers the app's system settings page. The platform
                    // reports no rationale after the user chose not to be asked again. The check
                    // repeats once per requested permission.
                    for (int i = 0; i < permissions.length; i++) {
                        boolean showRationale = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !showRationale) {
                            GlobalDialogs.getInstance().showPermissionDialog(MixerDetailActivity.this, "We recommend enabling Camera and Storage Permissions so you can post photos on Meadowly", new GlobalDialogs.OnDialogPositiveButtonClick() {
                                @Override
                                public void onPositiveClick() {
                                    // Opens this app's details page as a new task that keeps no
                                    // history and stays out of recents.
                                    Intent settingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse("package:" + getPackageName()));
                                    settingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                    settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                    startActivity(settingsIntent);
                                }
                            });
                        }
                    }
                }
                break;
            }
            case 1112: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MixerDetailActivity.this, MixerCommentCatchPhotoActivity.class)
                            .putExtra("mixer_id", mixerId)
                            .putExtra("photo_from", 2);
                    startActivityForResult(intent, 2001);

                } else {
                    for (int i = 0; i < permissions.length; i++) {
                        boolean showRationale = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !showRationale) {
                            GlobalDialogs.getInstance().showPermissionDialog(MixerDetailActivity.this, "We recommend enabling Camera and Storage Permissions so you can post photos on Meadowly", new GlobalDialogs.OnDialogPositiveButtonClick() {
                                @Override
                                public void onPositiveClick() {
                                    Intent settingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse("package:" + getPackageName()));
                                    settingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                    settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                    startActivity(settingsIntent);
                                }
                            });
                        }
                    }
                }
                break;
            }
            case 1113: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);

                    // The recorder starts only if some app handles RECORD_SOUND_ACTION; otherwise
                    // nothing happens.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        intent.putExtra(MediaStore.EXTRA_SHOW_ACTION_ICONS, false);
                        // Asks the recorder to stop at 240 x 1024 = 245,760 bytes.
                        intent.putExtra("android.provider.MediaStore.extra.MAX_BYTES", 240 * 1024L);
                        startActivityForResult(intent, 1003);
                    }

                } else {
                    for (int i = 0; i < permissions.length; i++) {
                        boolean showRationale = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !showRationale) {
                            GlobalDialogs.getInstance().showPermissionDialog(MixerDetailActivity.this, "We recommend enabling Camera and Storage Permissions so you can post photos on Meadowly", new GlobalDialogs.OnDialogPositiveButtonClick() {
                                @Override
                                public void onPositiveClick() {
                                    Intent settingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse("package:" + getPackageName()));
                                    settingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                    settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                    startActivity(settingsIntent);
                                }
                            });
                        }
                    }
                }
                break;
            }
            case 1114: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    captureVideo();

                } else {
                    for (int i = 0; i < permissions.length; i++) {
                        boolean showRationale = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !showRationale) {
                            GlobalDialogs.getInstance().showPermissionDialog(MixerDetailActivity.this, "We recommend enabling Camera and Storage Permissions so you can post photos on Meadowly", new GlobalDialogs.OnDialogPositiveButtonClick() {
                                @Override
                                public void onPositiveClick() {
                                    Intent settingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse("package:" + getPackageName()));
                                    settingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                    settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                    startActivity(settingsIntent);
                                }
                            });
                        }
                    }
                }
                break;
            }
            case 1115: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MixerDetailActivity.this, MixerCommentCatchVideoActivity.class)
                            .putExtra("mixer_id", mixerId);
                    startActivityForResult(intent, 2001);

                } else {
                    for (int i = 0; i < permissions.length; i++) {
                        boolean showRationale = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !showRationale) {
                            GlobalDialogs.getInstance().showPermissionDialog(MixerDetailActivity.this, "We recommend enabling Camera and Storage Permissions so you can post photos on Meadowly", new GlobalDialogs.OnDialogPositiveButtonClick() {
                                @Override
                                public void onPositiveClick() {
                                    Intent settingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse("package:" + getPackageName()));
                                    settingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                    settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                    startActivity(settingsIntent);
                                }
                            });
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Asks the camera for at most 15 seconds at quality 0, the low setting. The result comes back
     * under 1001 as a content URI in data.
     */
    public final void captureVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        startActivityForResult(intent, 1001);
    }
    /**
     * Prepares a cache file for the photo, creating it if it is missing, and hands the camera a
     * FileProvider URI to it under code 1002. The result is read back from that file by name.
     */
    public final void captureImage() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photo = new File(getCacheDir(), "temp_photo_mixer.jpg");
        if (!photo.exists()) {
            try {
                photo.createNewFile();
            } catch (IOException ignore) {
                ignore.printStackTrace();
            }
        }

        if (intent.resolveActivity(getPackageManager()) != null) {

            Uri photoURI = FileProvider.getUriForFile(this, "co.calvotro.fileprovider",
                    photo);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

            // Both extras ask for lens value 0; which key is used depends on the platform version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 0);
            } else {
                intent.putExtra("android.intent.extras.CAMERA_FACING", 0);
            }

            // The URI points into private cache, so write and read access is granted to every app
            // that can handle the capture intent before it starts.
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            startActivityForResult(intent, 1002);
        }
    }

    /**
     * deleteOnExit only schedules the cached upload file for removal when the process's VM exits;
     * nothing is deleted here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        new File(CloverApp.getInstance().appContext.getCacheDir(), "mixer_media_file").deleteOnExit();
    }

    /**
     * Turns touch handling back on for the root container and releases the adapter's player,
     * printing any failure. It then pops a fragment or closes the screen. super.finish is called
     * directly.
     */
    public final void handleBack() {
        rootContainer.setShouldDisableTouch(false);
        try {
            commentAdapter.releasePlayer();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // pop a fragment from the back stack if one was added, otherwise close the screen
            if (!getSupportFragmentManager().popBackStackImmediate()) {
                super.finish();
            }
        }
    }
}
