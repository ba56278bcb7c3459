/*
 * Plays a video whose URI arrives as a string extra on the launching intent, showing a full-screen
 * progress view until the player is prepared. The extra key, and the action and extra names of a
 * boolean playback broadcast, are built at run time by decodeString rather than written as
 * literals. decodeString in turn finds its helper methods reflectively, using decodeBytes for
 * their names and ReflectionCache to keep each Method it finds. The broadcast carries true when
 * setup starts and false when the video completes or the activity pauses while finishing. Most
 * methods also advance static int counters modulo 128 and use their parity to choose between
 * branches.
 */
package co.calvotro.clover.NotificationCenter.Messages.view;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.MediaController;
import android.widget.VideoView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;
import unnamed.ResourcesWrapper;

public class MessageVideoActivity extends BaseSessionActivity {

    /**
     * Byte table read by decodeBytes, which adds one entry per output byte to a running value,
     * starting at index 3 * shift + 4.
     */
    public static final byte[] encodedData = {};
    public static final int dataKey;

    // Counters driving the opaque branches in the string decoder
    private static int decodeSeed;
    private static int decodeState;

    // Counters driving the opaque branches in the activity methods
    private static int branchState;
    private static int branchSeed;

    // Values mixed into every decoded character
    private static long cipherLong;
    private static char cipherChar;
    private static int cipherInt;

    /**
     * Set in onCreate from R.id.video_view; both player listeners reach it through the activity
     * instance.
     */
    VideoView videoView;

    /**
     * Holds the extra exactly as read; Uri.parse is applied to it without any check, so the
     * launching intent must carry extras containing this key.
     */
    String videoUri;

