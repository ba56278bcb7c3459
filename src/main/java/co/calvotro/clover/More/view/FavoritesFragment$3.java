/*
 * Opens the favorites sort menu on click. It stops the list scrolling, and unless a fragment under
 * the decoded tag already exists, it adds a FavoritesSortMenuFragment to the home container and
 * pushes it on the back stack. The tag and back-stack name are built at run time by decodeString.
 * decodeString seeds a buffer through CipherState and rewrites each character with a method found
 * by reflection and cached in ReflectionCache. decodeMethodName expands NAME_BYTES into those
 * method names. The chosen sort returns through a FavoritesFragment$3$1 callback that holds this
 * listener.
 */
package co.calvotro.clover.More.view;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

class FavoritesFragment$3 extends ClickListener {
    public static final byte[] NAME_BYTES = {};
    public static final int NAME_SEED;
    private static int decodeParity;
    private static int decodeCounter;
    private static int clickCounter;
    private static int clickParity;
    /**
     * Mixed with a constant to seed CipherState, then passed unchanged as the third argument of
     * each per-character call, so changing it changes every decoded string.
     */
    private static long cipherKey;
    /**
     * This is the fragment the menu is opened for, and the result callback reaches it through this
     * field.
     */
    final FavoritesFragment fragment;

    static {
        NAME_SEED = 187;
        decodeParity = 0;
        decodeCounter = 1;
        clickCounter = 0;
        clickParity = 1;
        cipherKey = 6644999546615311388L;
    }

