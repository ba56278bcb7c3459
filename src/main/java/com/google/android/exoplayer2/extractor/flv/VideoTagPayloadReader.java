/*
 * Reads the video tags of an FLV stream. parseHeader takes the frame type and codec id from the
 * tag's first byte. parsePayload then treats the body in one of two ways: a configuration packet
 * builds and publishes the track Format once, and NAL-unit packets become one sample each,
 * rewritten from length-prefixed to start-code form. The instance flags formatSet and
 * sampleWritten carry state across calls, so no sample is emitted before a format, and the first
 * sample is a keyframe. decodeString and buildString rebuild strings through reflected methods
 * cached in ReflectionCache.methods under fixed keys.
 */
package com.google.android.exoplayer2.extractor.flv;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.video.AvcConfig;

import java.lang.reflect.Method;

import unnamed.MediaBrowserCompat;
import unnamed.ReflectionCache;

final class VideoTagPayloadReader extends TagPayloadReader {
    /**
     * Upper nibble of the header byte. Type 1 marks keyframes, and parseHeader returns false only
     * for type 5.
     */
    private int frameType;
    /**
     * Width in bytes of each NAL length prefix, taken from the AVC configuration record.
     */
    private int nalLengthSize;
    /**
     * Set once the Format has been sent to the output; NAL packets are dropped until then.
     */
    private boolean formatSet;
    /**
     * Set after the first sample is written; before that, only keyframes are accepted.
     */
    private boolean sampleWritten;
    public static final byte[] lookupBytes = new byte[0];
    public static final int sentinel = 91;
    /**
     * Four bytes written ahead of each NAL unit in place of its length prefix.
     */
    private final ParsableByteArray nalStartCode = new ParsableByteArray(NalUnitUtil.NAL_START_CODE);
    /**
     * Scratch buffer: each prefix is copied into its low-order bytes so that readUnsignedIntToInt
     * reads it as a big-endian unsigned length.
     */
    private final ParsableByteArray nalLength = new ParsableByteArray(4);
    /**
     * Static counters, rewritten modulo 128 at many points and shared by every instance.
     */
    private static int stateCounterA = 0;
    private static int stateCounterB = 1;
    private static int stateCounterC = 0;
    private static int stateCounterD = 1;
    /**
     * Character table that decodeString copies; when it is non-null, each char is first mapped
     * through a reflected one-argument method.
     */
    private static char[] encodedChars = new char[0];

    public VideoTagPayloadReader(TrackOutput trackOutput) {
        super(trackOutput);
    }

    @Override // com.google.android.exoplayer2.extractor.flv.TagPayloadReader
    protected final boolean parseHeader(ParsableByteArray parsableByteArray) throws TagPayloadReader.UnsupportedFormatException {
        int i;
        int i4;
        boolean valid;
        int i2 = stateCounterD + 3;
        stateCounterC = i2 % 128;
        int i3 = i2 % 2;
        // At least one byte must remain, otherwise IllegalStateException is thrown.
        requireBytes(parsableByteArray, 1);
        if (i3 == 0) {
            // Reads one byte: the high nibble is the frame type and the low nibble the codec id.
            // For example, 0x17 gives frame type 1 and codec id 7, the only codec id accepted.
            int readUnsignedByte = parsableByteArray.data[parsableByteArray.position++] & 0xFF;
            i = (readUnsignedByte >> 4) & 15;
            i4 = readUnsignedByte & 15;
            valid = i4 == 7;
        } else {
            byte[] bArr = parsableByteArray.data;
            int i7 = parsableByteArray.position;
            parsableByteArray.position = i7 + 0;
            int i8 = bArr[i7] ^ 5593;
            i = (i8 % 5) ^ 96;
            i4 = i8 & 105;
            valid = i4 == 111;
        }
        if (valid) {
            this.frameType = i;
            // True for every frame type except 5.
            boolean z2 = i != 5;
            int i5 = stateCounterD + 27;
            stateCounterC = i5 % 128;
            int i6 = i5 % 2;
            return z2;
        }
        // Any other codec id ends parsing with UnsupportedFormatException naming that id.
        StringBuilder sb = new StringBuilder("Video format not supported: ");
        sb.append(i4);
        throw new TagPayloadReader.UnsupportedFormatException(sb.toString());
    }

