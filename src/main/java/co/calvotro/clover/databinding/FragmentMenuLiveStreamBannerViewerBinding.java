/*
 * Binds the live-stream banner viewer menu layout. inflate inflates the layout, optionally adds it
 * to a parent, and hands the root to bind. bind looks up the item container and four text views by
 * id and builds an instance that holds them, with the root also serving as the container. If a
 * lookup returns null, bind builds its exception message through decryptString, which resolves
 * helper methods by reflection, caches them, and gets their names from decodeName. Each public
 * method also rewrites the static counters stateA and stateB, and rootLayout and bind branch on
 * their parity.
 */
package co.calvotro.clover.databinding;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;

import java.lang.reflect.Method;

import unnamed.CipherCursor;
import unnamed.ReflectionCache;

public final class FragmentMenuLiveStreamBannerViewerBinding implements ViewBinding {
    /**
     * Step table that decodeName reads; decryptString also takes its index-2 entry to derive
     * decodeName's arguments.
     */
    public static final byte[] encodedData = {};
    public static final int decodeOffset = 66;
    private static int tempIndexA = 0;
    private static int tempIndexB = 1;
    /**
     * Counters kept in the range 0 to 127, since every write goes through % 128; the public
     * methods update them, and rootLayout and bind read their parity.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Round keys for decryptString: keyB and keyC feed the shifted terms, while keyD and keyA are
     * passed to the reflected round method.
     */
    private static char keyA = 0xCF3D;
    private static char keyB = 0xDD1B;
    private static char keyC = 0xA759;
    private static char keyD = 0x1718;

    @Override
    public final View getRoot() {
        // Trace from stateA 0: stateB becomes 99, rootLayout then sets stateB to 107 and returns
        // rootView, and stateA ends at (107 + 81) % 128 = 60.
        stateB = (stateA + 99) % 128;
        RelativeLayout result = rootLayout();
        stateA = (stateB + 81) % 128;
        return result;
    }

    private FragmentMenuLiveStreamBannerViewerBinding(RelativeLayout rootView, LinearLayout itemContainer, RelativeLayout container, BaseTextView tvViewerBlock, BaseTextView tvViewerMessage, BaseTextView tvViewerReport, BaseTextView tvViewerViewProfile) {
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.container = container;
        this.tvViewerBlock = tvViewerBlock;
        this.tvViewerMessage = tvViewerMessage;
        this.tvViewerReport = tvViewerReport;
        this.tvViewerViewProfile = tvViewerViewProfile;
    }

    private final RelativeLayout rootView;

    public final RelativeLayout container;

    public final LinearLayout itemContainer;

    public final BaseTextView tvViewerBlock;

    public final BaseTextView tvViewerMessage;

    public final BaseTextView tvViewerReport;

    public final BaseTextView tvViewerViewProfile;

    public final RelativeLayout rootLayout() {
        RelativeLayout layout;
        int next = stateA + 107;
        stateB = next % 128;
        // Branches on the parity of the unreduced sum; for example, stateA 0 gives 107, which is
        // odd, so the else branch returns rootView.
        if (next % 2 == 0) {
            layout = rootView;
            // this path always throws NullPointerException
            ((Object) null).hashCode();
        } else {
            layout = rootView;
        }
        return layout;
    }

