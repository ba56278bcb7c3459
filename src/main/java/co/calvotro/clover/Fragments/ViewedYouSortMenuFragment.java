/*
 * Shows a sort menu as a fragment whose sort labels each report a fixed integer code. onCreateView
 * inflates the layout, looks up the backdrop, the item list and five sort labels, wires their
 * clicks and animates the list in. Tapping a label dismisses the menu and then hands that label's
 * code to the callback registered through setCallback, while tapping the backdrop only dismisses.
 * The menu name given to the base class is built at construction by decodeName. decodeName maps a
 * static character table and offset through methods that RuntimeLoader supplies by reflection and
 * that are cached in its methodCache under fixed integer keys.
 */
package co.calvotro.clover.Fragments;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.RuntimeLoader;

public class ViewedYouSortMenuFragment extends BasicMenuFragment {
    // Byte key used to build the names of the reflected decoder methods.
    public static final byte[] NAME_KEY = {};
    /**
     * Chooses decodeName's branch: while true, the byteIndices path runs and the other two are
     * skipped.
     */
    private static boolean useByteTable = true;
    /**
     * Read only when useByteTable is false: true picks charIndices and false picks intIndices.
     */
    private static boolean useCharTable = true;
    /**
     * Every entry passes through mapTableChar before decodeName indexes into it.
     */
    private static char[] charTable = new char[]{};
    /**
     * Seed handed to resolveOffset, whose result is subtracted from every character taken from the
     * table.
     */
    private static int charOffset = 434479562;

    /**
     * Full-screen backdrop: clicking it dismisses the menu, and it is passed with itemContainer to
     * both the entrance and exit animations.
     */
    private   RelativeLayout menuContainer;
    private   LinearLayout itemContainer;
    private   TextView      recentSortView;
    private   TextView      onlineSortView;
    private   TextView      distanceSortView;
    private   TextView      ageSortView;
    private   TextView      nameSortView;

    /**
     * Receives the chosen sort code; while it is null, a selection only dismisses the menu.
     */
    private   BaseParamCallback<Integer> callback;


    public ViewedYouSortMenuFragment() {
        // For thread ids below 4194304 the right shift by 22 gives 0, so the shift is 127; intern
        // returns the pooled copy of the decoded name.
        setMenuName(decodeName(null, null, new byte[]{}, (android.os.Process.myTid() >> 22) + 127).intern());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // manager attaches the view.
        View view = inflater.inflate(R.layout.fragment_menu_viewed_you_sort, container, false);

        menuContainer = (RelativeLayout) view.findViewById(R.id.menu_container);
        itemContainer = (LinearLayout) view.findViewById(R.id.item_container);

        recentSortView = (TextView) view.findViewById(R.id.tv_sort_recent);
        onlineSortView = (TextView) view.findViewById(R.id.tv_sort_online);

        distanceSortView = (TextView) view.findViewById(R.id.tv_sort_distance);
        ageSortView = (TextView) view.findViewById(R.id.tv_sort_age);

        nameSortView = (TextView) view.findViewById(R.id.tv_sort_name);

        // Runs after all six views are looked up, because bindClicks dereferences each of them.
        bindClicks();

        // dismissMenu later animates the same pair out.
        animateMenuIn(itemContainer, menuContainer);

        return view;
    }


