/*
 * Handles a callback from HomeActivity by having its navigator's transaction helper show a
 * MoreFragment and then a FollowersFragment, reusing the FollowersFragment the support
 * FragmentManager already holds under a tag when there is one. The tag is rebuilt at run time by
 * decryptString, which runs each encoded char through two static helper methods found by
 * reflection and cached in ReflectionCache.methodCache, then narrows the results to chars.
 * decodeMethodName builds those helpers' method names from encodedBytes. The static counters
 * cursorA, cursorB, stateA and stateB are updated as calls pass through, and some of their
 * parities choose between branches.
 */
package co.calvotro.clover.Activity;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentManager;

import co.calvotro.clover.Fragments.FragmentTransactionHelper;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.More.view.FollowersFragment;
import co.calvotro.clover.More.view.MoreFragment;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

class HomeActivity$14 implements BaseParamCallback {
    /**
     * Counter pair updated modulo 128 by onCallback and showFollowers; each method reads one and
     * writes the other.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * Mixing constant applied to every value the first reflective helper returns in decryptString.
     */
    private static long longKey = -2526044346198843407L;
    public static final int keyByte = 237;
    /**
     * Counter pair for decryptString; stateA is read to pick a branch and stateB receives the
     * updated value.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Source of the per-byte deltas that decodeMethodName adds after the first byte.
     */
    public static final byte[] encodedBytes = {};
    /**
     * Enclosing activity, used for its navigator and its support FragmentManager.
     */
    final HomeActivity outer;

    HomeActivity$14(HomeActivity homeActivity) {
        this.outer = homeActivity;
    }

    /**
     * Expects a Bundle; any other argument type fails the cast with a ClassCastException before
     * any fragment work starts.
     */
    @Override
    public void onCallback(Object follow) {
        // With cursorB at 1 this gives 30, so cursorA becomes 30; the parity is computed but never
        // read.
        int state = cursorB + 29;
        cursorA = state % 128;
        int parity = state % 2;
        showFollowers((Bundle) follow);
        state = cursorB + 71;
        cursorA = state % 128;
        parity = state % 2;
    }

    public void showFollowers(Bundle bundle) {
        // The helper returned after showing MoreFragment is the one that later shows the followers
        // fragment and commits it.
        FragmentTransactionHelper showFragment = this.outer.getNavigator().getTransactionHelper().showFragment(new MoreFragment());
        FragmentManager supportFragmentManager = this.outer.getSupportFragmentManager();
        char[] encodedTag = {};
        // combineMeasuredStates(0, 0) ORs two zero states, so the key is 44683.
        int tagKey = View.combineMeasuredStates(0, 0) + 44683;
        Object[] decodedTag = new Object[1];
        // decryptString writes its String into decodedTag[0], which is cast and interned before
        // being used as the lookup tag.
        decryptString(encodedTag, tagKey, decodedTag);
        FollowersFragment followersFragment = (FollowersFragment) supportFragmentManager.findFragmentByTag(((String) decodedTag[0]).intern());
        // With no fragment under the tag, a new FollowersFragment is shown and committed instead.
        if (followersFragment == null) {
            showFragment.showFragment(new FollowersFragment()).commit();
            int state = cursorA + 47;
            cursorB = state % 128;
            int parity = state % 2;
            return;
        }
        int state = cursorB + 23;
        cursorA = state % 128;
        if (state % 2 != 0) {
            showFragment.showFragment(followersFragment).commit();
            int i = 66 / 0;
            return;
        }
        showFragment.showFragment(followersFragment).commit();
    }

