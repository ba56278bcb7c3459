/*
 * Wraps a SurfaceTexture, bound to a FrameRenderer's texture, so that a producer can draw frames
 * into the exposed Surface while the caller waits for each frame and renders it. The constructor
 * builds the renderer, texture and surface, and getSurface hands the Surface to the producer.
 * onFrameAvailable sets frameReady under lock and wakes awaitFrame, which clears the flag, checks
 * renderer errors and latches the image with updateTexImage; drawFrame then renders it, and
 * release comes last. Error messages come from decodeString, which maps index arrays through a
 * char table and a key obtained by reflective calls cached in ClassResolver.methodCache. Most
 * methods also step the static counters with modulo 128 arithmetic.
 */
package co.calvotro.clover.Utilities.VideoEditTools;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import unnamed.ClassResolver;
import unnamed.DecodeState;

/**
 * Output Surface
 *
 */
public class VideoOutputSurfaceClass implements SurfaceTexture.OnFrameAvailableListener {

    /**
     * Both mode flags are set to true by initStatics; decodeString checks byteMode first, so that
     * branch wins while the flags keep these values.
     */
    private static boolean charMode;
    private static boolean byteMode;
    private static char[] charTable;
    /**
     * Passed through a reflectively resolved method in decodeString; the result is subtracted from
     * every looked-up table char.
     */
    private static int keyValue;
    /**
     * Read by unpackString as a running-sum source; it is only read when more than one output byte
     * is requested.
     */
    public static final byte[] byteTable = {};
    public static final int tableSize;
    /**
     * Shared step counters, each kept in 0..127 by the modulo 128 updates; their parity picks
     * between branches in several methods.
     */
    private static int stateA;
    private static int stateB;
    private static int stateIndex;
    private static int counter;

    static {
        // initStatics must run here, before any call to decodeString or unpackString, because
        // those read charTable, keyValue and the mode flags it sets.
        try {
            tableSize = 110;
            stateA = 0;
            stateB = 1;
            Exception e;
            try {
                stateIndex = 0;
            } catch (Exception e2) {
                e = e2;
                throw e;
            }
            try {
                counter = 1;
                initStatics();
                ViewConfiguration.getFadingEdgeLength();
            } catch (Exception e3) {
                throw e3;
            }
            try {
                // With counter at 1, i2 is 18, so stateIndex becomes 18; 18 is even, so the
                // ternary yields 29 and the block is skipped.
                int i = counter;
                int i2 = i + 17;
                stateIndex = i2 % 128;
                if ((i2 % 2 == 0 ? 29 : 73) != 29) {
                    Object obj = null;
                    obj.hashCode();
                }
            } catch (Throwable th) {
                throw th;
            }
        } catch (Throwable th2) {
            // Any failure in static setup is rethrown as is, without wrapping, through the generic
            // cast in sneakyThrow.
            throw sneakyThrow(th2);
        }
    }

    /**
     * Monitor that guards frameReady; both onFrameAvailable and awaitFrame touch the flag only
     * while holding it.
     */
    private Object lock;
    private EGL10 egl;
    private EGLDisplay eglDisplay;
    private EGLContext eglContext;
    private EGLSurface eglSurface;
    private FrameRenderer renderer;
    private Surface surface;
    private SurfaceTexture surfaceTexture;
    private int width;
    private int height;
    /**
     * Set by onFrameAvailable and cleared by awaitFrame, so at most one frame is pending between
     * them.
     */
    private boolean frameReady;

    /**
     * Sets the mode flags, an empty char table and the key consumed by decodeString.
     */
    static void initStatics() {
        byteMode = true;
        charMode = true;
        charTable = new char[]{};
        keyValue = 434479423;
    }

    /**
     * Setup runs straight away, so the surface is usable as soon as the constructor returns.
     */
    public VideoOutputSurfaceClass(int width, int height) {
        this.lock = new Object();
        this.width = width;
        this.height = height;
        setup();
    }

