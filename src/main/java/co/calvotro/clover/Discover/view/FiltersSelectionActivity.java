/*
 * Shows a filter-choice screen in a RecyclerView and hands the user's choice back to the caller as
 * an activity result. onCreate reads an action code from the launch intent. For actions 102 and 11
 * it reads a minimum value and a mode number. For other positive actions it reads a source list
 * and a current selection, copying the selection twice so one copy can be edited and the other
 * kept as a baseline. bindHeader attaches the FiltersSelectionAdapter and sets the title and menu
 * visibility per action, setupListeners routes back, close and menu taps, and on back submitResult
 * sets RESULT_OK with extras only when the edited state differs from the baseline. Every
 * intent-extra key and title string is produced at run time by decodeChars or decodeBytes, which
 * share static tables, keys and counters and call methods found by reflection.
 */
package co.calvotro.clover.Discover.view;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Discover.FiltersSelectionAdapter;
import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ByteCipherState;
import unnamed.CharCipherState;
import unnamed.ReflectionCache;
import unnamed.ResourcesWrapper;

public class FiltersSelectionActivity extends BaseSessionActivity {
    /**
     * Read by decodeBytes only when byteTable is null; the static block never assigns it, so it
     * keeps its default null.
     */
    private static short[] shortTable;
    /**
     * Byte steps that decodeName adds one by one to build reflective method names; decodeBytes
     * also reads its third element, negated, as a name seed.
     */
    public static final byte[] NAME_TABLE = {};
    public static final int NAME_SEED;
    /**
     * Counters shared by decodeChars and decodeBytes: each update stores (other counter +
     * constant) % 128, which keeps both in 0..127, and decodeBytes branches on the parity of some
     * of these sums.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Same scheme as the decode counters, but stepped by the lifecycle and UI methods; bindHeader
     * and submitResult branch on the parity of the sums.
     */
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Passed with each shifted character to the reflected per-character method in decodeChars.
     */
    private static int charKey;
    /**
     * The static block gives this a non-null array, so decodeBytes takes its byte-table branches
     * rather than reading shortTable.
     */
    private static byte[] byteTable;
    /**
     * Keys for decodeBytes: lengthKey feeds the length lookup and the table-derived length,
     * offsetKey the start-index lookup and the start position, and stepKey the call that yields
     * the first character.
     */
    private static int lengthKey;
    private static int offsetKey;
    private static int stepKey;

    static {
        // Keys and counters are fixed here at class load and the keys are never reassigned
        // afterwards, so every decode in the process starts from the same key values; only the
        // counters move.
        NAME_SEED = 241;
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        charKey = 1932100729;
        byteTable = new byte[]{};
        lengthKey = 1834035350;
        offsetKey = -157376790;
        stepKey = -1820360150;
    }

    /**
     * The RecyclerView from R.id.recycler_view; bindHeader gives it a vertical LinearLayoutManager
     * and the adapter.
     */
    private RecyclerView flagsValue;

    /**
     * Every choice offered in list mode, taken from the launch intent; a null or empty list ends
     * the activity at once. It stays null for actions 102 and 11.
     */
    private List<ProfileDetailObject> sourceItems;

    /**
     * Working selection in list mode: handed to the adapter, cleared in place by the menu, then
     * sorted and returned by submitResult.
     */
    private List<ProfileDetailObject> items;

    /**
     * Second copy of the incoming selection, built from fresh objects and used only as the
     * baseline in submitResult's equality check.
     */
    private List<ProfileDetailObject> originalItems;

    private ImageButton closeButton;

    /**
     * Mode at launch for actions 102 and 11; submitResult compares the adapter's mode against it.
     */
    private int initialMode;

    /**
     * Minimum value at launch for actions 102 and 11, the other half of submitResult's no-change
     * test.
     */
    private int initialMinValue;

    /**
     * Header action; bindHeader shows it for actions 12, 21 and 24 and hides it for the other
     * titled actions, and a tap clears the whole selection.
     */
    private AppCompatTextView menuView;

    /**
     * Built in one of two forms: with minValue and mode for actions 102 and 11, or with items and
     * sourceItems for other positive actions. submitResult reads the chosen values back from it in
     * the first form.
     */
    private FiltersSelectionAdapter adapter;

    /**
     * Defaults to 60 for action 102 and 0 for action 11 when the extra is absent; overwritten from
     * the adapter when the user goes back.
     */
    private int mode;

    /**
     * Defaults to 18 for action 102 and 0 for action 11 when the extra is absent.
     */
    private int minValue;

    /**
     * Request code read from the launch intent: it picks the branch in onCreate, the title in
     * bindHeader, and the sort order and extras in submitResult, and it is echoed back in every
     * result intent.
     */
    private int action;