    public static FragmentMenuLiveStreamBannerViewerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        stateB = (stateA + 115) % 128;
        // The layout is always inflated unattached and added by hand only when asked, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_menu_live_stream_banner_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
            stateA = (stateB + 99) % 128;
        }
        return bind(root);
    }

    public static FragmentMenuLiveStreamBannerViewerBinding bind(View rootView) {
        stateA = (stateB + 69) % 128;
        // id always holds the id of the lookup in progress, so after a failed lookup it names the
        // missing view for the exception below.
        int id = R.id.item_container;
        LinearLayout itemContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_container);
        if (itemContainer != null) {
            stateB = (stateA + 3) % 128;
            // The root is reused as the container, so the layout root must be a RelativeLayout or
            // this cast throws ClassCastException.
            RelativeLayout container = (RelativeLayout) rootView;
            id = R.id.tv_viewer_block;
            BaseTextView tvViewerBlock = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_viewer_block);
            if (tvViewerBlock != null) {
                int next = stateB + 51;
                stateA = next % 128;
                id = R.id.tv_viewer_message;
                BaseTextView tvViewerMessage = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_viewer_message);
                // Which branch runs depends on the parity of stateB + 51; for example, stateB 3
                // gives 54, which is even, so the lookups continue.
                if (next % 2 != 0) {
                    // this path always throws NullPointerException
                    ((Object) null).hashCode();
                }
                if (tvViewerMessage != null) {
                    id = R.id.tv_viewer_report;
                    BaseTextView tvViewerReport = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_viewer_report);
                    if (tvViewerReport != null) {
                        id = R.id.tv_viewer_view_profile;
                        BaseTextView tvViewerViewProfile = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_viewer_view_profile);
                        if (tvViewerViewProfile != null) {
                            return new FragmentMenuLiveStreamBannerViewerBinding((RelativeLayout) rootView, itemContainer, container, tvViewerBlock, tvViewerMessage, tvViewerReport, tvViewerViewProfile);
                        }
                    }
                }
            }
        }
        // Gives the full resource name of the missing view, which is appended to the decrypted
        // message prefix.
        String resourceName = rootView.getResources().getResourceName(id);
        Object[] message = new Object[1];
        // decryptString cuts its output to the length argument and writes the text into
        // message[0].
        decryptString(new char[0], 31 - (ViewConfiguration.getScrollBarSize() >> 8), message);
        throw new NullPointerException(((String) message[0]).intern().concat(resourceName));
    }

    private static void decodeName(short lengthArg, byte offsetArg, int valueArg, Object[] out) {
        // Sets the first byte to valueArg * 55 + 67; each later byte adds the next step from data
        // to the running value.
        int value = (valueArg * 55) + 67;
        int index = 4 - (offsetArg * 2);
        // Arguments arrive negative or zero; for example, lengthArg -2 gives length 5, and
        // offsetArg 0 starts reading data at index 4.
        int length = 1 - (lengthArg * 2);
        byte[] data = encodedData;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int pos;
        // With no table, index is advanced once and the start value becomes last plus the original
        // index.
        if (data == null) {
            int previous = index;
            index++;
            pos = 0;
            value = last + previous;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            int nextPos = pos + 1;
            // Stops after writing position last, so it writes exactly length bytes and reads
            // length - 1 steps from data.
            if (pos == last) {
                // The hibyte constructor places each byte in the low 8 bits of a char with a zero
                // high byte.
                out[0] = new String(bytes, 0);
                return;
            }
            byte step = data[index];
            index++;
            pos = nextPos;
            value += step;
        }
    }

    /**
     * Decodes encoded two chars at a time through 16 rounds each, then stores the first length
     * chars as a String in out[0].
     */
    private static void decryptString(char[] encoded, int length, Object[] out) {
        try {
            CipherCursor cursor = new CipherCursor();
            char[] decoded = new char[encoded.length];
            cursor.position = 0;
            char[] block = new char[2];
            // The loop reads position and position + 1, so encoded must have even length or the
            // second read runs past the end.
            while (cursor.position < encoded.length) {
                block[0] = encoded[cursor.position];
                block[1] = encoded[cursor.position + 1];
                // The round sum starts at 58224 and drops by 40503 each round, ending at 58224 -
                // 16 * 40503 = -589824.
                int sum = 58224;
                int round = 0;
                while (round < 16) {
                    tempIndexA = (tempIndexB + 73) % 128;

                    char right = block[1];
                    // Only the low 16 bits of the key XOR survive the char cast before they are
                    // added to the shifted left half.
                    int mixed = (block[0] + sum) ^ ((block[0] << 4) + (char) (int) (keyB ^ 0x91cc56f5ae6b9a0bL));
                    int shifted = block[0] >>> 5;
                    char roundKey = keyD;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // One cached four-int method computes both halves; it is looked up by
                        // reflection only on a cache miss and stored under the same key.
                        Object method = ReflectionCache.methodCache.get(87103898);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class<?> cls = (Class<?>) ReflectionCache.resolveClass((KeyEvent.getMaxKeyCode() >> 16) + 1085,
                                    (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 49);
                            byte first = (byte) (encodedData[2] - 1);
                            byte second = (byte) encodedData[2];
                            Object[] name = new Object[1];
                            decodeName(first, (byte) first, second, name);
                            method = cls.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(87103898, method);
                        }
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The right half is replaced first, and the left-half step below reads this
                    // new value, so the two steps can't be swapped.
                    block[1] = newRight;

                    char left = block[0];
                    int mixedLeft = (block[1] + sum) ^ ((block[1] << 4) + (char) (int) (keyC ^ 0x91cc56f5ae6b9a0bL));
                    int shiftedLeft = block[1] >>> 5;
                    char leftKey = keyA;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) leftKey;
                        args[2] = shiftedLeft;
                        args[1] = mixedLeft;
                        args[0] = (int) left;
                        Object method = ReflectionCache.methodCache.get(87103898);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int classArg = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1084;
                            char charArg = (char) KeyEvent.keyCodeFromString("");
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class<?> cls = (Class<?>) ReflectionCache.resolveClass(classArg, charArg,
                                    49 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            byte first = (byte) (encodedData[2] - 1);
                            byte second = (byte) encodedData[2];
                            Object[] name = new Object[1];
                            decodeName(first, (byte) first, second, name);
                            method = cls.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(87103898, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = newLeft;

                    // The sum changes only after both halves are updated, so both steps in a round
                    // share the same sum.
                    sum -= 40503;
                    round++;
                    tempIndexB = (tempIndexA + 27) % 128;
                }

                // Each decoded pair is stored at the position it came from, before the cursor
                // moves on.
                decoded[cursor.position] = block[0];
                decoded[cursor.position + 1] = block[1];
                // advances the cursor to the next block
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // Resolved and cached under a separate key from the round method; the cursor
                    // is passed as both arguments.
                    Object method = ReflectionCache.methodCache.get(-371574924);
                    if (method == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.resolveClass((ViewConfiguration.getTapTimeout() >> 16) + 1590,
                                (char) (203 - TextUtils.indexOf("", "")),
                                (android.os.Process.myPid() >> 22) + 1);
                        byte first = (byte) (encodedData[2] - 1);
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-371574924, method);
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

            // Takes only the first length chars of decoded; the count comes from the caller, not
            // from encoded.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves unchanged, because the cast to T in
            // sneakyThrow is erased and its RuntimeException return type lets this line be written
            // as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
