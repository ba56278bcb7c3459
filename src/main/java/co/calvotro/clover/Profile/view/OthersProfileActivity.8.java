package co.calvotro.clover.Profile.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.ModelClasses.Photo;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.customviews.CarouselCircleButton;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.AudioAttributesImplApi21Parcelizer;
import unnamed.DynamicLoader;
import unnamed.MediaBrowserCompat;

public class OthersProfileActivity extends BaseSessionActivity {

    private static long itemReceiverKey;
    public static final byte[] emptyBytes = {};
    public static final int keySeed;
    static int itemCallbackIndex;
    static int customActionIndex;
    private static char[] internalConnectionChars;
    private static int cursorStep;
    private static int cursorIndex;

    //Views
    private CarouselCircleButton stubButton;
    private CarouselCircleButton notifyButton;

    //Models
    private ProfileUser profileUser;

    //Other
    private String pendingMessage = "";
    private boolean readTypedFlag = false;
    private boolean notifyFlag = false;
    private ArrayList<Photo> photos = new ArrayList<>();

    final void showErrorDialog() {
        try {
            GlobalDialogs.getInstance().showMessage(this, "An unknown error has occurred.\nPlease try again later.", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    OthersProfileActivity.this.finish();
                }
            });
        } catch (Exception e) {
            throw e;
        }
        int step = itemCallbackIndex + 71;
        customActionIndex = step % 128;
        int parity = step % 2;
    }

    // Rebuilds a string from the shared character table; the result is stored in out[0].
    private static void decodeString(byte[] mask, boolean reverse, int[] params, Object[] out) {
        try {
            MediaBrowserCompat cursor = new MediaBrowserCompat();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = OthersProfileActivity.internalConnectionChars;
            if (table != null) {
                int step = cursorStep + 5;
                cursorIndex = step % 128;
                char[] mapped;
                int tableLength;
                if (step % 2 != 0) {
                    tableLength = table.length;
                    mapped = new char[tableLength];
                } else {
                    tableLength = table.length;
                    mapped = new char[tableLength];
                }
                int index = 0;
                while (true) {
                    if (index >= tableLength) {
                        table = mapped;
                        break;
                    }
                    int mapStep = cursorStep + 7;
                    cursorIndex = mapStep % 128;
                    if (mapStep % 2 != 0) {
                        char original = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) original};
                            Object method = DynamicLoader.methodCache.get(135092870);
                            if (method == null) {
                                Class loaded = (Class) DynamicLoader.loadClass(195
                                        - Gravity.getAbsoluteGravity(0, 0),
                                        (char) (14457 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                        Color.green(0) + 45);
                                byte nameKey = (byte) (keySeed & 0xf);
                                byte nameOffset = (byte) (nameKey - 5);
                                Object[] name = new Object[1];
                                decodeMethodName(nameKey, nameOffset, (byte) (nameOffset - 1), name);
                                method = loaded.getMethod((String) name[0], int.class);
                                DynamicLoader.methodCache.put(135092870, method);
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
                        index /= 0;
                    } else {
                        char original = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) original};
                            Object method = DynamicLoader.methodCache.get(135092870);
                            if (method == null) {
                                Class loaded = (Class) DynamicLoader.loadClass(TextUtils.indexOf("", "",
                                        0, 0) + 195, (char) (Color.alpha(0) + 14457), Color.green(0) + 45);
                                byte nameKey = (byte) (keySeed & 0xf);
                                byte nameOffset = (byte) (nameKey - 5);
                                Object[] name = new Object[1];
                                decodeMethodName(nameKey, nameOffset, (byte) (nameOffset - 1), name);
                                method = loaded.getMethod((String) name[0], int.class);
                                DynamicLoader.methodCache.put(135092870, method);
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
                        index++;
                    }
                }
            }
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (mask != null) {
                char[] masked = new char[length];
                cursor.a = 0;
                char previous = '\0';
                while (cursor.a < length) {
                    if (mask[cursor.a] == 1) {
                        int step = cursorIndex + 9;
                        cursorStep = step % 128;
                        if (step % 2 == 0) {
                            int position = cursor.a;
                            char current = chars[cursor.a];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = DynamicLoader.methodCache.get(1421996385);
                                if (method == null) {
                                    Class loaded = (Class) DynamicLoader.loadClass(1542 - Color.green(0),
                                            (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 1);
                                    byte nameOffset = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeMethodName((byte) 6, nameOffset, (byte) (nameOffset - 1), name);
                                    method = loaded.getMethod((String) name[0], int.class, int.class);
                                    DynamicLoader.methodCache.put(1421996385, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            masked[position] = decoded;
                            try {
                                ((Object) null).hashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else {
                            int position = cursor.a;
                            char current = chars[cursor.a];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = DynamicLoader.methodCache.get(1421996385);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int classIndex = 1543 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                    char classKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class loaded = (Class) DynamicLoader.loadClass(classIndex, classKey,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1);
                                    byte nameOffset = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeMethodName((byte) 6, nameOffset, (byte) (nameOffset - 1), name);
                                    method = loaded.getMethod((String) name[0], int.class, int.class);
                                    DynamicLoader.methodCache.put(1421996385, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            masked[position] = decoded;
                        }
                    } else {
                        int position = cursor.a;
                        char current = chars[cursor.a];
                        char decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = DynamicLoader.methodCache.get(244049620);
                            if (method == null) {
                                Class loaded = (Class) DynamicLoader.loadClass(843
                                        - KeyEvent.keyCodeFromString(""),
                                        (char) (32906 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                        -TextUtils.indexOf("", '0', 0));
                                byte nameOffset = (byte) 0;
                                Object[] name = new Object[1];
                                decodeMethodName((byte) 8, nameOffset, (byte) (nameOffset - 1), name);
                                method = loaded.getMethod((String) name[0], int.class, int.class);
                                DynamicLoader.methodCache.put(244049620, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        masked[position] = decoded;
                    }
                    previous = masked[cursor.a];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = DynamicLoader.methodCache.get(-1200895906);
                        if (method == null) {
                            Class loaded = (Class) DynamicLoader.loadClass(760
                                    - (android.os.Process.myPid() >> 22), (char) TextUtils.indexOf("", "", 0, 0),
                                    42 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            byte nameOffset = (byte) 0;
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 9, nameOffset, (byte) (nameOffset - 1), name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            DynamicLoader.methodCache.put(-1200895906, method);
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
                chars = masked;
            }
            int next;
            if (rotation > 0) {
                char[] copy = new char[length];
                next = 0;
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            } else {
                next = 0;
            }
            if (reverse) {
                char[] reversed = new char[length];
                while (true) {
                    cursor.a = next;
                    if (cursor.a >= length) {
                        break;
                    }
                    int step = cursorIndex + 105;
                    cursorStep = step % 128;
                    if (step % 2 == 0) {
                        reversed[cursor.a] = chars[(cursor.a + length) / 1];
                        next = cursor.a % 0;
                        continue;
                    }
                    reversed[cursor.a] = chars[length - cursor.a - 1];
                    next = cursor.a + 1;
                }
                chars = reversed;
            }
            if (shift > 0) {
                int step = cursorIndex + 55;
                cursorStep = step % 128;
                int parity = step % 2;
                cursor.a = 0;
                try {
                    int shiftStep = cursorIndex + 31;
                    cursorStep = shiftStep % 128;
                    int shiftParity = shiftStep % 2;
                    while (cursor.a < length) {
                        chars[cursor.a] = (char) (chars[cursor.a] - params[2]);
                        cursor.a++;
                    }
                } catch (Exception e) {
                    throw e;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an XOR-keyed string; the result is stored in out[0].
    private static void decodeXorString(char[] encoded, int length, Object[] out) {
        try {
            AudioAttributesImplApi21Parcelizer state = new AudioAttributesImplApi21Parcelizer();
            char[] chars = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(itemReceiverKey
                    ^ 0x440c0a7f3e4f22c7L, encoded, length);
            state.ICustomTabsCallback = 4;
            while (state.ICustomTabsCallback < chars.length) {
                try {
                    int step = cursorStep + 21;
                    cursorIndex = step % 128;
                    int parity = step % 2;
                    state.a = state.ICustomTabsCallback - 4;
                    int position = state.ICustomTabsCallback;
                    long mixed = chars[state.ICustomTabsCallback] ^ chars[state.ICustomTabsCallback % 4];
                    long index = state.a;
                    long key = itemReceiverKey;
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = index;
                        args[0] = mixed;
                        Object method = DynamicLoader.methodCache.get(-1889512434);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class loaded = (Class) DynamicLoader.loadClass((uptimeMillis < 0L ? -1
                                    : uptimeMillis == 0L ? 0 : 1) + 1259,
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 8619),
                                    1 - (ViewConfiguration.getScrollBarSize() >> 8));
                            byte nameKey = (byte) emptyBytes.length;
                            byte nameOffset = (byte) (nameKey - 4);
                            Object[] name = new Object[1];
                            decodeMethodName(nameKey, nameOffset, (byte) (nameOffset - 1), name);
                            method = loaded.getMethod((String) name[0], long.class, long.class, long.class);
                            DynamicLoader.methodCache.put(-1889512434, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    chars[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = DynamicLoader.methodCache.get(2100891592);
                        if (method == null) {
                            int classIndex = 803 - (ViewConfiguration.getTapTimeout() >> 16);
                            char classKey = (char) Color.red(0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class loaded = (Class) DynamicLoader.loadClass(classIndex, classKey,
                                    39 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                            byte nameKey = (byte) 0;
                            byte nameOffset = (byte) nameKey;
                            Object[] name = new Object[1];
                            decodeMethodName(nameKey, nameOffset, (byte) (nameOffset - 1), name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            DynamicLoader.methodCache.put(2100891592, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (Exception e) {
                    throw e;
                }
            }
            String result = new String(chars, 4, chars.length - 4);
            int endStep = cursorStep + 79;
            cursorIndex = endStep % 128;
            int endParity = endStep % 2;
            out[0] = result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void callApplyUpdate(OthersProfileActivity Act, String s, String s1) {
        int step = customActionIndex + 33;
        itemCallbackIndex = step % 128;
        int parity = step % 2;
        Act.applyUpdate(s, s1);
        int next = itemCallbackIndex + 1;
        customActionIndex = next % 128;
        if (next % 2 != 0) {
            return;
        }
        try {
            int trap = 50 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    static boolean getReadTypedFlag(OthersProfileActivity Act) {
        int step = customActionIndex + 55;
        itemCallbackIndex = step % 128;
        boolean flag;
        if (step % 2 != 0) {
            flag = Act.readTypedFlag;
            try {
                int trap = 32 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                flag = Act.readTypedFlag;
            } catch (Exception e) {
                throw e;
            }
        }
        return flag;
    }

    static ProfileUser getProfileUser(OthersProfileActivity Act) {
        int step = itemCallbackIndex + 21;
        customActionIndex = step % 128;
        int parity = step % 2;
        ProfileUser user;
        try {
            user = Act.profileUser;
        } catch (Exception e) {
            throw e;
        }
        int next = itemCallbackIndex + 47;
        customActionIndex = next % 128;
        int nextParity = next % 2;
        return user;
    }

    static void setNotifyFlag(OthersProfileActivity Act, boolean value) {
        int step = customActionIndex + 71;
        itemCallbackIndex = step % 128;
        int parity = step % 2;
        int checked = parity != 0 ? 0 : 1;
        Act.notifyFlag = value;
        if (checked == 0) {
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int passed;
        try {
            int next = customActionIndex + 103;
            itemCallbackIndex = next % 128;
            passed = next % 2 == 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        if (passed != 1) {
            try {
                int trap = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static void resetNotifications(OthersProfileActivity Act) {
        int step = itemCallbackIndex + 95;
        customActionIndex = step % 128;
        int parity = step % 2;
        Act.resetState();
        int next = itemCallbackIndex + 21;
        customActionIndex = next % 128;
        int nextParity = next % 2;
    }

}
