/*
 * Reacts to a callback result by reading a notification-count object from the JSON, storing it in
 * the Global singleton, and then updating the home screen's badge views and any
 * notification-center and "more" fragments that are attached. onCallback is the entry point, and
 * updateNotificationBadge does the work. The JSON keys and fragment tags come from decodeString.
 * decodeString runs charTable through three static helpers found by reflection and kept in
 * MethodCache, and unpackString builds those helpers' names from encodedBytes. Static counters
 * shared by all instances are bumped on each call and kept modulo 128.
 */
package co.calvotro.clover.Activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.More.view.MoreFragment;
import co.calvotro.clover.NotificationCenter.NotificationCenterFragment;
import co.calvotro.clover.Profile.model.ProfileNotificationCount;
import co.calvotro.clover.Utilities.Global;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.DecodeState;
import unnamed.MethodCache;

/**
 * Bound to one HomeActivity, whose fragment manager and badge views it reads through static
 * accessors on HomeActivity.
 */
class HomeActivity$9 implements BaseParamCallback {
    /**
     * Source bytes for unpackString: after the first output byte, each later byte subtracts the
     * next entry of this array.
     */
    public static final byte[] encodedBytes = {};
    public static final int tableMask = 61;
    /**
     * Shared counters: each update adds a constant and keeps the result modulo 128, so the values
     * stay in 0..127.
     */
    private static int sIndexA = 0;
    private static int sIndexB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Characters read by decodeString from startOffset onward, so a call needs at least
     * startOffset + len entries.
     */
    private static char[] charTable = new char[0];
    /**
     * Passed unchanged as the seed argument to the second helper for every character.
     */
    private static long keySeed = -4725714733339016743L;
    final HomeActivity homeActivity;

    HomeActivity$9(HomeActivity activity) {
        super();
        this.homeActivity = activity;
    }

    @Override
    public void onCallback(Object result) {
        int counter = HomeActivity$9.stateA + 75;
        HomeActivity$9.stateB = counter % 128;
        boolean trap = counter % 2 == 0;

        // The cast throws ClassCastException for a non-JSONObject result before any badge changes,
        // while null passes the cast and makes updateNotificationBadge return early.
        this.updateNotificationBadge((JSONObject) result);
        if (trap) {
            int length = ((Object[]) null).length;
        }

        int next = HomeActivity$9.stateB + 97;
        HomeActivity$9.stateA = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int zero = 28 / 0;
    }

    public void updateNotificationBadge(JSONObject resultObject) {
        int counter = HomeActivity$9.stateB + 27;
        HomeActivity$9.stateA = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
            // Both branches return on a null object, so nothing after this point sees null.
            if (resultObject == null) {
                return;
            }
        } else if (resultObject == null) {
            return;
        }

        Object[] countKey = new Object[1];
        // The arguments evaluate to key 10078, length 5 and offset 0, because Color.rgb(0,0,0) is
        // 0xFF000000, which is -16777216.
        HomeActivity$9.decodeString((char) (KeyEvent.normalizeMetaState(0) + 10078), -16777211 - Color.rgb(0, 0, 0), View.combineMeasuredStates(0, 0), countKey);
        // isNull is true both for an absent key and for JSON null, and in either case the stored
        // count and all badges are left as they were.
        if (!resultObject.isNull(((String) countKey[0]).intern())) {
            float complexToFloat = TypedValue.complexToFloat(0);
            int floatSign = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
            Object[] objectKey = new Object[1];
            // With getJumpTapTimeout below 65536 and a zero float sign, these are the same key,
            // length and offset as the count key, so the same name is decoded.
            HomeActivity$9.decodeString((char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 10078), 5 - Color.green(0), floatSign, objectKey);
            // optJSONObject gives null when the value is missing or is not an object, and that
            // null is passed on to ProfileNotificationCount.
            JSONObject countObject = resultObject.optJSONObject(((String) objectKey[0]).intern());
            ProfileNotificationCount notificationCount = new ProfileNotificationCount(countObject);
            // The count is stored globally before any views change.
            Global.getInstance().setNotificationCount(notificationCount);

            FragmentManager fragmentManager = this.homeActivity.getSupportFragmentManager();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] notificationTag = new Object[1];
            // When elapsed CPU time is positive the key is 0, with length 18 and offset 5.
            HomeActivity$9.decodeString((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1), 18 - KeyEvent.normalizeMetaState(0), View.MeasureSpec.getSize(0) + 5, notificationTag);
            NotificationCenterFragment notificationFragment = (NotificationCenterFragment) fragmentManager.findFragmentByTag(((String) notificationTag[0]).intern());
            // Zeroing the unread count while the notification center is on screen hides the badge
            // at the next step, so this must run before setVisibility.
            if (notificationFragment != null && notificationFragment.isVisible()) {
                notificationCount.setUnreadNotifications(0);
            }

