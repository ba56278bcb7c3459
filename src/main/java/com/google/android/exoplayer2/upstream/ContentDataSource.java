/*
 * Streams bytes from an Android content URI as a DataSource. open asks the ContentResolver for an
 * AssetFileDescriptor, wraps its descriptor in a FileInputStream, skips to the requested position
 * and records how many bytes are left. read pulls from that stream within the remaining count, and
 * close releases the stream and the descriptor and ends the transfer. Calls go open, then any
 * number of reads, then close. bytesRemaining, fileStream, assetFileDescriptor and opened are the
 * per-instance state the three share. I/O failures surface as ContentDataSourceException with an
 * integer reason code, and decryptString supplies the scheme string that open compares against.
 */
package com.google.android.exoplayer2.upstream;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.google.android.exoplayer2.util.Util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;

import unnamed.CipherBlock;
import unnamed.ReflectionCache;

public final class ContentDataSource extends BaseDataSource {
    /**
     * Byte table read by decodeSegment, which subtracts its entries one by one to build each
     * output byte.
     */
    public static final byte[] cipherTable = {};
    /**
     * Only the low two bits are used, to pick the arguments decodeSegment is called with when a
     * round method is first looked up.
     */
    public static final int cipherKey = 237;
    // Counters that drive the opaque branch conditions.
    private static int sequenceIndex = 0;
    private static int sequenceStep = 1;
    private static int opCounter = 0;
    private static int opCounterAlt = 1;
    /**
     * Words that decryptString passes one by one through a reflected int-to-int method; the
     * results become its round keys.
     */
    private static int[] codeWords = new int[0];

    private AssetFileDescriptor assetFileDescriptor;
    /**
     * Count of bytes read may still return; -1 means the count is unknown, and 0 makes read report
     * end of input with -1.
     */
    private long bytesRemaining;
    private final ContentResolver contentResolver;
    private FileInputStream fileStream;
    /**
     * True only between a successful open and the next close, so close calls transferEnded only
     * after transferStarted has run.
     */
    private boolean opened;
    private Uri uri;

    public static class ContentDataSourceException extends DataSourceException {
        @Deprecated
        public ContentDataSourceException(IOException cause) {
            // Reason 2000 is the same code this class uses for any I/O failure it cannot classify
            // more closely.
            this(cause, 2000);
        }

        public ContentDataSourceException(IOException cause, int reason) {
            super(cause, reason);
        }
    }

    public ContentDataSource(Context context) {
        // BaseDataSource's flag marks this source as not a network source.
        super(false);
        this.contentResolver = context.getContentResolver();
    }

