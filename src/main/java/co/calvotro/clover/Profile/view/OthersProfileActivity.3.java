package co.calvotro.clover.Profile.view;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Discover.view.GiftExplanationFragment;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.Photo;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.customviews.CarouselCircleButton;
import java.util.ArrayList;

public class OthersProfileActivity extends BaseSessionActivity {
    private ProfileUser profileUser;

    private String userId = "";
    private String username = "";

    private boolean dataLoaded = false;
    private boolean loadStarted = false;

    private CarouselCircleButton actionButton;
    private CarouselCircleButton secondaryButton;
    private AppCompatImageView iconView;

    private ArrayList<Photo> photos = new ArrayList<>();

    // Adapters
    private CarouselPhotoAdapter photoAdapter;

    // Step counters advanced on each pass; their parity selects the branch taken
    static int stepCounter;

    static int stepSeed;

    private void loadProfile() {
        // Loading runs once per activity, and the flag is set before any request is sent. Later
        // calls are ignored even if the first load failed.
        if (loadStarted) return;

        loadStarted = true;
        setupViews();

        final BaseCallback callback = new BaseCallback() {
            @Override
            public void onFailure(String value) {
                // A failed remote fetch falls back to locally stored data rather than leaving the
                // screen empty.
                loadLocalData();
            }

            @Override
            public void onSuccess(Object value) {
                profileUser = (ProfileUser) value;
                // The list is cleared and trimmed before refilling, so a reload never keeps photos
                // from an earlier user.
                photos.clear();
                photos.trimToSize();
                // A null or empty photo list leaves the carousel empty, but the adapter is still
                // notified so stale items disappear.
                if (profileUser.getPhotos() != null && profileUser.getPhotos().size() > 0)
                    photos.addAll(profileUser.getPhotos());
                photoAdapter.notifyDataSetChanged();
            }
        };

        // An id takes priority over a username. A blank or whitespace-only id falls through to the
        // username lookup.
        if (userId != null) {
            int step = stepSeed + 3;
            stepCounter = step % 128;
            if (step % 2 != 0) {
                boolean empty = userId.trim().isEmpty();
                ((Object) null).hashCode();
                if (!empty) {
                    new CloverAPI(this).getUserById(userId, callback);
                    return;
                }
            } else if (!userId.trim().isEmpty()) {
                new CloverAPI(this).getUserById(userId, callback);
                return;
            }
        }

        // Username lookup is used only when no usable id exists.
        if (username != null && !username.trim().isEmpty()) {
            new CloverAPI(this).getUserByName(username, callback);
            return;
        }

        // With neither id nor username, the screen shows local data and fetches photos separately.
        loadLocalData();
        fetchUserPhotos();
        int step = stepSeed + 49;
        stepCounter = step % 128;
        if (step % 2 == 0) return;
        int length = ((Object[]) null).length;
    }

    private void showGiftExplanation() {
        int step = stepCounter + 29;
        stepSeed = step % 128;
        // Without an active session nothing is read or shown.
        if (!SessionHelper.isSessionActive()) return;

        PreferencesManager manager = PreferencesManager.getInstance();
        byte[] flagBytes = {1, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 1, 0};
        int[] flagParams = {86, 16, 9, 0};
        Object[] flagOut = new Object[1];
        decodeString(flagBytes, false, flagParams, flagOut);
        // The flag is cleared before the fragment is shown, so the explanation appears at most
        // once even if showing it then throws.
        if (manager.getFlag(((String) flagOut[0]).intern())) {
            PreferencesManager editor = PreferencesManager.getInstance();
            byte[] keyBytes = {1, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 1, 0};
            int[] keyParams = {86, 16, 9, 0};
            Object[] keyOut = new Object[1];
            decodeString(keyBytes, false, keyParams, keyOut);
            editor.put(((String) keyOut[0]).intern(), false).apply();
            try {
                // The fragment manager is captured once so the completion callback pops the same
                // stack it was pushed onto.
                final FragmentManager fragmentManager = ((AppCompatActivity) hostActivity).getSupportFragmentManager();
                GiftExplanationFragment fragment = new GiftExplanationFragment();
                fragment.setCallback(new BaseCallback() {
                    @Override
                    public void onComplete() {
                        try {
                            // The pop only runs when the back stack has an entry, so dismissing
                            // never pops past this screen's own stack.
                            if (fragmentManager.getBackStackEntryCount() > 0)
                                fragmentManager.popBackStackImmediate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                byte[] tagBytes = {0, 1, 1, 0, 0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 1, 0, 1, 1, 1};
                int[] tagParams = {102, 25, 0, 0};
                Object[] tagOut = new Object[1];
                decodeString(tagBytes, false, tagParams, tagOut);
                // The fragment replaces the whole content view. The same decoded name serves as
                // both the fragment tag and the back-stack entry name.
                FragmentTransaction replaced = transaction.replace(android.R.id.content,
                        fragment, ((String) tagOut[0]).intern());
                byte[] backStackBytes = {0, 1, 1, 0, 0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 1, 0, 1, 1, 1};
                int[] backStackParams = {102, 25, 0, 0};
                Object[] backStackOut = new Object[1];
                decodeString(backStackBytes, false, backStackParams, backStackOut);
                replaced.addToBackStack(((String) backStackOut[0]).intern()).commit();
                // A successful show returns here, so the step counter update below runs only when
                // nothing was shown or showing failed.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int nextStep = stepSeed + 13;
        stepCounter = nextStep % 128;
    }

    /*
     * Loading Data
     */

    final void refreshPhotos() {
        int step = stepCounter + 7;
        stepSeed = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        if (photos != null) {
            photos.clear();
            photos.trimToSize();
            // If the user has no photo list, the carousel is cleared and left empty.
            if (profileUser.getPhotos() != null) {
                int nextStep = stepCounter + 1;
                stepSeed = nextStep % 128;
                if (profileUser.getPhotos().size() > 0)
                    photos.addAll(profileUser.getPhotos());
            }

            photoAdapter.notifyDataSetChanged();
        }
    }

}
