/*
 * Shows a one-page pager screen whose title is a decoded prefix followed by the app version, with
 * a button that closes it. onCreate inflates the layout, fills the fragment list, sets the title,
 * attaches the adapter, a back callback that does nothing, a scroll-state listener and a click
 * listener, then calls initPreferences to store one decoded key and value through
 * PreferencesManager. decryptString builds each string from the static arrays using arguments
 * computed at run time from platform and resource values. Along the way it calls helper methods
 * found by reflection and cached in ReflectionLoader.methodCache, whose names come from
 * decodeName. The overridden getResources wraps resources in ResourcesProxy for callers that go
 * through it.
 */
package co.calvotro.clover.Activity;

import android.content.res.Resources;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.calvotro.clover.C.Config;
import co.calvotro.clover.Fragments.WhatsNewFragment;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager;
import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.TouchViewPager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.DecryptState;
import unnamed.ReflectionLoader;
import unnamed.ResourcesProxy;

/**
 * Also acts as a BaseParamCallback, so a caller holding this activity can move the pager by
 * passing a page index to onCallback.
 */
public class WhatsNewActivity extends FragmentActivity implements BaseParamCallback {
    public static final byte[] NAME_DATA = {};
    public static final int NAME_KEY = 6;
    /**
     * These statics are read only by decryptString: one of the two arrays supplies the stored
     * values, and the three int keys are passed to reflected helpers or XORed with the long mask
     * to adjust lengths and indexes.
     */
    private static short[] encryptedShorts;
    private static byte[] encryptedBytes = new byte[]{};
    private static int lengthKey = 1834035405;
    private static int indexKey = 272359239;
    private static int charKey = -2076875627;

    /**
     * Holds the pager's fragments. The inner adapter reads it through getFragments, so it must be
     * filled before the adapter is attached.
     */
    private List<Fragment> fragments;
    private TouchViewPager viewPager;
    private CloverButton confirmButton;
    private final int baseValue = 1;
    /**
     * Made visible and enabled only while the pager is dragging or settling, and hidden again once
     * it is idle.
     */
    private View viewBlocker;
    private PagerAdapter pagerAdapter;
    private AppCompatTextView titleView;

