/*
 * Opens the menu for another user's profile. When the activity has a profile user, onClicked
 * builds a Bundle holding a boolean flag and the user parcel under decoded keys. It adds
 * OthersProfileMenuFragment over R.id.root_view and puts that step on the back stack. Key text
 * comes from decrypt, which uses the same StringCipher scheme and MethodCache keys as
 * OthersProfileActivity$7 but with its own keyValue and seeds. decodeName builds the reflected
 * method names.
 */
package co.calvotro.clover.Profile.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.MethodCache;
import unnamed.StringCipher;

class OthersProfileActivity$8 extends ClickListener {
    public static final byte[] emptyBytes = {};
    public static final int nameBase;
    /**
     * These four static counters are shared by every instance of this listener and stay in 0..127
     * through % 128.
     */
    private static int opNext;
    private static int opCounter;
    private static int tempIndex;
    private static int tempIndexNext;
    /**
     * XORed with a constant as the prepare key in decrypt, and also passed unchanged to each
     * per-character call.
     */
    private static long keyValue;
    /**
     * Supplies the profile user and the fragment manager used to show the menu.
     */
    final OthersProfileActivity activity;

    static {
        nameBase = 224;
        opNext = 0;
        opCounter = 1;
        tempIndex = 0;
        tempIndexNext = 1;
        keyValue = 6240709232680577064L;
    }

