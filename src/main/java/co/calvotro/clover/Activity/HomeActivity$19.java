/*
 * Handles a Bundle callback for HomeActivity by opening a profile screen or adding a fragment,
 * based on values read from the bundle that HomeActivity.getPrefsBundle returns. handleBundle
 * reads a nickname, then a friend UUID, then up to four boolean flags, and stops at the first that
 * applies. Every bundle key and intent extra name is built at runtime by decryptString.
 * decryptString maps an alphabet and a key through reflectively loaded methods, which are cached
 * in ReflectionCache.methodCache. It then decodes the input two characters at a time and XORs the
 * result. buildLookupString builds the names of those reflected methods.
 */
package co.calvotro.clover.Activity;

import android.content.Intent;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.More.view.LiveStreamVIPLoungeFragment;
import co.calvotro.clover.Profile.view.OthersProfileActivity;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.Profile.view.ProfilePhotoActivity;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

class HomeActivity$19 implements BaseParamCallback {
    /**
     * Byte increments read by buildLookupString after the first byte; a name of n + 1 bytes reads
     * n entries, starting at index 4 - 4 * start.
     */
    public static final byte[] encodedBytes = {};
    public static final int keyMask = 184;
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    private static int flipA = 0;
    private static int flipB = 1;
    /**
     * Passed through the same reflected char mapping as each alphabet entry; the mapped value
     * becomes key in decryptString, serving both as the grid width and as the modulus for offset
     * wrap-around.
     */
    private static char xorKey = '\uaa81';
    /**
     * Alphabet for decryptString; each entry is mapped through the reflected method before use,
     * and decoded pairs are looked up in the mapped copy by row * key + column.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Enclosing activity that supplies the stored bundle, starts the intents and provides the
     * fragment transaction used by handleBundle.
     */
    final HomeActivity homeActivity;

