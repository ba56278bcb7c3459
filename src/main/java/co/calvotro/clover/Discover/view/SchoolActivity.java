/*
 * Shows a searchable list of schools taken from the session's lookup data, and preselects the one
 * whose title exactly matches a title passed in through the launching intent. onCreate reads two
 * string extras, builds the views and adapter in initViews, and fills the list in refreshList. It
 * then adds a text watcher that filters the adapter as the user types, plus an input filter on the
 * search field. The anonymous listeners reach private fields through the static get accessors.
 * Most methods also advance the shared static counters counterA and counterB, each kept in 0..127
 * by modulo 128, and some branch on the parity of the new step. Intent keys and decodedName come
 * at run time from decodeString, which reads charTable and reflectively loaded methods.
 */
package co.calvotro.clover.Discover.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.Discover.SchoolAdapter;
import co.calvotro.clover.ModelClasses.School;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseEditText;

import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.MediaBrowserCompat;
import unnamed.ReflectionCache;
import unnamed.ResourcesWrapper;

public class SchoolActivity extends BaseActivity {

    /**
     * Computed once in the static initializer by decodeString with reverse set, then interned so
     * equal strings share one instance.
     */
    public static final String decodedName;
    /**
     * Masked in decodeString to form the first decodeBytes argument on a reflective lookup: 163 &
     * 5 is 1 and 163 & 0xf is 3, and subtracting 1 and 3 respectively makes the second argument 0
     * in both cases.
     */
    public static final int seed = 163;
    /**
     * Read by decodeBytes, which subtracts successive entries from a running value; its length
     * also feeds one decodeBytes call in decodeString.
     */
    public static final byte[] lookupBytes = {};
    /**
     * Source characters for decodeString; it is assigned by initAccessChars from the static
     * initializer, which must happen before any decodeString call.
     */
    private static char[] charTable;
    /**
     * Step state changed only inside decodeString; each update adds a constant and reduces modulo
     * 128, so the value stays in 0..127.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Shared by every instance and by the static accessors; as with stateA and stateB, each update
     * adds a constant and takes the result modulo 128.
     */
    private static int counterA;
    private static int counterB;

    static {
        // The counters are reset and charTable is built before decodeString runs, because
        // decodeString reads charTable; this order must be kept.
        stateA = 0;
        stateB = 1;
        counterA = 0;
        counterB = 1;
        initAccessChars();
        byte[] flags = {};
        int[] params = {};
        Object[] out = new Object[1];
        // The result comes back through out[0] rather than a return value, so out needs exactly
        // one slot.
        decodeString(flags, true, params, out);
        decodedName = ((String) out[0]).intern();
        int step = counterA + 3;
        counterB = step % 128;
    }

    /**
     * Visible only while the search field holds text; afterTextChanged switches it between VISIBLE
     * and GONE.
     */
    private ImageButton clearButton;
    private ImageButton backButton;
    private BaseEditText searchText;
    /**
     * Hidden once tapped, so the search field takes its place.
     */
    private ImageButton searchButton;
    private RecyclerView recyclerView;
    private AppCompatTextView titleView;
    private SchoolAdapter adapter;
    /**
     * Passed to the adapter in initViews and refilled in place by refreshList; no other code shown
     * assigns a new list to this field.
     */
    private ArrayList<School> schools;
    private AppCompatTextView noItemView;
    private String extraFilter;
    /**
     * Title of the school to preselect. refreshList treats both null and empty as no preselection,
     * through TextUtils.isEmpty.
     */
    private String extraQuery;

    /**
     * Both extras start empty; onCreate overwrites them with getString results, which are null
     * when a key is absent.
     */
    public SchoolActivity() {
        this.extraFilter = "";
        this.extraQuery = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_filters_school);
        byte[] flags = {};
        int[] params = {};
        Object[] out = new Object[1];
        // The first key is built with reverse false and the second with reverse true, from the
        // same empty inputs; each result is interned before being used as an extras key.
        decodeString(flags, false, params, out);
        String key = ((String) out[0]).intern();
        // getExtras() must be non-null here, so the activity has to be started with an intent that
        // carries extras.
        this.extraFilter = this.getIntent().getExtras().getString(key);
        flags = new byte[0];
        params = new int[0];
        out = new Object[1];
        decodeString(flags, true, params, out);
        key = ((String) out[0]).intern();
        this.extraQuery = this.getIntent().getExtras().getString(key);
        // initViews must run before refreshList, because refreshList fills the schools list and
        // notifies the adapter that initViews creates.
        this.initViews();
        this.refreshList();
        this.searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Stops any running scroll before the filtered contents replace the current rows.
                SchoolActivity.getRecyclerView(SchoolActivity.this).stopScroll();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query hides the clear button. Pressing the clear button also lands
                // here, because its setText("") fires this watcher.
                if (s.toString().equals("")) {
                    SchoolActivity.getClearButton(SchoolActivity.this).setVisibility(View.GONE);
                } else {
                    SchoolActivity.getClearButton(SchoolActivity.this).setVisibility(View.VISIBLE);
                }

