/*
 * Binds the live-stream coins panel layout: bind looks up eleven child views by id under a
 * ConstraintLayout root, returns a binding holding them, or throws NullPointerException naming the
 * first id it cannot find. getRoot delegates to getLayout, which returns the stored root. The
 * error message prefix comes from decryptString, which runs a 16-round Feistel-style block
 * transform over packed int pairs using key entries transformed through reflectively loaded
 * methods that are cached in DynamicLoader.cache. decryptBytes builds the method names used for
 * those lookups. All static methods share the counter fields stateA/stateB and counterA/counterB,
 * which each step rewrites as the other plus a constant, mod 128.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.DynamicLoader;

/**
 * Holds the root ConstraintLayout and eleven child views of the coins layout; instances are
 * created only by bind through the private constructor, so every field is non-null once built.
 */
public final class LayoutLiveStreamCoinsBinding implements ViewBinding {
    /**
     * Paired with counterA: decryptString repeatedly sets each to the other plus a constant,
     * reduced mod 128, so both stay within 0..127.
     */
    private static int counterB;
    private final ConstraintLayout rootLayout;
    
    public final RecyclerView coinsRecyclerView;
    
    public final AppCompatImageView goBackButton;
    
    public final AppCompatTextView refillCoinsText;
    
    public final View coinsGoBackView;
    /**
     * Key entries for decryptString; each is passed through a reflective int-to-int method before
     * use, and the rounds read expanded[16] and expanded[17], so the transformed table needs at
     * least 18 entries.
     */
    private static int[] keyTable;
    
    public final Guideline guidelineEnd;
    
    public final Guideline guidelineStart;
    
    public final Guideline guidelineTop;
    
    public final AppCompatImageView rightIcon;
    
    public final AppCompatTextView totalCoinsRightText;
    private static int counterA;
    /**
     * stateA and stateB are updated in turn by getRoot, getLayout and bind as (other + constant) %
     * 128; e.g. with stateB = 1, getRoot sets stateA = (1 + 27) % 128 = 28.
     */
    private static int stateA;
    private static int stateB;
    
    public final View bottomSpace;
    public final View bottomSpace2;
    public static final int keyLength;
    /**
     * Byte source for decryptBytes, which subtracts successive entries from a running value to
     * form each output byte.
     */
    public static final byte[] emptyBytes;
    
    @Override
    public final View getRoot() {
        try {
            // Advances stateA from stateB, keeping it in 0..127, before fetching the root.
            int next = stateB + 27;
            stateA = next % 128;
            int parity = next % 2;
        } catch (Exception ex) {
            throw ex;
        }
        // The layout comes from getLayout, which returns rootLayout.
        ConstraintLayout layout = getLayout();
        // stateB is then advanced from stateA; the parity of the sum selects which of the two
        // return paths below runs.
        int next = stateA + 65;
        stateB = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return layout;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return layout;
    }
    
    static {
        // Sets the shared counters to their starting 0/1 pairs and fills the key and byte tables
        // before any binding method runs.
        keyLength = 190;
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        keyTable = new int[]{};
        emptyBytes = new byte[]{};
    }
    
    /**
     * Parameter order differs from field declaration order, so bind must pass arguments in exactly
     * this sequence, for example bottomSpac2 before bottomSpace.
     */
    private LayoutLiveStreamCoinsBinding(ConstraintLayout layout, RecyclerView recyclerView, Guideline allY, Guideline guideline, Guideline guideline2, AppCompatImageView imageView, AppCompatImageView imageView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View bottomSpac2, View bottomSpace, View viewCoinsGoBack) {
        rootLayout = layout;
        coinsRecyclerView = recyclerView;
        guidelineEnd = allY;
        guidelineStart = guideline;
        guidelineTop = guideline2;
        goBackButton = imageView;
        rightIcon = imageView2;
        refillCoinsText = appCompatTextView;
        totalCoinsRightText = appCompatTextView2;
        bottomSpace2 = bottomSpac2;
        this.bottomSpace = bottomSpace;
        coinsGoBackView = viewCoinsGoBack;
    }
    
