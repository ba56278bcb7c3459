package co.calvotro.clover.Activity;

import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Live.LiveStreamServiceNew;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.party.PartyFragment;

import java.lang.reflect.Method;
import unnamed.CipherBlock;
import unnamed.MethodFinder;

public class HomeActivity extends BaseActivity implements PartyFragment.OnPartyTabKeyboardOpen {
    private static int complextint1;
    private static int complextint2;
    static int subscriptionCounter;
    static int descriptionCounter;
    private static int[] encodedInts;
    private BaseParamCallback<Bundle> bundleCallback;
    boolean flag;
    public static final byte[] emptyByteArray7 = {};
    LiveStreamServiceNew liveStreamService = null;
    private ServiceConnection serviceConnection = null;
    private boolean keyboardOpen = false;
    private final long startTime;

    public void releaseService() {
        int i = subscriptionCounter + 69;
        descriptionCounter = i % 128;
        int i1 = i % 2;
        try {
            if (liveStreamService != null) {
                int i2 = subscriptionCounter + 87;
                descriptionCounter = i2 % 128;
                int i3 = i2 % 2;
                if (liveStreamService.isStreaming()) {
                    int i4 = descriptionCounter + 67;
                    subscriptionCounter = i4 % 128;
                    int i5 = i4 % 2;
                    unbindService(serviceConnection);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            Utilities.releaseContext(appContext);
            liveStreamService = null;
        }
    }

    public void closePartyFragment() {
        if (liveStreamService == null) {
            int i = descriptionCounter + 9;
            subscriptionCounter = i % 128;
            if (i % 2 != 0) {
                ((Object) null).hashCode();
            }
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        int[] iArr = {};
        int codePointAt = getPackageName().codePointAt(3) - 94;
        Object[] objArr = new Object[1];
        decodeString(iArr, codePointAt, objArr);
        Fragment partyTabFragment = fragmentManager.findFragmentByTag(((String) objArr[0]).intern());
        if (partyTabFragment instanceof PartyFragment) {
            int i2 = subscriptionCounter + 35;
            descriptionCounter = i2 % 128;
            int i3 = i2 % 2;
            ((PartyFragment) partyTabFragment).setKeyboardVisible(true);
        }
        int i4 = descriptionCounter + 77;
        subscriptionCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    private boolean isPartyFragmentActive() {
        int i = subscriptionCounter + 67;
        descriptionCounter = i % 128;
        int i1 = i % 2;
        FragmentManager fragmentManager = getSupportFragmentManager();
        int[] iArr = {};
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int codePointAt = 6 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] objArr = new Object[1];
        decodeString(iArr, codePointAt, objArr);
        Fragment partyTabFragment = fragmentManager.findFragmentByTag(((String) objArr[0]).intern());
        if (partyTabFragment instanceof PartyFragment) {
            int i3 = descriptionCounter + 43;
            subscriptionCounter = i3 % 128;
            int i4 = i3 % 2 != 0 ? 46 : 86;
            boolean keyboardVisible = ((PartyFragment) partyTabFragment).isKeyboardVisible();
            if (i4 != 86) {
                int length = ((Object[]) null).length;
                return keyboardVisible;
            }
            return keyboardVisible;
        }
        return false;
    }

    private void cancelVibration() {
        Global.getInstance().getSession().getTracker().update();

        Vibrator vibrator;
        try {
            if (Build.VERSION.SDK_INT < 31) {
                int[] iArr = {-1002783426, -29683578, 1086318719, 1971421008};
                int length = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                        .codePointAt(3) - 92;
                Object[] objArr = new Object[1];
                decodeString(iArr, length, objArr);
                vibrator = (Vibrator) getSystemService(((String) objArr[0]).intern());
            } else {
                int[] iArr = {};
                int length = 16 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                Object[] objArr = new Object[1];
                decodeString(iArr, length, objArr);
                VibratorManager vibratorManager = (VibratorManager) getSystemService(((String) objArr[0]).intern());
                if (vibratorManager == null) {
                    vibrator = null;
                } else {
                    vibrator = vibratorManager.getDefaultVibrator();
                    int i = descriptionCounter + 105;
                    subscriptionCounter = i % 128;
                    int i1 = i % 2;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (vibrator == null) {
            return;
        }
        int i = subscriptionCounter + 85;
        descriptionCounter = i % 128;
        int i1 = i % 2;
        try {
            if (i1 != 0) {
                vibrator.cancel();
                return;
            }
            vibrator.cancel();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            ((Object) null).hashCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Decodes an encrypted string: each pair of ints runs through 16 Feistel rounds whose
    // helpers are looked up by reflection and cached.
    private static void decodeString(int[] iArr, int i, Object[] objArr) {
        try {
            CipherBlock block = new CipherBlock();
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length * 2];
            int[] iArr2 = encodedInts;
            if (iArr2 != null) {
                int length = iArr2.length;
                int[] iArr3 = new int[length];
                for (int i1 = 0; i1 < length; i1++) {
                    int i2 = iArr2[i1];
                    int intValue;
                    try {
                        Object[] args = {i2};
                        Object o = MethodFinder.cache.get(343352785);
                        if (o == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            o = ((Class) MethodFinder.loadClass((complexToFloat > 0.0F ? 1
                                    : complexToFloat == 0.0F ? 0 : -1) + 1634,
                                    (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 60460),
                                    Drawable.resolveOpacity(0, 0) + 64)).getMethod("", int.class);
                            MethodFinder.cache.put(343352785, o);
                        }
                        intValue = (Integer) ((Method) o).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    iArr3[i1] = intValue;
                }
                iArr2 = iArr3;
            }
            int length = iArr2.length;
            int[] key = new int[length];
            int[] iArr4 = encodedInts;
            if (iArr4 != null) {
                int i1 = complextint2 + 121;
                complextint1 = i1 % 128;
                int length1;
                int[] iArr5;
                if (i1 % 2 != 0) {
                    length1 = iArr4.length;
                    iArr5 = new int[length1];
                } else {
                    length1 = iArr4.length;
                    iArr5 = new int[length1];
                }
                for (int i2 = 0; i2 < length1; i2++) {
                    int i3 = iArr4[i2];
                    int intValue;
                    try {
                        Object[] args = {i3};
                        Object o = MethodFinder.cache.get(343352785);
                        if (o == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            o = ((Class) MethodFinder.loadClass((elapsedRealtimeNanos < 0L ? -1
                                    : elapsedRealtimeNanos == 0L ? 0 : 1) + 1633,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 60459),
                                    64 - Color.argb(0, 0, 0, 0))).getMethod("", int.class);
                            MethodFinder.cache.put(343352785, o);
                        }
                        intValue = (Integer) ((Method) o).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    iArr5[i2] = intValue;
                }
                iArr4 = iArr5;
            }
            System.arraycopy(iArr4, 0, key, 0, length);
            block.position = 0;
            while (block.position < iArr.length) {
                int i2 = complextint1 + 81;
                complextint2 = i2 % 128;
                int i3 = i2 % 2;
                cArr[0] = (char) (iArr[block.position] >> 16);
                cArr[1] = (char) iArr[block.position];
                cArr[2] = (char) (iArr[block.position + 1] >> 16);
                cArr[3] = (char) iArr[block.position + 1];
                block.left = (cArr[0] << 16) + cArr[1];
                block.right = (cArr[2] << 16) + cArr[3];
                CipherBlock.reverseKey(key);
                for (int i4 = 0; i4 < 16; i4++) {
                    block.left ^= key[i4];
                    int roundValue = CipherBlock.feistel(block.left);
                    int intValue;
                    try {
                        Object[] args = {block, roundValue, block, block};
                        Object o = MethodFinder.cache.get(172641193);
                        if (o == null) {
                            Class c = (Class) MethodFinder.loadClass(TextUtils.getCapsMode("", 0, 0) + 632,
                                    (char) ((KeyEvent.getMaxKeyCode() >> 16) + 3788),
                                    44 - KeyEvent.getDeadChar(0, 0));
                            byte b = (byte) 0;
                            Object[] nameHolder = new Object[1];
                            decryptString(b, (byte) (b | 8), b, nameHolder);
                            o = c.getMethod((String) nameHolder[0], Object.class, int.class, Object.class, Object.class);
                            MethodFinder.cache.put(172641193, o);
                        }
                        intValue = (Integer) ((Method) o).invoke(null, args);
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
                int i11 = block.left;
                block.left = block.right;
                block.right = i11;
                block.right ^= key[16];
                block.left ^= key[17];
                int i12 = block.left;
                int i13 = block.right;
                cArr[0] = (char) (block.left >>> 16);
                cArr[1] = (char) block.left;
                cArr[2] = (char) (block.right >>> 16);
                cArr[3] = (char) block.right;
                CipherBlock.reverseKey(key);
                cArr2[block.position * 2] = cArr[0];
                cArr2[(block.position * 2) + 1] = cArr[1];
                cArr2[(block.position * 2) + 2] = cArr[2];
                cArr2[(block.position * 2) + 3] = cArr[3];
                try {
                    Object[] args = {block, block};
                    Object o = MethodFinder.cache.get(-1149249803);
                    if (o == null) {
                        Class c = (Class) MethodFinder.loadClass(1346 - TextUtils.getCapsMode("", 0, 0),
                                (char) (MotionEvent.axisFromString("") + 52503),
                                KeyEvent.normalizeMetaState(0) + 43);
                        byte b = (byte) -emptyByteArray7[2];
                        Object[] nameHolder = new Object[1];
                        decryptString((byte) 0, b, (byte) (b - 5), nameHolder);
                        o = c.getMethod((String) nameHolder[0], Object.class, Object.class);
                        MethodFinder.cache.put(-1149249803, o);
                    }
                    ((Method) o).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            String str = new String(cArr2, 0, i);
            int i6 = complextint2 + 1;
            complextint1 = i6 % 128;
            int i7 = i6 % 2;
            objArr[0] = str;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }
}
