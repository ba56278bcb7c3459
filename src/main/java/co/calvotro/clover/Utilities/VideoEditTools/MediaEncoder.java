/*
 * Wraps one MediaCodec encoder and moves its encoded output into a shared MuxerWrapper as samples
 * of a single track. A caller builds it with a MIME type and format, feeds the codec through
 * getCodec, and calls drain(false) often enough to empty the output queue. It then calls
 * drain(true) once to flush up to the end-of-stream buffer, and finally release. The label and tag
 * strings are assembled by decodeString from encodedChars. That method sends each character
 * through static methods that are looked up by reflection and cached in ReflectionCache. The
 * static counters are shared by every instance and thread.
 */
package co.calvotro.clover.Utilities.VideoEditTools;

import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import unnamed.MediaBrowserCompat;
import unnamed.ReflectionCache;

public class MediaEncoder {
    // Data from which the names of reflectively called methods are built
    public static final byte[] NAME_BYTES = {};
    public static final int NAME_SEED = 170;
    /**
     * These four counters are changed on many calls; each new value is taken modulo 128, and its
     * parity picks between branches.
     */
    private static int decodeCounter = 0;
    private static int decodeSeed = 1;
    private static int callCounter = 0;
    private static int callSeed = 1;
    private static char[] encodedChars = {};
    /**
     * Set from the muxer when the codec reports its output format; every sample written by drain
     * goes to this track.
     */
    public int trackIndex;
    private final String label;
    private MediaCodec codec;
    private MuxerWrapper muxer;
    private MediaCodec.BufferInfo bufferInfo;
    private String tag;

    public MediaEncoder(String mimeType, MediaFormat mediaFormat, MuxerWrapper muxerWrapper) {
        Object[] decoded = new Object[1];
        decodeString(new byte[]{}, false, new int[]{}, decoded);
        // Interned, so equal decoded labels share one String instance.
        this.label = ((String) decoded[0]).intern();
        try {
            this.codec = MediaCodec.createEncoderByType(mimeType);
            // Flag 1 configures the codec as an encoder; no surface, crypto or callback is
            // attached.
            this.codec.configure(mediaFormat, null, null, 1);
            this.muxer = muxerWrapper;
            this.bufferInfo = new MediaCodec.BufferInfo();
        } catch (IOException e) {
            // When the encoder cannot be created, the error is only printed, and codec, muxer and
            // bufferInfo are left null.
            e.printStackTrace();
        }
        Object[] decodedTag = new Object[1];
        decodeString(new byte[]{}, false, new int[]{}, decodedTag);
        // The tag is a decoded prefix followed by the MIME type and the id of the thread that
        // built the encoder. For example, a prefix P, the MIME type "video/avc" and thread 12 give
        // "Pvideo/avc12".
        this.tag = ((String) decodedTag[0]).intern().concat(mimeType)
                .concat(Long.toString(Thread.currentThread().getId()));
        int state = callSeed + 95;
        callCounter = state % 128;
        if (state % 2 == 0) {
            return;
        }
        int trap = 16 / 0;
    }

    public MediaCodec getCodec() {
        int state = callSeed + 95;
        callCounter = state % 128;
        MediaCodec mediaCodec = this.codec;
        if (state % 2 != 0) {
            int trap = 24 / 0;
        }
        return mediaCodec;
    }

