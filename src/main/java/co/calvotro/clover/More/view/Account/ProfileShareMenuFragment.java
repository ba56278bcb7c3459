/*
 * Shows a share menu that sends the current user's share link or text through Facebook, a
 * Twitter-capable app, email, or a text message. onCreate builds shareTemplate from device
 * settings, puts the user id in place of a placeholder decoded at runtime, and derives shareLink
 * and shareText from the result. onCreateView then finds the views, hides the Facebook and Twitter
 * options when their apps are missing, attaches click listeners and animates the menu in. Every
 * option and a click on the outer container close the menu through closeMenu. Fixed strings such
 * as the menu name, the placeholder and the tweet prefix come from static decode helpers that look
 * up helper methods by reflection and cache each Method in ReflectionCache.methods under an
 * integer key, so only the first call for a key pays for the lookup.
 */
package co.calvotro.clover.More.view.Account;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

import co.calvotro.clover.Fragments.BasicMenuFragment;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.CloverStat;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseTextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.DecodeState;
import unnamed.ReflectionCache;

public class ProfileShareMenuFragment extends BasicMenuFragment {

    /**
     * Byte table read by decodeMethodName: after the first output byte, each entry is subtracted
     * from a running value to give the next character code.
     */
    public static final byte[] NAME_DATA = {};

    /**
     * Together with decodeFromChars, picks which input array decodeString reads: byteData when
     * this is set, otherwise charData when that flag is set, otherwise intData.
     */
    private static boolean decodeFromBytes = true;
    private static boolean decodeFromChars = true;
    /**
     * Alphabet that decodeString first maps entry by entry through a reflected helper and then
     * indexes with the shifted input values.
     */
    private static char[] encodedAlphabet = new char[]{};
    /**
     * Passed to a reflected helper in decodeString, whose int result is subtracted from every
     * looked-up alphabet character.
     */
    private static int alphabetKey = 434479158;

    private RelativeLayout menuContainer;
    private LinearLayout itemContainer;

    private BaseTextView facebookButton;
    private BaseTextView twitterButton;
    private BaseTextView emailButton;
    private BaseTextView messageButton;

    /**
     * shareTemplate holds the template after the user id is substituted; shareLink and shareText
     * are derived from it in onCreate and read later by the click listeners, so onCreate must have
     * run before any option is tapped.
     */
    private String shareTemplate, shareLink, shareText;

