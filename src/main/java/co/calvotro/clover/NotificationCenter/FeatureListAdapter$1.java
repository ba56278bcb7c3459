/*
 * Click listener on a featured user's avatar that decides where a tap leads. It reads the holder's
 * current adapter position and fetches the user through FeatureListAdapter's static accessors. It
 * then picks one of four outcomes: the signed-in user's own profile, a confirm dialog when the
 * home activity is streaming, the user's live stream, or the user's profile. Fragment tags, dialog
 * texts and intent keys come from decodeText, a 16-round Feistel decoding of int pairs whose key
 * words and block steps are static methods found by reflection and cached by id. On the dialog
 * path, FeatureListAdapter$1$1 finishes the navigation and FeatureListAdapter$1$2 cancels.
 */
package co.calvotro.clover.NotificationCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.Live.LiveStreamActivity;
import co.calvotro.clover.ModelClasses.FeatureUserObject;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.OthersProfileActivity;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import unnamed.BlockCipherState;
import unnamed.ReflectionCache;

class FeatureListAdapter$1 extends ClickListener {
    /**
     * The adapter whose list and context the tap reads; this separate class reaches its private
     * fields only through the adapter's static bridge methods.
     */
    final FeatureListAdapter adapter;
    /**
     * The holder this listener is attached to; its position is read on each click, so a recycled
     * holder maps to whatever item it currently shows.
     */
    final FeatureListAdapter.ItemViewHolder holder;

    /**
     * Source words of the round keys; each passes through a reflective int-to-int method before
     * use, and words 16 and 17 are read after the rounds, so at least 18 are needed.
     */
    private static int[] keyWords;
    private static int stateB;
    private static int offsetBase;
    private static int decodeIndex;
    private static int decodeNext;

    public static final byte[] EMPTY_BYTES = {};
    public static final int KEY_LENGTH;

    static {
        KEY_LENGTH = 172;
        decodeIndex = 0;
        decodeNext = 1;
        offsetBase = 0;
        stateB = 1;
        keyWords = new int[]{};
    }