    /**
     * Returns rootLayout while stepping stateA twice from stateB; any throwable raised inside is
     * passed to rethrowUnchecked, so checked exceptions escape without a throws clause.
     */
    public final ConstraintLayout getLayout() {
        try {
            int next = stateB + 97;
            stateA = next % 128;
            int parity = next % 2;
            ConstraintLayout layout = rootLayout;
            int stateValue;
            Exception ex;
            try {
                stateValue = stateB;
            } catch (Exception ex1) {
                ex = ex1;
                throw ex;
            }
            // Example: stateB = 1 gives next2 = 118 and stateA = 118; 118 is even, so the test
            // yields 0 and the direct return is taken.
            int next2 = stateValue + 117;
            int next3 = next2 % 128;
            try {
                stateA = next3;
            } catch (Exception ex1) {
                ex = ex1;
                throw ex;
            }
            if ((next2 % 2 != 0 ? 1 : 0) != 1) {
                return layout;
            }
            try {
                ((Object) null).hashCode();
                return layout;
            } catch (Throwable ex1) {
                throw ex1;
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }
    
    /**
     * Looks up each required child in a fixed order and stops at the first missing one, leaving
     * its id in resId; only when all eleven are found is the root cast and a binding returned.
     */
    public static LayoutLiveStreamCoinsBinding bind(View rootView) {
        // resId starts at the recycler view id, so a missing first view reaches the error path
        // with no further assignment.
        int resId = R.id.coins_recycler_view;
        RecyclerView coinsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.coins_recycler_view);
        // Each break l1 jumps straight to the message-building code after the block, with resId
        // already naming the view whose lookup failed.
        l1: {
            if ((coinsRecyclerView != null ? 1 : 0) != 0) {
                // Advances stateA from stateB; the parity of the sum chooses between two lookup
                // branches for guideline_end.
                int next = stateB + 69;
                stateA = next % 128;
                Guideline guidelineEnd;
                if ((next % 2 != 0 ? 51 : 79) != 79) {
                    guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guideline_end);
                    int check;
                    try {
                        int unused = 87 / 0;
                        check = guidelineEnd != null ? 0 : 1;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                    if (check == 1) {
                        resId = R.id.guideline_end;
                        break l1;
                    }
                } else {
                    guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guideline_end);
                    if (guidelineEnd == null) {
                        resId = R.id.guideline_end;
                        break l1;
                    }
                }
                // The remaining lookups nest, so each else branch below pairs with one null check
                // and records the id that check was looking for.
                Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guideline_start);
                if (guidelineStart != null) {
                    Guideline guidelineTop = ViewBindings.findChildViewById(rootView, R.id.guideline_top);
                    if (guidelineTop != null) {
                        AppCompatImageView goBackButton = ViewBindings.findChildViewById(rootView, R.id.ib_coins_go_back);
                        if (goBackButton != null) {
                            // Steps stateA from stateB again between the go-back button and right
                            // icon lookups.
                            int next2 = stateB + 27;
                            stateA = next2 % 128;
                            int parity = next2 % 2;
                            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, R.id.iv_coins_right);
                            if (rightIcon != null) {
                                AppCompatTextView refillCoinsText = ViewBindings.findChildViewById(rootView, R.id.tv_refill_coins);
                                if (refillCoinsText != null) {
                                    AppCompatTextView totalCoinsRightText = ViewBindings.findChildViewById(rootView, R.id.tv_total_coins_right);
                                    if ((totalCoinsRightText != null ? 0 : 1) != 1) {
                                        View bottomSpace2 = ViewBindings.findChildViewById(rootView, R.id.view_bottom_spac2);
                                        // The constants only encode the null test: 68 means
                                        // bottomSpace2 was found and the next lookup proceeds.
                                        if ((bottomSpace2 != null ? 68 : 74) == 68) {
                                            // Advances stateB from stateA; the parity picks one of
                                            // two lookup branches for view_bottom_space.
                                            int next3 = stateA + 69;
                                            stateB = next3 % 128;
                                            View bottomSpace;
                                            if (next3 % 2 == 0) {
                                                bottomSpace = ViewBindings.findChildViewById(rootView, R.id.view_bottom_space);
                                                try {
                                                    int length = ((Object[]) null).length;
                                                } catch (Throwable ex) {
                                                    throw ex;
                                                }
                                                if (bottomSpace == null) {
                                                    resId = R.id.view_bottom_space;
                                                    break l1;
                                                }
                                            } else {
                                                bottomSpace = ViewBindings.findChildViewById(rootView, R.id.view_bottom_space);
                                                if (bottomSpace == null) {
                                                    resId = R.id.view_bottom_space;
                                                    break l1;
                                                }
                                            }
                                            View coinsGoBackView = ViewBindings.findChildViewById(rootView, R.id.view_coins_go_back);
                                            if (coinsGoBackView != null) {
                                                // The cast requires the root of the inflated layout
                                                // to be a ConstraintLayout; any other root type
                                                // would throw ClassCastException here.
                                                ConstraintLayout layout = (ConstraintLayout) rootView;
                                                return new LayoutLiveStreamCoinsBinding(layout, coinsRecyclerView, guidelineEnd, guidelineStart, guidelineTop, goBackButton, rightIcon, refillCoinsText, totalCoinsRightText, bottomSpace2, bottomSpace, coinsGoBackView);
                                            }
                                            resId = R.id.view_coins_go_back;
                                        } else {
                                            resId = R.id.view_bottom_spac2;
                                        }
                                    } else {
                                        resId = R.id.tv_total_coins_right;
                                    }
                                } else {
                                    resId = R.id.tv_refill_coins;
                                }
                            } else {
                                resId = R.id.iv_coins_right;
                            }
                        } else {
                            resId = R.id.ib_coins_go_back;
                        }
                    } else {
                        resId = R.id.guideline_top;
                    }
                } else {
                    resId = R.id.guideline_start;
                }
            }
        }
        // getResourceName turns the failing id into its full package:type/entry name, which is
        // appended to the prefix string produced by decryptString.
        String resourceName = rootView.getResources().getResourceName(resId);
        int[] input = {};
        // outputLength tells decryptString how many chars of its output buffer to keep.
        int outputLength = MotionEvent.axisFromString("") + 32;
        Object[] out = new Object[1];
        decryptString(input, outputLength, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        // The missing view is reported by throwing NullPointerException, so no partially filled
        // binding ever reaches the caller.
        throw new NullPointerException(message);
    }
    
    // Decodes the encoded int pairs into a string of outputLength chars, stored in out[0].
    private static void decryptString(int[] input, int outputLength, Object[] out) {
        try {
            // cipherState carries the read position and the left and right 32-bit halves between
            // the rounds and the reflective helper calls.
            CipherState cipherState = new CipherState();
            char[] chars4 = new char[4];
            // Each input int packs two 16-bit chars in its high and low halves, so the output
            // buffer holds twice input.length chars.
            char[] outChars = new char[input.length * 2];
            int[] keys = keyTable;
            // Each key entry is passed through a static int method found by reflection; the Method
            // is looked up once and stored in DynamicLoader.cache under a fixed key, so later
            // calls skip loadClass.
            if ((keys != null ? 1 : 0) == 1) {
                int length = keys.length;
                int[] expanded = new int[length];
                int index = 0;
                while (index < length) {
                    int keyValue = keys[index];
                    int intValue;
                    Exception ex;
                    try {
                        Object[] args1 = {keyValue};
                        Object method = DynamicLoader.cache.get(343352785);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) DynamicLoader.loadClass((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1633, (char) (60460 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)), ExpandableListView.getPackedPositionChild(0L) + 65)).getMethod("", int.class);
                            DynamicLoader.cache.put(343352785, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args1);
                    } catch (Throwable ex1) {
                        // Reflection wraps a failing call in InvocationTargetException, so the
                        // cause is rethrown when present to surface the invoked method's own
                        // exception.
                        try {
                            Throwable cause = ex1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex1;
                        } catch (Exception ex2) {
                            ex = ex2;
                            throw ex;
                        }
                    }
                    try {
                        expanded[index] = intValue;
                        index++;
                        continue;
                    } catch (Exception ex1) {
                        ex = ex1;
                    }
                    throw ex;
                }
                // keys now holds the transformed entries; its length fixes the size of the working
                // array below.
                keys = expanded;
            }
            int length = keys.length;
            int[] expanded = new int[length];
            int[] keys2;
            try {
                keys2 = keyTable;
            } catch (Exception ex) {
                throw ex;
            }
            // keyTable is transformed again into keys3 by the same cached method, this time also
            // stepping counterA and counterB mod 128 for each entry.
            if (keys2 != null) {
                int keyCount = keys2.length;
                int[] keys3 = new int[keyCount];
                int index = 0;
                while ((index < keyCount ? 1 : 0) != 0) {
                    int next = counterA + 57;
                    counterB = next % 128;
                    int parity = next % 2;
                    int keyValue = keys2[index];
                    int intValue;
                    try {
                        Object[] args1 = {keyValue};
                        Object method = DynamicLoader.cache.get(343352785);
                        if (method == null) {
                            int classId = 1633 - TextUtils.indexOf("", '0', 0, 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) DynamicLoader.loadClass(classId, (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 60461), 64 - (ViewConfiguration.getFadingEdgeLength() >> 16))).getMethod("", int.class);
                            DynamicLoader.cache.put(343352785, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args1);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                    keys3[index] = intValue;
                    index++;
                    int next2 = counterB + 113;
                    counterA = next2 % 128;
                    int parity2 = next2 % 2;
                }
                int next3 = counterA + 61;
                counterB = next3 % 128;
                int parity3 = next3 % 2;
                keys2 = keys3;
            }
            // Copies the second transform into expanded, the array the rounds read; its length
            // comes from the first pass over the same keyTable.
            System.arraycopy(keys2, 0, expanded, 0, length);
            // position is reset so reading starts at input[0].
            cipherState.position = 0;
            int next4 = counterA + 75;
            counterB = next4 % 128;
            int parity4 = next4 % 2;
            while (cipherState.position < input.length) {
                // Splits two input ints into four 16-bit chars, then recombines them into the
                // 32-bit left and right halves of the block.
                chars4[0] = (char) (input[cipherState.position] >> 16);
                chars4[1] = (char) input[cipherState.position];
                chars4[2] = (char) (input[cipherState.position + 1] >> 16);
                chars4[3] = (char) input[cipherState.position + 1];
                cipherState.left = (chars4[0] << 16) + chars4[1];
                cipherState.right = (chars4[2] << 16) + chars4[3];
                // reorderKeys runs on expanded before and after each block's rounds, so the key
                // order changes from block to block.
                CipherState.reorderKeys(expanded);
                // Sixteen rounds: left is XORed with expanded[round], passed through mix, and a
                // reflective call combines that with the state into the new right half while the
                // old right half becomes left.
                for (int round = 0; (round < 16 ? 3 : 82) != 82; round++) {
                    int next5 = counterB + 15;
                    counterA = next5 % 128;
                    int parity5 = next5 % 2;
                    cipherState.left ^= expanded[round];
                    int mixed = CipherState.mix(cipherState.left);
                    int intValue;
                    try {
                        Object[] args1 = {cipherState, mixed, cipherState, cipherState};
                        Object method = DynamicLoader.cache.get(172641193);
                        if (method == null) {
                            // The round method is found by class and a name from decryptBytes,
                            // then cached under its own key so the name is built only once.
                            Class c = (Class) DynamicLoader.loadClass(KeyEvent.getDeadChar(0, 0) + 632, (char) (3788 - (android.os.Process.myTid() >> 22)), 44 - Color.alpha(0));
                            byte b = (byte)0;
                            byte b1 = (byte)b;
                            Object[] names = new Object[1];
                            decryptBytes(b, b1, b1, names);
                            method = c.getMethod((String) names[0], Object.class, int.class, Object.class, Object.class);
                            DynamicLoader.cache.put(172641193, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args1);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                    cipherState.left = cipherState.right;
                    cipherState.right = intValue;
                }
                // Swapping the halves back and XORing them with expanded[16] and expanded[17]
                // completes the block, in the usual Feistel-style finish after the last round.
                int swap = cipherState.left;
                cipherState.left = cipherState.right;
                cipherState.right = swap;
                cipherState.right ^= expanded[16];
                cipherState.left ^= expanded[17];
                int left = cipherState.left;
                int right = cipherState.right;
                // The halves are split back into four chars and written at position * 2 onward,
                // the same layout in which they were read.
                chars4[0] = (char) (cipherState.left >>> 16);
                chars4[1] = (char) cipherState.left;
                chars4[2] = (char) (cipherState.right >>> 16);
                chars4[3] = (char) cipherState.right;
                CipherState.reorderKeys(expanded);
                outChars[cipherState.position * 2] = chars4[0];
                outChars[cipherState.position * 2 + 1] = chars4[1];
                outChars[cipherState.position * 2 + 2] = chars4[2];
                outChars[cipherState.position * 2 + 3] = chars4[3];
                // No other statement in this loop changes cipherState.position, so this call must
                // advance it for the loop to end.
                try {
                    Object[] args1 = {cipherState, cipherState};
                    Object method = DynamicLoader.cache.get(-1149249803);
                    if (method == null) {
                        Class c = (Class) DynamicLoader.loadClass(android.os.Process.getGidForName("") + 1347, (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 52502), Color.green(0) + 43);
                        byte b = (byte)0;
                        byte b1 = (byte)(b + 1);
                        Object[] names = new Object[1];
                        decryptBytes(b, b1, (byte)(b1 - 1), names);
                        method = c.getMethod((String) names[0], Object.class, Object.class);
                        DynamicLoader.cache.put(-1149249803, method);
                    }
                    ((Method) method).invoke(null, args1);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
            }
            // Only the first outputLength chars of the buffer become the string, so outputLength
            // must not exceed outChars.length.
            out[0] = new String(outChars, 0, outputLength);
        } catch (Throwable error) {
            // Any failure, checked or not, leaves through rethrowUnchecked unchanged.
            throw rethrowUnchecked(error);
        }
    }
    
    // Builds a method name from the byte table; the result is stored in result[0].
    private static void decryptBytes(short seedA, byte seedB, short seedC, Object[] result) {
        byte[] source = emptyBytes;
        // i indexes source starting at 4 - 2 * seedC, value starts at 3 * seedB + 103, and count =
        // 4 * seedA + 1 bytes are produced; e.g. seeds 0, 0, 0 give i = 4, value = 103 and count =
        // 1.
        int i = 4 - seedC * 2;
        int value = seedB * 3 + 103;
        int count = seedA * 4 + 1;
        byte[] target = new byte[count];
        int last = count - 1;
        int index;
        // When source is null, value is negated and offset by i before the first write.
        if (source == null) {
            value = -value + i++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            target[index] = (byte) value;
            int nextIndex = index + 1;
            // The end check follows the write, so the last slot is filled before returning and
            // source is read only count - 1 times; with count = 1 it is never read.
            if (index == last) {
                // String(byte[], int hibyte) maps each byte to a char whose high byte is the given
                // value, here 0.
                result[0] = new String(target, 0);
                return;
            }
            byte part = source[i];
            i++;
            // Each further byte is the previous value minus the next source byte, truncated to 8
            // bits when stored.
            value = -part + value;
            index = nextIndex;
        }
    }
    
    /**
     * The generic throws T makes the unchecked cast let any Throwable, checked or not, propagate
     * unchanged; the RuntimeException return type is never produced and only lets callers write
     * throw rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