            AppCompatImageView notificationBadge = HomeActivity.getNotificationBadge(this.homeActivity);
            // INVISIBLE rather than GONE keeps the badge's layout space.
            notificationBadge.setVisibility(notificationCount.getUnreadNotifications() > 0 ? View.VISIBLE : View.INVISIBLE);
            if (notificationFragment != null) {
                // Badges 0 to 2 are refreshed whenever the fragment exists, even if it is not
                // visible.
                notificationFragment.updateBadge(Integer.valueOf(0));
                notificationFragment.updateBadge(Integer.valueOf(1));
                notificationFragment.updateBadge(Integer.valueOf(2));
            }

            int moreCount = notificationCount.getMoreBadgeCount();
            HomeActivity.getMoreBadge(this.homeActivity).setVisibility(moreCount > 0 ? View.VISIBLE : View.INVISIBLE);

            FragmentManager moreFragmentManager = this.homeActivity.getSupportFragmentManager();
            Object[] moreTag = new Object[1];
            // The arguments evaluate to key 32743, length 4 (lastIndexOf on an empty string is -1)
            // and offset 23 (indexOf is also -1).
            HomeActivity$9.decodeString((char) (32743 - View.resolveSize(0, 0)), TextUtils.lastIndexOf("", '0') + 5, TextUtils.indexOf("", '0', 0) + 24, moreTag);
            MoreFragment moreFragment = (MoreFragment) moreFragmentManager.findFragmentByTag(((String) moreTag[0]).intern());
            if (moreFragment != null) {
                int step = HomeActivity$9.stateA + 35;
                HomeActivity$9.stateB = step % 128;
                int stepParity = step % 2;

                // Sections 1 to 3 of an attached MoreFragment are refreshed after the more badge
                // is set.
                moreFragment.refreshSection(Integer.valueOf(1));
                moreFragment.refreshSection(Integer.valueOf(2));
                moreFragment.refreshSection(Integer.valueOf(3));
            }
        }
    }

    // Builds a string from charTable; each character is transformed by helpers looked up reflectively and cached.
    private static void decodeString(char key, int len, int startOffset, Object[] out) {
        try {
            // The loop body never changes state.index, so each loop ends only because the third
            // helper, which is handed this state, moves the index on.
            DecodeState state = new DecodeState();
            long[] decoded = new long[len];
            state.index = 0;
            int counter = HomeActivity$9.sIndexB + 9;
            HomeActivity$9.sIndexA = counter % 128;
            int parity = counter % 2;

            while (state.index < len) {
                int position = state.index;
                // An index past charTable's end throws ArrayIndexOutOfBoundsException, which the
                // outer catch rethrows unchanged.
                char encoded = charTable[startOffset + state.index];

                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    // The helper is resolved by class lookup and getMethod only on a cache miss,
                    // and the cached Method is reused on later calls.
                    Object method = MethodCache.cache.get(-400040601);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class owner = (Class) MethodCache.resolveClass(719
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (-1 - android.os.Process.getGidForName("")), 42 - Color.blue(0));
                        byte base = (byte) -1;
                        byte next = (byte) (base + 1);
                        Object[] name = new Object[1];
                        unpackString(base, next, (byte) next, name);
                        method = owner.getMethod((String) name[0], int.class);
                        MethodCache.cache.put(-400040601, method);
                    }
                    // A null receiver means the helper is static, and its boxed Long result is
                    // unboxed here.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Unwrapping the cause makes the helper's own exception, not
                    // InvocationTargetException, propagate.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                long index = state.index;
                long seed = keySeed;
                long value;
                try {
                    // The argument order is mixed, index, seed, key, which matches the (long,
                    // long, long, int) signature looked up below.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = mixed;
                    Object method = MethodCache.cache.get(-1399445463);
                    if (method == null) {
                        Class owner = (Class) MethodCache.resolveClass(Color.rgb(0, 0, 0) + 16778755,
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 1 - Color.green(0));
                        byte base = (byte) -1;
                        Object[] name = new Object[1];
                        unpackString(base, (byte) (base & 0x35), (byte) 0, name);
                        method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        MethodCache.cache.put(-1399445463, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // position was taken before the helper ran, so the value lands at the current
                // character's slot even though state.index is about to move.
                decoded[position] = value;

                // This call, with state given as both arguments, advances the loop.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodCache.cache.get(-961145294);
                    if (method == null) {
                        Class owner = (Class) MethodCache.resolveClass(Color.red(0) + 1586,
                                (char) (48117 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                TextUtils.indexOf("", "") + 1);
                        byte base = (byte) -1;
                        Object[] name = new Object[1];
                        unpackString(base, (byte) (base & 0x33), (byte) 0, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.cache.put(-961145294, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                int step = HomeActivity$9.sIndexA + 93;
                HomeActivity$9.sIndexB = step % 128;
                int stepParity = step % 2;
            }

            // The second pass narrows each long to its low 16 bits to form a char.
            char[] chars = new char[len];
            // The index is reset so the same advancing helper can drive a second walk of equal
            // length.
            state.index = 0;
            while (state.index < len) {
                chars[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodCache.cache.get(-961145294);
                    // This helper is normally already cached by the first loop, since both loops
                    // run the same number of times.
                    if (method == null) {
                        int classIndex = 1586 - (android.os.Process.myPid() >> 22);
                        char classKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 48118);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class owner = (Class) MethodCache.resolveClass(classIndex, classKey,
                                globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        byte base = (byte) -1;
                        Object[] name = new Object[1];
                        unpackString(base, (byte) (base & 0x33), (byte) 0, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.cache.put(-961145294, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // With len 0 neither loop runs and the result is an empty string.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // The original throwable leaves unchanged, whether checked or not.
            throw HomeActivity$9.rethrow(thrown);
        }
    }

    /**
     * Produces encodedBytesPerLine * 3 + 1 bytes. The first byte is 119 - lineNumber, and each
     * later byte subtracts source[offset + 5], source[offset + 6] and so on in turn.
     */
    private static void unpackString(short offset, byte lineNumber, short encodedBytesPerLine, Object[] out) {
        int index = offset + 4;
        int arrayLen = encodedBytesPerLine * 3 + 1;
        int curByte = 119 - lineNumber;
        byte[] source = HomeActivity$9.encodedBytes;
        byte[] destString = new byte[arrayLen];
        int endOffset = arrayLen - 1;
        int i;
        if (source == null) {
            curByte += -endOffset;
            i = 0;
        } else {
            i = 0;
        }

        while (true) {
            // The byte cast keeps only the low 8 bits, so the running value wraps.
            destString[i] = (byte) curByte;
            int nextI = i + 1;
            if (i == endOffset) {
                // The hibyte constructor with 0 maps each byte to a char from 0 to 255 without a
                // charset.
                out[0] = new String(destString, 0);
                return;
            }
            index++;
            curByte += -source[index];
            i = nextI;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so checked exceptions escape without a throws clause,
        // and the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