    HomeActivity$19(HomeActivity $outer) {
        try {
            this.homeActivity = $outer;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onResult(Object value) {
        int i = flipA + 97;
        flipB = i % 128;
        int i1 = i % 2;
        handleBundle((Bundle) value);
        int i2 = flipB + 31;
        flipA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Routing precedence is nickname, then friend UUID, then the four boolean flags in the order
     * they are read; each successful branch returns right after starting its screen, so at most
     * one navigation happens per call.
     */
    public void handleBundle(Bundle result) {
        int i = flipB + 53;
        flipA = i % 128;
        int i1 = i % 2;
        // Runs before any lookup, so it happens on every path, including the one where nothing is
        // opened.
        HomeActivity.ensurePendingCallback(this.homeActivity);
        Bundle userBundle = HomeActivity.getPrefsBundle(this.homeActivity);
        int i2 = KeyEvent.getDeadChar(0, 0) + 7;
        byte b = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 122);
        char[] cArr = new char[0];
        Object[] objArr = new Object[1];
        // The decoded key is returned through objArr[0] rather than as a return value; intern()
        // gives the canonical String instance for the key.
        decryptString(i2, b, cArr, objArr);
        String nickname = userBundle.getString(((String) objArr[0]).intern());
        Bundle userBundle2 = HomeActivity.getPrefsBundle(this.homeActivity);
        int i3 = ExpandableListView.getPackedPositionType(0L) + 2;
        byte b2 = (byte) ((android.os.Process.myTid() >> 22) + 40);
        char[] cArr2 = {'\f', '#'};
        Object[] objArr2 = new Object[1];
        decryptString(i3, b2, cArr2, objArr2);
        String friendUUIDFromBundle = userBundle2.getString(((String) objArr2[0]).intern());
        // A nickname wins over a friend UUID: only a null or whitespace-only nickname lets control
        // fall through to the UUID check.
        if (nickname != null) {
            int i4 = flipB + 83;
            flipA = i4 % 128;
            int i5 = i4 % 2;
            if (!nickname.trim().isEmpty()) {
                // FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top of the task, which
                // then receives the intent through onNewIntent instead of a second copy being
                // created.
                Intent flags = new Intent(this.homeActivity, OthersProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime counts milliseconds since boot, so it is positive and the
                // comparison yields 1, giving a length of 1 + 6 = 7.
                int i6 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 6;
                byte b3 = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 122);
                char[] cArr3 = new char[0];
                Object[] objArr3 = new Object[1];
                decryptString(i6, b3, cArr3, objArr3);
                Intent putExtra = flags.putExtra(((String) objArr3[0]).intern(), nickname);
                this.homeActivity.startActivity(putExtra);
                return;
            }
        }
        // With no usable UUID either, the flags below are checked in order, and the first true one
        // decides the screen.
        if (friendUUIDFromBundle == null || friendUUIDFromBundle.trim().isEmpty()) {
            Bundle userBundle3 = HomeActivity.getPrefsBundle(this.homeActivity);
            int i8 = View.getDefaultSize(0, 0) + 18;
            byte b5 = (byte) (56 - TextUtils.lastIndexOf("", '0', 0, 0));
            char[] cArr5 = new char[0];
            Object[] objArr5 = new Object[1];
            decryptString(i8, b5, cArr5, objArr5);
            // Uses false as the default, so a missing key counts as not set.
            if (userBundle3.getBoolean(((String) objArr5[0]).intern(), false)) {
                Intent flags3 = new Intent(this.homeActivity, ProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this.homeActivity.startActivity(flags3);
                return;
            }
            Bundle userBundle4 = HomeActivity.getPrefsBundle(this.homeActivity);
            int i10 = TextUtils.lastIndexOf("", '0') + 24;
            byte b6 = (byte) (110 - ImageFormat.getBitsPerPixel(0));
            char[] cArr6 = new char[0];
            Object[] objArr6 = new Object[1];
            decryptString(i10, b6, cArr6, objArr6);
            if (userBundle4.getBoolean(((String) objArr6[0]).intern(), false)) {
                // Starts ProfileActivity through startActivities with a one-element array; the
                // screen is the same as in the first flag branch.
                Intent[] intentArr = {new Intent(this.homeActivity, ProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)};
                this.homeActivity.startActivities(intentArr);
                int i11 = flipA + 11;
                flipB = i11 % 128;
                int i12 = i11 % 2;
                return;
            }
            Bundle userBundle5 = HomeActivity.getPrefsBundle(this.homeActivity);
            int i15 = (ViewConfiguration.getScrollBarSize() >> 8) + 29;
            byte b7 = (byte) (65 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
            char[] cArr7 = new char[0];
            Object[] objArr7 = new Object[1];
            decryptString(i15, b7, cArr7, objArr7);
            // Bundle.getBoolean without a default also returns false for a missing key, so it
            // behaves like the other flag checks.
            if (userBundle5.getBoolean(((String) objArr7[0]).intern())) {
                // startActivities stacks these in array order, so ProfilePhotoActivity ends on top
                // and Back returns to ProfileActivity.
                Intent[] intentArr2 = {new Intent(this.homeActivity, ProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                        new Intent(this.homeActivity, ProfilePhotoActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)};
                this.homeActivity.startActivities(intentArr2);
                return;
            }
            Bundle userBundle6 = HomeActivity.getPrefsBundle(this.homeActivity);
            int i17 = 36 - ImageFormat.getBitsPerPixel(0);
            long uptimeMillis = SystemClock.uptimeMillis();
            // uptimeMillis is positive while the device runs, so the comparison gives 1 and the
            // offset byte is 66.
            byte b8 = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 65);
            char[] cArr8 = new char[0];
            Object[] objArr8 = new Object[1];
            decryptString(i17, b8, cArr8, objArr8);
            // If this last flag is false too, the method returns without opening anything.
            if (userBundle6.getBoolean(((String) objArr8[0]).intern(), false)) {
                int i18 = flipB + 5;
                flipA = i18 % 128;
                int i19 = i18 % 2;
                LiveStreamVIPLoungeFragment.Companion companion = LiveStreamVIPLoungeFragment.Companion;
                int i20 = 28 - (ViewConfiguration.getLongPressTimeout() >> 16);
                byte b9 = (byte) (ExpandableListView.getPackedPositionType(0L) + 84);
                char[] cArr9 = new char[0];
                Object[] objArr9 = new Object[1];
                decryptString(i20, b9, cArr9, objArr9);
                // The fragment is built from a decoded string argument through the Kotlin
                // companion factory.
                LiveStreamVIPLoungeFragment fragment = companion.createFragment(((String) objArr9[0]).intern());
                // The new fragment is attached by adding it to the transaction from
                // getServiceProxy().getCallbacks() and committing it.
                this.homeActivity.getServiceProxy().getCallbacks().add(fragment).commit();
            }
            return;
        }
        // Reached only when the nickname is unusable and the UUID is non-blank; the UUID is sent
        // as an extra to the same screen that the nickname path opens.
        Intent flags2 = new Intent(this.homeActivity, OthersProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int i6 = 2 - (KeyEvent.getMaxKeyCode() >> 16);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The comparison again yields 1 for a positive elapsedRealtime, giving an offset of 41 - 1
        // = 40.
        byte b4 = (byte) (41 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        char[] cArr4 = {'\f', '#'};
        Object[] objArr4 = new Object[1];
        decryptString(i6, b4, cArr4, objArr4);
        Intent putExtra2 = flags2.putExtra(((String) objArr4[0]).intern(), friendUUIDFromBundle);
        this.homeActivity.startActivity(putExtra2);
        int i7 = flipA + 87;
        flipB = i7 % 128;
        int i9 = i7 % 2;
    }

    // Decodes an obfuscated string constant and stores it in out[0].
    private static void decryptString(int length, byte offset, char[] input, Object[] out) {
        try {
            // Decodes length characters of input into out[0]. The steps are: map the alphabet and
            // key through reflection, handle a trailing odd character, decode the rest in pairs,
            // and then XOR every character.
            CipherState cipherState = new CipherState();
            char[] alphabet = encodedChars;
            // The alphabet is rebuilt into a fresh array, so encodedChars itself is never
            // modified.
            if (alphabet != null) {
                int i2 = stateIndexB + 75;
                stateIndexA = i2 % 128;
                int i1 = i2 % 2;
                int count = alphabet.length;
                char[] mapped = new char[count];
                int i3 = stateIndexA + 73;
                stateIndexB = i3 % 128;
                int i4 = i3 % 2;
                for (int j = 0; j < count; j++) {
                    int i5 = stateIndexA + 85;
                    stateIndexB = i5 % 128;
                    int i6 = i5 % 2;
                    char c = alphabet[j];
                    char charValue;
                    try {
                        Object[] objArr = {(int) c};
                        // The Method is looked up once and cached under a fixed integer key; later
                        // calls skip loadClass and getMethod.
                        Object m = ReflectionCache.methodCache.get(1380883970);
                        if (m == null) {
                            int i7 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1260;
                            float minVolume = AudioTrack.getMinVolume();
                            Class cls = (Class) ReflectionCache.loadClass(i7,
                                    (char) (8618 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    Gravity.getAbsoluteGravity(0, 0) + 1);
                            byte b = (byte) 0;
                            byte b1 = b;
                            Object[] name = new Object[1];
                            // The method name comes from buildLookupString with count 0, which
                            // yields a single-byte name.
                            buildLookupString(b, b1, (byte) b1, name);
                            m = cls.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(1380883970, m);
                        }
                        charValue = (Character) ((Method) m).invoke(null, objArr);
                    } catch (Throwable th) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause lets callers see the
                        // original exception instead of the wrapper.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    mapped[j] = charValue;
                }
                alphabet = mapped;
            }
            char key;
            try {
                Object[] objArr2 = {(int) xorKey};
                // Uses the same cache key as the alphabet mapping, so whichever lookup runs first
                // fills the entry for the other.
                Object m3 = ReflectionCache.methodCache.get(1380883970);
                if (m3 == null) {
                    Class cls = (Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0) + 1260,
                            (char) (8618 - TextUtils.indexOf("", "", 0, 0)),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 1);
                    byte b2 = (byte) 0;
                    byte b3 = b2;
                    Object[] name = new Object[1];
                    buildLookupString(b2, b3, (byte) b3, name);
                    m3 = cls.getMethod((String) name[0], int.class);
                    ReflectionCache.methodCache.put(1380883970, m3);
                }
                key = (Character) ((Method) m3).invoke(null, objArr2);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            char[] decrypted = new char[length];
            int evenLength;
            // For an odd length, the last character is decoded alone by subtracting offset, and
            // only the first length - 1 characters go through the pair loop. For example, length 7
            // decodes index 6 here and pairs 0-1, 2-3 and 4-5 below.
            if (length % 2 != 0) {
                evenLength = length - 1;
                decrypted[evenLength] = (char) (input[evenLength] - offset);
            } else {
                evenLength = length;
            }
            if (evenLength > 1) {
                cipherState.pos = 0;
                // cipherState.pos advances by 2 on each pass and always stays below evenLength, so
                // input[pos + 1] is always inside the even part.
                while (cipherState.pos < evenLength) {
                    int i10 = stateIndexB + 115;
                    stateIndexA = i10 % 128;
                    int i11 = i10 % 2;
                    cipherState.leftSymbol = input[cipherState.pos];
                    cipherState.symbol = input[cipherState.pos + 1];
                    // Two equal characters are not looked up in the grid; both are shifted by
                    // offset in the else branch.
                    if (cipherState.leftSymbol != cipherState.symbol) {
                        int firstIndex;
                        try {
                            Object[] objArr3 = new Object[13];
                            objArr3[12] = cipherState;
                            objArr3[11] = (int) key;
                            objArr3[10] = cipherState;
                            objArr3[9] = cipherState;
                            objArr3[8] = (int) key;
                            objArr3[7] = cipherState;
                            objArr3[6] = cipherState;
                            objArr3[5] = (int) key;
                            objArr3[4] = cipherState;
                            objArr3[3] = cipherState;
                            objArr3[2] = (int) key;
                            objArr3[1] = cipherState;
                            objArr3[0] = cipherState;
                            Object m5 = ReflectionCache.methodCache.get(1756549893);
                            if (m5 == null) {
                                Class cls = (Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0) + 1543,
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 49389),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 39);
                                byte b3 = (byte) 0;
                                byte b4 = b3;
                                Object[] name = new Object[1];
                                buildLookupString(b3, b4, (byte) (b4 | 8), name);
                                m5 = cls.getMethod((String) name[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methodCache.put(1756549893, m5);
                            }
                            // The reflected method receives cipherState and key and is expected to
                            // fill in row, cols, rowOffset and colOffset, which are read below;
                            // its int result is compared with colOffset.
                            firstIndex = (Integer) ((Method) m5).invoke(null, objArr3);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // When the returned index equals colOffset, the row index comes from a
                        // second reflected method, and the column index is computed here as cols *
                        // key + colOffset.
                        if (firstIndex == cipherState.colOffset) {
                            int i12 = stateIndexA + 1;
                            stateIndexB = i12 % 128;
                            int i13 = i12 % 2;
                            int rowIndex;
                            try {
                                Object[] objArr4 = new Object[11];
                                objArr4[10] = cipherState;
                                objArr4[9] = (int) key;
                                objArr4[8] = cipherState;
                                objArr4[7] = (int) key;
                                objArr4[6] = (int) key;
                                objArr4[5] = cipherState;
                                objArr4[4] = cipherState;
                                objArr4[3] = (int) key;
                                objArr4[2] = (int) key;
                                objArr4[1] = cipherState;
                                objArr4[0] = cipherState;
                                Object m7 = ReflectionCache.methodCache.get(1281391569);
                                if (m7 == null) {
                                    int i8 = (ViewConfiguration.getTouchSlop() >> 8) + 1543;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class cls2 = (Class) ReflectionCache.loadClass(i8,
                                            (char) (49389 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1)),
                                            android.os.Process.getGidForName("") + 40);
                                    byte b5 = (byte) 0;
                                    byte b6 = b5;
                                    Object[] name = new Object[1];
                                    buildLookupString(b5, b6, (byte) (b6 | 7), name);
                                    m7 = cls2.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            int.class, Object.class, Object.class, int.class, int.class,
                                            Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(1281391569, m7);
                                }
                                rowIndex = (Integer) ((Method) m7).invoke(null, objArr4);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            int colIndex = cipherState.cols * key + cipherState.colOffset;
                            decrypted[cipherState.pos] = alphabet[rowIndex];
                            decrypted[cipherState.pos + 1] = alphabet[colIndex];
                        } else if (cipherState.row == cipherState.cols) {
                            // When both symbols share a row, both offsets step back one column
                            // with wrap-around. For example, with key 5, an offset of 0 becomes (0
                            // + 5 - 1) % 5 = 4 and an offset of 3 becomes 2.
                            cipherState.rowOffset = (cipherState.rowOffset + key - 1) % key;
                            cipherState.colOffset = (cipherState.colOffset + key - 1) % key;
                            int i14 = cipherState.row * key + cipherState.rowOffset;
                            int i15 = cipherState.cols * key + cipherState.colOffset;
                            decrypted[cipherState.pos] = alphabet[i14];
                            decrypted[cipherState.pos + 1] = alphabet[i15];
                        } else {
                            // Otherwise the two column offsets are swapped: the first output
                            // character takes colOffset in its own row, and the second takes
                            // rowOffset in row cols.
                            int i14 = cipherState.row * key + cipherState.colOffset;
                            int i15 = cipherState.cols * key + cipherState.rowOffset;
                            decrypted[cipherState.pos] = alphabet[i14];
                            decrypted[cipherState.pos + 1] = alphabet[i15];
                        }
                    } else {
                        decrypted[cipherState.pos] = (char) (cipherState.leftSymbol - offset);
                        decrypted[cipherState.pos + 1] = (char) (cipherState.symbol - offset);
                        int i17 = stateIndexA + 53;
                        stateIndexB = i17 % 128;
                        int i18 = i17 % 2;
                    }
                    cipherState.pos += 2;
                }
            }
            for (int k = 0; k < length; k++) {
                // The XOR covers every position, including the odd trailing character decoded
                // before the pair loop.
                decrypted[k] ^= 0x359a;
            }
            String decryptedString = new String(decrypted);
            int i19 = stateIndexB + 21;
            stateIndexA = i19 % 128;
            int i20 = i19 % 2;
            out[0] = decryptedString;
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, is rethrown unchanged through rethrow, so the method
            // needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds the name of a reflectively looked-up method from encodedBytes.
    private static void buildLookupString(byte start, int count, short base, Object[] pieces) {
        byte[] source = encodedBytes;
        // The first output byte is base + 65. Each later byte adds the next encodedBytes entry to
        // the running value, so the entries act as differences between consecutive bytes.
        int value = base + 65;
        // count * 3 + 1 bytes are produced; with count 0, as in every call here, that is one byte,
        // and the loop returns before it reads source.
        int size = count * 3 + 1;
        int index = 3 - start * 4;
        byte[] bytes = new byte[size];
        int pos = -1;
        int last = size - 1;
        // When source is null, the first byte is raised by last, which is 0 for a one-byte name.
        if (source == null) {
            value = last + value;
        }
        while (true) {
            pos++;
            bytes[pos] = (byte) value;
            index++;
            if (pos == last) {
                // The hibyte constructor with 0 maps each byte to a char from 0 to 255 without
                // using a charset.
                pieces[0] = new String(bytes, 0);
                return;
            }
            value += source[index];
        }
    }

    /**
     * Casting to the type variable T is unchecked, so the Throwable is thrown as is, while the
     * compiler treats T as an unchecked exception at the call site. The RuntimeException return
     * type lets callers write throw rethrow(x) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