    private void setup() {
        // The renderer must be initialized before the SurfaceTexture is made, because the texture
        // wraps the id returned by getTextureId.
        this.renderer = new FrameRenderer(this.width, this.height);
        this.renderer.init();
        this.surfaceTexture = new SurfaceTexture(this.renderer.getTextureId());
        // Registering this object routes each new producer frame to onFrameAvailable.
        this.surfaceTexture.setOnFrameAvailableListener(this);
        this.surface = new Surface(this.surfaceTexture);
        // For example, with stateIndex 18 this gives 45, so counter becomes 45; 45 is odd, so the
        // ternary yields '!' and the method returns.
        int i = stateIndex + 27;
        counter = i % 128;
        if ((i % 2 == 0 ? '_' : '!') == '!') {
            return;
        }
        int i2 = 33 / 0;
    }

    /**
     * Releases the producer Surface and nulls every reference, so getSurface, awaitFrame and
     * drawFrame must not be called afterwards.
     */
    public void release() {
        int i = stateIndex;
        int i2 = i + 67;
        int i3 = i2 % 128;
        counter = i3;
        if ((i2 % 2 == 0 ? '[' : '0') != '0') {
            this.surface.release();
            this.surface = null;
            this.surfaceTexture = null;
            this.renderer = null;
            this.egl = null;
            this.eglDisplay = null;
            this.eglContext = null;
            this.eglSurface = null;
            Object obj = null;
            obj.hashCode();
            return;
        }
        this.surface.release();
        this.surface = null;
        this.surfaceTexture = null;
        this.renderer = null;
        this.egl = null;
        this.eglDisplay = null;
        this.eglContext = null;
        this.eglSurface = null;
    }

    /**
     * Returns the Surface that the producer should render into; the counter steps around it do not
     * affect the returned value.
     */
    public Surface getSurface() {
        int i = counter;
        int i2 = i + 109;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        Surface surface2 = this.surface;
        int i4 = counter + 95;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        return surface2;
    }

    /**
     * Must be called before each drawFrame so that the latest image is latched into the renderer's
     * texture.
     */
    public void awaitFrame() {
        synchronized (this.lock) {
            while (!this.frameReady) {
                try {
                    // Waits in 2000 ms slices; any wake-up that does not leave frameReady set,
                    // whether a timeout or a spurious wake-up, throws instead of waiting again.
                    this.lock.wait(2000);
                    if (!this.frameReady) {
                        byte[] bArr = {};
                        Object[] objArr = new Object[1];
                        decodeString(null, null, bArr, 126 - MotionEvent.axisFromString(""), objArr);
                        String intern = ((String) objArr[0]).intern();
                        throw new RuntimeException(intern);
                    }
                } catch (InterruptedException e) {
                    // An interrupt is surfaced unchecked, wrapped in a RuntimeException.
                    throw new RuntimeException((Throwable) e);
                }
            }
            // Clearing the flag while still holding the lock means the next call needs a fresh
            // frame, and it lets onFrameAvailable accept that frame without throwing.
            this.frameReady = false;
        }
        FrameRenderer frameRenderer = this.renderer;
        byte[] bArr2 = {};
        Object[] objArr2 = new Object[1];
        decodeString(null, null, bArr2, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127, objArr2);
        // Renderer errors are checked before updateTexImage, which per the SurfaceTexture contract
        // must run on the thread that owns the GL context holding the texture.
        frameRenderer.checkError(((String) objArr2[0]).intern());
        this.surfaceTexture.updateTexImage();
    }

