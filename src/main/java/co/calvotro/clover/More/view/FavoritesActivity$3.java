/*
 * Handles a click that opens the favorites sort menu: it stops the list's scroll, looks up two
 * tags in the activity's fragment manager, and only when neither is present adds a
 * FavoritesSortMenuFragment to the favorites container and the back stack. The menu's callback is
 * a FavoritesActivity$3$1 bound to this listener, so the chosen option returns to the same
 * activity. Each tag string is built at run time by decodeString. That method runs a char buffer
 * through two helper methods that are found by reflection and cached in MethodCache, and
 * decodeMethodName supplies the helper names. The static counters are shared by all instances and
 * calls.
 */
package co.calvotro.clover.More.view;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.MethodCache;

class FavoritesActivity$3 implements View.OnClickListener {
    /**
     * Deltas that decodeMethodName subtracts, one for each byte after the first; when count is 0
     * the array is never read.
     */
    public static final byte[] NAME_BYTES = {};
    public static final int NAME_SEED;
    /**
     * decodeTick and decodeSeed are rewritten from each other on every decode pass.
     */
    private static int decodeTick;
    private static int decodeSeed;
    private static int clickTick;
    private static int clickSeed;
    /**
     * Shared by decodeString: XORed with a constant to seed DecodeState.decode, and passed
     * unchanged to the per-character helper.
     */
    private static long decodeKey;
    final /* synthetic */ FavoritesActivity this$0;

    static {
        NAME_SEED = 179;
        decodeTick = 0;
        decodeSeed = 1;
        clickTick = 0;
        clickSeed = 1;
        decodeKey = 4902353861545037400L;
    }

    FavoritesActivity$3(FavoritesActivity favoritesActivity) {
        this.this$0 = favoritesActivity;
    }

