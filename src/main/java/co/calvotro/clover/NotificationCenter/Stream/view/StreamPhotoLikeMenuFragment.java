/*
 * Shows a pop-up action menu for one ActivityUser on the stream photo-like screen. The menu has
 * entries to message the user, reload the user, flip the fave state and file a report. The host
 * must call setUser before onCreate; without a user the fragment removes itself and creates no
 * view. onCreateView binds the views, fills every label through decodeKeyed and wires listeners
 * that each close the menu through goBack first. Network actions go through CloverAPI with
 * responses routed through ApiResponse.handle, and failures surface through GlobalDialogs.
 */
package co.calvotro.clover.NotificationCenter.Stream.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.Fragments.BasicMenuFragment;
import co.calvotro.clover.Fragments.ReportMenuFragment;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.NotificationCenter.Messages.ConversationActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import unnamed.CharCursor;
import unnamed.KeyedCharCursor;
import unnamed.ReflectionCache;

/**
 * The context field used throughout comes from BasicMenuFragment. goBack casts it to BaseActivity
 * and openReport casts it to AppCompatActivity, so the hosting activity must be of both types.
 */
public class StreamPhotoLikeMenuFragment extends BasicMenuFragment {
    /**
     * Delta table read by decodeName: after the first byte, each entry is added to the running
     * value to produce the next byte.
     */
    public static final byte[] NAME_DATA = {};
    public static final int NAME_BASE = 146;

    /**
     * Passed as the second argument to the per-character transform in decodeShifted.
     */
    private static int charKey = 1932100764;

    /**
     * Used twice by decodeKeyed: XORed with a constant to seed KeyedCharCursor.prepare, and passed
     * unchanged to every per-character transform call.
     */
    private static long cipherSeed = -237084678296517954L;

    private RelativeLayout menuContainer;

    private LinearLayout itemContainer;

    private BaseTextView messageView;

    private RelativeLayout faveItem;

    private AppCompatTextView faveText;

    private BaseTextView blockView;

    private BaseTextView reportView;

    /**
     * Must be set through setUser before onCreate runs; onCreate and onCreateView both bail out
     * when it is null.
     */
    private ActivityUser user;

    /**
     * Copied from user in onCreate, and left as an empty string when there is no user; fetchData
     * and the report bundle send it.
     */
    private String userId;

    private String userName;

