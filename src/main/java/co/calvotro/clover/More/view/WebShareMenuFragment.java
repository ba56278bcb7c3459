/*
 * Shows a pop-up menu for sharing a link through Facebook, Twitter, email or a text message.
 * onCreate reads a URL and a text from the fragment arguments and builds shareUrl and shareMessage
 * from them, falling back to a built-in URL when the URL is blank. Argument keys and fixed text
 * pieces are not stored as literals; they come out of decryptString or decodeString at runtime.
 * onCreateView inflates the layout, hides the rows for apps that aren't installed, wires one
 * listener per row and animates the menu in. Each listener closes the menu and hands the prepared
 * strings to a sharing helper, reading the fragment's fields through the static accessors.
 */
package co.calvotro.clover.More.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

import androidx.appcompat.app.AppCompatActivity;

import co.calvotro.clover.Fragments.BasicMenuFragment;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.CloverStat;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseTextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.lang.reflect.Method;

import unnamed.BlockCipherState;
import unnamed.ReflectionCache;
import unnamed.StringDecoderState;

/**
 * Extends BasicMenuFragment, which supplies the context field and the animateMenuIn and
 * animateMenuOut methods used here.
 */
public class WebShareMenuFragment extends BasicMenuFragment {
    /**
     * Read by decodeMethodName as a run of deltas added to a running byte value.
     */
    public static final byte[] NAME_TABLE = {};
    public static final int NAME_SEED;
    /**
     * Step counters for decryptString, kept in 0..127 by the modulo; in the key loop the parity of
     * decodeStep + 97 picks one of two branches.
     */
    private static int decodeStep;
    private static int decodeStepNext;
    /**
     * Step counters shared by the static accessors and lifecycle methods, always reduced modulo
     * 128; the values they return don't depend on them.
     */
    static int accessStep;
    static int accessStepNext;
    /**
     * Source of the round keys for decryptString; every entry is passed through a reflective
     * int-to-int helper before it is used.
     */
    private static int[] keyTable;
    /**
     * Backdrop that fills the menu; a tap on it closes the menu, and it is animated together with
     * itemContainer.
     */
    private RelativeLayout menuContainer;
    private LinearLayout itemContainer;
    private BaseTextView facebookView, twitterView, emailView, messageView;
    /**
     * Starts as "" so urlArg stays non-null when the fragment has no arguments.
     */
    private String urlArg = "";
    private String shareText = "";
    /**
     * Both shareMessage and shareUrl are assigned on every path through onCreate, so listeners can
     * read them after that point.
     */
    private String shareMessage;
    private String shareUrl;

    static {
        // The counters start at 0 and 1; NAME_SEED is not read anywhere in this class.
        NAME_SEED = 90;
        decodeStep = 0;
        decodeStepNext = 1;
        accessStep = 0;
        accessStepNext = 1;
        keyTable = new int[]{};
    }

    /**
     * Returns the inherited context for the Facebook listener, which casts it to
     * AppCompatActivity, so the fragment must be attached to such an activity.
     */
    static Context getFacebookContext(WebShareMenuFragment fragment) {
        int i = accessStepNext + 27;
        accessStep = i % 128;
        Context context = fragment.context;
        int i2 = accessStepNext + 31;
        accessStep = i2 % 128;
        return context;
    }

    /**
     * Returns the inherited context; the Twitter listener passes it to Utilities.shareTo.
     */
    static Context getFragmentContext(WebShareMenuFragment fragment) {
        int i = accessStep + 1;
        accessStepNext = i % 128;
        Context context = fragment.context;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return context;
    }

    /**
     * Returns the inherited context; the email listener passes it to Utilities.sendEmail.
     */
    static Context getFragmentContextChecked(WebShareMenuFragment fragment) {
        int i = accessStepNext + 123;
        accessStep = i % 128;
        Context context = fragment.context;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = accessStepNext + 29;
        accessStep = i2 % 128;
        return context;
    }

