/*
 * Shows one message photo full screen. onCreate reads a URL from the launching intent's extras and
 * tests it against suffix and substring keys to choose between an animated image in giphyPhoto and
 * a still image in messagePhoto, both loaded through PhotoManager. Every key is a string built at
 * run time by decryptString, which reads decryptArr and runs helper methods found by reflection,
 * cached in ReflectionHelper.methodCache and named by decodeMethodName. The static counter pairs
 * are recomputed modulo 128 as methods run, and getResources sends every resource lookup through
 * ResourcesInterceptor.
 */
package co.calvotro.clover.NotificationCenter.Messages.view;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.TouchImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Method;

import unnamed.CharIndex;
import unnamed.ReflectionHelper;
import unnamed.ResourcesInterceptor;

public class MessagePhotoActivity extends BaseSessionActivity {
    /**
     * Byte source that decodeMethodName adds into its running value when a name is longer than one
     * byte.
     */
    public static final byte[] NAME_BYTES = {};
    public static final int NAME_KEY;
    /**
     * decodeStep/decodeState are used only inside decryptString; each assignment takes a value
     * modulo 128, so they stay within 0 to 127.
     */
    private static int decodeStep;
    private static int decodeState;
    /**
     * branchCounter/branchState are recomputed from each other in onCreate, toggleControls and
     * getResources, each time modulo 128.
     */
    private static int branchCounter;
    private static int branchState;
    /**
     * Character source for decryptString; each call reads length chars starting at the given
     * offset.
     */
    private static char[] decryptArr;
    /**
     * Fixed seed passed unchanged to the second reflective helper for every character decoded.
     */
    private static long decryptDecompress;
    ImageButton backButton;
    RelativeLayout titleContainer;
    TouchImageView messagePhoto;
    AppCompatImageView giphyPhoto;
    String photoUrl;
    CloverProgressBar progressBar;
    /**
     * Tracks whether titleContainer is meant to be shown; it starts true, so the first tap runs
     * the fade-out branch of toggleControls.
     */
    boolean controlsVisible = true;

