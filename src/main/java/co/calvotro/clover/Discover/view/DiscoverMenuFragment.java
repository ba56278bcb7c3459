/*
 * A popup menu shown over the discover screen that offers refresh, block or unblock, report, share
 * and premium actions for the profile the DiscoverFragment is currently showing. onCreate reads
 * the menu's flags and strings from the fragment arguments. onCreateView then finds the
 * DiscoverFragment by tag, hides the items that do not apply, wires the click handlers and
 * animates the menu in. Every handler first calls closeMenu and then acts, mostly through the
 * DiscoverFragment, the activity's fragment manager or the shared Global state. Bundle keys,
 * fragment tags, labels and share placeholders are built at run time by decodeString and three
 * nested decoder classes, which look up helper methods by reflection and store them in
 * DecoderRuntime's shared methodCache.
 */
package co.calvotro.clover.Discover.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Fragments.BasicMenuFragment;
import co.calvotro.clover.Fragments.ReportMenuFragment;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.view.SubscriptionActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.CloverStat;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import unnamed.CharDecodeCursor;
import unnamed.DecodeCursor;
import unnamed.DecoderRuntime;
import unnamed.TableDecodeCursor;

/**
 * Builds on BasicMenuFragment, from which it inherits the context field and the animateMenuIn and
 * animateMenuOut helpers. It holds no state of its own beyond the flags, the argument strings and
 * the view references set up in onCreate and onCreateView.
 */
public class DiscoverMenuFragment extends BasicMenuFragment {

    /**
     * Step table that decodeMethodName reads to build the characters after the first one of a
     * reflective method name.
     */
    public static final byte[] METHOD_NAME_BYTES = {};
    /**
     * keyLong, keyChar and keyInt are each XORed with the same 64-bit constant in the last step of
     * decodeString, and the results are folded into every output character.
     */
    private static long keyLong = -224262475958077301L;
    private static char keyChar = '\ub88b';
    private static int keyInt = -623082105;

    /**
     * menuContainer is the full-screen backdrop, and tapping it closes the menu. itemContainer
     * holds the items and is the view that the in and out animations move.
     */
    private RelativeLayout menuContainer;
    private LinearLayout itemContainer;
    private AppCompatTextView refreshText, blockText, shareText, premiumText;
    private BaseTextView reportText;
    /**
     * Found by tag in onCreateView. It supplies the profile that block, report and premium act on.
     */
    private DiscoverFragment discoverFragment;
    /**
     * True when the menu is opened for the user's own profile. In that case block, report and
     * share are hidden.
     */
    private boolean isSelf = false;
    /**
     * When set, and the menu is for another user, refresh, share and premium are hidden and only
     * block and report remain.
     */
    private boolean hideActions = false;
    /**
     * The three strings default to "" and are read with a "" default, because Bundle.getString
     * returns the default for a missing key and for a null value. That keeps the trim() calls in
     * onCreateView from seeing null.
     */
    private String argumentA = "";
    private String argumentB = "";
    private String argumentC = "";