    OthersProfileActivity$8(OthersProfileActivity activity) {
        try {
            this.activity = activity;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onClicked(View view) {
        int state = tempIndexNext + 73;
        tempIndex = state % 128;
        if ((state % 2 != 0 ? 41 : 4) != 41) {
            // Without a profile user there is nothing to put in the menu's arguments, so the
            // handler returns before creating the fragment.
            if (OthersProfileActivity.getProfileUser(this.activity) == null) {
                int next = tempIndexNext + 125;
                tempIndex = next % 128;
                int parity = next % 2;
                return;
            }
        } else {
            ProfileUser user = OthersProfileActivity.getProfileUser(this.activity);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (user == null) {
                int next = tempIndexNext + 125;
                tempIndex = next % 128;
                int parity = next % 2;
                return;
            }
        }
        Bundle bundle = new Bundle();
        char[] encryptedFlag = {};
        // Maximum fling velocity values below 65536 shift to 0, so flagMode is 1.
        int flagMode = 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] flagResult = new Object[1];
        decrypt(encryptedFlag, flagMode, flagResult);
        // The menu fragment receives this flag set to true under the decoded key.
        bundle.putBoolean(((String) flagResult[0]).intern(), true);
        char[] encryptedUser = {};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // userMode is the sign of the packed position plus one; getPackedPositionForGroup(0) packs
        // to 0, so userMode is 1.
        int userMode = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1;
        Object[] userResult = new Object[1];
        decrypt(encryptedUser, userMode, userResult);
        // The same ProfileUser object is stored as a Parcelable, which the fragment can read back
        // from its arguments.
        bundle.putParcelable(((String) userResult[0]).intern(), OthersProfileActivity.getProfileUser(this.activity));
        Fragment fragment = new OthersProfileMenuFragment();
        // The arguments are set before the transaction is committed, so they are in place when the
        // fragment is created.
        fragment.setArguments(bundle);
        try {
            // add keeps the current content under the menu, and addToBackStack(null) lets Back
            // remove the menu again. After a successful commit the handler returns.
            this.activity.getSupportFragmentManager().beginTransaction().add(R.id.root_view, fragment).addToBackStack(null)
                    .commit();
            return;
        } catch (Exception e) {
            // An exception from the transaction, such as an IllegalStateException from committing
            // after the state has been saved, is only printed; the counter update below runs only
            // on this failure path.
            e.printStackTrace();
        }
        int next = tempIndexNext + 125;
        tempIndex = next % 128;
        int parity = next % 2;
    }

    // Decrypts an obfuscated string and stores it in out[0].
    private static void decrypt(char[] data, int mode, Object[] out) {
        // Works like the decrypt in OthersProfileActivity$7: each char from index 4 is replaced
        // through reflected calls. The loop is written with the exit test first: once cipher.index
        // reaches the array end, the text after the four key chars goes into out[0].
        try {
            StringCipher cipher = new StringCipher();
            char[] chars;
            try {
                chars = StringCipher.prepare(keyValue ^ 0x440c0a7f3e4f22c7L,
                        data, mode);
                cipher.index = 4;
            } catch (Exception e) {
                throw e;
            }
            while (true) {
                // marker is 5 while chars remain and 4 once cipher.index has reached chars.length.
                int marker = cipher.index < chars.length ? 5 : 4;
                int one = 1;
                if (marker != 5) {
                    String decoded = new String(chars, 4, chars.length - 4);
                    int step = opNext + 41;
                    opCounter = step % 128;
                    if ((step % 2 != 0 ? 0 : one) != 0) {
                        try {
                            int unused = 45 / 0;
                            out[0] = decoded;
                            return;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    out[0] = decoded;
                    return;
                }
                // Unlike OthersProfileActivity$7, this step updates opNext from opCounter.
                int loopStep = opCounter + 5;
                opNext = loopStep % 128;
                int loopParity = loopStep % 2;
                cipher.offset = cipher.index - 4;
                int position = cipher.index;
                // Each char is paired with chars[index % 4], one of the four leading key chars.
                long mixed = chars[cipher.index] ^ chars[cipher.index % 4];
                long offset = cipher.offset;
                long key = keyValue;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // This is the same cache key as in OthersProfileActivity$7, so both classes
                    // share one cached Method.
                    Object method = MethodCache.methods.get(-1889512434);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        // A positive elapsed CPU time gives 1260, a scroll bar size below 256
                        // gives 8618, and Color.rgb(0, 0, 0) is -16777216, so the third argument
                        // is 1. These are the same values OthersProfileActivity$7 passes.
                        Class type = (Class) MethodCache.loadClass((elapsedCpuTime < 0L ? -1
                                : elapsedCpuTime == 0L ? 0 : 1) + 1259,
                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 8618),
                                Color.rgb(0, 0, 0) + 16777217);
                        byte valueSeed = (byte) 0;
                        byte indexSeed = (byte) valueSeed;
                        Object[] name = new Object[1];
                        // Every seed here is 0, so the built name is 1 byte long and table is
                        // never read.
                        decodeName(valueSeed, indexSeed, (byte) indexSeed, name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class);
                        MethodCache.methods.put(-1889512434, method);
                    }
                    // The static method is invoked with a null receiver, and its result is unboxed
                    // as a Character.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Rethrowing the cause instead of the reflective wrapper lets the outer catch
                    // see the target method's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The result is stored at the saved position, because the next call may advance
                // cipher.index.
                chars[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cipher;
                    args[0] = cipher;
                    Object method = MethodCache.methods.get(2100891592);
                    if (method == null) {
                        Class type = (Class) MethodCache.loadClass(803
                                - (android.os.Process.myTid() >> 22), (char) Gravity.getAbsoluteGravity(0, 0),
                                39 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte valueSeed = (byte) 1;
                        byte indexSeed = (byte) (valueSeed - 1);
                        Object[] name = new Object[1];
                        // The length seed is 0, so this name is also 1 byte long; only its first
                        // byte differs from the earlier call.
                        decodeName(valueSeed, indexSeed, (byte) indexSeed, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.methods.put(2100891592, method);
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
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables escape decrypt without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Builds a reflected method name from the byte table and stores it in out[0].
    private static void decodeName(byte valueSeed, int indexSeed, int lengthSeed, Object[] out) {
        // The first byte is 116 - 4 * valueSeed, and each later byte adds table[index], starting
        // at index 4 - 2 * indexSeed. The output has 4 * lengthSeed + 1 bytes. Unlike
        // OthersProfileActivity$7, this version adds the table entries instead of subtracting
        // them.
        int value = 116 - valueSeed * 4;
        byte[] table = emptyBytes;
        int index = 4 - indexSeed * 2;
        int size = lengthSeed * 4 + 1;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        if (table == null) {
            value += index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            // The length check comes right after each write, so a one-byte name returns on the
            // first pass.
            if (position == last) {
                // The deprecated hibyte constructor with 0 maps each byte to the char with its
                // unsigned value.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += table[index];
            index++;
        }
    }

    /**
     * Because the cast is erased, the original Throwable is thrown unchanged, while the return
     * type keeps throw rethrow(x) valid at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
