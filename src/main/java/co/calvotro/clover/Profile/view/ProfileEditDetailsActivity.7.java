package co.calvotro.clover.Profile.view;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.ModelClasses.ProfileDetails;
import co.calvotro.clover.Purchase.BankManager;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.MediaBrowserCompat;
import unnamed.ReflectionCache;

public class ProfileEditDetailsActivity extends BaseSessionActivity {
    // Branch counters stepped by the string decoders.
    private static int decodeCounter;
    private static int decodeState;
    // Branch counters stepped by the static accessors.
    static int accessCounter;
    static int accessState;
    private static char cipherKeyChar;
    private static char[] cipherTable;
    private static char[] shiftTable;
    public static final byte[] NAME_SEED;
    private TextView label;
    private BankManager bankManager;
    private TextView status;
    private ProfileDetails profileDetails;

    static {
        NAME_SEED = new byte[]{};
    }

    // Decodes a string from character pairs looked up in the cipher table; the result is put in out[0].
    private static void decodePairs(int length, byte offset, char[] input, Object[] out) {
        try {
            CipherState state = new CipherState();
            char[] table = cipherTable;
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char tableChar = table[index];
                    char mappedChar;
                    try {
                        Object[] args = {(int) tableChar};
                        Object method = ReflectionCache.methodCache.get(1380883970);
                        if (method == null) {
                            int classId = 1260 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class loaded = (Class) ReflectionCache.resolveClass(classId,
                                    (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 8618), 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte nameShift = (byte) 0;
                            Object[] nameOut = new Object[1];
                            decodeName((byte) 56, nameShift, (byte) nameShift, nameOut);
                            method = loaded.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methodCache.put(1380883970, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = mappedChar;
                }
                table = mapped;
            }
            char keyChar = cipherKeyChar;
            char key;
            try {
                Object[] args = {(int) keyChar};
                Object method = ReflectionCache.methodCache.get(1380883970);
                if (method == null) {
                    int classId = 1260 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    long otherPackedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class loaded = (Class) ReflectionCache.resolveClass(classId,
                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 8619),
                            -(otherPackedPosition < 0L ? -1 : otherPackedPosition == 0L ? 0 : 1));
                    byte nameShift = (byte) 0;
                    Object[] nameOut = new Object[1];
                    decodeName((byte) 56, nameShift, (byte) nameShift, nameOut);
                    method = loaded.getMethod((String) nameOut[0], int.class);
                    ReflectionCache.methodCache.put(1380883970, method);
                }
                key = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] decoded = new char[length];
            int pairLimit;
            if (length % 2 != 0) {
                int step = decodeState + 61;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    pairLimit = length + 118;
                    decoded[pairLimit] = (char) (input[pairLimit] - offset);
                } else {
                    pairLimit = length - 1;
                    decoded[pairLimit] = (char) (input[pairLimit] - offset);
                }
                int nextStep = decodeCounter + 79;
                decodeState = nextStep % 128;
                int parity = nextStep % 2;
            } else {
                pairLimit = length;
            }
            if ((pairLimit > 1 ? 1 : 0) == 1) {
                state.index = 0;
                while (state.index < pairLimit) {
                    int step = decodeCounter + 31;
                    decodeState = step % 128;
                    pairs: {
                        if ((step % 2 == 0 ? 0 : 1) != 0) {
                            state.charA = input[state.index];
                            state.symbol = input[state.index + 1];
                            if ((state.charA == state.symbol ? 7 : 33) == 7) {
                                decoded[state.index] = (char) (state.charA - offset);
                                decoded[state.index + 1] = (char) (state.symbol - offset);
                                break pairs;
                            }
                        } else {
                            state.charA = input[state.index];
                            state.symbol = input[state.index + 1];
                            if (state.charA == state.symbol) {
                                decoded[state.index] = (char) (state.charA - offset);
                                decoded[state.index + 1] = (char) (state.symbol - offset);
                                break pairs;
                            }
                        }
                        int lookup;
                        try {
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) key;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) key;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) key;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) key;
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methodCache.get(1756549893);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.resolveClass(TextUtils.getOffsetAfter("",
                                        0) + 1543, (char) (49388 - TextUtils.getTrimmedLength("")),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 40);
                                byte nameShift = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeName((byte) 48, nameShift, (byte) nameShift, nameOut);
                                method = loaded.getMethod((String) nameOut[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methodCache.put(1756549893, method);
                            }
                            lookup = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (lookup == state.offsetB) {
                            int innerStep = decodeCounter + 89;
                            decodeState = innerStep % 128;
                            int parity = innerStep % 2;
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) key;
                                args[8] = state;
                                args[7] = (int) key;
                                args[6] = (int) key;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) key;
                                args[2] = (int) key;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(1281391569);
                                if (method == null) {
                                    float distance = PointF.length(0.0F, 0.0F);
                                    Class loaded = (Class) ReflectionCache.resolveClass((distance > 0.0F ? 1
                                            : distance == 0.0F ? 0 : -1) + 1543, (char) (49388 - Color.green(0)),
                                            39 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    byte nameShift = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    decodeName((byte) 49, nameShift, (byte) nameShift, nameOut);
                                    method = loaded.getMethod((String) nameOut[0], Object.class, Object.class,
                                            int.class, int.class, Object.class, Object.class, int.class, int.class,
                                            Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(1281391569, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.sizeB * key + state.offsetB;
                            decoded[state.index] = table[firstIndex];
                            decoded[state.index + 1] = table[secondIndex];
                        } else if (state.rowA == state.sizeB) {
                            int column;
                            try {
                                column = state.columnA;
                            } catch (Exception e) {
                                throw e;
                            }
                            int shiftedColumn = (column + key - 1) % key;
                            try {
                                state.columnA = shiftedColumn;
                                state.offsetB = (state.offsetB + key - 1) % key;
                                int firstIndex = state.rowA * key + state.columnA;
                                int secondIndex = state.sizeB * key + state.offsetB;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } catch (Exception e) {
                                throw e;
                            }
                        } else {
                            int firstIndex = state.rowA * key + state.offsetB;
                            int secondIndex = state.sizeB * key + state.columnA;
                            decoded[state.index] = table[firstIndex];
                            decoded[state.index + 1] = table[secondIndex];
                        }
                    }
                    state.index += 2;
                }
            }
            for (int index = 0; index < length; index++) {
                int step = decodeCounter + 67;
                decodeState = step % 128;
                int parity = step % 2;
                decoded[index] ^= 0x359a;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a slice of the shift table: optional chaining by mask, rotation, reversal and a
    // constant shift; the result is put in out[0].
    private static void decodeChained(boolean reverse, int[] params, byte[] mask, Object[] out) {
        try {
            MediaBrowserCompat compat = new MediaBrowserCompat();
            int start = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = shiftTable;
            if ((table != null ? 0 : 1) != 1) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int index = 0; (index < tableLength ? 65 : 46) != 46; index++) {
                    char tableChar = table[index];
                    char mappedChar;
                    try {
                        Object[] args = {(int) tableChar};
                        Object method = ReflectionCache.methodCache.get(135092870);
                        if (method == null) {
                            Class loaded = (Class) ReflectionCache.resolveClass(195
                                    - KeyEvent.getDeadChar(0, 0), (char) (KeyEvent.normalizeMetaState(0) + 14457),
                                    -16777171 - Color.rgb(0, 0, 0));
                            byte nameKey = (byte) NAME_SEED.length;
                            byte nameShift = (byte) (nameKey - 4);
                            Object[] nameOut = new Object[1];
                            decodeName(nameKey, nameShift, (byte) nameShift, nameOut);
                            method = loaded.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methodCache.put(135092870, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = mappedChar;
                }
                table = mapped;
            }
            char[] chars = new char[count];
            System.arraycopy(table, start, chars, 0, count);
            if ((mask != null ? 62 : 33) != 33) {
                int step = decodeCounter + 25;
                decodeState = step % 128;
                int parity = step % 2;
                char[] chained = new char[count];
                compat.a = 0;
                char previous = '\0';
                while ((compat.a < count ? 0 : 1) != 1) {
                    if (mask[compat.a] == 1) {
                        int position = compat.a;
                        char current = chars[compat.a];
                        char result;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methodCache.get(1421996385);
                            if (method == null) {
                                int classId = (ViewConfiguration.getLongPressTimeout() >> 16) + 1542;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class loaded = (Class) ReflectionCache.resolveClass(classId,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                        Color.argb(0, 0, 0, 0) + 1);
                                byte nameKey = (byte) 3;
                                byte nameShift = (byte) (nameKey - 3);
                                Object[] nameOut = new Object[1];
                                decodeName(nameKey, nameShift, (byte) nameShift, nameOut);
                                method = loaded.getMethod((String) nameOut[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1421996385, method);
                            }
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        chained[position] = result;
                    } else {
                        int position = compat.a;
                        char current = chars[compat.a];
                        char result;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methodCache.get(244049620);
                            if (method == null) {
                                float distance = PointF.length(0.0F, 0.0F);
                                Class loaded = (Class) ReflectionCache.resolveClass(843
                                        - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                                        (char) (Color.rgb(0, 0, 0) + 16810122), 1 - View.getDefaultSize(0, 0));
                                byte nameKey = (byte) 1;
                                byte nameShift = (byte) (nameKey - 1);
                                Object[] nameOut = new Object[1];
                                decodeName(nameKey, nameShift, (byte) nameShift, nameOut);
                                method = loaded.getMethod((String) nameOut[0], int.class, int.class);
                                ReflectionCache.methodCache.put(244049620, method);
                            }
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        chained[position] = result;
                    }
                    previous = chained[compat.a];
                    try {
                        Object[] args = new Object[2];
                        args[1] = compat;
                        args[0] = compat;
                        Object method = ReflectionCache.methodCache.get(-1200895906);
                        if (method == null) {
                            Class loaded = (Class) ReflectionCache.resolveClass(760
                                    - TextUtils.indexOf("", "", 0), (char) KeyEvent.getDeadChar(0, 0),
                                    TextUtils.indexOf("", '0', 0, 0) + 43);
                            byte nameKey = (byte) 0;
                            byte nameShift = (byte) nameKey;
                            Object[] nameOut = new Object[1];
                            decodeName(nameKey, nameShift, (byte) nameShift, nameOut);
                            method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1200895906, method);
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
                chars = chained;
            }
            Exception e;
            if (rotation > 0) {
                int step = decodeCounter + 77;
                decodeState = step % 128;
                int parity = step % 2;
                char[] copy = new char[count];
                int split;
                try {
                    System.arraycopy(chars, 0, copy, 0, count);
                    split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                } catch (Exception caught) {
                    throw caught;
                }
                try {
                    System.arraycopy(copy, rotation, chars, 0, split);
                } catch (Exception caught) {
                    e = caught;
                    throw e;
                }
            }
            if (reverse) {
                char[] reversed = new char[count];
                compat.a = 0;
                int step = decodeCounter + 17;
                decodeState = step % 128;
                int parity = step % 2;
                while (compat.a < count) {
                    reversed[compat.a] = chars[count - compat.a - 1];
                    compat.a++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                compat.a = 0;
                while (compat.a < count) {
                    try {
                        chars[compat.a] = (char) (chars[compat.a] - params[2]);
                        compat.a++;
                    } catch (Exception caught) {
                        e = caught;
                        throw e;
                    }
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static BankManager getBankManager(final ProfileEditDetailsActivity profileEditDetailsActivity) {
        try {
            int step = accessState + 39;
            accessCounter = step % 128;
            int parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
        BankManager manager = profileEditDetailsActivity.bankManager;
        int step = accessCounter + 5;
        accessState = step % 128;
        if ((step % 2 == 0 ? 68 : 6) != 68) {
            return manager;
        }
        try {
            int length = ((Object[]) null).length;
            return manager;
        } catch (Throwable e) {
            throw e;
        }
    }

    static void callApplyState(final ProfileEditDetailsActivity profileEditDetailsActivity, final boolean enabled) {
        int step = accessCounter + 69;
        accessState = step % 128;
        int parity = step % 2;
        profileEditDetailsActivity.applyState(enabled);
        int nextStep = accessState + 103;
        accessCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 52 : 95) != 52) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    static ProfileDetails getProfileDetails(final ProfileEditDetailsActivity profileEditDetailsActivity) {
        int counter;
        try {
            counter = accessCounter;
        } catch (Exception e) {
            throw e;
        }
        int step = counter + 123;
        int next = step % 128;
        try {
            accessState = next;
        } catch (Exception e) {
            throw e;
        }
        int odd = step % 2 == 0 ? 0 : 1;
        ProfileDetails details = profileEditDetailsActivity.profileDetails;
        if (odd == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = accessCounter + 115;
        accessState = nextStep % 128;
        int parity = nextStep % 2;
        return details;
    }

    static void showMessage(final ProfileEditDetailsActivity profileEditDetailsActivity, final int n, final String s) {
        try {
            int step = accessCounter + 113;
            accessState = step % 128;
            int parity = step % 2;
            profileEditDetailsActivity.showMessageDialog(n, s);
            int state;
            Exception e;
            try {
                state = accessState;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            int nextStep = state + 117;
            int next = nextStep % 128;
            try {
                accessCounter = next;
                if ((nextStep % 2 != 0 ? 0 : 1) == 1) {
                    return;
                }
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable caught) {
                throw caught;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
