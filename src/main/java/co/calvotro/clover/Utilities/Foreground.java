/*
 * Tracks whether the app's activities are on screen by registering one instance as the
 * application's activity lifecycle callback and rewriting a set of flags on each resume and pause.
 * A pause records the activity's canonical name and posts a check to run 500 ms later. A resume
 * cancels that check, so moving from one screen to another yields no background event. When the
 * activity resumed is the one last paused and no resume came between, post-resume tells the
 * listeners the app returned. The instance is created lazily by init, get or getInstance, and get
 * builds its error message with the private decoding routine at the end.
 */
package co.calvotro.clover.Utilities;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Activity.PushNotificationsActivity;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.More.view.Account.AccountNameActivity;
import co.calvotro.clover.More.view.Account.DeactivateActivity;
import co.calvotro.clover.NotificationCenter.AudioVideoCall.AVCallActivity;
import co.calvotro.clover.Profile.view.ProfileEditDetailsActivity;
import co.calvotro.clover.Profile.view.ProfileEditDetailsSelectionActivity;
import co.calvotro.clover.Purchase.view.ProfileBoostActivity;
import co.calvotro.clover.Purchase.view.SubscriptionActivity;
import co.calvotro.clover.general.DeepLinkActivity;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.CipherState;
import unnamed.ReflectionHelper;

@SuppressWarnings("WeakerAccess")
public class Foreground implements Application.ActivityLifecycleCallbacks{

    public final String tag = Foreground.class.getName();

    /**
     * Set only inside init, which also registers it with the Application, so the stored object is
     * always the registered one.
     */
    private static Foreground instance;

    // true while an activity is resumed
    private boolean resumed = false;
    /** The same state, under the name some screens read. */
    public boolean foreground = false;

    // true while the last activity is paused
    private boolean paused = true;

    // true when the last paused activity is resumed again
    private boolean resumedFromBackground = false;

    /**
     * True only when resumedFromBackground holds and the resumed activity is a HomeActivity; every
     * pause clears it.
     */
    private boolean homeResumedFromBackground = false;

    // false while a purchase, profile edit or account screen is resumed
    private boolean regularScreenResumed = false;

    // true if the last resumed or paused activity is the AVCallActivity
    public boolean avCallActivityActive = false;

    // name of the last paused Activity
    private String lastPausedActivityName;

    /**
     * Copy-on-write, so the notification loops can iterate while a listener adds or removes itself
     * without a ConcurrentModificationException.
     */
    private List<Listener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The no-argument Handler binds to the Looper of the constructing thread and fails without
     * one, so the first init must run on a looper thread such as the main thread.
     */
    private Handler handler = new Handler();

    /**
     * The most recently posted background check, kept so the next resume or pause can remove it
     * before it fires.
     */
    private Runnable backgroundCheck;


    /**
     * Restores the on-screen, nothing-paused state; listeners, avCallActivityActive and any posted
     * check are left alone, though a pending check then sees paused false and reports nothing.
     */
    public void reset() {
        // Initially App in foreground
        resumed = true;
        foreground = true;
        paused = false;
        resumedFromBackground = false;
        homeResumedFromBackground = false;
        regularScreenResumed = false;
        lastPausedActivityName = null;
    }

    /**
     * Only the first call creates and registers the instance; later calls return it and ignore
     * their argument.
     */
    public static Foreground init(Application application){
        if (instance==null)
            application.registerActivityLifecycleCallbacks(instance=new Foreground());
        return instance;
    }

    /**
     * Without an instance, falls back to the context's application context; if that is not an
     * Application, it decodes a message and throws IllegalStateException with it.
     */
    public static Foreground get(Context context){
        if (instance==null) {
            Context appContext = context.getApplicationContext();
            if (appContext instanceof Application)
                return init((Application) appContext);
            Object[] result = new Object[1];
            decryptString(118 - AndroidCharacter.getMirror('0'), (byte) (61 - (ViewConfiguration.getTouchSlop() >> 8)), new char[]{}, result);
            throw new IllegalStateException(((String) result[0]).intern());
        }
        return instance;
    }