    private AppCompatTextView titleView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        int counter = flowCounterA + 17;
        flowCounterB = counter % 128;
        int parity = counter % 2;
        super.onCreate(savedInstanceState);
        // recoverAppNow comes from BaseSessionActivity; when it returns true, onCreate stops
        // before setContentView, so bindHeader and setupListeners are never reached and every view
        // field stays null.
        if (recoverAppNow()) {
            return;
        }
        setContentView(R.layout.activity_filters_selection);
        Intent myIntent = getIntent();
        // complexToFloat(0) yields 0.0, so the sign term is 0 and the key length is 9.
        float complexToFloat = TypedValue.complexToFloat(0);
        int actionKeyLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 9;
        char[] actionKeyChars = {};
        int actionKeyRotation = "".codePointAt(2) - 28;
        // getDeadChar(0, 0) returns 0 for these arguments, so the offset is 279.
        int actionKeyOffset = 279 - KeyEvent.getDeadChar(0, 0);
        Object[] actionKey = new Object[1];
        // The decoded text must equal the key the launching screen used. Otherwise getIntExtra
        // falls back to 0 and the activity finishes without doing anything.
        decodeChars(actionKeyLength, actionKeyChars, true, actionKeyRotation, actionKeyOffset, actionKey);
        int intExtra = myIntent.getIntExtra(((String) actionKey[0]).intern(), 0);
        this.action = intExtra;
        // Zero or negative actions skip all setup and reach the finish at the end of the method.
        if (intExtra > 0) {
            // Action 102 is the first numeric mode: the screen edits a minimum value and a mode
            // rather than a list.
            if (intExtra == 102) {
                Intent minIntent = getIntent();
                // These key inputs come from the first four characters of string resources, the
                // package name and the target SDK version. Changing any of those values changes
                // the decoded key, and the extra lookup then returns its default.
                byte minKeyMask = (byte) (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                        .codePointAt(1) - 128);
                // Raising targetSdkVersion shifts this start value, and every other key input
                // built the same way, which changes the decoded extra keys and titles.
                int minKeyStart = getApplicationInfo().targetSdkVersion + 1680886125;
                int minKeySeed = getPackageName().codePointAt(4) + 30496079;
                short minKeyShift = (short) (getPackageName().length() - 16);
                int minKeyCount = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 15;
                Object[] minKey = new Object[1];
                decodeBytes(minKeyMask, minKeyStart, minKeySeed, minKeyShift, minKeyCount, minKey);
                // Falls back to 18 when no extra is stored under the decoded key.
                this.minValue = minIntent.getIntExtra(((String) minKey[0]).intern(), 18);
                Intent modeIntent = getIntent();
                byte modeKeyMask = (byte) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).length()
                        + 19);
                // axisFromString("") returns -1 for an unknown axis name, so modeKeyStart is
                // 1680886160.
                int modeKeyStart = 1680886159 - MotionEvent.axisFromString("");
                // TextUtils.indexOf on an empty string gives -1, so the seed is 30496187.
                int modeKeySeed = TextUtils.indexOf("", '0') + 30496188;
                short modeKeyShift = (short) (super.getResources().getString(R.string.exo_item_list).substring(0, 4)
                        .length() - 4);
                int modeKeyCount = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 15;
                Object[] modeKey = new Object[1];
                decodeBytes(modeKeyMask, modeKeyStart, modeKeySeed, modeKeyShift, modeKeyCount, modeKey);
                // Falls back to 60 when the extra is absent.
                this.mode = modeIntent.getIntExtra(((String) modeKey[0]).intern(), 60);
                // Baseline copies are taken before the adapter sees the values; submitResult sends
                // no result while both still match.
                this.initialMinValue = this.minValue;
                this.initialMode = this.mode;
                // This adapter form takes no list, so sourceItems and items stay null for action
                // 102.
                this.adapter = new FiltersSelectionAdapter(this, this.action, this.minValue, this.mode);
            } else if (intExtra != 11) {
                Intent sourceIntent = getIntent();
                char[] sourceKeyChars = {};
                int sourceKeyRotation = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                        .codePointAt(2) - 35;
                Object[] sourceKey = new Object[1];
                decodeChars(4, sourceKeyChars, false, sourceKeyRotation, 275, sourceKey);
                // getParcelableArrayListExtra returns null when the key is missing, which ends the
                // activity here without a result.
                this.sourceItems = sourceIntent.getParcelableArrayListExtra(((String) sourceKey[0]).intern());
                if (this.sourceItems == null) {
                    finish();
                    return;
                }
                int emptyCounter = flowCounterA + 77;
                flowCounterB = emptyCounter % 128;
                // Both parity branches finish on an empty list, so an empty source never reaches
                // the adapter.
                if (emptyCounter % 2 != 0) {
                    if (this.sourceItems.isEmpty()) {
                        finish();
                        return;
                    }
                } else {
                    boolean empty = this.sourceItems.isEmpty();
                    int unused = 56 / 0;
                    if (empty) {
                        finish();
                        return;
                    }
                }
                // Two independent ArrayLists: items is edited and returned, while originalItems
                // stays as the baseline.
                this.originalItems = new ArrayList<>();
                this.items = new ArrayList<>();
                Intent itemsIntent = getIntent();
                // Thread CPU time is never negative, so the comparison term is 1 and the mask byte
                // is 70.
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                byte itemsKeyMask = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                        + 69);
                int itemsKeyStart = getApplicationInfo().targetSdkVersion + 1680886186;
                int itemsKeySeed = getPackageName().length() + 30496164;
                short itemsKeyShift = (short) (getPackageName().codePointAt(4) - 108);
                int itemsKeyCount = getApplicationInfo().targetSdkVersion - 30;
                Object[] itemsKey = new Object[1];
                decodeBytes(itemsKeyMask, itemsKeyStart, itemsKeySeed, itemsKeyShift, itemsKeyCount, itemsKey);
                // The current selection arrives under a second decoded key, whose inputs come from
                // the target SDK version and the package name.
                List<ProfileDetailObject> list = itemsIntent.getParcelableArrayListExtra(((String) itemsKey[0]).intern());
                int count = list.size();
                // Each element is rebuilt twice from its id and detail. items and originalItems
                // therefore hold separate element objects, and structural changes to items, such
                // as the menu's clear, leave originalItems untouched.
                for (int i = 0; i < count; i++) {
                    ProfileDetailObject profileDetailObject = list.get(i);
                    this.originalItems.add(new ProfileDetailObject(profileDetailObject.getId(), profileDetailObject.getDetail()));
                    this.items.add(new ProfileDetailObject(profileDetailObject.getId(), profileDetailObject.getDetail()));
                }
                // The adapter receives the working list together with the full list of choices.
                this.adapter = new FiltersSelectionAdapter(this, this.action, this.items, this.sourceItems);
                int doneCounter = flowCounterB + 21;
                flowCounterA = doneCounter % 128;
                int doneParity = doneCounter % 2;
            } else {
                // Action 11 is the second numeric mode. It matches 102 except that both extras
                // default to 0 and the key inputs differ.
                Intent minIntent = getIntent();
                byte minKeyMask = (byte) (super.getResources().getString(R.string.exo_item_list).substring(0, 4)
                        .codePointAt(0) - 116);
                // getThreadPriority(0) reads the calling thread's priority. Adding 20 gives 0..39
                // for priorities in -20..19, and the shift by 6 turns that into 0, so minKeyStart
                // is 1680886158.
                int minKeyStart = 1680886158 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // For a positive global-action timeout the sign term is 1, giving a seed of
                // 30496187.
                int minKeySeed = 30496188 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                short minKeyShift = (short) (getPackageName().length() - 16);
                // lastIndexOf on an empty string is -1, so minKeyCount is -11.
                int minKeyCount = TextUtils.lastIndexOf("", '0') - 10;
                Object[] minKey = new Object[1];
                decodeBytes(minKeyMask, minKeyStart, minKeySeed, minKeyShift, minKeyCount, minKey);
                this.minValue = minIntent.getIntExtra(((String) minKey[0]).intern(), 0);
                Intent modeIntent = getIntent();
                byte modeKeyMask = (byte) (getApplicationInfo().targetSdkVersion - 10);
                int modeKeyStart = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                        .codePointAt(2) + 1680886124;
                int modeKeySeed = "".codePointAt(3) + 30496072;
                short modeKeyShift = (short) (super.getResources().getString(R.string.exo_track_resolution)
                        .substring(0, 4).codePointAt(1) - 49);
                int modeKeyCount = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                        .length() - 15;
                Object[] modeKey = new Object[1];
                decodeBytes(modeKeyMask, modeKeyStart, modeKeySeed, modeKeyShift, modeKeyCount, modeKey);
                this.mode = modeIntent.getIntExtra(((String) modeKey[0]).intern(), 0);
                this.initialMinValue = this.minValue;
                this.initialMode = this.mode;
                this.adapter = new FiltersSelectionAdapter(this, this.action, this.minValue, this.mode);
            }
            // All branches that get here have set this.adapter, which bindHeader attaches to the
            // RecyclerView next.
            this.titleView = findViewById(R.id.tv_title);
            this.closeButton = findViewById(R.id.ib_close);
            this.menuView = findViewById(R.id.tv_menu);
            this.flagsValue = findViewById(R.id.recycler_view);
            // Both helpers dereference the four view fields found just above, so they must run
            // after these lookups.
            bindHeader();
            setupListeners();
            return;
        }
        int exitCounter = flowCounterB + 29;
        flowCounterA = exitCounter % 128;
        int exitParity = exitCounter % 2;
        // Reached only for actions of zero or below: the activity closes without setting a result.
        finish();
        int exitCheck = flowCounterB + 109;
        flowCounterA = exitCheck % 128;
        if (exitCheck % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Attaches the adapter, then chooses the title text and menu visibility from action. Each
     * titled case decodes its own string, sets it on titleView and returns.
     */
    private void bindHeader() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.flagsValue.setLayoutManager(linearLayoutManager);
        this.flagsValue.setAdapter(this.adapter);
        int action = this.action;
        // Action 102 skips this whole block and falls through to the decode at the end of the
        // method.
        if (action != 102) {
            int counter = flowCounterB + 1;
            flowCounterA = counter % 128;
            // Which code this first test catches depends on the parity of the updated flow
            // counter: an odd sum matches 63, an even one 104.
            if (counter % 2 != 0 ? action == 63 : action == 104) {
                // indexOf on an empty string returns -1, so the length is 8; the offset becomes 4
                // + 242 = 246, because substring(0, 4) has length 4 whenever it does not throw.
                int length = TextUtils.indexOf("", '0', 0) + 9;
                char[] chars = {};
                int rotation = 7 - TextUtils.indexOf("", "");
                int offset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 242;
                Object[] result = new Object[1];
                decodeChars(length, chars, false, rotation, offset, result);
                this.titleView.setText(((String) result[0]).intern());
                this.menuView.setVisibility(View.GONE);
                return;
            }
            // Titles for actions 10 to 15 come from this switch; codes 21 to 28 are handled by the
            // nested switch under default.
            switch (action) {
                case 10: {
                    // This mask is targetSdkVersion minus 89, so raising the target SDK changes
                    // the decoded title for action 10.
                    byte mask = (byte) (getApplicationInfo().targetSdkVersion - 89);
                    int start = 1680886206 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int seed = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2)
                            + 30496113;
                    // MeasureSpec.getMode(0) is UNSPECIFIED, which is 0, so shift is 0.
                    short shift = (short) View.MeasureSpec.getMode(0);
                    int count = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                            .codePointAt(0) - 45;
                    Object[] result = new Object[1];
                    decodeBytes(mask, start, seed, shift, count, result);
                    this.titleView.setText(((String) result[0]).intern());
                    this.menuView.setVisibility(View.GONE);
                    return;
                }
                case 11: {
                    int seed = 30496150 - Color.blue(0);
                    short shift = (short) (getPackageName().codePointAt(9) - 46);
                    // The maximum key code is far below 65536, so the shift by 16 yields 0 and
                    // count is -8.
                    int count = (KeyEvent.getMaxKeyCode() >> 16) - 8;
                    Object[] result = new Object[1];
                    decodeBytes((byte) 95, 1680886201, seed, shift, count, result);
                    this.titleView.setText(((String) result[0]).intern());
                    this.menuView.setVisibility(View.GONE);
                    return;
                }
                // Actions 12, 21 and 24 show the menu, and submitResult sorts these same three by
                // detail text instead of by numeric id.
                case 12: {
                    int length = 8 - TextUtils.indexOf("", '0', 0);
                    char[] chars = {};
                    int rotation = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 0;
                    int offset = getApplicationInfo().targetSdkVersion + 216;
                    Object[] result = new Object[1];
                    decodeChars(length, chars, true, rotation, offset, result);
                    this.titleView.setText(((String) result[0]).intern());
                    this.menuView.setVisibility(View.VISIBLE);
                    return;
                }
                case 13: {
                    byte mask = (byte) (getApplicationInfo().targetSdkVersion - 10);
                    int start = ExpandableListView.getPackedPositionGroup(0L) + 1680886192;
                    int seed = getApplicationInfo().targetSdkVersion + 30496117;
                    // The shift by 16 drops a fading-edge length below 65536 to 0, so shift is 0.
                    short shift = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int count = getApplicationInfo().targetSdkVersion - 37;
                    Object[] result = new Object[1];
                    decodeBytes(mask, start, seed, shift, count, result);
                    this.titleView.setText(((String) result[0]).intern());
                    this.menuView.setVisibility(View.GONE);
                    return;
                }
                case 14: {
                    int length = getPackageName().codePointAt(0) - 90;
                    char[] chars = {};
                    // Color.argb(0, 0, 0, 0) is 0, so rotation is 4.
                    int rotation = 4 - Color.argb(0, 0, 0, 0);
                    // keyCodeFromString("") gives KEYCODE_UNKNOWN, which is 0, so offset is 244.
                    int offset = 244 - KeyEvent.keyCodeFromString("");
                    Object[] result = new Object[1];
                    decodeChars(length, chars, false, rotation, offset, result);
                    this.titleView.setText(((String) result[0]).intern());
                    this.menuView.setVisibility(View.GONE);
                    return;
                }
                case 15: {
                    byte mask = (byte) (113 - TextUtils.getTrimmedLength(""));
                    // A packed child position has its top bit set, so the value is negative and
                    // start is 1680886184.
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int start = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1680886185;
                    int seed = getPackageName().codePointAt(13) + 30496026;
                    short shift = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int count = "".codePointAt(1) - 54;
                    Object[] result = new Object[1];
                    decodeBytes(mask, start, seed, shift, count, result);
                    this.titleView.setText(((String) result[0]).intern());
                    this.menuView.setVisibility(View.GONE);
                    return;
                }
                // Codes outside 10..15 land in this nested switch.
                default:
                    switch (action) {
                        case 21: {
                            // Color.blue(0) is 0, so the mask is 100.
                            byte mask = (byte) (Color.blue(0) + 100);
                            int start = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length()
                                    + 1680886171;
                            int seed = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                                    .codePointAt(1) + 30496108;
                            short shift = (short) (super.getResources().getString(R.string.exo_track_resolution)
                                    .substring(0, 4).codePointAt(3) - 100);
                            int count = getPackageName().length() - 20;
                            Object[] result = new Object[1];
                            decodeBytes(mask, start, seed, shift, count, result);
                            this.titleView.setText(((String) result[0]).intern());
                            this.menuView.setVisibility(View.VISIBLE);
                            return;
                        }
                        case 22: {
                            // argb(0, 0, 0, 0) is 0, so the decoded title is 6 characters long.
                            int length = 6 - Color.argb(0, 0, 0, 0);
                            char[] chars = {};
                            int rotation = super.getResources().getString(R.string.exo_item_list).substring(0, 4)
                                    .codePointAt(2) - 34;
                            int offset = getPackageName().length() + 230;
                            Object[] result = new Object[1];
                            decodeChars(length, chars, false, rotation, offset, result);
                            this.titleView.setText(((String) result[0]).intern());
                            this.menuView.setVisibility(View.GONE);
                            return;
                        }
                        case 23: {
                            int length = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                                    .codePointAt(3) - 92;
                            char[] chars = {};
                            int rotation = getPackageName().length() - 14;
                            int offset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                                    .length() + 242;
                            Object[] result = new Object[1];
                            decodeChars(length, chars, true, rotation, offset, result);
                            this.titleView.setText(((String) result[0]).intern());
                            this.menuView.setVisibility(View.GONE);
                            return;
                        }
                        case 24: {
                            char[] chars = {};
                            int rotation = getApplicationInfo().targetSdkVersion - 27;
                            // A key-repeat delay under 65536 ms shifts to 0, giving an offset of
                            // 248.
                            int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 248;
                            Object[] result = new Object[1];
                            decodeChars(8, chars, true, rotation, offset, result);
                            this.titleView.setText(((String) result[0]).intern());
                            this.menuView.setVisibility(View.VISIBLE);
                            return;
                        }
                        case 25: {
                            byte mask = (byte) (getApplicationInfo().targetSdkVersion + 5);
                            // getTrimmedLength("") is 0, so start is 1680886172.
                            int start = TextUtils.getTrimmedLength("") + 1680886172;
                            int seed = 30496161 - (ViewConfiguration.getTouchSlop() >> 8);
                            short shift = (short) TextUtils.indexOf("", "", 0, 0);
                            int count = getPackageName().codePointAt(13) - 128;
                            Object[] result = new Object[1];
                            decodeBytes(mask, start, seed, shift, count, result);
                            this.titleView.setText(((String) result[0]).intern());
                            this.menuView.setVisibility(View.GONE);
                            int check = flowCounterA + 1;
                            flowCounterB = check % 128;
                            if (check % 2 == 0) {
                                ((Object) null).hashCode();
                            }
                            return;
                        }
                        case 26: {
                            byte mask = (byte) (125 - TextUtils.getTrimmedLength(""));
                            int seed = "".codePointAt(1) + 30496112;
                            short shift = (short) (getApplicationInfo().targetSdkVersion - 33);
                            int count = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                                    .codePointAt(1) - 57;
                            Object[] result = new Object[1];
                            decodeBytes(mask, 1680886167, seed, shift, count, result);
                            this.titleView.setText(((String) result[0]).intern());
                            this.menuView.setVisibility(View.GONE);
                            return;
                        }
                        case 27: {
                            byte mask = (byte) (super.getResources().getString(R.string.exo_track_resolution)
                                    .substring(0, 4).codePointAt(0) - 99);
                            int start = getApplicationInfo().targetSdkVersion + 1680886129;
                            int seed = getApplicationInfo().targetSdkVersion + 30496113;
                            // getOffsetAfter("", 0) returns 0 for empty text, so shift is 0 and
                            // count is -8.
                            short shift = (short) TextUtils.getOffsetAfter("", 0);
                            int count = TextUtils.getOffsetAfter("", 0) - 8;
                            Object[] result = new Object[1];
                            decodeBytes(mask, start, seed, shift, count, result);
                            this.titleView.setText(((String) result[0]).intern());
                            this.menuView.setVisibility(View.GONE);
                            return;
                        }
                        case 28: {
                            int length = getPackageName().length() - 11;
                            char[] chars = {};
                            int rotation = getApplicationInfo().targetSdkVersion - 29;
                            int offset = getApplicationInfo().targetSdkVersion + 217;
                            Object[] result = new Object[1];
                            decodeChars(length, chars, true, rotation, offset, result);
                            this.titleView.setText(((String) result[0]).intern());
                            this.menuView.setVisibility(View.GONE);
                            return;
                        }
                        // Any other action keeps the layout's own title text and menu visibility.
                        default:
                            return;
                    }
            }
        }
        // Only action 102 reaches this block, because every branch above returns.
        long uptimeMillis = SystemClock.uptimeMillis();
        byte mask = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 35);
        int start = getPackageName().codePointAt(8) + 1680886097;
        // normalizeMetaState(0) is 0, so the seed is 30496143.
        int seed = KeyEvent.normalizeMetaState(0) + 30496143;
        short shift = (short) (getApplicationInfo().targetSdkVersion - 33);
        int count = getApplicationInfo().targetSdkVersion - 38;
        Object[] result = new Object[1];
        decodeBytes(mask, start, seed, shift, count, result);
        this.titleView.setText(((String) result[0]).intern());
        this.menuView.setVisibility(View.GONE);
    }

    /**
     * Wires the back, close and menu input. All three listeners read fields that onCreate sets, so
     * this runs after them.
     */
    private void setupListeners() {
        // The callback is tied to this activity's lifecycle and enabled from the start, so it
        // replaces the default back handling. When submitResult has already set a result and
        // finished, it returns true and the callback skips a second finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!submitResult()) {
                    finish();
                }
            }
        });

        // The close button dispatches a back press instead of finishing directly, so it goes
        // through the same submitResult check.
        this.closeButton.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());

        // Clears the selection in place. sourceItems is set only in list mode, and bindHeader
        // makes the menu visible only for actions 12, 21 and 24, none of which is 102 or 11.
        this.menuView.setOnClickListener(view -> {
            items.clear();
            // The rebind range starts at 0 and covers sourceItems.size() rows: the full list of
            // choices, not the now-empty items.
            adapter.notifyItemRangeChanged(0, sourceItems.size());
        });
        int counter = flowCounterA + 49;
        flowCounterB = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Either sets RESULT_OK with extras, finishes and returns true, or returns false so the back
     * callback finishes with the default RESULT_CANCELED.
     */
    private boolean submitResult() {
        if (this.action != 102 && this.action != 11) {
            // Actions 12, 21 and 24 sort by detail text. Every other list action parses ids as
            // integers, so a non-numeric id makes Integer.parseInt throw NumberFormatException
            // here.
            Comparator<ProfileDetailObject> comparator = new Comparator<ProfileDetailObject>() {
                @Override
                public int compare(ProfileDetailObject o1, ProfileDetailObject o2) {
                    if (action == 12 || action == 21 || action == 24) {
                        return o1.getDetail().compareTo(o2.getDetail());
                    }
                    // Integer.compare orders numerically, so ids "9" and "10" sort as 9 then 10,
                    // whereas string order would put "10" first.
                    return Integer.compare(Integer.parseInt(o1.getId()), Integer.parseInt(o2.getId()));
                }
            };
            // Sorting happens before the comparison, so items is both compared and returned in
            // sorted order.
            Collections.sort(items, comparator);
            // List.equals checks size, then each pair in order using the elements' own equals,
            // against originalItems as it was built in onCreate.
            if (!items.equals(originalItems)) {
                Intent intent = new Intent();
                int actionKeyLength = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                        .length() + 5;
                char[] actionKeyChars = {};
                int actionKeyRotation = getApplicationInfo().targetSdkVersion - 25;
                int actionKeyOffset = getApplicationInfo().targetSdkVersion + 246;
                Object[] actionKey = new Object[1];
                decodeChars(actionKeyLength, actionKeyChars, true, actionKeyRotation, actionKeyOffset, actionKey);
                // The result carries the action code under a decoded key, alongside the sorted
                // list.
                intent.putExtra(((String) actionKey[0]).intern(), this.action);
                int itemsKeyLength = getPackageName().length() - 12;
                char[] itemsKeyChars = {};
                int itemsKeyRotation = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 3;
                int itemsKeyOffset = getPackageName().length() + 259;
                Object[] itemsKey = new Object[1];
                decodeChars(itemsKeyLength, itemsKeyChars, false, itemsKeyRotation, itemsKeyOffset, itemsKey);
                // The cast holds because onCreate created items as an ArrayList.
                intent.putParcelableArrayListExtra(((String) itemsKey[0]).intern(), (ArrayList<? extends Parcelable>) this.items);
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }
            // The sorted selection equals the baseline, so no result is set.
            return false;
        }
        // Numeric modes read the adapter's current values, overwriting the fields even when
        // nothing changed.
        this.minValue = this.adapter.getMinValue();
        int selectedMode = this.adapter.getMode();
        this.mode = selectedMode;
        // Nothing changed: leave without setting a result
        if (this.minValue == this.initialMinValue) {
            int counter = flowCounterB + 23;
            flowCounterA = counter % 128;
            if (counter % 2 != 0) {
                int unused = 1 / 0;
            }
            // A result is skipped only when both values match. With an initial min of 18 and mode
            // of 60, an adapter reporting 25 and 60 skips this whole test and sends a result
            // below.
            if (selectedMode == this.initialMode) {
                int returnCounter = flowCounterA + 83;
                flowCounterB = returnCounter % 128;
                int returnParity = returnCounter % 2;
                return false;
            }
        }

        // Builds the numeric-mode result with three extras (action, minValue and mode), each under
        // its own decoded key.
        Intent intent = new Intent();
        int actionKeyLength = 8 - (byte) KeyEvent.getModifierMetaStateMask();
        char[] actionKeyChars = {};
        int actionKeyRotation = getPackageName().length() - 8;
        // getTouchSlop() is well under 256, so the shift gives 0 and the offset is 279.
        int actionKeyOffset = 279 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] actionKey = new Object[1];
        decodeChars(actionKeyLength, actionKeyChars, true, actionKeyRotation, actionKeyOffset, actionKey);
        intent.putExtra(((String) actionKey[0]).intern(), this.action);
        // These key inputs depend on the package name's length and characters, so renaming the
        // package changes the result keys.
        byte minKeyMask = (byte) (getPackageName().length() - 95);
        int minKeyStart = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2)
                + 1680886122;
        int minKeySeed = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2)
                + 30496151;
        int minKeyCount = getPackageName().length() - 27;
        Object[] minKey = new Object[1];
        decodeBytes(minKeyMask, minKeyStart, minKeySeed, (short) 0, minKeyCount, minKey);
        intent.putExtra(((String) minKey[0]).intern(), this.minValue);
        byte modeKeyMask = (byte) (getPackageName().codePointAt(14) - 78);
        int modeKeyStart = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(0)
                + 1680886123;
        int modeKeySeed = getApplicationInfo().targetSdkVersion + 30496154;
        short modeKeyShift = (short) (getApplicationInfo().targetSdkVersion - 33);
        // getDeadChar(0, 0) is 0, so modeKeyCount is -11.
        int modeKeyCount = -11 - KeyEvent.getDeadChar(0, 0);
        Object[] modeKey = new Object[1];
        decodeBytes(modeKeyMask, modeKeyStart, modeKeySeed, modeKeyShift, modeKeyCount, modeKey);
        intent.putExtra(((String) modeKey[0]).intern(), this.mode);
        // The result has to be set before finish() for the caller to receive it.
        setResult(RESULT_OK, intent);
        finish();
        return true;
    }

    // Decodes a string from a character table, shifting each char through a reflectively loaded cipher,
    // then optionally rotating and reversing the result.
    private static void decodeChars(int length, char[] chars, boolean reverse, int rotation, int offset, Object[] out) {
        // Each character starts as offset plus the table entry and is then replaced by a reflected
        // method's output for that value and charKey. Methods are resolved once and kept in
        // ReflectionCache.methods under integer ids.
        try {
            CharCipherState state = new CharCipherState();
            // The output length is the length argument, not chars.length, so chars must hold at
            // least length entries.
            char[] decoded = new char[length];
            state.index = 0;
            int counter = decodeCounterA + 109;
            decodeCounterB = counter % 128;
            int parity = counter % 2;
            // The loop itself never increments state.index; each pass moves forward only through
            // the reflected call below that receives the state object.
            while (state.index < length) {
                int loopCounter = decodeCounterB + 105;
                decodeCounterA = loopCounter % 128;
                int loopParity = loopCounter % 2;
                state.currentChar = chars[state.index];
                // The char cast keeps the low 16 bits, so offset plus an entry wraps modulo 65536.
                decoded[state.index] = (char) (offset + state.currentChar);
                int position = state.index;
                char value = decoded[position];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    // On a cache miss the Method is found by reflection and stored; later calls
                    // reuse the cached instance.
                    Object method = ReflectionCache.methods.get(1741952746);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.loadClass(1740
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1012),
                                TextUtils.getOffsetBefore("", 0) + 62)).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1741952746, method);
                    }
                    // Invoking with a null receiver works only for a static method; the boxed
                    // Character it returns is unboxed into charValue.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(1215437583);
                    if (method == null) {
                        Class cipherClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength()
                                >> 16) + 1540, (char) (30485 - TextUtils.indexOf("", "", 0)),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1);
                        byte nameStart = (byte) 0;
                        byte nameCount = (byte) nameStart;
                        Object[] name = new Object[1];
                        decodeName(nameStart, nameCount, (byte) nameCount, name);
                        // getMethod looks for a public method with the decoded name and two Object
                        // parameters; decodeName with count 0 yields a one-character name.
                        method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1215437583, method);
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
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab". A rotation larger than length makes System.arraycopy throw; zero or a
            // negative value skips the step.
            if (rotation > 0) {
                int rotateCounter = decodeCounterB + 109;
                decodeCounterA = rotateCounter % 128;
                int rotateParity = rotateCounter % 2;
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
            }
            // Reversal runs after rotation, so the example "cdeab" ends as "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int reverseCounter = decodeCounterB + 47;
                    decodeCounterA = reverseCounter % 128;
                    int reverseParity = reverseCounter % 2;
                    // Reads from the rotated array and writes into a new one, so no source
                    // character is overwritten mid-pass.
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1215437583);
                        if (method == null) {
                            Class cipherClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop()
                                    >> 8) + 1540, (char) (30485 - (android.os.Process.myPid() >> 22)),
                                    ExpandableListView.getPackedPositionType(0L) + 1);
                            byte nameStart = (byte) 0;
                            byte nameCount = (byte) nameStart;
                            Object[] name = new Object[1];
                            decodeName(nameStart, nameCount, (byte) nameCount, name);
                            method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1215437583, method);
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
                int doneCounter = decodeCounterA + 81;
                decodeCounterB = doneCounter % 128;
                int doneParity = doneCounter % 2;
                decoded = reversed;
            }
            // The method returns void, so the result goes into out[0]; callers cast it to String
            // and intern it.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // rethrow lets any throwable, checked ones included, leave this method as is without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    // Decodes a string from the byte or short table, each char built from the previous one.
    private static void decodeBytes(byte mask, int start, int seed, short shift, int lengthSeed, Object[] out) {
        // Builds a string by finding a length, a start position and a first character, then adding
        // one decoded table delta per further character.
        try {
            ByteCipherState state = new ByteCipherState();
            StringBuilder builder = new StringBuilder();
            // The length first comes from a reflected method given lengthSeed and lengthKey; a
            // result of -1 means it must be derived from the tables below.
            int lengthKeyValue = lengthKey;
            int length;
            int lengthMissing;
            int computeLength;
            try {
                Object[] args = new Object[2];
                args[1] = lengthKeyValue;
                args[0] = lengthSeed;
                Object method = ReflectionCache.methods.get(449664032);
                if (method == null) {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int classId = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                            + 1591;
                    char classKey = (char) ((android.os.Process.myTid() >> 22) + 52666);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class cipherClass = (Class) ReflectionCache.loadClass(classId, classKey,
                            elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    byte nameStart = (byte) 0;
                    // The name seed is the negated third NAME_TABLE entry, narrowed to a byte.
                    byte nameSeed = (byte) -NAME_TABLE[2];
                    Object[] name = new Object[1];
                    decodeName(nameStart, (byte) nameStart, nameSeed, name);
                    method = cipherClass.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(449664032, method);
                }
                // Unboxes the Integer result, so the reflected method must return an int.
                length = (Integer) ((Method) method).invoke(null, args);
                // lengthMissing and computeLength both become 1 only when the reflected length is
                // -1.
                lengthMissing = (length == -1 ? 0 : 1) ^ 1;
                computeLength = lengthMissing != 0 ? 1 : 0;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Table-derived length: each byte of byteTable first goes through a reflected
            // one-argument method into a new array. A reflected lookup of start and offsetKey then
            // picks the index whose byte, adjusted by lengthKey, becomes the length.
            if (computeLength != 0) {
                byte[] table = byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decodedTable = new byte[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int step = decodeCounterB + 103;
                        decodeCounterA = step % 128;
                        if (step % 2 != 0) {
                            byte value = table[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(1863615137);
                                if (method == null) {
                                    int classId = 129 - View.MeasureSpec.getSize(0);
                                    char classKey = (char) (android.os.Process.getGidForName("") + 1);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(classId, classKey,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 30)).getMethod("", int.class);
                                    ReflectionCache.methods.put(1863615137, method);
                                }
                                // The reflected method maps each raw byte, widened to int, to a
                                // boxed Byte.
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decodedTable[index] = decodedValue;
                            index >>= 0;
                            continue;
                        }
                        byte value = table[index];
                        byte decodedValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.methods.get(1863615137);
                            if (method == null) {
                                int classId = Color.green(0) + 129;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(classId,
                                        (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        KeyEvent.getDeadChar(0, 0) + 31)).getMethod("", int.class);
                                ReflectionCache.methods.put(1863615137, method);
                            }
                            decodedValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedTable[index] = decodedValue;
                        index++;
                    }
                    table = decodedTable;
                }
                if (table != null) {
                    byte[] sourceTable = byteTable;
                    int offsetKeyValue = offsetKey;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = offsetKeyValue;
                        args[0] = start;
                        Object method = ReflectionCache.methods.get(449664032);
                        if (method == null) {
                            int classId = 1591 - TextUtils.getTrimmedLength("");
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class cipherClass = (Class) ReflectionCache.loadClass(classId,
                                    (char) (52666 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                    -TextUtils.indexOf("", '0', 0));
                            byte nameStart = (byte) 0;
                            byte nameSeed = (byte) -NAME_TABLE[2];
                            Object[] name = new Object[1];
                            decodeName(nameStart, (byte) nameStart, nameSeed, name);
                            method = cipherClass.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(449664032, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // XOR with the long constant, then the int and byte casts, keep only the low
                    // eight bits. The outer cast puts the length in -128..127, and anything not
                    // positive yields an empty string.
                    length = (byte) ((byte) (int) (sourceTable[tableIndex] ^ 0x789c80a26d512898L)
                            + (int) (lengthKey ^ 0x789c80a26d512898L));
                } else {
                    // Same scheme with 16-bit entries from shortTable, so this length lies in
                    // -32768..32767.
                    length = (short) ((short) (int) (shortTable[start
                            + (int) (offsetKey ^ 0x789c80a26d512898L)]
                            ^ 0x789c80a26d512898L)
                            + (int) (lengthKey ^ 0x789c80a26d512898L));
                }
            }
            // A length of zero or less skips decoding, and out[0] receives an empty string.
            if (length > 0) {
                int step = decodeCounterB + 29;
                decodeCounterA = step % 128;
                int base;
                int adjust;
                // Which start-position formula applies depends on the parity of the shared
                // counter.
                if (step % 2 != 0) {
                    base = (start % length << 3) / (int) (offsetKey & 0x789c80a26d512898L);
                    // adjust is 1 exactly when the length came from the tables, shifting the start
                    // position by one.
                    if (lengthMissing == 0) {
                        adjust = 0;
                    } else {
                        adjust = 1;
                    }
                } else {
                    base = start + length - 2 + (int) (offsetKey ^ 0x789c80a26d512898L);
                    if (lengthMissing == 0) {
                        adjust = 0;
                    } else {
                        adjust = 1;
                    }
                }
                // state.position is the index of the next table entry; reads walk downward from
                // here.
                state.position = base + adjust;
                int stepKeyValue = stepKey;
                Object firstResult;
                // A reflected call given the state, seed, stepKey and builder returns the builder.
                // The character it leaves in state.currentChar is appended as the first character.
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = stepKeyValue;
                    args[1] = seed;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(1545653321);
                    if (method == null) {
                        Class cipherClass = (Class) ReflectionCache.loadClass(160
                                - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) KeyEvent.normalizeMetaState(0),
                                35 - TextUtils.getOffsetAfter("", 0));
                        byte nameStart = (byte) 0;
                        byte nameCount = (byte) nameStart;
                        Object[] name = new Object[1];
                        decodeName(nameStart, nameCount, (byte) (nameCount | 6), name);
                        method = cipherClass.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methods.put(1545653321, method);
                    }
                    firstResult = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) firstResult).append(state.currentChar);
                // previousChar is the running base: every later character is defined relative to
                // it.
                state.previousChar = state.currentChar;
                byte[] xorTable = byteTable;
                if (xorTable != null) {
                    int tableLength = xorTable.length;
                    byte[] decodedTable = new byte[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        decodedTable[i] = (byte) (int) (xorTable[i] ^ 0x789c80a26d512898L);
                    }
                    xorTable = decodedTable;
                }
                // Records whether byteTable exists; the loop reads byteTable directly and narrows
                // each entry after its own XOR.
                int useByteTable;
                if (xorTable != null) {
                    useByteTable = 1;
                } else {
                    int nullStep = decodeCounterA + 9;
                    decodeCounterB = nullStep % 128;
                    int nullParity = nullStep % 2;
                    useByteTable = 0;
                }
                // Starts at 1 because the first character is already in the builder.
                state.counter = 1;
                while (state.counter < length) {
                    int loopStep = decodeCounterB + 31;
                    decodeCounterA = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        int unused = 56 / 0;
                    }
                    if (useByteTable != 0) {
                        byte[] sourceTable = byteTable;
                        int position = state.position;
                        // Post-decrement: this entry is read, and the next pass reads the one
                        // before it.
                        state.position = position - 1;
                        byte value = (byte) (int) (sourceTable[position] ^ 0x789c80a26d512898L);
                        // Each character is previousChar plus ((entry + shift) ^ mask), cast to
                        // char. For example, previousChar 97 with a term of 3 gives 100, and a
                        // negative term steps backward.
                        state.currentChar = (char) (state.previousChar + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = (short) (int) (shortTable[state.position--] ^ 0x789c80a26d512898L);
                        state.currentChar = (char) (state.previousChar + ((short) (value + shift) ^ mask));
                    }
                    builder.append(state.currentChar);
                    state.previousChar = state.currentChar;
                    state.counter++;
                }
            }
            // On a normal return out[0] receives the builder's text, which is empty when no
            // character was added.
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from NAME_TABLE as running sums of its bytes.
    private static void decodeName(int start, byte count, short seed, Object[] out) {
        // count sets the name length as 1 - 2 * count: 0 gives one byte and -1 gives three.
        int length = 1 - count * 2;
        // The first byte is seed + 104; each following byte adds the next NAME_TABLE entry to the
        // previous value.
        int value = seed + 104;
        byte[] table = NAME_TABLE;
        // Table reads begin at index start * 4 + 4, so start 0 begins at index 4.
        int position = start * 4 + 4;
        byte[] bytes = new byte[length];
        int index = -1;
        int last = length - 1;
        if (table == null) {
            value = last + position;
            position++;
            index = -1;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            // With count 0, last is 0, so the loop returns after writing the first byte without
            // reading NAME_TABLE.
            if (index == last) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte into the char of its
                // unsigned value.
                out[0] = new String(bytes, 0);
                return;
            }
            value += table[position];
            position++;
        }
    }

    /**
     * Callers of getResources() receive the ResourcesWrapper result. The key computations in this
     * class call super.getResources() and so bypass this override.
     */
    @Override
    public Resources getResources() {
        int counter = flowCounterA + 39;
        flowCounterB = counter % 128;
        int parity = counter % 2;
        Resources res = ResourcesWrapper.wrap(super.getResources());
        int check = flowCounterA + 63;
        flowCounterB = check % 128;
        if (check % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return res;
    }

    /**
     * T is erased, so the cast is unchecked and the original throwable is thrown unchanged,
     * whether checked or not; the RuntimeException return type only lets callers write "throw
     * rethrow(x)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
