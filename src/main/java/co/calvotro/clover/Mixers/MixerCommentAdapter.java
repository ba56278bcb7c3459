/*
 * Drives a RecyclerView of comments on one mixer item, with one row kind each for text, photo,
 * gif, audio and video posts. When hasHeader is on, placeholder rows come before the posts, and an
 * empty list shows a single empty-state row. getItemViewType maps each adapter row to a post
 * through Utilities.getViewTypeForPost. onCreateViewHolder inflates the matching layout and
 * attaches click listeners that look up the post at the holder's current position when tapped, and
 * onBindViewHolder fills the row from that post. Audio rows share one MediaPlayer, a set of
 * play/pause flags and a self-rescheduling progress runnable. Likes are shown at once and rolled
 * back if the request fails.
 */
package co.calvotro.clover.Mixers;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.R;
import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Activity.ProspectsDetailActivity;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.CustomViews.MixerLinearLayoutManager;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.KV.MixerOption;
import co.calvotro.clover.Mixers.view.MixerCommentImageZoomActivity;
import co.calvotro.clover.Mixers.view.MixerCommentMenuFragment;
import co.calvotro.clover.Mixers.view.MixerCommentShareMenuFragment;
import co.calvotro.clover.Mixers.view.MixerDetailActivity;
import co.calvotro.clover.Mixers.view.MixerTextCommentActivity;
import co.calvotro.clover.ModelClasses.MixerItem;
import co.calvotro.clover.ModelClasses.MixerPost;
import co.calvotro.clover.NotificationCenter.Messages.view.MessagePhotoActivity;
import co.calvotro.clover.NotificationCenter.Messages.view.MessageVideoActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.PhotoManager;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds the comment list, the reference time for timestamps and the shared audio player state.
 * Also holds the state of a jump to a parent comment (pendingPost, isLookingUpParent,
 * highlightedPosition), which the host activity reads and updates through the public fields.
 * Listeners cast the context to AppCompatActivity, so the adapter must be built with an activity
 * context.
 */