    /**
     * Pulls every encoded buffer that is ready and hands it to the muxer. With endOfStream false,
     * it returns at the first empty poll. With true, it first signals the end of input, then keeps
     * polling until a buffer carries the end-of-stream flag.
     */
    public void drain(boolean endOfStream) {
        if (endOfStream) {
            // signalEndOfInputStream is the end-of-input call for encoders that take their input
            // from a surface.
            this.codec.signalEndOfInputStream();
        }
        while (true) {
            // The buffer array is fetched again on each pass of this loop, because indices from
            // dequeueOutputBuffer refer to the current array.
            ByteBuffer[] outputBuffers = this.codec.getOutputBuffers();
            while (true) {
                // The timeout is in microseconds, so each poll waits up to 10 ms.
                int index = this.codec.dequeueOutputBuffer(this.bufferInfo, 10000L);
                // -1: no output available yet
                if (index == -1) {
                    int state = callSeed + 51;
                    callCounter = state % 128;
                    // While flushing, an empty poll does not end the loop, because the
                    // end-of-stream buffer may still be on its way.
                    if (!endOfStream) {
                        int next = callCounter + 63;
                        callSeed = next % 128;
                        return;
                    }
                    continue;
                }
                // -3: output buffers changed, fetch them again
                if (index == -3) {
                    // Leaves the inner loop so the outer loop fetches the new output buffers
                    // before the next dequeue.
                    break;
                }
                int state = callCounter + 1;
                callSeed = state % 128;
                // -2: output format changed
                if (state % 2 != 0 ? index == -2 : index == 115) {
                    MediaFormat outputFormat = this.codec.getOutputFormat();
                    // The muxer track can only be added once the codec reports its real output
                    // format, which the codec does before its first data buffer.
                    this.trackIndex = this.muxer.addTrack(outputFormat);
                    continue;
                }
                if (index >= 0) {
                    int next = callCounter + 65;
                    callSeed = next % 128;
                    ByteBuffer buffer = outputBuffers[index];
                    // codec config data is not written as a sample
                    if ((this.bufferInfo.flags & 2) != 0) {
                        // A zero size makes the check below skip the write, while the buffer is
                        // still released.
                        this.bufferInfo.size = 0;
                    }
                    // Position and limit restrict the buffer to this sample's bytes. For example,
                    // offset 0 and size 1500 expose bytes 0 to 1499.
                    if (this.bufferInfo.size != 0) {
                        ((Buffer) buffer).position(this.bufferInfo.offset);
                        ((Buffer) buffer).limit(this.bufferInfo.offset + this.bufferInfo.size);
                        this.muxer.writeSample(this.trackIndex, buffer, this.bufferInfo);
                    }
                    // Each dequeued buffer has to be given back, or the codec runs out of output
                    // buffers. False means nothing is rendered.
                    this.codec.releaseOutputBuffer(index, false);
                    // end of stream reached
                    if ((this.bufferInfo.flags & 4) != 0) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Can be called when creation failed: a null codec is skipped.
     */
    public void release() {
        int state = callSeed + 75;
        callCounter = state % 128;
        MediaCodec mediaCodec = this.codec;
        if (mediaCodec != null) {
            int next = callCounter + 105;
            callSeed = next % 128;
            try {
                // A failed stop is only printed, so release below still frees the codec.
                mediaCodec.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.codec.release();
        }
    }

    /**
     * Builds a string from encodedChars using params as {offset, length, shift, rotation}. Every
     * character is first mapped through a reflected method. A slice of length characters starting
     * at offset is then copied out. Next come an optional per-character pass steered by pairMask,
     * a left rotation, an optional reversal and a subtraction of shift. The result is stored in
     * out[0], and any failure is rethrown unchanged.
     */
    private static void decodeString(byte[] pairMask, boolean reverse, int[] params, Object[] out) {
        try {
            MediaBrowserCompat cursor = new MediaBrowserCompat();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            if (source != null) {
                int state = decodeCounter + 105;
                decodeSeed = state % 128;
                int count = source.length;
                char[] unmapped = new char[count];
                int index = state % 2 == 0 ? 1 : 0;
                while (index < count) {
                    int tick = decodeSeed + 107;
                    decodeCounter = tick % 128;
                    char current = source[index];
                    char mapped;
                    try {
                        Object[] args = {(int) current};
                        // Each reflected method is looked up once and then cached under a fixed
                        // key, so later characters skip the class load and the name lookup.
                        Object method = ReflectionCache.cache.get(135092870);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(195 - TextUtils.indexOf("", ""),
                                    (char) (14456 - TextUtils.indexOf("", '0', 0, 0)),
                                    MotionEvent.axisFromString("") + 46);
                            byte zero = (byte) 0;
                            byte nameBase = (byte) NAME_BYTES.length;
                            Object[] name = new Object[1];
                            decodeName(zero, (byte) zero, nameBase, name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.cache.put(135092870, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // When the reflected method throws, invoke wraps the exception; unwrapping
                        // the cause lets the original exception reach the caller.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    unmapped[index] = mapped;
                    index++;
                    int tock = decodeSeed + 29;
                    decodeCounter = tock % 128;
                }
                source = unmapped;
            }
            // Throws when offset plus length runs past the mapped array.
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            if (pairMask != null) {
                char[] paired = new char[length];
                cursor.a = 0;
                int state = decodeCounter + 103;
                decodeSeed = state % 128;
                char previous = '\0';
                while (cursor.a < length) {
                    // Each character goes through one of two reflected methods, chosen by its mask
                    // entry. Both methods also take the previous output character, so each result
                    // depends on the one before it.
                    if (pairMask[cursor.a] == 1) {
                        int position = cursor.a;
                        char current = chars[cursor.a];
                        char mapped;
                        try {
                            Object[] args = {(int) current, (int) previous};
                            Object method = ReflectionCache.cache.get(1421996385);
                            if (method == null) {
                                int classIndex = TextUtils.indexOf("", "", 0) + 1542;
                                float minVolume = AudioTrack.getMinVolume();
                                Class type = (Class) ReflectionCache.loadClass(classIndex,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, start, (byte) (start + 3), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.cache.put(1421996385, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        paired[position] = mapped;
                    } else {
                        int position = cursor.a;
                        char current = chars[cursor.a];
                        char mapped;
                        try {
                            Object[] args = {(int) current, (int) previous};
                            Object method = ReflectionCache.cache.get(244049620);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(843
                                        - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 32906),
                                        (android.os.Process.myTid() >> 22) + 1);
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, start, (byte) (start + 1), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.cache.put(244049620, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        paired[position] = mapped;
                    }
                    // Carries this output character into the next step as its second argument.
                    previous = paired[cursor.a];
                    // advances the cursor
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.cache.get(-1200895906);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(760
                                    - TextUtils.indexOf("", "", 0),
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    41 - TextUtils.lastIndexOf("", '0', 0, 0));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, start, (byte) start, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.cache.put(-1200895906, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                chars = paired;
            }
            // Rotates left by rotation places. For example, "abcde" with rotation 2: copy[0..1]
            // goes to chars[3..4] and copy[2..4] goes to chars[0..2], which gives "cdeab".
            if (rotation > 0) {
                int state = decodeSeed + 17;
                decodeCounter = state % 128;
                char[] copy = new char[length];
                if (state % 2 != 0) {
                    System.arraycopy(chars, 1, copy, 1, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length + rotation);
                } else {
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
            }
            // For example, "abc" becomes "cba".
            if (reverse) {
                char[] reversed = new char[length];
                for (cursor.a = 0; cursor.a < length; cursor.a++) {
                    reversed[cursor.a] = chars[length - cursor.a - 1];
                }
                chars = reversed;
            }
            // Lowers every character by shift. For example, 'e' with shift 3 becomes 'b'.
            if (shift > 0) {
                for (cursor.a = 0; cursor.a < length; cursor.a++) {
                    chars[cursor.a] = (char) (chars[cursor.a] - params[2]);
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement is never reached. It only
            // satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a Latin-1 string of lengthUnits * 4 + 1 bytes. The first byte is 121 - base, and each
     * later byte is the previous one minus the next byte of NAME_BYTES, read from index 4 - start
     * * 2 onward. For example, lengthUnits 1 gives 5 bytes and reads 4 data bytes.
     */
    private static void decodeName(byte lengthUnits, short start, byte base, Object[] out) {
        int length = lengthUnits * 4 + 1;
        int index = 4 - start * 2;
        int value = 121 - base;
        byte[] data = NAME_BYTES;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (data == null) {
            int nextIndex = index;
            nextIndex++;
            position = 0;
            value = -index + value;
            index = nextIndex;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // The high-byte form of the String constructor gives each char the value of its
                // byte with a zero high byte.
                out[0] = new String(result, 0);
                return;
            }
            // Reached only after the last position has been checked, so lengthUnits 0 returns one
            // byte without reading data.
            byte delta = data[index];
            index++;
            position = next;
            value = -delta + value;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so a checked Throwable passes through a
        // method that declares none.
        throw (T) thrown;
    }
}