    @Override
    public void onClicked(View v) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no current
        // position, for example during a layout change; the check below ignores such taps.
        int position = holder.getAdapterPosition();
        if (position >= 0) {
            int next = offsetBase + 83;
            stateB = next % 128;
            int parity = next % 2;
            // Also ignores a position past the end of the list, so get below stays in range.
            if (position < FeatureListAdapter.getItems(adapter).size()) {
                FeatureUserObject user = (FeatureUserObject) FeatureListAdapter.getItems(adapter).get(position);
                // A match with the live stream host's user id is treated as tapping oneself; that
                // case skips the dialog and the stream.
                if (SessionHelper.getCurrentUserId().
                        equals(user.getLiveStream().getHost().getUserId())) {
                    // the featured user is the signed-in user: open the own profile
                    FragmentManager fragmentManager = ((AppCompatActivity) FeatureListAdapter.getContext(adapter))
                            .getSupportFragmentManager();
                    int[] dec = {};
                    int tagLength = KeyEvent.keyCodeFromString("") + 18;
                    Object[] result = new Object[1];
                    decodeText(dec, tagLength, result);
                    // The fragment is found by tag and cast to NotificationCenterFragment; if no
                    // fragment has that tag, nothing opens and the method still returns.
                    final Fragment fragment = (NotificationCenterFragment) fragmentManager.findFragmentByTag(
                            ((String) result[0]).intern());
                    if (fragment != null) {
                        // Started from the fragment rather than the context; SINGLE_TOP reuses a
                        // ProfileActivity already on top.
                        fragment.startActivity(new Intent(FeatureListAdapter.getContext(adapter), ProfileActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    }
                    return;
                }

                // ask for confirmation while the home activity's live session is active
                if (((HomeActivity) FeatureListAdapter.getContext(adapter)).getLiveSession() != null) {
                    int sessionNext = offsetBase + 73;
                    stateB = sessionNext % 128;
                    int sessionParity = sessionNext % 2;
                    // Only a session that is streaming asks for confirmation; a session that
                    // exists but is not streaming falls through to normal navigation.
                    if (((HomeActivity) FeatureListAdapter.getContext(adapter)).getLiveSession()
                            .isStreaming()) {
                        // Message, positive label and negative label are decoded separately, each
                        // from its own data and length.
                        GlobalDialogs dialogs = GlobalDialogs.getInstance();
                        Context context = FeatureListAdapter.getContext(adapter);
                        int[] messageData = {};
                        int messageLength = TextUtils.lastIndexOf("", '0', 0) + 16;
                        Object[] messageOut = new Object[1];
                        decodeText(messageData, messageLength, messageOut);
                        String message = ((String) messageOut[0]).intern();
                        // Two ints form one block of four chars, and positiveLength decides how
                        // many of those four are kept.
                        int[] positiveData = {777872509, -588096578};
                        int positiveLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3;
                        Object[] positiveOut = new Object[1];
                        decodeText(positiveData, positiveLength, positiveOut);
                        String positiveText = ((String) positiveOut[0]).intern();
                        // Carries this listener and the user so that confirming can finish the
                        // same navigation later.
                        FeatureListAdapter$1$1 positiveListener = new FeatureListAdapter$1$1(this, user);
                        int[] negativeData = {};
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int negativeLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 6;
                        Object[] negativeOut = new Object[1];
                        decodeText(negativeData, negativeLength, negativeOut);
                        dialogs.showConfirmDialog(context, message, positiveText, positiveListener,
                                ((String) negativeOut[0]).intern(), new FeatureListAdapter$1$2(this));
                        // Returns without navigating; the dialog buttons decide what happens next.
                        return;
                    }
                }

                // On this path only the live stream branch notifies the home activity; the profile
                // branch below does not.
                if (user.hasLiveStreamItems()) {
                    FeatureListAdapter.callNotifyHomeActivity(adapter);
                    //if the user is a live_host, then have the VieweR join them
                    Bundle bundle = new Bundle();
                    int[] dec = {126406239, -1854750615};
                    // Color.blue(0) is 0, so the length is 4 and all four chars of the single
                    // block are kept.
                    int i2 = Color.blue(0) + 4;
                    Object[] out2 = new Object[1];
                    decodeText(dec, i2, out2);
                    bundle.putParcelable(((String) out2[0]).intern(), user.getLiveStream());
                    Intent intent = new Intent(FeatureListAdapter.getContext(adapter), LiveStreamActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Decoded from the same two words as the bundle key above.
                    int[] dec1 = {126406239, -1854750615};
                    int i3 = 4 - TextUtils.indexOf("", "");
                    Object[] out3 = new Object[1];
                    decodeText(dec1, i3, out3);
                    intent = intent.putExtra(((String) out3[0]).intern(), bundle);
                    FeatureListAdapter.getContext(adapter).startActivity(intent);
                    return;
                } else {
                    // OthersProfileActivity receives the display name under the decoded key.
                    String userId = user.getDisplayName();
                    Intent intent = new Intent(FeatureListAdapter.getContext(adapter), OthersProfileActivity.class);
                    int[] dec = {};
                    int i2 = 7 - ExpandableListView.getPackedPositionGroup(0L);
                    Object[] out = new Object[1];
                    decodeText(dec, i2, out);
                    intent = intent.putExtra(((String) out[0]).intern(), userId);
                    FeatureListAdapter.getContext(adapter).startActivity(intent);
                }
            }
        }
    }

    /**
     * Stores only the adapter and holder; the user is resolved at click time.
     */
    FeatureListAdapter$1(FeatureListAdapter featureListAdapter, FeatureListAdapter.ItemViewHolder itemViewHolder) {
        adapter = featureListAdapter;
        holder = itemViewHolder;
    }

    // Decodes an obfuscated string constant with a 16-round block cipher keyed by keyWords
    private static void decodeText(int[] raw, final int length, Object[] out) {
        try {
            // state holds the two 32-bit halves and the block index that the reflective steps
            // receive.
            BlockCipherState state = new BlockCipherState();
            char[] buffer = new char[4];
            // Each input int yields two chars, so two ints give four output chars.
            char[] resultArr = new char[raw.length * 2];
            int[] key = keyWords;
            if (key != null) {
                int next = decodeIndex + 103;
                decodeNext = next % 128;
                int keyLength;
                int[] decodedKey;
                int i;
                if (next % 2 != 0) {
                    keyLength = key.length;
                    decodedKey = new int[keyLength];
                    i = 0;
                } else {
                    keyLength = key.length;
                    decodedKey = new int[keyLength];
                    i = 1;
                }
                // Each key word is replaced by the result of a reflective int-to-int method cached
                // under 343352785, so the class load and lookup happen only on a cache miss.
                while (i < keyLength) {
                    int word = key[i];
                    int decoded;
                    try {
                        Object[] args = {word};
                        Object method = ReflectionCache.methods.get(343352785);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0)
                                    + 1634, (char) (Color.blue(0) + 60460), 63 - ImageFormat.getBitsPerPixel(0)))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(343352785, method);
                        }
                        decoded = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedKey[i] = decoded;
                    i++;
                }
                key = decodedKey;
            }
            // roundKeys gets as many slots as the first decoded key; the second pass below decodes
            // keyWords again and that result is copied in.
            int keyLength = key.length;
            int[] roundKeys = new int[keyLength];
            int[] keyCopy = keyWords;
            if (keyCopy != null) {
                int copyLength = keyCopy.length;
                int[] decodedCopy = new int[copyLength];
                int i = 0;
                while (i < copyLength) {
                    int word = keyCopy[i];
                    int decoded;
                    try {
                        Object[] args = {word};
                        Object method = ReflectionCache.methods.get(343352785);
                        if (method == null) {
                            int classId = 1634 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            long cpuTime1 = android.os.Process.getElapsedCpuTime();
                            method = ((Class<?>) ReflectionCache.loadClass(classId,
                                    (char) (60461 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                                    65 - (cpuTime1 < 0L ? -1 : cpuTime1 == 0L ? 0 : 1)))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(343352785, method);
                        }
                        decoded = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedCopy[i] = decoded;
                    i++;
                    int next = decodeNext + 23;
                    decodeIndex = next % 128;
                    int parity = next % 2;
                }
                keyCopy = decodedCopy;
            }
            // Copies keyLength words, so the second decoded array must be at least as long as the
            // first.
            System.arraycopy(keyCopy, 0, roundKeys, 0, keyLength);
            state.index = 0;
            // Each block splits raw[index] and raw[index+1] into four 16-bit chars, high half
            // first, then packs them into left and right; for example, 0x00010002 becomes chars
            // 0x0001 and 0x0002 and then left 0x00010002 again.
            while (state.index < raw.length) {
                buffer[0] = (char) (raw[state.index] >> 16);
                buffer[1] = (char) raw[state.index];
                buffer[2] = (char) (raw[state.index + 1] >> 16);
                buffer[3] = (char) raw[state.index + 1];
                state.left = (buffer[0] << 16) + buffer[1];
                state.right = (buffer[2] << 16) + buffer[3];
                // Called once before the rounds and once after the block, both times on roundKeys
                // in place.
                BlockCipherState.swapKeyOrder(roundKeys);
                int rounds = 0;
                while (true) {
                    // After 16 rounds the halves are swapped back and XORed with key words 16 and
                    // 17, then split into four chars written from index*2 onward.
                    if (rounds >= 16) {
                        int left = state.left;
                        state.left = state.right;
                        state.right = left;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        buffer[0] = (char) (state.left >>> 16);
                        buffer[1] = (char) state.left;
                        buffer[2] = (char) (state.right >>> 16);
                        buffer[3] = (char) state.right;
                        BlockCipherState.swapKeyOrder(roundKeys);
                        resultArr[state.index * 2] = buffer[0];
                        resultArr[state.index * 2 + 1] = buffer[1];
                        resultArr[state.index * 2 + 2] = buffer[2];
                        resultArr[state.index * 2 + 3] = buffer[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // state.index is not changed in this method; the loop over raw relies
                            // on this call to move it, and the break then leaves the round loop
                            // for the next block.
                            Object method = ReflectionCache.methods.get(-1149249803);
                            if (method == null) {
                                int classId = 1346 - TextUtils.getCapsMode("", 0, 0);
                                long uptime = SystemClock.uptimeMillis();
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(classId,
                                        (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 52501),
                                        43 - Color.red(0));
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeBytes(zero, start, (byte) (start + 1), nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1149249803, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    int next = decodeIndex + 113;
                    decodeNext = next % 128;
                    int parity = next % 2;
                    // Each round XORs the left half with that round's key word and applies
                    // roundFunction; the reflective method, given the mixed value and the state,
                    // yields the new right half while the old right becomes the new left.
                    state.left ^= roundKeys[rounds];
                    int mixed = BlockCipherState.roundFunction(state.left);
                    int newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(172641193);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            Class<?> type = (Class<?>) ReflectionCache.loadClass((packedPosition < 0L
                                    ? -1 : packedPosition == 0L ? 0 : 1) + 632,
                                    (char) (ExpandableListView.getPackedPositionType(0L) + 3788),
                                    44 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeBytes(zero, start, (byte) start, nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(172641193, method);
                        }
                        newRight = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = newRight;
                    rounds++;
                }
            }
            // convert the char array to a String
            out[0] = new String(resultArr, 0, length);
        } catch (Throwable thrown) {
            // Rethrows the Throwable, checked or not, without this method declaring it.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a method name from EMPTY_BYTES
    private static void decodeBytes(short indexSeed, byte lengthSeed, byte valueSeed, Object[] result) {
        // The output has lengthSeed*2+1 bytes: the first is valueSeed*3+103, and each later byte
        // subtracts the next table entry, starting at index 4-4*indexSeed.
        byte[] table = EMPTY_BYTES;
        int value = valueSeed * 3 + 103;
        int len = lengthSeed * 2 + 1;
        int index = 4 - indexSeed * 4;
        byte[] buffer = new byte[len];
        int pos;
        if (table == null) {
            value = len + -index;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int nextPos = pos + 1;
            buffer[pos] = (byte) value;
            // With lengthSeed 0, len is 1 and the method returns after the first byte without
            // touching the table.
            if (nextPos == len) {
                result[0] = new String(buffer, 0);
                return;
            }
            value += -table[index];
            index++;
            pos = nextPos;
        }
    }

    /**
     * The erased cast lets any Throwable leave unchecked; the return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