    @Override
    public void onCallback(Object v) {
        // A non-Integer argument fails this cast with ClassCastException. A null passes the cast
        // but fails when setCurrentPage unboxes it.
        setCurrentPage((Integer) v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would return null.
        super.setContentView(R.layout.activity_whats_new);
        this.fragments = new ArrayList<>();
        this.fragments.add(WhatsNewFragment.newInstance(0));
        this.titleView = super.findViewById(R.id.tv_title);
        this.viewPager = super.findViewById(R.id.view_pager);
        this.confirmButton = super.findViewById(R.id.btn_got_it);
        this.viewBlocker = super.findViewById(R.id.view_blocker);
        // These five arguments come from the package name, platform constants and the first four
        // characters of a string resource. decryptString depends on these exact values, so
        // changing any expression or that resource changes the text produced.
        short key = (short) (getPackageName().length() - 38);
        int offset = -2104162204 - AndroidCharacter.getMirror('0');
        int seed = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) + 379302928;
        byte mask = (byte) ExpandableListView.getPackedPositionType(0L);
        int encodedLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 82;
        Object[] out = new Object[1];
        decryptString(key, offset, seed, mask, encodedLength, out);
        String prefix = ((String) out[0]).intern();
        // The title is the decoded prefix directly followed by the version string from Config.
        titleView.setText(new StringBuilder(prefix).append(Config.getAppVersion()).toString());
        this.pagerAdapter = new WhatsNewPagerAdapter(getSupportFragmentManager());
        this.viewPager.setTouchEnabled(true);
        // Attached only after fragments has its entry, because the adapter's getItem indexes that
        // list.
        this.viewPager.setAdapter(this.pagerAdapter);
        // Swallows back presses so the screen can only be left through the button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // SCROLL_STATE_IDLE hides and disables the blocker. Dragging or settling shows and
                // enables it, so it covers the content for exactly the length of a page
                // transition.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    viewBlocker.setVisibility(View.GONE);
                    viewBlocker.setEnabled(false);
                } else {
                    viewBlocker.setVisibility(View.VISIBLE);
                    viewBlocker.setEnabled(true);
                }
            }
        });
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This click is the only place in the shown code that closes the activity.
                WhatsNewActivity.this.finish();
            }
        });

        // Runs on every onCreate, including recreation after a configuration change, so the same
        // pair is written again each time.
        initPreferences();
    }

    /**
     * Decodes a preference key and then a value with two separate decryptString calls, and stores
     * the pair through PreferencesManager, ending with apply.
     */
    private void initPreferences() {
        PreferencesManager manager = PreferencesManager.getInstance();
        short key = (short) ((ViewConfiguration.getTapTimeout() >> 16) + 71);
        int offset = -2104162379 + getPackageName().codePointAt(11);
        int seed = 379302976 - (ViewConfiguration.getScrollBarSize() >> 8);
        byte mask = (byte) (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() - 4);
        int encodedLength = TextUtils.indexOf("", '0', 0) - 68;
        Object[] keyOut = new Object[1];
        decryptString(key, offset, seed, mask, encodedLength, keyOut);
        String preferenceKey = ((String) keyOut[0]).intern();
        short valueKey = (short) (22 - KeyEvent.keyCodeFromString(""));
        int valueOffset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(0) - 2104162293;
        int valueSeed = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 379302946;
        byte valueMask = (byte) (getPackageName().codePointAt(1) - 111);
        Object[] valueOut = new Object[1];
        decryptString(valueKey, valueOffset, valueSeed, valueMask, -80, valueOut);
        manager.put(preferenceKey, ((String) valueOut[0]).intern())
                .apply();
    }

    /**
     * Scrolls smoothly to the given index. ViewPager clamps indexes to the adapter's range, so
     * with a count of one any value lands on page 0.
     */
    public void setCurrentPage(Integer page) {
        viewPager.setCurrentItem(page, true);
    }

    /**
     * Static accessor that the inner adapter uses to reach the outer instance's fragment list.
     */
    static List<Fragment> getFragments(WhatsNewActivity activity) {
        return activity.fragments;
    }

    /**
     * Decodes an encrypted string constant and stores it in out[0].
     */
    private static void decryptString(short key, int offset, int seed, byte mask, int encodedLength, Object[] out) {
        // First obtains the string length from a reflected two-int helper. A result of -1 means
        // the length is read from the arrays instead. If the length is positive, a reflected
        // four-argument helper yields the first character, and each later character is added to
        // the previous one as a delta. Any failure, including one unwrapped from a reflective
        // call, is rethrown unchecked. A length of zero or less leaves out[0] as an empty string.
        try {
            DecryptState state = new DecryptState();
            StringBuilder builder = new StringBuilder();
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = lengthKey;
                args[0] = encodedLength;
                // The helper is looked up once and then served from the cache. The lookup further
                // down uses the same cache id, so whichever branch runs first fills the entry for
                // both.
                Object method = ReflectionLoader.methodCache.get(449664032);
                if (method == null) {
                    Class<?> type = (Class<?>) ReflectionLoader.loadClass(TextUtils.getOffsetBefore("", 0) + 1591,
                            (char) (52666 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 1);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) (second + 1), name);
                    method = type.getMethod((String) name[0], int.class, int.class);
                    ReflectionLoader.methodCache.put(449664032, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Reflective invocation wraps the helper's own exception, so its cause is rethrown
                // to surface the real error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // flag also adds one to the starting index later, so the two ways of getting the
            // length shift where reading begins.
            int flag = length == -1 ? 1 : 0;
            if (flag != 0) {
                byte[] bytes = encryptedBytes;
                // bytes stays non-null whenever encryptedBytes is non-null, so the branch below
                // depends only on whether encryptedBytes is set.
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] converted = new byte[count];
                    for (int index = 0; index < count; index++) {
                        byte value;
                        try {
                            Object[] args = {(int) bytes[index]};
                            Object method = ReflectionLoader.methodCache.get(1863615137);
                            if (method == null) {
                                method = ((Class<?>) ReflectionLoader.loadClass(KeyEvent.normalizeMetaState(0)
                                        + 129, (char) (KeyEvent.getMaxKeyCode() >> 16),
                                        31 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("", int.class);
                                ReflectionLoader.methodCache.put(1863615137, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        converted[index] = value;
                    }
                    bytes = converted;
                }
                if (bytes == null) {
                    // When only the short array exists, the length is the stored element XORed
                    // with the long mask and offset by lengthKey, truncated to a short.
                    length = (short) ((short) (int) (encryptedShorts[offset
                            + (int) (indexKey ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                            + (int) (lengthKey ^ 0x789c80a26d512898L));
                } else {
                    byte[] source = encryptedBytes;
                    int sourceIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = indexKey;
                        args[0] = offset;
                        Object method = ReflectionLoader.methodCache.get(449664032);
                        if (method == null) {
                            int classId = 1590 - android.os.Process.getGidForName("");
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class<?> type = (Class<?>) ReflectionLoader.loadClass(classId,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 52665),
                                    ExpandableListView.getPackedPositionGroup(0L) + 1);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second + 1), name);
                            method = type.getMethod((String) name[0], int.class, int.class);
                            ReflectionLoader.methodCache.put(449664032, method);
                        }
                        sourceIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Here the index comes from a reflected call on offset and indexKey, and the
                    // XORed byte plus lengthKey is truncated to a byte, which keeps the length
                    // within byte range.
                    length = (byte) ((byte) (int) (source[sourceIndex] ^ 0x789c80a26d512898L)
                            + (int) (lengthKey ^ 0x789c80a26d512898L));
                }
            }
            if (length > 0) {
                // Reading starts at this index and moves downward one element per character. For
                // example, offset 10, length 4, an indexKey term of 0 and flag 1 give 10 + 4 - 2 +
                // 0 + 1 = 13, then elements 13, 12 and 11 supply the remaining three characters.
                state.index = offset + length - 2 + (int) (indexKey ^ 0x789c80a26d512898L)
                        + (flag != 0 ? 1 : 0);
                Object result;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = charKey;
                    args[1] = seed;
                    args[0] = state;
                    Object method = ReflectionLoader.methodCache.get(1545653321);
                    if (method == null) {
                        int classId = 160 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class<?> type = (Class<?>) ReflectionLoader.loadClass(classId,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                36 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                        ReflectionLoader.methodCache.put(1545653321, method);
                    }
                    // The helper returns the builder it was given and leaves the first character
                    // in state.current, which is appended next.
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(state.current);
                state.previous = state.current;
                byte[] bytes = encryptedBytes;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] converted = new byte[count];
                    for (int index = 0; index < count; index++) {
                        converted[index] = (byte) (int) (bytes[index] ^ 0x789c80a26d512898L);
                    }
                    bytes = converted;
                }
                // useBytes is decided once here, so the whole string is read from a single array.
                boolean useBytes = bytes != null;
                // Starts at 1 because the first character is already in the builder.
                state.position = 1;
                while (state.position < length) {
                    if (useBytes) {
                        byte value = (byte) (int) (encryptedBytes[state.index--] ^ 0x789c80a26d512898L);
                        // Each stored value, plus key and XORed with mask, is a delta from the
                        // previous character. For example, with previous 100, value + key equal to
                        // 3 and mask 0, the next character is 103.
                        state.current = (char) (state.previous + ((byte) (value + key) ^ mask));
                    } else {
                        short value = (short) (int) (encryptedShorts[state.index--] ^ 0x789c80a26d512898L);
                        state.current = (char) (state.previous + ((short) (value + key) ^ mask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.position++;
                }
            }
            out[0] = builder.toString();
        } catch (Throwable e) {
            // Wraps no exception: rethrowUnchecked rethrows the original throwable as is.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Builds the name of a reflectively called method from NAME_DATA and stores it in out[0].
     */
    private static void decodeName(int lengthSeed, byte indexSeed, short valueSeed, Object[] out) {
        // value is the first character code and each later one adds the next NAME_DATA delta, read
        // from index 4 - indexSeed * 2. The result has 1 - lengthSeed * 2 characters. Every caller
        // passes lengthSeed 0, giving one character, so the loop stores the starting value and
        // returns before reading NAME_DATA.
        int value = 110 - valueSeed;
        byte[] data = NAME_DATA;
        int dataIndex = 4 - indexSeed * 2;
        int length = 1 - lengthSeed * 2;
        byte[] chars = new byte[length];
        int position = -1;
        int last = length - 1;
        if (data == null) {
            value += dataIndex++;
        }
        while (true) {
            position++;
            chars[position] = (byte) value;
            if (position == last) {
                // This String constructor takes a high byte of 0, so each byte becomes the char
                // with the same low eight bits.
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = data[dataIndex];
            dataIndex++;
            value += delta;
        }
    }

    // Resource lookups go through ResourcesProxy.
    @Override
    public Resources getResources() {
        // Only calls routed through this override are wrapped. The string reads in this class use
        // super.getResources(), so they reach the unwrapped resources.
        return ResourcesProxy.wrap(super.getResources());
    }

    /**
     * Casting to the type parameter lets a checked Throwable be thrown without a throws clause.
     * The RuntimeException return type lets callers write throw rethrowUnchecked(e), although the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class WhatsNewPagerAdapter extends FragmentPagerAdapter {

        public WhatsNewPagerAdapter(FragmentManager fm) {
            // With this behavior, only the current fragment is moved to RESUMED and any others are
            // held at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int i) {
            return getFragments(WhatsNewActivity.this).get(i);
        }

        @Override
        public int getCount() {
            // Fixed at one to match the single entry added in onCreate. Adding pages means
            // changing both this count and that list, since getItem indexes the list directly.
            return 1;
        }
    }
}