    /**
     * Returns the inherited context; the message listener passes it to Utilities.sendMessage.
     */
    static Context getMessageContext(WebShareMenuFragment fragment) {
        int i = accessStepNext + 9;
        accessStep = i % 128;
        Context context = fragment.context;
        int i2 = accessStepNext + 103;
        accessStep = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the share strings once, before any view exists, so the listeners only read
        // finished values.
        int i = accessStep + 49;
        accessStepNext = i % 128;
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            Object[] urlKey = new Object[1];
            // The key for the URL argument is produced at runtime;
            // ExpandableListView.getPackedPositionGroup(0L) is 0, so the length passed is 9.
            decryptString(new int[]{}, 9 - ExpandableListView.getPackedPositionGroup(0L), urlKey);
            // getString with a default returns "" when the key is missing or maps to null, so
            // urlArg is non-null here.
            urlArg = bundle.getString(((String) urlKey[0]).intern(), "");
            Object[] textKey = new Object[1];
            // The key for the text argument; an absent text becomes "", so the message still
            // builds without it.
            decryptString(new int[]{453134628, -1521080758}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 3, textKey);
            shareText = bundle.getString(((String) textKey[0]).intern(), "");
        }
        // A URL of spaces only counts as blank: trim() turns "  " into "", and the code takes the
        // default branch below.
        if (urlArg != null) {
            int i2 = accessStepNext + 53;
            accessStep = i2 % 128;
            if (!urlArg.trim().isEmpty()) {
                shareUrl = urlArg;
                Object[] prefix = new Object[1];
                // The message here has the form prefix + URL + separator + text, and the URL
                // itself also becomes shareUrl.
                decryptString(new int[]{}, 27 - (android.os.Process.myTid() >> 22), prefix);
                StringBuilder builder = new StringBuilder(((String) prefix[0]).intern()).append(urlArg);
                Object[] separator = new Object[1];
                // TextUtils.lastIndexOf("", '0') is -1, so its negation passes a length of 1 for
                // the separator.
                decryptString(new int[]{-260632121, 139922388}, -TextUtils.lastIndexOf("", '0'), separator);
                shareMessage = builder.append(((String) separator[0]).intern()).append(shareText).toString();
                // Returning here skips the default assignments below, which would overwrite
                // shareUrl and shareMessage.
                return;
            }
        }
        // Reached when there are no arguments or the URL is blank; shareUrl gets a built-in value
        // and the message leaves out the URL.
        Object[] defaultUrl = new Object[1];
        decryptString(new int[]{}, (ViewConfiguration.getTouchSlop() >> 8) + 25, defaultUrl);
        shareUrl = ((String) defaultUrl[0]).intern();
        Object[] defaultPrefix = new Object[1];
        // Drawable.resolveOpacity(0, 0) returns 0 because both inputs are equal, so the length is
        // 26.
        decryptString(new int[]{}, 26 - Drawable.resolveOpacity(0, 0), defaultPrefix);
        shareMessage = new StringBuilder(((String) defaultPrefix[0]).intern()).append(shareText).toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before hideUnsupportedOptions and setClickListeners run, since both
        // dereference the fields; the entry animation starts last.
        int i = accessStep + 67;
        accessStepNext = i % 128;
        View view = inflater.inflate(R.layout.fragment_menu_web_share, container, false);
        menuContainer = view.findViewById(R.id.menu_container);
        itemContainer = view.findViewById(R.id.item_container);
        facebookView = view.findViewById(R.id.tv_menu_facebook);
        // The cast fixes the type as BaseTextView; findViewById throws ClassCastException if the
        // layout has a different view under this id.
        twitterView = (BaseTextView) view.findViewById(R.id.tv_menu_twitter);
        emailView = (BaseTextView) view.findViewById(R.id.tv_menu_email);
        messageView = (BaseTextView) view.findViewById(R.id.tv_menu_message);
        hideUnsupportedOptions();
        setClickListeners();
        animateMenuIn(itemContainer, menuContainer);
        int i2 = accessStep + 1;
        accessStepNext = i2 % 128;
        return view;
    }

    /**
     * Attaches one listener to the backdrop and one to each option; the Facebook, Twitter and
     * email rows close the menu before sharing, while the message row closes it after.
     */
    private void setClickListeners(){
        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap outside the option rows lands on the backdrop and closes the menu without
                // sharing.
                dismissMenu();
                return;
            }
        });

        facebookView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close animation starts before the share dialog opens, and stays started if
                // the share fails below.
                dismissMenu();
                try {
                    CloverStat.trackShareFacebook();
                    // A new CallbackManager is created on every click and passed to the dialog's
                    // callback registration.
                    CallbackManager callbackManager = CallbackManager.Factory.create();
                    // Throws ClassCastException if the host is not an AppCompatActivity; the catch
                    // below logs that case.
                    ShareDialog shareDialog = new ShareDialog((AppCompatActivity) getFacebookContext(WebShareMenuFragment.this));
                    shareDialog.registerCallback(callbackManager, new FacebookCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            // Only the success path casts the result to Sharer.Result and forwards
                            // it to handleResult.
                            handleResult((Sharer.Result) o);
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(FacebookException e) {

                        }

                        public void handleResult(Sharer.Result result) {

                        }
                    });

                    // When the Facebook link dialog can't be shown, nothing happens beyond the
                    // closed menu.
                    if (ShareDialog.canShow(ShareLinkContent.class)) {
                        // The content URL comes from shareText through getShareText, not from
                        // shareUrl.
                        ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(getShareText(WebShareMenuFragment.this))).build();
                        shareDialog.show(linkContent);
                    }

                } catch (Exception e){
                    // Any failure, including the activity cast, is printed and sent to BugReport.
                    e.printStackTrace();
                    BugReport.logException(e);
                }
            }
        });

        // The Twitter listener keeps its own tables and keys for decodeString, separate from the
        // fragment's decryptString state.
        twitterView.setOnClickListener(new View.OnClickListener() {
            // Fallback table that supplies lengths and characters when twitterByteTable is null.
            private static short[] twitterShortTable;
            public static final byte[] TWITTER_NAME_TABLE = {};
            public static final int TWITTER_NAME_SEED;
            private static int twitterDecodeStep;
            private static int twitterDecodeStepNext;
            private static int twitterClickStep;
            private static int twitterClickStepNext;
            // Primary table for decodeString; its null-ness picks between byte and short decoding.
            private static byte[] twitterByteTable;
            // The three keys are XORed with the same 64-bit mask before use, and the int cast
            // keeps only the low 32 bits of the result.
            private static int twitterLengthKey;
            private static int twitterOffsetKey;
            private static int twitterCharKey;

            static {
                TWITTER_NAME_SEED = 52;
                twitterDecodeStep = 0;
                twitterDecodeStepNext = 1;
                twitterClickStep = 0;
                twitterClickStepNext = 1;
                twitterByteTable = new byte[]{};
                twitterLengthKey = 1834035394;
                twitterOffsetKey = -1911183131;
                twitterCharKey = -1520511314;
            }

            @Override
            public void onClick(View v) {
                // The menu closes before sharing; a failure below leaves it closed.
                dismissMenu();
                try {
                    CloverStat.trackShareTwitter();
                    Context context = getFragmentContext(WebShareMenuFragment.this);
                    short s = (short) TextUtils.indexOf("", "", 0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Adds the sign of SystemClock.elapsedRealtime() to a fixed base; the clock
                    // counts from boot, so this normally adds 1.
                    int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 482049922;
                    int charSeed = 938476082 - TextUtils.getCapsMode("", 0, 0);
                    byte mask = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int lengthSeed = ExpandableListView.getPackedPositionGroup(0L) - 52;
                    Object[] prefix = new Object[1];
                    // The first decoded string is put in front of shareMessage to form the posted
                    // text.
                    decodeString(s, offset, charSeed, mask, lengthSeed, prefix);
                    StringBuilder builder = new StringBuilder(((String) prefix[0]).intern())
                            .append(getShareMessage(WebShareMenuFragment.this));
                    short s2 = (short) Color.blue(0);
                    int offset2 = 482049960 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int charSeed2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 938476062;
                    byte mask2 = (byte) TextUtils.indexOf("", "");
                    int lengthSeed2 = View.MeasureSpec.getMode(0) - 83;
                    Object[] target = new Object[1];
                    // The second decoded string is passed to Utilities.shareTo as its second
                    // argument, ahead of the text.
                    decodeString(s2, offset2, charSeed2, mask2, lengthSeed2, target);
                    Utilities.shareTo(context, ((String) target[0]).intern(), builder.toString());
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
                int step = twitterClickStepNext + 53;
                twitterClickStep = step % 128;
                if (step % 2 == 0) {
                    return;
                }
                ((Object) null).hashCode();
            }

            // Decodes an obfuscated string; lengths and offsets are resolved through reflective helpers.
            private static void decodeString(short s, int offset, int charSeed, byte mask, int lengthSeed, Object[] out) {
                try {
                    StringDecoderState state = new StringDecoderState();
                    StringBuilder builder = new StringBuilder();
                    // The length comes from a reflective helper called with lengthSeed and the
                    // length key.
                    int lengthKey = twitterLengthKey;
                    int length;
                    try {
                        Object method = ReflectionCache.methods.get(449664032);
                        // On a cache miss the class is loaded, the method name is built, and the
                        // Method is stored under its id, so later calls skip the lookup.
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L)
                                    + 1591, (char) (52666 - Color.red(0)), -MotionEvent.axisFromString(""));
                            byte b1 = (byte) 1;
                            byte b2 = (byte) (b1 - 1);
                            Object[] name = new Object[1];
                            resolveMethodName(b1, b2, (byte) b2, name);
                            method = type.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(449664032, method);
                        }
                        // The helper is static, so invoke gets a null receiver.
                        length = (Integer) ((Method) method).invoke(null, new Object[]{lengthSeed, lengthKey});
                    } catch (Throwable e) {
                        // Reflection wraps the helper's exceptions; the cause is rethrown when
                        // present so callers see the helper's own throwable.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int direct;
                    // A length of -1 means the real length must be read from a table below.
                    if (length == -1) {
                        int step = twitterDecodeStepNext + 73;
                        twitterDecodeStep = step % 128;
                        direct = 1;
                    } else {
                        direct = 0;
                    }
                    if (direct != 0) {
                        byte[] bytes = twitterByteTable;
                        // The transformed copy of the byte table only decides, by null-ness,
                        // whether the length comes from twitterByteTable or twitterShortTable.
                        if (bytes != null) {
                            int step = twitterDecodeStep + 99;
                            twitterDecodeStepNext = step % 128;
                            int count = bytes.length;
                            byte[] decoded = new byte[count];
                            for (int k = 0; k < count; k++) {
                                byte value;
                                try {
                                    Object method = ReflectionCache.methods.get(1863615137);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(Color.alpha(0) + 129,
                                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                                TextUtils.indexOf("", "", 0) + 31)).getMethod("", int.class);
                                        ReflectionCache.methods.put(1863615137, method);
                                    }
                                    value = (Byte) ((Method) method).invoke(null, new Object[]{(int) bytes[k]});
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                decoded[k] = value;
                            }
                            bytes = decoded;
                        }
                        if (bytes != null) {
                            byte[] table = twitterByteTable;
                            int offsetKey = twitterOffsetKey;
                            int index;
                            try {
                                Object method = ReflectionCache.methods.get(449664032);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(1591
                                            - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            (char) (52666 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                            1 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    byte b1 = (byte) 1;
                                    byte b2 = (byte) (b1 - 1);
                                    Object[] name = new Object[1];
                                    resolveMethodName(b1, b2, (byte) b2, name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(449664032, method);
                                }
                                // The table index comes from the same helper as the length, this
                                // time with the caller's offset and the offset key.
                                index = (Integer) ((Method) method).invoke(null, new Object[]{offset, offsetKey});
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The byte cast keeps the low 8 bits, so the length lies in -128..127;
                            // a negative result leaves the output empty.
                            length = (byte) ((byte) (int) (table[index] ^ 0x789c80a26d512898L)
                                    + (int) (twitterLengthKey ^ 0x789c80a26d512898L));
                        } else {
                            // Short-table path: the length lies in -32768..32767 after the cast.
                            length = (short) ((short) (int) (twitterShortTable[offset
                                    + (int) (twitterOffsetKey ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                                    + (int) (twitterLengthKey ^ 0x789c80a26d512898L));
                        }
                    }
                    // A length of zero or less skips decoding, and out[0] gets an empty string.
                    if (length > 0) {
                        // The start lies length - 2 entries past the offset, because the loop
                        // below reads the table backwards.
                        int start = offset + length - 2 + (int) (twitterOffsetKey ^ 0x789c80a26d512898L);
                        int adjust;
                        if (direct != 0) {
                            int step = twitterDecodeStep + 49;
                            twitterDecodeStepNext = step % 128;
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                        // The direct-table path starts one entry higher than the other path.
                        state.index = start + adjust;
                        int charKey = twitterCharKey;
                        Object result;
                        try {
                            Object method = ReflectionCache.methods.get(1545653321);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration()
                                        >> 16) + 160, (char) KeyEvent.keyCodeFromString(""),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 35);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                Object[] name = new Object[1];
                                resolveMethodName(b1, b2, (byte) b2, name);
                                method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                                ReflectionCache.methods.put(1545653321, method);
                            }
                            // The helper gets the state, the char seed, the char key and the
                            // builder; its result is cast to StringBuilder and gets state.current
                            // as the first character.
                            result = ((Method) method).invoke(null, new Object[]{state, charSeed, charKey, builder});
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        ((StringBuilder) result).append(state.current);
                        state.previous = state.current;
                        // As above, this decoded copy only decides which table the loop reads.
                        byte[] bytes = twitterByteTable;
                        if (bytes != null) {
                            int count = bytes.length;
                            byte[] decoded = new byte[count];
                            for (int k = 0; k < count; k++) {
                                decoded[k] = (byte) (int) (bytes[k] ^ 0x789c80a26d512898L);
                            }
                            bytes = decoded;
                        }
                        boolean useBytes = bytes != null;
                        state.position = 1;
                        // Appends length - 1 more characters, so the output holds exactly length
                        // characters.
                        while (state.position < length) {
                            if (useBytes) {
                                // Each step reads one entry lower; the new character is the
                                // previous one plus ((entry + s) ^ mask). Example: previous 97,
                                // entry 2, s 0, mask 0 gives 99.
                                byte value = (byte) (int) (twitterByteTable[state.index--]
                                        ^ 0x789c80a26d512898L);
                                state.current = (char) (state.previous + ((byte) (value + s) ^ mask));
                            } else {
                                short value = (short) (int) (twitterShortTable[state.index--]
                                        ^ 0x789c80a26d512898L);
                                state.current = (char) (state.previous + ((short) (value + s) ^ mask));
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            state.position++;
                        }
                    }
                    // Callers read the result from out[0], since the method returns nothing.
                    out[0] = builder.toString();
                } catch (Throwable thrown) {
                    // Any throwable, checked or not, leaves the method unchanged through
                    // sneakyThrow.
                    throw sneakyThrow(thrown);
                }
            }

            // Builds a reflective method name from the name table.
            private static void resolveMethodName(short s, int i, byte b, Object[] out) {
                // s, i and b set the start value, the table start and the output length of 4*b + 1
                // bytes; every shown call passes b = 0, so one byte is written and no table entry
                // is read.
                int value = 110 - s;
                byte[] table = TWITTER_NAME_TABLE;
                int index = 4 - i * 3;
                int length = b * 4 + 1;
                byte[] bytes = new byte[length];
                int last = length - 1;
                int position = 0;
                if (table == null) {
                    // With no table the start value is negated and shifted by the index.
                    value = -value + index;
                    index++;
                }
                while (true) {
                    bytes[position] = (byte) value;
                    int next = position + 1;
                    if (position == last) {
                        // The String(byte[], int) constructor uses 0 as the high byte, so each
                        // byte becomes a character in 0..255.
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    // Each further byte is the previous value minus the next table entry.
                    value = -table[index] + value;
                    index++;
                    position = next;
                }
            }
        });

        // The email listener passes an empty recipient array, then shareUrl, then shareMessage.
        emailView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissMenu();
                try {
                    CloverStat.trackShareEmail();
                    Utilities.sendEmail(getFragmentContextChecked(WebShareMenuFragment.this), new String[0],
                            getShareUrl(WebShareMenuFragment.this),
                            getShareMessage(WebShareMenuFragment.this));
                } catch (Exception e){
                    // Failures are only printed; the menu has already closed.
                    e.printStackTrace();
                }
            }
        });

        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener has no try block, so an exception from sendMessage reaches the
                // caller and dismissMenu is not reached.
                CloverStat.trackShareMessage();
                Utilities.sendMessage(getMessageContext(WebShareMenuFragment.this),
                        getShareMessage(WebShareMenuFragment.this));
                dismissMenu();
            }
        });

        int i = accessStep + 97;
        accessStepNext = i % 128;
        if (i % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Uses the inherited context, so it must run after attachment and after the views are bound;
     * hidden rows use GONE and take no space, while email and message rows stay visible.
     */
    private void hideUnsupportedOptions(){
        PackageManager packageManager = context.getPackageManager();
        if (!Utilities.isFacebookAvailable(packageManager)) {
            facebookView.setVisibility(View.GONE);
        }
        if (!Utilities.isTwitterAvailable(packageManager)) {
            int i = accessStep + 73;
            accessStepNext = i % 128;
            twitterView.setVisibility(View.GONE);
        }
        int i = accessStepNext + 61;
        accessStep = i % 128;
    }

    /**
     * Shared by the backdrop and every option; it animates the same two containers that
     * animateMenuIn animated in.
     */
    public void dismissMenu(){
        int i = accessStepNext + 31;
        accessStep = i % 128;
        animateMenuOut(itemContainer, menuContainer);
        int i2 = accessStepNext + 37;
        accessStep = i2 % 128;
    }

    // Decrypts an obfuscated string with a 16-round block cipher whose steps run through reflective helpers.
    private static void decryptString(int[] data, int length, Object[] out) {
        try {
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Every int of input gives two 16-bit chars, so a block of two ints gives four chars.
            char[] chars = new char[data.length * 2];
            int[] keys = keyTable;
            // Both branches fetch the method under the same cache id with the same int-to-int
            // signature; the parity only changes which class-loading arguments are tried on a
            // cache miss.
            if (keys != null) {
                int keyCount = keys.length;
                int[] decodedKeys = new int[keyCount];
                for (int k = 0; k < keyCount; k++) {
                    int step = decodeStep + 97;
                    decodeStepNext = step % 128;
                    if (step % 2 == 0) {
                        int value;
                        try {
                            Object method = ReflectionCache.methods.get(343352785);
                            if (method == null) {
                                int classId = Color.green(0) + 1634;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(classId,
                                        (char) (60461
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                        64 - TextUtils.indexOf("", ""))).getMethod("", int.class);
                                ReflectionCache.methods.put(343352785, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, new Object[]{keys[k]});
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedKeys[k] = value;
                    } else {
                        int value;
                        try {
                            Object method = ReflectionCache.methods.get(343352785);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16778850,
                                        (char) (60460 - ExpandableListView.getPackedPositionType(0L)),
                                        64 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("", int.class);
                                ReflectionCache.methods.put(343352785, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, new Object[]{keys[k]});
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedKeys[k] = value;
                    }
                }
                keys = decodedKeys;
            }
            // This pass over keyTable only fixes the key count; the round keys themselves come
            // from the second pass below.
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            // keyTable is run through the same helper a second time, and that result is copied
            // into roundKeys.
            int[] sourceKeys = keyTable;
            if (sourceKeys != null) {
                int step = decodeStep + 75;
                decodeStepNext = step % 128;
                int sourceCount = sourceKeys.length;
                int[] decodedKeys = new int[sourceCount];
                for (int k = 0; k < sourceCount; k++) {
                    int value;
                    try {
                        Object method = ReflectionCache.methods.get(343352785);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0)
                                    + 1635, (char) (60460 - Color.argb(0, 0, 0, 0)),
                                    64 - TextUtils.getOffsetAfter("", 0))).getMethod("", int.class);
                            ReflectionCache.methods.put(343352785, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, new Object[]{sourceKeys[k]});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedKeys[k] = value;
                }
                sourceKeys = decodedKeys;
            }
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
            state.blockIndex = 0;
            int step = decodeStep + 81;
            decodeStepNext = step % 128;
            // The loop never changes state.blockIndex, so moving on to the next block depends on
            // the helpers that receive state.
            while (state.blockIndex < data.length) {
                // Splits two ints into four unsigned 16-bit halves and joins them into 32-bit
                // halves. Example: 0x00010002 gives 0x0001 and 0x0002, and left becomes 0x00010002
                // again.
                block[0] = (char) (data[state.blockIndex] >> 16);
                block[1] = (char) data[state.blockIndex];
                block[2] = (char) (data[state.blockIndex + 1] >> 16);
                block[3] = (char) data[state.blockIndex + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // The round keys are permuted before and after each block, so the key order
                // depends on how many blocks came before.
                BlockCipherState.permuteKeys(roundKeys);
                // Sixteen Feistel rounds: left is XORed with a round key, mixed by roundFunction
                // and a reflective helper, and the halves swap.
                for (int round = 0; round < 16; round++) {
                    state.left ^= roundKeys[round];
                    int mixed = BlockCipherState.roundFunction(state.left);
                    int value;
                    try {
                        Object method = ReflectionCache.methods.get(172641193);
                        if (method == null) {
                            int classId = 632 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class type = (Class) ReflectionCache.loadClass(classId,
                                    (char) (3789
                                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                    TextUtils.indexOf("", '0') + 45);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decodeMethodName(b, b1, (byte) b1, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(172641193, method);
                        }
                        // The helper gets the mixed value and the state; its int result becomes
                        // the new right half while the old right moves to left.
                        value = (Integer) ((Method) method).invoke(null, new Object[]{state, mixed, state, state});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = value;
                }
                // Undoes the last swap and XORs in round keys 16 and 17, so roundKeys needs at
                // least 18 entries.
                int left = state.left;
                state.left = state.right;
                state.right = left;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                // Unsigned shifts keep the high halves free of sign bits before the narrowing to
                // char.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                BlockCipherState.permuteKeys(roundKeys);
                chars[state.blockIndex * 2] = block[0];
                chars[state.blockIndex * 2 + 1] = block[1];
                chars[state.blockIndex * 2 + 2] = block[2];
                chars[state.blockIndex * 2 + 3] = block[3];
                try {
                    Object method = ReflectionCache.methods.get(-1149249803);
                    if (method == null) {
                        int classId = 1346 - Color.green(0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class type = (Class) ReflectionCache.loadClass(classId,
                                (char) (52503
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 43);
                        byte b = (byte) 1;
                        byte b1 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(b, b1, (byte) b1, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1149249803, method);
                    }
                    ((Method) method).invoke(null, new Object[]{state, state});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Keeps only the caller's length of characters; a length larger than the buffer throws
            // StringIndexOutOfBoundsException, which is rethrown below.
            out[0] = new String(chars, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gives the email listener the URL chosen in onCreate, either the argument or the built-in
     * default.
     */
    static String getShareUrl(WebShareMenuFragment webShareMenuFragment) {
        int i = accessStep + 5;
        accessStepNext = i % 128;
        String shareUrl = webShareMenuFragment.shareUrl;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return shareUrl;
    }

    /**
     * Gives the Twitter, email and message listeners the full message built in onCreate.
     */
    static String getShareMessage(WebShareMenuFragment webShareMenuFragment) {
        int i = accessStepNext + 51;
        accessStep = i % 128;
        String shareMessage = webShareMenuFragment.shareMessage;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        int i2 = accessStepNext + 25;
        accessStep = i2 % 128;
        return shareMessage;
    }

    /**
     * Gives the Facebook listener the raw text argument, used there as the link URL.
     */
    static String getShareText(WebShareMenuFragment webShareMenuFragment) {
        int i = accessStep + 37;
        accessStepNext = i % 128;
        String shareText = webShareMenuFragment.shareText;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return shareText;
    }

    // Builds a reflective method name from the name table.
    private static void decodeMethodName(short s, byte b, byte b1, Object[] out) {
        // Length is 1 - 3*b; both shown calls pass b = 0, so one byte is written and the table is
        // never read.
        int length = 1 - b * 3;
        byte[] table = NAME_TABLE;
        // The seed moves by three per unit of s, so the two calls, with s 0 and 1, get different
        // single-character names.
        int value = s * 3 + 103;
        int index = 3 - b1 * 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position = 0;
        // With no table the index is added to the start value.
        if (table == null) {
            value += index;
        }
        while (true) {
            // The index advances before each write, so a table read would use the entry after the
            // starting index.
            index++;
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += table[index];
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so checked throwables pass without
        // a throws clause; the method never returns, and callers write throw sneakyThrow(...) to
        // satisfy flow analysis.
        throw (T) thrown;
    }

}