    @Override // com.google.android.exoplayer2.extractor.flv.TagPayloadReader
    protected final boolean parsePayload(ParsableByteArray parsableByteArray, long j) throws ParserException {
        int i = stateCounterC + 115;
        stateCounterD = i % 128;
        int i2 = i % 2;
        // The packet-type byte and the three-byte composition time need four bytes.
        requireBytes(parsableByteArray, 4);
        // Packet type: 0 is a configuration record, 1 is NAL units, and any other value is
        // ignored.
        int readUnsignedByte = parsableByteArray.data[parsableByteArray.position++] & 0xFF;
        byte[] bArr = parsableByteArray.data;
        int i3 = parsableByteArray.position;
        int i4 = i3 + 1;
        // Example: bytes FF FF FE. Shifting the first byte to bits 24-31 and then
        // arithmetic-shifting right by 8 sign-extends it, so the offset comes out as -2.
        byte b = bArr[i3];
        int i5 = i4 + 1;
        byte b2 = bArr[i4];
        parsableByteArray.position = i5 + 1;
        // signed 24-bit composition time offset in milliseconds
        long j2 = (((b & 255) << 24) >> 8) | ((b2 & 255) << 8) | (bArr[i5] & 255);
        // A type-0 packet is parsed only before a format exists; a later one falls through to the
        // final else and returns false.
        if ((readUnsignedByte != 0 ? '?' : 'Z') != '?' && !this.formatSet) {
            // Copies every remaining byte into a new buffer and moves the source position to its
            // limit, so the whole tag is consumed.
            ParsableByteArray parsableByteArray2 = new ParsableByteArray(new byte[parsableByteArray.limit - parsableByteArray.position]);
            byte[] bArr2 = parsableByteArray2.getData();
            int i6 = parsableByteArray.limit - parsableByteArray.position;
            System.arraycopy(parsableByteArray.data, parsableByteArray.position, bArr2, 0, i6);
            parsableByteArray.position += i6;
            AvcConfig avcConfig = AvcConfig.parse(parsableByteArray2);
            this.nalLengthSize = avcConfig.nalUnitLengthFieldLength;
            // Builder fields are filled from the parsed AVC configuration, and formatSet is set
            // only after the Format reaches the output.
            Format.Builder builder = new Format.Builder();
            Object[] objArr = new Object[1];
            decodeString(new byte[]{1, 1, 1, 0, 0, 0, 1, 1, 1}, false, new int[0], objArr);
            builder.access$100 = ((String) objArr[0]).intern();
            builder.ICustomTabsCallback = avcConfig.ICustomTabsCallback$Stub;
            builder.AudioAttributesCompatParcelizer = avcConfig.ICustomTabsService$Stub$Proxy;
            builder.INotificationSideChannel = avcConfig.a;
            builder.readTypedObject = avcConfig.asInterface;
            builder.IPostMessageService = avcConfig.ICustomTabsCallback;
            this.output.format(new Format(builder, null));
            this.formatSet = true;
            // No sample is written for a configuration packet.
            return false;
        } else if (readUnsignedByte == 1) {
            int i6 = stateCounterC + 3;
            stateCounterD = i6 % 128;
            int i7 = i6 % 2;
            // NAL packets that arrive before any format are dropped.
            if (this.formatSet) {
                // A keyframe tag becomes sample flag 1, and any other frame type becomes 0.
                boolean z = this.frameType == 1;
                // Non-keyframes are skipped until one sample has been written, so output starts at
                // a keyframe.
                if (!this.sampleWritten) {
                    int i8 = stateCounterD + 123;
                    stateCounterC = i8 % 128;
                    int i9 = i8 % 2;
                    if (!z) {
                        int i10 = stateCounterC + 67;
                        stateCounterD = i10 % 128;
                        int i11 = i10 % 2;
                        return false;
                    }
                }
                byte[] data = this.nalLength.getData();
                // Only the top three bytes are cleared. Index 3 is always overwritten, and smaller
                // prefixes leave the zeros in place. For example, with nalLengthSize 2 the bytes
                // 01 2C land at indices 2-3 and read as 300.
                data[0] = 0;
                data[1] = 0;
                data[2] = 0;
                int i12 = this.nalLengthSize;
                int i14 = 0;
                // Each pass reads a length prefix and then that many bytes. i14 adds 4 plus the
                // length per unit, so two units of 300 and 20 bytes make a 328-byte sample.
                while (parsableByteArray.limit - parsableByteArray.position > 0) {
                    int i15 = stateCounterD + 87;
                    stateCounterC = i15 % 128;
                    int i16 = i15 % 2;
                    int i13 = this.nalLengthSize;
                    // A truncated prefix or unit throws IllegalStateException instead of reading
                    // past the limit.
                    requireBytes(parsableByteArray, i13);
                    System.arraycopy(parsableByteArray.data, parsableByteArray.position, this.nalLength.getData(), 4 - i12, i13);
                    parsableByteArray.position += i13;
                    // rewind both buffers; a negative limit is rejected
                    if (this.nalLength.limit < 0) {
                        throw new IllegalArgumentException();
                    }
                    this.nalLength.position = 0;
                    int readUnsignedIntToInt = this.nalLength.readUnsignedIntToInt();
                    requireBytes(parsableByteArray, readUnsignedIntToInt);
                    if (this.nalStartCode.limit < 0) {
                        throw new IllegalArgumentException();
                    }
                    this.nalStartCode.position = 0;
                    // The start code takes the place of the length prefix, so the sample data is
                    // in start-code form.
                    this.output.sampleData(this.nalStartCode, 4);
                    this.output.sampleData(parsableByteArray, readUnsignedIntToInt);
                    i14 += 4 + readUnsignedIntToInt;
                }
                // The tag time in microseconds plus the offset converted from milliseconds. For
                // example, j = 40000 and an offset of 2 give 42000.
                this.output.sampleMetadata(j + j2 * 1000L, z ? 1 : 0, i14, 0, null);
                this.sampleWritten = true;
                return true;
            }
            // NAL data before a format is discarded.
            return false;
        } else {
            // Packet types other than 0 and 1 produce nothing.
            return false;
        }
    }

