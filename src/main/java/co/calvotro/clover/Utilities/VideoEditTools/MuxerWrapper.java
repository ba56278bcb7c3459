/*
 * Lets several encoder threads share one MediaMuxer: each thread registers its output format
 * through addTrack, and the muxer starts once the number of added tracks equals the count given at
 * construction. Until then each caller of addTrack waits on the wrapper's monitor. The caller
 * whose track completes the set starts the muxer and wakes the others, so a thread that writes
 * only after addTrack returns never writes before start. addTrack and writeSample lock the same
 * monitor, so their muxer calls never interleave, and release stops and frees the muxer. Each
 * instance also builds a tag string through reflectively looked-up helpers.
 */
package co.calvotro.clover.Utilities.VideoEditTools;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import unnamed.Counter;
import unnamed.ReflectionCache;

/**
 * Shares one MediaMuxer between several encoders. The muxer is started once the
 * expected number of tracks has been added; callers adding a track wait until then.
 */

public class MuxerWrapper {
    /**
     * addTrack and writeSample call this muxer only while holding this wrapper's monitor.
     */
    private final MediaMuxer mMuxer;

    private final String tag;
    /**
     * Tracks added so far; it changes only inside the synchronized block of addTrack.
     */
    private int trackCount;
    /**
     * The test against this value is an equality, so the muxer starts on exactly the addTrack call
     * that brings trackCount up to it.
     */
    private final int expectedTrackCount;

    /**
     * Static counters kept modulo 128 and shared by every instance; no muxer call reads them.
     */
    private static int sIndex = 0;
    private static int sIndexNext = 1;
    private static int sCursor = 0;
    private static int sNextCursor = 1;

    /**
     * Passed, with each character's position, to the second reflective call in decodeChars.
     */
    private static long sKey = -5377191840510781601L;

    /**
     * decodeChars reads its input characters from this array, starting at offset part2.
     */
    private static char[] EMPTY_CHARS = new char[]{};

    /**
     * decodeMethodName reads its byte deltas from this array, starting at index 3*i+4.
     */
    public static final byte[] EMPTY_BYTES = new byte[]{};

    public static final int BIT_WIDTH = 7;

