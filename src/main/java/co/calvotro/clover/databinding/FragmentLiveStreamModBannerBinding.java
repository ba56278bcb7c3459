/*
 * Holds the views of the moderator banner layout (menu button, description text, user name, user
 * photo and photo stroke) and produces them either by inflating the layout or by binding an
 * existing root view. inflate picks an inflation mode and then passes the resulting view to bind,
 * which looks up each child by id and builds the binding only when every one is found. When a
 * child is missing, bind gets a message prefix from decode and throws a NullPointerException
 * naming the missing resource. decode relies on helper methods that are looked up by reflection
 * and cached in ReflectionCache. The static counters seqA/seqB and stateLow/stateHigh are advanced
 * modulo 128 on these calls, and their parity selects among branches.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

public final class FragmentLiveStreamModBannerBinding implements ViewBinding {
    /**
     * Byte source for buildString; it is read only when more than one byte is requested.
     */
    public static final byte[] emptyBytes = {};
    public static final int hashSeed;
    /**
     * Counter pair used inside decode: stateLow plus a constant, reduced modulo 128, is stored in
     * stateHigh, and its parity chooses how an identical pair is decoded.
     */
    private static int stateLow;
    private static int stateHigh;
    /**
     * Counter pair advanced by getRoot, getRootLayout, inflate and bind; each update adds a
     * constant and keeps the result in 0..127 with % 128, e.g. seqA 0 + 93 stores 93 in seqB.
     */
    private static int seqA;
    private static int seqB;
    /**
     * Mapped through the reflective helper in decode to give startIndex, the row width used to
     * turn a row or column and a shift into a table position.
     */
    private static char seedChar;
    /**
     * Character table indexed by decode's pair cases; decode maps each entry through the
     * reflective helper before use.
     */
    private static char[] symbolTable;
    private final ConstraintLayout rootLayout;
    public final AppCompatImageView btnMenu;
    public final ConstraintLayout constraintRoot;
    public final AppCompatTextView tvDescription;
    public final BaseTextView userName;
    public final AppCompatImageView userPhoto;
    public final View photoStroke;

    static {
        hashSeed = 236;
        stateLow = 0;
        stateHigh = 1;
        seqA = 0;
        seqB = 1;
        seedChar = '\uaa82';
        symbolTable = new char[]{};
    }

    @Override
    public final View getRoot() {
        // Returns the same ConstraintLayout as getRootLayout; the counter steps (seqA + 93 into
        // seqB, then seqB + 37 into seqA) only change static state.
        int counter = seqA + 93;
        seqB = counter % 128;
        int parity = counter % 2;
        ConstraintLayout layout;
        try {
            layout = getRootLayout();
        } catch (Exception e) {
            throw e;
        }
        int next = seqB + 37;
        seqA = next % 128;
        if ((next % 2 != 0 ? 1 : 64) != 1) {
            return layout;
        }
        try {
            int unused = 78 / 0;
            return layout;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Private, so instances come only from bind, which passes the root layout twice, as rootLayout
     * and as constraintRoot.
     */
    private FragmentLiveStreamModBannerBinding(ConstraintLayout rootLayout, AppCompatImageView btnMenu,
            ConstraintLayout constraintRoot, AppCompatTextView tvDescription, BaseTextView userName,
            AppCompatImageView userPhoto, View photoStroke) {
        this.rootLayout = rootLayout;
        this.btnMenu = btnMenu;
        this.constraintRoot = constraintRoot;
        this.tvDescription = tvDescription;
        this.userName = userName;
        this.userPhoto = userPhoto;
        this.photoStroke = photoStroke;
    }

    /**
     * Returns the stored root; the counter updates around it change static state but never the
     * result.
     */
    public final ConstraintLayout getRootLayout() {
        int counter = seqA + 73;
        seqB = counter % 128;
        int parity = counter % 2;
        ConstraintLayout layout = rootLayout;
        int next = seqA + 75;
        seqB = next % 128;
        int nextParity = next % 2;
        return layout;
    }

    public static FragmentLiveStreamModBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parity of seqB + 63 picks the inflation mode: an odd value gives branch 54 and
        // inflates with attachToRoot true, an even one inflates detached and adds the view to
        // parent only when attachToParent is set. E.g. seqB 0 gives 63, which is odd, so the
        // attached path runs.
        int counter = seqB + 63;
        seqA = counter % 128;
        int branch = counter % 2 != 0 ? 54 : 10;
        int zero = 0;
        View rootView;
        if (branch != 54) {
            // With attachToRoot false the returned view is the layout's own root, and parent only
            // supplies layout parameters.
            rootView = inflater.inflate(R.layout.fragment_live_stream_mod_banner, parent, false);
            if (attachToParent) {
                parent.addView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_live_stream_mod_banner, parent, true);
            if ((attachToParent ? 1 : 96) == 1) {
                parent.addView(rootView);
            }
        }
        // bind performs the child lookups and throws if any required view is absent.
        FragmentLiveStreamModBannerBinding binding = bind(rootView);
        int next = seqA + 35;
        seqB = next % 128;
        if ((next % 2 == 0 ? 1 : zero) != 1) {
            return binding;
        }
        try {
            ((Object) null).hashCode();
            return binding;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static FragmentLiveStreamModBannerBinding bind(View rootView) {
        // Both parity branches look up btn_menu first; a null result records its id and leaves the
        // lookup block.
        int counter = seqA + 21;
        seqB = counter % 128;
        int parity = counter % 2;
        // Default for the failure message: if all earlier lookups succeed and only the stroke view
        // is null, the block ends without reassigning this, so view_photo_stroke is the id
        // reported.
        int missingId = R.id.view_photo_stroke;
        lookup: {
            AppCompatImageView menuButton;
            if (parity == 0) {
                menuButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btn_menu);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (menuButton == null) {
                    missingId = R.id.btn_menu;
                    break lookup;
                }
            } else {
                menuButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btn_menu);
                if ((menuButton != null ? 31 : 4) != 31) {
                    missingId = R.id.btn_menu;
                    break lookup;
                }
            }
            // The root itself serves as both the binding root and constraintRoot, so it must be a
            // ConstraintLayout or this cast throws ClassCastException.
            ConstraintLayout mainRoot = (ConstraintLayout) rootView;
            // Lookups continue in the order tv_description, user_name, user_photo,
            // view_photo_stroke; the first null sets missingId, so only the earliest missing view
            // is reported.
            AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    R.id.tv_description);
            if (description != null) {
                BaseTextView nameView = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.user_name);
                if ((nameView != null ? 91 : 57) != 57) {
                    AppCompatImageView photo = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                            R.id.user_photo);
                    if (photo != null) {
                        int photoCounter = seqA + 55;
                        seqB = photoCounter % 128;
                        int photoParity = photoCounter % 2;
                        View strokeView = ViewBindings.findChildViewById(rootView, R.id.view_photo_stroke);
                        if (strokeView != null) {
                            // All five children were found, so the binding is built and returned
                            // without reaching the exception path.
                            FragmentLiveStreamModBannerBinding binding = new FragmentLiveStreamModBannerBinding(
                                    mainRoot, menuButton, mainRoot, description, nameView, photo, strokeView);
                            int next = seqB + 69;
                            seqA = next % 128;
                            if (next % 2 != 0) {
                                try {
                                    ((Object) null).hashCode();
                                    return binding;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            return binding;
                        }
                    } else {
                        missingId = R.id.user_photo;
                    }
                } else {
                    missingId = R.id.user_name;
                }
            } else {
                missingId = R.id.tv_description;
            }
        }
        // Reached only when a lookup failed; getResourceName gives the package:type/name form of
        // the missing id, which is appended to the decoded prefix.
        String resName = rootView.getResources().getResourceName(missingId);
        int messageLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 31;
        float maxVolume = AudioTrack.getMaxVolume();
        // key is 59 plus the sign of AudioTrack.getMaxVolume(): 60 when it is positive, 59 when it
        // is zero, 58 when it is negative; decode uses it as keySalt.
        byte key = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 59);
        char[] encoded = {};
        Object[] result = new Object[1];
        // The exception message prefix is stored encoded and decoded at runtime
        decode(messageLength, key, encoded, result);
        // The decoded prefix is interned and joined with the resource name to form the exception
        // message.
        String message = ((String) result[0]).intern().concat(resName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into output[0]
    private static void decode(int errorSalt, byte keySalt, char[] args, Object[] output) {
        // Fills output[0] with a string of errorSalt characters built from args. symbolTable and
        // seedChar are first mapped through a reflective helper. Characters are then processed two
        // at a time using table lookups and keySalt, and every result is XORed with 0x359a. Any
        // throwable, including checked ones from reflection, is rethrown unchanged through
        // sneakyThrow.
        try {
            // The CipherState object holds the pair index and the current two characters set here,
            // plus row, column and shift fields read here. It is also handed to the reflective
            // helpers.
            CipherState state = new CipherState();
            char[] table = FragmentLiveStreamModBannerBinding.symbolTable;
            // Each table character is replaced by the helper's result in a new array, so the
            // static symbolTable itself stays unchanged.
            if (table != null) {
                int length = table.length;
                char[] tempArray = new char[length];
                for (int i = 0; i < length; i++) {
                    char encodedChar = table[i];
                    char decodedChar;
                    try {
                        Object[] callArgs = {(int) encodedChar};
                        // The Method is cached under a fixed integer key, so the class load and
                        // getMethod run only on first use; later lookups, including the seed
                        // mapping below, reuse the cached Method.
                        Object method = ReflectionCache.methods.get(1380883970);
                        if (method == null) {
                            int classId = (ViewConfiguration.getLongPressTimeout() >> 16) + 1260;
                            char classKey = (char) (Color.rgb(0, 0, 0) + 16785834);
                            float zeroLength = PointF.length(0.0F, 0.0F);
                            Class decoderClass = (Class) ReflectionCache.loadClass(classId, classKey,
                                    1 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            Object[] nameHolder = new Object[1];
                            buildString(zero, (byte) (zero | 8), zero, nameHolder);
                            method = decoderClass.getMethod((String) nameHolder[0], int.class);
                            ReflectionCache.methods.put(1380883970, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException;
                        // rethrowing the cause brings out the helper's own exception, while lookup
                        // errors, which have no cause, propagate as they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    tempArray[i] = decodedChar;
                }
                table = tempArray;
            }
            // The mapped seed becomes startIndex: a table position is a row or column times
            // startIndex plus a shift.
            char seed = seedChar;
            char startIndex;
            try {
                Object[] callArgs = {(int) seed};
                Object method = ReflectionCache.methods.get(1380883970);
                if (method == null) {
                    Class decoderClass = (Class) ReflectionCache.loadClass(1259
                            - TextUtils.lastIndexOf("", '0', 0, 0), (char) (-16768598 - Color.rgb(0, 0, 0)),
                            1 - (ViewConfiguration.getScrollBarSize() >> 8));
                    byte zero = (byte) 0;
                    Object[] nameHolder = new Object[1];
                    buildString(zero, (byte) (zero | 8), zero, nameHolder);
                    method = decoderClass.getMethod((String) nameHolder[0], int.class);
                    ReflectionCache.methods.put(1380883970, method);
                }
                startIndex = (Character) ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] chars = new char[errorSalt];
            int pairLength;
            // An odd length leaves one last unpaired character, decoded alone by subtracting
            // keySalt. E.g. errorSalt 5 gives pairLength 4: chars[4] comes from args[4], and the
            // pairs are (0,1) and (2,3).
            if ((errorSalt % 2 != 0 ? 1 : 0) != 1) {
                pairLength = errorSalt;
            } else {
                pairLength = errorSalt - 1;
                chars[pairLength] = (char) (args[pairLength] - keySalt);
            }
            if (pairLength > 1) {
                state.index = 0;
                while (state.index < pairLength) {
                    char first;
                    char second;
                    try {
                        state.firstChar = args[state.index];
                        state.secondChar = args[state.index + 1];
                        first = state.firstChar;
                        second = state.secondChar;
                    } catch (Exception e) {
                        throw e;
                    }
                    // An identical pair skips the table: each character is combined with keySalt,
                    // and the parity of stateLow + 67 chooses the operation.
                    if (first == second) {
                        int counter = stateLow + 67;
                        stateHigh = counter % 128;
                        if ((counter % 2 == 0 ? 1 : 0) != 0) {
                            chars[state.index] = (char) (state.firstChar * keySalt);
                            chars[state.index >>> 1] = (char) (state.secondChar << keySalt);
                        } else {
                            chars[state.index] = (char) (state.firstChar - keySalt);
                            chars[state.index + 1] = (char) (state.secondChar - keySalt);
                        }
                    } else {
                        // For a differing pair the helper returns a position; if it equals
                        // state.colShift the first case below runs, otherwise row and column are
                        // compared.
                        int firstPosition;
                        try {
                            Object[] callArgs = {state, state, (int) startIndex, state, state, (int) startIndex,
                                    state, state, (int) startIndex, state, state, (int) startIndex, state};
                            Object method = ReflectionCache.methods.get(1756549893);
                            if (method == null) {
                                int classId = Color.green(0) + 1543;
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                Class decoderClass = (Class) ReflectionCache.loadClass(classId,
                                        (char) (49388
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                        39 - Color.argb(0, 0, 0, 0));
                                byte zero = (byte) 0;
                                byte offset = (byte) zero;
                                Object[] nameHolder = new Object[1];
                                buildString(zero, offset, (byte) offset, nameHolder);
                                method = decoderClass.getMethod((String) nameHolder[0], Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methods.put(1756549893, method);
                            }
                            firstPosition = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if ((firstPosition == state.colShift ? 1 : 0) != 0) {
                            int counter = stateLow + 95;
                            stateHigh = counter % 128;
                            int parity = counter % 2;
                            int tablePosition;
                            try {
                                Object[] callArgs = {state, state, (int) startIndex, (int) startIndex, state, state,
                                        (int) startIndex, (int) startIndex, state, (int) startIndex, state};
                                Object method = ReflectionCache.methods.get(1281391569);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass(1542
                                            - (byte) KeyEvent.getModifierMetaStateMask(),
                                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 49388),
                                            TextUtils.indexOf("", "", 0, 0) + 39);
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    Object[] nameHolder = new Object[1];
                                    buildString(zero, one, (byte) (one - 1), nameHolder);
                                    method = decoderClass.getMethod((String) nameHolder[0], Object.class,
                                            Object.class, int.class, int.class, Object.class, Object.class, int.class,
                                            int.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1281391569, method);
                                }
                                tablePosition = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The first character comes from the position returned by the second
                            // helper, and the second from the column's row at colShift.
                            int pos = state.column * startIndex + state.colShift;
                            chars[state.index] = table[tablePosition];
                            chars[state.index + 1] = table[pos];
                        } else if (state.row == state.column) {
                            // When row equals column, both shifts step back by one with
                            // wrap-around. With startIndex 5, a shift of 0 becomes (0+5-1)%5 = 4
                            // and 3 becomes 2. Adding startIndex before % keeps the result
                            // non-negative.
                            state.rowShift = (state.rowShift + startIndex - 1) % startIndex;
                            state.colShift = (state.colShift + startIndex - 1) % startIndex;
                            int var2 = state.row * startIndex + state.rowShift;
                            int temp2 = state.column * startIndex + state.colShift;
                            chars[state.index] = table[var2];
                            chars[state.index + 1] = table[temp2];
                        } else {
                            // Otherwise the shifts are crossed: the row is read at colShift and
                            // the column at rowShift.
                            int var2 = state.row * startIndex + state.colShift;
                            int temp2 = state.column * startIndex + state.rowShift;
                            chars[state.index] = table[var2];
                            chars[state.index + 1] = table[temp2];
                        }
                    }
                    // The loop stops at pairLength, so the unpaired trailing character set earlier
                    // is not overwritten.
                    state.index += 2;
                }
            }
            for (int i = 0; i < errorSalt; i++) {
                // The XOR covers all errorSalt characters, including the unpaired last one.
                chars[i] ^= 0x359a;
            }
            output[0] = new String(chars);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Builds a reflective method name from emptyBytes into output[0]
    private static void buildString(int lengthSeed, int valueOffset, int startOffset, Object[] output) {
        // The output length is 2*lengthSeed+1. Every caller in decode passes lengthSeed 0, so the
        // length is 1 and the loop writes only 73 minus valueOffset, returning before source is
        // read; e.g. valueOffset 8 stores 65.
        int length = lengthSeed * 2 + 1;
        byte[] source = emptyBytes;
        int sourceIndex = 4 - startOffset * 4;
        int value = 73 - valueOffset;
        byte[] bytes = new byte[length];
        int position;
        if (source == null) {
            value = length + -sourceIndex;
            sourceIndex++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (++position == length) {
                // The two-argument String(byte[], int) constructor puts the high byte 0 above each
                // byte, so each byte becomes one char.
                output[0] = new String(bytes, 0);
                return;
            }
            // Each later byte is the previous value minus the next source byte.
            value += -source[sourceIndex];
            sourceIndex++;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares no checked
     * exceptions. The RuntimeException return type only allows callers to write throw
     * sneakyThrow(e); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