    static {
        dataKey = 174;
        decodeSeed = 0;
        decodeState = 1;
        branchState = 0;
        branchSeed = 1;
        cipherLong = -816599761998871840L;
        cipherChar = '\ub88b';
        cipherInt = 1611774091;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        int i = branchSeed + 5;
        branchState = i % 128;
        int parity = i % 2;
        // super.onCreate must come first; when recoverAppNow returns true, setup stops before any
        // layout or player is created.
        super.onCreate(savedInstanceState);
        if (recoverAppNow()) {
            return;
        }
        setContentView(R.layout.activity_message_video);

        videoView = (VideoView) findViewById(R.id.video_view);

        int flag = 1;
        // Shown before the URI is set, so the progress view stays up until onPrepared hides it.
        toggleProgress(true);

        final Bundle extras = getIntent().getExtras();
        // The decode key depends on the running package name's length, so the extra key is
        // computed only at run time.
        char keyChar = (char) (getPackageName().length() - 16);
        char[] input = {};
        char[] salt = {};
        char[] extra = {};
        Object[] decoded = new Object[1];
        // decodeString returns nothing and hands its String back through decoded[0].
        decodeString(keyChar, input, salt, 862641915, extra, decoded);
        videoUri = extras.getString(((String) decoded[0]).intern());
        videoView.setVideoURI(Uri.parse(videoUri));

        // Sent before preparation completes, so listeners learn of playback as soon as the source
        // is set.
        sendPlaybackBroadcast(true);
        MediaController controller = new MediaController(this);
        videoView.setMediaController(controller);
        final MessageVideoActivity activity = this;
        // Once the media is ready, playback starts and the progress view is hidden through the
        // static accessor.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mp) {
                activity.videoView.start();
                MessageVideoActivity.accessToggleProgress(activity, false);
            }
        });
        // finish() normally leads to onPause with isFinishing() true, so a second false broadcast
        // can follow the one sent here.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(final MediaPlayer mp) {
                MessageVideoActivity.this.videoView.stopPlayback();
                MessageVideoActivity.accessSendPlaybackBroadcast(MessageVideoActivity.this, false);
                MessageVideoActivity.this.finish();
            }
        });
        int next = branchSeed + 9;
        branchState = next % 128;
        if ((next % 2 != 0 ? 0 : flag) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onPause() {
        int i = branchState + 95;
        branchSeed = i % 128;
        int marker = i % 2 == 0 ? 34 : 89;
        super.onPause();
        if (marker != 89) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Only a pause on the way out reports playback stopped; a pause with the activity staying
        // alive sends nothing.
        if (isFinishing()) {
            sendPlaybackBroadcast(false);
        }
        int i2 = branchState + 53;
        branchSeed = i2 % 128;
        int parity = i2 % 2;
    }

    /**
     * Both branches look up the same progress view; show true keeps VISIBLE, show false falls
     * through to GONE, so the hidden view also gives up its layout space.
     */
    private void toggleProgress(final boolean show) {
        int i = branchSeed + 83;
        branchState = i % 128;
        int parity = i % 2;
        int visibility = View.VISIBLE;
        View view;
        visible: {
            if (parity != 0) {
                view = findViewById(R.id.ll_fullscreen_progress);
                int marker;
                try {
                    ((Object) null).hashCode();
                    marker = show ? 94 : 61;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker == 94) {
                    break visible;
                }
            } else {
                view = findViewById(R.id.ll_fullscreen_progress);
                if ((show ? 1 : 0) == 1) {
                    break visible;
                }
            }
            // Reached only when show is false, because show true leaves the labelled block early
            // and keeps VISIBLE.
            visibility = View.GONE;
            int hidden = branchState + 11;
            branchSeed = hidden % 128;
            int hiddenParity = hidden % 2;
        }
        view.setVisibility(visibility);
        int i2 = branchSeed + 67;
        branchState = i2 % 128;
        int parity2 = i2 % 2;
    }

    @Override
    public Resources getResources() {
        int i = branchSeed + 47;
        branchState = i % 128;
        int parity = i % 2;
        Resources resources = super.getResources();
        Resources wrapped;
        try {
            wrapped = ResourcesWrapper.wrap(resources);
        } catch (Exception e) {
            throw e;
        }
        int i2 = branchSeed + 79;
        branchState = i2 % 128;
        int parity2 = i2 % 2;
        return wrapped;
    }

    /**
     * Returns without broadcasting when Utilities.isValidContext rejects the application context;
     * otherwise both names are decoded again on every call.
     */
    private void sendPlaybackBroadcast(final boolean state) {
        int i = branchSeed + 117;
        branchState = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            if (!Utilities.isValidContext(getApplicationContext())) {
                return;
            }
        } else {
            boolean valid = Utilities.isValidContext(getApplicationContext());
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (!valid) {
                return;
            }
        }
        // codePointAt(8) requires a package name of at least nine chars, or it throws
        // StringIndexOutOfBoundsException.
        char actionKey = (char) (getPackageName().codePointAt(8) + 54873);
        char[] actionInput = {};
        char[] actionSalt = {};
        // The decode increment depends on the app's target SDK level, so a different level gives
        // different decode input.
        int actionIncrement = getApplicationInfo().targetSdkVersion + 1879808922;
        char[] actionExtra = {};
        Object[] action = new Object[1];
        decodeString(actionKey, actionInput, actionSalt, actionIncrement, actionExtra, action);
        String actionName = ((String) action[0]).intern();
        Intent intent = new Intent(actionName);
        char extraKey = (char) (getApplicationInfo().targetSdkVersion + 64368);
        char[] extraInput = {};
        char[] extraSalt = {};
        int extraIncrement = getPackageName().codePointAt(8) - 114;
        char[] extraExtra = {};
        Object[] extraName = new Object[1];
        decodeString(extraKey, extraInput, extraSalt, extraIncrement, extraExtra, extraName);
        Intent broadcast = intent.putExtra(((String) extraName[0]).intern(), state);
        // Sent through the application context, so it does not depend on this activity's lifetime.
        getApplicationContext().sendBroadcast(broadcast);
        int i3 = branchState + 97;
        branchSeed = i3 % 128;
        int parity = i3 % 2;
    }

    // Decodes an obfuscated string into decoded[0]
    private static void decodeString(char offset, char[] input, char[] salt, int increment, char[] extra, Object[] decoded) {
        // Key arrays are copies, so the caller's salt and extra arrays are not changed by the XOR
        // into charKey[0], the addition into intKey[2] or the updates in the loop. Each pass gets
        // two indices from reflective calls on the cursor, updates the cursor and one intKey slot
        // through two more calls, then XORs the input char with the updated charKey entry and the
        // masked cipher values.
        try {
            DecodeCursor cursor = new DecodeCursor();
            int extraLength = extra.length;
            char[] charKey = new char[extraLength];
            int saltLength = salt.length;
            char[] intKey = new char[saltLength];
            System.arraycopy(extra, 0, charKey, 0, extraLength);
            System.arraycopy(salt, 0, intKey, 0, saltLength);
            charKey[0] ^= offset;
            intKey[2] += (char) increment;
            int inputLength = input.length;
            char[] result = new char[inputLength];
            cursor.position = 0;
            while (true) {
                // The loop ends once the cursor reaches the input length, and the finished char
                // array becomes the String stored in decoded[0].
                if ((cursor.position < inputLength ? 1 : 0) != 1) {
                    String text = new String(result);
                    int seed = decodeSeed + 55;
                    decodeState = seed % 128;
                    if ((seed % 2 == 0 ? 88 : 59) != 88) {
                        decoded[0] = text;
                        return;
                    }
                    try {
                        ((Object) null).hashCode();
                        decoded[0] = text;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int seed = decodeSeed + 109;
                decodeState = seed % 128;
                int parity = seed % 2;
                int firstIndex;
                Exception failure;
                try {
                    Object[] args = {cursor};
                    // Each helper Method is cached under its own int key, so lookup and class
                    // loading happen only while the cache has no entry for that key.
                    Object method = ReflectionCache.methods.get(-178979811);
                    if (method == null) {
                        // Color.red(0) is 0 and View.resolveSize(0, 0) is 0, giving 1176 and char
                        // 0; a positive zoom-controls timeout makes the third argument 1 + 41 =
                        // 42.
                        int classId = Color.red(0) + 1176;
                        char classKey = (char) View.resolveSize(0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class owner = (Class) ReflectionCache.loadClass(classId, classKey,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 41);
                        byte shiftByte = (byte) 0;
                        byte sizeByte = (byte) shiftByte;
                        Object[] name = new Object[1];
                        // With size 0, decodeBytes builds a one-byte name and never reads
                        // encodedData.
                        decodeBytes(shiftByte, sizeByte, (byte) (sizeByte + 1), name);
                        method = owner.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(-178979811, method);
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    try {
                        // Method.invoke wraps a helper's exception in InvocationTargetException;
                        // throwing the cause passes the helper's own exception up.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Exception exception) {
                        failure = exception;
                        throw failure;
                    }
                }
                int secondIndex;
                try {
                    Object[] args = {cursor};
                    Object method = ReflectionCache.methods.get(1019122579);
                    if (method == null) {
                        // Color.alpha(0) is 0 and both timing values shifted right by 16 give 0
                        // when below 65536, so the arguments become 1135, char 0 and 1.
                        Class owner = (Class) ReflectionCache.loadClass(1135 - Color.alpha(0),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                1 - (ViewConfiguration.getEdgeSlop() >> 16));
                        byte shiftByte = (byte) 0;
                        byte sizeByte = (byte) shiftByte;
                        Object[] name = new Object[1];
                        decodeBytes(shiftByte, sizeByte, (byte) (sizeByte + 2), name);
                        method = owner.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(1019122579, method);
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Exception exception) {
                        failure = exception;
                        throw failure;
                    }
                }
                try {
                    // charKey is read at position % 4, so it cycles through four entries; position
                    // 5, for example, uses entry 1.
                    int scaledKey = charKey[cursor.position % 4] * 32718;
                    char intValue = intKey[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) intValue;
                        args[1] = scaledKey;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(1892419394);
                        if (method == null) {
                            // Shifting the fling velocity right by 16 gives 0 for values below
                            // 65536, leaving 1586; elapsedRealtime is positive once the device is
                            // running, so the third argument is 1.
                            int classId = 1586 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            char classKey = (char) (48117 - Color.alpha(0));
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class owner = (Class) ReflectionCache.loadClass(classId, classKey,
                                    elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            byte shiftByte = (byte) 0;
                            byte sizeByte = (byte) shiftByte;
                            Object[] name = new Object[1];
                            decodeBytes(shiftByte, sizeByte, (byte) sizeByte, name);
                            method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methods.put(1892419394, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    int scaledIndex = charKey[secondIndex] * 32718;
                    char seedValue = intKey[firstIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) seedValue;
                        args[0] = scaledIndex;
                        Object method = ReflectionCache.methods.get(554253936);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration()
                                    >> 16) + 1842, (char) (42938 - View.resolveSizeAndState(0, 0, 0)),
                                    TextUtils.getOffsetBefore("", 0) + 64)).getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(554253936, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // Both key slots at secondIndex are updated before the output char is
                    // computed, so this position's char already uses the new charKey entry.
                    intKey[secondIndex] = mixed;
                    charKey[secondIndex] = cursor.current;
                    int position = cursor.position;
                    char inputChar = input[cursor.position];
                    // The long operand widens the whole XOR to long, and the cast to char keeps
                    // only the low 16 bits; each cipher value is masked with the same 64-bit
                    // constant before mixing.
                    result[position] = (char) (int) (charKey[secondIndex] ^ inputChar ^ (cipherLong ^ 0xfce342776011b88bL)
                            ^ (int) (cipherInt ^ 0xfce342776011b88bL)
                            ^ (char) (int) (cipherChar ^ 0xfce342776011b88bL));
                    cursor.position++;
                    continue;
                } catch (Exception exception) {
                    failure = exception;
                }
                // A failure in the key-update block is caught, stored in failure and thrown from
                // here, outside the loop body.
                throw failure;
            }
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked ones included, leave this method even though it
            // declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Static entry point used by the completion listener to send the broadcast; when parity is 0,
     * it takes a second step after sending.
     */
    static void accessSendPlaybackBroadcast(MessageVideoActivity messageVideoActivity, boolean state) {
        int i = branchSeed + 9;
        branchState = i % 128;
        int parity = i % 2 != 0 ? 0 : 1;
        messageVideoActivity.sendPlaybackBroadcast(state);
        if (parity == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Static entry point used by the prepared listener to show or hide the progress view, followed
     * by two more parity checks on the counters.
     */
    static void accessToggleProgress(MessageVideoActivity messageVideoActivity, boolean show) {
        int i = branchSeed + 43;
        branchState = i % 128;
        int parity = i % 2 != 0 ? 1 : 0;
        messageVideoActivity.toggleProgress(show);
        if (parity != 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = branchSeed + 75;
        branchState = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int quotient = 38 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Builds a method name from encodedData into output[0]
    private static void decodeBytes(byte shift, int size, int bytePointer, Object[] output) {
        // Builds a buffer of 4 * size + 1 bytes whose first byte is 100 - bytePointer; each later
        // byte adds the next encodedData entry to the running value. For shift 0 and size 1, the
        // five-byte buffer reads entries 4 through 7.
        int baseVal = shift * 3 + 4;
        int flag = 100 - bytePointer;
        byte[] data = encodedData;
        int length = size * 4 + 1;
        byte[] buf = new byte[length];
        int last = length - 1;
        int i;
        if (data == null) {
            i = 0;
            baseVal++;
            flag = last + flag;
        } else {
            i = 0;
        }
        while (true) {
            buf[i] = (byte) flag;
            if (i == last) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte into the char of its
                // unsigned value, one char per byte.
                output[0] = new String(buf, 0);
                return;
            }
            i++;
            byte step = data[baseVal];
            baseVal++;
            flag += step;
        }
    }

    /**
     * The unchecked cast to T hides a checked Throwable from the compiler; the RuntimeException
     * return type lets callers write throw rethrow(...), yet the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