    private void bindClicks() {
        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dismissMenu();
            }
        });

        // Codes per label are recent 1, age 2, distance 4, online 5 and name 7; no label here
        // sends 3 or 6.
        recentSortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                selectSort(1);
            }
        });

        onlineSortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                selectSort(5);
            }
        });

        distanceSortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                selectSort(4);
            }
        });

        ageSortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                selectSort(2);
            }
        });

        nameSortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSort(7);
            }
        });

    }

    /**
     * Call before the user taps, since selectSort reads this field at click time; passing null
     * makes a selection a plain dismiss.
     */
    public void setCallback(final BaseParamCallback<Integer> callback) {
        this.callback = callback;
    }



    private void selectSort(final int sort) {
        // Dismissing first starts the exit animation even when no callback is set.
        dismissMenu();
        if (callback != null)
            callback.onCallback(sort);
    }



    public void dismissMenu() {
        animateMenuOut(itemContainer, menuContainer);
    }

    // Builds a string by reading the character table in reverse index order through reflected runtime helpers.
    private static String decodeName(int[] intIndices, char[] charIndices, byte[] byteIndices, int shift) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                for (int index = 0; index < length; index++) {
                    mapped[index] = mapTableChar(table[index]);
                }
                table = mapped;
            }
            // Computed once per call and applied to every output character below.
            int offset = resolveOffset(charOffset);
            if (useByteTable) {
                cursor.length = byteIndices.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // Reads indices back to front: for byteIndices {a, b, c}, result[0] uses c and
                    // result[2] uses a. The index is raised by shift, so with shift 127 a byte
                    // index of -127 selects table[0].
                    result[cursor.index] = (char) (table[byteIndices[cursor.length - 1 - cursor.index] + shift] - offset);
                    advance(cursor, true);
                }
                return new String(result);
            }
            if (!useCharTable) {
                cursor.length = intIndices.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // Unlike the byte branch, shift is subtracted from the index, and the cursor
                    // is stepped directly rather than through advance.
                    result[cursor.index] = (char) (table[intIndices[cursor.length - 1 - cursor.index] - shift] - offset);
                    cursor.index++;
                }
                return new String(result);
            }
            cursor.length = charIndices.length;
            char[] result = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                result[cursor.index] = (char) (table[charIndices[cursor.length - 1 - cursor.index] - shift] - offset);
                advance(cursor, false);
            }
            return new String(result);
        } catch (Throwable thrown) {
            // rethrow lets the helper's own exception, checked or not, escape without being
            // declared or wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Fetches a static int-to-Character Method once, caches it under key -1773083432, and reuses
     * it on later calls.
     */
    private static char mapTableChar(char value) throws Throwable {
        try {
            Object method = RuntimeLoader.methodCache.get(-1773083432);
            if (method == null) {
                int classId = 1995 - KeyEvent.normalizeMetaState(0);
                char classKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                method = ((Class<?>) RuntimeLoader.loadClass(classId, classKey,
                        29 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                        .getMethod("", int.class);
                RuntimeLoader.methodCache.put(-1773083432, method);
            }
            // The result is cast to Character and auto-unboxed, and value is widened to match the
            // int parameter the Method was looked up with.
            return (Character) ((Method) method).invoke(null, (int) value);
        } catch (Throwable thrown) {
            // Reflection wraps the helper's exception in InvocationTargetException, and unwrap
            // returns that cause instead.
            throw unwrap(thrown);
        }
    }

    /**
     * Uses the same cache-then-invoke pattern under key -1180936822, with a name from
     * decodeMethodName using base 0.
     */
    private static int resolveOffset(int seed) throws Throwable {
        try {
            Object method = RuntimeLoader.methodCache.get(-1180936822);
            if (method == null) {
                Class<?> type = (Class<?>) RuntimeLoader.loadClass(TextUtils.getCapsMode("", 0, 0)
                        + 884, (char) (ViewConfiguration.getTapTimeout() >> 16),
                        ExpandableListView.getPackedPositionChild(0L) + 43);
                method = type.getMethod(decodeMethodName((short) -1, 0, (byte) 0), int.class);
                RuntimeLoader.methodCache.put(-1180936822, method);
            }
            return (Integer) ((Method) method).invoke(null, seed);
        } catch (Throwable thrown) {
            throw unwrap(thrown);
        }
    }

    // Moves the cursor to the next position through a reflected runtime helper.
    private static void advance(DecodeCursor cursor, boolean fromByteTable) throws Throwable {
        try {
            // Both branches share one cache key, so whichever branch runs first fixes the class
            // that every later call uses.
            Object method = RuntimeLoader.methodCache.get(1090187998);
            if (method == null) {
                Class<?> type;
                if (fromByteTable) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    type = (Class<?>) RuntimeLoader.loadClass(1583
                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 13367),
                            -TextUtils.indexOf("", '0', 0));
                } else {
                    int classId = 1582 - (android.os.Process.myPid() >> 22);
                    char classKey = (char) (13366 - MotionEvent.axisFromString(""));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    type = (Class<?>) RuntimeLoader.loadClass(classId, classKey,
                            zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                }
                // The Method takes two Object parameters, and cursor is passed as both.
                method = type.getMethod(decodeMethodName((short) -1, 1, (byte) 0), Object.class, Object.class);
                RuntimeLoader.methodCache.put(1090187998, method);
            }
            ((Method) method).invoke(null, cursor, cursor);
        } catch (Throwable thrown) {
            throw unwrap(thrown);
        }
    }

    /**
     * A throwable without a cause is returned unchanged.
     */
    private static Throwable unwrap(Throwable thrown) {
        Throwable cause = thrown.getCause();
        return cause != null ? cause : thrown;
    }

    // Builds a method name from running sums over NAME_KEY.
    private static String decodeMethodName(short start, int base, byte count) {
        // Both callers pass count 0, so length is 1 and the loop writes one byte and returns
        // before reading NAME_KEY.
        int length = count * 2 + 1;
        int value = base + 113;
        int position = start + 4;
        byte[] key = NAME_KEY;
        byte[] out = new byte[length];
        int written = 0;
        if (key == null) {
            // When NAME_KEY is null, position is folded into the starting value.
            value = position + value;
        }
        while (true) {
            position++;
            int next = written + 1;
            out[written] = (byte) value;
            if (next == length) {
                // The hibyte argument of 0 makes each char equal to its byte's low eight bits, in
                // the range 0 to 255.
                return new String(out, 0);
            }
            // position was already incremented, so with start -1 the first key byte read is
            // NAME_KEY[4].
            byte step = key[position];
            written = next;
            value = step + value;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast is not checked and thrown propagates as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
