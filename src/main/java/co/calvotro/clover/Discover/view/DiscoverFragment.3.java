package co.calvotro.clover.Discover.view;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.Utilities.ControlCenter;
import co.calvotro.clover.Utilities.DiscoverHelper;
import co.calvotro.clover.customviews.CarouselCircleButton;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.CipherState;
import unnamed.ReflectionCache;

public class DiscoverFragment extends BasicFragment {

    private LayoutInflater inflater;

    private ConstraintLayout constraintLayout;
    private DiscoverScrollView scrollView;
    private RelativeLayout relativeLayout;
    private LinearLayout linearLayout;

    private int screenWidth;
    private int currentIndex;

    private ArrayList<ProfileUser> users;
    private ArrayList<ProfileUser> profiles;

    private Handler handler;

    private final int pageLimit;

    private Runnable countdownRunnable;
    private boolean argumentsCleared = false;

    private AppCompatImageView imageView;

    private CarouselCircleButton carouselButton;

    private AnimatorSet animatorSet;

    public static final int cipherMask;

    private final long timeoutMillis;

    private CarouselPhotoAdapter photoAdapter;

    static int subscriptionState;

    static int builderState;

    private static int cursorB;

    private static int cursorA;

    public static final byte[] emptyBytes = {};

    private void initViews() {
        ControlCenter center = ControlCenter.getInstance();
        char seed = (char) (14189 - TextUtils.lastIndexOf("", '0'));
        int length = 11 - KeyEvent.normalizeMetaState(0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int offset = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decryptString(seed, length, offset, decoded);
        center.setMagicKey(((String) decoded[0]).intern());
        inflater = LayoutInflater.from(context);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        users = new ArrayList<>();
        profiles = new ArrayList<>();

        Bundle arg = getArguments();
        if (arg != null) {
            int step = builderState + 19;
            subscriptionState = step % 128;
            int parity = step % 2;
            int[] encodedKey = {};
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int keyLength = 23 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] decodedKey = new Object[1];
            decryptBlocks(encodedKey, keyLength, decodedKey);
            if (arg.containsKey(((String) decodedKey[0]).intern())) {
                int nextStep = builderState + 67;
                subscriptionState = nextStep % 128;
                int nextParity = nextStep % 2;
                getArguments().clear();
                argumentsCleared = true;
            }
        }

        handler = new Handler(Looper.getMainLooper());

        // Ticks once a second, counting the remaining time down and showing it as hh:mm:ss.
        countdownRunnable = new Runnable() {
            public static final byte[] encodedBytes = {};
            public static final int SHIFT_OFFSET;
            private static int loopState;
            private static int loopSeed;
            private static int branchState;
            private static int branchSeed;
            private static long mixKey;
            private static char mixChar;
            private static int mixInt;

            static {
                SHIFT_OFFSET = 4;
                loopState = 0;
                loopSeed = 1;
                branchState = 0;
                branchSeed = 1;
                mixKey = -7252536875869975721L;
                mixChar = '\ub88b';
                mixInt = 1611774091;
            }

            @Override
            public void run() {
                int step = branchSeed + 79;
                branchState = step % 128;
                int parity = step % 2;
                int zero = 0;
                countdown: {
                    if ((parity != 0 ? 1 : 0) != 1) {
                        if (!DiscoverFragment.isAttached(DiscoverFragment.this)) {
                            break countdown;
                        }
                    } else {
                        boolean attached = DiscoverFragment.isAttached(DiscoverFragment.this);
                        try {
                            int unused = 71 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (!attached) {
                            break countdown;
                        }
                    }
                    if (DiscoverFragment.getRemainingSeconds(DiscoverFragment.this) <= 0) {
                        if ((DiscoverFragment.isExhausted(DiscoverFragment.this) ? 1 : zero) != 1) {
                            ControlCenter.getInstance().setTimerFinished(true);
                            int next = branchSeed + 111;
                            branchState = next % 128;
                            int nextParity = next % 2;
                            return;
                        }
                        int next = branchSeed + 103;
                        branchState = next % 128;
                        int nextParity = next % 2;
                        DiscoverFragment.this.showDiscoverFragment();
                        return;
                    }
                    DiscoverFragment fragment = DiscoverFragment.this;
                    DiscoverFragment.setRemainingSeconds(fragment, DiscoverFragment.getRemainingSeconds(fragment) - 1);
                    Locale locale = Locale.US;
                    Object[] formatArgs = {DiscoverFragment.getRemainingSeconds(DiscoverFragment.this) / 3600,
                            DiscoverFragment.getRemainingSeconds(DiscoverFragment.this) % 3600 / 60,
                            DiscoverFragment.getRemainingSeconds(DiscoverFragment.this) % 60};
                    char seed = (char) (View.MeasureSpec.getMode(0) + 21505);
                    char[] input = {};
                    char[] keyTable = {};
                    int shift = KeyEvent.normalizeMetaState(0);
                    char[] state = {};
                    Object[] decoded = new Object[1];
                    try {
                        decryptChars(seed, input, keyTable, shift, state, decoded);
                    } catch (RuntimeException | Error e) {
                        throw e;
                    } catch (Throwable e) {
                        throw new RuntimeException(e);
                    }
                    String text = String.format(locale, ((String) decoded[0]).intern(), formatArgs);
                    DiscoverFragment.getTimerText(DiscoverFragment.this).setText(text);
                    DiscoverFragment.getHandler(DiscoverFragment.this).postDelayed(this, 1000L);
                    return;
                }
                if (DiscoverFragment.getRemainingSeconds(DiscoverFragment.this) <= 0) {
                    int next = branchState + 25;
                    branchSeed = next % 128;
                    if (next % 2 == 0) {
                        DiscoverHelper.getInstance().setPageState(1);
                    } else {
                        DiscoverHelper.getInstance().setPageState(0);
                    }
                    DiscoverFragment fragment = DiscoverFragment.this;
                    DiscoverFragment.setRemainingSeconds(fragment, DiscoverFragment.getInitialSeconds(fragment));
                    return;
                }
                DiscoverFragment fragment = DiscoverFragment.this;
                DiscoverFragment.setRemainingSeconds(fragment, DiscoverFragment.getRemainingSeconds(fragment) - 1);
                DiscoverFragment.getHandler(DiscoverFragment.this).postDelayed(this, 1000L);
            }

            // Decodes an obfuscated string, resolving its helper methods by reflection.
            private static void decryptChars(char seed, char[] input, char[] keyTable, int shift, char[] state,
                                             Object[] result) throws Throwable {
                CipherState cipherState = new CipherState();
                int stateLength = state.length;
                char[] stateCopy = new char[stateLength];
                int keyLength = keyTable.length;
                char[] keyCopy = new char[keyLength];
                System.arraycopy(state, 0, stateCopy, 0, stateLength);
                System.arraycopy(keyTable, 0, keyCopy, 0, keyLength);
                stateCopy[0] ^= seed;
                keyCopy[2] += (char) shift;
                int inputLength = input.length;
                char[] output = new char[inputLength];
                cipherState.index = 0;
                while (true) {
                    if ((cipherState.index < inputLength ? 5 : 56) != 5) {
                        result[0] = new String(output);
                        return;
                    }
                    int step = loopSeed + 59;
                    loopState = step % 128;
                    int parity = step % 2;
                    int firstIndex;
                    try {
                        Object[] args = {cipherState};
                        Object method = ReflectionCache.cache.get(-178979811);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(1176
                                    - (ViewConfiguration.getPressedStateDuration() >> 16),
                                    (char) (android.os.Process.getGidForName("") + 1),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 42);
                            byte nameSeed = (byte) (SHIFT_OFFSET - 3);
                            byte nameOffset = (byte) (nameSeed - 1);
                            Object[] name = new Object[1];
                            decryptBytes(nameSeed, nameOffset, nameOffset, name);
                            method = owner.getMethod((String) name[0], Object.class);
                            ReflectionCache.cache.put(-178979811, method);
                        }
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int secondIndex;
                    try {
                        Object[] args = {cipherState};
                        Object method = ReflectionCache.cache.get(1019122579);
                        if (method == null) {
                            int classId = (ViewConfiguration.getScrollBarSize() >> 8) + 1135;
                            char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class owner = (Class) ReflectionCache.loadClass(classId, classKey,
                                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1);
                            byte nameSeed = (byte) (SHIFT_OFFSET - 4);
                            Object[] name = new Object[1];
                            decryptBytes(nameSeed, nameSeed, nameSeed, name);
                            method = owner.getMethod((String) name[0], Object.class);
                            ReflectionCache.cache.put(1019122579, method);
                        }
                        secondIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int mixed = stateCopy[cipherState.index % 4] * 32718;
                    char keyChar = keyCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) keyChar;
                        args[1] = mixed;
                        args[0] = cipherState;
                        Object method = ReflectionCache.cache.get(1892419394);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(1585
                                    - TextUtils.lastIndexOf("", '0'),
                                    (char) (48117 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                    (android.os.Process.myTid() >> 22) + 1);
                            byte nameSeed = (byte) (SHIFT_OFFSET - 2);
                            byte nameOffset = (byte) (nameSeed - 2);
                            Object[] name = new Object[1];
                            decryptBytes(nameSeed, nameOffset, nameOffset, name);
                            method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.cache.put(1892419394, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int mixedSecond = stateCopy[secondIndex] * 32718;
                    char keyCharSecond = keyCopy[firstIndex];
                    char nextChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) keyCharSecond;
                        args[0] = mixedSecond;
                        Object method = ReflectionCache.cache.get(554253936);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(1842
                                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (char) (42938 - (android.os.Process.myTid() >> 22)),
                                    64 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(554253936, method);
                        }
                        nextChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    keyCopy[secondIndex] = nextChar;
                    stateCopy[secondIndex] = cipherState.lastChar;
                    int outIndex = cipherState.index;
                    char inputChar = input[cipherState.index];
                    output[outIndex] = (char) (int) (stateCopy[secondIndex] ^ inputChar
                            ^ (mixKey ^ 0xfce342776011b88bL)
                            ^ (int) (mixInt ^ 0xfce342776011b88bL) ^ (char) (int) (mixChar ^ 0xfce342776011b88bL));
                    cipherState.index++;
                    int next = loopSeed + 99;
                    loopState = next % 128;
                    int nextParity = next % 2;
                }
            }

            // Decodes a method name from the encoded byte table.
            private static void decryptBytes(byte seed, byte offset, byte count, Object[] result) {
                int value = seed + 98;
                byte[] data = encodedBytes;
                int position = offset * 4 + 4;
                int length = 1 - count * 2;
                byte[] out = new byte[length];
                int written = -1;
                int last = length - 1;
                if (data == null) {
                    value = position + -last;
                    position++;
                    written = -1;
                }
                while (true) {
                    written++;
                    out[written] = (byte) value;
                    if (written == last) {
                        result[0] = new String(out, 0);
                        return;
                    }
                    byte delta = data[position];
                    position++;
                    value += -delta;
                }
            }
        };
    }
}