    /**
     * A public no-argument constructor lets the framework recreate the fragment after a
     * configuration change. All of its inputs therefore arrive through setArguments, not through
     * the constructor.
     */
    public DiscoverMenuFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are null when the fragment is added without setArguments. In that case
        // every field keeps the default it was given at its declaration.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Each key name is produced at run time and interned before lookup. The boolean flags
            // default to false and the strings default to "".
            isSelf = arguments.getBoolean(decodeString((char) (35318 - ExpandableListView.getPackedPositionGroup(0L)), new char[]{}, new char[]{}, -79213622 - TextUtils.getTrimmedLength(""), new char[]{}).intern(), false);
            argumentA = arguments.getString(decodeString((char) TextUtils.indexOf("", "", 0, 0), new char[]{}, new char[]{}, 35564022 - TextUtils.indexOf("", '0', 0, 0), new char[]{}).intern(), "");
            long uptimeMillis = SystemClock.uptimeMillis();
            argumentB = arguments.getString(decodeString((char) (ViewConfiguration.getPressedStateDuration() >> 16), new char[]{}, new char[]{}, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 385130776, new char[]{}).intern(), "");
            argumentC = arguments.getString(decodeString((char) (32651 - TextUtils.getOffsetBefore("", 0)), new char[]{'\ud455', '\ude92'}, new char[]{}, -1 - TextUtils.indexOf("", '0', 0), new char[]{}).intern(), "");
            hideActions = arguments.getBoolean(decodeString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), new char[]{}, new char[]{}, View.combineMeasuredStates(0, 0), new char[]{}).intern(), false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_discovery_menu, container, false);
        menuContainer = rootView.findViewById(R.id.menu_container);
        itemContainer = rootView.findViewById(R.id.item_container);
        refreshText = rootView.findViewById(R.id.tv_menu_refresh);
        blockText = rootView.findViewById(R.id.tv_menu_block);
        reportText = rootView.findViewById(R.id.tv_menu_report);
        shareText = rootView.findViewById(R.id.tv_menu_share);
        premiumText = rootView.findViewById(R.id.tv_menu_premium);

        // The DiscoverFragment must already be registered under this tag in the activity's support
        // fragment manager. The field is dereferenced on the following lines without a null check,
        // and context is cast to AppCompatActivity for the lookup.
        discoverFragment = (DiscoverFragment) ((AppCompatActivity) context).getSupportFragmentManager().findFragmentByTag(decodeString((char) (ViewConfiguration.getTouchSlop() >> 8), new char[]{}, new char[]{}, -444214396 + Color.red(0), new char[]{}).intern());

        // The premium upsell is shown only to users without a premium session. The hideActions
        // branch below may hide it again.
        if (SessionHelper.isPremium()) {
            premiumText.setVisibility(View.GONE);
        } else {
            premiumText.setVisibility(View.VISIBLE);
        }

        // A null user means no profile is on screen. The block, report and share items are then
        // hidden, so sendBlockRequest and isUserBlocked are only reachable when a user exists.
        ProfileUser user = discoverFragment.getCurrentUser();

        // Unregistered users lose block, report and share. Registered users keep them only for
        // another user's profile. For example, with isSelf false and a non-null user, hideActions
        // false, argumentA "x" and argumentB "  ", the trimmed argumentB is empty, so share is
        // hidden while block and report stay visible.
        if (SessionHelper.isRegistered()) {
            if (!isSelf && user != null) {
                // The label is chosen from two decoded strings according to isUserBlocked. That
                // way the same item serves as block or unblock, matching the branch that
                // sendBlockRequest will take.
                blockText.setText(isUserBlocked()
                        ? decodeString((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), new char[]{}, new char[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1311696694, new char[]{}).intern()
                        : decodeString((char) (TextUtils.getTrimmedLength("") + 11758), new char[]{}, new char[]{}, View.combineMeasuredStates(0, 0) + 297880646, new char[]{}).intern());
                if (hideActions) {
                    refreshText.setVisibility(View.GONE);
                    shareText.setVisibility(View.GONE);
                    premiumText.setVisibility(View.GONE);
                } else {
                    // Share needs both argumentA and argumentB to be non-blank. If either one is
                    // blank, a share message could not be fully filled in.
                    if (argumentA.trim().isEmpty() || argumentB.trim().isEmpty()) {
                        shareText.setVisibility(View.GONE);
                    }
                }
            } else {
                blockText.setVisibility(View.GONE);
                reportText.setVisibility(View.GONE);
                shareText.setVisibility(View.GONE);
            }
        } else {
            blockText.setVisibility(View.GONE);
            reportText.setVisibility(View.GONE);
            shareText.setVisibility(View.GONE);
        }

        // The listeners are attached before the entry animation starts, so a tap during the
        // animation is already handled.
        setClickListeners();
        animateMenuIn(itemContainer, menuContainer);
        return rootView;
    }

    /**
     * Every handler calls closeMenu first, so the menu animates out whether or not the action that
     * follows succeeds.
     */
    private void setClickListeners() {
        // Taps that land on the backdrop outside the items dismiss the menu without doing anything
        // else.
        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });

        refreshText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                // The refresh action only runs for premium or registered sessions; for other users
                // the tap just closes the menu. A new DiscoverFragment marked as connected is
                // shown through HomeActivity's fragment helper, so the context must be a
                // HomeActivity at this point.
                if (SessionHelper.isPremium() || SessionHelper.isRegistered()) {
                    DiscoverFragment discoverFragment = new DiscoverFragment();
                    discoverFragment.setOnConnected(true);
                    ((HomeActivity) context).createFragmentHelper().begin().showOrAddFragment(discoverFragment, true).commit();
                }
            }
        });

        blockText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                // The direction of the request, block or unblock, is decided inside
                // sendBlockRequest and not here.
                sendBlockRequest();
            }
        });

        reportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                // The report screen receives two entries: one decoded key with a decoded value,
                // and a second decoded key with the id of the displayed user. It is added on top
                // of home_container instead of replacing it, so the discover screen stays
                // underneath.
                Bundle bundle = new Bundle();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                String firstKey = ReportDecoder.decode((char) ((scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) - 1), 7 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)), (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) - 1).intern();
                bundle.putString(firstKey, ReportDecoder.decode((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 7 - View.MeasureSpec.getSize(0), 7 - ((byte) KeyEvent.getModifierMetaStateMask())).intern());
                bundle.putString(ReportDecoder.decode((char) (60724 - KeyEvent.keyCodeFromString("")), 2 - ExpandableListView.getPackedPositionChild(0L), KeyEvent.keyCodeFromString("") + 15).intern(), getDiscoverFragment(DiscoverMenuFragment.this).getDisplayedUserId());
                ReportMenuFragment reportMenuFragment = new ReportMenuFragment();
                reportMenuFragment.setArguments(bundle);
                // Any failure while adding the fragment, such as an IllegalStateException from
                // committing after the state has been saved, is printed and swallowed. The menu is
                // already closed by then.
                try {
                    AppCompatActivity activity = (AppCompatActivity) getContextOf(DiscoverMenuFragment.this);
                    activity.getSupportFragmentManager().beginTransaction().add(R.id.home_container, reportMenuFragment, ReportDecoder.decode((char) (ViewConfiguration.getFadingEdgeLength() >> 16), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11, View.MeasureSpec.getSize(0) + 18).intern()).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                try {
                    // Sets the global sharing flag before the share sheet opens, so other code
                    // that reads Global can tell a share is in progress.
                    Global.getInstance().isSharing = true;
                    // The template comes from DeviceSettings. Its first placeholder is replaced
                    // with argumentB and its second with argumentC. String.replace swaps every
                    // occurrence, so a template that holds the first placeholder twice gets
                    // argumentB in both places.
                    String message = DeviceSettings.getInstance().getShareMessage();
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    String firstPlaceholder = ShareDecoder.decode((char) (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)), 11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), TextUtils.getCapsMode("", 0, 0)).intern();
                    String withUser = message.replace(firstPlaceholder, getUserId(DiscoverMenuFragment.this));
                    String extra = getArgumentC(DiscoverMenuFragment.this);
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    String secondPlaceholder = ShareDecoder.decode((char) View.MeasureSpec.getSize(0), 11 - TextUtils.getOffsetAfter("", 0), (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)) + 10).intern();
                    // The message is formatted and tracked in analytics before the system share
                    // dialog opens. Any exception along the way is printed and also sent to
                    // BugReport.
                    String shareMessage = Utilities.formatShareMessage(withUser.replace(secondPlaceholder, extra));
                    CloverStat.trackShareMessage();
                    Utilities.shareText(getContextOf(DiscoverMenuFragment.this), shareMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                    BugReport.report(e);
                }
            }
        });

        premiumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                // FLAG_ACTIVITY_SINGLE_TOP reuses a SubscriptionActivity that is already at the
                // top of the stack instead of stacking a second copy. One decoded extra is
                // attached to the intent.
                Intent sIntent = new Intent(DiscoverMenuFragment.getContextOf(DiscoverMenuFragment.this), SubscriptionActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Intent newIntent = sIntent.putExtra(SubscriptionDecoder.decode(null, null, new byte[]{  }, 127 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), SubscriptionDecoder.decode(null, null, new byte[]{  }, 127 - TextUtils.getTrimmedLength("")).intern());
                // When the DiscoverFragment exists, it starts the activity with request code 700,
                // so the result reaches that fragment's onActivityResult. Otherwise the activity
                // is started from the context and no result is delivered.
                if (getDiscoverFragment(DiscoverMenuFragment.this) != null) {
                    getDiscoverFragment(DiscoverMenuFragment.this).startActivityForResult(newIntent, 700);
                } else {
                    DiscoverMenuFragment.getContextOf(DiscoverMenuFragment.this).startActivity(newIntent);
                }
            }
        });
    }

    /**
     * The local blocked flag is flipped before the request is sent, so the UI reflects the change
     * right away. On success the id is added to or removed from Global's blocked list. On error
     * the flag is restored and an error dialog is shown. For example, if user.isBlocked() is false
     * but Global.hasTag(id) is true, the unblock path runs, setting the flag to false and calling
     * removeBlockedUser on success.
     */
    private void sendBlockRequest() {
        CloverAPI cloverAPI = new CloverAPI(context);
        final ProfileUser user = discoverFragment.getCurrentUser();

        if (isUserBlocked()) {
            user.setIs_blocked(false);
            cloverAPI.unblockUser(user.getUserId(), new ApiCallback() {
                @Override
                public void onResponse(String apiResult) {
                    // ApiResponse.fetchJson parses the raw result and routes it to onSuccess or
                    // onError. Both callbacks close over the same user object, so a rollback
                    // touches the instance that was changed above.
                    ApiResponse.fetchJson(DiscoverMenuFragment.getContextOf(DiscoverMenuFragment.this), apiResult, new ApiResponseCallback<Void>() {
                        @Override
                        public void onSuccess(Void responseObj) {
                            Global.getInstance().removeBlockedUser(user.getUserId());
                        }

                        @Override
                        public void onError(Void responseObj, int code, String error) {
                            user.setIs_blocked(true);
                            GlobalDialogs.getInstance().showErrorDialog(context, code, error, true);
                        }
                    });
                }
            });
        } else {
            user.setIs_blocked(true);
            cloverAPI.blockUser(user.getUserId(), new ApiCallback() {
                @Override
                public void onResponse(String apiResult) {
                    ApiResponse.fetchJson(context, apiResult, new ApiResponseCallback<Void>() {
                        @Override
                        public void onSuccess(Void responseObj) {
                            Global.getInstance().addBlockedUser(user.getUserId());
                        }

                        @Override
                        public void onError(Void responseObj, int code, String error) {
                            user.setIs_blocked(false);
                            GlobalDialogs.getInstance().showErrorDialog(getContextOf(DiscoverMenuFragment.this), code, error, true);
                        }
                    });
                }
            });
        }
    }

    /**
     * A profile counts as blocked if either its own flag is set or Global holds a tag for the
     * displayed user id. Either source alone is enough to show the unblock label and to take the
     * unblock path.
     */
    private boolean isUserBlocked() {
        return discoverFragment.getCurrentUser().isBlocked() || Global.getInstance().hasTag(discoverFragment.getDisplayedUserId());
    }

    /**
     * Public so that code outside the click handlers can dismiss the menu with the same exit
     * animation.
     */
    public void closeMenu() {
        animateMenuOut(itemContainer, menuContainer);
    }

    // Decodes an obfuscated string through the runtime's reflective helpers.
    private static String decodeString(char seed, char[] data, char[] state, int offset, char[] key) {
        // Works on copies of key and state so the caller's arrays stay unchanged. The seed is
        // XORed into the first key character and the offset is added to the third state character.
        // Each loop pass produces one output character, and the state and key values written in
        // one pass feed the next.
        CharDecodeCursor cursor = new CharDecodeCursor();
        int keyLength = key.length;
        char[] keyCopy = new char[keyLength];
        int stateLength = state.length;
        char[] stateCopy = new char[stateLength];
        System.arraycopy(key, 0, keyCopy, 0, keyLength);
        System.arraycopy(state, 0, stateCopy, 0, stateLength);
        keyCopy[0] ^= seed;
        stateCopy[2] += (char) offset;
        int dataLength = data.length;
        char[] result = new char[dataLength];
        cursor.position = 0;
        while (cursor.position < dataLength) {
            int readIndex;
            try {
                Object[] args = {cursor};
                // Each helper is resolved once: the class is loaded through
                // DecoderRuntime.loadClass, the method is found by the name from decodeMethodName,
                // and it is stored in methodCache under a fixed id. Later calls, including those
                // from the nested decoders that use the same id, reuse that cached Method.
                Object method = DecoderRuntime.methodCache.get(-178979811);
                if (method == null) {
                    int classIndex = Gravity.getAbsoluteGravity(0, 0) + 1176;
                    float minVolume = AudioTrack.getMinVolume();
                    Class<?> type = (Class<?>) DecoderRuntime.loadClass(classIndex,
                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 43);
                    method = type.getMethod(decodeMethodName(0, (byte) 0, (byte) 1), Object.class);
                    DecoderRuntime.methodCache.put(-178979811, method);
                }
                // The helper is static, so it is invoked with a null receiver. Its Integer result
                // selects which state character is read in this pass.
                readIndex = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            int writeIndex;
            try {
                Object[] args = {cursor};
                Object method = DecoderRuntime.methodCache.get(1019122579);
                if (method == null) {
                    Class<?> type = (Class<?>) DecoderRuntime.loadClass((ViewConfiguration.getJumpTapTimeout() >> 16) + 1135,
                            (char) (AndroidCharacter.getMirror('0') - 48), Gravity.getAbsoluteGravity(0, 0) + 1);
                    method = type.getMethod(decodeMethodName(0, (byte) 0, (byte) 0), Object.class);
                    DecoderRuntime.methodCache.put(1019122579, method);
                }
                // The second helper yields the index at which this pass writes into both stateCopy
                // and keyCopy.
                writeIndex = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            // The key is cycled through its first four characters. For example, position 5 uses
            // keyCopy[1], because 5 % 4 is 1.
            int mixed = keyCopy[cursor.position % 4] * 32718;
            char stateChar = stateCopy[readIndex];
            try {
                // This helper receives the cursor itself together with the mixed value and the
                // state character. cursor.carry, which is read after this call, is the value
                // stored into the key for the next pass.
                Object[] args = {cursor, mixed, (int) stateChar};
                Object method = DecoderRuntime.methodCache.get(1892419394);
                if (method == null) {
                    Class<?> type = (Class<?>) DecoderRuntime.loadClass((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1586,
                            (char) (Color.alpha(0) + 48117), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1);
                    method = type.getMethod(decodeMethodName(0, (byte) 0, (byte) 2), Object.class, int.class, int.class);
                    DecoderRuntime.methodCache.put(1892419394, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            int mixedKey = keyCopy[writeIndex] * 32718;
            char nextStateChar = stateCopy[readIndex];
            char charValue;
            try {
                Object[] args = {mixedKey, (int) nextStateChar};
                Object method = DecoderRuntime.methodCache.get(554253936);
                if (method == null) {
                    method = ((Class<?>) DecoderRuntime.loadClass(1842 - TextUtils.indexOf("", ""),
                            (char) (42938 - Color.red(0)), 63 - TextUtils.indexOf("", '0', 0)))
                            .getMethod("", int.class, int.class);
                    DecoderRuntime.methodCache.put(554253936, method);
                }
                // The fourth helper combines the scaled key character with the state character,
                // and its char result replaces the state entry at writeIndex.
                charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            // The state and key are written back before the output is computed. This makes each
            // output character depend on every earlier pass, so the characters cannot be produced
            // out of order.
            stateCopy[writeIndex] = charValue;
            keyCopy[writeIndex] = cursor.carry;
            int position = cursor.position;
            char encoded = data[cursor.position];
            // The three static key terms are narrowed differently: the long term in full, the int
            // term to its low 32 bits, and the char term to its low 16. The final cast to char
            // keeps only the low 16 bits of the combined XOR.
            result[position] = (char) (int) (keyCopy[writeIndex] ^ encoded ^ (keyLong ^ 0xfce342776011b88bL)
                    ^ (int) (keyInt ^ 0xfce342776011b88bL) ^ (char) (int) (keyChar ^ 0xfce342776011b88bL));
            // This is the only place the loop advances, so exactly one output character is written
            // per data character.
            cursor.position++;
        }
        return new String(result);
    }

    /**
     * The name has count * 3 + 1 bytes. The first byte is base + 98, and each later byte subtracts
     * the table entry at an index that starts at 4 - start * 3. When count is 0 the loop writes
     * one byte and returns before reading the table.
     */
    private static String decodeMethodName(int count, byte start, byte base) {
        int length = count * 3 + 1;
        int value = base + 98;
        byte[] table = METHOD_NAME_BYTES;
        int index = 4 - start * 3;
        byte[] out = new byte[length];
        int position;
        if (table == null) {
            position = 0;
            value = index++ + -value;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (++position == length) {
                // String(byte[], int hibyte) sets each char to (hibyte << 8) | (b & 0xff). With a
                // hibyte of 0, a byte of -1 becomes char 255, not a negative value.
                return new String(out, 0);
            }
            int step = -table[index];
            index++;
            value += step;
        }
    }

    /**
     * These static accessors give the anonymous listener classes access to instance fields.
     * getUserId returns argumentB, the value substituted for the first share placeholder.
     */
    static String getArgumentA(DiscoverMenuFragment fragment) {
        return fragment.argumentA;
    }

    static String getUserId(DiscoverMenuFragment fragment) {
        return fragment.argumentB;
    }

    static String getArgumentC(DiscoverMenuFragment fragment) {
        return fragment.argumentC;
    }

    /**
     * Returns the context field inherited from BasicMenuFragment.
     */
    static Context getContextOf(DiscoverMenuFragment fragment) {
        return fragment.context;
    }

    static DiscoverFragment getDiscoverFragment(DiscoverMenuFragment fragment) {
        return fragment.discoverFragment;
    }

    /**
     * Because of type erasure, the cast to T is unchecked and does not happen at run time, so any
     * Throwable, checked or not, leaves the method without a throws clause. The RuntimeException
     * return type lets callers write throw sneakyThrow(e) so the compiler treats the path as
     * ending. The method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // String decoder used by the share action.
    private static final class ShareDecoder {
        /**
         * The name table, the character table and the key are used only by this class's decode and
         * decodeMethodName.
         */
        public static final byte[] METHOD_NAME_BYTES = {};
        private static char[] charTable = new char[]{};
        private static long key = 5356868875332246586L;

        /**
         * Reads length characters from charTable starting at offset; for example, length 3 and
         * offset 5 read entries 5, 6 and 7. The first pass maps each character to a long and then
         * mixes it with its position, the key and the seed. The second pass narrows each long to a
         * char.
         */
        private static String decode(char seed, int length, int offset) {
            DecodeCursor cursor = new DecodeCursor();
            long[] values = new long[length];
            cursor.position = 0;
            while (cursor.position < length) {
                // index is captured before any helper runs, because the cursor-advancing call at
                // the end of the pass changes cursor.position.
                int index = cursor.position;
                char encoded = charTable[offset + cursor.position];
                long mapped;
                try {
                    Object[] args = {(int) encoded};
                    Object method = DecoderRuntime.methodCache.get(-400040601);
                    if (method == null) {
                        Class<?> type = (Class<?>) DecoderRuntime.loadClass((ViewConfiguration.getWindowTouchSlop() >> 8) + 718,
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 42 - View.resolveSize(0, 0));
                        method = type.getMethod(decodeMethodName(0, (short) -1, (byte) 53), int.class);
                        DecoderRuntime.methodCache.put(-400040601, method);
                    }
                    // The first helper turns the table character into a long, which the second
                    // helper then mixes with position, key and seed.
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
                long position = cursor.position;
                long decoded;
                try {
                    Object[] args = {mapped, position, key, (int) seed};
                    Object method = DecoderRuntime.methodCache.get(-1399445463);
                    if (method == null) {
                        Class<?> type = (Class<?>) DecoderRuntime.loadClass((ViewConfiguration.getEdgeSlop() >> 16) + 1539,
                                (char) KeyEvent.normalizeMetaState(0), (ViewConfiguration.getLongPressTimeout() >> 16) + 1);
                        method = type.getMethod(decodeMethodName(0, (short) -1, (byte) 0), long.class, long.class, long.class, int.class);
                        DecoderRuntime.methodCache.put(-1399445463, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
                // Nothing else in this loop changes cursor.position. The loop therefore ends only
                // because the helper invoked with the cursor, just below, advances it.
                values[index] = decoded;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = DecoderRuntime.methodCache.get(-961145294);
                    if (method == null) {
                        Class<?> type = (Class<?>) DecoderRuntime.loadClass(1586 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (48117 - TextUtils.indexOf("", "", 0)), View.resolveSizeAndState(0, 0, 0) + 1);
                        method = type.getMethod(decodeMethodName(0, (short) -1, (byte) 2), Object.class, Object.class);
                        DecoderRuntime.methodCache.put(-961145294, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            }
            // The second pass narrows each stored long to its low 16 bits; for example, 0x10041
            // becomes 0x0041. It relies on the same cursor-advancing helper to move through the
            // array.
            char[] chars = new char[length];
            cursor.position = 0;
            while (cursor.position < length) {
                chars[cursor.position] = (char) (int) values[cursor.position];
                try {
                    Object[] args = {cursor, cursor};
                    Object method = DecoderRuntime.methodCache.get(-961145294);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class<?> type = (Class<?>) DecoderRuntime.loadClass((elapsedRealtime < 0L ? -1
                                : elapsedRealtime == 0L ? 0 : 1) + 1585, (char) (48117 - Color.alpha(0)),
                                -TextUtils.lastIndexOf("", '0'));
                        method = type.getMethod(decodeMethodName(0, (short) -1, (byte) 2), Object.class, Object.class);
                        DecoderRuntime.methodCache.put(-961145294, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            }
            return new String(chars);
        }

        /**
         * The name has 1 - count * 3 bytes, so a count of 0 gives one byte. The first byte is base
         * + 66, and each later byte adds the table entry after index, which starts at start + 4.
         */
        private static String decodeMethodName(int count, short start, byte base) {
            byte[] table = METHOD_NAME_BYTES;
            int index = start + 4;
            int length = 1 - count * 3;
            int value = base + 66;
            byte[] out = new byte[length];
            int last = length - 1;
            int position;
            if (table == null) {
                position = 0;
                value = last + index;
            } else {
                position = 0;
            }
            while (true) {
                out[position] = (byte) value;
                index++;
                int next = position + 1;
                if (position == last) {
                    return new String(out, 0);
                }
                byte step = table[index];
                position = next;
                value += step;
            }
        }
    }

    // String decoder used by the report action.
    private static final class ReportDecoder {
        /**
         * ReportDecoder repeats ShareDecoder's two passes with its own table and key. It uses the
         * same methodCache ids, so whichever decoder runs first resolves each helper and the other
         * reuses that Method.
         */
        public static final byte[] METHOD_NAME_BYTES = {};
        private static char[] charTable = new char[]{};
        private static long key = -8157921020088726356L;

        /**
         * length is the number of characters produced and offset is the first charTable entry
         * read. As in ShareDecoder, the first loop's index is taken before the helper advances the
         * cursor.
         */
        private static String decode(char seed, int length, int offset) {
            DecodeCursor cursor = new DecodeCursor();
            long[] values = new long[length];
            cursor.position = 0;
            while (cursor.position < length) {
                int index = cursor.position;
                char encoded = charTable[offset + cursor.position];
                long mapped;
                try {
                    Object[] args = {(int) encoded};
                    Object method = DecoderRuntime.methodCache.get(-400040601);
                    if (method == null) {
                        Class<?> type = (Class<?>) DecoderRuntime.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 718,
                                (char) (ViewConfiguration.getEdgeSlop() >> 16), TextUtils.getOffsetAfter("", 0) + 42);
                        method = type.getMethod(decodeMethodName((byte) 0, (short) 0, 0), int.class);
                        DecoderRuntime.methodCache.put(-400040601, method);
                    }
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
                // The position is widened to long so that it matches the second helper's long
                // parameters.
                long position = cursor.position;
                long decoded;
                try {
                    Object[] args = {mapped, position, key, (int) seed};
                    Object method = DecoderRuntime.methodCache.get(-1399445463);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class<?> type = (Class<?>) DecoderRuntime.loadClass((elapsedCpuTime < 0L ? -1
                                : elapsedCpuTime == 0L ? 0 : 1) + 1538, (char) TextUtils.indexOf("", "", 0),
                                1 - (ViewConfiguration.getEdgeSlop() >> 16));
                        method = type.getMethod(decodeMethodName((byte) 0, (short) 0, 0x35), long.class, long.class, long.class, int.class);
                        DecoderRuntime.methodCache.put(-1399445463, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
                values[index] = decoded;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = DecoderRuntime.methodCache.get(-961145294);
                    if (method == null) {
                        Class<?> type = (Class<?>) DecoderRuntime.loadClass(Color.alpha(0) + 1586,
                                (char) (48117 - TextUtils.getTrimmedLength("")), 1 - View.MeasureSpec.getSize(0));
                        method = type.getMethod(decodeMethodName((byte) 0, (short) 0, 0x33), Object.class, Object.class);
                        DecoderRuntime.methodCache.put(-961145294, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            }
            // Narrowing each long to char keeps only its low 16 bits. The cursor-advancing helper
            // moves the loop forward here as well.
            char[] chars = new char[length];
            cursor.position = 0;
            while (cursor.position < length) {
                chars[cursor.position] = (char) (int) values[cursor.position];
                try {
                    Object[] args = {cursor, cursor};
                    Object method = DecoderRuntime.methodCache.get(-961145294);
                    if (method == null) {
                        Class<?> type = (Class<?>) DecoderRuntime.loadClass(1585 - TextUtils.indexOf("", '0', 0),
                                (char) (48117 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                -TextUtils.lastIndexOf("", '0', 0, 0));
                        method = type.getMethod(decodeMethodName((byte) 0, (short) 0, 0x33), Object.class, Object.class);
                        DecoderRuntime.methodCache.put(-961145294, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            }
            return new String(chars);
        }

        /**
         * The name has count * 2 + 1 bytes. The first byte is 119 - base, and each later byte adds
         * the table entry at an index that starts at start * 4 + 4. When count is 0 the method
         * returns one byte without reading the table.
         */
        private static String decodeMethodName(byte count, short start, int base) {
            int value = 119 - base;
            int index = start * 4 + 4;
            int length = count * 2 + 1;
            byte[] table = METHOD_NAME_BYTES;
            byte[] out = new byte[length];
            int position;
            if (table == null) {
                value = index + length;
                position = 0;
                index++;
            } else {
                position = 0;
            }
            while (true) {
                int next = position + 1;
                out[position] = (byte) value;
                if (next == length) {
                    return new String(out, 0);
                }
                value += table[index];
                position = next;
                index++;
            }
        }
    }

    // String decoder used by the premium action.
    private static final class SubscriptionDecoder {
        public static final byte[] METHOD_NAME_BYTES = {};
        /**
         * useByteIndices and useCharIndices select which index array decode reads. The byte path
         * runs while useByteIndices is true. The char path runs only when it is false and
         * useCharIndices is true. The int path is the fallback.
         */
        private static boolean useByteIndices = true;
        private static boolean useCharIndices = true;
        private static char[] charTable = new char[]{};
        private static int key = 434479502;

        /**
         * The table is first remapped entry by entry into a new array, leaving charTable itself
         * unchanged. A shift is then derived from key through a helper, and each output character
         * is a table entry minus that shift, with the index array read from its end backwards.
         */
        private static String decode(int[] intIndices, char[] charIndices, byte[] byteIndices, int offset) {
            TableDecodeCursor cursor = new TableDecodeCursor();
            char[] table = charTable;
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                for (int i = 0; i < length; i++) {
                    char encoded = table[i];
                    char charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = DecoderRuntime.methodCache.get(-1773083432);
                        if (method == null) {
                            method = ((Class<?>) DecoderRuntime.loadClass(TextUtils.indexOf("", "", 0, 0) + 1995,
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    28 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("", int.class);
                            DecoderRuntime.methodCache.put(-1773083432, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw sneakyThrow(cause);
                        }
                        throw sneakyThrow(e);
                    }
                    mapped[i] = charValue;
                }
                table = mapped;
            }
            int shift;
            try {
                Object[] args = {key};
                Object method = DecoderRuntime.methodCache.get(-1180936822);
                if (method == null) {
                    Class<?> type = (Class<?>) DecoderRuntime.loadClass(884 - View.combineMeasuredStates(0, 0),
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), Color.red(0) + 42);
                    method = type.getMethod(decodeMethodName((short) 1, (byte) 0, (byte) 0), int.class);
                    DecoderRuntime.methodCache.put(-1180936822, method);
                }
                // The shift is computed once per call and subtracted from every output character,
                // whichever index path is taken.
                shift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            if (useByteIndices) {
                cursor.length = byteIndices.length;
                char[] result = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    // The byte path adds offset to each index. For example, byteIndices {2, 0}
                    // with offset 1 gives result[0] = table[1] - shift and result[1] = table[3] -
                    // shift. The premium action passes only a byte array, with null for the other
                    // two.
                    result[cursor.position] = (char) (table[byteIndices[cursor.length - 1 - cursor.position] + offset] - shift);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = DecoderRuntime.methodCache.get(1090187998);
                        if (method == null) {
                            Class<?> type = (Class<?>) DecoderRuntime.loadClass(1582
                                    - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 13367),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 1);
                            method = type.getMethod(decodeMethodName((short) 0, (byte) 0, (byte) 0), Object.class, Object.class);
                            DecoderRuntime.methodCache.put(1090187998, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw sneakyThrow(cause);
                        }
                        throw sneakyThrow(e);
                    }
                }
                return new String(result);
            }
            if (useCharIndices) {
                cursor.length = charIndices.length;
                char[] result = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    // Unlike the byte path, the char path subtracts offset from each index. The
                    // reverse reading order and the cursor-advancing helper are the same.
                    result[cursor.position] = (char) (table[charIndices[cursor.length - 1 - cursor.position] - offset] - shift);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = DecoderRuntime.methodCache.get(1090187998);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class<?> type = (Class<?>) DecoderRuntime.loadClass((elapsedCpuTime < 0L ? -1
                                    : elapsedCpuTime == 0L ? 0 : 1) + 1581,
                                    (char) ((ViewConfiguration.getTouchSlop() >> 8) + 13367),
                                    View.MeasureSpec.getMode(0) + 1);
                            method = type.getMethod(decodeMethodName((short) 0, (byte) 0, (byte) 0), Object.class, Object.class);
                            DecoderRuntime.methodCache.put(1090187998, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw sneakyThrow(cause);
                        }
                        throw sneakyThrow(e);
                    }
                }
                return new String(result);
            }
            cursor.length = intIndices.length;
            char[] result = new char[cursor.length];
            cursor.position = 0;
            // The int path advances cursor.position directly instead of through a helper, and
            // subtracts offset from each index just as the char path does.
            while (cursor.position < cursor.length) {
                result[cursor.position] = (char) (table[intIndices[cursor.length - 1 - cursor.position] - offset] - shift);
                cursor.position++;
            }
            return new String(result);
        }

        /**
         * The name has count * 2 + 1 bytes. The first byte is 114 - start, and each later byte
         * subtracts the table entry at an index that starts at 3 - step * 2 and is incremented
         * before each read. The shift helper asks for count 1, giving three bytes, and the cursor
         * helper asks for count 0, giving one byte.
         */
        private static String decodeMethodName(short start, byte step, byte count) {
            byte[] table = METHOD_NAME_BYTES;
            int value = 114 - start;
            int length = count * 2 + 1;
            int index = 3 - step * 2;
            byte[] out = new byte[length];
            int last = length - 1;
            int position;
            if (table == null) {
                value = -value + last;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                index++;
                out[position] = (byte) value;
                if (position == last) {
                    return new String(out, 0);
                }
                position++;
                value = -table[index] + value;
            }
        }
    }
}
