/*
 * Glide request listener for a profile photo load, attached by the enclosing Runnable, which
 * reaches the host activity through loadRunnable.listener.hostActivity. On success it marks the
 * photo ready and clears the loading state; on failure it clears loading and shows a GlobalDialogs
 * dialog whose message is built at run time by decodeString. Both callbacks skip UI work when the
 * host activity is finishing, and return false so Glide still hands the result to its target.
 * Static counters shared by all instances advance modulo 128 on each call, and their parity picks
 * between branches. decodeString resolves helper methods reflectively, caching them in
 * ReflectionCache by integer key, and decodeName builds the method names those lookups use.
 */
package co.calvotro.clover.Profile.view;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import co.calvotro.clover.customviews.GlobalDialogs;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Method;

import unnamed.RemoteActionCompatParcelizer;
import unnamed.ReflectionCache;

class ProfilePhotoPreviewActivity$3$1$1 implements RequestListener {
    final ProfilePhotoPreviewActivity$3$1 loadRunnable;

    public static final int dataOffset;
    /**
     * Byte source that decodeName walks with a running sum to produce reflective method names.
     */
    public static final byte[] encodedData = {};

    /**
     * flagIndexA and flagIndexB are step counters advanced by decodeString, each update storing
     * the other plus a constant, modulo 128.
     */
    private static int flagIndexA;
    private static int flagIndexB;
    /**
     * cursorA and cursorB are the same kind of counter, advanced by the three listener callbacks.
     */
    private static int cursorA;
    private static int cursorB;
    private static short[] shortData;
    /**
     * Table that decodeString reads characters from, backwards from a computed start index.
     */
    private static byte[] byteData;
    /**
     * Integer keys passed to the reflective helpers and mixed into decodeString's index and length
     * arithmetic.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;

    static {
        dataOffset = 194;
        flagIndexA = 0;
        flagIndexB = 1;
        cursorA = 0;
        cursorB = 1;
        byteData = new byte[]{};
        keyA = 1834035341;
        keyB = -809352639;
        keyC = -8491824;
    }

    ProfilePhotoPreviewActivity$3$1$1(final ProfilePhotoPreviewActivity$3$1 loadRunnable) {
        this.loadRunnable = loadRunnable;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Worked case: cursorB 0 gives counter 73, so cursorA becomes 73 and, 73 being odd, the
        // first branch is taken.
        int counter = ProfilePhotoPreviewActivity$3$1$1.cursorB + 73;
        ProfilePhotoPreviewActivity$3$1$1.cursorA = counter % 128;
        boolean ret;
        if ((counter % 2 != 0 ? 23 : 26) != 26) {
            // Both branches delegate to onPhotoLoaded; the cast to Bitmap relies on the request
            // having been built with asBitmap(), as the Runnable does.
            ret = this.onPhotoLoaded((Bitmap) resource, model, target, dataSource, isFirstResource);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        else {
            ret = this.onPhotoLoaded((Bitmap) resource, model, target, dataSource, isFirstResource);
        }
        // Continuing the example, cursorA 73 plus 83 is 156, so cursorB becomes 28.
        int next = ProfilePhotoPreviewActivity$3$1$1.cursorA + 83;
        ProfilePhotoPreviewActivity$3$1$1.cursorB = next % 128;
        int parity = next % 2;
        return ret;
    }
    
    @Override
    public boolean onLoadFailed(final GlideException ex, final Object model, final Target target, final boolean isFirstResource) {
        // The ternary yields 22 only when the activity is finishing, so the dialog path runs only
        // while it is still alive.
        if ((this.loadRunnable.listener.hostActivity.isFinishing() ? 22 : 91) != 22) {
            // The spinner is cleared before the dialog appears, so it does not stay up behind the
            // error message.
            ProfilePhotoPreviewActivity.setLoading(this.loadRunnable.listener.hostActivity, false);
            GlobalDialogs dialogs = GlobalDialogs.getInstance();
            ProfilePhotoPreviewActivity activity = this.loadRunnable.listener.hostActivity;
            // These five values parameterize decodeString: seed feeds the first reflective lookup,
            // start sets the read position, length goes to the third helper, and shift and mask
            // enter the per-character arithmetic.
            short shift = (short) (KeyEvent.keyCodeFromString("") + 79);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // Subtracts the sign (-1, 0 or 1) of the zoom controls timeout from the constant.
            int start = 1567397160 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int length = 1842396157 - TextUtils.indexOf("", '0', 0);
            byte mask = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 26);
            int seed = TextUtils.indexOf("", '0', 0, 0) - 21;
            // One-element array used as an out-parameter; decodeString stores the finished String
            // in slot 0.
            Object[] message = new Object[1];
            decodeString(shift, start, length, mask, seed, message);
            // The message is interned before display; the dialog's callback object receives this
            // listener.
            dialogs.showDialog(activity, ((String) message[0]).intern(), new ProfilePhotoPreviewActivity$3$1$1$1(this));
            int counter = ProfilePhotoPreviewActivity$3$1$1.cursorB + 21;
            ProfilePhotoPreviewActivity$3$1$1.cursorA = counter % 128;
            if ((counter % 2 != 0 ? 0 : 1) != 1) {
                try {
                    ((Object) null).hashCode();
                    return false;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return false;
        }
        // Finishing path: no UI is touched, only the counter advances before returning false.
        int counter = ProfilePhotoPreviewActivity$3$1$1.cursorA + 83;
        ProfilePhotoPreviewActivity$3$1$1.cursorB = counter % 128;
        int parity = counter % 2;
        return false;
    }

    /**
     * Every path returns false, which lets Glide itself deliver the bitmap into the target given
     * by the Runnable.
     */
    public boolean onPhotoLoaded(final Bitmap bitmap, final Object model, final Target<Bitmap> target, final DataSource dataSource, final boolean isFirstResource) {
        int counter = ProfilePhotoPreviewActivity$3$1$1.cursorA + 101;
        ProfilePhotoPreviewActivity$3$1$1.cursorB = counter % 128;
        // Both parity branches make the same isFinishing check before touching the activity.
        if (counter % 2 == 0) {
            boolean finishing = this.loadRunnable.listener.hostActivity.isFinishing();
            try {
                ((Object) null).hashCode();
            } catch (Throwable t) {
                throw t;
            }
            if (finishing) {
                return false;
            }
        } else if ((this.loadRunnable.listener.hostActivity.isFinishing() ? 0 : 1) != 1) {
            return false;
        }
        try {
            // Marks the photo as ready, then clears the loading state; any exception from these
            // calls propagates unchanged.
            ProfilePhotoPreviewActivity.setPhotoReady(this.loadRunnable.listener.hostActivity, true);
            ProfilePhotoPreviewActivity.setLoading(this.loadRunnable.listener.hostActivity, false);
        }
        catch (Exception ex2) {
            throw ex2;
        }
        // Advances cursorA from cursorB before the final return.
        int next = ProfilePhotoPreviewActivity$3$1$1.cursorB + 33;
        ProfilePhotoPreviewActivity$3$1$1.cursorA = next % 128;
        if ((next % 2 != 0 ? 57 : 45) != 45) {
            try {
                ((Object) null).hashCode();
                return false;
            } catch (Throwable t) {
                throw t;
            }
        }
        return false;
    }
    