    @Override
    public final long open(DataSpec dataSpec) throws ContentDataSourceException {
        int i = opCounter + 41;
        opCounterAlt = i % 128;
        int i1 = i % 2;
        try {
            Uri uri = dataSpec.uri;
            // Stored before anything can fail, so getUri reports the URI even when open throws;
            // close clears it again.
            this.uri = uri;
            ICustomTabsService$Stub$Proxy();
            Object[] objArr = new Object[1];
            // The shift yields 0 for any timeout under 65536, so a 7-character string is
            // requested.
            decryptString(new int[]{}, 7 - (ViewConfiguration.getJumpTapTimeout() >> 16), objArr);
            String str = (String) objArr[0];
            AssetFileDescriptor descriptor;
            // On a matching scheme the provider is asked for any MIME type and, through the
            // MediaStore extra, for the media in its original format rather than a converted one.
            if (str.intern().equals(dataSpec.uri.getScheme())) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("android.provider.extra.ACCEPT_ORIGINAL_MEDIA_FORMAT", true);
                descriptor = this.contentResolver.openTypedAssetFileDescriptor(uri, "*/*", bundle);
            } else {
                descriptor = this.contentResolver.openAssetFileDescriptor(uri, "");
            }
            this.assetFileDescriptor = descriptor;
            // A resolver may return no descriptor; that case is reported with the generic reason
            // 2000.
            if (descriptor == null) {
                throw new ContentDataSourceException(new IOException("Could not open file descriptor for: " + uri), 2000);
            }
            // getLength gives -1 when the provider does not know the extent of the data.
            long length = descriptor.getLength();
            FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor());
            this.fileStream = fileInputStream;
            if (length != -1L) {
                int i2 = opCounter + 109;
                opCounterAlt = i2 % 128;
                int i3 = i2 % 2;
                // A start position past a known end is out of range (reason 2008), checked before
                // any bytes are skipped.
                if (dataSpec.position > length) {
                    throw new ContentDataSourceException(null, 2008);
                }
            }
            long startOffset = descriptor.getStartOffset();
            // The stream's skip counts from the start of the file, so the descriptor's start
            // offset is added and then removed. With start offset 100 and position 50, skip(150)
            // returns 150 and leaves 50. A short skip leaves a different value and fails below.
            long skip = fileInputStream.skip(dataSpec.position + startOffset) - startOffset;
            if (skip != dataSpec.position) {
                throw new ContentDataSourceException(null, 2008);
            }
            if (length != -1L) {
                // With length 1000 and position 50 this leaves 950; a negative result is treated
                // as out of range.
                this.bytesRemaining = length - skip;
                if (this.bytesRemaining < 0L) {
                    throw new ContentDataSourceException(null, 2008);
                }
            } else {
                // With no declared length the file channel is used instead; its position already
                // includes the start offset and the skipped bytes.
                FileChannel channel = fileInputStream.getChannel();
                long size = channel.size();
                // A channel size of 0 means the size cannot be learned, so the count stays unknown
                // (-1).
                if (size != 0L) {
                    this.bytesRemaining = size - channel.position();
                    if (this.bytesRemaining < 0L) {
                        throw new ContentDataSourceException(null, 2008);
                    }
                } else {
                    int i4 = opCounterAlt + 23;
                    opCounter = i4 % 128;
                    int i5 = i4 % 2;
                    this.bytesRemaining = -1L;
                }
            }
        } catch (ContentDataSourceException e) {
            // Exceptions this method raised itself pass through unchanged, so the IOException
            // handler below does not wrap them a second time.
            throw e;
        } catch (IOException e2) {
            // A missing file maps to reason 2005; every other I/O error maps to 2000.
            throw new ContentDataSourceException(e2, e2 instanceof FileNotFoundException ? 2005 : 2000);
        }
        // A requested length caps the remaining count. For example, 950 remaining and 200
        // requested gives 200, and an unknown count becomes the requested 200.
        if (dataSpec.length != -1L) {
            int i6 = opCounter + 71;
            opCounterAlt = i6 % 128;
            if (i6 % 2 == 0) {
                int nullLength = ((Object[]) null).length;
            }
            long j = this.bytesRemaining;
            this.bytesRemaining = j != -1L ? Math.min(j, dataSpec.length) : dataSpec.length;
        }
        // opened is set before transferStarted, so a later close ends the transfer even if a
        // listener throws.
        this.opened = true;
        transferStarted(dataSpec);
        // The caller's requested length is returned when given; otherwise the computed count,
        // which may be -1.
        if (dataSpec.length != -1L) {
            int i7 = opCounterAlt + 87;
            opCounter = i7 % 128;
            int i8 = i7 % 2;
            return dataSpec.length;
        }
        return this.bytesRemaining;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws ContentDataSourceException {
        // A zero-length request returns 0 without touching the stream or the remaining count.
        if (i2 == 0) {
            int i3 = opCounter + 31;
            opCounterAlt = i3 % 128;
            int i4 = i3 % 2;
            return 0;
        }
        long remaining = this.bytesRemaining;
        // No bytes left: -1 signals end of input without reading.
        if (remaining == 0L) {
            int i3 = opCounterAlt + 55;
            opCounter = i3 % 128;
            int i4 = i3 % 2;
            return -1;
        }
        int read;
        try {
            // The request is capped at the remaining count, for example 10 left and 4096 asked
            // reads at most 10. The int cast cannot overflow because the minimum never exceeds i2.
            int min = remaining != -1L ? (int) Math.min(remaining, i2) : i2;
            read = ((FileInputStream) Util.castNonNull(this.fileStream)).read(bArr, i, min);
        } catch (IOException e) {
            throw new ContentDataSourceException(e, 2000);
        }
        // End of the underlying stream is passed on as -1 with no count update or listener call.
        if (read == -1) {
            return -1;
        }
        long j = this.bytesRemaining;
        // An unknown count (-1) is left as it is after a read.
        if (j != -1L) {
            int i5 = opCounterAlt + 91;
            opCounter = i5 % 128;
            if (i5 % 2 != 0) {
                this.bytesRemaining = j | read;
            } else {
                // For example, 950 remaining and 200 read leaves 750.
                this.bytesRemaining = j - read;
            }
        }
        // Listeners are told about every byte count actually read.
        bytesTransferred(read);
        return read;
    }

    @Override
    public final Uri getUri() {
        int i = opCounter + 73;
        opCounterAlt = i % 128;
        int i2 = i % 2;
        // Holds the URI from the last open; it is null before any open and after close.
        Uri uri = this.uri;
        int i3 = opCounterAlt + 49;
        opCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return uri;
    }

    @Override
    public final void close() throws ContentDataSourceException {
        int i = opCounterAlt + 27;
        opCounter = i % 128;
        // The URI is cleared first, so it is gone whatever the closing steps below do.
        this.uri = null;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        // Holds the error from closing the stream, so the descriptor is still closed before that
        // error is thrown.
        Throwable failure = null;
        try {
            FileInputStream fileInputStream = this.fileStream;
            if (fileInputStream != null) {
                fileInputStream.close();
                int i1 = opCounter + 71;
                opCounterAlt = i1 % 128;
                int i2 = i1 % 2;
            }
        } catch (IOException e) {
            // I/O errors are wrapped with reason 2000; any other throwable is kept as it is.
            failure = new ContentDataSourceException(e, 2000);
        } catch (Throwable e) {
            failure = e;
        }
        // Cleared even when closing failed, so a second close does not try the same stream again.
        this.fileStream = null;
        try {
            try {
                AssetFileDescriptor assetFileDescriptor = this.assetFileDescriptor;
                if (assetFileDescriptor != null) {
                    assetFileDescriptor.close();
                }
            } catch (IOException e) {
                throw new ContentDataSourceException(e, 2000);
            }
        } catch (Throwable e) {
            // When the descriptor fails to close, the state is reset and the transfer ended before
            // that error is thrown. Any earlier stream error is dropped in favour of it.
            this.assetFileDescriptor = null;
            if (this.opened) {
                if (failure == null) {
                    int i1 = opCounter + 23;
                    opCounterAlt = i1 % 128;
                    int i2 = i1 % 2;
                }
                this.opened = false;
                transferEnded();
            }
            throw rethrow(e);
        }
        this.assetFileDescriptor = null;
        // The stream error is thrown only after the descriptor has closed, and after the transfer
        // has been ended.
        if (failure != null) {
            if (this.opened) {
                this.opened = false;
                transferEnded();
            }
            throw rethrow(failure);
        }
        // Nothing to end if open never succeeded or close already ran.
        if (!this.opened) {
            return;
        }
        int i1 = opCounter + 87;
        opCounterAlt = i1 % 128;
        if (i1 % 2 == 0) {
            this.opened = true;
            transferEnded();
            return;
        }
        // Clearing the flag before transferEnded keeps a repeated close from ending the transfer
        // twice.
        this.opened = false;
        transferEnded();
    }

    // Builds a short string from cipherTable into objArr[0].
    private static void decodeSegment(int i, byte b, int i2, Object[] objArr) {
        // The output length is 1 - 3*i2, so i2 must be 0 or below. The first byte is 106 - 3*i,
        // and each later byte subtracts the next table entry, starting at index 4 - 2*b.
        int i5 = 1 - (i2 * 3);
        int i3 = 106 - (i * 3);
        byte[] bArr = cipherTable;
        int i4 = 4 - (b * 2);
        byte[] bArr2 = new byte[i5];
        int i6;
        if (bArr == null) {
            i3 += -i4;
            i4++;
            i6 = 0;
        } else {
            i6 = 0;
        }
        while (true) {
            bArr2[i6] = (byte) i3;
            if (++i6 == i5) {
                // The hibyte constructor turns each byte into a char with a zero high byte.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i3 += -bArr[i4];
            i4++;
        }
    }

    // Decrypts the given code words block by block into a string of the given length in objArr[0].
    private static void decryptString(int[] iArr, int i, Object[] objArr) {
        try {
            CipherBlock block = new CipherBlock();
            char[] cArr = new char[4];
            // Each input int yields two chars, so the buffer holds two chars per word; the final
            // string keeps only the first i of them.
            char[] cArr2 = new char[iArr.length * 2];
            int[] iArr2 = codeWords;
            // The reflected mapping method is looked up once and kept in ReflectionCache under a
            // fixed key, so later words and calls skip the lookup.
            if (iArr2 != null) {
                int i1 = sequenceStep + 51;
                sequenceIndex = i1 % 128;
                int i2 = i1 % 2;
                int length = iArr2.length;
                int[] transformed = new int[length];
                for (int i3 = 0; i3 < length; i3++) {
                    int i4 = sequenceIndex + 53;
                    sequenceStep = i4 % 128;
                    int i5 = i4 % 2;
                    int word = iArr2[i3];
                    int intValue;
                    try {
                        Object[] args = {word};
                        Object obj = ReflectionCache.cache.get(343352785);
                        if (obj == null) {
                            int classIndex = KeyEvent.normalizeMetaState(0) + 1634;
                            char c = (char) (60460 - TextUtils.indexOf("", "", 0, 0));
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            obj = ((Class) ReflectionCache.loadClass(classIndex, c,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 63))
                                    .getMethod("", int.class);
                            ReflectionCache.cache.put(343352785, obj);
                        }
                        intValue = (Integer) ((Method) obj).invoke(null, args);
                    } catch (Throwable th) {
                        // Reflection wraps errors thrown by the target; the cause is thrown
                        // instead, so callers see the original error.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    transformed[i3] = intValue;
                }
                int i6 = sequenceIndex + 77;
                sequenceStep = i6 % 128;
                int i7 = i6 % 2;
                iArr2 = transformed;
            }
            // The first pass only fixes how many round keys there are.
            int keyCount = iArr2.length;
            int[] roundKeys = new int[keyCount];
            // This second pass through the same cached method produces the key values copied into
            // roundKeys below.
            int[] iArr3 = codeWords;
            if (iArr3 != null) {
                int length2 = iArr3.length;
                int[] transformed = new int[length2];
                for (int i4 = 0; i4 < length2; i4++) {
                    int i5 = sequenceIndex + 23;
                    sequenceStep = i5 % 128;
                    int i6 = i5 % 2;
                    int word = iArr3[i4];
                    int intValue;
                    try {
                        Object[] args = {word};
                        Object obj2 = ReflectionCache.cache.get(343352785);
                        if (obj2 == null) {
                            obj2 = ((Class) ReflectionCache.loadClass(1634
                                    - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 60460),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 64)).getMethod("", int.class);
                            ReflectionCache.cache.put(343352785, obj2);
                        }
                        intValue = (Integer) ((Method) obj2).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    transformed[i4] = intValue;
                }
                iArr3 = transformed;
            }
            System.arraycopy(iArr3, 0, roundKeys, 0, keyCount);
            block.index = 0;
            // Words are taken in pairs as one 64-bit block of two 32-bit halves, so the input
            // length must be even.
            while (block.index < iArr.length) {
                // Splitting into chars and joining again rebuilds each 32-bit half; the char casts
                // keep 16 bits each.
                cArr[0] = (char) (iArr[block.index] >> 16);
                cArr[1] = (char) iArr[block.index];
                cArr[2] = (char) (iArr[block.index + 1] >> 16);
                cArr[3] = (char) iArr[block.index + 1];
                block.left = (cArr[0] << 16) + cArr[1];
                block.right = (cArr[2] << 16) + cArr[3];
                // permuteKeys is applied to the key array before and after every block.
                CipherBlock.permuteKeys(roundKeys);
                // Sixteen rounds: the left half is XORed with that round's key and passed through
                // roundFunction, then a reflected method combines the result with the block. The
                // halves then shift, with the new value becoming the right half.
                for (int i9 = 0; i9 < 16; i9++) {
                    block.left ^= roundKeys[i9];
                    int roundValue = CipherBlock.roundFunction(block.left);
                    int intValue;
                    try {
                        Object[] args = {block, roundValue, block, block};
                        Object obj3 = ReflectionCache.cache.get(172641193);
                        if (obj3 == null) {
                            int classIndex = TextUtils.indexOf("", "") + 632;
                            char mirror = (char) (AndroidCharacter.getMirror('0') + 3740);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class cls = (Class) ReflectionCache.loadClass(classIndex, mirror,
                                    44 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            byte b = (byte) (cipherKey & 3);
                            byte b1 = (byte) (b - 1);
                            Object[] nameHolder = new Object[1];
                            decodeSegment(b, b1, (byte) b1, nameHolder);
                            obj3 = cls.getMethod((String) nameHolder[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(172641193, obj3);
                        }
                        intValue = (Integer) ((Method) obj3).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    block.left = block.right;
                    block.right = intValue;
                }
                // After the rounds the halves are swapped back and XORed with keys 16 and 17, so
                // roundKeys needs at least 18 entries.
                int left = block.left;
                block.left = block.right;
                block.right = left;
                block.right ^= roundKeys[16];
                block.left ^= roundKeys[17];
                // Unsigned shifts split each half into two chars. The four chars go to positions
                // index*2 through index*2+3, so a pair of words starting at index k fills chars 2k
                // to 2k+3.
                cArr[0] = (char) (block.left >>> 16);
                cArr[1] = (char) block.left;
                cArr[2] = (char) (block.right >>> 16);
                cArr[3] = (char) block.right;
                CipherBlock.permuteKeys(roundKeys);
                cArr2[block.index * 2] = cArr[0];
                cArr2[(block.index * 2) + 1] = cArr[1];
                cArr2[(block.index * 2) + 2] = cArr[2];
                cArr2[(block.index * 2) + 3] = cArr[3];
                // Nothing else in the loop advances block.index, so this reflected call on the
                // block must move it forward for the loop to end.
                try {
                    Object[] args = {block, block};
                    Object obj4 = ReflectionCache.cache.get(-1149249803);
                    if (obj4 == null) {
                        int classIndex = (ViewConfiguration.getTapTimeout() >> 16) + 1346;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class cls2 = (Class) ReflectionCache.loadClass(classIndex,
                                (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 52502),
                                TextUtils.indexOf("", "", 0) + 43);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] nameHolder = new Object[1];
                        decodeSegment(b, b1, (byte) b1, nameHolder);
                        obj4 = cls2.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionCache.cache.put(-1149249803, obj4);
                    }
                    ((Method) obj4).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Keeps the first i chars; i cannot exceed twice the input word count.
            objArr[0] = new String(cArr2, 0, i);
        } catch (Throwable th) {
            // Any failure, checked or not, leaves through rethrow without a throws clause.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(e) where the compiler
        // expects a throw.
        throw (T) thrown;
    }
}
