package co.calvotro.clover.Discover.view;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager;
import co.calvotro.clover.ModelClasses.Photo;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.model.ProfileDetailSetting;
import co.calvotro.clover.Profile.view.ProfilePhotoActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.customviews.CarouselCircleButton;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverDialog;
import co.calvotro.clover.customviews.FlowLayout;
import co.calvotro.clover.customviews.GlobalDialogs;
import java.util.ArrayList;

/**
 * Discover screen that shows users from userQueue one at a time, preloading photos ahead and
 * refilling from pendingUsers.
 */
public class DiscoverFragment extends BasicFragment {
    //counters for the call-parity checks
    static int callIndex;
    static int callCounter;
    private ConstraintLayout rootLayout;
    private CloverButton confirmButton;
    private RelativeLayout contentLayout;
    private RelativeLayout emptyLayout;
    private FlowLayout tagLayout;
    private ConstraintLayout profileLayout;
    private Handler handler;
    //users waiting to be moved into the queue once it runs out
    private ArrayList<ProfileUser> pendingUsers;
    //dynamically calculated variables for bitmap scaling
    private int photoHeight;
    private int photoWidth;
    private RecyclerView recyclerView;
    private ObjectAnimator fadeAnimator;
    private CarouselPhotoAdapter photoAdapter;
    private AnimatorSet animatorSet;
    private int requestCount;
    private CloverButton actionButton;
    private DiscoverScrollView scrollView;
    private CarouselCircleButton prevButton;
    private ArrayList<ProfileUser> userQueue;
    private CarouselCircleButton nextButton;
    /**
     * Limits both how many upcoming users are preloaded and how often preloading runs.
     */
    private int maxPreload = 5;
    private boolean promptAllowed = false;
    /**
     * Cleared after the first fetch triggered by an empty pendingUsers list.
     */
    private boolean queueActive = true;
    private final long startTime;
    private final int pageSize;
    private boolean promptSuppressed;
    //number of users shown so far
    private int subscriptionIndex;