    // Decodes an obfuscated string into out[0]; helper methods are resolved reflectively and cached.
    private static void decodeString(short shift, int start, int length, byte mask, int seed, Object[] out) {
        try {
            // Mutable state shared with the third helper: asInterface is the read position,
            // asBinder the loop index, a the previous character, ICustomTabsCallback$Stub the
            // current one.
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            StringBuilder builder = new StringBuilder();
            int key = keyA;
            int count;
            try {
                Object[] args = new Object[2];
                args[1] = key;
                args[0] = seed;
                // Cache key 449664032 is also used by the second lookup, so whichever call runs
                // first resolves the helper and the other reuses it.
                Object method = ReflectionCache.methodCache.get(449664032);
                if (method == null) {
                    int classIndex = 1591 - View.resolveSizeAndState(0, 0, 0);
                    char classKey = (char) ((android.os.Process.myTid() >> 22) + 52666);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // On a cache miss the class is loaded through ReflectionCache and the method
                    // name comes from decodeName before the method is stored.
                    Class decoderClass = (Class) ReflectionCache.loadClass(classIndex, classKey,
                            elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    byte nameOffset = (byte) 0;
                    byte nameIndex = (byte) nameOffset;
                    Object[] name = new Object[1];
                    decodeName(nameOffset, nameIndex, (byte) nameIndex, name);
                    method = decoderClass.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methodCache.put(449664032, method);
                }
                // The helper is invoked statically with (seed, keyA); a result of -1 switches
                // decoding to the table path below.
                count = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                // Method.invoke wraps failures in InvocationTargetException, so the cause is
                // rethrown when present to surface the helper's own exception.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int useTable;
            if (count == -1) {
                int counter = flagIndexA + 65;
                flagIndexB = counter % 128;
                int parity = counter % 2;
                useTable = 1;
            } else {
                useTable = 0;
            }
            if ((useTable != 0 ? 1 : 0) != 0) {
                int counter = flagIndexB + 83;
                flagIndexA = counter % 128;
                int parity = counter % 2;
                byte[] data;
                try {
                    data = ProfilePhotoPreviewActivity$3$1$1.byteData;
                } catch (Exception ex) {
                    throw ex;
                }
                // Each byte of byteData goes through a second reflective helper (key 1863615137)
                // into a fresh array; byteData itself is not written.
                if (data != null) {
                    int dataLength = data.length;
                    byte[] decoded = new byte[dataLength];
                    for (int index = 0; index < dataLength; index++) {
                        try {
                            int step = flagIndexA + 121;
                            flagIndexB = step % 128;
                            int stepParity = step % 2;
                        } catch (Exception ex) {
                            throw ex;
                        }
                        byte value = data[index];
                        byte byteValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.methodCache.get(1863615137);
                            if (method == null) {
                                int classIndex = 128 - ImageFormat.getBitsPerPixel(0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(classIndex,
                                        (char) (1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                        31 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(1863615137, method);
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        decoded[index] = byteValue;
                    }
                    int step = flagIndexB + 59;
                    flagIndexA = step % 128;
                    int stepParity = step % 2;
                    data = decoded;
                }
                // With table data present, the length is recomputed from one table entry at an
                // index from the first helper; otherwise shortData supplies it.
                if (data != null) {
                    byte[] table = ProfilePhotoPreviewActivity$3$1$1.byteData;
                    int secondKey = keyB;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = secondKey;
                        args[0] = start;
                        Object method = ReflectionCache.methodCache.get(449664032);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int classIndex = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1590;
                            char classKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 52666);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class decoderClass = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                    1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            byte nameOffset = (byte) 0;
                            byte nameIndex = (byte) nameOffset;
                            Object[] name = new Object[1];
                            decodeName(nameOffset, nameIndex, (byte) nameIndex, name);
                            method = decoderClass.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methodCache.put(449664032, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // The byte cast limits count to -128..127, so a wrapped negative result skips
                    // the loop and yields an empty string.
                    count = (byte) ((byte) (int) (table[tableIndex] ^ 0x789c80a26d512898L)
                            + (int) (keyA ^ 0x789c80a26d512898L));
                } else {
                    count = (short) ((short) (int) (shortData[start
                            + (int) (keyB ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                            + (int) (keyA ^ 0x789c80a26d512898L));
                }
            }
            // Zero or negative counts skip character production entirely, leaving the builder
            // empty.
            if (count > 0) {
                int counter = flagIndexB + 69;
                flagIndexA = counter % 128;
                int position;
                int offset;
                // Counter parity selects between two formulas for the starting read position;
                // offset adds 1 whenever the table path was taken.
                if ((counter % 2 != 0 ? 0 : 1) != 1) {
                    position = ((start << count) + 3) % (int) (keyB - 8690962816025307288L);
                    if (useTable != 0) {
                        offset = 1;
                    } else {
                        offset = 0;
                    }
                } else {
                    position = start + count - 2 + (int) (keyB ^ 0x789c80a26d512898L);
                    if ((useTable != 0 ? 0 : 1) == 0) {
                        offset = 1;
                    } else {
                        offset = 0;
                    }
                }
                // The read position is decremented once per character below, so characters are
                // taken from the table in descending index order.
                parcelizer.asInterface = position + offset;
                int extraKey = keyC;
                Object result;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = extraKey;
                    args[1] = length;
                    args[0] = parcelizer;
                    // Third helper (key 1545653321) receives (parcelizer, length, keyC, builder)
                    // and returns the builder, to which the first character it leaves in
                    // ICustomTabsCallback$Stub is appended.
                    Object method = ReflectionCache.methodCache.get(1545653321);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration()
                                >> 16) + 160, (char) Drawable.resolveOpacity(0, 0),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 35);
                        byte nameOffset = (byte) 1;
                        byte nameIndex = (byte) (nameOffset - 1);
                        Object[] name = new Object[1];
                        decodeName(nameOffset, nameIndex, (byte) nameIndex, name);
                        method = decoderClass.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methodCache.put(1545653321, method);
                    }
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ((StringBuilder) result).append(parcelizer.ICustomTabsCallback$Stub);
                // Each character is stored as the base for the next: next = previous + ((value +
                // shift) ^ mask), so with a = 100, value + shift = 5 and mask = 3 the next
                // character is 106.
                parcelizer.a = parcelizer.ICustomTabsCallback$Stub;
                byte[] data = ProfilePhotoPreviewActivity$3$1$1.byteData;
                if (data != null) {
                    int step = flagIndexB + 39;
                    flagIndexA = step % 128;
                    int stepParity = step % 2;
                    int dataLength = data.length;
                    byte[] decoded = new byte[dataLength];
                    for (int index = 0; index < dataLength; index++) {
                        decoded[index] = (byte) (int) (data[index] ^ 0x789c80a26d512898L);
                    }
                    data = decoded;
                }
                int fromBytes;
                // fromBytes chooses whether the loop reads byteData or shortData.
                if (data != null) {
                    fromBytes = 1;
                } else {
                    int step = flagIndexA + 87;
                    flagIndexB = step % 128;
                    int stepParity = step % 2;
                    fromBytes = 0;
                }
                // The index starts at 1 because the first character was appended above, so the
                // loop adds count - 1 more and the string ends up count characters long.
                parcelizer.asBinder = 1;
                while (true) {
                    int done;
                    try {
                        done = parcelizer.asBinder;
                    } catch (Exception ex) {
                        throw ex;
                    }
                    if (done >= count) {
                        break;
                    }
                    if (fromBytes != 0) {
                        int step = flagIndexA + 69;
                        flagIndexB = step % 128;
                        int stepParity = step % 2;
                        // Post-decrement reads the current position, then moves one entry lower
                        // for the next character.
                        byte value = (byte) (int) (ProfilePhotoPreviewActivity$3$1$1.byteData[parcelizer.asInterface--]
                                ^ 0x789c80a26d512898L);
                        parcelizer.ICustomTabsCallback$Stub = (char) (parcelizer.a + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = (short) (int) (shortData[parcelizer.asInterface--] ^ 0x789c80a26d512898L);
                        parcelizer.ICustomTabsCallback$Stub = (char) (parcelizer.a + ((short) (value + shift) ^ mask));
                    }
                    builder.append(parcelizer.ICustomTabsCallback$Stub);
                    parcelizer.a = parcelizer.ICustomTabsCallback$Stub;
                    parcelizer.asBinder++;
                }
            }
            String text;
            try {
                text = builder.toString();
            } catch (Exception ex) {
                throw ex;
            }
            // The result is returned through out[0], which callers cast to String.
            out[0] = text;
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves this method unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }
    
    // Builds a method name from encodedData into out[0].
    private static void decodeName(final short offset, final int start, final int length, final Object[] out) {
        final byte[] data = ProfilePhotoPreviewActivity$3$1$1.encodedData;
        // Reading starts two bytes per unit of start past the fourth byte, and the name is length
        // * 2 + 1 bytes long, so length 1 gives 3 bytes.
        int index = start * 2 + 4;
        final int size = length * 2 + 1;
        // The first byte is offset + 109; each later byte is the previous one plus the next data
        // byte, truncated to a byte.
        int value = offset + 109;
        final byte[] chars = new byte[size];
        int position;
        // Without a data array the start index is added into the first value, and the loop must
        // end before reading data.
        if (data == null) {
            value += index++;
            position = 0;
        }
        else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            chars[position] = (byte) value;
            // The loop stops after writing exactly size bytes, checked before the next data read
            // so the last byte consumes no input.
            if (next == size) {
                // The String(byte[], int) constructor uses each byte as the low eight bits of a
                // char, with 0 as the high byte.
                out[0] = new String(chars, 0);
                return;
            }
            final byte b = data[index];
            index++;
            value = b + value;
            position = next;
        }
    }

    /**
     * The unchecked cast lets a checked Throwable escape without a throws clause; it never
     * returns, and the return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