    @Override
    public void onClick(View view) {
        // clickSeed is private and only read in this class, so with its value 1 this sum is 106,
        // which is even, and the else branch runs.
        int i = clickSeed + 105;
        clickTick = i % 128;
        FragmentManager supportFragmentManager;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            FavoritesActivity.getRecyclerView(this.this$0).stopScroll();
            supportFragmentManager = this.this$0.getSupportFragmentManager();
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (supportFragmentManager == null) {
                return;
            }
        } else {
            FavoritesActivity.getRecyclerView(this.this$0).stopScroll();
            supportFragmentManager = this.this$0.getSupportFragmentManager();
            // Without a fragment manager the click ends and no menu is shown.
            if (supportFragmentManager == null) {
                return;
            }
        }
        char[] encoded = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The decode length is the sign of the process CPU time: -1, 0 or 1.
        int length = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        // If a fragment with the first decoded tag already exists, the menu is not opened again,
        // so repeated clicks do not stack menus.
        if (supportFragmentManager.findFragmentByTag(((String) result[0]).intern()) != null) {
            return;
        }
        char[] encoded1 = {};
        // A jump-tap timeout below 65536 ms shifts to 0, which gives a length of 1.
        int length1 = 1 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] result1 = new Object[1];
        decodeString(encoded1, length1, result1);
        if (supportFragmentManager.findFragmentByTag(((String) result1[0]).intern()) == null) {
            FavoritesSortMenuFragment fragment = new FavoritesSortMenuFragment();
            // The callback holds this listener and reaches the activity through it.
            fragment.setCallback(new FavoritesActivity$3$1(this));
            try {
                // Adding and committing share one try, so any failure, such as a commit rejected
                // after state is saved, is printed and the click ends without a menu.
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                char[] encoded2 = {};
                // combineMeasuredStates(0, 0) is 0, so length2 is 1.
                int length2 = 1 - View.combineMeasuredStates(0, 0);
                Object[] result2 = new Object[1];
                decodeString(encoded2, length2, result2);
                FragmentTransaction beginTransaction = transaction.add(R.id.container_activity_favorites, fragment,
                        ((String) result2[0]).intern());
                char[] encoded3 = {};
                // The index of "" in "" from 0 is 0, so length3 is 1.
                int length3 = TextUtils.indexOf("", "", 0) + 1;
                Object[] result3 = new Object[1];
                decodeString(encoded3, length3, result3);
                // Adding the transaction to the back stack lets Back remove the menu fragment.
                beginTransaction.addToBackStack(((String) result3[0]).intern()).commit();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            int next = clickSeed + 105;
            clickTick = next % 128;
            if ((next % 2 != 0 ? 35 : 88) != 88) {
                try {
                    int unused = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
    }

    // Decodes an obfuscated string into result[0]; each character is transformed
    // through a reflectively resolved and cached helper method.
    private static void decodeString(char[] encoded, int length, Object[] result) {
        try {
            DecodeState state = new DecodeState();
            // DecodeState.decode builds the working buffer; its first four chars serve only as a
            // mask and are dropped from the result.
            char[] chars = DecodeState.decode(FavoritesActivity$3.decodeKey
                    ^ 0x440c0a7f3e4f22c7L, encoded, length);
            state.index = 4;
            // The loop body never changes state.index itself; the loop ends only because the
            // second helper, which receives the state, advances it.
            while ((state.index < chars.length ? 0 : 1) != 1) {
                int tick = decodeSeed + 47;
                decodeTick = tick % 128;
                int parity = tick % 2;
                state.offset = state.index - 4;
                int position = state.index;
                // Each char from index 4 on is XORed with the mask char at index % 4 (index 6 uses
                // chars[2]), then transformed by the helper along with its offset, index - 4, and
                // the key.
                long value = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long key = FavoritesActivity$3.decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = value;
                    // Reflection runs once per key: the resolved Method is stored in
                    // MethodCache.methods under this int and reused for later characters and
                    // calls.
                    Object method = MethodCache.methods.get(-1889512434);
                    if (method == null) {
                        Class helperClass = (Class) MethodCache.loadClass(TextUtils.getOffsetAfter("", 0)
                                + 1260, (char) (TextUtils.lastIndexOf("", '0', 0) + 8619),
                                1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) second, name);
                        method = helperClass.getMethod((String) name[0], long.class, long.class, long.class);
                        MethodCache.methods.put(-1889512434, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // invoke wraps an exception thrown by the helper; rethrowing the cause
                    // surfaces that exception instead of the reflective wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = charValue;
                // Advances the decoder state.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodCache.methods.get(2100891592);
                    if (method == null) {
                        Class helperClass = (Class) MethodCache.loadClass(803
                                - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 1), MotionEvent.axisFromString("") + 41);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) (second - 1), name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.methods.put(2100891592, method);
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
            // The four mask chars are skipped, so a buffer of n chars yields a string of length n
            // - 4.
            String decoded = new String(chars, 4, chars.length - 4);
            int tick = decodeTick + 109;
            decodeSeed = tick % 128;
            int parity = tick % 2;
            result[0] = decoded;
        } catch (Throwable undeclared$) {
            // rethrow$ lets checked throwables escape without being declared.
            throw rethrow$(undeclared$);
        }
    }

    // Builds a method name from NAME_BYTES into result[0].
    private static void decodeMethodName(short start, byte base, int count, Object[] result) {
        // The first byte is 116 - base * 4, and the output holds count * 3 + 1 bytes; each later
        // byte is the previous one minus the next NAME_BYTES entry.
        int current = 116 - base * 4;
        int length = count * 3 + 1;
        byte[] source = NAME_BYTES;
        int sourceIndex = 3 - start * 4;
        byte[] bytes = new byte[length];
        int index;
        if (source == null) {
            index = 0;
            current = -sourceIndex + current;
        } else {
            index = 0;
        }
        while (true) {
            sourceIndex++;
            int nextIndex = index + 1;
            bytes[index] = (byte) current;
            // With count 0, as in both calls from decodeString, length is 1, and the loop returns
            // after writing the first byte, before it reads NAME_BYTES.
            if (nextIndex == length) {
                // This String constructor takes each byte as the low 8 bits of a char whose high
                // byte is 0.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[sourceIndex];
            index = nextIndex;
            current = -delta + current;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