    // ensure a singleton:
    public static Foreground getInstance() {
        // Reads the field once; when null, initializes from CloverApp's context, which the cast
        // requires to be an Application or a ClassCastException follows.
        Foreground foreground = instance;
        if (foreground == null) {
            foreground = init((Application) CloverApp.getInstance().getContext());
        }
        return foreground;
    }

    /**
     * True from an activity's resume until the next pause.
     */
    public boolean isResumed(){
        return resumed;
    }

    public boolean isHomeResumedFromBackground() {
        return homeResumedFromBackground;
    }

    /**
     * Every pause also clears it, so it is false in the gap between two screens as well.
     */
    public boolean isRegularScreenResumed() {
        return regularScreenResumed;
    }

    // Listener interface to get the callback
    public void addListener(Listener listener){
        // Duplicates are not filtered: a listener added twice is called twice per event, and
        // removeListener drops only its first occurrence.
        listeners.add(listener);
    }

    public void removeListener(Listener listener){
        listeners.remove(listener);
    }

    /**
     * Lifecycle steps other than resume, post-resume and pause are not used for tracking.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    // called after onActivityStarted()
    @Override
    public void onActivityResumed(Activity activity) {
        // Pausing A and resuming A with nothing resumed between gives true; pausing A then
        // resuming B gives false because the names differ, so ordinary navigation never counts as
        // a return. A null activity gives false.
        resumedFromBackground = paused && activity != null && activity.getClass().getCanonicalName().equals(lastPausedActivityName);

        homeResumedFromBackground = resumedFromBackground && activity instanceof HomeActivity;

        // code to be execute every time an Activity is resumed

        resumed = true;

        foreground = true;
        paused = false;
        // Every resume overwrites this Global flag; pauses never clear it.
        Global.getInstance().setSubscriptionScreenShown(activity instanceof SubscriptionActivity);
        avCallActivityActive = activity instanceof AVCallActivity;

        regularScreenResumed = // false on purchase, profile edit and account screens
                !(activity instanceof SubscriptionActivity || activity instanceof ProfileBoostActivity
                || activity instanceof ProfileEditDetailsActivity || activity instanceof ProfileEditDetailsSelectionActivity
                || activity instanceof AccountNameActivity || activity instanceof DeactivateActivity)
                ;

        // Removes the check posted by the preceding pause, so a switch between activities within
        // 500 ms never reports background.
        if (backgroundCheck!=null)
            handler.removeCallbacks(backgroundCheck);
    }

    // called after onActivityResumed

    @Override
    public void onActivityPostResumed(Activity activity) {

        // push notifications, deep links and calls do not notify the listeners
        boolean skipListeners = activity instanceof PushNotificationsActivity || activity instanceof DeepLinkActivity;

        // Post-resume of a call screen returns before the listener loop, even when
        // resumedFromBackground is true.
        if (activity instanceof AVCallActivity)
            return;

        // code executed when activity enters foreground:
        if (resumedFromBackground && !skipListeners){
            // Each listener is isolated: an exception from one is printed, sent to BugReport, and
            // the loop moves on to the next.
            for (Listener l : listeners)
                try {
                    l.onBecameForeground();
                }catch (Exception e){
                    e.printStackTrace();
                    BugReport.report(e);
                }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

        // Recorded first and overwritten on every pause, so only the most recently paused activity
        // can later count as a return.
        lastPausedActivityName = activity.getClass().getCanonicalName();
        resumedFromBackground = false;
        homeResumedFromBackground = false;
        resumed = false;
        foreground = false;
        paused = true;
        avCallActivityActive = activity instanceof AVCallActivity;
        regularScreenResumed = false;

        // code executed when the activity goes into background:
        if (backgroundCheck!=null)
            handler.removeCallbacks(backgroundCheck);

        // listeners are told only if no other activity was resumed in the meantime
        handler.postDelayed(backgroundCheck = new Runnable() {
            @Override
            public void run() {
                // Read when the runnable fires, not when posted: a resume inside the 500 ms
                // removes it, and paused would read false anyway, so only an unbroken pause
                // notifies.
                if (paused)
                    for (Listener l : listeners)
                        try {
                            l.onBecameBackground();
                        }catch (Exception e){
                            // Failures here are only reported through BugReport, not printed as in
                            // the foreground loop.
                            BugReport.report(e);
                        }
            }
        }, 500L);
    }


    // *** HELPERS ***

    // Listener interface to get the callback
    public interface Listener{
        /**
         * Called from post-resume when the last paused activity comes back and is not a push, deep
         * link or call screen.
         */
        void onBecameForeground();
        /**
         * Called by the delayed check 500 ms after a pause that no resume followed.
         */
        void onBecameBackground();
    }


    /**
     * Passed through the reflected character mapping in decryptString to give width, the column
     * count of the table.
     */
    private static char cipherKey = '\uaa82';
    public static final int dataLength = 44;
    /**
     * Deltas read by decodeName, each added to a running byte value.
     */
    public static final byte[] encodedBytes = {};
    /**
     * Mapped entry by entry in decryptString, then indexed as rows of width columns.
     */
    private static char[] cipherTable = new char[]{};

    // decodes an obfuscated string into out[0]
    private static void decryptString(int length, byte shift, char[] input, Object[] out) {
        // Every Throwable, including checked ones rethrown from reflection, goes to sneakyThrow,
        // so the method declares no throws clause.
        try {
            CipherState state = new CipherState();
            char[] table = cipherTable;
            // When present, each table character is replaced by the Character returned from a
            // static int-taking method found by reflection and cached in
            // ReflectionHelper.methodCache.
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    char c = table[i];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // The width lookup below uses the same cache key, so whichever runs first
                        // stores the method the other reuses.
                        Object method = ReflectionHelper.methodCache.get(1380883970);
                        if (method == null) {
                            Class cls = (Class) ReflectionHelper.loadClass(1260
                                    - Drawable.resolveOpacity(0, 0),
                                    (char) (8618 - ExpandableListView.getPackedPositionType(0L)),
                                    1 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            Object[] name = new Object[1];
                            decodeName((byte) 0, (byte) 0, (byte) 0, name);
                            method = cls.getMethod((String) name[0], int.class);
                            ReflectionHelper.methodCache.put(1380883970, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps a thrown exception in InvocationTargetException;
                        // rethrowing the cause surfaces the original error.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[i] = charValue;
                }
                table = mapped;
            }
            char key = cipherKey;
            char width;
            // Every row*width+column index below depends on this value.
            try {
                Object[] args = {(int) key};
                Object method = ReflectionHelper.methodCache.get(1380883970);
                if (method == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class cls = (Class) ReflectionHelper.loadClass(1261
                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            (char) (View.MeasureSpec.getMode(0) + 8618),
                            1 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    Object[] name = new Object[1];
                    decodeName((byte) 0, (byte) 0, (byte) 0, name);
                    method = cls.getMethod((String) name[0], int.class);
                    ReflectionHelper.methodCache.put(1380883970, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] result = new char[length];
            int pairEnd;
            // An odd length leaves the last character without a partner, so it is only shifted
            // down; length 5 gives pairEnd 4 and index 4 handled alone.
            if (length % 2 != 0) {
                pairEnd = length - 1;
                result[pairEnd] = (char) (input[pairEnd] - shift);
            } else {
                pairEnd = length;
            }
            // Walks the input two characters at a time, holding the position, the pair and the row
            // and column fields in one CipherState that the reflected helpers receive.
            if (pairEnd > 1) {
                state.position = 0;
                while (state.position < pairEnd) {
                    state.firstChar = input[state.position];
                    state.symbol = input[state.position + 1];
                    // A pair of identical characters skips the table and both are shifted down.
                    if (state.firstChar == state.symbol) {
                        result[state.position] = (char) (state.firstChar - shift);
                        result[state.position + 1] = (char) (state.symbol - shift);
                    } else {
                        int column;
                        try {
                            Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                                    (int) width, state, state, (int) width, state};
                            Object method = ReflectionHelper.methodCache.get(1756549893);
                            if (method == null) {
                                Class cls = (Class) ReflectionHelper.loadClass(1542
                                        - ImageFormat.getBitsPerPixel(0),
                                        (char) (TextUtils.getOffsetAfter("", 0) + 49388),
                                        39 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                Object[] name = new Object[1];
                                decodeName((byte) 0, (byte) 0, (byte) 8, name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class);
                                ReflectionHelper.methodCache.put(1756549893, method);
                            }
                            // The branches below then read the row and column fields of state
                            // alongside the returned column.
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Three cases follow: a column equal to secondColumn takes the first index
                        // from another reflected helper; a shared row moves both columns one left;
                        // otherwise each character takes the other's column in its own row.
                        if (column == state.secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = {state, state, (int) width, (int) width, state, state, (int) width,
                                        (int) width, state, (int) width, state};
                                Object method = ReflectionHelper.methodCache.get(1281391569);
                                if (method == null) {
                                    int classIndex = 1543 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    char classKey = (char) (49388 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class cls = (Class) ReflectionHelper.loadClass(classIndex, classKey,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 39);
                                    Object[] name = new Object[1];
                                    decodeName((byte) 0, (byte) 0, (byte) 7, name);
                                    method = cls.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            int.class, Object.class, Object.class, int.class, int.class,
                                            Object.class, int.class, Object.class);
                                    ReflectionHelper.methodCache.put(1281391569, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            result[state.position] = table[firstIndex];
                            result[state.position + 1] = table[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            // Adding width - 1 before the modulo steps left without going
                            // negative; with width 5, column 0 becomes (0+4)%5 = 4 and column 3
                            // becomes 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1) % width;
                            int firstIndex = state.firstRow * width + state.firstColumn;
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            result[state.position] = table[firstIndex];
                            result[state.position + 1] = table[secondIndex];
                        } else {
                            // With width 5, rows 1 and 3 and columns 2 and 4 give indexes 1*5+4 =
                            // 9 and 3*5+2 = 17.
                            int firstIndex = state.firstRow * width + state.secondColumn;
                            int secondIndex = state.secondRow * width + state.firstColumn;
                            result[state.position] = table[firstIndex];
                            result[state.position + 1] = table[secondIndex];
                        }
                    }
                    state.position += 2;
                }
            }
            // Every output character, including the shift-only ones, is XORed with a fixed 16-bit
            // mask before the String is built.
            for (int i = 0; i < length; i++) {
                result[i] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            // Declared to return a RuntimeException only so this line can be a throw statement;
            // sneakyThrow itself never returns.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Produces 1 - count*3 characters, starting from start + 65 and adding successive encodedBytes
     * from index offset*2 + 4; with count 0 the loop stores one value and exits before reading any
     * byte.
     */
    private static void decodeName(short count, short offset, byte start, Object[] out) {
        int index = offset * 2 + 4;
        byte[] data = encodedBytes;
        int value = start + 65;
        int length = 1 - count * 3;
        byte[] bytes = new byte[length];
        int position = 0;
        // A null array also adds the start index to the first value and advances the index.
        if (data == null) {
            value = index++ + value;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                // The String(byte[], int) constructor uses its int as the high byte, so 0 turns
                // each byte into one char.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value += delta;
            position = next;
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked ones included, leaves the
     * method undeclared and unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