    // Decodes a string from the shared character table and stores it in objArr[0].
    private static void decodeString(byte[] bArr, boolean z, int[] iArr, Object[] objArr) {
        try {
            MediaBrowserCompat mediaBrowserCompat = new MediaBrowserCompat();
            // iArr holds, in order: a start offset, a length, a value subtracted from chars, and a
            // rotation count.
            int i4 = iArr[0];
            int i5 = iArr[1];
            int i6 = iArr[2];
            int i7 = iArr[3];
            char[] cArr = encodedChars;
            if (cArr != null) {
                int length = cArr.length;
                char[] cArr2 = new char[length];
                for (int i8 = 0; i8 < length; i8++) {
                    char c = cArr[i8];
                    char charValue;
                    try {
                        Object[] objArr2 = {Integer.valueOf(c)};
                        // Each reflected method is looked up at most once and then reused from
                        // ReflectionCache.methods.
                        Object obj = ReflectionCache.methods.get(135092870);
                        if (obj == null) {
                            Class cls = (Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 195, (char) (14457 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), Color.alpha(0) + 45);
                            byte b = (byte) -1;
                            Object[] objArr3 = new Object[1];
                            buildString(b, (byte) (b + 1), (byte) lookupBytes.length, objArr3);
                            obj = cls.getMethod((String) objArr3[0], Integer.TYPE);
                            ReflectionCache.methods.put(135092870, obj);
                        }
                        charValue = ((Character) ((Method) obj).invoke(null, objArr2)).charValue();
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    cArr2[i8] = charValue;
                }
                cArr = cArr2;
            }
            // Takes i5 chars starting at offset i4.
            char[] cArr3 = new char[i5];
            System.arraycopy(cArr, i4, cArr3, 0, i5);
            // For each position, bArr picks one of two reflected two-argument methods. Each
            // receives the current char and the previous output char, so every result depends on
            // the one before it.
            if (bArr != null) {
                char[] cArr4 = new char[i5];
                char c2 = 0;
                mediaBrowserCompat.a = 0;
                while (mediaBrowserCompat.a < i5) {
                    char c3;
                    if (!(bArr[mediaBrowserCompat.a] == 1)) {
                        try {
                            Object[] objArr3 = {Integer.valueOf(cArr3[mediaBrowserCompat.a]), Integer.valueOf(c2)};
                            Object obj2 = ReflectionCache.methods.get(244049620);
                            if (obj2 == null) {
                                Class cls2 = (Class) ReflectionCache.loadClass(842 - TextUtils.lastIndexOf("", '0', 0), (char) (32906 - View.resolveSize(0, 0)), Color.red(0) + 1);
                                byte b2 = (byte) -1;
                                byte b3 = (byte) (b2 + 1);
                                Object[] objArr4 = new Object[1];
                                buildString(b2, b3, (byte) (b3 + 1), objArr4);
                                obj2 = cls2.getMethod((String) objArr4[0], Integer.TYPE, Integer.TYPE);
                                ReflectionCache.methods.put(244049620, obj2);
                            }
                            c3 = ((Character) ((Method) obj2).invoke(null, objArr3)).charValue();
                        } catch (Throwable th2) {
                            Throwable cause2 = th2.getCause();
                            if (cause2 != null) {
                                throw cause2;
                            }
                            throw th2;
                        }
                    } else {
                        try {
                            Object[] objArr4 = {Integer.valueOf(cArr3[mediaBrowserCompat.a]), Integer.valueOf(c2)};
                            Object obj3 = ReflectionCache.methods.get(1421996385);
                            if (obj3 == null) {
                                int i9 = TextUtils.lastIndexOf("", '0', 0) + 1543;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class cls3 = (Class) ReflectionCache.loadClass(i9, (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1), View.combineMeasuredStates(0, 0) + 1);
                                byte b4 = (byte) -1;
                                byte b5 = (byte) (b4 + 1);
                                Object[] objArr5 = new Object[1];
                                buildString(b4, b5, (byte) (b5 + 3), objArr5);
                                obj3 = cls3.getMethod((String) objArr5[0], Integer.TYPE, Integer.TYPE);
                                ReflectionCache.methods.put(1421996385, obj3);
                            }
                            c3 = ((Character) ((Method) obj3).invoke(null, objArr4)).charValue();
                        } catch (Throwable th3) {
                            Throwable cause3 = th3.getCause();
                            if (cause3 != null) {
                                throw cause3;
                            }
                            throw th3;
                        }
                    }
                    cArr4[mediaBrowserCompat.a] = c3;
                    c2 = cArr4[mediaBrowserCompat.a];
                    // The loop ends only if this call changes mediaBrowserCompat.a, because
                    // nothing else in the loop body changes it.
                    try {
                        Object[] objArr5 = {mediaBrowserCompat, mediaBrowserCompat};
                        Object obj4 = ReflectionCache.methods.get(-1200895906);
                        if (obj4 == null) {
                            Class cls4 = (Class) ReflectionCache.loadClass(760 - View.combineMeasuredStates(0, 0), (char) View.MeasureSpec.makeMeasureSpec(0, 0), 42 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            byte b6 = (byte) -1;
                            byte b7 = (byte) (b6 + 1);
                            Object[] objArr6 = new Object[1];
                            buildString(b6, b7, (byte) b7, objArr6);
                            obj4 = cls4.getMethod((String) objArr6[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1200895906, obj4);
                        }
                        ((Method) obj4).invoke(null, objArr5);
                    } catch (Throwable th4) {
                        Throwable cause4 = th4.getCause();
                        if (cause4 != null) {
                            throw cause4;
                        }
                        throw th4;
                    }
                }
                int i10 = stateCounterA + 31;
                stateCounterB = i10 % 128;
                int i11 = i10 % 2;
                cArr3 = cArr4;
            }
            // Moves the first i7 chars to the end. For example, with i5 = 5 and i7 = 2, abcde
            // becomes cdeab.
            if (i7 > 0) {
                char[] cArr5 = new char[i5];
                System.arraycopy(cArr3, 0, cArr5, 0, i5);
                System.arraycopy(cArr5, 0, cArr3, i5 - i7, i7);
                System.arraycopy(cArr5, i7, cArr3, 0, i5 - i7);
            }
            if (z) {
                int i12 = stateCounterA + 41;
                stateCounterB = i12 % 128;
                char[] cArr6;
                if (i12 % 2 == 0) {
                    cArr6 = new char[i5];
                    mediaBrowserCompat.a = 1;
                } else {
                    cArr6 = new char[i5];
                    mediaBrowserCompat.a = 0;
                }
                while (mediaBrowserCompat.a < i5) {
                    int i13 = stateCounterA + 43;
                    stateCounterB = i13 % 128;
                    int next;
                    if (i13 % 2 == 0) {
                        cArr6[mediaBrowserCompat.a] = cArr3[i5 % mediaBrowserCompat.a * 0];
                        next = mediaBrowserCompat.a * 1;
                    } else {
                        // Maps index a to i5 - a - 1, so abc becomes cba.
                        cArr6[mediaBrowserCompat.a] = cArr3[(i5 - mediaBrowserCompat.a) - 1];
                        next = mediaBrowserCompat.a + 1;
                    }
                    mediaBrowserCompat.a = next;
                }
                cArr3 = cArr6;
            }
            // Subtracts iArr[2] from each char, starting at index 0 or 1 depending on the parity
            // of the counter.
            if (i6 > 0) {
                int i14 = stateCounterA + 119;
                stateCounterB = i14 % 128;
                mediaBrowserCompat.a = (i14 % 2 == 0) ? 1 : 0;
                int i15 = stateCounterB + 99;
                stateCounterA = i15 % 128;
                int i16 = i15 % 2;
                while (mediaBrowserCompat.a < i5) {
                    cArr3[mediaBrowserCompat.a] = (char) (cArr3[mediaBrowserCompat.a] - iArr[2]);
                    mediaBrowserCompat.a++;
                }
            }
            objArr[0] = new String(cArr3);
        } catch (Throwable th) {
            // Any failure, including a failed reflective lookup, is rethrown unchecked through
            // sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    // Builds a reflected method name from lookupBytes and stores it in objArr[0].
    private static void buildString(short s, short s2, int i, Object[] objArr) {
        // Builds 1 - 4*s2 bytes. The first byte is 121 - i, or i3 - 1 - (s + 4) when the table is
        // null, and each later byte subtracts the next table entry. With s2 = 0 only one byte is
        // built, and no table entry is read.
        int i4 = s + 4;
        int i2 = 121 - i;
        int i3 = 1 - (s2 * 4);
        byte[] bArr = lookupBytes;
        byte[] bArr2 = new byte[i3];
        int i6 = i3 - 1;
        int i5 = 0;
        if (bArr == null) {
            i2 = i6 + -i4;
        }
        while (true) {
            bArr2[i5] = (byte) i2;
            i4++;
            if (i5 == i6) {
                // The high-byte argument 0 turns each byte directly into a char.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i5++;
            i2 += -bArr[i4];
        }
    }

    // Ensures that count bytes remain between position and limit.
    private static void requireBytes(ParsableByteArray array, int count) {
        // A negative count also throws, as does any count larger than the bytes between position
        // and limit.
        if (count < 0 || array.limit - array.position < count) {
            throw new IllegalStateException();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable pass without a throws clause; the method
        // never returns, and its RuntimeException type only lets callers write throw.
        throw (T) thrown;
    }
}