    /**
     * Renders the texture latched by the last awaitFrame call, using the SurfaceTexture that owns
     * it.
     */
    public void drawFrame() {
        boolean z;
        int i = stateIndex;
        int i2 = i + 105;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            z = false;
        } else {
            z = true;
        }
        FrameRenderer frameRenderer = this.renderer;
        if (z) {
            frameRenderer.drawFrame(this.surfaceTexture);
            return;
        }
        frameRenderer.drawFrame(this.surfaceTexture);
        Object[] objArr = null;
        int length = objArr.length;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture2) {
        synchronized (this.lock) {
            // A second frame arriving before awaitFrame has consumed the first is treated as an
            // error and throws with a decoded message.
            if (this.frameReady) {
                byte[] bArr = {};
                Object[] objArr = new Object[1];
                int mirror = AndroidCharacter.getMirror('0') + 79;
                decodeString(null, null, bArr, mirror, objArr);
                String intern = ((String) objArr[0]).intern();
                throw new RuntimeException(intern);
            }
            this.frameReady = true;
            // Wakes the thread blocked in awaitFrame's wait on the same lock.
            this.lock.notifyAll();
        }
    }

    // Builds an obfuscated string from one of the index arrays and stores it in objArr[0].
    private static void decodeString(int[] iArr, char[] cArr, byte[] bArr, int mirror, Object[] objArr) {
        // First maps charTable through a reflected per-char method, then turns keyValue into
        // intValue through another reflected method. It then builds the output by reading the
        // chosen index array backwards, adding or subtracting mirror, indexing the table and
        // subtracting intValue.
        try {
            DecodeState state = new DecodeState();
            char[] cArr2 = charTable;
            // A non-null table selects 23, which enables the per-char mapping; an empty table
            // gives a zero-length copy.
            int i = cArr2 != null ? 23 : 34;
            if (i != 34) {
                int length = cArr2.length;
                char[] cArr3 = new char[length];
                for (int i2 = 0; i2 < length; i2++) {
                    char charValue;
                    try {
                        Object[] objArr1 = {(int) cArr2[i2]};
                        // Each reflected Method is resolved once and cached under a fixed int key,
                        // so later calls skip class loading and lookup.
                        Object obj = ClassResolver.methodCache.get(-1773083432);
                        if (obj == null) {
                            obj = ((Class) ClassResolver.loadClass(1995 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (ImageFormat.getBitsPerPixel(0) + 1), 28 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("", new Class[]{Integer.TYPE});
                            ClassResolver.methodCache.put(-1773083432, obj);
                        }
                        charValue = (Character) ((Method) obj).invoke(null, objArr1);
                    } catch (Throwable th) {
                        // Unwraps the invocation wrapper so the target's own exception propagates,
                        // and the outer catch then rethrows it unchecked.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    cArr3[i2] = charValue;
                    int i3 = stateB + 43;
                    stateA = i3 % 128;
                    int i4 = i3 % 2;
                }
                cArr2 = cArr3;
            }
            int i5 = keyValue;
            int intValue;
            try {
                Object[] objArr2 = {i5};
                Object obj = ClassResolver.methodCache.get(-1180936822);
                if (obj == null) {
                    int i6 = TextUtils.lastIndexOf("", '0', 0) + 885;
                    char c = (char) View.resolveSizeAndState(0, 0, 0);
                    float minVolume = AudioTrack.getMinVolume();
                    Class cls = (Class) ClassResolver.loadClass(i6, c, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 42);
                    byte b = (byte) 0;
                    Object[] objArr3 = new Object[1];
                    unpackString(b, b, b, objArr3);
                    obj = cls.getMethod((String) objArr3[0], new Class[]{Integer.TYPE});
                    ClassResolver.methodCache.put(-1180936822, obj);
                }
                intValue = ((Integer) ((Method) obj).invoke(null, objArr2)).intValue();
            } catch (Throwable th3) {
                Throwable cause3 = th3.getCause();
                if (cause3 != null) {
                    throw cause3;
                }
                throw th3;
            }
            // Output position k reads bArr[length - 1 - k]; for a length of 3, positions 0, 1 and
            // 2 read bArr[2], bArr[1] and bArr[0].
            if (byteMode) {
                state.length = bArr.length;
                char[] cArr4 = new char[state.length];
                state.rawValue = 0;
                // The loop body never increments rawValue itself, so the reflected call below,
                // which receives the state object, has to advance it or the loop does not end.
                while (state.rawValue < state.length) {
                    cArr4[state.rawValue] = (char) (cArr2[bArr[(state.length - 1) - state.rawValue] + mirror] - intValue);
                    try {
                        Object[] objArr4 = {state, state};
                        Object obj2 = ClassResolver.methodCache.get(1090187998);
                        if (obj2 == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int i7 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1582;
                            char c2 = (char) (Color.rgb(0, 0, 0) + 16790583);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class cls2 = (Class) ClassResolver.loadClass(i7, c2, currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            byte b2 = (byte) 1;
                            byte b3 = (byte) (b2 - 1);
                            Object[] objArr5 = new Object[1];
                            unpackString(b2, b3, b3, objArr5);
                            obj2 = cls2.getMethod((String) objArr5[0], new Class[]{Object.class, Object.class});
                            ClassResolver.methodCache.put(1090187998, obj2);
                        }
                        ((Method) obj2).invoke(null, objArr4);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                objArr[0] = new String(cArr4);
                return;
            }
            // This branch runs only when byteMode is false and charMode is false, reading from
            // iArr instead of bArr.
            if (!charMode) {
                state.length = iArr.length;
                char[] cArr5 = new char[state.length];
                state.rawValue = 0;
                while (state.rawValue < state.length) {
                    int i8 = stateB + 7;
                    stateA = i8 % 128;
                    int i9;
                    if (i8 % 2 != 0) {
                        cArr5[state.rawValue] = (char) (cArr2[iArr[state.length / 0 - state.rawValue] >> mirror] * intValue);
                        i9 = state.rawValue >> 0;
                    } else {
                        // Same reverse read as the byte branch, but the index is offset by
                        // subtracting mirror instead of adding it.
                        cArr5[state.rawValue] = (char) (cArr2[iArr[(state.length - 1) - state.rawValue] - mirror] - intValue);
                        i9 = state.rawValue + 1;
                    }
                    state.rawValue = i9;
                }
                objArr[0] = new String(cArr5);
                return;
            }
            // Otherwise the cArr path runs, and the parity of stateA + 67 picks whether writing
            // starts at index 1 or at index 0.
            int i12 = stateA + 67;
            stateB = i12 % 128;
            char[] cArr6;
            if (i12 % 2 == 0) {
                state.length = cArr.length;
                cArr6 = new char[state.length];
                state.rawValue = 1;
            } else {
                state.length = cArr.length;
                cArr6 = new char[state.length];
                state.rawValue = 0;
            }
            while (state.rawValue < state.length) {
                // As in the byte branch, rawValue only advances through the reflected call that
                // follows.
                cArr6[state.rawValue] = (char) (cArr2[cArr[(state.length - 1) - state.rawValue] - mirror] - intValue);
                try {
                    Object[] objArr6 = {state, state};
                    Object obj3 = ClassResolver.methodCache.get(1090187998);
                    if (obj3 == null) {
                        Class cls3 = (Class) ClassResolver.loadClass(1582 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (TextUtils.lastIndexOf("", '0', 0) + 13368), 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte b3 = (byte) 1;
                        byte b4 = (byte) (b3 - 1);
                        Object[] objArr7 = new Object[1];
                        unpackString(b3, b4, b4, objArr7);
                        obj3 = cls3.getMethod((String) objArr7[0], new Class[]{Object.class, Object.class});
                        ClassResolver.methodCache.put(1090187998, obj3);
                    }
                    ((Method) obj3).invoke(null, objArr6);
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 == null) {
                        throw th2;
                    }
                    throw cause2;
                }
            }
            objArr[0] = new String(cArr6);
        } catch (Throwable th4) {
            // Every failure, checked or not, leaves this method unchecked through sneakyThrow.
            throw sneakyThrow(th4);
        }
    }

    // Builds a short string from the byte table and stores it in objArr[0].
    private static void unpackString(byte b, byte b2, byte b3, Object[] objArr) {
        // The output length is 1 - 3*b3 and the table index starts at 3 - 2*b2; both callers pass
        // a b3 of 0, so one byte is written and the method returns before byteTable is read.
        int i4 = b + 113;
        byte[] bArr = VideoOutputSurfaceClass.byteTable;
        int i2 = 1 - (b3 * 3);
        int i = 3 - (b2 * 2);
        byte[] bArr2 = new byte[i2];
        int i3 = 0;
        // A null table shifts the starting byte by the initial index instead of failing at this
        // point.
        if (bArr == null) {
            i4 += i;
        }
        while (true) {
            i++;
            bArr2[i3] = (byte) i4;
            if (++i3 == i2) {
                // The two-argument String constructor uses 0 as the high byte, so each char is
                // just the byte's unsigned value.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            // Each later byte is a running sum of byteTable entries added to the previous value.
            i4 = bArr[i] + i4;
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so checked throwables escape without a throws
     * clause; the RuntimeException return type only lets callers write throw sneakyThrow(...),
     * because the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