    static {
        NAME_KEY = 203;
        decodeStep = 0;
        decodeState = 1;
        branchCounter = 0;
        branchState = 1;
        decryptArr = new char[]{};
        decryptDecompress = -8295400268563859619L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When recoverAppNow() reports true, onCreate returns before the layout is set, so none of
        // the view fields below are assigned.
        if (recoverAppNow()) return;
        setContentView(R.layout.activity_message_photo);

        Bundle extras = getIntent().getExtras();
        char extraKey = (char) (getPackageName().codePointAt(1) - 111);
        int extraLength = getApplicationInfo().targetSdkVersion - 24;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Maps the sign of the packed position to -1, 0 or 1; the same three-way mapping reappears
        // inside decryptString.
        int extraOffset = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
        Object[] extraName = new Object[1];
        decryptString(extraKey, extraLength, extraOffset, extraName);
        // The URL is read under a decoded key. If that key is absent, getString yields null and
        // the endsWith test below throws, so the launching intent must supply it.
        photoUrl = extras.getString(((String) extraName[0]).intern());
        messagePhoto = findViewById(R.id.message_photo);
        giphyPhoto = findViewById(R.id.giphy_photo);
        progressBar = findViewById(R.id.progress_bar);

        char suffixKey = (char) (getPackageName().codePointAt(4) - 108);
        // substring(0, 4).length() is 4 whenever the string has at least four characters; a
        // shorter string makes substring throw.
        int suffixLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length();
        int suffixOffset = getPackageName().length() - 7;
        Object[] suffix = new Object[1];
        decryptString(suffixKey, suffixLength, suffixOffset, suffix);

        // A match on either decoded suffix moves on to the substring test; only a URL failing both
        // goes straight to the still-image path.
        boolean matchesSuffix = photoUrl.endsWith(((String) suffix[0]).intern());
        if (!matchesSuffix) {
            char otherSuffixKey = (char) (getPackageName().length() - 16);
            int otherSuffixLength = getApplicationInfo().targetSdkVersion - 28;
            int otherSuffixOffset = "".codePointAt(2) - 23;
            Object[] otherSuffix = new Object[1];
            decryptString(otherSuffixKey, otherSuffixLength, otherSuffixOffset, otherSuffix);
            matchesSuffix = photoUrl.endsWith(((String) otherSuffix[0]).intern());
        }

        if (!matchesSuffix) {
            // Still-image load with an empty placeholder argument and no listener, so progressBar
            // is not hidden from here.
            PhotoManager.getInstance().loadPhotoListenerPlaceholder(this, messagePhoto, "", photoUrl, null);
        } else {
            char markerKey = (char) ((android.os.Process.myTid() >> 22) + 39984);
            int markerLength = getPackageName().codePointAt(3) - 94;
            int markerOffset = getApplicationInfo().targetSdkVersion - 15;
            Object[] marker = new Object[1];
            decryptString(markerKey, markerLength, markerOffset, marker);
            // The URL must also contain this third decoded key to be shown as an animation;
            // otherwise it falls back to the still-image load.
            if (photoUrl.contains(((String) marker[0]).intern())) {
                // Integer.MIN_VALUE is passed as the height argument; the listener decides which
                // views stay visible once Glide reports back.
                PhotoManager.getInstance().loadGifWithHeight(this, photoUrl, giphyPhoto, Integer.MIN_VALUE, new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // The resource is cast to GifDrawable, so a different drawable type would
                        // throw ClassCastException here.
                        return onGifReady((GifDrawable) resource, model, target, dataSource, isFirstResource);
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        // On failure only the spinner is hidden; returning false leaves Glide to
                        // apply its own failure handling to the target.
                        MessagePhotoActivity.this.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    public boolean onGifReady(GifDrawable drawable, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Hiding messagePhoto leaves giphyPhoto as the visible content; returning
                        // false lets Glide set the drawable on the target itself.
                        MessagePhotoActivity.this.messagePhoto.setVisibility(View.GONE);
                        MessagePhotoActivity.this.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                });
                int step = branchCounter + 65;
                branchState = step % 128;
                int parity = step % 2;
            } else {
                PhotoManager.getInstance().loadPhotoListenerPlaceholder(this, messagePhoto, "", photoUrl, null);
            }
        }

        backButton = findViewById(R.id.back_button);
        // Back closes the activity with finish(), returning to whatever launched it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleContainer = findViewById(R.id.title_container);
        // Only messagePhoto gets a tap listener that drives toggleControls.
        messagePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleControls();
            }
        });
        int step = branchState + 61;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    public void toggleControls() {
        // Counter update on entry; the same modulo-128 pattern runs on the fade-out branch below.
        int step = branchCounter + 115;
        branchState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        if (!controlsVisible) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.controller_fade_in);
            // Visibility is set before the fade-in starts so the animation has a visible view to
            // draw.
            titleContainer.setVisibility(View.VISIBLE);
            titleContainer.startAnimation(animation);
            controlsVisible = true;
        } else {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.controller_fade_out);
            // The view is made GONE only when the fade-out ends. A view animation does not change
            // visibility, so without this listener the bar would snap back into view when the
            // animation finished.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    titleContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            titleContainer.startAnimation(animation);
            // The flag flips at once, not at the animation's end, so a tap during the fade-out
            // takes the fade-in branch.
            controlsVisible = false;
            int next = branchCounter + 1;
            branchState = next % 128;
            int parity = next % 2;
        }
    }

    /**
     * Decodes a string from decryptArr through reflectively loaded helpers and stores it in out[0].
     */
    private static void decryptString(char key, int length, int offset, Object[] out) {
        // Two passes: the first turns each source char into a long through two reflective helpers
        // and lets a third helper step the cursor. The second pass narrows each long to a char.
        try {
            CharIndex cursor = new CharIndex();
            // A length of 0 yields an empty string; a negative length throws
            // NegativeArraySizeException, which is rethrown unchecked.
            long[] values = new long[length];
            cursor.position = 0;
            // The loop body never changes cursor.position itself; progress depends on the third
            // reflective call advancing the shared CharIndex.
            while (cursor.position < length) {
                int index = cursor.position;
                char encoded = decryptArr[offset + cursor.position];
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    // Each helper is looked up once by an int id. On a miss its class comes from
                    // ReflectionHelper.loadClass and its name from decodeMethodName, then the
                    // Method is cached so later characters skip the lookup.
                    Object method = ReflectionHelper.methodCache.get(-400040601);
                    if (method == null) {
                        int classId = Gravity.getAbsoluteGravity(0, 0) + 718;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class loaded = (Class) ReflectionHelper.loadClass(classId,
                                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                41 - TextUtils.indexOf("", '0', 0, 0));
                        byte seed = (byte) 0;
                        byte shift = (byte) (seed - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(seed, shift, (byte) (shift & 0x35), name);
                        method = loaded.getMethod((String) name[0], int.class);
                        ReflectionHelper.methodCache.put(-400040601, method);
                    }
                    // Static invocation with a null receiver; the boxed result is unboxed to long,
                    // so a null return would throw.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps a helper's own exception in InvocationTargetException;
                    // rethrowing the cause lets the original exception reach the outer catch.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = cursor.position;
                long seedKey = decryptDecompress;
                long decoded;
                try {
                    // The array is filled from the last slot to the first, but slots still match
                    // the parameter order: mixed, position, seed, key.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seedKey;
                    args[1] = position;
                    args[0] = mixed;
                    Object method = ReflectionHelper.methodCache.get(-1399445463);
                    if (method == null) {
                        int classId = 1539 - Color.green(0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class loaded = (Class) ReflectionHelper.loadClass(classId,
                                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                -TextUtils.lastIndexOf("", '0'));
                        byte seed = (byte) 0;
                        byte shift = (byte) (seed - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(seed, shift, (byte) (shift + 1), name);
                        method = loaded.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionHelper.methodCache.put(-1399445463, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    // The same CharIndex goes in both arguments, so the helper reads and writes
                    // one shared position.
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionHelper.methodCache.get(-961145294);
                    if (method == null) {
                        int classId = 1586 - KeyEvent.getDeadChar(0, 0);
                        char classKey = (char) (48117 - KeyEvent.getDeadChar(0, 0));
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class loaded = (Class) ReflectionHelper.loadClass(classId, classKey,
                                elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        byte seed = (byte) 0;
                        byte shift = (byte) (seed - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(seed, shift, (byte) (shift + 3), name);
                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(-961145294, method);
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
            char[] chars = new char[length];
            cursor.position = 0;
            while (cursor.position < length) {
                int step = decodeStep + 19;
                decodeState = step % 128;
                int parity = step % 2;
                // Narrowing keeps only the low 16 bits of each decoded long.
                chars[cursor.position] = (char) (int) values[cursor.position];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionHelper.methodCache.get(-961145294);
                    if (method == null) {
                        // Same helper id as in the first pass, so this branch runs only if the
                        // cache entry is absent at this point.
                        int classId = 1586 - (ViewConfiguration.getScrollBarSize() >> 8);
                        char classKey = (char) (48117 - View.combineMeasuredStates(0, 0));
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class loaded = (Class) ReflectionHelper.loadClass(classId, classKey,
                                scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        byte seed = (byte) 0;
                        byte shift = (byte) (seed - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(seed, shift, (byte) (shift + 3), name);
                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(-961145294, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = decodeStep + 63;
                decodeState = next % 128;
                int nextParity = next % 2;
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a reflective method name from NAME_BYTES and stores it in out[0].
     */
    private static void decodeMethodName(int seed, byte start, byte base, Object[] out) {
        // With seed 0, as at every call here, length is 1, so the loop stores one byte and returns
        // before reading source. Larger lengths add one source byte per further position.
        int length = 1 - seed * 3;
        int index = start + 4;
        // The first stored byte is base + 66, truncated to a byte on store.
        int value = base + 66;
        byte[] source = NAME_BYTES;
        byte[] result = new byte[length];
        int position = 0;
        // NAME_BYTES is a final array initialised in its declaration, so this null branch is not
        // taken.
        if (source == null) {
            value = index + value;
        }
        while (true) {
            index++;
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // The two-argument String(byte[], int) constructor sets each char's high byte to
                // 0, so each byte becomes one char.
                out[0] = new String(result, 0);
                return;
            }
            value += source[index];
            position = next;
        }
    }

    @Override
    public Resources getResources() {
        try {
            int step = branchState + 73;
            branchCounter = step % 128;
            int parity = step % 2;
            // Each resource lookup made through this activity's getResources returns the
            // interceptor's result in place of the base Resources.
            Resources res = ResourcesInterceptor.intercept(super.getResources());
            int next = branchCounter + 29;
            branchState = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
            }
            return res;
        } catch (Throwable thrown) {
            // Failures from the interceptor are rethrown unchecked with their original type.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape undeclared. The RuntimeException
        // return type lets callers write throw sneakyThrow(t), but the method never returns
        // normally.
        throw (T) thrown;
    }
}