    FavoritesFragment$3(FavoritesFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClicked(View v) {
        int i = clickCounter + 9;
        clickParity = i % 128;
        FragmentManager fm;
        // clickCounter is never reassigned from 0, so i is 9, which is odd. The test compares 40
        // with 40, so control goes to the else branch.
        if ((i % 2 == 0 ? 78 : 40) != 40) {
            FavoritesFragment.getRecyclerView(this.fragment).stopScroll();
            fm = this.fragment.getFragmentManager();
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (fm == null) {
                return;
            }
        } else {
            // Scrolling stops so the list does not move under the menu. A fragment with no manager
            // gets null here, and then nothing is shown.
            FavoritesFragment.getRecyclerView(this.fragment).stopScroll();
            fm = this.fragment.getFragmentManager();
            if (fm == null) {
                return;
            }
        }
        char[] tagChars = {};
        // Any double-tap timeout below 65536 ms shifts to 0, so the count passed to decodeString
        // is 1.
        int tagCount = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] tag = new Object[1];
        decodeString(tagChars, tagCount, tag);
        // If a fragment is already registered under the decoded tag, the click returns without
        // adding another menu.
        if (fm.findFragmentByTag(((String) tag[0]).intern()) != null) {
            int next = clickCounter + 109;
            clickParity = next % 128;
            int parity = next % 2;
            return;
        }
        FavoritesSortMenuFragment menuFragment = new FavoritesSortMenuFragment();
        // The callback wraps this listener, so the selection is applied to the same fragment.
        menuFragment.setCallback(new FavoritesFragment$3$1(this));
        try {
            // Inside the try, a failing transaction, such as a commit after state is saved, is
            // printed instead of crashing the click.
            FragmentTransaction transaction = fm.beginTransaction();
            char[] addTagChars = {};
            // Minimum fling velocities below 65536 shift to 0, which gives a count of 1.
            int addTagCount = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
            Object[] addTag = new Object[1];
            decodeString(addTagChars, addTagCount, addTag);
            // Because add is used rather than replace, the menu sits on top of the existing
            // content of home_container.
            FragmentTransaction added = transaction.add(R.id.home_container, menuFragment,
                    ((String) addTag[0]).intern());
            char[] backStackChars = {};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The count is the sign of the zoom controls timeout: 1 when positive, 0 when zero, -1
            // when negative.
            int backStackCount = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
            Object[] backStackName = new Object[1];
            decodeString(backStackChars, backStackCount, backStackName);
            // The back-stack entry lets Back pop the menu. commit schedules the transaction rather
            // than running it at once.
            added.addToBackStack(((String) backStackName[0]).intern()).commit();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(char[] chars, int count, Object[] result) {
        // Every failure, checked reflection exceptions included, leaves through rethrow unchanged,
        // so no throws clause is needed.
        try {
            CipherState state = new CipherState();
            char[] decoded;
            try {
                // The first four chars of the seeded buffer are never output and act as a
                // repeating key. Decoding starts at index 4, and the result drops that prefix.
                decoded = CipherState.seed(FavoritesFragment$3.cipherKey
                        ^ 0x440c0a7f3e4f22c7L, chars, count);
                state.index = 4;
            } catch (Exception e) {
                throw e;
            }
            int counter = decodeCounter + 9;
            decodeParity = counter % 128;
            while (true) {
                int parity = counter % 2;
                // The loop ends when state.index reaches the buffer length. In the body, only the
                // second reflected call, which receives state, can change it. A 10-char buffer
                // yields positions 4 to 9, a 6-char string.
                if ((state.index < decoded.length ? 71 : 42) != 71) {
                    result[0] = new String(decoded, 4, decoded.length - 4);
                    return;
                }
                state.offset = state.index - 4;
                int index = state.index;
                // At index 6, for example, the char is XORed with decoded[2], since 6 % 4 is 2.
                long mixed = decoded[state.index] ^ decoded[state.index % 4];
                long offset = state.offset;
                long key = FavoritesFragment$3.cipherKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // The method is looked up once and cached under a fixed key, so later
                    // characters skip class loading and getMethod.
                    Object method = ReflectionCache.cache.get(-1889512434);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0)
                                + 1261, (char) (8618 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                TextUtils.getOffsetBefore("", 0) + 1);
                        byte first = (byte) (NAME_SEED & 5);
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) second, name);
                        method = cls.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.cache.put(-1889512434, method);
                    }
                    // The arguments are the mixed char, the output position (index - 4) and the
                    // key. The returned Character replaces the char in place.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps thrown errors in InvocationTargetException, so the cause
                    // is thrown instead and the original error surfaces.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Only positions 4 and up are ever written, so the key chars at index % 4 stay
                // unchanged for the whole loop.
                decoded[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // The second method gets state as both arguments. Its return value is ignored,
                    // so only its effect on state matters.
                    Object method = ReflectionCache.cache.get(2100891592);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass(803
                                - (ViewConfiguration.getTouchSlop() >> 8),
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8), 40 - View.resolveSize(0, 0));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) second, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.cache.put(2100891592, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                counter = decodeCounter + 119;
                decodeParity = counter % 128;
            }
        } catch (Throwable thrown) {
            // rethrow never returns, and the throw only tells the compiler this path ends.
            throw rethrow(thrown);
        }
    }

    // Builds a reflected method name from NAME_BYTES and stores it in result[0].
    private static void decodeMethodName(byte seed, short start, byte length, Object[] result) {
        byte[] source = NAME_BYTES;
        // Reading in NAME_BYTES starts at index 4, and each unit of start moves it four bytes
        // earlier.
        int pos = 4 - start * 4;
        // The first output byte is seed * 4 + 112. Each later byte is the previous one minus the
        // next NAME_BYTES entry.
        int value = seed * 4 + 112;
        // The output length is 1 - 2 * length. Length 0 gives a one-byte name, and any positive
        // length makes the size negative, so the array allocation throws.
        int size = 1 - length * 2;
        byte[] out = new byte[size];
        int count;
        if (source == null) {
            int previous = pos;
            pos++;
            value = previous + -size;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            out[count] = (byte) value;
            if (++count == size) {
                // The hibyte constructor turns each byte into a char whose high byte is zero.
                result[0] = new String(out, 0);
                return;
            }
            byte step = source[pos];
            pos++;
            value += -step;
        }
    }

    /**
     * Throws any Throwable as unchecked because the cast to T is erased. The RuntimeException
     * return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