    // Rebuilds a string from the encoded chars by passing each one through reflectively looked-up helpers.
    private static void decryptString(char[] chars, int key, Object[] result) {
        // Any Throwable raised inside, including one unwrapped from a reflective call, reaches the
        // outer catch and leaves through rethrow without wrapping.
        try {
            // DecodeState carries the key and the current index and is passed to both helpers. The
            // loop never advances index itself, so it depends on the second helper, which receives
            // decodeState, to move it forward.
            DecodeState decodeState = new DecodeState();
            decodeState.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            decodeState.index = 0;
            while (decodeState.index < chars.length) {
                int state = stateA + 7;
                stateB = state % 128;
                int parity = state % 2;
                if (parity == 0) {
                    int index = decodeState.index;
                    char c = chars[decodeState.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = decodeState;
                        args[1] = decodeState;
                        args[0] = (int) c;
                        // On a cache miss the Method is resolved and stored under the same int
                        // key, so later chars reuse it.
                        Object method = ReflectionCache.methodCache.get(-1988969826);
                        if (method == null) {
                            // Each signum-style term in these resolveClass arguments evaluates to
                            // -1, 0 or 1 and adjusts a fixed base.
                            int classId = 1305 - (ViewConfiguration.getTapTimeout() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class helperClass = (Class) ReflectionCache.resolveClass(classId,
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 20248),
                                    42 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, zero, zero, name);
                            method = helperClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1988969826, method);
                        }
                        // A null receiver means the helper is invoked as a static method; its
                        // result is unboxed through Long.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Reflection wraps a helper's own exception in an
                        // InvocationTargetException, so the cause is rethrown when present to
                        // surface the original failure.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // The helper result is masked with the remainder of longKey divided by the
                    // second constant.
                    decoded[index] = longValue & longKey % -6601806165147542636L;
                    try {
                        Object[] args = new Object[2];
                        args[1] = decodeState;
                        args[0] = decodeState;
                        Object method = ReflectionCache.methodCache.get(2057350650);
                        if (method == null) {
                            int classId = TextUtils.getOffsetBefore("", 0) + 1346;
                            char classKey = (char) (52502 - View.MeasureSpec.getSize(0));
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class helperClass = (Class) ReflectionCache.resolveClass(classId, classKey,
                                    43 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, zero, (byte) (zero + 1), name);
                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(2057350650, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Skips the lower branch and rechecks the loop condition against the index
                        // the helper just updated.
                        continue;
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                int index = decodeState.index;
                char c = chars[decodeState.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = decodeState;
                    args[1] = decodeState;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methodCache.get(-1988969826);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.resolveClass((ViewConfiguration.getMaximumFlingVelocity()
                                >> 16) + 1305, (char) (KeyEvent.getDeadChar(0, 0) + 20249),
                                41 - Gravity.getAbsoluteGravity(0, 0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, zero, zero, name);
                        method = helperClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1988969826, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // This path mixes the helper result by XOR with longKey XORed with a second
                // constant, rather than by masking.
                decoded[index] = longValue ^ (longKey ^ 0xa461ac454a659b94L);
                // Advancing step: the second helper gets decodeState in both argument slots.
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeState;
                    args[0] = decodeState;
                    Object method = ReflectionCache.methodCache.get(2057350650);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class helperClass = (Class) ReflectionCache.resolveClass(1347
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char) (52502 - Color.green(0)),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 43);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, zero, (byte) (zero + 1), name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The second pass resets index and narrows each long to a char, keeping only its low
            // 16 bits.
            char[] decodedChars = new char[length];
            decodeState.index = 0;
            while (true) {
                if (decodeState.index >= chars.length) {
                    // The String is returned through result[0] once index reaches the input
                    // length, so empty input yields an empty String.
                    result[0] = new String(decodedChars);
                    return;
                }
                decodedChars[decodeState.index] = (char) (int) decoded[decodeState.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeState;
                    args[0] = decodeState;
                    Object method = ReflectionCache.methodCache.get(2057350650);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0')
                                + 1347, (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52502),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 43);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, zero, (byte) (zero + 1), name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int state = stateA + 109;
                stateB = state % 128;
                int parity = state % 2;
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; its declared return type only lets this line be
            // written as a throw.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from encodedBytes.
    private static void decodeMethodName(short offset, byte sizeFactor, int seed, Object[] out) {
        // With offset 0 the read position starts at 3, and with sizeFactor 0 the length is 1. In
        // that case the loop stores only the seed-derived byte and returns before it reads source.
        int index = 3 - offset * 3;
        int length = sizeFactor * 4 + 1;
        byte[] source = encodedBytes;
        // The first byte comes from the seed, which is 108 for seed 0 and 111 for seed 1, so the
        // two helpers get different names.
        int current = seed * 3 + 108;
        byte[] bytes = new byte[length];
        int position;
        // A null source only shifts the first byte by the length; both paths start writing at
        // position 0.
        if (source == null) {
            current = length + current;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) current;
            if (next == length) {
                // The hibyte constructor sets each char's high byte to 0 and its low byte to the
                // stored byte, so no charset is involved.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            // Each later byte is the running sum of the previous byte and the next source entry.
            current += source[index];
            position = next;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable is thrown as it is, without a throws
        // clause or a wrapper.
        throw (T) thrown;
    }
}
