package co.calvotro.clover.Profile.view;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CarouselCircleButton;
import co.calvotro.clover.customviews.FlowLayout;

import java.lang.reflect.Method;

import unnamed.BlockCipherState;
import unnamed.CharCipherState;
import unnamed.ReflectionCache;

public class OthersProfileActivity extends BaseSessionActivity {

    private static int decodeStepA;
    private static int decodeStepB;
    static int readStateA;
    static int readStateB;
    private static char[] cipherChars;

    private CarouselCircleButton circleButton;
    private AppCompatTextView titleView;
    private RelativeLayout footerLayout;
    private FlowLayout linksLayout;

    private ProfileUser profileUser;

    private void populateLinks(LinearLayout topLayout) {
        int i = readStateA + 85;
        readStateB = i % 128;
        int parity = i % 2;
        instagramLinks: {
            String instagram;
            if (parity == 0) {
                linksLayout.removeAllViews();
                instagram = profileUser.getInstagram();
                int length = ((Object[]) null).length;
                if (instagram == null) {
                    break instagramLinks;
                }
            } else {
                linksLayout.removeAllViews();
                instagram = profileUser.getInstagram();
                if (instagram == null) {
                    break instagramLinks;
                }
            }
            if (!instagram.isEmpty()) {
                final BubbleTextView instagramTextView = new BubbleTextView(this);
                instagramTextView.setText(instagram);
                styleBubble(instagramTextView);
                instagramTextView.setInstagramDrawable(this);
                instagramTextView.setOnClickListener(new ClickListener() {
                    public static final byte[] emptyBytes = {};
                    public static final int keyLength;
                    private static int tempIndex;
                    private static int stepIndex;
                    private static int stateA;
                    private static int stateB;
                    private static int[] keyInts;

                    static {
                        keyLength = 36;
                        tempIndex = 0;
                        stepIndex = 1;
                        stateA = 0;
                        stateB = 1;
                        keyInts = new int[]{};
                    }

                    @Override
                    public void onClicked(View view) {
                        OthersProfileActivity activity = OthersProfileActivity.this;
                        int[] firstData = {-279830525, 508451050};
                        Object[] first = new Object[1];
                        decodeIntString(firstData, 1 - TextUtils.getTrimmedLength(""), first);
                        String firstLink = new StringBuilder(((String) first[0]).intern()).append(instagram).toString();
                        int[] secondData = {};
                        Object[] second = new Object[1];
                        decodeIntString(secondData, 26 - TextUtils.getCapsMode("", 0, 0), second);
                        String secondPrefix = ((String) second[0]).intern();
                        activity.reportEvent(firstLink, new StringBuilder(secondPrefix).append(instagram).toString());
                        int step = stateA + 125;
                        stateB = step % 128;
                        int stepParity = step % 2;
                    }

                    // Decodes a string packed as pairs of ints into out[0], using a 16-round block cipher.
                    private static void decodeIntString(int[] data, int length, Object[] out) {
                        BlockCipherState block = new BlockCipherState();
                        char[] chunk = new char[4];
                        char[] decoded = new char[data.length * 2];
                        int[] key = keyInts;
                        if (key != null) {
                            int count = key.length;
                            int[] unmasked = new int[count];
                            int i = 0;
                            while (true) {
                                if (i >= count) {
                                    key = unmasked;
                                    break;
                                }
                                int masked = key[i];
                                int intValue;
                                try {
                                    Object[] args = {masked};
                                    Object method = ReflectionCache.methods.get(343352785);
                                    if (method == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        method = ((Class) ReflectionCache.loadClass((elapsedRealtime < 0L
                                                ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1633,
                                                (char) (TextUtils.lastIndexOf("", '0', 0) + 60461),
                                                (ViewConfiguration.getTapTimeout() >> 16) + 64))
                                                .getMethod("", int.class);
                                        ReflectionCache.methods.put(343352785, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(e);
                                }
                                unmasked[i] = intValue;
                                i++;
                            }
                        }
                        int keyCount = key.length;
                        int[] roundKeys = new int[keyCount];
                        int[] source = keyInts;
                        if (source != null) {
                            int step = stepIndex + 99;
                            tempIndex = step % 128;
                            int stepParity = step % 2;
                            int count = source.length;
                            int[] unmasked = new int[count];
                            for (int i = 0; i < count; i++) {
                                int masked = source[i];
                                int intValue;
                                try {
                                    Object[] args = {masked};
                                    Object method = ReflectionCache.methods.get(343352785);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(1634
                                                - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                (char) (60459 - TextUtils.indexOf("", '0')),
                                                64 - View.getDefaultSize(0, 0))).getMethod("", int.class);
                                        ReflectionCache.methods.put(343352785, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(e);
                                }
                                unmasked[i] = intValue;
                            }
                            source = unmasked;
                        }
                        System.arraycopy(source, 0, roundKeys, 0, keyCount);
                        block.index = 0;
                        while (block.index < data.length) {
                            chunk[0] = (char) (data[block.index] >> 16);
                            chunk[1] = (char) data[block.index];
                            chunk[2] = (char) (data[block.index + 1] >> 16);
                            chunk[3] = (char) data[block.index + 1];
                            block.left = (chunk[0] << 16) + chunk[1];
                            block.right = (chunk[2] << 16) + chunk[3];
                            BlockCipherState.shuffleKey(roundKeys);
                            int step = tempIndex + 111;
                            stepIndex = step % 128;
                            int stepParity = step % 2;
                            for (int round = 0; round < 16; round++) {
                                block.left ^= roundKeys[round];
                                int mixed = BlockCipherState.roundFunction(block.left);
                                int intValue;
                                try {
                                    Object[] args = {block, mixed, block, block};
                                    Object method = ReflectionCache.methods.get(172641193);
                                    if (method == null) {
                                        Class c = (Class) ReflectionCache.loadClass(632
                                                - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                                (char) (3788 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                                TextUtils.lastIndexOf("", '0') + 45);
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] name = new Object[1];
                                        buildName(b, b1, (byte) b1, name);
                                        method = c.getMethod((String) name[0], Object.class, int.class, Object.class,
                                                Object.class);
                                        ReflectionCache.methods.put(172641193, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(e);
                                }
                                block.left = block.right;
                                block.right = intValue;
                            }
                            int swap = block.left;
                            block.left = block.right;
                            block.right = swap;
                            block.right ^= roundKeys[16];
                            block.left ^= roundKeys[17];
                            int leftValue = block.left;
                            int rightValue = block.right;
                            chunk[0] = (char) (block.left >>> 16);
                            chunk[1] = (char) block.left;
                            chunk[2] = (char) (block.right >>> 16);
                            chunk[3] = (char) block.right;
                            BlockCipherState.shuffleKey(roundKeys);
                            decoded[block.index * 2] = chunk[0];
                            decoded[block.index * 2 + 1] = chunk[1];
                            decoded[block.index * 2 + 2] = chunk[2];
                            decoded[block.index * 2 + 3] = chunk[3];
                            try {
                                Object[] args = {block, block};
                                Object method = ReflectionCache.methods.get(-1149249803);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class c = (Class) ReflectionCache.loadClass(1347
                                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            (char) (52502
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                            TextUtils.indexOf("", "", 0, 0) + 43);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    buildName(b, b1, (byte) (b1 + 1), name);
                                    method = c.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1149249803, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                        }
                        out[0] = new String(decoded, 0, length);
                    }

                    // Builds a reflective method name from emptyBytes into out[0].
                    private static void buildName(byte b, byte b1, byte b2, Object[] out) {
                        int value = b2 * 3 + 103;
                        int size = b * 3 + 1;
                        byte[] source = emptyBytes;
                        int index = 4 - b1 * 4;
                        byte[] bytes = new byte[size];
                        int pos;
                        if (source == null) {
                            int next = index;
                            next++;
                            pos = 0;
                            value = index + value;
                            index = next;
                        } else {
                            pos = 0;
                        }
                        while (true) {
                            int next = pos + 1;
                            bytes[pos] = (byte) value;
                            if (next == size) {
                                out[0] = new String(bytes, 0);
                                return;
                            }
                            byte delta = source[index];
                            index++;
                            pos = next;
                            value = delta + value;
                        }
                    }

                    // Rethrows any throwable without declaring it.
                    @SuppressWarnings("unchecked")
                    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                        throw (T) throwable;
                    }
                });
                linksLayout.addView(instagramTextView);
            }
        }

        String twitter = profileUser.getTwitter();
        if (twitter != null) {
            int twitterStep = readStateB + 101;
            readStateA = twitterStep % 128;
            int twitterParity = twitterStep % 2;
            if (!twitter.isEmpty()) {
                final BubbleTextView twitterTextView = new BubbleTextView(this);
                twitterTextView.setText(twitter);
                styleBubble(twitterTextView);
                twitterTextView.setTwitterDrawable(this);
                twitterTextView.setOnClickListener(new ClickListener() {
                    public static final byte[] emptyBytes = {};
                    public static final int keyLength;
                    private static int tempIndex;
                    private static int stepIndex;
                    private static int stateA;
                    private static int stateB;
                    private static long xorKey;

                    static {
                        keyLength = 95;
                        tempIndex = 0;
                        stepIndex = 1;
                        stateA = 0;
                        stateB = 1;
                        xorKey = 8054251304858983908L;
                    }

                    @Override
                    public void onClicked(View view) {
                        OthersProfileActivity activity = OthersProfileActivity.this;
                        char[] firstData = {};
                        Object[] first = new Object[1];
                        decodeString(firstData, 1 - (ViewConfiguration.getFadingEdgeLength() >> 16), first);
                        String firstLink = new StringBuilder(((String) first[0]).intern()).append(twitter).toString();
                        char[] secondData = {};
                        Object[] second = new Object[1];
                        decodeString(secondData, Color.red(0) + 1, second);
                        String secondPrefix = ((String) second[0]).intern();
                        activity.reportEvent(firstLink, new StringBuilder(secondPrefix).append(twitter).toString());
                        int step = stateA + 81;
                        stateB = step % 128;
                        int stepParity = step % 2;
                    }

                    // Decodes an encrypted char string into out[0], one char at a time.
                    private static void decodeString(char[] data, int length, Object[] out) {
                        CharCipherState state = new CharCipherState();
                        char[] chars = CharCipherState.initChars(xorKey
                                ^ 0x440c0a7f3e4f22c7L, data, length);
                        state.position = 4;
                        while (state.position < chars.length) {
                            int step = stepIndex + 93;
                            tempIndex = step % 128;
                            int stepParity = step % 2;
                            state.offset = state.position - 4;
                            int position = state.position;
                            long mixed = chars[state.position] ^ chars[state.position % 4];
                            long offset = state.offset;
                            long key = xorKey;
                            char charValue;
                            try {
                                Object[] args = {mixed, offset, key};
                                Object method = ReflectionCache.methods.get(-1889512434);
                                if (method == null) {
                                    int classId = 1260 - KeyEvent.normalizeMetaState(0);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class c = (Class) ReflectionCache.loadClass(classId,
                                            (char) ((degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1) + 8618), Color.green(0) + 1);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    buildName(b, b1, (byte) (b1 - 1), name);
                                    method = c.getMethod((String) name[0], long.class, long.class, long.class);
                                    ReflectionCache.methods.put(-1889512434, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            chars[position] = charValue;
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(2100891592);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class c = (Class) ReflectionCache.loadClass(804
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) (ViewConfiguration.getTouchSlop() >> 8),
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 40);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 1);
                                    Object[] name = new Object[1];
                                    buildName(b, b1, (byte) -b1, name);
                                    method = c.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(2100891592, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                        }
                        String result = new String(chars, 4, chars.length - 4);
                        int step = stepIndex + 41;
                        tempIndex = step % 128;
                        int stepParity = step % 2;
                        out[0] = result;
                    }

                    // Builds a reflective method name from emptyBytes into out[0].
                    private static void buildName(int i, byte b, byte b1, Object[] out) {
                        int value = 116 - b * 4;
                        int index = b1 + 4;
                        int size = 1 - i * 2;
                        byte[] source = emptyBytes;
                        byte[] bytes = new byte[size];
                        int last = size - 1;
                        int pos;
                        if (source == null) {
                            value = last + index;
                            pos = 0;
                        } else {
                            pos = 0;
                        }
                        while (true) {
                            bytes[pos] = (byte) value;
                            int next = pos + 1;
                            if (pos == last) {
                                out[0] = new String(bytes, 0);
                                return;
                            }
                            index++;
                            byte delta = source[index];
                            pos = next;
                            value = delta + value;
                        }
                    }

                    // Rethrows any throwable without declaring it.
                    @SuppressWarnings("unchecked")
                    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                        throw (T) throwable;
                    }
                });
                linksLayout.addView(twitterTextView);
            }
        }

        String snapChat = profileUser.getSnapChat();
        snapChatLinks: {
            if (snapChat != null) {
                int snapChatStep = readStateB + 107;
                readStateA = snapChatStep % 128;
                if (snapChatStep % 2 != 0) {
                    boolean empty = snapChat.isEmpty();
                    int length = ((Object[]) null).length;
                    if (empty) {
                        break snapChatLinks;
                    }
                } else if (snapChat.isEmpty()) {
                    break snapChatLinks;
                }
                BubbleTextView snapchatTextView = new BubbleTextView(this);
                snapchatTextView.setText(snapChat);
                styleBubble(snapchatTextView);
                snapchatTextView.setSnapChatDrawable(this);
                snapchatTextView.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClicked(View view) {
                        OthersProfileActivity.this.reportEvent("snapchat", profileUser.getSnapChat());
                    }
                });
                linksLayout.addView(snapchatTextView);
            }
        }

        if (linksLayout.getChildCount() != 0) {
            linksLayout.setVisibility(0);
            topLayout.setVisibility(0);
            return;
        }
        topLayout.setVisibility(8);
        linksLayout.setVisibility(8);
    }

}