    public ProfileShareMenuFragment() {
        Object[] name = new Object[1];
        // The offset passed to decodeString comes from the maximum drawing cache size shifted
        // right by 24, plus 127; intern() gives the canonical String instance for the name.
        decodeString(null, null, new byte[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127, name);
        setMenuName(((String) name[0]).intern());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String userCode = SessionHelper.getUserId();
        // A missing user id becomes the empty string because String.replace throws a
        // NullPointerException when the replacement is null; the placeholder is then simply
        // removed.
        if (userCode == null) {
            userCode = "";
        }
        shareTemplate = DeviceSettings.getInstance().getShareTemplate();
        // Like the constructor, this derives the decode offset from a platform value, here the
        // pressed-state duration shifted right by 16.
        int placeholderOffset = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] placeholder = new Object[1];
        decodeString(null, null, new byte[]{}, placeholderOffset, placeholder);
        // String.replace swaps every occurrence of the decoded placeholder, and the link and text
        // below are taken only after this, so both see the user id wherever the placeholder
        // appeared.
        shareTemplate = shareTemplate.replace(((String) placeholder[0]).intern(), userCode);
        shareLink = Utilities.formatLink(Utilities.extractLink(shareTemplate));
        shareText = Utilities.formatShareText(shareTemplate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        View view = inflater.inflate(R.layout.fragment_menu_share, container, false);

        menuContainer = view.findViewById(R.id.menu_container);
        itemContainer = view.findViewById(R.id.item_container);

        facebookButton = view.findViewById(R.id.tv_menu_share_facebook);
        twitterButton = view.findViewById(R.id.tv_menu_share_twitter);
        emailButton = view.findViewById(R.id.tv_menu_share_email);
        messageButton = view.findViewById(R.id.tv_menu_share_message);

        // Must follow the findViewById calls because it dereferences facebookButton and
        // twitterButton; listeners are still attached to hidden buttons, but a view with GONE
        // visibility receives no clicks.
        hideUnavailableButtons();
        setUpListeners();
        animateMenuIn(itemContainer, menuContainer);

        return view;
    }

    private void setUpListeners() {
        // A click on the container itself dismisses the menu; clicks on the option buttons are
        // handled by their own listeners and do not reach this one.
        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is closed before sharing starts, so it is dismissed even when the share
                // below fails or is skipped.
                closeMenu();
                try {
                    CloverStat.trackShareFacebook();
                    // A new CallbackManager and ShareDialog are built on each click; the
                    // registered callback ignores success, cancel and error alike.
                    CallbackManager callbackManager = CallbackManager.Factory.create();
                    // The cast requires the fragment's context to be an AppCompatActivity; a
                    // ClassCastException here is caught below and reported like any other failure.
                    ShareDialog shareDialog = new ShareDialog((AppCompatActivity) context);

                    shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                        @Override
                        public void onSuccess(Sharer.Result result) {

                        }

                        @Override
                        public void onCancel() {}

                        @Override
                        public void onError(FacebookException error) {}
                    });

                    // When the dialog cannot show link content, nothing further happens and the
                    // user just sees the menu close.
                    if (ShareDialog.canShow(ShareLinkContent.class)) {
                        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse(shareLink))
                                .build();

                        shareDialog.show(linkContent);

                    }
                } catch (Exception e) {
                    // Only this option sends failures to BugReport as well; the Twitter and email
                    // options just print the stack trace.
                    e.printStackTrace();
                    BugReport.report(e);
                }
            }
        });

        // Publish to twitter
        twitterButton.setOnClickListener(new View.OnClickListener() {
            // Fields used only by decodePairString and decodePairMethodName in this listener.
            public static final byte[] PAIR_NAME_DATA = {};
            public static final int PAIR_NAME_KEY = 209;
            // Passed through a reflected helper in decodePairString to obtain the width of the
            // character grid.
            private static char pairWidthKey = '\uaa82';
            private static char[] encodedPairTable = new char[]{};

            @Override
            public void onClick(View v) {
                closeMenu();
                try {
                    CloverStat.trackShareTwitter();
                    Context context = ProfileShareMenuFragment.this.context;
                    // Length and offset for the prefix decode are computed from platform calls
                    // rather than written as literals.
                    int textLength = 38 - TextUtils.indexOf("", "", 0, 0);
                    byte textOffset = (byte) (10 - Drawable.resolveOpacity(0, 0));
                    Object[] text = new Object[1];
                    decodePairString(textLength, textOffset, new char[]{}, text);
                    // The tweet body is the decoded prefix followed by shareText.
                    StringBuilder builder = new StringBuilder(((String) text[0]).intern())
                            .append(shareText);
                    // A second decode yields the target string that Utilities.shareWithApp uses to
                    // choose where the text goes.
                    int targetLength = 7 - TextUtils.getTrimmedLength("");
                    float maxVolume = AudioTrack.getMaxVolume();
                    byte targetOffset = (byte) (41 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    Object[] target = new Object[1];
                    decodePairString(targetLength, targetOffset, new char[]{}, target);
                    Utilities.shareWithApp(context, ((String) target[0]).intern(), builder.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /** Decodes a string that is stored as character pairs into result[0]. */
            private static void decodePairString(int length, byte offset, char[] data, Object[] result) {
                CipherState state = new CipherState();
                char[] table = encodedPairTable;
                if (table != null) {
                    // The mapped table goes into a fresh array, so encodedPairTable itself is left
                    // unchanged for later calls.
                    char[] decodedTable = new char[table.length];
                    for (int i = 0; i < table.length; i++) {
                        char decoded;
                        try {
                            Object[] args = {(int) table[i]};
                            Object method = ReflectionCache.methods.get(1380883970);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay()
                                        >> 16) + 1260, (char) (Gravity.getAbsoluteGravity(0, 0) + 8618),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 1);
                                Object[] names = new Object[1];
                                decodePairMethodName((byte) 8, (byte) 0, (byte) 0, names);
                                method = cls.getMethod((String) names[0], int.class);
                                ReflectionCache.methods.put(1380883970, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps an exception thrown by the helper in an
                            // InvocationTargetException, so its cause is rethrown when present to
                            // surface the helper's own exception.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw sneakyThrow(cause);
                            }
                            throw sneakyThrow(e);
                        }
                        decodedTable[i] = decoded;
                    }
                    table = decodedTable;
                }
                char width;
                try {
                    Object[] args = {(int) pairWidthKey};
                    Object method = ReflectionCache.methods.get(1380883970);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0)
                                + 20 >> 6) + 1260, (char) (8617 - ExpandableListView.getPackedPositionChild(0L)),
                                Drawable.resolveOpacity(0, 0) + 1);
                        Object[] names = new Object[1];
                        decodePairMethodName((byte) 8, (byte) 0, (byte) 0, names);
                        method = cls.getMethod((String) names[0], int.class);
                        ReflectionCache.methods.put(1380883970, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
                char[] out = new char[length];
                int pairLength;
                // For length 7, pairLength becomes 6: index 6 is decoded by subtracting offset,
                // and indexes 0 to 5 form three pairs.
                if (length % 2 != 0) {
                    // an odd last character is stored on its own
                    pairLength = length - 1;
                    out[pairLength] = (char) (data[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                // Lengths 0 and 1 leave no full pair, so the loop is skipped entirely.
                if (pairLength > 1) {
                    state.index = 0;
                    while (state.index < pairLength) {
                        state.firstChar = data[state.index];
                        state.secondChar = data[state.index + 1];
                        if (state.firstChar != state.secondChar) {
                            int column;
                            try {
                                // The helper receives state and the width several times and
                                // returns a column; the row and column fields of state read below
                                // are not set in this method, so they depend on what this helper
                                // writes.
                                Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                                        (int) width, state, state, (int) width, state};
                                Object method = ReflectionCache.methods.get(1756549893);
                                if (method == null) {
                                    int classId = View.MeasureSpec.getSize(0) + 1543;
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class cls = (Class) ReflectionCache.loadClass(classId,
                                            (char) (49388 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                            39 - (ViewConfiguration.getTouchSlop() >> 8));
                                    Object[] names = new Object[1];
                                    decodePairMethodName((byte) 0, (byte) 0, (byte) 0, names);
                                    method = cls.getMethod((String) names[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1756549893, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw sneakyThrow(cause);
                                }
                                throw sneakyThrow(e);
                            }
                            // Same column: another reflected helper gives the first index, while
                            // the second index is computed here as row times width plus column.
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = {state, state, (int) width, (int) width, state, state, (int) width,
                                            (int) width, state, (int) width, state};
                                    Object method = ReflectionCache.methods.get(1281391569);
                                    if (method == null) {
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        int classId = (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1) + 1542;
                                        char classKey = (char) (49388 - (ViewConfiguration.getTouchSlop() >> 8));
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        Class cls = (Class) ReflectionCache.loadClass(classId, classKey,
                                                39 - (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1));
                                        // PAIR_NAME_KEY is 209 and 209 & 7 is 1, so nameLength is
                                        // 0 and the name decoded here is one byte long.
                                        byte nameSeed = (byte) (PAIR_NAME_KEY & 7);
                                        byte nameLength = (byte) (nameSeed - 1);
                                        Object[] names = new Object[1];
                                        decodePairMethodName(nameSeed, nameLength, (byte) nameLength, names);
                                        method = cls.getMethod((String) names[0], Object.class, Object.class, int.class,
                                                int.class, Object.class, Object.class, int.class, int.class,
                                                Object.class, int.class, Object.class);
                                        ReflectionCache.methods.put(1281391569, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw sneakyThrow(cause);
                                    }
                                    throw sneakyThrow(e);
                                }
                                // Grid positions are flattened row-major: with width 5, row 3
                                // column 2 is table index 17.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                out[state.index] = table[firstIndex];
                                out[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: each column moves one step left and wraps; adding
                                // width - 1 before % keeps the value non-negative, so with width 5
                                // column 0 becomes 4 and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                out[state.index] = table[firstIndex];
                                out[state.index + 1] = table[secondIndex];
                            } else {
                                // Different row and column: each character keeps its row and takes
                                // the other's column; with width 5, positions (1,2) and (3,0) give
                                // indexes 1*5+0 = 5 and 3*5+2 = 17.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                out[state.index] = table[firstIndex];
                                out[state.index + 1] = table[secondIndex];
                            }
                        } else {
                            // Equal characters in a pair skip the grid and are shifted down by
                            // offset, like the odd last character.
                            out[state.index] = (char) (state.firstChar - offset);
                            out[state.index + 1] = (char) (state.secondChar - offset);
                        }
                        state.index += 2;
                    }
                }
                // The XOR runs over every output position, including the odd last character and
                // the equal pairs.
                for (int i = 0; i < length; i++) {
                    out[i] ^= 0x359a;
                }
                result[0] = new String(out);
            }

            /** Decodes the name of a looked-up helper method into result[0]. */
            private static void decodePairMethodName(byte start, short lengthKey, byte indexKey, Object[] result) {
                // Starts reading data at indexKey * 4 + 4 with first value 73 - start, and
                // produces lengthKey * 4 + 1 bytes; with lengthKey 0 only the first value is
                // written and data is never read.
                int dataIndex = indexKey * 4 + 4;
                int value = 73 - start;
                byte[] data = PAIR_NAME_DATA;
                int length = lengthKey * 4 + 1;
                byte[] out = new byte[length];
                int outIndex = 0;
                if (data == null) {
                    value = dataIndex + -value;
                    dataIndex++;
                }
                while (true) {
                    out[outIndex] = (byte) value;
                    if (++outIndex == length) {
                        // The String(byte[], int) constructor uses the second argument as the high
                        // byte, so with 0 each byte becomes a char from 0 to 255.
                        result[0] = new String(out, 0);
                        return;
                    }
                    value += -data[dataIndex];
                    dataIndex++;
                }
            }
        });

        // Email
        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                try {
                    CloverStat.trackShareEmail();
                    // Opens an email with no recipients and an empty subject; shareText is the
                    // body.
                    Utilities.sendEmail(context, new String[0], "", shareText);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Message
        messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This option closes the menu after sending, while the others close it first; it
                // has no try block, so an exception here propagates out of the click.
                CloverStat.trackShareMessage();
                Utilities.sendMessage(context, shareText);
                closeMenu();
            }
        });
    }

    /** Check for installed apps to show menu options */
    private void hideUnavailableButtons() {
        PackageManager packageManager = context.getPackageManager();

        boolean facebookApp = Utilities.isFacebookInstalled(packageManager);
        if (!facebookApp) {
            facebookButton.setVisibility(View.GONE);
        }

        boolean twitterApp = Utilities.isTwitterInstalled(packageManager);
        if (!twitterApp) {
            twitterButton.setVisibility(View.GONE);
        }
    }

    /**
     * Called by every option listener and by a click on the container; it animates the same two
     * views that onCreateView animated in.
     */
    public void closeMenu() {
        animateMenuOut(itemContainer, menuContainer);
    }

    /** Decodes an obfuscated string into result[0]. */
    private static void decodeString(int[] intData, char[] charData, byte[] byteData, int offset, Object[] result) {
        // Builds the result from the selected input array read back to front: output position i
        // takes input element length - 1 - i, shifts it by offset (added for bytes, subtracted for
        // chars and ints), looks that index up in the mapped alphabet and subtracts key.
        DecodeState state = new DecodeState();
        char[] alphabet = encodedAlphabet;
        if (alphabet != null) {
            // The alphabet is mapped into a new array on each call, so encodedAlphabet keeps its
            // original contents.
            char[] decodedAlphabet = new char[alphabet.length];
            for (int i = 0; i < alphabet.length; i++) {
                char decoded;
                try {
                    Object[] args = {(int) alphabet[i]};
                    Object method = ReflectionCache.methods.get(-1773083432);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(1996
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) TextUtils.indexOf("", ""),
                                28 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("", int.class);
                        ReflectionCache.methods.put(-1773083432, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
                decodedAlphabet[i] = decoded;
            }
            alphabet = decodedAlphabet;
        }
        int key;
        try {
            // key is recomputed on every call from alphabetKey through a reflected int-to-int
            // helper cached under -1180936822.
            Object[] args = {alphabetKey};
            Object method = ReflectionCache.methods.get(-1180936822);
            if (method == null) {
                Class cls = (Class) ReflectionCache.loadClass(883
                        - ExpandableListView.getPackedPositionChild(0L), (char) TextUtils.indexOf("", ""),
                        View.getDefaultSize(0, 0) + 42);
                Object[] names = new Object[1];
                decodeMethodName((byte) -1, (byte) 0, (byte) 1, names);
                method = cls.getMethod((String) names[0], int.class);
                ReflectionCache.methods.put(-1180936822, method);
            }
            key = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        if (decodeFromBytes) {
            state.length = byteData.length;
            char[] out = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                // For length 3, out[0] comes from byteData[2] and out[2] from byteData[0], so the
                // input is stored in reverse order.
                out[state.index] = (char) (alphabet[byteData[state.length - 1 - state.index] + offset] - key);
                // the loaded helper moves the state on to the next character
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(1090187998);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class cls = (Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1
                                : elapsedCpuTime == 0L ? 0 : 1) + 1581,
                                (char) (TextUtils.getOffsetBefore("", 0) + 13367),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1);
                        Object[] names = new Object[1];
                        decodeMethodName((byte) -1, (byte) 0, (byte) 0, names);
                        method = cls.getMethod((String) names[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1090187998, method);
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
            result[0] = new String(out);
            return;
        }
        // Only reached when decodeFromBytes is false, because the byte branch returns.
        if (decodeFromChars) {
            state.length = charData.length;
            char[] out = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                // Same reversed lookup as the byte branch, but the offset is subtracted instead of
                // added.
                out[state.index] = (char) (alphabet[charData[state.length - 1 - state.index] - offset] - key);
                // The index is not incremented in this loop either, so progress depends on the
                // helper cached under 1090187998 advancing state.index.
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(1090187998);
                    if (method == null) {
                        int classId = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1582;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class cls = (Class) ReflectionCache.loadClass(classId,
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 13368), 1 - KeyEvent.keyCodeFromString(""));
                        Object[] names = new Object[1];
                        decodeMethodName((byte) -1, (byte) 0, (byte) 0, names);
                        method = cls.getMethod((String) names[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1090187998, method);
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
            result[0] = new String(out);
        } else {
            // Unlike the other two branches, this one advances the index itself instead of calling
            // the reflected helper.
            state.length = intData.length;
            char[] out = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                out[state.index] = (char) (alphabet[intData[state.length - 1 - state.index] - offset] - key);
                state.index++;
            }
            result[0] = new String(out);
        }
    }

    /** Decodes the name of a looked-up helper method into result[0]. */
    private static void decodeMethodName(byte start, int lengthKey, int valueKey, Object[] result) {
        // Reads data from start + 5 on, since dataIndex is incremented before each read, with
        // first value 114 - valueKey and length 1 - lengthKey * 2; every call shown passes
        // lengthKey 0, so it returns after writing one byte.
        int dataIndex = start + 4;
        int value = 114 - valueKey;
        int length = 1 - lengthKey * 2;
        byte[] data = NAME_DATA;
        byte[] out = new byte[length];
        int last = length - 1;
        int outIndex = 0;
        if (data == null) {
            value = dataIndex + -value;
        }
        while (true) {
            dataIndex++;
            out[outIndex] = (byte) value;
            if (outIndex == last) {
                result[0] = new String(out, 0);
                return;
            }
            byte next = data[dataIndex];
            outIndex++;
            value += -next;
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