                // The whole current text is filtered each time, not just the change. The selection
                // is then set to -1, the same value refreshList uses when no title matches.
                SchoolActivity.getAdapter(SchoolActivity.this).getSchoolFilter().filter(s.toString());
                SchoolActivity.getAdapter(SchoolActivity.this).setSelectedPosition(-1);
            }
        });
        this.searchText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rejects the whole inserted chunk if any character has type 19
                // (Character.SURROGATE) or 28 (Character.OTHER_SYMBOL). For example, pasting two
                // letters followed by a type-28 symbol inserts nothing; otherwise source is kept
                // unchanged.
                for (int i = start; i < end; ++i) {
                    int type = Character.getType(source.charAt(i));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                }
                return source;
            }
        }});
        int step = counterA + 11;
        counterB = step % 128;
    }

    private void initViews() {
        this.backButton = this.findViewById(R.id.button_back);
        this.clearButton = this.findViewById(R.id.cancel_button);
        this.searchText = this.findViewById(R.id.search_text);
        this.searchButton = this.findViewById(R.id.search_button);
        this.titleView = this.findViewById(R.id.title_text);
        this.noItemView = this.findViewById(R.id.no_item_found);
        this.recyclerView = this.findViewById(R.id.recycler_view);
        // A vertical LinearLayoutManager must be set before the list can lay out rows.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows appear only after refreshList fills this list and notifies the
        // adapter.
        this.schools = new ArrayList<>();
        this.adapter = new SchoolAdapter(this, this.schools);
        this.recyclerView.setAdapter(this.adapter);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchoolActivity.this.finish();
            }
        });
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also triggers afterTextChanged, which hides this button and
                // reruns the filter with an empty query.
                SchoolActivity.getSearchText(SchoolActivity.this).setText("");
                SchoolActivity.getTitleView(SchoolActivity.this).setVisibility(View.GONE);
            }
        });
        this.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the search button for the text field and hides the title. It focuses the
                // field before showing the keyboard, so the keyboard opens for that field.
                SchoolActivity.getRecyclerView(SchoolActivity.this).stopScroll();
                SchoolActivity.getSearchButton(SchoolActivity.this).setVisibility(View.GONE);
                SchoolActivity.getSearchText(SchoolActivity.this).setVisibility(View.VISIBLE);
                SchoolActivity.getTitleView(SchoolActivity.this).setVisibility(View.GONE);
                SchoolActivity.getSearchText(SchoolActivity.this).requestFocus();
                Utilities.showKeyboard(SchoolActivity.getSearchText(SchoolActivity.this));
            }
        });
        int step = counterA + 25;
        counterB = step % 128;
    }

    /**
     * Reloads every school from SessionHelper lookups, finds the first whose title equals
     * extraQuery exactly, selects it and scrolls it into view, then notifies the adapter.
     */
    private void refreshList() {
        this.schools.clear();
        this.schools.addAll(SessionHelper.getLookups().getSchools());
        boolean empty = TextUtils.isEmpty(this.extraQuery);
        int scrollPosition = 0;
        int selected;
        // Leaving the labeled block through break keeps selected at the matching index. Falling
        // out of it, on an empty query or no match, sets selected to -1.
        search:
        {
            if (!empty) {
                int step = counterB + 27;
                counterA = step % 128;
                selected = 0;
                while (selected < this.schools.size()) {
                    // The first match wins, so a duplicate title later in the list is never
                    // selected.
                    if (isSameText(this.schools.get(selected).getTitle(), this.extraQuery)) {
                        break search;
                    }
                    int loopStep = counterB + 123;
                    counterA = loopStep % 128;
                    selected++;
                }
            }
            selected = -1;
            int step = counterB + 43;
            counterA = step % 128;
        }

        // Both parity branches do the same work: they select the match and scroll to the row five
        // above it. A match at index 8 scrolls to 3, and a match at index 0 to 5 leaves
        // scrollPosition at 0.
        if (selected >= 0) {
            int step = counterB + 95;
            counterA = step % 128;
            RecyclerView view;
            if (step % 2 != 0) {
                this.adapter.setSelectedPosition(selected);
                view = this.recyclerView;
                if (selected > 5) {
                    scrollPosition = selected - 5;
                }
            } else {
                this.adapter.setSelectedPosition(selected);
                view = this.recyclerView;
                if (selected > 5) {
                    scrollPosition = selected - 5;
                }
            }
            view.scrollToPosition(scrollPosition);
        }

        // Called even when nothing was selected, because the list itself was refilled.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Case-sensitive equality of two titles; t1 must be non-null, or equals is called on null.
     */
    private static boolean isSameText(String t1, String t2) {
        int step = counterB + 119;
        counterA = step % 128;
        boolean equals = t1.equals(t2);
        int next = counterA + 119;
        counterB = next % 128;
        return equals;
    }

    // Hides the empty-state text when hide is true, shows it otherwise.
    public void setNoItemHidden(boolean hide) {
        int step = counterB + 103;
        counterA = step % 128;
        AppCompatTextView noItem = this.noItemView;
        int visibility;
        // 0 is View.VISIBLE and 8 is View.GONE; when hiding, the parity of hideStep chooses which
        // value is applied.
        if (hide) {
            int hideStep = counterB + 17;
            counterA = hideStep % 128;
            visibility = hideStep % 2 != 0 ? 61 : 8;
        } else {
            visibility = 0;
        }

        noItem.setVisibility(visibility);
        int endStep = counterA + 93;
        counterB = endStep % 128;
        if (endStep % 2 != 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    /**
     * Static accessor for the anonymous listeners: it returns the private field and advances the
     * counters on the way.
     */
    static ImageButton getClearButton(SchoolActivity activity) {
        int step = counterB + 31;
        counterA = step % 128;
        ImageButton button = activity.clearButton;
        if (step % 2 != 0) {
            int failure = 35 / 0;
        }
        return button;
    }

    /**
     * Accessor for the search field, used by the clear and search button listeners; it advances
     * counterB from counterA.
     */
    static BaseEditText getSearchText(SchoolActivity activity) {
        int step = counterA + 101;
        counterB = step % 128;
        BaseEditText text = activity.searchText;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return text;
    }

    /**
     * Accessor for the title view, used by the clear and search listeners; it updates both
     * counters.
     */
    static AppCompatTextView getTitleView(SchoolActivity activity) {
        int step = counterA + 111;
        counterB = step % 128;
        AppCompatTextView title = activity.titleView;
        int next = counterB + 65;
        counterA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return title;
    }

    /**
     * Accessor for the search button, used by its own click listener to hide it.
     */
    static ImageButton getSearchButton(SchoolActivity activity) {
        int step = counterB + 91;
        counterA = step % 128;
        ImageButton button = activity.searchButton;
        if (step % 2 != 0) {
            int failure = 60 / 0;
        }
        int next = counterB + 93;
        counterA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return button;
    }

    /**
     * Accessor for the list, used to stop scrolling before text changes and before the search
     * field opens.
     */
    static RecyclerView getRecyclerView(SchoolActivity activity) {
        int step = counterB + 55;
        counterA = step % 128;
        RecyclerView view = activity.recyclerView;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        return view;
    }

    /**
     * Accessor for the adapter, used by afterTextChanged to filter and to reset the selection.
     */
    static SchoolAdapter getAdapter(SchoolActivity activity) {
        int step = counterA + 85;
        counterB = step % 128;
        SchoolAdapter schoolAdapter = activity.adapter;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        int next = counterA + 47;
        counterB = next % 128;
        return schoolAdapter;
    }

    /**
     * Assigns the table decodeString reads; it is called once, from the static initializer.
     */
    static void initAccessChars() {
        charTable = new char[]{};
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(byte[] flags, boolean reverse, int[] params, Object[] out) {
        try {
            // position.a is the loop index for the mapping, reverse and shift passes. It lives in
            // an object, and that object is passed to a reflective call below.
            MediaBrowserCompat position = new MediaBrowserCompat();
            // params holds, in order, the start offset into the table, the output length, the
            // amount later subtracted from each char, and the rotation count.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];

            char[] table = charTable;
            // When the table exists, each table char is first passed through a static
            // int-to-Character method found by reflection. The Method is cached in
            // ReflectionCache.methods under a fixed key, so the lookup runs only on a cache miss.
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    int step = stateA + 71;
                    stateB = step % 128;
                    char c = table[i];
                    char mappedChar;
                    try {
                        Object[] args = {(int) c};
                        Object method = ReflectionCache.methods.get(135092870);
                        if (method == null) {
                            int classId = (ViewConfiguration.getPressedStateDuration() >> 16) + 195;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass(classId,
                                    (char) (14456
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                    45 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) (second - 1), name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(135092870, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    mapped[i] = mappedChar;
                }
                table = mapped;
            }

            char[] chars = new char[length];
            // Copies length chars beginning at start; start plus length must not exceed the table
            // length, or arraycopy throws.
            System.arraycopy(table, start, chars, 0, length);
            // With flags present, each position is rebuilt from its char and the char produced
            // just before it. One of two cached methods is used, chosen by whether flags at that
            // index is 1.
            if (flags != null) {
                int step = stateB + 65;
                stateA = step % 128;
                char[] decoded;
                // The parity of step decides whether rebuilding starts at index 0 or index 1.
                if (step % 2 != 0) {
                    decoded = new char[length];
                    position.a = 1;
                } else {
                    decoded = new char[length];
                    position.a = 0;
                }

                char previous = '\0';
                // Nothing in this loop body except the reflective call that receives position
                // changes position.a, so the loop's progress depends on that call.
                while (position.a < length) {
                    int loopStep = stateA + 67;
                    stateB = loopStep % 128;
                    if (flags[position.a] == 1) {
                        int index = position.a;
                        char current = chars[position.a];
                        char result;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(1421996385);
                            if (method == null) {
                                Class<?> owner = (Class<?>) ReflectionCache.loadClass(1542
                                        - KeyEvent.normalizeMetaState(0),
                                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        1 - (KeyEvent.getMaxKeyCode() >> 16));
                                byte first = (byte) (seed & 5);
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeBytes(first, second, (byte) (second - 1), name);
                                method = owner.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(1421996385, method);
                            }
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        decoded[index] = result;
                        int nextStep = stateA + 121;
                        stateB = nextStep % 128;
                    } else {
                        int index = position.a;
                        char current = chars[position.a];
                        char result;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(244049620);
                            if (method == null) {
                                Class<?> owner = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize()
                                        >> 8) + 843, (char) (32906 - TextUtils.indexOf("", "", 0, 0)),
                                        1 - Gravity.getAbsoluteGravity(0, 0));
                                byte first = (byte) (seed & 0xf);
                                byte second = (byte) (first - 3);
                                Object[] name = new Object[1];
                                decodeBytes(first, second, (byte) (second - 1), name);
                                method = owner.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(244049620, method);
                            }
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        decoded[index] = result;
                    }
                    // previous carries the char just written into the next iteration, so each
                    // output depends on the one before it.
                    previous = decoded[position.a];
                    try {
                        Object[] args = new Object[2];
                        args[1] = position;
                        args[0] = position;
                        Object method = ReflectionCache.methods.get(-1200895906);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass(760
                                    - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    (char) (ViewConfiguration.getTapTimeout() >> 16),
                                    42 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte first = (byte) lookupBytes.length;
                            byte second = (byte) (first - 4);
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) (second - 1), name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1200895906, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                chars = decoded;
            }

            // Left-rotates by rotation, which must not exceed length. With length 5 and rotation
            // 2, split is 3: copy[0..1] moves to chars[3..4] and copy[2..4] to chars[0..2], so
            // abcde becomes cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }

            // Reversal runs after rotation, so the pass order matters: abcde rotated by 2 and then
            // reversed gives baedc.
            if (reverse) {
                char[] reversed = new char[length];
                for (position.a = 0; position.a < length; position.a++) {
                    reversed[position.a] = chars[length - position.a - 1];
                }
                chars = reversed;
            }

            // Subtracts params[2] from each char, and the char cast wraps the result modulo 65536;
            // for example, d minus 3 gives a.
            if (shift > 0) {
                for (position.a = 0; position.a < length; position.a++) {
                    chars[position.a] = (char) (chars[position.a] - params[2]);
                }
            }

            out[0] = new String(chars);
        } catch (Throwable t) {
            // sneakyThrow rethrows any Throwable, checked ones included, without wrapping, so this
            // method needs no throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * Fills a byte buffer of 1 - lengthFactor * 4 entries, so lengthFactor -1 gives 5 bytes. The
     * first entry is shift + 117, and each later entry subtracts the next lookupBytes value, read
     * from index offset + 5 onward, from the running value.
     */
    private static void decodeBytes(int shift, short lengthFactor, short offset, Object[] out) {
        int index = offset + 4;
        byte[] tableBytes = lookupBytes;
        int value = shift + 117;
        int size = 1 - lengthFactor * 4;
        byte[] buffer = new byte[size];
        int i = -1;
        int last = size - 1;
        // Without a table, the start value is last minus index instead of shift + 117.
        if (tableBytes == null) {
            value = last + -index;
            i = -1;
        }

        while (true) {
            ++i;
            buffer[i] = (byte) value;
            if (i == last) {
                // new String(byte[], int) uses its second argument as the high byte of every char,
                // so 0 maps each byte b to the char b & 0xff.
                out[0] = new String(buffer, 0);
                return;
            }
            index++;
            value += -tableBytes[index];
        }
    }

    @Override
    public Resources getResources() {
        int step = counterA + 37;
        counterB = step % 128;
        Resources resources;
        if (step % 2 == 0) {
            Resources base = super.getResources();
            resources = ResourcesWrapper.wrap(base);
            ((Object) null).hashCode();
        } else {
            resources = ResourcesWrapper.wrap(super.getResources());
        }

        int next = counterA + 15;
        counterB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }

        return resources;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
