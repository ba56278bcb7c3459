/*
 * Shows a list of interests in which entries can be marked for removal, extended through
 * InterestSearchActivity, and then returned or saved. onCreate reads two boolean flags from the
 * launching Intent. initViews builds the adapter over two parallel lists, setupListeners wires the
 * buttons, item clicks and back handling, and loadInterests fills the lists from an Intent string
 * and the edit session's pending interests. Results from the search screen are either sent to the
 * server through CloverAPI or appended locally, depending on selectionMode. Leaving through back
 * or close joins the still-selected names into one string, puts it in a result Intent and
 * finishes. Intent extra names, request keys, the name separator and title texts are produced at
 * run time by the decode helpers, which look up their worker methods reflectively and cache them
 * in ReflectionCache.
 */
package co.calvotro.clover.Profile.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Activity.MoreProfileEditActivities.InterestSearchActivity;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.Interest;
import co.calvotro.clover.Profile.InterestPickerAdapter;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeMap;

import unnamed.BlockCursor;
import unnamed.ReflectionCache;
import unnamed.StreamCursor;
import unnamed.XorCursor;

/**
 * Relies on BaseSessionActivity for recoverAppNow, shouldSkipResume and the activityContext field
 * used below. All mutable state lives in instance fields, which the anonymous listeners reach
 * through the static accessors near the end of the class.
 */
public class InterestPickerActivity extends BaseSessionActivity {

    /**
     * Table read by decodeMethodName. Every call in this class asks for a one-character name, so
     * no entry of the table is read.
     */
    public static final byte[] NAME_BYTES = {};
    public static final int NAME_SEED;
    /**
     * Counters that decodeString advances modulo 128 on each pass. Their parity selects one of two
     * branches at the end of that method.
     */
    private static int rotateIndexA, rotateIndexB;
    /**
     * Package-visible counters that many methods advance modulo 128. Each method takes the parity
     * of the new value to choose between two code paths that give the same main result.
     */
    static int guardA, guardB;
    /**
     * Three masks that decodeString XORs with one shared 64-bit constant. It then narrows each one
     * (long, int, char) and folds it into every output character.
     */
    private static long maskLong;
    private static char maskChar;
    private static int maskInt;

    /**
     * Request code tagged on the InterestSearchActivity launch; onActivityResult compares against
     * it before reading the returned list.
     */
    private final int requestCode = 1101;

    /**
     * Read from the launching Intent with a default of false. It decides the list padding, header
     * visibility, how item clicks behave, whether back always sets RESULT_OK, and whether search
     * results are saved to the server or only added locally.
     */
    private boolean selectionMode;
    /**
     * Also read from the Intent. It is forwarded to the search screen, and on back it makes the
     * joined names be written to SessionHelper.getUser().
     */
    private boolean preselected;
    /**
     * Set to true by saveInterests and submitInterest. While it is true, back presses and both add
     * buttons do nothing; outside classes can change it through setLoading.
     */
    private boolean loading;
    /**
     * Set together with loading by saveInterests and submitInterest. When selectionMode is false,
     * back sets RESULT_OK only if this flag is true.
     */
    private boolean busy;

    /**
     * Every interest shown in the list. Its selected flag decides, on back, whether the name goes
     * into the result string or back into the edit session's pending list.
     */
    private ArrayList<Interest> selectedInterests = new ArrayList<>();
    /**
     * Parallel list holding an unselected copy of each entry in selectedInterests; its flags
     * record the marks made in edit mode. Every shown addition adds the same number of items to
     * both lists, so one adapter position indexes either list.
     */
    private ArrayList<Interest> allInterests = new ArrayList<>();
    /**
     * Number of entries marked in allInterests during the current edit session. It is shown in the
     * title and reset to zero when edit mode ends.
     */
    private int selectedCount = 0;

    static {
        NAME_SEED = 64;
        rotateIndexA = 0;
        rotateIndexB = 1;
        guardA = 0;
        guardB = 1;
        maskLong = -224262475958077301L;
        maskChar = '\ub88b';
        maskInt = -933072953;
    }