    /**
     * Opens a new Discover screen through the home navigation
     */
    public void showDiscoverFragment() {
        ((HomeActivity) context).getNavigationHelper().getNavigator()
                .replaceFragment(new DiscoverFragment(), true).commit();
        int next = callIndex + 93;
        callCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Returns true when the session has no profile photo. Exceptions from the session check reach
     * the caller unchanged.
     */
    static boolean needsProfilePhoto() {
        int next = callIndex + 1;
        callCounter = next % 128;
        int parity = next % 2;
        boolean hasPhoto;
        try {
            hasPhoto = SessionHelper.hasProfilePhoto();
        } catch (Exception e) {
            throw e;
        }
        int tail = callCounter + 5;
        callIndex = tail % 128;
        int tailParity = tail % 2;
        return !hasPhoto;
    }

    /**
     * Sets the UI state of the Location dialog fragment to expected state
     *
     * @param isPromptVisible Visibility state of the dialog fragment
     */
    private void toggleLocationPrompt(boolean isPromptVisible) {
        // The fragment manager is null when the fragment is not attached. In that case there is
        // nothing to show or update.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        char tagSeed = (char) (TextUtils.indexOf("", '0') + 32233);
        int tagCount = View.MeasureSpec.getSize(0) + 20;
        int tagStart = 274 - TextUtils.indexOf("", "");
        int one = 1;
        Object[] tagResult = new Object[1];
        decodeString(tagSeed, tagCount, tagStart, tagResult);
        LocationConfirmPromptFragment promptFragment = (LocationConfirmPromptFragment) fragmentManager.findFragmentByTag(((String) tagResult[0])
                .intern());
        // With no prompt fragment yet, a new one is added only when it should be visible and this
        // fragment is not hidden. Otherwise nothing happens.
        if ((promptFragment == null ? 38 : 65) != 65) {
            if ((isPromptVisible ? 37 : 90) != 90) {
                int next = callIndex + 11;
                callCounter = next % 128;
                int parity = next % 2;
                if (!isHidden()) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    LocationConfirmPromptFragment newPrompt = new LocationConfirmPromptFragment();
                    char addSeed = (char) (View.MeasureSpec.getMode(0) + 32232);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int addCount = 21 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    int addStart = TextUtils.lastIndexOf("", '0', 0) + 275;
                    Object[] addResult = new Object[1];
                    decodeString(addSeed, addCount, addStart, addResult);
                    transaction.add(R.id.home_container, newPrompt, ((String) addResult[0]).intern()).commit();
                    int tail = callIndex + 65;
                    callCounter = tail % 128;
                    if (tail % 2 == 0) {
                        try {
                            int trap = 22 / 0;
                            return;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return;
                }
            }
        } else {
            // An existing prompt is shown again when it should be visible and this fragment is not
            // hidden.
            if (isPromptVisible) {
                int next = callIndex + 115;
                callCounter = next % 128;
                int trapFlag = next % 2 != 0 ? 0 : one;
                boolean hidden = isHidden();
                if (trapFlag != 0) {
                    try {
                        int trap = 70 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!hidden) {
                        fragmentManager.beginTransaction().show(promptFragment).commit();
                        return;
                    }
                } else if (!hidden) {
                    fragmentManager.beginTransaction().show(promptFragment).commit();
                    return;
                }
            }
            // Reached when the prompt should not be visible or this fragment is hidden. The prompt
            // is only refreshed, not hidden.
            promptFragment.refreshPrompt();
        }
    }

    private void showAddPhotoDialog() {
        int next = callIndex + 13;
        callCounter = next % 128;
        int parity = next % 2;
        // Only one global dialog is shown at a time, so this returns when another dialog is
        // already up.
        if (GlobalDialogs.getInstance().isDialogShowing()) {
            return;
        }
        CloverDialog dialog = new CloverDialog.Builder(this.context)
                .setLayout(R.layout.dialog_material_sub_message_one_btn).setCancelable(true)
                .build();
        View rootView = dialog.getDialogView();
        int zero = 0;
        // If the dialog layout has no view, nothing is shown.
        if ((rootView != null ? 1 : 0) != 0) {
            int branch = callIndex + 43;
            callCounter = branch % 128;
            TextView favoritesView;
            TextView interactView;
            if ((branch % 2 == 0 ? 36 : 44) != 44) {
                ((AppCompatImageView) rootView.findViewById(R.id.dialog_icon))
                        .setImageResource(R.drawable.cloverdialog_nophotos);
                ((AppCompatTextView) rootView.findViewById(R.id.dialog_title)).setText("Add a profile photo");
                boolean photoOptional = DeviceSettings.getInstance().isPhotoOptional();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (!photoOptional) {
                    interactView = (AppCompatTextView) rootView.findViewById(R.id.dialog_message);
                    interactView.setText("To interact with others,\nyou'll need to add a photo.");
                } else {
                    favoritesView = (AppCompatTextView) rootView.findViewById(R.id.dialog_message);
                    favoritesView.setText("You'll get more favorites and chats!");
                }
            } else {
                ((AppCompatImageView) rootView.findViewById(R.id.dialog_icon))
                        .setImageResource(R.drawable.cloverdialog_nophotos);
                ((AppCompatTextView) rootView.findViewById(R.id.dialog_title)).setText("Add a profile photo");
                // The message depends on whether a photo is optional: it asks for a photo to
                // interact when the photo is required, and promises more favorites and chats
                // otherwise.
                if ((!DeviceSettings.getInstance().isPhotoOptional() ? 1 : zero) == 1) {
                    interactView = (AppCompatTextView) rootView.findViewById(R.id.dialog_message);
                    interactView.setText("To interact with others,\nyou'll need to add a photo.");
                } else {
                    favoritesView = (AppCompatTextView) rootView.findViewById(R.id.dialog_message);
                    favoritesView.setText("You'll get more favorites and chats!");
                }
            }
            ((AppCompatTextView) rootView.findViewById(R.id.dialog_submessage)).setText("It only takes a few seconds!");
            CloverButton cloverButton = (CloverButton) rootView.findViewById(R.id.dialog_pos_button);
            cloverButton.setText("+ Add Photo");
            cloverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    // The dialog is dismissed before the photo screen opens, so it is not left
                    // behind when the user returns.
                    dialog.dismiss();
                    // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP, so a photo screen already on
                    // top is reused instead of stacked.
                    Intent intent = new Intent(DiscoverFragment.this.context,
                            ProfilePhotoActivity.class).setFlags(536870912);
                    DiscoverFragment.this.context.startActivity(intent);
                }
            });
            GlobalDialogs.getInstance().show(dialog);
        }
        int tail = callCounter + 59;
        callIndex = tail % 128;
        if ((tail % 2 != 0 ? 49 : 16) != 49) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first one that acts: required photo, location
     * permission, the add-photo dialog, then the pending notice, and finally resuming Discover.
     */
    final void checkPrompts() {
        // Does nothing while the fragment is not attached, because the prompts need its context
        // and fragment manager.
        if (!isAdded()) {
            return;
        }
        boolean hidden = isHidden();
        int one = 1;
        boolean visible = !hidden;
        if ((visible ? 50 : 66) != 66 && needsProfilePhoto()) {
            togglePhotoRequiredPrompt(true);
            return;
        }
        if (visible && LocationHelper.hasLocationPermission(context) && !promptSuppressed) {
            // promptSuppressed is already false in this branch, so this assignment changes
            // nothing.
            promptSuppressed = false;
            onLocationAvailable();
            return;
        }
        PreferencesManager manager = PreferencesManager.getInstance();
        int[] encodedChars = {1763117988, -445235012, 1841912633, 642146049, 420410521, 915322588, -1671704332, 1855501949};
        int encodedLength = 16 - View.resolveSizeAndState(0, 0, 0);
        Object[] keyResult = new Object[1];
        decodeIntString(encodedChars, encodedLength, keyResult);
        // The stored flag is set to false every time the photo and location checks do not return
        // first.
        manager.put(((String) keyResult[0]).intern(), Boolean.FALSE).apply();
        photoCheck: {
            // The add-photo dialog needs promptAllowed, a visible fragment, and the session asking
            // for the photo prompt.
            if (promptAllowed && visible) {
                int next = callCounter + 79;
                callIndex = next % 128;
                if (next % 2 != 0) {
                    boolean shouldPrompt = SessionHelper.shouldShowPhotoPrompt();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!shouldPrompt) {
                        break photoCheck;
                    }
                } else if ((SessionHelper.shouldShowPhotoPrompt() ? 29 : 71) != 29) {
                    break photoCheck;
                }
                if ((!promptSuppressed ? 1 : 0) == 1) {
                    int branch = callCounter + 105;
                    callIndex = branch % 128;
                    if ((branch % 2 == 0 ? 0 : one) != 0) {
                        promptSuppressed = false;
                        showAddPhotoDialog();
                        return;
                    }
                    promptSuppressed = false;
                    showAddPhotoDialog();
                    return;
                }
            }
        }
        PreferencesManager flagManager = PreferencesManager.getInstance();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char flagSeed = (char) (35408 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int flagCount = 23 - TextUtils.indexOf("", '0', 0, 0);
        int flagStart = View.MeasureSpec.getMode(0) + 250;
        Object[] flagResult = new Object[1];
        decodeString(flagSeed, flagCount, flagStart, flagResult);
        // The flag is cleared before the notice is shown, so the notice appears once per time the
        // flag is set.
        if (flagManager.getFlag(((String) flagResult[0]).intern())) {
            PreferencesManager resetManager = PreferencesManager.getInstance();
            char resetSeed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 35407);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int resetCount = 23 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int resetStart = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 249;
            Object[] resetResult = new Object[1];
            decodeString(resetSeed, resetCount, resetStart, resetResult);
            resetManager.put(((String) resetResult[0]).intern(), Boolean.FALSE).apply();
            GlobalDialogs.getInstance().showPendingNotice(context);
            return;
        }
        // Reached only when no prompt, dialog or notice was shown.
        resumeDiscover();
    }

    /**
     * Advances to the next user in the queue, refilling it from the pending users when it runs out
     */
    final void processUserQueue() {
        int next = callIndex + 13;
        callCounter = next % 128;
        int parity = next % 2;
        int one = 1;
        if ((parity == 0 ? 1 : 0) != 0) {
            boolean empty = userQueue.isEmpty();
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
            // An empty queue leaves the screen and the counters unchanged.
            if (empty) {
                return;
            }
        } else if (userQueue.isEmpty()) {
            return;
        }
        int needsWidth;
        try {
            photoAdapter.resetPosition(true);
            scrollView.scrollTo(0, 0);
            // Counts shown users, and preloadPhotos uses it to decide when to preload.
            subscriptionIndex++;
            needsWidth = photoWidth <= 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        // Dimensions are taken lazily on the first advance after layout. Values already set are
        // kept, even if the view is later resized.
        if (needsWidth != 0) {
            photoWidth = recyclerView.getWidth();
        }
        if (photoHeight <= 0) {
            photoHeight = recyclerView.getHeight();
        }
        // The head of the queue is the user being shown, so removing index 0 moves to the next
        // user before the adapter is told to refresh.
        userQueue.remove(0);
        photoAdapter.notifyDataSetChanged();
        startFadeAnimation();
        if (userQueue.isEmpty()) {
            // The queue is refilled from pendingUsers, and more are fetched right away.
            // pendingUsers is not cleared here.
            if ((pendingUsers.isEmpty() ? 0 : 63) != 0) {
                userQueue.addAll(pendingUsers);
                showProfile(userQueue.get(0));
                preloadPhotos();
                fetchMoreUsers();
                return;
            }
            int emptyBranch = callCounter + 49;
            callIndex = emptyBranch % 128;
            int emptyParity = emptyBranch % 2;
            // Shown only when both the queue and pendingUsers are empty after removing the current
            // user.
            showEmptyState();
            return;
        }
        // When queueActive is true and there are no pending users, more users are fetched once.
        // Setting queueActive to false makes later advances skip this fetch while it stays false.
        if ((queueActive ? 0 : one) == 0) {
            int activeBranch = callIndex + 59;
            callCounter = activeBranch % 128;
            if (activeBranch % 2 == 0) {
                boolean noPending = pendingUsers.isEmpty();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (!noPending) {
                    showProfile(userQueue.get(0));
                    preloadPhotos();
                    return;
                }
            } else if ((pendingUsers.isEmpty() ? 76 : 32) != 76) {
                showProfile(userQueue.get(0));
                preloadPhotos();
                return;
            }
            try {
                int pendingBranch = callIndex + 59;
                callCounter = pendingBranch % 128;
                int pendingParity = pendingBranch % 2;
            } catch (Exception e) {
                throw e;
            }
            queueActive = false;
            fetchMoreUsers();
            showProfile(userQueue.get(0));
            preloadPhotos();
            return;
        }
        showProfile(userQueue.get(0));
        preloadPhotos();
    }

    /**
     * Restarts the fade for each new profile. An animation already started or running is ended
     * first, so advances do not overlap.
     */
    private void startFadeAnimation() {
        int next = callCounter + 53;
        callIndex = next % 128;
        int parity = next % 2;
        int startedState;
        try {
            startedState = !fadeAnimator.isStarted() ? 16 : 49;
        } catch (Exception e) {
            throw e;
        }
        if (startedState == 16) {
            int idle = callCounter + 41;
            callIndex = idle % 128;
            int idleParity = idle % 2;
            if ((fadeAnimator.isRunning() ? 1 : 0) != 0) {
                fadeAnimator.end();
            }
        } else {
            fadeAnimator.end();
        }
        try {
            // A failing start is logged and ignored, so the queue still advances without the fade.
            fadeAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        int tail = callIndex + 115;
        callCounter = tail % 128;
        int tailParity = tail % 2;
    }

    //preloads the first photo of the upcoming users
    final void preloadPhotos() {
        int next = callIndex + 107;
        callCounter = next % 128;
        int parity = next % 2;
        // Nothing is preloaded until both photo dimensions are known. They stay 0 until
        // processUserQueue reads them from the laid-out RecyclerView.
        if ((photoWidth != 0 ? 16 : 21) == 16
                && photoHeight != 0) {
            // Preloading runs only on every maxPreload-th advance. With maxPreload at 5 it runs
            // when subscriptionIndex is 0, 5, 10 and so on, and skips the advances in between.
            if ((subscriptionIndex % maxPreload == 0 ? 18 : 68) != 18) {
                return;
            }
            // Starts at 1 because index 0 is the profile already being shown. With maxPreload at
            // 5, at most users 1 to 5 get their first photo preloaded.
            int index = 1;
            while (true) {
                if (index < userQueue.size()
                        && (index <= maxPreload ? 20 : 35) == 20) {
                    int step = callIndex + 103;
                    callCounter = step % 128;
                    int stepParity = step % 2;
                    ArrayList<Photo> photos = userQueue.get(index).getPhotos();
                    // A null photo list also ends the pass, through the return below.
                    if ((photos != null ? 66 : 82) != 82) {
                        int found = callCounter + 67;
                        callIndex = found % 128;
                        int foundParity = found % 2;
                        int hasPhotos;
                        try {
                            hasPhotos = !photos.isEmpty() ? 33 : 10;
                        } catch (Exception e) {
                            throw e;
                        }
                        if (hasPhotos != 10) {
                            PhotoManager.getInstance()
                                    .preload(context, photoWidth,
                                    photoHeight, photos.get(0).getUrl());
                            index++;
                            continue;
                        }
                        // A user with no photos ends the whole preload pass, so users after that
                        // one are not preloaded on this advance.
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns the profile detail setting from the session. Exceptions reach the caller unchanged.
     */
    private static ProfileDetailSetting getProfileSetting() {
        ProfileDetailSetting setting;
        try {
            int next = callCounter + 81;
            callIndex = next % 128;
            int parity = next % 2;
            setting = SessionHelper.getProfileDetailSetting();
        } catch (Exception e) {
            throw e;
        }
        int tail = callCounter + 63;
        callIndex = tail % 128;
        if ((tail % 2 != 0 ? 0 : 1) != 0) {
            return setting;
        }
        try {
            int trap = 39 / 0;
            return setting;
        } catch (Throwable e) {
            throw e;
        }
    }
}