public class MixerCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflation, resources and starting activities, and is tested with instanceof to
     * reach HomeActivity or MixerDetailActivity methods. Listeners cast it to AppCompatActivity
     * without a check.
     */
    Context context;

    /**
     * The mixer whose comments are listed. The comment menu takes its getHost() value as modLevel.
     */
    public MixerItem mixerItem;
    /**
     * The same list object the caller passed in, not a copy. Changes the caller makes show up once
     * a notify call rebinds the rows. Like handlers also change its items in place.
     */
    public List<MixerPost> posts;

    /**
     * Created once from the context in the constructor and reused for every row inflation.
     */
    private LayoutInflater inflater;
    /**
     * Bound to the context's main looper. The progress runnable posts each view update through it
     * so that setX runs on the UI thread.
     */
    Handler mainHandler;

    /**
     * Stays null until onAttachedToRecyclerView runs. The parent-jump listeners scroll it and cast
     * its layout manager to MixerLinearLayoutManager, so they need it attached with that manager.
     */
    public RecyclerView recyclerView;

    /**
     * Set only when another user's profile is opened (request code 502). Tapping your own avatar
     * leaves it unchanged.
     */
    public int clickedPosition; // store the last clicked position

    /**
     * The width that photo, video and gif media are fitted to, fixed at construction. For example,
     * a 1080 px screen at density 3 gives 1080 − 258 = 822 px.
     */
    private int itemWidth;

    // name label colors
    private int colorLightGray = Color.parseColor("#DCDCDC");
    /**
     * colorLightGray tints the bullet and colorGray the relative time on each row's name label.
     * colorBlue and colorLightBlue do the same for the embedded parent label on text rows.
     */
    private int colorGray = Color.parseColor("#B2B2B2");
    private int colorBlue = Color.parseColor("#65B2D8");
    private int colorLightBlue = Color.parseColor("#ADD6EA");

    // audio playback
    MediaPlayer mediaPlayer;
    /**
     * The audio row whose progress marker the runnable moves. It is replaced when a new clip
     * starts, when the playing row is rebound, and in bindActivePlayer.
     */
    AudioViewHolder currentAudioHolder;
    /**
     * A new thread is made on each start or resume. It runs threadTask once, and every later run
     * is posted to progressHandler.
     */
    Thread playbackThread;
    /**
     * True from the moment playback starts until it completes, a new clip replaces it, or
     * releasePlayer runs. The progress loop stops once this turns false.
     */
    boolean isPlaying = false;
    /**
     * Set by a tap on the audio container while playing, and cleared on resume or prepare. While
     * true, the progress runnable stops rescheduling itself.
     */
    boolean isPaused = false;
    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that constructs
     * the adapter. removeCallbacksAndMessages(null) on it ends any pending progress runs.
     */
    Handler progressHandler = new Handler();

    // playing audio row and highlighted parent row
    public int playingPosition = -1;
    // the post whose audio plays (type 1: shown as a reply's parent) and its row, kept so the
    // player can be bound again after the list is rebuilt
    public MixerPost activePost = new MixerPost();
    public int activePostType = 0;
    /**
     * The row of the clip that most recently began loading. bindActivePlayer copies it into
     * playingPosition.
     */
    public int activePosition = -1;
    private int unusedPosition = 0;
    /**
     * The row of a parent comment that a jump scrolled to, or −1 when there is none.
     * flashHighlight puts it back to −1 as soon as its animation starts.
     */
    public int highlightedPosition = -1;

    // reference time for relative timestamps
    public long now;

    // store pending post
    public MixerPost pendingPost = new MixerPost();
    /**
     * The code in this adapter only ever sets it to 1, right before asking MixerDetailActivity to
     * load the page holding the parent.
     */
    public int pendingSearchState = 0; // 1 while the parent comment is being loaded
    /**
     * When true, getItemCount adds headerCount placeholder rows before the posts, and both binding
     * and view-type lookup subtract that offset.
     */
    public boolean hasHeader = false;
    public boolean isPinned = false;
    /**
     * Blocks a second parent lookup while one is running. In this adapter it is cleared only when
     * the parent is found among the loaded posts.
     */
    public boolean isLookingUpParent = false;

    /**
     * The number of placeholder rows. 7 stays in use only if the constructor's division yields
     * zero.
     */
    public int headerCount = 7;

    /**
     * Takes the list by reference and computes the layout sizes once. Rotating or resizing after
     * construction does not change itemWidth or headerCount.
     */
    public MixerCommentAdapter(Context context, MixerItem item, List<MixerPost> posts) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        mixerItem = item;
        this.posts = posts;
        // Screen width less 86 dp, as a pixel count for each media row.
        itemWidth = Utilities.getScreenWidth(context) - UtilMethods.dpToPx(86);
        // Uses getMainLooper so that progress updates land on the UI thread, whatever thread the
        // runnable runs on.
        mainHandler = new Handler(context.getMainLooper());

        // Integer division of the display width by 130 dp. For example, 1080 px at density 3
        // divided by 390 px gives 2. A display narrower than 130 dp yields 0 and keeps the default
        // of 7.
        int calculateHeaderCount = Utilities.getDisplayWidth(context) / UtilMethods.dpToPx(130);
        if (calculateHeaderCount > 0) {
            headerCount = calculateHeaderCount;
        }
    }

    /**
     * Inflates one layout per view type and attaches listeners once per holder. Each listener
     * reads getAdapterPosition at tap time, so a recycled holder acts on whatever post it
     * currently shows. The bounds check drops NO_POSITION (−1) and any index past the end of the
     * list.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Text rows get the most listeners, including the two that jump to an embedded parent
        // comment and the two that open the parent author's profile.
        if (viewType == 2) { // text
            View v = inflater.inflate(R.layout.item_mixer_comment_text, parent, false);
            final TextViewHolder textHolder = new TextViewHolder(v);
            viewHolder = textHolder;

            // Opens a profile. Your own id goes to ProfileActivity with request 500, and any other
            // id goes to ProspectsDetailActivity with request 502 and a user_id extra. Both use
            // FLAG_ACTIVITY_SINGLE_TOP, and results return to the host activity.
            textHolder.profileImage.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = textHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        final String userId = post.getUser_id();
                        // A null or blank user id does nothing, so rows without an author cannot
                        // open an empty profile.
                        if (userId != null && !userId.trim().isEmpty()) {
                            if (userId.equals(SessionHelper.getCurrentUserId())) {
                                Intent intent = new Intent(context, ProfileActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                ((AppCompatActivity) context).startActivityForResult(intent, 500);
                            } else {
                                clickedPosition = adapterPosition;
                                Intent intent = new Intent(context, ProspectsDetailActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("user_id", userId);
                                ((AppCompatActivity) context).startActivityForResult(intent, 502);
                            }
                        }
                    }
                }
            });

            // Tapping the parent's text preview tries to scroll to the parent comment. If the
            // parent is not among the loaded posts, the host is asked to load the page that holds
            // it.
            textHolder.embeddedPost.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = textHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost currentPost = posts.get(adapterPosition);
                        // A deleted parent shows the "Comment deleted" bubble and cannot be
                        // followed.
                        if (currentPost != null && !currentPost.getParentPost().isDeleted()) {
                            if (!isLookingUpParent) {
                                isLookingUpParent = true;
                                // Records the tapped reply in pendingPost through copyPost, and
                                // the parent id is then read from that record.
                                pendingPost.copyPost(posts.get(adapterPosition));

                                final String parentPostId = pendingPost.getParentPost().getId();
                                int index = -1;
                                final int size = posts.size();
                                // Scans the whole list and keeps the last match. If ids at rows 3
                                // and 9 both match, index ends as 9. A blank parent id matches
                                // nothing, which leaves index at −1.
                                for (int i = 0; i < size; i++) {
                                    final MixerPost post = posts.get(i);
                                    index = !parentPostId.trim().isEmpty() && post.getId().equals(parentPostId) ? i : index;
                                }

                                // Found locally: the lookup ends at once, and the row is stored so
                                // flashHighlight can pick it up once it is shown.
                                if (index >= 0) {
                                    isLookingUpParent = false;
                                    highlightedPosition = index;
                                    MixerLinearLayoutManager layoutManager = (MixerLinearLayoutManager) recyclerView.getLayoutManager();
                                    // The flag is set on the custom layout manager before the
                                    // scroll so that this scroll runs with it on.
                                    layoutManager.snapToTop = true;

                                    // Long jumps first snap to within 19 rows and then
                                    // smooth-scroll the rest. For example, from row 50 to row 5
                                    // the distance is −45, so the list jumps to row 24 and glides
                                    // 19 rows. A distance of 10 skips the jump.
                                    int distance = index - adapterPosition;
                                    if (Math.abs(distance) > 19) {
                                        if (distance > 0) {
                                            recyclerView.scrollToPosition(index - 19);
                                        } else {
                                            recyclerView.scrollToPosition(index + 19);
                                        }
                                    }
                                    recyclerView.smoothScrollToPosition(index);
                                    // Tells MixerDetailActivity to show its scroll-up control
                                    // after the jump. Other hosts get only the scroll.
                                    if (context instanceof MixerDetailActivity) {
                                        ((MixerDetailActivity) context).setScrollUpVisible(true);
                                    }
                                } else {
                                    // Not loaded yet: the flag marks a pending search, and the
                                    // parent id is handed to MixerDetailActivity to fetch.
                                    // isLookingUpParent stays true, so further taps are ignored in
                                    // the meantime.
                                    pendingSearchState = 1;
                                    if (context instanceof MixerDetailActivity) {
                                        ((MixerDetailActivity) context).loadCommentsPage(parentPostId);
                                    }
                                }
                            }
                        }
                    }
                }
            });

            // Tapping the parent's image preview does the same lookup and scroll as tapping the
            // parent's text preview above.
            textHolder.embeddedPostImage.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = textHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost currentPost = posts.get(adapterPosition);
                        if (currentPost != null && !currentPost.getParentPost().isDeleted()) {
                            if (!isLookingUpParent) {
                                isLookingUpParent = true;
                                pendingPost.copyPost(posts.get(adapterPosition));

                                final String parentPostId = pendingPost.getParentPost().getId();
                                int index = -1;
                                final int size = posts.size();
                                for (int i = 0; i < size; i++) {
                                    final MixerPost post = posts.get(i);
                                    index = !parentPostId.trim().isEmpty() && post.getId().equals(parentPostId) ? i : index;
                                }

                                if (index >= 0) {
                                    isLookingUpParent = false;
                                    highlightedPosition = index;
                                    MixerLinearLayoutManager layoutManager = (MixerLinearLayoutManager) recyclerView.getLayoutManager();
                                    layoutManager.snapToTop = true;

                                    int distance = index - adapterPosition;
                                    if (Math.abs(distance) > 19) {
                                        if (distance > 0) {
                                            recyclerView.scrollToPosition(index - 19);
                                        } else {
                                            recyclerView.scrollToPosition(index + 19);
                                        }
                                    }
                                    recyclerView.smoothScrollToPosition(index);
                                    if (context instanceof MixerDetailActivity) {
                                        ((MixerDetailActivity) context).setScrollUpVisible(true);
                                    }
                                } else {
                                    pendingSearchState = 1;
                                    if (context instanceof MixerDetailActivity) {
                                        ((MixerDetailActivity) context).loadCommentsPage(parentPostId);
                                    }
                                }
                            }
                        }
                    }
                }
            });

            // Opens the reply composer only inside MixerDetailActivity, using request 2001. The
            // post's author goes in as the mention, its id as the reply target, and its mixer id
            // and author name along with them.
            textHolder.replyButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = textHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        if (context instanceof MixerDetailActivity) {
                            Intent intent = new Intent(context, MixerTextCommentActivity.class)
                                    .putExtra("mixer_id", post.getMixer_id())
                                    .putExtra("mention_user_ids", post.getUser_id())
                                    .putExtra("reply_comment_ids", post.getId())
                                    .putExtra("mention_user_name", post.getUser_name());
                            ((MixerDetailActivity) context).startActivityForResult(intent, 2001);
                        }
                    }
                }
            });

            // Likes once: a post whose user_likes is already 1 ignores the tap. The count goes up
            // before the request is sent, so the row shows the like at once. For example, 4
            // becomes 5, and 0 or a negative count becomes 1.
            textHolder.likeContainer.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = textHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        if (post.getUser_likes() != 1) {
                            post.setUser_likes(1);
                            int likesCount = post.getLikes_count();
                            if (likesCount > 0) {
                                post.setLikes_count(likesCount+1);
                            } else {
                                post.setLikes_count(1);
                            }
                            posts.set(adapterPosition, post);

                            // Rebinds just this row so the icon and count show the new state
                            // before the server answers.
                            notifyItemChanged(adapterPosition);

                            CloverApiBaseClient api = new CloverAPI(context);
                            String mixerId = post.getMixer_id();
                            String commentId = post.getId();

                            // Success needs no work because the row already shows the like.
                            CloverCallback callback = new CloverCallback() {
                                @Override
                                public void onSuccess(Object result) {

                                }

                                @Override
                                public void onError(String errMsg) {

                                    post.setUser_likes(0);
                                    int likesCount = post.getLikes_count();
                                    if (likesCount > 0) {
                                        post.setLikes_count(likesCount-1);
                                    } else {
                                        post.setLikes_count(0);
                                    }
                                    posts.set(adapterPosition, post);

                                    notifyItemChanged(adapterPosition);
                                }
                            };

                            // A TreeMap keeps the fields in key order, so comment_id is put before
                            // mixer_id.
                            Map<String, Object> fields = new TreeMap<>();
                            fields.put("mixer_id", mixerId);
                            fields.put("comment_id", commentId);

                            // Sent as a POST to mixer/like_comment in the "User" context, and the
                            // result comes back through the callback above.
                            api.sendRequest("mixer/like_comment", "POST", "User", fields, callback);
                        }
                    }
                }
            });

            // The parent's author is taken from the first entry of the post's mentioned-user list,
            // and is then routed like the row's own avatar: 500 for yourself, 502 with user_id for
            // anyone else.
            textHolder.embeddedProfileName.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = textHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        // parent user
                        final String userId = post.getListMentionedUser().get(0).getUser_id();
                        if (userId != null && !userId.trim().isEmpty()) {
                            if (userId.equals(SessionHelper.getCurrentUserId())) {
                                Intent intent = new Intent(context, ProfileActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                ((AppCompatActivity) context).startActivityForResult(intent, 500);
                            } else {
                                clickedPosition = adapterPosition;
                                Intent intent = new Intent(context, ProspectsDetailActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("user_id", userId);
                                ((AppCompatActivity) context).startActivityForResult(intent, 502);
                            }
                        }
                    }
                }
            });

            // The parent's avatar opens the same profile as the parent's name just above.
            textHolder.embeddedProfileImage.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = textHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        // parent user
                        final String userId = post.getListMentionedUser().get(0).getUser_id();
                        if (userId != null && !userId.trim().isEmpty()) {
                            if (userId.equals(SessionHelper.getCurrentUserId())) {
                                Intent intent = new Intent(context, ProfileActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                ((AppCompatActivity) context).startActivityForResult(intent, 500);
                            } else {
                                clickedPosition = adapterPosition;
                                Intent intent = new Intent(context, ProspectsDetailActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("user_id", userId);
                                ((AppCompatActivity) context).startActivityForResult(intent, 502);
                            }
                        }
                    }
                }
            });

            // Opens the share sheet only when no fragment tagged "Mixers/Details/Menu" is present.
            // Because the share sheet and the comment menu share that tag, only one of them can be
            // open at a time.
            textHolder.shareButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = textHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                        if (fm != null && fm.findFragmentByTag("Mixers/Details/Menu") == null) {
                            MixerCommentShareMenuFragment shareMenu = new MixerCommentShareMenuFragment();
                            shareMenu.post = post;
                            if (context instanceof HomeActivity) {
                                // The container depends on the host: home_container in
                                // HomeActivity, root_container in MixerDetailActivity, and nothing
                                // is added for any other host. addToBackStack lets Back remove the
                                // sheet.
                                fm.beginTransaction().add(R.id.home_container, shareMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            } else if (context instanceof MixerDetailActivity) {
                                fm.beginTransaction().add(R.id.root_container, shareMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            }
                        }
                    }
                }
            });

            // Opens the comment menu under the same one-menu tag. It is given the post and the
            // mixer's host value as modLevel.
            textHolder.menuButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = textHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                        if (fm != null && fm.findFragmentByTag("Mixers/Details/Menu") == null) {
                            MixerCommentMenuFragment commentMenu = new MixerCommentMenuFragment();
                            commentMenu.post = post;
                            commentMenu.modLevel = mixerItem.getHost();
                            if (context instanceof HomeActivity) {
                                fm.beginTransaction().add(R.id.home_container, commentMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            } else if (context instanceof MixerDetailActivity) {
                                fm.beginTransaction().add(R.id.root_container, commentMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            }
                        }
                    }
                }
            });

        } else if (viewType == 6) { // photo
            // Photo rows have the same profile, reply, like, share and menu handling as text rows,
            // plus a tap on the image to zoom.
            View v = inflater.inflate(R.layout.item_mixer_comment_photo, parent, false);
            final PhotoViewHolder photoHolder = new PhotoViewHolder(v);
            viewHolder = photoHolder;

            // Profile routing matches the text row: 500 for the current user, 502 with user_id for
            // others, and blank ids are ignored.
            photoHolder.profileImage.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = photoHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        final String userId = post.getUser_id();
                        if (userId != null && !userId.trim().isEmpty()) {
                            if (userId.equals(SessionHelper.getCurrentUserId())) {
                                Intent intent = new Intent(context, ProfileActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                ((AppCompatActivity) context).startActivityForResult(intent, 500);
                            } else {
                                clickedPosition = adapterPosition;
                                Intent intent = new Intent(context, ProspectsDetailActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("user_id", userId);
                                ((AppCompatActivity) context).startActivityForResult(intent, 502);
                            }
                        }
                    }
                }
            });

            // Opens the full image in MixerCommentImageZoomActivity. No result is expected, so it
            // uses plain startActivity.
            photoHolder.photoImage.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = photoHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        Intent intent = new Intent(context, MixerCommentImageZoomActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("image_url", post.getMedia_url());
                        context.startActivity(intent);
                    }
                }
            });

            // The reply composer opens only inside MixerDetailActivity, with this post as the
            // reply target.
            photoHolder.replyButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = photoHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        if (context instanceof MixerDetailActivity) {
                            Intent intent = new Intent(context, MixerTextCommentActivity.class)
                                    .putExtra("mixer_id", post.getMixer_id())
                                    .putExtra("mention_user_ids", post.getUser_id())
                                    .putExtra("reply_comment_ids", post.getId())
                                    .putExtra("mention_user_name", post.getUser_name());
                            ((MixerDetailActivity) context).startActivityForResult(intent, 2001);
                        }
                    }
                }
            });

            // The optimistic like works as on text rows: +1 now, then −1 floored at 0 if the
            // request fails.
            photoHolder.likeContainer.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = photoHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        if (post.getUser_likes() != 1) {
                            post.setUser_likes(1);
                            int likesCount = post.getLikes_count();
                            if (likesCount > 0) {
                                post.setLikes_count(likesCount+1);
                            } else {
                                post.setLikes_count(1);
                            }
                            posts.set(adapterPosition, post);

                            notifyItemChanged(adapterPosition);

                            CloverApiBaseClient api = new CloverAPI(context);
                            String mixerId = post.getMixer_id();
                            String commentId = post.getId();

                            CloverCallback callback = new CloverCallback() {
                                @Override
                                public void onSuccess(Object result) {

                                }

                                @Override
                                public void onError(String errMsg) {

                                    post.setUser_likes(0);
                                    int likesCount = post.getLikes_count();
                                    if (likesCount > 0) {
                                        post.setLikes_count(likesCount-1);
                                    } else {
                                        post.setLikes_count(0);
                                    }
                                    posts.set(adapterPosition, post);

                                    notifyItemChanged(adapterPosition);
                                }
                            };

                            Map<String, Object> fields = new TreeMap<>();
                            fields.put("mixer_id", mixerId);
                            fields.put("comment_id", commentId);

                            api.sendRequest("mixer/like_comment", "POST", "User", fields, callback);
                        }
                    }
                }
            });

            // The share sheet is guarded by the shared menu tag and placed according to the host
            // activity type.
            photoHolder.shareButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = photoHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                        if (fm != null && fm.findFragmentByTag("Mixers/Details/Menu") == null) {
                            MixerCommentShareMenuFragment shareMenu = new MixerCommentShareMenuFragment();
                            shareMenu.post = post;
                            if (context instanceof HomeActivity) {
                                fm.beginTransaction().add(R.id.home_container, shareMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            } else if (context instanceof MixerDetailActivity) {
                                fm.beginTransaction().add(R.id.root_container, shareMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            }
                        }
                    }
                }
            });

            // The comment menu carries the post and mixer.getHost() as modLevel, under the same
            // one-menu tag.
            photoHolder.menuButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = photoHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                        if (fm != null && fm.findFragmentByTag("Mixers/Details/Menu") == null) {
                            MixerCommentMenuFragment commentMenu = new MixerCommentMenuFragment();
                            commentMenu.post = post;
                            commentMenu.modLevel = mixerItem.getHost();
                            if (context instanceof HomeActivity) {
                                fm.beginTransaction().add(R.id.home_container, commentMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            } else if (context instanceof MixerDetailActivity) {
                                fm.beginTransaction().add(R.id.root_container, commentMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            }
                        }
                    }
                }
            });

        } else if (viewType == 7) { // giphy
            // Gif rows follow the same listener pattern, and a tap on the gif opens it in
            // MessagePhotoActivity.
            View v = inflater.inflate(R.layout.item_mixer_comment_giphy, parent, false);
            final GiphyViewHolder giphyHolder = new GiphyViewHolder(v);
            viewHolder = giphyHolder;

            // Profile routing is the same as on the other row kinds.
            giphyHolder.profileImage.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = giphyHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        final String userId = post.getUser_id();
                        if (userId != null && !userId.trim().isEmpty()) {
                            if (userId.equals(SessionHelper.getCurrentUserId())) {
                                Intent intent = new Intent(context, ProfileActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                ((AppCompatActivity) context).startActivityForResult(intent, 500);
                            } else {
                                clickedPosition = adapterPosition;
                                Intent intent = new Intent(context, ProspectsDetailActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("user_id", userId);
                                ((AppCompatActivity) context).startActivityForResult(intent, 502);
                            }
                        }
                    }
                }
            });

            // Passes getGif_url as photo_url, which is not the medium URL chosen when binding.
            giphyHolder.giphyImage.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = giphyHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        Intent intent = new Intent(context, MessagePhotoActivity.class);
                        intent.putExtra("photo_url", post.getGif_url());
                        context.startActivity(intent);
                    }
                }
            });

            // Opens the reply composer for this gif comment when hosted in MixerDetailActivity.
            giphyHolder.replyButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = giphyHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        if (context instanceof MixerDetailActivity) {
                            Intent intent = new Intent(context, MixerTextCommentActivity.class)
                                    .putExtra("mixer_id", post.getMixer_id())
                                    .putExtra("mention_user_ids", post.getUser_id())
                                    .putExtra("reply_comment_ids", post.getId())
                                    .putExtra("mention_user_name", post.getUser_name());
                            ((MixerDetailActivity) context).startActivityForResult(intent, 2001);
                        }
                    }
                }
            });

            // Optimistic like with rollback, as on the other row kinds.
            giphyHolder.likeContainer.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = giphyHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        if (post.getUser_likes() != 1) {
                            post.setUser_likes(1);
                            int likesCount = post.getLikes_count();
                            if (likesCount > 0) {
                                post.setLikes_count(likesCount+1);
                            } else {
                                post.setLikes_count(1);
                            }
                            posts.set(adapterPosition, post);

                            notifyItemChanged(adapterPosition);

                            CloverApiBaseClient api = new CloverAPI(context);
                            String mixerId = post.getMixer_id();
                            String commentId = post.getId();

                            CloverCallback callback = new CloverCallback() {
                                @Override
                                public void onSuccess(Object result) {

                                }

                                @Override
                                public void onError(String errMsg) {

                                    post.setUser_likes(0);
                                    int likesCount = post.getLikes_count();
                                    if (likesCount > 0) {
                                        post.setLikes_count(likesCount-1);
                                    } else {
                                        post.setLikes_count(0);
                                    }
                                    posts.set(adapterPosition, post);

                                    notifyItemChanged(adapterPosition);
                                }
                            };

                            Map<String, Object> fields = new TreeMap<>();
                            fields.put("mixer_id", mixerId);
                            fields.put("comment_id", commentId);

                            api.sendRequest("mixer/like_comment", "POST", "User", fields, callback);
                        }
                    }
                }
            });

            // Share sheet under the shared "Mixers/Details/Menu" tag.
            giphyHolder.shareButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = giphyHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                        if (fm != null && fm.findFragmentByTag("Mixers/Details/Menu") == null) {
                            MixerCommentShareMenuFragment shareMenu = new MixerCommentShareMenuFragment();
                            shareMenu.post = post;
                            if (context instanceof HomeActivity) {
                                fm.beginTransaction().add(R.id.home_container, shareMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            } else if (context instanceof MixerDetailActivity) {
                                fm.beginTransaction().add(R.id.root_container, shareMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            }
                        }
                    }
                }
            });

            // Comment menu with modLevel from the mixer, under the same tag.
            giphyHolder.menuButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = giphyHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                        if (fm != null && fm.findFragmentByTag("Mixers/Details/Menu") == null) {
                            MixerCommentMenuFragment commentMenu = new MixerCommentMenuFragment();
                            commentMenu.post = post;
                            commentMenu.modLevel = mixerItem.getHost();
                            if (context instanceof HomeActivity) {
                                fm.beginTransaction().add(R.id.home_container, commentMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            } else if (context instanceof MixerDetailActivity) {
                                fm.beginTransaction().add(R.id.root_container, commentMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            }
                        }
                    }
                }
            });

        } else if (viewType == 4) { // audio
            // Audio rows share one MediaPlayer, so the play tap decides whether to resume, restart
            // or replace the current clip.
            View v = inflater.inflate(R.layout.item_mixer_comment_audio, parent, false);
            final AudioViewHolder audioHolder = new AudioViewHolder(v);
            viewHolder = audioHolder;

            // Profile routing is the same as on the other row kinds.
            audioHolder.profileImage.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = audioHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        final String userId = post.getUser_id();
                        if (userId != null && !userId.trim().isEmpty()) {
                            if (userId.equals(SessionHelper.getCurrentUserId())) {
                                Intent intent = new Intent(context, ProfileActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                ((AppCompatActivity) context).startActivityForResult(intent, 500);
                            } else {
                                clickedPosition = adapterPosition;
                                Intent intent = new Intent(context, ProspectsDetailActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("user_id", userId);
                                ((AppCompatActivity) context).startActivityForResult(intent, 502);
                            }
                        }
                    }
                }
            });

            // The play button has three cases. A paused clip on this row resumes. A finished clip
            // on this row restarts with the same player. Any other row tears down the old player
            // and loads this row's clip.
            audioHolder.audioPlayContainer.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = audioHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        // Hides the play button right away, before the player reports anything, so
                        // it does not stay visible while the clip loads.
                        audioHolder.audioPlayContainer.setVisibility(View.GONE);

                        // Resume: the player continues from where it paused, and a fresh progress
                        // thread starts because the earlier loop stopped rescheduling when
                        // isPaused was set.
                        if (isPlaying && isPaused && adapterPosition == playingPosition) {
                            mediaPlayer.start();
                            isPaused = false;
                            playbackThread = new Thread(new threadTask());
                            playbackThread.start();
                        } else if (!isPlaying && adapterPosition == playingPosition) {
                            mediaPlayer.start();
                            isPlaying = true;
                            playbackThread = new Thread(new threadTask());
                            playbackThread.start();
                            audioHolder.audioPlayContainer.setVisibility(View.GONE);
                            audioHolder.audioProgress.setVisibility(View.VISIBLE);
                        } else {
                            // New clip. The previous row number is kept so that row can be rebound
                            // back to idle.
                            int previousPosition = playingPosition;
                            playingPosition = adapterPosition;
                            // Remembers the post and row so bindActivePlayer can reconnect the
                            // progress marker after the list is rebuilt.
                            activePost = posts.get(adapterPosition);
                            activePosition = adapterPosition;

                            if (playingPosition >= 0) {
                                notifyItemChanged(previousPosition);
                            }

                            final String mediaUrl = posts.get(adapterPosition).getMedia_url();
                            // The progress runnable moves this holder's marker from now on.
                            currentAudioHolder = audioHolder;

                            // Ends the old progress loop before the player is replaced.
                            isPlaying = false;
                            // Clears any queued progress runs so none of them reads the player
                            // that is about to be released.
                            progressHandler.removeCallbacksAndMessages(null);
                            if (mediaPlayer != null) {
                                // The old player is reset and released before the reference is replaced.
                                mediaPlayer.reset();
                                mediaPlayer.release();
                            }
                            // A new player for each clip. Its listeners below capture this row's
                            // holder, so completion resets this row.
                            mediaPlayer = new MediaPlayer();
                            try {
                                mediaPlayer.setDataSource(mediaUrl);
                                // Preparation runs asynchronously, and playback begins in
                                // onPrepared.
                                mediaPlayer.prepareAsync();
                            } catch (IOException e) {
                                BugReport.logError(e);
                                e.printStackTrace();
                            }

                            // Once prepared, the clip plays, both flags are set for a running
                            // clip, the progress loop starts, and the marker replaces the play
                            // button.
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    mediaPlayer.start();
                                    isPlaying = true;
                                    isPaused = false;
                                    playbackThread = new Thread(new threadTask());
                                    playbackThread.start();
                                    audioHolder.audioPlayContainer.setVisibility(View.GONE);
                                    audioHolder.audioProgress.setVisibility(View.VISIBLE);
                                }
                            });

                            // When the clip ends, the loop is stopped through isPlaying and the
                            // play button comes back. playingPosition is kept, so the next tap on
                            // this row takes the restart case.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    isPlaying = false;

                                    audioHolder.audioPlayContainer.setVisibility(View.VISIBLE);
                                    audioHolder.audioProgress.setVisibility(View.GONE);
                                    audioHolder.audioLine.setVisibility(View.VISIBLE);
                                }
                            });
                        }

                    }
                }
            });

            // A tap on the audio area pauses whatever is playing. Setting isPaused stops the
            // progress loop at its next run, and the play button reappears so the next tap
            // resumes.
            audioHolder.audioContainer.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {

                    if (isPlaying) {
                        mediaPlayer.pause();
                        isPaused = true;
                        audioHolder.audioPlayContainer.setVisibility(View.VISIBLE);
                    }

                }
            });

            // The reply composer opens for this audio comment when hosted in MixerDetailActivity.
            audioHolder.replyButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = audioHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        if (context instanceof MixerDetailActivity) {
                            Intent intent = new Intent(context, MixerTextCommentActivity.class)
                                    .putExtra("mixer_id", post.getMixer_id())
                                    .putExtra("mention_user_ids", post.getUser_id())
                                    .putExtra("reply_comment_ids", post.getId())
                                    .putExtra("mention_user_name", post.getUser_name());
                            ((MixerDetailActivity) context).startActivityForResult(intent, 2001);
                        }
                    }
                }
            });

            // Optimistic like with rollback, as on the other row kinds.
            audioHolder.likeContainer.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = audioHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        if (post.getUser_likes() != 1) {
                            post.setUser_likes(1);
                            int likesCount = post.getLikes_count();
                            if (likesCount > 0) {
                                post.setLikes_count(likesCount+1);
                            } else {
                                post.setLikes_count(1);
                            }
                            posts.set(adapterPosition, post);

                            notifyItemChanged(adapterPosition);

                            CloverApiBaseClient api = new CloverAPI(context);
                            String mixerId = post.getMixer_id();
                            String commentId = post.getId();

                            CloverCallback callback = new CloverCallback() {
                                @Override
                                public void onSuccess(Object result) {

                                }

                                @Override
                                public void onError(String errMsg) {

                                    post.setUser_likes(0);
                                    int likesCount = post.getLikes_count();
                                    if (likesCount > 0) {
                                        post.setLikes_count(likesCount-1);
                                    } else {
                                        post.setLikes_count(0);
                                    }
                                    posts.set(adapterPosition, post);

                                    notifyItemChanged(adapterPosition);
                                }
                            };

                            Map<String, Object> fields = new TreeMap<>();
                            fields.put("mixer_id", mixerId);
                            fields.put("comment_id", commentId);

                            api.sendRequest("mixer/like_comment", "POST", "User", fields, callback);
                        }
                    }
                }
            });

            // Share sheet under the shared menu tag, placed according to the host type.
            audioHolder.shareButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = audioHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                        if (fm != null && fm.findFragmentByTag("Mixers/Details/Menu") == null) {
                            MixerCommentShareMenuFragment shareMenu = new MixerCommentShareMenuFragment();
                            shareMenu.post = post;
                            if (context instanceof HomeActivity) {
                                fm.beginTransaction().add(R.id.home_container, shareMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            } else if (context instanceof MixerDetailActivity) {
                                fm.beginTransaction().add(R.id.root_container, shareMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            }
                        }
                    }
                }
            });

            // Comment menu carrying modLevel from mixer.getHost().
            audioHolder.menuButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = audioHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                        if (fm != null && fm.findFragmentByTag("Mixers/Details/Menu") == null) {
                            MixerCommentMenuFragment commentMenu = new MixerCommentMenuFragment();
                            commentMenu.post = post;
                            commentMenu.modLevel = mixerItem.getHost();
                            if (context instanceof HomeActivity) {
                                fm.beginTransaction().add(R.id.home_container, commentMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            } else if (context instanceof MixerDetailActivity) {
                                fm.beginTransaction().add(R.id.root_container, commentMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            }
                        }
                    }
                }
            });

        } else if (viewType == 1) {
            // video
            View v = inflater.inflate(R.layout.item_mixer_comment_video, parent, false);
            // Video rows play in a separate screen, so this adapter keeps no video player state.
            final VideoViewHolder videoHolder = new VideoViewHolder(v);
            viewHolder = videoHolder;

            // Profile routing is the same as on the other row kinds.
            videoHolder.profileImage.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = videoHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        final String userId = post.getUser_id();
                        if (userId != null && !userId.trim().isEmpty()) {
                            if (userId.equals(SessionHelper.getCurrentUserId())) {
                                Intent intent = new Intent(context, ProfileActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                ((AppCompatActivity) context).startActivityForResult(intent, 500);
                            } else {
                                clickedPosition = adapterPosition;
                                Intent intent = new Intent(context, ProspectsDetailActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("user_id", userId);
                                ((AppCompatActivity) context).startActivityForResult(intent, 502);
                            }
                        }
                    }
                }
            });

            // Opens MessageVideoActivity with the post's media URL as video_url.
            videoHolder.videoContainer.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = videoHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        final String mediaUrl = post.getMedia_url();
                        Intent intent = new Intent(context, MessageVideoActivity.class);
                        intent.putExtra("video_url", mediaUrl);
                        context.startActivity(intent);
                    }
                }
            });

            // Reply composer with this video comment as the reply target.
            videoHolder.replyButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = videoHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        if (context instanceof MixerDetailActivity) {
                            Intent intent = new Intent(context, MixerTextCommentActivity.class)
                                    .putExtra("mixer_id", post.getMixer_id())
                                    .putExtra("mention_user_ids", post.getUser_id())
                                    .putExtra("reply_comment_ids", post.getId())
                                    .putExtra("mention_user_name", post.getUser_name());
                            ((MixerDetailActivity) context).startActivityForResult(intent, 2001);
                        }
                    }
                }
            });

            // Optimistic like with rollback, as on the other row kinds.
            videoHolder.likeContainer.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = videoHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        if (post.getUser_likes() != 1) {
                            post.setUser_likes(1);
                            int likesCount = post.getLikes_count();
                            if (likesCount > 0) {
                                post.setLikes_count(likesCount+1);
                            } else {
                                post.setLikes_count(1);
                            }
                            posts.set(adapterPosition, post);

                            notifyItemChanged(adapterPosition);

                            CloverApiBaseClient api = new CloverAPI(context);
                            String mixerId = post.getMixer_id();
                            String commentId = post.getId();

                            CloverCallback callback = new CloverCallback() {
                                @Override
                                public void onSuccess(Object result) {

                                }

                                @Override
                                public void onError(String errMsg) {

                                    post.setUser_likes(0);
                                    int likesCount = post.getLikes_count();
                                    if (likesCount > 0) {
                                        post.setLikes_count(likesCount-1);
                                    } else {
                                        post.setLikes_count(0);
                                    }
                                    posts.set(adapterPosition, post);

                                    notifyItemChanged(adapterPosition);
                                }
                            };

                            Map<String, Object> fields = new TreeMap<>();
                            fields.put("mixer_id", mixerId);
                            fields.put("comment_id", commentId);

                            api.sendRequest("mixer/like_comment", "POST", "User", fields, callback);
                        }
                    }
                }
            });

            // Share sheet under the shared "Mixers/Details/Menu" tag.
            videoHolder.shareButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = videoHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                        if (fm != null && fm.findFragmentByTag("Mixers/Details/Menu") == null) {
                            MixerCommentShareMenuFragment shareMenu = new MixerCommentShareMenuFragment();
                            shareMenu.post = post;
                            if (context instanceof HomeActivity) {
                                fm.beginTransaction().add(R.id.home_container, shareMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            } else if (context instanceof MixerDetailActivity) {
                                fm.beginTransaction().add(R.id.root_container, shareMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            }
                        }
                    }
                }
            });

            // Comment menu with the mixer's host value as modLevel.
            videoHolder.menuButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    final int adapterPosition = videoHolder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < posts.size()) {
                        final MixerPost post = posts.get(adapterPosition);
                        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                        if (fm != null && fm.findFragmentByTag("Mixers/Details/Menu") == null) {
                            MixerCommentMenuFragment commentMenu = new MixerCommentMenuFragment();
                            commentMenu.post = post;
                            commentMenu.modLevel = mixerItem.getHost();
                            if (context instanceof HomeActivity) {
                                fm.beginTransaction().add(R.id.home_container, commentMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            } else if (context instanceof MixerDetailActivity) {
                                fm.beginTransaction().add(R.id.root_container, commentMenu, "Mixers/Details/Menu").addToBackStack(null).commit();
                            }
                        }
                    }
                }
            });


        } else if (viewType == 9999) {
            // Placeholder rows get no listeners. getItemViewType returns 9999 for header rows and
            // for rows past the last post.
            View v = inflater.inflate(R.layout.item_mixer_comment_dummy, parent, false);
            final DummyViewHolder dummyHolder = new DummyViewHolder(v);
            viewHolder = dummyHolder;
        } else {
            // Any other view type falls back to the empty layout, including 10, which
            // getItemViewType returns when the list has no posts.
            View v = inflater.inflate(R.layout.item_mixer_comment_empty, parent, false);
            final EmptyViewHolder emptyHolder = new EmptyViewHolder(v);
            viewHolder = emptyHolder;
        }

        return viewHolder;
    }

    /**
     * Fills a row from its post. The posts index comes from holder.getAdapterPosition, minus
     * headerCount when hasHeader is set, and placeholder and empty rows match no branch and are
     * left as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        int adapterPosition = holder.getAdapterPosition();

        // The header offset is applied whenever header rows are shown, matching getItemViewType.
        // For example, with headerCount 7, row 8 binds post 1.
        if (hasHeader) {
            adapterPosition = adapterPosition - headerCount;
        }

        // Header rows produce a negative index, and indexes past the end are skipped, so only real
        // posts are bound.
        if (adapterPosition >= 0 && adapterPosition < posts.size()) {
            if (viewType == 2) { // text
                final MixerPost post = posts.get(adapterPosition);
                final TextViewHolder textHolder = (TextViewHolder) holder;

                // init
                textHolder.profileImage.setImageDrawable(null);
                // Recycled holders still show the previous post, so text, images and the like
                // state are cleared first. The embedded parent views start hidden and are shown
                // only when this post has a parent.
                textHolder.profileName.setText("");
                textHolder.commentText.setText("");
                textHolder.embeddedContainer.setVisibility(View.GONE);
                textHolder.embeddedPost.setVisibility(View.GONE);
                textHolder.embeddedPostImage.setVisibility(View.GONE);
                textHolder.embeddedPost.setText("");
                textHolder.embeddedPostImage.setImageDrawable(null);
                textHolder.likeIcon.setImageResource(R.drawable.mixers_like);
                textHolder.likeCount.setText("");

                final String userName = post.getUser_name();
                // Uses the first mentioned user's name only when isMentionedUserValid; otherwise
                // the name is empty and no mention is drawn.
                final String mentionUserName = post.isMentionedUserValid() ? post.getListMentionedUser().get(0).getUsername() : "";

                SpannableStringBuilder ssb = new SpannableStringBuilder();

                // Long names are cut to 20 characters in all: 17 plus "...". For example, a
                // 25-character name shows its first 17 characters and the ellipsis.
                if (userName.length() > 20) {
                    ssb.append(userName.substring(0, 17)).append("...");
                } else {
                    ssb.append(userName);
                }

                // A host author (user_host "1" after trimming) gets " (Host)" appended, and the
                // whole label so far, name and tag, is colored orange.
                if (post.getUser_host() != null && post.getUser_host().trim().equals("1")) {
                    ssb.append(" (Host)");
                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_orange)), 0, ssb.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    // The mention is shown inline only when the post has no valid parent, because
                    // a reply with a parent shows that author in the embedded block instead.
                    if (!mentionUserName.trim().isEmpty() && !post.isParentValid()) {
                        ssb.append(" @").append(mentionUserName);
                        // The span starts one character before the name so the "@" is gray too.
                        // For example, in "Ann (Host) @bob" the name starts at 12, so the span
                        // covers 11 to the end.
                        int mentionIndex = ssb.toString().lastIndexOf(mentionUserName);
                        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_gray)), mentionIndex - 1, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                } else {
                    if (!mentionUserName.trim().isEmpty() && !post.isParentValid()) {
                        ssb.append(" @").append(mentionUserName);
                        int mentionIndex = ssb.toString().lastIndexOf(mentionUserName);
                        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_gray)), mentionIndex - 1, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }

                // Appends a relative time measured against the adapter's now field. A blank
                // timestamp, or an empty formatted result, leaves the label without a time.
                String createdTs = post.getCreated_ts();
                if (createdTs != null && !createdTs.trim().isEmpty()) {
                    long timestamp = Utilities.parseTimestamp(createdTs);
                    String relativeTime = Utilities.formatRelativeTime(now, timestamp);

                    if (relativeTime != null && !relativeTime.trim().isEmpty()) {
                        ssb.append(" • ").append(relativeTime);
                        // The bullet gets the small light-gray style, and everything after it gets
                        // the larger gray style. For example, in "Ann • 5m" the bullet span is
                        // [4,5) and the time span is [5,8), which includes the space after the
                        // bullet.
                        int bulletIndex = ssb.toString().lastIndexOf("•");

                        ForegroundColorSpan fg = new ForegroundColorSpan(colorLightGray);
                        AbsoluteSizeSpan fs = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.text_size_8sp));
                        ssb.setSpan(fg, bulletIndex, bulletIndex+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        ssb.setSpan(fs, bulletIndex, bulletIndex+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                        fg = new ForegroundColorSpan(colorGray);
                        fs = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.text_size_11sp));
                        ssb.setSpan(fg, bulletIndex+1, ssb.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        ssb.setSpan(fs, bulletIndex+1, ssb.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }

                textHolder.profileName.setText(ssb);

                final String avatarUrl = post.getUser_avatar();
                final String gender = post.getUser_info_gender();
                // Avatar thumbnail, with the author's gender passed along to PhotoManager.
                PhotoManager.getInstance().loadThumbnail(context, textHolder.profileImage, avatarUrl, gender);

                textHolder.commentText.setText(post.getCaption());

                // The embedded parent block needs both a valid parent and a valid first mentioned
                // user, because its avatar and name come from that user.
                if (post.isParentValid() && post.isMentionedUserValid()) {
                    // parent post
                    final MixerPost parentPost = post.getParentPost();
                    // Uses the same mapping as getItemViewType, so the branches below reuse the
                    // row codes (2 text, 6 photo, 7 gif, 1 video, 4 audio).
                    int parentViewType = Utilities.getViewTypeForPost(parentPost.getType());

                    textHolder.embeddedContainer.setVisibility(View.VISIBLE);

                    // parent user
                    final String profileUrl = post.getListMentionedUser().get(0).getAvatar();
                    // The parent avatar comes from the first mentioned user's avatar URL.
                    PhotoManager.getInstance().loadThumbnail(context, textHolder.embeddedProfileImage, profileUrl, gender);

                    SpannableStringBuilder ssbParent = new SpannableStringBuilder();

                    // The parent name is truncated the same way as the row's own name: over 20
                    // characters becomes 17 plus "...".
                    if (mentionUserName.length() > 20) {
                        ssbParent.append(mentionUserName.substring(0, 17)).append("...");
                    } else {
                        ssbParent.append(mentionUserName);
                    }

                    // The parent's time uses the blue pair and smaller sizes (7sp bullet, 10sp
                    // time) to set it apart from the row's own label.
                    final String parentCreatedTs = post.getParentPost().getCreated_ts();
                    if (parentCreatedTs != null && !parentCreatedTs.trim().isEmpty()) {
                        long timestamp = Utilities.parseTimestamp(parentCreatedTs);
                        String relativeTime = Utilities.formatRelativeTime(now, timestamp);

                        if (relativeTime != null && !relativeTime.trim().isEmpty()) {
                            ssbParent.append(" • ").append(relativeTime);
                            int bulletIndex = ssbParent.toString().lastIndexOf("•");

                            ForegroundColorSpan fg = new ForegroundColorSpan(colorBlue);
                            AbsoluteSizeSpan fs = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.text_size_7sp));
                            ssbParent.setSpan(fg, bulletIndex, bulletIndex+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            ssbParent.setSpan(fs, bulletIndex, bulletIndex+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                            fg = new ForegroundColorSpan(colorLightBlue);
                            fs = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.text_size_10sp));
                            ssbParent.setSpan(fg, bulletIndex+1, ssbParent.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            ssbParent.setSpan(fs, bulletIndex+1, ssbParent.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                    textHolder.embeddedProfileName.setText(ssbParent);

                    // embeddedView's bottom is aligned to whichever preview is shown. addRule
                    // replaces the earlier ALIGN_BOTTOM anchor on these params.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textHolder.embeddedView.getLayoutParams();
                    // A deleted parent shows a fixed gray "Comment deleted" bubble in place of its
                    // content.
                    if (parentPost.isDeleted()) {
                        textHolder.embeddedPost.setTextColor(ContextCompat.getColor(context, R.color.text_gray_b2));
                        textHolder.embeddedPost.setBackground(ContextCompat.getDrawable(context, R.drawable.stream_deleted_bubble));
                        textHolder.embeddedPost.setText("Comment deleted");
                        textHolder.embeddedPost.setVisibility(View.VISIBLE);

                        params.addRule(RelativeLayout.ALIGN_BOTTOM, textHolder.embeddedPost.getId());
                        textHolder.embeddedView.setLayoutParams(params);
                    } else {
                        // A live parent gets blue text on the main bubble, and the branch below
                        // picks a text or image preview by the parent's type.
                        textHolder.embeddedPost.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
                        textHolder.embeddedPost.setBackground(ContextCompat.getDrawable(context, R.drawable.stream_main_bubble));

                        if (parentViewType == 2) {
                            // text
                            textHolder.embeddedPost.setVisibility(View.VISIBLE);
                            textHolder.embeddedPost.setText(parentPost.getCaption());

                            params.addRule(RelativeLayout.ALIGN_BOTTOM, textHolder.embeddedPost.getId());
                            textHolder.embeddedView.setLayoutParams(params);
                        } else if (parentViewType == 6) {
                            // photo
                            textHolder.embeddedPostImage.setVisibility(View.VISIBLE);

                            params.addRule(RelativeLayout.ALIGN_BOTTOM, textHolder.embeddedPostImage.getId());
                            textHolder.embeddedView.setLayoutParams(params);

                            // A parent with nudity 1 shows the reported-post thumbnail instead of
                            // its media.
                            if (parentPost.getNudity() == 1) {
                                PhotoManager.getInstance().loadReportedPostThumbnail(context, textHolder.embeddedPostImage);
                            } else {
                                final String parentImageUrl = parentPost.getMedia_url();
                                PhotoManager.getInstance().loadThumbnailCropped(context, textHolder.embeddedPostImage, parentImageUrl, "");
                            }
                        } else if (parentViewType == 7) {
                            // giphy
                            textHolder.embeddedPostImage.setVisibility(View.VISIBLE);

                            params.addRule(RelativeLayout.ALIGN_BOTTOM, textHolder.embeddedPostImage.getId());
                            textHolder.embeddedView.setLayoutParams(params);

                            // Gif previews take their height from the content, with
                            // adjustViewBounds keeping the aspect ratio. These params stay on the
                            // view after this bind.
                            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) textHolder.embeddedPostImage.getLayoutParams();
                            params2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            textHolder.embeddedPostImage.setLayoutParams(params2);
                            textHolder.embeddedPostImage.setAdjustViewBounds(true);

                            if (parentPost.getNudity() == 1) {
                                PhotoManager.getInstance().loadReportedPostThumbnail(context, textHolder.embeddedPostImage);
                            } else {
                                String gifUrl = parentPost.getGif_thumb_url();
                                // Loads the parent's gif thumbnail URL at the parent's gif height,
                                // with no listener.
                                PhotoManager.getInstance().loadGif(context, gifUrl, textHolder.embeddedPostImage, parentPost.getGif_height(), null);
                            }
                        } else if (parentViewType == 1) {
                            // video
                            textHolder.embeddedPostImage.setVisibility(View.VISIBLE);

                            params.addRule(RelativeLayout.ALIGN_BOTTOM, textHolder.embeddedPostImage.getId());
                            textHolder.embeddedView.setLayoutParams(params);

                            if (parentPost.getNudity() == 1) {
                                PhotoManager.getInstance().loadReportedPostThumbnail(context, textHolder.embeddedPostImage);
                            } else {
                                final String videoThumbUrl = parentPost.getMedia_thumb_url();
                                PhotoManager.getInstance().loadThumbnailCropped(context, textHolder.embeddedPostImage, videoThumbUrl, "");
                            }
                        } else if (parentViewType == 4) {
                            // audio
                            textHolder.embeddedPostImage.setVisibility(View.VISIBLE);

                            params.addRule(RelativeLayout.ALIGN_BOTTOM, textHolder.embeddedPostImage.getId());
                            textHolder.embeddedView.setLayoutParams(params);

                            // Audio parents have no image, so a fixed audio thumbnail is drawn on
                            // the main bubble.
                            textHolder.embeddedPostImage.setBackground(ContextCompat.getDrawable(context, R.drawable.stream_main_bubble));
                            textHolder.embeddedPostImage.setImageResource(R.drawable.activity_audiothumbnail);
                        }
                    }
                }

                // The icon follows user_likes, and it was reset to the unliked drawable at the top
                // so that recycled rows start clean.
                if (post.getUser_likes() == 1) {
                    textHolder.likeIcon.setImageResource(R.drawable.mixers_liked);
                } else {
                    textHolder.likeIcon.setImageResource(R.drawable.mixers_like);
                }

                final int likeCount = post.getLikes_count();
                // The count text is produced by MixerOption.formatCount, called with false.
                final String likeCountText = MixerOption.formatCount(likeCount, false);
                textHolder.likeCount.setText(likeCountText);

            } else if (viewType == 6) { // photo
                final MixerPost post = posts.get(adapterPosition);
                final PhotoViewHolder photoHolder = (PhotoViewHolder) holder;

                // init
                photoHolder.profileImage.setImageDrawable(null);
                photoHolder.profileName.setText("");
                // The photo is cleared so that a recycled row does not show the old image while
                // the new one loads.
                photoHolder.photoImage.setImageDrawable(null);
                photoHolder.likeIcon.setImageResource(R.drawable.mixers_like);
                photoHolder.likeCount.setText("");

                final String userName = post.getUser_name();
                // A mention name is used only when the list is non-null and non-empty and its
                // first entry passes isDataValid; otherwise it is empty.
                final String mentionUserName = post.getListMentionedUser() != null && !post.getListMentionedUser().isEmpty() && post.getListMentionedUser().get(0).isDataValid() ? post.getListMentionedUser().get(0).getUsername() : "";

                SpannableStringBuilder ssb = new SpannableStringBuilder();

                // Same truncation to 20 characters as the other row kinds.
                if (userName.length() > 20) {
                    ssb.append(userName.substring(0, 17)).append("...");
                } else {
                    ssb.append(userName);
                }

                // Host tag and mention styling are the same as on text rows.
                if (post.getUser_host() != null && post.getUser_host().trim().equals("1")) {
                    ssb.append(" (Host)");
                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_orange)), 0, ssb.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    if (!mentionUserName.isEmpty() && !post.isParentValid()) {
                        ssb.append(" @").append(mentionUserName);
                        int mentionIndex = ssb.toString().lastIndexOf(mentionUserName);
                        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_gray)), mentionIndex - 1, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                } else {
                    if (!mentionUserName.isEmpty() && !post.isParentValid()) {
                        ssb.append(" @").append(mentionUserName);
                        int mentionIndex = ssb.toString().lastIndexOf(mentionUserName);
                        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_gray)), mentionIndex - 1, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }

                // Same bullet and relative-time styling as on text rows, measured against now.
                String createdTs = post.getCreated_ts();
                if (createdTs != null && !createdTs.trim().isEmpty()) {
                    long timestamp = Utilities.parseTimestamp(createdTs);
                    String relativeTime = Utilities.formatRelativeTime(now, timestamp);

                    if (relativeTime != null && !relativeTime.trim().isEmpty()) {
                        ssb.append(" • ").append(relativeTime);
                        int bulletIndex = ssb.toString().lastIndexOf("•");

                        ForegroundColorSpan fg = new ForegroundColorSpan(colorLightGray);
                        AbsoluteSizeSpan fs = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.text_size_8sp));
                        ssb.setSpan(fg, bulletIndex, bulletIndex+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        ssb.setSpan(fs, bulletIndex, bulletIndex+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                        fg = new ForegroundColorSpan(colorGray);
                        fs = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.text_size_11sp));
                        ssb.setSpan(fg, bulletIndex+1, ssb.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        ssb.setSpan(fs, bulletIndex+1, ssb.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
                photoHolder.profileName.setText(ssb);

                final String avatarUrl = post.getUser_avatar();
                final String gender = post.getUser_info_gender();
                // Author avatar thumbnail.
                PhotoManager.getInstance().loadThumbnail(context, photoHolder.profileImage, avatarUrl, gender);

                final RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) photoHolder.photoImage.getLayoutParams();
                final String largeUrl = post.getMedia_url();
                // Reported photos get a fixed 570:384 box at full item width. For example, 822 px
                // wide gives 822 × 384 / 570 = 553 px high.
                if (post.getNudity() == 1) {

                    int imageHeight = (int) ((itemWidth / 570.0) * 384.0);

                    relativeLayoutParams.width = itemWidth;
                    relativeLayoutParams.height = imageHeight;
                    photoHolder.photoImage.setLayoutParams(relativeLayoutParams);

                    PhotoManager.getInstance().loadReportedPost(context, photoHolder.photoImage);

                } else {

                    // Height follows the media aspect ratio at full item width. For example, 822px
                    // wide with 1000×500 media gives 411px. A zero media width falls back to a
                    // wrap-content height.
                    int imageHeight = post.getMedia_width() > 0 ? (int) ((double) itemWidth / post.getMedia_width() * post.getMedia_height()) : ViewGroup.LayoutParams.WRAP_CONTENT;

                    relativeLayoutParams.width = itemWidth;
                    relativeLayoutParams.height = imageHeight;
                    photoHolder.photoImage.setLayoutParams(relativeLayoutParams);

                    // Loads the full media URL into the box sized above.
                    PhotoManager.getInstance().loadLarge(context, photoHolder.photoImage, largeUrl, "");
                }

                // The like icon reflects user_likes, and formatCount gives the visible count.
                if (post.getUser_likes() == 1) {
                    photoHolder.likeIcon.setImageResource(R.drawable.mixers_liked);
                } else {
                    photoHolder.likeIcon.setImageResource(R.drawable.mixers_like);
                }

                final int likeCount = post.getLikes_count();
                final String likeCountText = MixerOption.formatCount(likeCount, false);
                photoHolder.likeCount.setText(likeCountText);

            } else if (viewType == 7) { // gif
                final MixerPost post = posts.get(adapterPosition);
                final GiphyViewHolder giphyHolder = (GiphyViewHolder) holder;

                // init
                giphyHolder.profileImage.setImageDrawable(null);
                giphyHolder.profileName.setText("");
                // The spinner shows until Glide reports the gif ready. Reported gifs hide it right
                // away.
                giphyHolder.progressBar.setVisibility(View.VISIBLE);
                giphyHolder.likeIcon.setImageResource(R.drawable.mixers_like);
                giphyHolder.likeCount.setText("");

                final String userName = post.getUser_name();
                // Mention name with the same null, empty and isDataValid checks as photo rows.
                final String mentionUserName = post.getListMentionedUser() != null && !post.getListMentionedUser().isEmpty() && post.getListMentionedUser().get(0).isDataValid() ? post.getListMentionedUser().get(0).getUsername() : "";

                SpannableStringBuilder ssb = new SpannableStringBuilder();

                // Same name truncation as the other row kinds.
                if (userName.length() > 20) {
                    ssb.append(userName.substring(0, 17)).append("...");
                } else {
                    ssb.append(userName);
                }

                // Host tag and mention styling are the same as on the other row kinds.
                if (post.getUser_host() != null && post.getUser_host().trim().equals("1")) {
                    ssb.append(" (Host)");
                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_orange)), 0, ssb.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    if (!mentionUserName.isEmpty() && !post.isParentValid()) {
                        ssb.append(" @").append(mentionUserName);
                        int mentionIndex = ssb.toString().lastIndexOf(mentionUserName);
                        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_gray)), mentionIndex - 1, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                } else {
                    if (!mentionUserName.isEmpty() && !post.isParentValid()) {
                        ssb.append(" @").append(mentionUserName);
                        int mentionIndex = ssb.toString().lastIndexOf(mentionUserName);
                        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_gray)), mentionIndex - 1, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }

                // Same relative-time styling, measured against now.
                String createdTs = post.getCreated_ts();
                if (createdTs != null && !createdTs.trim().isEmpty()) {
                    long timestamp = Utilities.parseTimestamp(createdTs);
                    String relativeTime = Utilities.formatRelativeTime(now, timestamp);

                    if (relativeTime != null && !relativeTime.trim().isEmpty()) {
                        ssb.append(" • ").append(relativeTime);
                        int bulletIndex = ssb.toString().lastIndexOf("•");

                        ForegroundColorSpan fg = new ForegroundColorSpan(colorLightGray);
                        AbsoluteSizeSpan fs = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.text_size_8sp));
                        ssb.setSpan(fg, bulletIndex, bulletIndex+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        ssb.setSpan(fs, bulletIndex, bulletIndex+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                        fg = new ForegroundColorSpan(colorGray);
                        fs = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.text_size_11sp));
                        ssb.setSpan(fg, bulletIndex+1, ssb.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        ssb.setSpan(fs, bulletIndex+1, ssb.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
                giphyHolder.profileName.setText(ssb);

                final String avatarUrl = post.getUser_avatar();
                final String gender = post.getUser_info_gender();
                PhotoManager.getInstance().loadThumbnail(context, giphyHolder.profileImage, avatarUrl, gender);

                final FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) giphyHolder.giphyImage.getLayoutParams();
                if (post.getNudity() == 1) {
                    // Reported gifs use the same fixed 570:384 box, 553 px high at an 822 px
                    // width.
                    int imageHeight = (int) ((itemWidth / 570.0) * 384.0);

                    frameLayoutParams.width = itemWidth;
                    frameLayoutParams.height = imageHeight;
                    giphyHolder.giphyImage.setLayoutParams(frameLayoutParams);
                    giphyHolder.progressBar.setVisibility(View.GONE);

                    PhotoManager.getInstance().loadReportedPost(context, giphyHolder.giphyImage);
                } else {

                    RequestListener requestListener;

                    int width, height;
                    // The gif's width is converted from dp and capped at itemWidth, and its height
                    // keeps the aspect ratio. For example, 200×150 at density 3 gives 600 × 450
                    // px, while 400×200 gives 1200, capped to 822, so 411 px high. Without both
                    // dimensions it falls back to match-parent width and wrap-content height.
                    if (post.getGif_height() > 0 && post.getGif_width() > 0) {
                        width = Math.min(UtilMethods.dipToPixels(context, post.getGif_width()), itemWidth);
                        height = (int) ((double) post.getGif_height() / (double) post.getGif_width() * width);
                    } else {
                        width = ViewGroup.LayoutParams.MATCH_PARENT;
                        height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }

                    frameLayoutParams.width = width;
                    frameLayoutParams.height = height;
                    giphyHolder.giphyImage.setLayoutParams(frameLayoutParams);

                    final String mediumGifUrl = post.getGif_medium_url();
                    // Prefers the medium URL; TextUtils.isEmpty sends a null or empty one to the
                    // plain gif URL.
                    final String gifUrl = TextUtils.isEmpty(mediumGifUrl) ? post.getGif_url() : mediumGifUrl;

                    requestListener = new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            // Hides the spinner once the gif arrives. Returning false lets Glide
                            // still put the resource into the view.
                            giphyHolder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    };

                    // Loads the chosen URL with the gif's own height and the listener above.
                    PhotoManager.getInstance().loadGif(context, gifUrl, giphyHolder.giphyImage, post.getGif_height(), requestListener);
                }

                if (post.getUser_likes() == 1) {
                    giphyHolder.likeIcon.setImageResource(R.drawable.mixers_liked);
                } else {
                    giphyHolder.likeIcon.setImageResource(R.drawable.mixers_like);
                }

                final int likeCount = post.getLikes_count();
                final String likeCountText = MixerOption.formatCount(likeCount, false);
                giphyHolder.likeCount.setText(likeCountText);

            } else if (viewType == 4) { // audio
                final MixerPost post = posts.get(adapterPosition);
                final AudioViewHolder audioHolder = (AudioViewHolder) holder;

                // init
                audioHolder.profileImage.setImageDrawable(null);
                // Clears the name and like state. The audio views are set just below in both the
                // playing and idle cases.
                audioHolder.profileName.setText("");
                audioHolder.likeIcon.setImageResource(R.drawable.mixers_like);
                audioHolder.likeCount.setText("");

                final String userName = post.getUser_name();
                // Mention name with the same checks as the other media rows.
                final String mentionUserName = post.getListMentionedUser() != null && !post.getListMentionedUser().isEmpty() && post.getListMentionedUser().get(0).isDataValid() ? post.getListMentionedUser().get(0).getUsername() : "";

                SpannableStringBuilder ssb = new SpannableStringBuilder();

                // Same name truncation as the other row kinds.
                if (userName.length() > 20) {
                    ssb.append(userName.substring(0, 17)).append("...");
                } else {
                    ssb.append(userName);
                }

                // Host tag and mention styling are the same as on the other row kinds.
                if (post.getUser_host() != null && post.getUser_host().trim().equals("1")) {
                    ssb.append(" (Host)");
                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_orange)), 0, ssb.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    if (!mentionUserName.isEmpty() && !post.isParentValid()) {
                        ssb.append(" @").append(mentionUserName);
                        int mentionIndex = ssb.toString().lastIndexOf(mentionUserName);
                        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_gray)), mentionIndex - 1, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                } else {
                    if (!mentionUserName.isEmpty() && !post.isParentValid()) {
                        ssb.append(" @").append(mentionUserName);
                        int mentionIndex = ssb.toString().lastIndexOf(mentionUserName);
                        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_gray)), mentionIndex - 1, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }

                // Same relative-time styling, measured against now.
                String createdTs = post.getCreated_ts();
                if (createdTs != null && !createdTs.trim().isEmpty()) {
                    long timestamp = Utilities.parseTimestamp(createdTs);
                    String relativeTime = Utilities.formatRelativeTime(now, timestamp);

                    if (relativeTime != null && !relativeTime.trim().isEmpty()) {
                        ssb.append(" • ").append(relativeTime);
                        int bulletIndex = ssb.toString().lastIndexOf("•");

                        ForegroundColorSpan fg = new ForegroundColorSpan(colorLightGray);
                        AbsoluteSizeSpan fs = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.text_size_8sp));
                        ssb.setSpan(fg, bulletIndex, bulletIndex+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        ssb.setSpan(fs, bulletIndex, bulletIndex+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                        fg = new ForegroundColorSpan(colorGray);
                        fs = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.text_size_11sp));
                        ssb.setSpan(fg, bulletIndex+1, ssb.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        ssb.setSpan(fs, bulletIndex+1, ssb.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }

                audioHolder.profileName.setText(ssb);

                final String avatarUrl = post.getUser_avatar();
                final String gender = post.getUser_info_gender();
                PhotoManager.getInstance().loadThumbnail(context, audioHolder.profileImage, avatarUrl, gender);

                // Both values are adapter row positions, since the play tap stored
                // getAdapterPosition. Rebinding the playing row moves the runnable to this holder,
                // even if it is a different recycled view.
                if (position == playingPosition) {
                    currentAudioHolder = audioHolder;
                }

                // Playing row: the marker is shown, with the play button shown only while paused,
                // so the row matches the player after a rebind.
                if (isPlaying && playingPosition == position) {
                    if (isPaused) {
                        audioHolder.audioPlayContainer.setVisibility(View.VISIBLE);
                    } else {
                        audioHolder.audioPlayContainer.setVisibility(View.GONE);
                    }
                    audioHolder.audioProgress.setVisibility(View.VISIBLE);

                    if (mediaPlayer != null) {
                        // Places the marker at once instead of waiting for the next progress run.
                        // For example, 30 s into 120 s on a 600 px line gives 150 px. The line's
                        // width is read from its layout params, and currentAudioHolder is this
                        // holder here.
                        int totalWidth = currentAudioHolder.audioLine.getLayoutParams().width;
                        double progressWidth = ((double) mediaPlayer.getCurrentPosition() / (double) mediaPlayer.getDuration()) * totalWidth;
                        audioHolder.audioProgress.setX((float) progressWidth);
                    }

                } else {
                    // Any other row shows idle: play button visible, marker hidden.
                    audioHolder.audioPlayContainer.setVisibility(View.VISIBLE);
                    audioHolder.audioProgress.setVisibility(View.GONE);
                }

                // The track line is made visible on every bind, whatever the playback state.
                audioHolder.audioLine.setVisibility(View.VISIBLE);

                // The like icon and count are set as on the other row kinds.
                if (post.getUser_likes() == 1) {
                    audioHolder.likeIcon.setImageResource(R.drawable.mixers_liked);
                } else {
                    audioHolder.likeIcon.setImageResource(R.drawable.mixers_like);
                }

                final int likeCount = post.getLikes_count();
                final String likeCountText = MixerOption.formatCount(likeCount, false);
                audioHolder.likeCount.setText(likeCountText);

            } else if (viewType == 1) {
                final MixerPost post = posts.get(adapterPosition);
                final VideoViewHolder videoHolder = (VideoViewHolder) holder;

                // init
                videoHolder.profileImage.setImageDrawable(null);
                videoHolder.profileName.setText("");
                // The thumbnail is cleared so that a recycled row does not flash the previous
                // video's frame.
                videoHolder.videoThumb.setImageDrawable(null);
                videoHolder.likeIcon.setImageResource(R.drawable.mixers_like);
                videoHolder.likeCount.setText("");

                final String userName = post.getUser_name();
                // Mention name with the same checks as the other media rows.
                final String mentionUserName = post.getListMentionedUser() != null && !post.getListMentionedUser().isEmpty() && post.getListMentionedUser().get(0).isDataValid() ? post.getListMentionedUser().get(0).getUsername() : "";

                SpannableStringBuilder ssb = new SpannableStringBuilder();

                // Same name truncation as the other row kinds.
                if (userName.length() > 20) {
                    ssb.append(userName.substring(0, 17)).append("...");
                } else {
                    ssb.append(userName);
                }

                // Host tag and mention styling are the same as on the other row kinds.
                if (post.getUser_host() != null && post.getUser_host().trim().equals("1")) {
                    ssb.append(" (Host)");
                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_orange)), 0, ssb.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    if (!mentionUserName.isEmpty() && !post.isParentValid()) {
                        ssb.append(" @").append(mentionUserName);
                        int mentionIndex = ssb.toString().lastIndexOf(mentionUserName);
                        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_gray)), mentionIndex - 1, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                } else {
                    if (!mentionUserName.isEmpty() && !post.isParentValid()) {
                        ssb.append(" @").append(mentionUserName);
                        int mentionIndex = ssb.toString().lastIndexOf(mentionUserName);
                        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_gray)), mentionIndex - 1, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }

                // Same relative-time styling, measured against now.
                String createdTs = post.getCreated_ts();
                if (createdTs != null && !createdTs.trim().isEmpty()) {
                    long timestamp = Utilities.parseTimestamp(createdTs);
                    String relativeTime = Utilities.formatRelativeTime(now, timestamp);

                    if (relativeTime != null && !relativeTime.trim().isEmpty()) {
                        ssb.append(" • ").append(relativeTime);
                        int bulletIndex = ssb.toString().lastIndexOf("•");

                        ForegroundColorSpan fg = new ForegroundColorSpan(colorLightGray);
                        AbsoluteSizeSpan fs = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.text_size_8sp));
                        ssb.setSpan(fg, bulletIndex, bulletIndex+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        ssb.setSpan(fs, bulletIndex, bulletIndex+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                        fg = new ForegroundColorSpan(colorGray);
                        fs = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.text_size_11sp));
                        ssb.setSpan(fg, bulletIndex+1, ssb.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        ssb.setSpan(fs, bulletIndex+1, ssb.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
                videoHolder.profileName.setText(ssb);

                final String avatarUrl = post.getUser_avatar();
                final String gender = post.getUser_info_gender();
                PhotoManager.getInstance().loadThumbnail(context, videoHolder.profileImage, avatarUrl, gender);

                final RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) videoHolder.videoThumb.getLayoutParams();
                final String videoThumbUrl = post.getMedia_thumb_url();
                if (post.getNudity() == 1) {
                    // Reported videos get the fixed 570:384 box and the reported-post image
                    // instead of a thumbnail.
                    int imageHeight = (int) ((itemWidth / 570.0) * 384.0);

                    relativeLayoutParams.width = itemWidth;
                    relativeLayoutParams.height = imageHeight;
                    videoHolder.videoThumb.setLayoutParams(relativeLayoutParams);

                    PhotoManager.getInstance().loadReportedPost(context, videoHolder.videoThumb);

                } else {
                    // The tap target is shown for viewable videos so that a tap opens the player.
                    videoHolder.videoContainer.setVisibility(View.VISIBLE);

                    // The height follows the video's aspect ratio. For example, 1920×1080 at 822
                    // px wide gives 822 × 1080 / 1920 = 462 px. A zero width falls back to
                    // wrap-content.
                    int imageHeight = post.getMedia_width() > 0 ? (int) ((double) itemWidth / post.getMedia_width() * post.getMedia_height()) : ViewGroup.LayoutParams.WRAP_CONTENT;

                    relativeLayoutParams.width = itemWidth;
                    relativeLayoutParams.height = imageHeight;
                    videoHolder.videoThumb.setLayoutParams(relativeLayoutParams);

                    // The thumbnail URL is loaded through loadLarge at full item width.
                    PhotoManager.getInstance().loadLarge(context, videoHolder.videoThumb, videoThumbUrl, "");
                }

                // Like state is shown as on the other row kinds.
                if (post.getUser_likes() == 1) {
                    videoHolder.likeIcon.setImageResource(R.drawable.mixers_liked);
                } else {
                    videoHolder.likeIcon.setImageResource(R.drawable.mixers_like);
                }

                final int likeCount = post.getLikes_count();
                final String likeCountText = MixerOption.formatCount(likeCount, false);
                videoHolder.likeCount.setText(likeCountText);
            }
        }
    }

    /**
     * Maps an adapter row to a view type. Placeholder rows keep 9999, and post rows take their
     * post's type through Utilities.getViewTypeForPost.
     */
    @Override
    public int getItemViewType(int position) {
        // 9999 is the placeholder type unless a post or the empty case sets something else.
        int viewType = 9999;

        final int size = posts.size();
        if (size <= 0) {
            // With no posts, the single row from getItemCount is typed 10, which
            // onCreateViewHolder inflates as the empty layout.
            viewType = 10;
        } else {
            // With a header, the first headerCount rows and any position past the last post row
            // keep view type 9999 and show the dummy row. For example, with headerCount 7 and 10
            // posts, getItemCount is 17: rows 0–6 are dummies and rows 7–16 map to posts 0–9.
            if (position < headerCount && hasHeader || position >= size + headerCount && hasHeader) {
                // these rows keep the dummy view type
            } else {
                // The header offset is subtracted only when headers are on. Without them, row n is
                // post n.
                int newPosition = position;
                if (position > headerCount - 1 && hasHeader) {
                    newPosition = newPosition - headerCount;
                }
                final MixerPost post = posts.get(newPosition);
                // The type codes returned here select both the layout in onCreateViewHolder and
                // the branch in onBindViewHolder.
                viewType = Utilities.getViewTypeForPost(post.getType());
            }
        }

        return viewType;
    }

    /**
     * Reports the total number of rows, which includes the header placeholders when hasHeader is
     * set.
     */
    @Override
    public int getItemCount() {
        int size = posts.size();
        if (size <= 0) {
            // An empty list still reports one row, even with a header on, so the empty-state
            // layout shows.
            size = 1;
        } else if (hasHeader) {
            // Posts plus placeholders. For example, 3 posts with headerCount 2 gives 5 rows.
            size = size + headerCount;
        }

        return size;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        // Keeps the RecyclerView so the parent-jump listeners can scroll it.
        recyclerView = rv;
    }

    /**
     * Flashes a row's background from white to 5% black over 500 ms and back, since repeat count 1
     * with REVERSE plays it twice. Touch on MixerDetailActivity's root container is turned back on
     * when the flash ends, when it is cancelled, or right away if the holder is null.
     */
    public final void flashHighlight(final RecyclerView.ViewHolder holder) {
        if (holder != null && holder.itemView != null) {
            final int startColor = Color.WHITE;
            // The end color is black at 5% alpha, and ArgbEvaluator blends every channel between
            // the two colors on each frame.
            final int endColor = Utilities.colorWithAlpha(Color.BLACK, 0.05f);

            final ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Each frame writes the blended color straight onto the row's background.
                    holder.itemView.setBackgroundColor((int) valueAnimator.getAnimatedValue());
                }

            });
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Turns touch back on for MixerDetailActivity's root container when the flash
                    // finishes.
                    if (context instanceof MixerDetailActivity) {
                        ((MixerDetailActivity) context).rootContainer.setShouldDisableTouch(false);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // A cancelled flash turns touch back on too, so the screen is not left
                    // blocked.
                    if (context instanceof MixerDetailActivity) {
                        ((MixerDetailActivity) context).rootContainer.setShouldDisableTouch(false);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // Total length is 1000 ms: 500 ms forward and 500 ms reversed, ending at white.
            anim.setDuration(500);
            anim.setRepeatMode(ValueAnimator.REVERSE);
            anim.setRepeatCount(1);
            if (!anim.isStarted() && !anim.isRunning()) {
                anim.start();
                // Cleared once the flash starts, so the same row is not flashed again.
                highlightedPosition = -1;
            }
        } else {
            // A null holder skips the flash, but touch is still turned back on.
            if (context instanceof MixerDetailActivity) {
                ((MixerDetailActivity) context).rootContainer.setShouldDisableTouch(false);
            }
        }
    }

    /**
     * Moves the audio marker about every 10 ms while a clip plays. The first run is on
     * playbackThread, and later runs go through progressHandler. Each view change is posted to the
     * main thread through mainHandler.
     */
    class threadTask implements Runnable {
        @Override
        public void run() {
            // Stops the loop by not rescheduling once playback ends or pauses. Resuming starts a
            // new thread that restarts it.
            if (isPlaying && !isPaused) {

                // Scales the line's measured width by the played fraction. For example, 45 s of 90
                // s on a 600 px line puts the marker at 300 px.
                final double progressWidth = currentAudioHolder.audioLine.getWidth() * ((double) mediaPlayer.getCurrentPosition() / (double) mediaPlayer.getDuration());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        currentAudioHolder.audioProgress.setX((float) progressWidth);
                    }
                });

                // Reschedules this same runnable, so one loop is kept per start. Starting a new
                // clip first clears the queue.
                progressHandler.postDelayed(this, 10);
            }
        }
    }

    /**
     * Stops and frees the shared player. Setting isPlaying to false first means the progress loop
     * stops on its next run.
     */
    public final void releasePlayer() {
        isPlaying = false;

        if (mediaPlayer != null) {
            try {
                // The stop, release and null assignment run inside one try, and any exception is
                // printed.
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Points the audio progress at the row now holding the active post (activePosition), after
     * the list was rebuilt. Rows of another kind are ignored.
     */
    public final void bindActivePlayer(RecyclerView.ViewHolder holder) {
        if (holder instanceof AudioViewHolder) {
            // Copies the stored row into playingPosition so that onBindViewHolder's playing check
            // matches the rebuilt row.
            playingPosition = activePosition;
            currentAudioHolder = (AudioViewHolder) holder;
        }
    }

    /**
     * Holds the views of a text row, looked up once per inflated layout. embeddedView is the piece
     * whose bottom alignment follows the parent preview.
     */
    static class TextViewHolder extends RecyclerView.ViewHolder {
        ImageView profileImage;
        TextView profileName;
        TextView commentText;
        RelativeLayout embeddedContainer;
        TextView embeddedPost;
        TextView embeddedProfileName;
        ImageView embeddedPostImage;
        ImageView embeddedProfileImage;
        View embeddedView;
        ImageButton replyButton;
        RelativeLayout likeContainer;
        ImageView likeIcon;
        TextView likeCount;
        ImageButton shareButton;
        ImageButton menuButton;

        public TextViewHolder(View v) {
            super(v);
            // The lookups use the ids of item_mixer_comment_text. Shared ids such as iv_profile
            // and ib_comment_reply are the same across the row layouts.
            profileImage = v.findViewById(R.id.iv_profile);
            profileName = v.findViewById(R.id.tv_profile);
            commentText = v.findViewById(R.id.tv_comment);
            embeddedContainer = v.findViewById(R.id.container_embedded_post);
            embeddedPost = v.findViewById(R.id.tv_embedded_post);
            embeddedProfileName = v.findViewById(R.id.tv_embedded_profile);
            embeddedPostImage = v.findViewById(R.id.iv_embedded_post);
            embeddedProfileImage = v.findViewById(R.id.iv_embedded_profile);
            embeddedView = v.findViewById(R.id.vl_embedded);
            replyButton = v.findViewById(R.id.ib_comment_reply);
            likeContainer = v.findViewById(R.id.container_comment_like);
            likeIcon = v.findViewById(R.id.iv_comment_like);
            likeCount = v.findViewById(R.id.tv_comment_like);
            shareButton = v.findViewById(R.id.ib_comment_share);
            menuButton = v.findViewById(R.id.ib_comment_menu);
        }
    }

    /**
     * Holds the views of a photo row. photoImage is resized on every bind to the item width and
     * the media's aspect ratio.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView profileImage;
        TextView profileName;
        ImageView photoImage;
        ImageButton replyButton;
        RelativeLayout likeContainer;
        ImageView likeIcon;
        TextView likeCount;
        ImageButton shareButton;
        ImageButton menuButton;

        public PhotoViewHolder(View v) {
            super(v);
            // The lookups use the ids of item_mixer_comment_photo.
            profileImage = v.findViewById(R.id.iv_profile);
            profileName = v.findViewById(R.id.tv_profile);
            photoImage = v.findViewById(R.id.iv_comment_photo);
            replyButton = v.findViewById(R.id.ib_comment_reply);
            likeContainer = v.findViewById(R.id.container_comment_like);
            likeIcon = v.findViewById(R.id.iv_comment_like);
            likeCount = v.findViewById(R.id.tv_comment_like);
            shareButton = v.findViewById(R.id.ib_comment_share);
            menuButton = v.findViewById(R.id.ib_comment_menu);
        }
    }

    /**
     * Holds the views of a gif row. progressBar stays visible until Glide reports the gif ready.
     */
    static class GiphyViewHolder extends RecyclerView.ViewHolder {
        ImageView profileImage;
        TextView profileName;
        ImageView giphyImage;
        ImageButton replyButton;
        ImageView likeIcon;
        TextView likeCount;
        RelativeLayout likeContainer;
        ImageButton shareButton;
        ImageButton menuButton;
        CloverProgressBar progressBar;

        public GiphyViewHolder(@NonNull View v) {
            super(v);
            // The lookups use the ids of item_mixer_comment_giphy, and giphyImage is resized
            // through FrameLayout params.
            profileImage = v.findViewById(R.id.iv_profile);
            profileName = v.findViewById(R.id.tv_profile);
            giphyImage = v.findViewById(R.id.iv_comment_giphy);
            replyButton = v.findViewById(R.id.ib_comment_reply);
            likeIcon = v.findViewById(R.id.iv_comment_like);
            likeCount = v.findViewById(R.id.tv_comment_like);
            likeContainer = v.findViewById(R.id.container_comment_like);
            shareButton = v.findViewById(R.id.ib_comment_share);
            menuButton = v.findViewById(R.id.ib_comment_menu);
            progressBar = v.findViewById(R.id.progress_bar);
        }
    }

    /**
     * Holds the views of an audio row. audioLine is the track whose width scales the progress,
     * audioProgress is the marker moved with setX, and audioPlayContainer is the play button that
     * toggles with playback.
     */
    static class AudioViewHolder extends RecyclerView.ViewHolder {
        ImageView profileImage;
        TextView profileName;
        RelativeLayout audioContainer;
        RelativeLayout audioLine;
        LinearLayout audioProgress;
        RelativeLayout audioPlayContainer;
        ImageView audioPlayIcon;
        ImageButton replyButton;
        RelativeLayout likeContainer;
        ImageView likeIcon;
        TextView likeCount;
        ImageButton shareButton;
        ImageButton menuButton;

        public AudioViewHolder(View v) {
            super(v);
            // The lookups use the ids of item_mixer_comment_audio.
            profileImage = v.findViewById(R.id.iv_profile);
            profileName = v.findViewById(R.id.tv_profile);
            audioContainer = v.findViewById(R.id.container_comment_audio);
            audioLine = v.findViewById(R.id.container_comment_audio_line);
            audioProgress = v.findViewById(R.id.container_comment_audio_progress);
            audioPlayContainer = v.findViewById(R.id.container_comment_audio_play);
            audioPlayIcon = v.findViewById(R.id.iv_comment_audio_play);
            replyButton = v.findViewById(R.id.ib_comment_reply);
            likeContainer = v.findViewById(R.id.container_comment_like);
            likeIcon = v.findViewById(R.id.iv_comment_like);
            likeCount = v.findViewById(R.id.tv_comment_like);
            shareButton = v.findViewById(R.id.ib_comment_share);
            menuButton = v.findViewById(R.id.ib_comment_menu);
        }
    }

    /**
     * Holds the views of a video row. videoContainer is the tap target that opens the player, and
     * videoThumb is sized like a photo.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView profileImage;
        TextView profileName;
        RelativeLayout videoContainer;
        ImageView videoThumb;
        ImageButton replyButton;
        RelativeLayout likeContainer;
        ImageView likeIcon;
        TextView likeCount;
        ImageButton shareButton;
        ImageButton menuButton;

        public VideoViewHolder(View v) {
            super(v);
            // The lookups use the ids of item_mixer_comment_video.
            profileImage = v.findViewById(R.id.iv_profile);
            profileName = v.findViewById(R.id.tv_profile);
            videoContainer = v.findViewById(R.id.container_comment_video);
            videoThumb = v.findViewById(R.id.iv_comment_video);
            replyButton = v.findViewById(R.id.ib_comment_reply);
            likeContainer = v.findViewById(R.id.container_comment_like);
            likeIcon = v.findViewById(R.id.iv_comment_like);
            likeCount = v.findViewById(R.id.tv_comment_like);
            shareButton = v.findViewById(R.id.ib_comment_share);
            menuButton = v.findViewById(R.id.ib_comment_menu);
        }
    }

    /**
     * Holds the views of a placeholder row. onBindViewHolder never changes them, so they show
     * whatever the layout defines.
     */
    static class DummyViewHolder extends RecyclerView.ViewHolder {
        ImageView dummyImage;
        TextView dummyText;

        public DummyViewHolder(View v) {
            super(v);
            dummyImage = v.findViewById(R.id.iv_dummy);
            dummyText = v.findViewById(R.id.tv_dummy);
        }
    }

    /**
     * Holds the views of the single row shown when the list is empty, or when a view type has no
     * other layout. onBindViewHolder does not change its text.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView description;

        public EmptyViewHolder(View v) {
            super(v);
            description = v.findViewById(R.id.description);
        }
    }
}