    private AppCompatTextView titleView;
    private ImageButton closeButton;
    private AppCompatTextView menuView;
    private ImageButton deleteButton;
    private RecyclerView interestList;
    private Button addMoreButton;
    private Group addGroup;
    private Button addButton;
    private InterestPickerAdapter adapter;
    private ConstraintLayout progressLayout;
    private AppCompatTextView headerText;
    private AppCompatImageView headerImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = guardB + 5;
        guardA = i % 128;
        int i1 = i % 2;
        super.onCreate(savedInstanceState);
        // When the base class reports recoverAppNow, onCreate returns before setContentView. In
        // that case no views, adapter or listeners exist for this instance.
        if (recoverAppNow()) {
            int i2 = guardA + 121;
            guardB = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        setContentView(R.layout.activity_more_profile_edit_my_interests);
        // Only an Intent that is present and carries the decoded extra reaches initViews. Every
        // other path falls through to the RuntimeException at the end of the method.
        if ((getIntent() != null ? 6 : 7) == 6) {
            int i2 = guardB + 39;
            guardA = i2 % 128;
            int i3 = i2 % 2;
            Intent intent = getIntent();
            // substring(0, 4) has length 4 whenever it returns, so the decode seed passed here
            // works out to 0.
            char c = (char) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 4);
            char[] cs = {};
            char[] cs1 = {};
            char[] cs2 = {};
            Object[] os;
            Object[] os1 = os = new Object[1];
            decodeString(c, cs, cs1, 997516787, cs2, os);
            // The extra only has to be present; its value is not read here. The two boolean extras
            // read below fall back to false when absent.
            if ((intent.hasExtra(((String) os1[0]).intern()) ? 0 : 1) == 0) {
                int i4 = guardA + 105;
                guardB = i4 % 128;
                int i5 = i4 % 2;
                Intent intent1 = getIntent();
                char[] cs3 = {};
                char[] cs4 = {};
                int i6 = getPackageName().codePointAt(6) - 118;
                char[] cs5 = {};
                Object[] os2;
                Object[] os3 = os2 = new Object[1];
                decodeString((char) 0, cs3, cs4, i6, cs5, os2);
                // selectionMode must be assigned before initViews, because initViews passes it to
                // the adapter and uses it to choose header visibility and padding.
                selectionMode = intent1.getBooleanExtra(((String) os3[0]).intern(), false);
                Intent intent2 = getIntent();
                char c1 = (char) (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                        .codePointAt(2) + 65216);
                char[] cs6 = {};
                char[] cs7 = {};
                // TextUtils.indexOf on an empty string finds nothing and returns -1, so i7 is
                // -336797900.
                int i7 = -336797901 - TextUtils.indexOf("", '0', 0);
                char[] cs8 = {};
                Object[] os4;
                Object[] os5 = os4 = new Object[1];
                decodeString(c1, cs6, cs7, i7, cs8, os4);
                preselected = intent2.getBooleanExtra(((String) os5[0]).intern(), false);
                // Views, listeners and data are set up only on this path, after both flags are
                // known; the method then returns so the exception below is not reached.
                initViews();
                return;
            }
        }
        // The launching intent lacks the expected extra.
        char c = (char) (4128 - MotionEvent.axisFromString(""));
        char[] cs = {};
        char[] cs1 = {};
        int i2 = getApplicationInfo().targetSdkVersion - 1717555486;
        char[] cs2 = {};
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeString(c, cs, cs1, i2, cs2, os);
        String s = ((String) os1[0]).intern();
        throw new RuntimeException(s);
    }

    /**
     * Binds every view field, builds the adapter and applies layout that depends on selectionMode.
     * It must run after selectionMode is read and before setupListeners and loadInterests, which
     * use these views and the adapter.
     */
    private void initViews() {
        this.titleView = findViewById(R.id.tv_title);
        this.closeButton = findViewById(R.id.ib_close);
        this.menuView = findViewById(R.id.tv_menu);
        this.deleteButton = findViewById(R.id.ib_delete);
        this.headerText = (AppCompatTextView) findViewById(R.id.tv_header);
        this.headerImage = findViewById(R.id.iv_header);
        this.interestList = findViewById(R.id.rv_profile_edit_interests);
        this.addMoreButton = findViewById(R.id.btn_interest_add_more);
        this.addGroup = findViewById(R.id.group_interest_add);
        this.addButton = findViewById(R.id.btn_interest_add);
        this.progressLayout = findViewById(R.id.layout_progress);
        // The same two list objects are later filled in place by loadInterests and addInterests
        // rather than replaced. That is why those methods call notifyDataSetChanged afterwards;
        // the final constructor argument is a fixed false.
        this.adapter = new InterestPickerAdapter(activityContext, this.selectedInterests, this.allInterests, this.selectionMode, false);
        this.interestList.setLayoutManager(new LinearLayoutManager(this));
        this.interestList.setAdapter(this.adapter);
        View headerText = this.headerText;
        boolean z = this.selectionMode;
        // 8 is View.GONE; it stays as the header image visibility unless the non-selection branch
        // below sets it to 0 (VISIBLE).
        int i = 8;
        int i1;
        // Outside selection mode the header text is set to VISIBLE (0). In selection mode a
        // non-zero visibility value comes from the guard parity.
        if (z) {
            int i2 = guardA + 73;
            guardB = i2 % 128;
            i1 = i2 % 2 == 0 ? 94 : 8;
        } else {
            i1 = 0;
        }
        headerText.setVisibility(i1);
        AppCompatImageView headerImage = this.headerImage;
        // The header image follows the same rule: GONE in selection mode, VISIBLE otherwise.
        if (this.selectionMode) {
            int i2 = guardB + 103;
            guardA = i2 % 128;
            int i3 = i2 % 2;
        } else {
            i = 0;
        }
        headerImage.setVisibility(i);
        View recyclerView = this.interestList;
        // The top padding of the list is 52dp in selection mode and 120dp otherwise.
        // Utilities.dpToPx converts it to pixels for the current context.
        int i2 = this.selectionMode ? 19 : 23;
        float f = 52.0F;
        Context context;
        if (i2 != 19) {
            context = activityContext;
            f = 120.0F;
        } else {
            int i3 = guardB + 105;
            guardA = i3 % 128;
            if ((i3 % 2 != 0 ? 0 : 1) != 0) {
                context = activityContext;
            } else {
                context = activityContext;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        recyclerView.setPadding(0, Utilities.dpToPx(context, f), 0, 0);
        // Listeners are attached before loadInterests so the adapter's item callback is in place
        // by the time data arrives.
        setupListeners();
        loadInterests();
    }

    private void setupListeners() {
        // Registered with this activity as lifecycle owner and enabled from the start. The close
        // button routes here too, so both exits follow the same rules.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            public static final byte[] NAME_BYTES = {};
            public static final int NAME_SEED;
            private static int rotateIndexA;
            private static int rotateIndexB;
            private static int guardA;
            private static int guardB;
            // keyB and keyC are XORed with a 64-bit constant and narrowed to char before they are
            // added into the round sums. keyD and keyA go unchanged to the reflective round
            // method.
            private static char keyA;
            private static char keyB;
            private static char keyC;
            private static char keyD;

            static {
                NAME_SEED = 238;
                rotateIndexA = 0;
                rotateIndexB = 1;
                guardA = 0;
                guardB = 1;
                keyA = '\u32d0';
                keyB = '\u4ee6';
                keyC = '\u9557';
                keyD = '\ud4d5';
            }

            @Override
            public void handleOnBackPressed() {
                // In edit mode, back leaves edit mode through setSelectionMode(false) and keeps
                // the activity open.
                if (InterestPickerActivity.getAdapter(InterestPickerActivity.this).isEditing()) {
                    InterestPickerActivity.applySelectionMode(InterestPickerActivity.this, false);
                    return;
                }
                // While loading is true, back is swallowed entirely: no result is built and the
                // activity stays.
                if (InterestPickerActivity.isLoading(InterestPickerActivity.this)) {
                    return;
                }
                // The pending list is emptied and then refilled below with the names the user left
                // unselected. The next loadInterests therefore shows exactly those again.
                SessionHelper.getEditSession().getPendingInterests().clear();
                StringBuilder builder = new StringBuilder();
                int i = 0;
                while (true) {
                    // The loop ends once i reaches the size of selectedInterests; each earlier
                    // pass handles one item.
                    if ((i < InterestPickerActivity.getSelectedInterests(InterestPickerActivity.this).size() ? 0 : 1)
                            != 0) {
                        // Each selected name was followed by a one-character separator, so
                        // deleting the last character drops the trailing one. Example: names A and
                        // B give A, sep, B, sep (4 chars), and deleteCharAt(3) leaves A sep B.
                        // With nothing selected the builder stays empty and the result string is
                        // "".
                        if (builder.length() > 0) {
                            builder.deleteCharAt(builder.length() - 1);
                        }
                        // Only in preselected mode does the joined string also replace the
                        // interests stored on the session user.
                        if (InterestPickerActivity.isPreselected(InterestPickerActivity.this)) {
                            SessionHelper.getUser().setInterests(builder.toString());
                            int i1 = guardA + 115;
                            guardB = i1 % 128;
                            int i2 = i1 % 2;
                        }
                        Intent intent = new Intent();
                        char[] cs = {};
                        int i1 = 57 - AndroidCharacter.getMirror('0');
                        Object[] os = new Object[1];
                        decrypt(cs, i1, os);
                        // The result Intent carries the joined selected names under a decoded
                        // extra key.
                        intent.putExtra(((String) os[0]).intern(), builder.toString());
                        // RESULT_OK is set in selection mode, or after a save or add request set
                        // busy. Otherwise setResult is not called, and the caller receives the
                        // Activity default, RESULT_CANCELED.
                        if ((InterestPickerActivity.isSelectionMode(InterestPickerActivity.this) ? 25 : 34) != 34) {
                            InterestPickerActivity.this.setResult(Activity.RESULT_OK, intent);
                        } else if (InterestPickerActivity.isBusy(InterestPickerActivity.this)) {
                            int i2 = guardA + 79;
                            guardB = i2 % 128;
                            if (i2 % 2 == 0) {
                                InterestPickerActivity.this.setResult(Activity.RESULT_OK, intent);
                                try {
                                    int length = ((Object[]) null).length;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            } else {
                                InterestPickerActivity.this.setResult(Activity.RESULT_OK, intent);
                            }
                        }
                        // finish runs on every path that gets past the editing and loading checks,
                        // whether or not a result was set.
                        InterestPickerActivity.this.finish();
                        return;
                    }
                    // Unselected entries become fresh unselected Interests in the pending list.
                    // Selected entries are appended to the result string followed by the
                    // separator.
                    if ((((Interest) InterestPickerActivity.getSelectedInterests(InterestPickerActivity.this).get(i)).selected
                            ? 30 : 76) != 30) {
                        SessionHelper.getEditSession().getPendingInterests()
                                .add(new Interest(((Interest) InterestPickerActivity.getSelectedInterests(InterestPickerActivity.this)
                                .get(i)).name, false));
                    } else {
                        builder.append(((Interest) InterestPickerActivity.getSelectedInterests(InterestPickerActivity.this)
                                .get(i)).name);
                        // decrypt's second argument is the output length. TextUtils.indexOf("",
                        // "") is 0, so this separator is exactly one character, which the trailing
                        // deleteCharAt depends on.
                        char[] cs = {'\uc847', '\u53d6'};
                        int i1 = TextUtils.indexOf("", "") + 1;
                        Object[] os = new Object[1];
                        decrypt(cs, i1, os);
                        builder.append(((String) os[0]).intern());
                    }
                    i++;
                }
            }

            // Decodes an obfuscated string constant into os[0].
            private static void decrypt(char[] cs, int i, Object[] os) {
                // cs is processed two characters at a time. Each pair goes through 16 rounds whose
                // sum i3 starts at 58224 and drops by 40503 per round, and the finished pair is
                // written to the same positions of cs1. The returned string is the first i
                // characters of cs1.
                BlockCursor cursor = new BlockCursor();
                char[] cs1 = new char[cs.length];
                cursor.index = 0;
                char[] cs2 = new char[2];
                int i1 = rotateIndexB + 3;
                rotateIndexA = i1 % 128;
                int i2 = i1 % 2;
                // Each pass reads cs[index] and cs[index + 1], so cs is expected to have even
                // length.
                while ((cursor.index < cs.length ? 12 : 29) != 29) {
                    cs2[0] = cs[cursor.index];
                    cs2[1] = cs[cursor.index + 1];
                    int i3 = 58224;
                    for (int i4 = 0; i4 < 16; i4++) {
                        int i5 = rotateIndexB + 23;
                        rotateIndexA = i5 % 128;
                        int i6 = i5 % 2;
                        char c = cs2[1];
                        // Java precedence makes this (cs2[0] + i3) ^ ((cs2[0] << 4) + narrowed
                        // keyB), because + binds tighter than ^.
                        int i7 = cs2[0] + i3 ^ (cs2[0] << 4)
                                + (char) (int) (keyB ^ 0x91cc56f5ae6b9a0bL);
                        int i8 = cs2[0] >>> 5;
                        char c1 = keyD;
                        char charValue;
                        try {
                            Object[] os1 = new Object[4];
                            os1[3] = (int) c1;
                            os1[2] = i8;
                            os1[1] = i7;
                            os1[0] = (int) c;
                            // The Method object is cached under a fixed int key. Only the first
                            // call loads the class and builds the name; every later round reuses
                            // the cached Method.
                            Object o = ReflectionCache.methods.get(87103898);
                            if (o == null) {
                                Class c2 = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0')
                                        + 1086, (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        49 - KeyEvent.getDeadChar(0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) b1, os2);
                                o = c2.getMethod((String) os2[0], int.class, int.class, int.class, int.class);
                                ReflectionCache.methods.put(87103898, o);
                            }
                            // The method is static, so the target is null; the four ints are boxed
                            // into os1 and the result is unboxed as a Character.
                            charValue = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw InterestPickerActivity.sneakyThrow(cause);
                            }
                            throw InterestPickerActivity.sneakyThrow(e);
                        }
                        cs2[1] = charValue;
                        char c2 = cs2[0];
                        // Mirror of the step above for the other half of the pair: it is built
                        // from the new cs2[1], with keyC in the sum and keyA as the last argument.
                        int i9 = cs2[1] + i3 ^ (cs2[1] << 4) + (char) (int) (keyC ^ 0x91cc56f5ae6b9a0bL);
                        int i10 = cs2[1] >>> 5;
                        char secondKey = keyA;
                        char charValue1;
                        try {
                            Object[] os1 = new Object[4];
                            os1[3] = (int) secondKey;
                            os1[2] = i10;
                            os1[1] = i9;
                            os1[0] = (int) c2;
                            Object o = ReflectionCache.methods.get(87103898);
                            if (o == null) {
                                Class c3 = (Class) ReflectionCache.loadClass(1085
                                        - View.MeasureSpec.getMode(0), (char) View.MeasureSpec.getMode(0),
                                        android.os.Process.getGidForName("") + 50);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) b1, os2);
                                o = c3.getMethod((String) os2[0], int.class, int.class, int.class, int.class);
                                ReflectionCache.methods.put(87103898, o);
                            }
                            charValue1 = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw InterestPickerActivity.sneakyThrow(cause);
                            }
                            throw InterestPickerActivity.sneakyThrow(e);
                        }
                        cs2[0] = charValue1;
                        // Plain int arithmetic, so after enough rounds the sum wraps around; no
                        // overflow check is involved.
                        i3 -= 40503;
                    }
                    cs1[cursor.index] = cs2[0];
                    cs1[cursor.index + 1] = cs2[1];
                    // The reflective call receives the cursor twice and must move cursor.index
                    // forward. The enclosing while loop ends only once that index reaches
                    // cs.length.
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = cursor;
                        os1[0] = cursor;
                        Object o = ReflectionCache.methods.get(-371574924);
                        if (o == null) {
                            Class c = (Class) ReflectionCache.loadClass(1589
                                    - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) (203 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                    1 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] os2 = new Object[1];
                            decodeName(b, b1, (byte) (b1 - 1), os2);
                            o = c.getMethod((String) os2[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-371574924, o);
                        }
                        ((Method) o).invoke(null, os1);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw InterestPickerActivity.sneakyThrow(cause);
                        }
                        throw InterestPickerActivity.sneakyThrow(e);
                    }
                }
                // Only the first i characters are kept, so i must not exceed cs.length.
                String s = new String(cs1, 0, i);
                int i3 = rotateIndexB + 75;
                rotateIndexA = i3 % 128;
                if ((i3 % 2 != 0 ? 11 : 52) != 11) {
                    os[0] = s;
                    return;
                }
                try {
                    ((Object) null).hashCode();
                    os[0] = s;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }

            // Builds a reflective method name from NAME_BYTES into os[0].
            private static void decodeName(int i, short s, short s1, Object[] os) {
                // Builds a string of s1 * 3 + 1 characters. The first comes from 122 - s * 55, and
                // each later one subtracts the next NAME_BYTES entry starting at index i * 2 + 4.
                // Every call shown passes s1 = 0, so the result has one character and the table is
                // not read.
                int i1 = 122 - s * 55;
                byte[] bs = NAME_BYTES;
                int i2 = i * 2 + 4;
                int i3 = s1 * 3 + 1;
                byte[] bs1 = new byte[i3];
                int i4 = i3 - 1;
                int i5;
                if (bs == null) {
                    i1 = i2 + -i4;
                    i2++;
                    i5 = 0;
                } else {
                    i5 = 0;
                }
                while (true) {
                    bs1[i5] = (byte) i1;
                    if (i5 == i4) {
                        // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte
                        // b to the char (b & 0xff).
                        os[0] = new String(bs1, 0);
                        return;
                    }
                    i5++;
                    byte b = bs[i2];
                    i2++;
                    i1 += -b;
                }
            }
        });
        // Captured so the close listener can reach the activity's back dispatcher.
        InterestPickerActivity picker = this;
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close is handled exactly like a system back press: it leaves edit mode, is
                // ignored while loading, and otherwise builds the result and finishes.
                picker.getOnBackPressedDispatcher().onBackPressed();
            }
        });
        // One listener shared by the add button in the empty state and the add-more button below
        // the list.
        View.OnClickListener addListener = new View.OnClickListener() {
            public static final byte[] NAME_BYTES = {};
            public static final int NAME_SEED;
            private static int rotateIndexA;
            private static int rotateIndexB;
            private static int guardA;
            private static int guardB;
            private static char keyA;
            private static char keyB;
            private static char keyC;
            private static char keyD;

            static {
                NAME_SEED = 237;
                rotateIndexA = 0;
                rotateIndexB = 1;
                guardA = 0;
                guardB = 1;
                // Same key layout as the back callback: keyB and keyC feed the round sums after
                // masking, and keyD and keyA are passed straight to the round method.
                keyA = '\udcde';
                keyB = '\u1e86';
                keyC = '\u0270';
                keyD = '\uc838';
            }

            @Override
            public void onClick(View view) {
                // While loading is true, a tap is ignored, so no second search screen opens during
                // a pending request.
                int i = guardB + 77;
                guardA = i % 128;
                if ((i % 2 != 0 ? 22 : 84) != 84) {
                    boolean z = InterestPickerActivity.isLoading(InterestPickerActivity.this);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (z) {
                        return;
                    }
                } else if (InterestPickerActivity.isLoading(InterestPickerActivity.this)) {
                    return;
                }
                // The limit is strict. With a maximum of 10 from DeviceSettings and 10 entries
                // already listed, the dialog is shown instead. Unselected (marked) entries still
                // count, because selectedInterests holds every listed item.
                if (InterestPickerActivity.getSelectedInterests(InterestPickerActivity.this).size()
                        < DeviceSettings.getInstance().getMaxInterests()) {
                    // The search screen receives the current list and the preselected flag under
                    // decoded extra keys.
                    Intent intent = new Intent(InterestPickerActivity.this, InterestSearchActivity.class);
                    char[] cs = {};
                    int i1 = 20 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    Object[] os = new Object[1];
                    decrypt(cs, i1, os);
                    intent.putExtra(((String) os[0]).intern(),
                            InterestPickerActivity.getSelectedInterests(InterestPickerActivity.this));
                    char[] cs1 = {};
                    int i2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 17;
                    Object[] os1 = new Object[1];
                    decrypt(cs1, i2, os1);
                    intent.putExtra(((String) os1[0]).intern(), InterestPickerActivity.isPreselected(InterestPickerActivity.this));
                    // The answer comes back through onActivityResult, which checks this request
                    // code and a RESULT_OK result code before using the returned list.
                    InterestPickerActivity.this.startActivityForResult(intent, InterestPickerActivity.this.requestCode);
                    int i3 = guardB + 43;
                    guardA = i3 % 128;
                    if ((i3 % 2 != 0 ? 21 : 46) != 46) {
                        try {
                            int length = ((Object[]) null).length;
                            return;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return;
                }
                // Reached only when the count check fails. The message is shown through the
                // app-wide GlobalDialogs instance.
                GlobalDialogs.getInstance()
                        .showMessage(InterestPickerActivity.this, "You have added the maximum number of interests");
            }

            // Decodes an obfuscated string constant into os[0].
            private static void decrypt(char[] cs, int i, Object[] os) {
                // Same pairwise, 16-round structure as the back callback's decrypt, with its own
                // keys. When the index reaches cs.length, the first i characters of cs1 become the
                // result.
                BlockCursor cursor = new BlockCursor();
                char[] cs1 = new char[cs.length];
                cursor.index = 0;
                char[] cs2 = new char[2];
                while (true) {
                    if ((cursor.index < cs.length ? 1 : 0) != 1) {
                        os[0] = new String(cs1, 0, i);
                        return;
                    }
                    int i1 = rotateIndexA + 49;
                    rotateIndexB = i1 % 128;
                    int i2 = i1 % 2 == 0 ? 1 : 0;
                    int i3 = 58224;
                    if (i2 != 1) {
                        cs2[0] = cs[cursor.index];
                        cs2[1] = cs[cursor.index + 1];
                    } else {
                        cs2[0] = cs[cursor.index];
                        cs2[0] = cs[cursor.index * 1];
                    }
                    int i4 = 0;
                    while (i4 < 16) {
                        char c = cs2[1];
                        // Parsed as (cs2[0] + i3) ^ ((cs2[0] << 4) + narrowed keyB), since + binds
                        // tighter than ^.
                        int i5 = cs2[0] + i3 ^ (cs2[0] << 4)
                                + (char) (int) (keyB ^ 0x91cc56f5ae6b9a0bL);
                        int i6 = cs2[0] >>> 5;
                        char c1 = keyD;
                        char charValue;
                        try {
                            Object[] os1 = new Object[4];
                            os1[3] = (int) c1;
                            os1[2] = i6;
                            os1[1] = i5;
                            os1[0] = (int) c;
                            // Shares the cache key 87103898 with the back callback's decrypt.
                            // Whichever class runs first stores the Method, and the other reuses
                            // it.
                            Object o = ReflectionCache.methods.get(87103898);
                            if (o == null) {
                                int i7 = 1085 - ExpandableListView.getPackedPositionType(0L);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class c2 = (Class) ReflectionCache.loadClass(i7,
                                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        49 - View.MeasureSpec.getSize(0));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) -b1, os2);
                                o = c2.getMethod((String) os2[0], int.class, int.class, int.class, int.class);
                                ReflectionCache.methods.put(87103898, o);
                            }
                            charValue = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw InterestPickerActivity.sneakyThrow(cause);
                            }
                            throw InterestPickerActivity.sneakyThrow(e);
                        }
                        cs2[1] = charValue;
                        char c2 = cs2[0];
                        int i7 = cs2[1] + i3 ^ (cs2[1] << 4) + (char) (int) (keyC ^ 0x91cc56f5ae6b9a0bL);
                        int i8 = cs2[1] >>> 5;
                        char secondKey = keyA;
                        char charValue1;
                        try {
                            Object[] os1 = new Object[4];
                            os1[3] = (int) secondKey;
                            os1[2] = i8;
                            os1[1] = i7;
                            os1[0] = (int) c2;
                            Object o = ReflectionCache.methods.get(87103898);
                            if (o == null) {
                                Class c3 = (Class) ReflectionCache.loadClass(1085
                                        - KeyEvent.getDeadChar(0, 0), (char) TextUtils.getOffsetBefore("", 0),
                                        48 - (byte) KeyEvent.getModifierMetaStateMask());
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) -b1, os2);
                                o = c3.getMethod((String) os2[0], int.class, int.class, int.class, int.class);
                                ReflectionCache.methods.put(87103898, o);
                            }
                            charValue1 = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw InterestPickerActivity.sneakyThrow(cause);
                            }
                            throw InterestPickerActivity.sneakyThrow(e);
                        }
                        cs2[0] = charValue1;
                        // The round sum drops by 40503 each round with ordinary int wraparound;
                        // the loop runs exactly 16 rounds.
                        i3 -= 40503;
                        i4++;
                        int i9 = rotateIndexA + 87;
                        rotateIndexB = i9 % 128;
                        int i10 = i9 % 2;
                    }
                    cs1[cursor.index] = cs2[0];
                    cs1[cursor.index + 1] = cs2[1];
                    // The loop relies on this reflective call to advance cursor.index; otherwise
                    // the outer while would never end.
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = cursor;
                        os1[0] = cursor;
                        Object o = ReflectionCache.methods.get(-371574924);
                        if (o == null) {
                            Class c = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16) + 1590, (char) (203 - View.combineMeasuredStates(0, 0)),
                                    1 - Gravity.getAbsoluteGravity(0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeName(b, b1, (byte) (b1 - 1), os2);
                            o = c.getMethod((String) os2[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-371574924, o);
                        }
                        ((Method) o).invoke(null, os1);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw InterestPickerActivity.sneakyThrow(cause);
                        }
                        throw InterestPickerActivity.sneakyThrow(e);
                    }
                }
            }

            // Builds a reflective method name from NAME_BYTES into os[0].
            private static void decodeName(short s, short s1, byte b, Object[] os) {
                // The result has s * 3 + 1 characters, starting from s1 * 55 + 67. Each later
                // character subtracts NAME_BYTES[b + 4 + k]. Every call shown passes s = 0, so one
                // character is produced and the table is never indexed.
                byte[] bs = NAME_BYTES;
                int i = b + 4;
                int i1 = s * 3 + 1;
                int i2 = s1 * 55 + 67;
                byte[] bs1 = new byte[i1];
                int i3 = i1 - 1;
                int i4;
                if (bs == null) {
                    i2 = -i2 + i;
                    i4 = 0;
                } else {
                    i4 = 0;
                }
                while (true) {
                    i++;
                    bs1[i4] = (byte) i2;
                    if (i4 == i3) {
                        os[0] = new String(bs1, 0);
                        return;
                    }
                    i4++;
                    i2 = -bs[i] + i2;
                }
            }
        };
        this.addButton.setOnClickListener(addListener);
        this.addMoreButton.setOnClickListener(addListener);
        // The menu entry switches the list into edit mode, where taps mark entries in allInterests
        // and the title shows the count.
        this.menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterestPickerActivity.applySelectionMode(InterestPickerActivity.this, true);
            }
        });
        this.deleteButton.setOnClickListener(new InterestPickerActivity$5(this));
        // The adapter reports taps through this callback, passing the adapter position as its
        // argument.
        this.adapter.setItemCallback(new BaseParamCallback() {
            public static final byte[] NAME_BYTES = {};
            public static final int NAME_SEED;
            private static int rotateIndexA;
            private static int rotateIndexB;
            private static int guardA;
            private static int guardB;
            // The long key is XORed with a different constant for XorCursor.prepare and is also
            // passed unchanged to each reflective character step.
            private static long key;

            static {
                NAME_SEED = 46;
                rotateIndexA = 0;
                rotateIndexB = 1;
                guardA = 0;
                guardB = 1;
                key = -4397030683942404206L;
            }

            @Override
            public void onResult(Object o) {
                int i = guardB + 67;
                guardA = i % 128;
                if ((i % 2 != 0 ? 0 : 1) != 1) {
                    // The argument is cast to Integer, so the adapter must pass a boxed int
                    // position; anything else throws ClassCastException.
                    onItemClicked((Integer) o);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    onItemClicked((Integer) o);
                }
            }

            // In selection mode with editing on, a tap flips the mark in allInterests and moves
            // selectedCount by one. In selection mode without editing, it flips selected on
            // selectedInterests directly. Outside selection mode, only taps made while editing
            // change anything.
            public void onItemClicked(Integer position) {
                if (InterestPickerActivity.isSelectionMode(InterestPickerActivity.this)) {
                    // position indexes allInterests here even though the adapter was built over
                    // both lists. This works because every addition keeps the two lists the same
                    // length.
                    if ((InterestPickerActivity.getAdapter(InterestPickerActivity.this).isEditing() ? 0 : 1)
                            != 1) {
                        if ((((Interest) InterestPickerActivity.getAllInterests(InterestPickerActivity.this)
                                .get(position.intValue())).selected ? 63 : 44) != 44) {
                            ((Interest) InterestPickerActivity.getAllInterests(InterestPickerActivity.this)
                                    .get(position.intValue())).selected = false;
                            InterestPickerActivity activity = InterestPickerActivity.this;
                            // Unmarking lowers the count and marking raises it, so the title
                            // always matches the number of marked entries in this session.
                            InterestPickerActivity.setSelectedCount(activity,
                                    InterestPickerActivity.getSelectedCount(activity) - 1);
                        } else {
                            ((Interest) InterestPickerActivity.getAllInterests(InterestPickerActivity.this)
                                    .get(position.intValue())).selected = true;
                            InterestPickerActivity activity = InterestPickerActivity.this;
                            InterestPickerActivity.setSelectedCount(activity,
                                    InterestPickerActivity.getSelectedCount(activity) + 1);
                        }
                        TextView view = InterestPickerActivity.getTitleView(InterestPickerActivity.this);
                        Locale locale = Locale.US;
                        Object[] os = {InterestPickerActivity.getSelectedCount(InterestPickerActivity.this)};
                        char[] cs = {};
                        int i = ExpandableListView.getPackedPositionGroup(0L) + 1;
                        Object[] os1 = new Object[1];
                        decrypt(cs, i, os1);
                        // Locale.US keeps the count formatted with ASCII digits whatever the
                        // device locale; the pattern itself is decoded and takes the count as its
                        // only argument.
                        view.setText(String.format(locale, ((String) os1[0]).intern(), os));
                    } else {
                        ((Interest) InterestPickerActivity.getSelectedInterests(InterestPickerActivity.this)
                                .get(position.intValue())).selected = !((Interest) InterestPickerActivity.getSelectedInterests(InterestPickerActivity.this)
                                .get(position.intValue())).selected;
                    }
                    // Only the tapped row is rebound, not the whole list.
                    InterestPickerActivity.getAdapter(InterestPickerActivity.this).notifyItemChanged(position.intValue());
                    return;
                }
                // Outside selection mode, taps are ignored unless edit mode is on.
                if ((InterestPickerActivity.getAdapter(InterestPickerActivity.this).isEditing() ? 53 : 6)
                        == 53) {
                    if ((((Interest) InterestPickerActivity.getAllInterests(InterestPickerActivity.this)
                            .get(position.intValue())).selected ? 1 : 0) != 0) {
                        int i = guardA + 7;
                        guardB = i % 128;
                        InterestPickerActivity activity;
                        int i1;
                        if ((i % 2 == 0 ? 42 : 66) != 42) {
                            ((Interest) InterestPickerActivity.getAllInterests(InterestPickerActivity.this)
                                    .get(position.intValue())).selected = false;
                            activity = InterestPickerActivity.this;
                            i1 = InterestPickerActivity.getSelectedCount(activity) - 1;
                        } else {
                            ((Interest) InterestPickerActivity.getAllInterests(InterestPickerActivity.this)
                                    .get(position.intValue())).selected = true;
                            activity = InterestPickerActivity.this;
                            i1 = InterestPickerActivity.getSelectedCount(activity) / 1;
                        }
                        InterestPickerActivity.setSelectedCount(activity, i1);
                    } else {
                        ((Interest) InterestPickerActivity.getAllInterests(InterestPickerActivity.this)
                                .get(position.intValue())).selected = true;
                        InterestPickerActivity activity = InterestPickerActivity.this;
                        InterestPickerActivity.setSelectedCount(activity, InterestPickerActivity.getSelectedCount(activity) + 1);
                    }
                    TextView view = InterestPickerActivity.getTitleView(InterestPickerActivity.this);
                    Locale locale = Locale.US;
                    Object[] os = {InterestPickerActivity.getSelectedCount(InterestPickerActivity.this)};
                    char[] cs = {};
                    int i = 1 - View.resolveSizeAndState(0, 0, 0);
                    Object[] os1 = new Object[1];
                    decrypt(cs, i, os1);
                    view.setText(String.format(locale, ((String) os1[0]).intern(), os));
                    // The title is refreshed before the row redraw, so both show the new count.
                    InterestPickerActivity.getAdapter(InterestPickerActivity.this).notifyItemChanged(position.intValue());
                }
                int i = guardB + 23;
                guardA = i % 128;
                if (i % 2 != 0) {
                    try {
                        ((Object) null).hashCode();
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            // Decodes an obfuscated string constant into os[0].
            private static void decrypt(char[] cs, int i, Object[] os) {
                // XorCursor.prepare builds the working array from the masked key, cs and i. Output
                // starts at index 4, so the first four characters only serve as XOR partners.
                XorCursor cursor = new XorCursor();
                char[] cs1 = XorCursor.prepare(key ^ 0x440c0a7f3e4f22c7L, cs, i);
                cursor.index = 4;
                try {
                    int i1 = rotateIndexB + 55;
                    rotateIndexA = i1 % 128;
                    int i2 = i1 % 2;
                } catch (Exception e) {
                    throw e;
                }
                // Each character at index 4 or beyond is replaced by a reflective function of
                // (cs1[index] ^ cs1[index % 4], index - 4, key). Example: in a 7-character array,
                // positions 4, 5 and 6 are paired with positions 0, 1 and 2, and the result has 3
                // characters.
                while ((cursor.index < cs1.length ? 1 : 0) != 0) {
                    int i1 = rotateIndexB + 25;
                    rotateIndexA = i1 % 128;
                    int i2 = i1 % 2;
                    cursor.offset = cursor.index - 4;
                    int i3 = cursor.index;
                    // index % 4 is always in 0..3, and writes only go to indices of 4 or more, so
                    // the four leading characters keep their prepared values throughout.
                    long l = cs1[cursor.index] ^ cs1[cursor.index % 4];
                    long l1 = cursor.offset;
                    long l2 = key;
                    char charValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = l2;
                        os1[1] = l1;
                        os1[0] = l;
                        Object o = ReflectionCache.methods.get(-1889512434);
                        if (o == null) {
                            int i4 = 1260 - Color.red(0);
                            char c = (char) (8618 - Color.green(0));
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class c1 = (Class) ReflectionCache.loadClass(i4, c,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1);
                            byte b = (byte) 1;
                            byte b1 = (byte) (b - 1);
                            Object[] os2 = new Object[1];
                            decodeName(b, b1, (byte) b1, os2);
                            o = c1.getMethod((String) os2[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-1889512434, o);
                        }
                        charValue = (Character) ((Method) o).invoke(null, os1);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw InterestPickerActivity.sneakyThrow(cause);
                        }
                        throw InterestPickerActivity.sneakyThrow(e);
                    }
                    cs1[i3] = charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = cursor;
                        os1[0] = cursor;
                        // A separate cached method moves the cursor; the loop ends once
                        // cursor.index reaches cs1.length.
                        Object o = ReflectionCache.methods.get(2100891592);
                        if (o == null) {
                            Class c = (Class) ReflectionCache.loadClass(803
                                    - KeyEvent.normalizeMetaState(0), (char) KeyEvent.keyCodeFromString(""),
                                    40 - TextUtils.indexOf("", ""));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeName(b, b1, (byte) b1, os2);
                            o = c.getMethod((String) os2[0], Object.class, Object.class);
                            ReflectionCache.methods.put(2100891592, o);
                        }
                        ((Method) o).invoke(null, os1);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw InterestPickerActivity.sneakyThrow(cause);
                        }
                        throw InterestPickerActivity.sneakyThrow(e);
                    }
                }
                // The four leading characters are dropped from the result.
                os[0] = new String(cs1, 4, cs1.length - 4);
            }

            // Builds a reflective method name from NAME_BYTES into os[0].
            private static void decodeName(byte b, short s, short s1, Object[] os) {
                // The result has s * 2 + 1 characters, starting from b * 4 + 112. Both calls pass
                // s = 0, so exactly one character is produced and NAME_BYTES is not read.
                int i = b * 4 + 112;
                int i1 = s * 2 + 1;
                byte[] bs = NAME_BYTES;
                int i2 = s1 * 2 + 4;
                byte[] bs1 = new byte[i1];
                int i3;
                if (bs == null) {
                    i = -i + i2++;
                    i3 = 0;
                } else {
                    i3 = 0;
                }
                while (true) {
                    int i4 = i3 + 1;
                    bs1[i3] = (byte) i;
                    if (i4 == i1) {
                        os[0] = new String(bs1, 0);
                        return;
                    }
                    byte b1 = bs[i2];
                    i2++;
                    i = -b1 + i;
                    i3 = i4;
                }
            }
        });
        int i = guardA + 33;
        guardB = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            try {
                int i1 = 57 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Entering edit mode keeps the existing marks and count and swaps the menu and add-more
     * buttons for the delete button. Leaving clears every mark, resets the count, and restores the
     * normal title and empty-state layout.
     */
    private void setSelectionMode(boolean z) {
        int i = guardA + 71;
        guardB = i % 128;
        enableEditing: {
            if (i % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (!z) {
                    break enableEditing;
                }
            } else if ((z ? 1 : 0) == 0) {
                break enableEditing;
            }
            // The adapter is told first, so the notifyDataSetChanged at the end redraws rows in
            // edit style.
            this.adapter.setEditing(true);
            this.menuView.setVisibility(View.GONE);
            this.addMoreButton.setVisibility(View.GONE);
            this.deleteButton.setVisibility(View.VISIBLE);
            TextView view = this.titleView;
            Locale locale = Locale.US;
            // The title is formatted with the current count, which is zero unless marks were made
            // before entering.
            Object[] os = {this.selectedCount};
            char c = (char) ("".codePointAt(0) - 37);
            char[] cs = {};
            char[] cs1 = {};
            int i1 = getApplicationInfo().targetSdkVersion - 1659587648;
            char[] cs2 = {};
            Object[] os1;
            Object[] os2 = os1 = new Object[1];
            decodeString(c, cs, cs1, i1, cs2, os1);
            view.setText(String.format(locale, ((String) os2[0]).intern(), os));
            // A full refresh is needed because every row changes its appearance when editing
            // starts.
            this.adapter.notifyDataSetChanged();
            return;
        }
        // Editing is turned off before the marks are cleared, so the final refresh draws plain
        // rows.
        this.adapter.setEditing(false);
        this.selectedCount = 0;
        this.menuView.setVisibility(View.VISIBLE);
        this.deleteButton.setVisibility(View.GONE);
        int i1 = guardA + 35;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        // Every mark in allInterests is cleared, so the next edit session starts with nothing
        // marked and a count of zero.
        for (int i3 = 0; (i3 < this.allInterests.size() ? 5 : 70) == 5; i3++) {
            this.allInterests.get(i3).selected = false;
        }
        TextView view = this.titleView;
        char c = (char) TextUtils.getOffsetBefore("", 0);
        char[] cs = {};
        char[] cs1 = {};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i3 = -1073983974 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        char[] cs2 = {};
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeString(c, cs, cs1, i3, cs2, os);
        // The plain title is a decoded string with no count placeholder.
        view.setText(((String) os1[0]).intern());
        // updateEmptyState makes add-more visible again if the list is non-empty, undoing the
        // hiding done on entry to edit mode.
        updateEmptyState();
        int i4 = guardB + 15;
        guardA = i4 % 128;
        int i5 = i4 % 2;
        this.adapter.notifyDataSetChanged();
    }

    /**
     * The layout is chosen only from the size of selectedInterests; marks and loading state play
     * no part.
     */
    private void updateEmptyState() {
        int i = guardA + 87;
        guardB = i % 128;
        int i1 = i % 2;
        int size = this.selectedInterests.size();
        int i2 = 0;
        if ((size > 0 ? 1 : 0) != 1) {
            // With no interests, the edit menu is disabled and not clickable, and the add group
            // takes the place of the list and the add-more button.
            this.menuView.setClickable(false);
            this.menuView.setEnabled(false);
            this.addGroup.setVisibility(View.VISIBLE);
            this.interestList.setVisibility(View.GONE);
            this.addMoreButton.setVisibility(View.GONE);
            int i3 = guardB + 9;
            guardA = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : i2) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        int i3 = guardA + 113;
        guardB = i3 % 128;
        int i4 = i3 % 2;
        // With at least one interest, the list, the add-more button and an active edit menu are
        // shown, and the empty-state group is hidden.
        this.menuView.setClickable(true);
        this.menuView.setEnabled(true);
        this.addGroup.setVisibility(View.GONE);
        this.interestList.setVisibility(View.VISIBLE);
        this.addMoreButton.setVisibility(View.VISIBLE);
    }

    /**
     * Fills both lists in order: first the names carried in the launching Intent as one joined
     * string, then the edit session's pending interests. It then refreshes the adapter and the
     * empty-state layout.
     */
    private void loadInterests() {
        int i = guardB + 119;
        guardA = i % 128;
        int i1 = i % 2;
        Intent intent = getIntent();
        char c = (char) (getPackageName().codePointAt(1) - 111);
        char[] cs = {};
        char[] cs1 = {};
        String string = super.getResources().getString(R.string.exo_track_resolution);
        int i2 = 0;
        int i3 = 997516751 + string.substring(0, 4).codePointAt(2);
        char[] cs2 = {};
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeString(c, cs, cs1, i3, cs2, os);
        String stringExtra = intent.getStringExtra(((String) os1[0]).intern());
        // TextUtils.isEmpty is true for both null and "", so a missing extra adds nothing from the
        // Intent.
        if ((!TextUtils.isEmpty(stringExtra) ? 1 : 0) != 0) {
            long uptimeMillis = SystemClock.uptimeMillis();
            char c1 = (char) (63139 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            char[] cs3 = {'\u8390'};
            char[] cs4 = {};
            int i4 = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2) - 669349022;
            char[] cs5 = {};
            Object[] os2 = new Object[1];
            decodeString(c1, cs3, cs4, i4, cs5, os2);
            // The separator decodes to one character, because decodeString returns cs.length
            // characters and cs3 has one. String.split treats it as a regular expression and drops
            // trailing empty pieces.
            String[] ss = stringExtra.split(((String) os2[0]).intern());
            int length = ss.length;
            int i5 = guardA + 21;
            guardB = i5 % 128;
            int i6 = i5 % 2;
            for (int i7 = 0; i7 < length; i7++) {
                String s = ss[i7];
                // Leading or doubled separators still give empty pieces, and these are skipped.
                // Example: sep A sep sep B splits into "", A, "", B, and only A and B become
                // Interests.
                if (!TextUtils.isEmpty(s)) {
                    // Names from the Intent start selected in selectedInterests. Each gets a
                    // separate copy in allInterests made with the one-argument constructor.
                    this.selectedInterests.add(new Interest(s, true));
                    this.allInterests.add(new Interest(s));
                }
            }
        }
        if (SessionHelper.getEditSession().getPendingInterests() != null) {
            int i4 = guardB + 43;
            guardA = i4 % 128;
            if (i4 % 2 != 0) {
                int size = SessionHelper.getEditSession().getPendingInterests().size();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (size > 0) {
                    this.selectedInterests.addAll(SessionHelper.getEditSession().getPendingInterests());
                    this.allInterests.addAll(SessionHelper.getEditSession().getPendingInterests());
                }
            } else if ((SessionHelper.getEditSession().getPendingInterests().size() <= 0 ? 1 : i2)
                    != 1) {
                // The pending objects themselves go into selectedInterests, still carrying the
                // flag the back handler gave them. allInterests gets fresh unselected copies, one
                // per pending item, keeping both lists the same length.
                this.selectedInterests.addAll(SessionHelper.getEditSession().getPendingInterests());
                for (Interest pending : SessionHelper.getEditSession().getPendingInterests()) {
                    this.allInterests.add(new Interest(pending.name, false));
                }
            }
        }
        // Needed because both lists were filled after the adapter was built.
        this.adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void onResume() {
        try {
            int i;
            int i1;
            Exception e;
            try {
                int i2 = guardA + 59;
                guardB = i2 % 128;
                int i3 = i2 % 2;
                i = 0;
                i1 = i3 == 0 ? 0 : 1;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if (i1 != 1) {
                super.onResume();
                // When the base class asks to skip resume handling, nothing below runs.
                boolean z = shouldSkipResume();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
                if (z) {
                    return;
                }
            } else {
                super.onResume();
                if (shouldSkipResume()) {
                    return;
                }
            }
            RecyclerView.Adapter listAdapter = this.adapter;
            // adapter is null when onCreate returned early through recoverAppNow, so the refresh
            // is skipped in that case.
            if ((listAdapter != null ? 76 : 97) == 76) {
                try {
                    listAdapter.notifyDataSetChanged();
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
            }
            // Re-applies the empty-state layout on every resume that is not skipped.
            updateEmptyState();
            int i2 = guardB + 117;
            guardA = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : i) != 1) {
                try {
                    ((Object) null).hashCode();
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        // The result code -1 is Activity.RESULT_OK. Canceled or other results leave both lists
        // untouched.
        super.onActivityResult(i, i1, intent);
        if ((i1 == -1 ? 73 : 62) != 62) {
            int i2 = guardB + 35;
            guardA = i2 % 128;
            int i3 = i2 % 2;
            int i4 = 1;
            // Only results for the search launch made by the add listener are handled.
            if ((i3 != 0 ? 1 : 0) != 1 ? (i == this.requestCode ? 3 : 42) != 42 : i == 17361) {
                char c = (char) View.combineMeasuredStates(0, 0);
                char[] cs = {};
                char[] cs1 = {};
                int i5 = 997516686 + getPackageName().codePointAt(14);
                char[] cs2 = {};
                Object[] os;
                Object[] os1 = os = new Object[1];
                decodeString(c, cs, cs1, i5, cs2, os);
                // The returned list is read under a decoded extra key.
                ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra(((String) os1[0]).intern());
                // Outside selection mode, a non-empty result is saved to the server through
                // saveInterests and the method returns. An empty list is ignored in both modes.
                if (!this.selectionMode) {
                    int i6 = guardA + 17;
                    guardB = i6 % 128;
                    int i7 = i6 % 2;
                    if (!parcelableArrayListExtra.isEmpty()) {
                        saveInterests(parcelableArrayListExtra);
                        return;
                    }
                }
                // In selection mode, a non-empty result is only added locally and nothing is sent
                // to the server.
                if (this.selectionMode && (!parcelableArrayListExtra.isEmpty() ? 66 : i4) == 66) {
                    addInterests(parcelableArrayListExtra);
                }
            }
        }
        int i2 = guardB + 35;
        guardA = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                int i3 = 29 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Appends search results. The returned objects go into selectedInterests as they are, and
     * allInterests gets one unselected copy per name, keeping both lists the same length.
     */
    private void addInterests(ArrayList<Interest> list) {
        int i = guardB + 47;
        guardA = i % 128;
        int i1 = i % 2;
        this.selectedInterests.addAll(list);
        int i2 = 0;
        while (i2 < list.size()) {
            this.allInterests.add(new Interest(list.get(i2).name, false));
            i2++;
            int i3 = guardB + 103;
            guardA = i3 % 128;
            int i4 = i3 % 2;
        }
        // Both lists changed in place, so the whole adapter and the empty-state layout are
        // refreshed.
        this.adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Sends the names in the given list to the server as one joined string. loading and busy are
     * set first, so back and the add buttons are blocked while the request is pending.
     */
    private void saveInterests(ArrayList<Interest> list) {
        this.loading = true;
        setProgressVisible(true);
        this.busy = true;
        StringBuilder builder = new StringBuilder();
        // Each name is followed by the one-character separator decoded from the single-character
        // array below.
        for (int i = 0; (i < list.size() ? 12 : 3) == 12; i++) {
            int i1 = guardA + 51;
            guardB = i1 % 128;
            int i2 = i1 % 2;
            builder.append(list.get(i).name);
            char c = (char) (getApplicationInfo().targetSdkVersion + 63105);
            char[] cs = {'\u8390'};
            char[] cs1 = {};
            int i3 = getApplicationInfo().targetSdkVersion - 669349019;
            char[] cs2 = {};
            Object[] os;
            Object[] os1 = os = new Object[1];
            decodeString(c, cs, cs1, i3, cs2, os);
            builder.append(((String) os1[0]).intern());
        }
        // Drops the trailing separator. Example: names A, B, C build A sep B sep C sep (6 chars),
        // and deleting the last one sends A sep B sep C. An empty list leaves an empty string.
        if ((builder.length() > 0 ? 23 : 86) != 86) {
            int i = guardB + 95;
            guardA = i % 128;
            builder.deleteCharAt((i % 2 != 0 ? 0 : 1) != 1 ? builder.length() * 0 : builder.length() - 1);
        }
        // The request body has a single entry: the decoded key mapped to the joined names.
        TreeMap map = new TreeMap<>();
        char c = (char) (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(3)
                - 100);
        char[] cs = {};
        char[] cs1 = {};
        int i = Color.green(0) + 997516787;
        char[] cs2 = {};
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeString(c, cs, cs1, i, cs2, os);
        map.put(((String) os1[0]).intern(), builder.toString());
        // The response goes to InterestPickerActivity$7, which is given this activity and the same
        // list.
        new CloverAPI(this).updateInterests(map, new InterestPickerActivity$7(this, list));
    }

    /**
     * Sends one interest name to the server. It sets the same progress, loading and busy state as
     * saveInterests and hands the response to InterestPickerActivity$8.
     */
    private void submitInterest(String str) {
        setProgressVisible(true);
        this.loading = true;
        this.busy = true;
        TreeMap map = new TreeMap<>();
        char c = (char) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(3) - 115);
        char[] cs = {};
        char[] cs1 = {};
        int i = View.resolveSizeAndState(0, 0, 0) + 997516787;
        char[] cs2 = {};
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeString(c, cs, cs1, i, cs2, os);
        // The request map holds one entry, the decoded key mapped to the given name.
        map.put(((String) os1[0]).intern(), str);
        new CloverAPI(this).addInterest(map, new InterestPickerActivity$8(this));
        int i1 = guardA + 29;
        guardB = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Shows the progress overlay with VISIBLE (0) when z is true, and removes it with GONE (8)
     * otherwise.
     */
    private void setProgressVisible(boolean z) {
        View view;
        int i;
        try {
            view = this.progressLayout;
            i = z ? 99 : 27;
        } catch (Exception e) {
            throw e;
        }
        int i1;
        int i2;
        if (i != 99) {
            i1 = 8;
            i2 = guardA + 21;
        } else {
            i1 = 0;
            i2 = guardA + 7;
        }
        guardB = i2 % 128;
        int i3 = i2 % 2;
        view.setVisibility(i1);
    }

    // Decodes an obfuscated string constant into os[0].
    private static void decodeString(char c, char[] cs, char[] cs1, int i, char[] cs2, Object[] os) {
        // The output has exactly cs.length characters. Each step asks the cursor for two indices
        // through cached reflective calls, updates the working arrays cs3 (copied from cs2) and
        // cs4 (copied from cs1), and XORs cs3 at the second index with the input character and the
        // narrowed masks.
        try {
            StreamCursor cursor = new StreamCursor();
            int length = cs2.length;
            char[] cs3 = new char[length];
            int length1 = cs1.length;
            char[] cs4 = new char[length1];
            int length2;
            char[] cs5;
            try {
                System.arraycopy(cs2, 0, cs3, 0, length);
                System.arraycopy(cs1, 0, cs4, 0, length1);
                // The seed char c changes only the first working character, and the int i is added
                // to the third character of cs4 before any step runs.
                cs3[0] ^= c;
                cs4[2] += (char) i;
                length2 = cs.length;
                cs5 = new char[length2];
                cursor.index = 0;
            } catch (Exception e) {
                throw e;
            }
            while (true) {
                int i1 = cursor.index < length2 ? 72 : 25;
                int i2 = 1;
                if (i1 != 25) {
                    int i3 = rotateIndexA + 67;
                    rotateIndexB = i3 % 128;
                    int i4 = i3 % 2;
                    int intValue;
                    try {
                        Object[] os1 = {cursor};
                        // Each reflective helper is cached under its own int key. The class and
                        // name are resolved only when the cache has no entry yet.
                        Object o = ReflectionCache.methods.get(-178979811);
                        if (o == null) {
                            int i5 = 1175 - TextUtils.indexOf("", '0', 0);
                            char c1 = (char) (AndroidCharacter.getMirror('0') - 48);
                            float minVolume = AudioTrack.getMinVolume();
                            Class c2 = (Class) ReflectionCache.loadClass(i5, c1,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 42);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] os2 = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 - 1), os2);
                            o = c2.getMethod((String) os2[0], Object.class);
                            ReflectionCache.methods.put(-178979811, o);
                        }
                        intValue = (Integer) ((Method) o).invoke(null, os1);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            // The original cause from Method.invoke's wrapper is rethrown. The
                            // outer catch then passes it through sneakyThrow.
                            throw cause;
                        }
                        throw e;
                    }
                    int intValue1;
                    try {
                        Object[] os1 = {cursor};
                        Object o = ReflectionCache.methods.get(1019122579);
                        if (o == null) {
                            Class c1 = (Class) ReflectionCache.loadClass(1135
                                    - View.MeasureSpec.getSize(0), (char) (-1 - TextUtils.indexOf("", '0', 0)),
                                    1 - (KeyEvent.getMaxKeyCode() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 2);
                            Object[] os2 = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 - 2), os2);
                            o = c1.getMethod((String) os2[0], Object.class);
                            ReflectionCache.methods.put(1019122579, o);
                        }
                        intValue1 = (Integer) ((Method) o).invoke(null, os1);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The first index comes from the cursor position modulo 4 into cs3. The
                    // product and a cs4 character are handed to a third helper together with the
                    // cursor.
                    int i5 = cs3[cursor.index % 4] * 32718;
                    char c1 = cs4[intValue];
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = (int) c1;
                        os1[1] = i5;
                        os1[0] = cursor;
                        Object o = ReflectionCache.methods.get(1892419394);
                        if (o == null) {
                            Class c2 = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0)
                                    + 1587, (char) (View.resolveSizeAndState(0, 0, 0) + 48117),
                                    1 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeMethodName(b, b1, (byte) b1, os2);
                            o = c2.getMethod((String) os2[0], Object.class, int.class, int.class);
                            ReflectionCache.methods.put(1892419394, o);
                        }
                        ((Method) o).invoke(null, os1);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int i6 = cs3[intValue1] * 32718;
                    char c2 = cs4[intValue];
                    char charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = (int) c2;
                        os1[0] = i6;
                        Object o = ReflectionCache.methods.get(554253936);
                        if (o == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            o = ((Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1
                                    : elapsedRealtime == 0L ? 0 : 1) + 1841,
                                    (char) (42938 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                    TextUtils.indexOf("", '0', 0, 0) + 65)).getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(554253936, o);
                        }
                        charValue = (Character) ((Method) o).invoke(null, os1);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    cs4[intValue1] = charValue;
                    // cursor.value, set by the helper calls, replaces the cs3 entry at the second
                    // index, which then feeds the output character.
                    cs3[intValue1] = cursor.value;
                    int position = cursor.index;
                    char c3 = cs[cursor.index];
                    // Each mask is XORed with the same 64-bit constant and then narrowed: the long
                    // and int versions keep their low 16 bits when cast to char, and maskChar is
                    // narrowed first.
                    cs5[position] = (char) (int) (cs3[intValue1] ^ c3
                            ^ (maskLong ^ 0xfce342776011b88bL)
                            ^ (int) (maskInt ^ 0xfce342776011b88bL)
                            ^ (char) (int) (maskChar ^ 0xfce342776011b88bL));
                    cursor.index++;
                    continue;
                }
                // The decoded string is handed back through os[0] rather than returned. The
                // Object[] out-parameter pattern is used by every decoder in this class.
                String s = new String(cs5);
                int i3 = rotateIndexA + 117;
                rotateIndexB = i3 % 128;
                if ((i3 % 2 != 0 ? 0 : i2) != 0) {
                    try {
                        ((Object) null).hashCode();
                        os[0] = s;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                os[0] = s;
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The static accessors below let the anonymous listeners reach private fields and methods
     * through an explicit activity argument.
     */
    static void showProgress(InterestPickerActivity activity, boolean z) {
        int i = guardA + 73;
        guardB = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        activity.setProgressVisible(z);
        if (i1 != 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns the loading flag. The back callback and the add listener both stop early when it is
     * true.
     */
    static boolean isLoading(InterestPickerActivity activity) {
        int i = guardB + 111;
        guardA = i % 128;
        int i1 = i % 2;
        boolean loading = activity.loading;
        int i2;
        try {
            int i3 = guardB + 53;
            guardA = i3 % 128;
            i2 = i3 % 2 != 0 ? 79 : 18;
        } catch (Exception e) {
            throw e;
        }
        if (i2 != 18) {
            try {
                int length = ((Object[]) null).length;
                return loading;
            } catch (Throwable e) {
                throw e;
            }
        }
        return loading;
    }

    /**
     * Returns the live selectedInterests list, not a copy, so callers that change it change what
     * the adapter shows.
     */
    static ArrayList getSelectedInterests(InterestPickerActivity activity) {
        int i = guardB + 95;
        guardA = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        ArrayList<Interest> list = activity.selectedInterests;
        if (i1 != 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    /**
     * Returns the title view that the item callback rewrites with the marked count.
     */
    static AppCompatTextView getTitleView(InterestPickerActivity activity) {
        int i = guardA + 81;
        guardB = i % 128;
        AppCompatTextView view;
        if ((i % 2 == 0 ? 26 : 39) != 26) {
            view = activity.titleView;
        } else {
            try {
                view = activity.titleView;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return view;
    }

    /**
     * Returns the busy flag, which the back handler checks when selectionMode is false.
     */
    static boolean isBusy(InterestPickerActivity activity) {
        int i;
        try {
            int i1 = guardB + 65;
            guardA = i1 % 128;
            i = i1 % 2 != 0 ? 11 : 25;
        } catch (Exception e) {
            throw e;
        }
        boolean busy;
        if (i != 25) {
            try {
                busy = activity.busy;
            } catch (Exception e) {
                throw e;
            }
            try {
                int i1 = 11 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            busy = activity.busy;
        }
        return busy;
    }

    /**
     * Returns the live allInterests list used for edit-mode marks.
     */
    static ArrayList getAllInterests(InterestPickerActivity activity) {
        int i = guardB + 109;
        guardA = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        ArrayList<Interest> list = activity.allInterests;
        if (i1 != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    /**
     * Forwards to submitInterest, which starts a single-interest server request.
     */
    static void sendInterest(InterestPickerActivity activity, String s) {
        int i = guardB + 33;
        guardA = i % 128;
        int i1 = i % 2;
        activity.submitInterest(s);
        int i2 = guardA + 7;
        guardB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Forwards to addInterests, which appends names locally and refreshes the list.
     */
    static void appendInterests(InterestPickerActivity activity, ArrayList list) {
        try {
            int i = guardA + 123;
            guardB = i % 128;
            int i1 = i % 2 == 0 ? 9 : 11;
            activity.addInterests(list);
            if (i1 != 11) {
                try {
                    int i2 = 11 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i2;
            Exception e;
            try {
                i2 = guardB;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i3 = i2 + 41;
            int i4 = i3 % 128;
            try {
                guardA = i4;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if ((i3 % 2 != 0 ? 43 : 68) != 43) {
                return;
            }
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Forwards to setSelectionMode. Both the back callback and the menu listener switch edit mode
     * through this method.
     */
    static void applySelectionMode(InterestPickerActivity activity, boolean z) {
        int i = guardB + 91;
        guardA = i % 128;
        int i1 = i % 2;
        activity.setSelectionMode(z);
        int i2 = guardA + 9;
        guardB = i2 % 128;
        if ((i2 % 2 == 0 ? 56 : 39) != 39) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns preselected, which the add listener forwards to the search screen and the back
     * handler uses to update the session user.
     */
    static boolean isPreselected(InterestPickerActivity activity) {
        int i = guardB + 65;
        guardA = i % 128;
        int i1 = i % 2;
        boolean z;
        try {
            z = activity.preselected;
        } catch (Exception e) {
            throw e;
        }
        int i2;
        try {
            int i3 = guardA + 5;
            guardB = i3 % 128;
            i2 = i3 % 2 == 0 ? 62 : 32;
        } catch (Exception e) {
            throw e;
        }
        if (i2 != 62) {
            return z;
        }
        try {
            int length = ((Object[]) null).length;
            return z;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the adapter, whose isEditing state both the back callback and the item callback
     * check.
     */
    static InterestPickerAdapter getAdapter(InterestPickerActivity activity) {
        int i = guardA + 27;
        guardB = i % 128;
        int i1 = i % 2;
        InterestPickerAdapter adapter = activity.adapter;
        int i2;
        try {
            i2 = guardB;
        } catch (Exception e) {
            throw e;
        }
        int i3 = i2 + 93;
        int i4 = i3 % 128;
        try {
            guardA = i4;
            int i5 = i3 % 2;
            return adapter;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Stores the count unchanged; no range check is applied, so the caller must keep it equal to
     * the number of marks.
     */
    static void setSelectedCount(InterestPickerActivity activity, int count) {
        int i;
        try {
            int i1 = guardA + 45;
            guardB = i1 % 128;
            i = i1 % 2 == 0 ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        if (i != 1) {
            activity.selectedCount = count;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                activity.selectedCount = count;
            } catch (Exception e) {
                throw e;
            }
        }
        int i1 = guardA + 29;
        guardB = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Assigns loading directly. Clearing it re-enables back and the add buttons.
     */
    static void setLoading(InterestPickerActivity activity, boolean loading) {
        try {
            int i;
            Exception e;
            try {
                i = guardB;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i1 = i + 3;
            int i2 = i1 % 128;
            try {
                guardA = i2;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i3 = i1 % 2 != 0 ? 1 : 0;
            activity.loading = loading;
            if (i3 == 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the selectionMode flag that the item callback and the back handler branch on.
     */
    static boolean isSelectionMode(InterestPickerActivity activity) {
        int i = guardA + 17;
        guardB = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        int i3 = i1 == 0 ? 0 : 1;
        boolean z;
        readMode: {
            try {
                if (i3 != 0) {
                    z = activity.selectionMode;
                    break readMode;
                }
                z = activity.selectionMode;
            } catch (Exception e) {
                throw e;
            }
            try {
                int i4 = 77 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i4 = guardA + 21;
        guardB = i4 % 128;
        if ((i4 % 2 == 0 ? 0 : i2) != 0) {
            return z;
        }
        try {
            int length = ((Object[]) null).length;
            return z;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Builds a reflective method name from NAME_BYTES into os[0].
    private static void decodeMethodName(short s, int i, byte b, Object[] os) {
        // The result has 1 - b * 3 characters. Every call here passes b = 0, so it is one
        // character built only from 100 - i, and NAME_BYTES is not indexed.
        int i1 = 1 - b * 3;
        byte[] bs = NAME_BYTES;
        int i2 = 100 - i;
        int i3 = 4 - s * 2;
        byte[] bs1 = new byte[i1];
        int i4 = -1;
        int i5 = i1 - 1;
        if (bs == null) {
            i2 = i3++ + -i2;
        }
        while (true) {
            i4++;
            bs1[i4] = (byte) i2;
            if (i4 == i5) {
                os[0] = new String(bs1, 0);
                return;
            }
            byte b1 = bs[i3];
            i3++;
            i2 += -b1;
        }
    }

    /**
     * Returns the marked count that the item callback adjusts and formats into the title.
     */
    static int getSelectedCount(InterestPickerActivity activity) {
        int i = guardA + 79;
        guardB = i % 128;
        int count;
        if ((i % 2 == 0 ? 97 : 72) != 72) {
            count = activity.selectedCount;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                count = activity.selectedCount;
            } catch (Exception e) {
                throw e;
            }
        }
        return count;
    }

    /**
     * Every Resources lookup through this activity's getResources goes through
     * ResourcesWrapper.wrap. onCreate, loadInterests, saveInterests and submitInterest call
     * super.getResources() and so read the unwrapped instance.
     */
    @Override
    public Resources getResources() {
        int i = guardA + 19;
        guardB = i % 128;
        Resources resources;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            resources = unnamed.ResourcesWrapper.wrap(super.getResources());
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            resources = unnamed.ResourcesWrapper.wrap(super.getResources());
        }
        int i1 = guardB + 71;
        guardA = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int i2 = 63 / 0;
                return resources;
            } catch (Throwable e) {
                throw e;
            }
        }
        return resources;
    }

    // Rethrows any throwable without declaring it.
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked ones included, propagates
        // without a throws clause. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e); the method never returns normally.
        throw (T) thrown;
    }
}