    public MuxerWrapper(MediaMuxer muxer, int expectedTrackCount) {
        // The tag comes from decodeChars with arguments computed from clock and view-configuration
        // calls, and it is interned so that equal tags share one String.
        tag = ((String) decodeChars((char) (1 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)), 16 + (ViewConfiguration.getScrollBarSize() >> 8), Long.signum(SystemClock.uptimeMillis()) - 1, new Object[1])[0]).intern();
        mMuxer = muxer;
        this.expectedTrackCount = expectedTrackCount;
    }
    public int addTrack(final MediaFormat format) {
        synchronized (this) {
            // The track is added before it is counted, so the caller gets the muxer's own index
            // for its track.
            final int trackIx = mMuxer.addTrack(format);
            trackCount++;
            if (allTracksAdded()) {
                // The muxer must be started before any writeSampleData call, so it starts under
                // the lock before notifyAll releases the waiting threads.
                mMuxer.start();
                notifyAll();
            } else {
                // For example, with two expected tracks the video thread adds its track, sees a
                // count of 1 and waits here, and then the audio thread's add brings the count to
                // 2, starts the muxer and wakes it. The loop re-checks the condition because wait
                // can return early, and an interrupt is only printed before the thread waits
                // again.
                while (!allTracksAdded()) {
                    try {
                        wait();
                    } catch (final InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            return trackIx;
        }
    }
    public void writeSample(final int trackIx, final ByteBuffer buffer, final MediaCodec.BufferInfo bufferInfo) {
        synchronized (this) {
            // trackIx must be an index returned by addTrack on this wrapper.
            mMuxer.writeSampleData(trackIx, buffer, bufferInfo);
        }
    }
    public void release() {
        // Opaque counter checks: the sums are always even, so the null dereferences never run.
        int step = sIndexNext + 103;
        sIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (mMuxer != null) {
            try {
                // MediaMuxer.stop throws if the muxer never started, for example when fewer tracks
                // than expected were added. Catching the exception still lets release free the
                // muxer.
                mMuxer.stop();
            } catch (final Exception e) {
                e.printStackTrace();
            }
            mMuxer.release();
        }
        int next = sIndexNext + 25;
        sIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    private boolean allTracksAdded() {
        sIndexNext = (sIndex + 61) % 128;
        // The callers hold the monitor, so this read of trackCount agrees with the count that
        // addTrack last set.
        boolean r = (trackCount == expectedTrackCount);
        sIndexNext = (sIndex + 117) % 128;
        return r;
    }

    /**
     * Builds a String of part1 chars. Each char is read from EMPTY_CHARS, passed through two
     * static methods that are looked up reflectively and cached under fixed keys in
     * ReflectionCache.methodCache, and then narrowed from long to char.
     */
    private static Object[] decodeChars(char part0, int part1, int part2, Object[] out) {
        try {
            final Counter h = new Counter();
            final long[] data = new long[part1];
            h.value = 0;
            // Nothing in this method increments h.value. The loop advances only through the
            // reflective call that receives h.
            while (h.value < part1) {
                final int i = h.value;
                final char encoded = EMPTY_CHARS[part2 + h.value];
                try {
                    Method method = (Method) ReflectionCache.methodCache.get(-400040601);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 718, (char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1), TextUtils.indexOf("", '0', 0) + 43)).getMethod((String) decodeMethodName((byte) 0, 0, (short) ((byte) 0 | 53), new Object[1])[0], int.class);
                        ReflectionCache.methodCache.put(-400040601, method);
                    }
                    data[i] = ((Long) method.invoke(null, (int) encoded)).longValue();
                } catch (Throwable e) {
                    // Method.invoke wraps whatever the target throws in an
                    // InvocationTargetException. Rethrowing the cause passes on the target's own
                    // exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Method method2 = (Method) ReflectionCache.methodCache.get(-1399445463);
                    if (method2 == null) {
                        float friction = ViewConfiguration.getScrollFriction();
                        method2 = ((Class) ReflectionCache.loadClass(1540 - (friction > 0.0f ? 1 : friction == 0.0f ? 0 : -1), (char) (Long.signum(SystemClock.uptimeMillis()) - 1), (ViewConfiguration.getPressedStateDuration() >> 16) + 1)).getMethod((String) decodeMethodName((byte) 0, 0, (short) 0, new Object[1])[0], Long.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE);
                        ReflectionCache.methodCache.put(-1399445463, method2);
                    }
                    data[i] = ((Long) method2.invoke(null, data[i], (long) h.value, sKey, (int) part0)).longValue();
                } catch (Throwable e2) {
                    Throwable cause2 = e2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw e2;
                }
                try {
                    Method method3 = (Method) ReflectionCache.methodCache.get(-961145294);
                    if (method3 == null) {
                        float length = PointF.length(0.0f, 0.0f);
                        char marker = (char) (48116 - ImageFormat.getBitsPerPixel(0));
                        float maxVolume = AudioTrack.getMaxVolume();
                        method3 = ((Class) ReflectionCache.loadClass((length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 1586, marker, maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1)).getMethod((String) decodeMethodName((byte) 0, 0, (short) (2 + (byte) 0), new Object[1])[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-961145294, method3);
                    }
                    method3.invoke(null, h, h);
                } catch (Throwable e3) {
                    Throwable cause3 = e3.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw e3;
                }
            }
            final char[] charData = new char[part1];
            h.value = 0;
            while (h.value < part1) {
                // Counter updates with no effect on the result.
                sNextCursor = (sCursor + 9) % 128;
                // The cast keeps only the low 16 bits of each long.
                charData[h.value] = (char) data[h.value];

                try {
                    Method method3 = (Method) ReflectionCache.methodCache.get(-961145294);
                    if (method3 == null) {
                        method3 = ((Class) ReflectionCache.loadClass(1586 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (48165 - AndroidCharacter.getMirror('0')), Long.signum(SystemClock.elapsedRealtime()))).getMethod((String) decodeMethodName((byte) 0, 0, (short) (2 + (byte) 0), new Object[1])[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-961145294, method3);
                    }
                    method3.invoke(null, h, h);
                } catch (Throwable e3) {
                    Throwable cause3 = e3.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw e3;

                }
                sCursor = (sNextCursor + 71) % 128;
            }
            out[0] = new String(charData);
            return out;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves this method without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a String from 1-3b bytes. The first byte is s+66, and each later byte subtracts the
     * next delta from the byte before it. At every call here b is 0, so the size is 1 and one byte
     * is written without reading data.
     */
    private static Object[] decodeMethodName(byte b, int i, short s, Object[] out) {
        int value = s + 66;
        byte[] data = EMPTY_BYTES;
        int pos = (3 * i) + 4;
        int size = 1 - (b * 3);
        byte[] out2 = new byte[size];
        int last = size - 1;
        int index;

        if (data == null) {
            int next = pos;
            next++;
            index = 0;
            value = -pos + value;
            pos = next;
        } else {
            index = 0;
        }
        while (true) {
            out2[index] = (byte) value;
            if (index == last) {
                // A high byte of 0 makes each char equal to its byte masked to 0-255.
                out[0] = new String(out2, 0);
                return out;
            }
            index++;
            byte delta = data[pos];
            pos++;
            value = -delta + value;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics erase T, so this cast never checks anything. The RuntimeException return type
        // lets callers write throw rethrow(e), which ends the path for the compiler.
        throw (T) thrown;
    }
}