    /**
     * Computes the menu name during construction with decodeShifted and hands the interned result
     * to setMenuName, so the name exists before any lifecycle call. The length, shift and offset
     * arguments are constants combined with framework call results.
     */
    public StreamPhotoLikeMenuFragment() {
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] screenName = new Object[1];
        decodeShifted(15 - android.os.Process.getGidForName(""), new char[]{}, false,
                TextUtils.indexOf("", '0', 0) + 11,
                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 170, screenName);
        setMenuName(((String) screenName[0]).intern());
    }

    /**
     * Both strings are reset to empty first, so they are never null afterwards. With no user, the
     * fragment schedules its own removal and returns. commit only schedules that removal, and
     * onCreateView guards against a null user on its own.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = "";
        userName = "";
        if(user != null) {
            userId = user.getId();
            userName = user.getName();
        } else {
            getFragmentManager().beginTransaction().remove(this).commit();
            return;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null leaves the fragment without a view, consistent with the removal scheduled
        // in onCreate.
        if (user == null) return null;

        View view = inflater.inflate(R.layout.fragment_menu_stream_photo_like, container, false);

        menuContainer = view.findViewById(R.id.menu_container);
        itemContainer = view.findViewById(R.id.item_container);
        messageView = view.findViewById(R.id.item_menu_message);
        faveItem = view.findViewById(R.id.item_menu_fave);
        blockView = view.findViewById(R.id.item_menu_block);
        reportView = view.findViewById(R.id.menu_report);
        faveText = view.findViewById(R.id.tv_menu_fave);

        // Each decodeKeyed call writes its String into slot 0 of a one-element array; the label is
        // interned before it is set.
        Object[] messageText = new Object[1];
        decodeKeyed(new char[]{}, Color.blue(0) + 1, messageText);
        messageView.setText(((String) messageText[0]).intern());

        Object[] faveLabel = new Object[1];
        decodeKeyed(new char[]{}, 1 - View.MeasureSpec.getSize(0), faveLabel);
        faveText.setText(((String) faveLabel[0]).intern());

        // A user with fave disabled gets no fave entry at all, which removes its click path as
        // well.
        faveItem.setVisibility(user.isFaveDisabled() ? View.GONE : View.VISIBLE);

        Object[] blockText = new Object[1];
        // The block label depends on the current fave state. It is chosen once when the view is
        // built and is not refreshed by toggleFave.
        if (isFaved()) {
            decodeKeyed(new char[]{}, 1 - View.MeasureSpec.makeMeasureSpec(0, 0), blockText);
        } else {
            decodeKeyed(new char[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1, blockText);
        }
        blockView.setText(((String) blockText[0]).intern());

        Object[] reportText = new Object[1];
        decodeKeyed(new char[]{}, (ViewConfiguration.getPressedStateDuration() >> 16) + 1, reportText);
        reportView.setText(((String) reportText[0]).intern());

        // Listeners are attached only after every view reference is bound, because
        // setClickListeners dereferences five of the fields.
        setClickListeners();

        animateMenuIn(itemContainer, menuContainer);

        return view;
    }

    /**
     * Every handler calls goBack first, so the menu closes before its action runs, even when
     * checkRestriction then blocks that action. A tap on menuContainer itself only closes the
     * menu.
     */
    private void setClickListeners() {
        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
                // A true result means a restriction dialog is already showing, so the conversation
                // is not opened.
                if (checkRestriction()) {
                    return;
                }
                openConversation();
            }
        });

        faveItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
                if (checkRestriction()) {
                    return;
                }
                reloadData();
            }
        });

        blockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
                // This tap flips the fave state through toggleFave and, unlike the message and
                // fave entries, runs no restriction check.
                toggleFave();
            }
        });

        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
                openReport();
            }
        });
    }

    /**
     * Starts ConversationActivity with the whole ActivityUser as an extra under a decoded key.
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top of the task instead of stacking a
     * new one. putExtra with an object compiles only because ActivityUser is Serializable or
     * Parcelable.
     */
    private void openConversation() {
        Intent intent = new Intent(context, ConversationActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] userKey = new Object[1];
        decodeShifted(View.MeasureSpec.getMode(0) + 4, new char[]{}, true, Color.red(0) + 3,
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 173, userKey);
        intent.putExtra(((String) userKey[0]).intern(), user);
        context.startActivity(intent);
    }

    private void reloadData() {
        fetchData();
    }

    /**
     * Marks the user as updating, then asks CloverAPI for the user with userId, passing a decoded
     * string as the second argument. Success needs no work here. On any error except status 4012,
     * cancelUpdate clears the mark and a dialog shows the status and message; for 4012 the update
     * stays open. The method is package-private, which lets
     * StreamPhotoLikeMenuFragmentClickListener call it.
     */
    final void fetchData() {
        user.startUpdate();
        CloverAPI api = new CloverAPI(context);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] fields = new Object[1];
        decodeShifted(Color.alpha(0) + 15, new char[]{}, false,
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10,
                177 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), fields);
        api.fetchUser(userId, ((String) fields[0]).intern(), new ApiCallback() {
            @Override
            public void onResponse(String apiEndpoint) {
                ApiResponse.handle(context, apiEndpoint, new ApiResponseCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                    }

                    @Override
                    public void onError(Void data, int status, String message) {
                        if (status == 4012) return;
                        user.cancelUpdate();
                        showError(status, message);
                    }
                });
            }
        });
    }

    /**
     * Sets the local flag before sending the request, so the state changes at once. On success,
     * Global.getInstance() adds or removes the id. On error, the flag is restored and a dialog is
     * shown. Example: a faved user is set unfaved, unfaveUser fails, and onError sets faved back
     * to true.
     */
    private void toggleFave() {
        CloverAPI api = new CloverAPI(context);
        if (isFaved()) {
            user.setFaved(false);
            api.unfaveUser(user.getId(), new ApiCallback() {
                @Override
                public void onResponse(String apiEndpoint) {
                    ApiResponse.handle(context, apiEndpoint, new ApiResponseCallback<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            Global.getInstance().removeFavedUser(user.getId());
                        }

                        @Override
                        public void onError(Void data, int status, String message) {
                            user.setFaved(true);
                            showError(status, message);
                        }
                    });
                }
            });
        } else {
            user.setFaved(true);
            api.faveUser(user.getId(), new ApiCallback() {
                @Override
                public void onResponse(String apiEndpoint) {
                    ApiResponse.handle(context, apiEndpoint, new ApiResponseCallback<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            Global.getInstance().addFavedUser(user.getId());
                        }

                        @Override
                        public void onError(Void data, int status, String message) {
                            user.setFaved(false);
                            showError(status, message);
                        }
                    });
                }
            });
        }
    }

    /**
     * Casting context to AppCompatActivity throws ClassCastException for any other host type. The
     * bundle carries a decoded serializable value under one decoded key and userId under another,
     * and is handed to ReportMenuFragment as its arguments.
     */
    private void openReport() {
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        if (fm == null) {
            return;
        }

        Bundle bundle = new Bundle();
        Object[] typeKey = new Object[1];
        decodeShifted(View.combineMeasuredStates(0, 0) + 8, new char[]{}, false,
                (byte) KeyEvent.getModifierMetaStateMask() + 7, TextUtils.getOffsetBefore("", 0) + 174, typeKey);
        String key = ((String) typeKey[0]).intern();
        Object[] typeValue = new Object[1];
        decodeShifted(7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), new char[]{}, false,
                7 - KeyEvent.normalizeMetaState(0), 147 - (ViewConfiguration.getScrollDefaultDelay() >> 16), typeValue);
        bundle.putSerializable(key, ((String) typeValue[0]).intern());
        long uptime = SystemClock.uptimeMillis();
        Object[] idKey = new Object[1];
        decodeKeyed(new char[]{}, uptime < 0L ? -1 : uptime == 0L ? 0 : 1, idKey);
        bundle.putString(((String) idKey[0]).intern(), userId);

        Fragment fragment = new ReportMenuFragment();
        fragment.setArguments(bundle);
        // The report menu is added only when the host is StreamPhotoLikeActivity; other hosts get
        // nothing and see no error. addToBackStack lets a back press undo the add.
        if (context instanceof StreamPhotoLikeActivity) {
            FragmentTransaction ft = fm.beginTransaction();
            Object[] tag = new Object[1];
            // The tag uses the same decodeKeyed arguments as the faved-state block label in
            // onCreateView.
            decodeKeyed(new char[]{}, 1 - View.MeasureSpec.makeMeasureSpec(0, 0), tag);
            ft.add(R.id.stream_photo_like_container, fragment, ((String) tag[0]).intern()).addToBackStack(null).commit();
        }
    }

    private boolean isFaved() {
        return user.isFaved();
    }

    /**
     * Faved is checked before restricted, so a user who is both gets the dialog with true. A true
     * return means a dialog was shown and the caller must abort its action.
     */
    private boolean checkRestriction() {
        if (user.isFaved()) {
            GlobalDialogs.getInstance().showRestrictionDialog(context, true);
            return true;
        }

        if (user.isRestricted()) {
            GlobalDialogs.getInstance().showRestrictionDialog(context, false);
            return true;
        }
        return false;
    }

    /**
     * Errors are shown only on an AppCompatActivity that is not finishing. For other contexts, or
     * a closing activity, the error is dropped without notice.
     */
    private void showError(int code, String message) {
        if (!(context instanceof AppCompatActivity)) return;

        if (!((AppCompatActivity)context).isFinishing()) {
            GlobalDialogs.getInstance().showErrorDialog(context, code, message, true);
        }
    }

    /**
     * Clears the scroll block on StreamPhotoLikeActivity before dispatching back. The BaseActivity
     * cast requires every host to be a BaseActivity.
     */
    public void goBack() {
        if (context instanceof StreamPhotoLikeActivity) {
            StreamPhotoLikeActivity.setScrollBlocked((StreamPhotoLikeActivity) context, false);
        }
        ((BaseActivity) context).getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Stores the reference itself, so fave changes made by this menu are visible through the
     * caller's object.
     */
    public void setUser(ActivityUser user){
        this.user = user;
    }

    // Builds a string from shifted chars, each passed through a reflectively loaded transform,
    // then optionally rotated and reversed.
    private static void decodeShifted(int length, char[] chars, boolean reverse, int shift, int offset, Object[] out) {
        // For each index, the input char plus offset goes through a static method from
        // ReflectionCache, called with the char code and charKey. That method is looked up once
        // and then cached under an integer id. A second cached static method, which receives the
        // cursor twice, advances the index, so the loop's progress depends entirely on that call.
        try {
            CharCursor cursor = new CharCursor();
            char[] result = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                cursor.current = chars[cursor.index];
                result[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char value = result[position];
                int key = charKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    Object method = ReflectionCache.methods.get(1741952746);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(1739
                                - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 1012),
                                62 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1741952746, method);
                    }
                    // The transform must return a Character; the cast unboxes it into the result.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing the cause surfaces the target's own exception, and other
                    // throwables pass through unchanged.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                result[position] = decoded;
                // Advances the cursor
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(1215437583);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(1540
                                - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (char) (KeyEvent.keyCodeFromString("") + 30485),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1);
                        Object[] name = new Object[1];
                        decodeName(3, (byte) 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1215437583, method);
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
            // Rotates left by shift, using a copy because source and target overlap. Example: with
            // length 5 and shift 2, ABCDE becomes CDEAB. A shift larger than length makes
            // arraycopy throw.
            if (shift > 0) {
                cursor.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift);
                System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift);
            }
            // Reversal runs after the rotation, so ABCDE with shift 2 ends as BAEDC.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1];
                    // Advances the cursor
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(1215437583);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(1540
                                    - Drawable.resolveOpacity(0, 0),
                                    (char) (30484 - TextUtils.indexOf("", '0', 0, 0)),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 1);
                            Object[] name = new Object[1];
                            decodeName(3, (byte) 0, (byte) 0, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1215437583, method);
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
                result = reversed;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Any failure, including checked exceptions from reflection, is rethrown unchanged
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a string from a keyed char buffer whose first four chars serve as the key.
    private static void decodeKeyed(char[] chars, int length, Object[] out) {
        // KeyedCharCursor.prepare builds the working buffer from a seed derived from cipherSeed,
        // plus the chars and length. Each char from index 4 on is XORed with key char index % 4.
        // It is then passed, together with its zero-based text offset and cipherSeed, to a cached
        // reflective method whose Character result replaces it in place.
        try {
            KeyedCharCursor cursor = new KeyedCharCursor();
            char[] buffer = KeyedCharCursor.prepare(cipherSeed ^ 0x440c0a7f3e4f22c7L, chars, length);
            cursor.index = 4;
            while (cursor.index < buffer.length) {
                cursor.offset = cursor.index - 4;
                int position = cursor.index;
                // Example: at index 6 the char is XORed with key char 2 and the offset is 2; at
                // index 9 it is XORed with key char 1 and the offset is 5.
                long mixed = buffer[cursor.index] ^ buffer[cursor.index % 4];
                long offset = cursor.offset;
                long seed = cipherSeed;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = seed;
                    args[1] = offset;
                    args[0] = mixed;
                    Object method = ReflectionCache.methods.get(-1889512434);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class type = (Class) ReflectionCache.loadClass((packedPosition < 0L ? -1
                                : packedPosition == 0L ? 0 : 1) + 1260,
                                (char) (ImageFormat.getBitsPerPixel(0) + 8619), 1 - TextUtils.indexOf("", "", 0, 0));
                        Object[] name = new Object[1];
                        decodeName(0, (byte) 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1889512434, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                buffer[position] = decoded;
                // Advances the cursor
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(2100891592);
                    if (method == null) {
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class type = (Class) ReflectionCache.loadClass(804
                                - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                                (char) (android.os.Process.myTid() >> 22), 40 - TextUtils.getCapsMode("", 0, 0));
                        Object[] name = new Object[1];
                        decodeName(1, (byte) 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2100891592, method);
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
            // The four key chars are dropped from the output, so a buffer of exactly four chars
            // yields an empty string.
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short method name from a seed and the deltas in NAME_DATA.
    private static void decodeName(int seed, byte start, byte count, Object[] out) {
        // With count 0 the array holds one byte, so the loop writes the starting value and returns
        // before it reads NAME_DATA. Larger counts read deltas starting at index 4 minus twice
        // start. Each step up in seed lowers the starting value by 4.
        byte[] data = NAME_DATA;
        int dataIndex = 4 - start * 2;
        int size = count * 4 + 1;
        int value = 116 - seed * 4;
        byte[] bytes = new byte[size];
        int position = -1;
        int last = size - 1;
        if (data == null) {
            dataIndex++;
            value += last;
            position = -1;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // This constructor takes a high byte of 0, so each char is the unsigned value of
                // its byte.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[dataIndex];
            dataIndex++;
            value += delta;
        }
    }

    /**
     * The cast to the type parameter is erased, so any Throwable, checked or not, escapes with no
     * throws clause. The RuntimeException return type lets callers write throw sneakyThrow(t), so
     * the compiler treats that branch as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
