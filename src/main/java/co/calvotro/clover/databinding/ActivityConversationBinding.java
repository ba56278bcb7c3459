/*
 * Inflates the conversation screen layout and gathers its child views into one holder of final
 * fields, so callers reach each view without repeated lookups. inflate builds the view tree and
 * hands its root to bind, which finds every required child by id, wraps the three icebreaker
 * includes in their own bindings and calls the private constructor. When a child is absent, bind
 * builds an error text through decodeString, which resolves helper methods by reflection and
 * caches them, then throws NullPointerException. getRoot and getLayout return the stored root
 * while stepping static counters kept modulo 128.
 */
package co.calvotro.clover.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseConstraintLayout;
import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.CloverProgressBar;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

public final class ActivityConversationBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getLayout and getRoot; bind stores the same object in
     * rootContainer.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View blockerWhiteBackground;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatImageView callMenuButton;

    @NonNull
    public final View editTextTopLine;

    @NonNull
    public final BaseEditText etSendMessage;

    @NonNull
    public final BaseConstraintLayout iceBreakerContainer;

    @NonNull
    public final ConstraintLayout iceBreakerExplanationContainer;

    @NonNull
    public final AppCompatImageView iv1;

    @NonNull
    public final AppCompatImageView ivIceBreaker;

    @NonNull
    public final AppCompatImageView ivProfilePic;

    @NonNull
    public final CloverProgressBar loadingScreen;

    @NonNull
    public final Group loadingScreenGroup;

    @NonNull
    public final ConstraintLayout messageSendContainerGroup;

    @NonNull
    public final CloverProgressBar paginationProgressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as rootView, obtained in bind by casting the root rather than by a child lookup,
     * so it can never be reported missing.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final AppCompatImageView sendMediaButton;

    @NonNull
    public final AppCompatImageView sendMessageButton;

    @NonNull
    public final TextView tvIceBreaker;

    /**
     * Nested bindings for the three included icebreaker items, each built in bind from the root
     * view of its include.
     */
    @NonNull
    public final IncludeIcebreakerItemBinding iceBreaker1;

    @NonNull
    public final IncludeIcebreakerItemBinding iceBreaker2;

    @NonNull
    public final IncludeIcebreakerItemBinding iceBreaker3;

    @NonNull
    public final AppCompatTextView tvIcebreakerExplanation;

    @NonNull
    public final TextView unreadMessageCount;

    @NonNull
    public final TextView userName;

    @NonNull
    public final View v1;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
     * ever null.
     */
    private ActivityConversationBinding(@NonNull ConstraintLayout rootView,
            @NonNull View blockerWhiteBackground, @NonNull AppCompatImageView btnBack,
            @NonNull AppCompatImageView callMenuButton, @NonNull View editTextTopLine,
            @NonNull BaseEditText etSendMessage,
            @NonNull BaseConstraintLayout iceBreakerContainer,
            @NonNull ConstraintLayout iceBreakerExplanationContainer, @NonNull AppCompatImageView iv1,
            @NonNull AppCompatImageView ivIceBreaker, @NonNull AppCompatImageView ivProfilePic,
            @NonNull CloverProgressBar loadingScreen, @NonNull Group loadingScreenGroup,
            @NonNull ConstraintLayout messageSendContainerGroup,
            @NonNull CloverProgressBar paginationProgressBar, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout rootContainer, @NonNull AppCompatImageView sendMediaButton,
            @NonNull AppCompatImageView sendMessageButton, @NonNull TextView tvIceBreaker,
            @NonNull IncludeIcebreakerItemBinding iceBreaker1,
            @NonNull IncludeIcebreakerItemBinding iceBreaker2,
            @NonNull IncludeIcebreakerItemBinding iceBreaker3,
            @NonNull AppCompatTextView tvIcebreakerExplanation, @NonNull TextView unreadMessageCount,
            @NonNull TextView userName, @NonNull View v1) {
        this.rootView = rootView;
        this.blockerWhiteBackground = blockerWhiteBackground;
        this.btnBack = btnBack;
        this.callMenuButton = callMenuButton;
        this.editTextTopLine = editTextTopLine;
        this.etSendMessage = etSendMessage;
        this.iceBreakerContainer = iceBreakerContainer;
        this.iceBreakerExplanationContainer = iceBreakerExplanationContainer;
        this.iv1 = iv1;
        this.ivIceBreaker = ivIceBreaker;
        this.ivProfilePic = ivProfilePic;
        this.loadingScreen = loadingScreen;
        this.loadingScreenGroup = loadingScreenGroup;
        this.messageSendContainerGroup = messageSendContainerGroup;
        this.paginationProgressBar = paginationProgressBar;
        this.recyclerView = recyclerView;
        this.rootContainer = rootContainer;
        this.sendMediaButton = sendMediaButton;
        this.sendMessageButton = sendMessageButton;
        this.tvIceBreaker = tvIceBreaker;
        this.iceBreaker1 = iceBreaker1;
        this.iceBreaker2 = iceBreaker2;
        this.iceBreaker3 = iceBreaker3;
        this.tvIcebreakerExplanation = tvIcebreakerExplanation;
        this.unreadMessageCount = unreadMessageCount;
        this.userName = userName;
        this.v1 = v1;
    }

    /**
     * Inflates with no parent and attaches nothing, so the caller must add getRoot to a container
     * itself.
     */
    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false and adds the root afterwards, so bind gets the
     * layout root rather than the parent that LayoutInflater returns when it attaches. A null
     * parent with attachToParent true fails at addView with a NullPointerException.
     */
    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's ConstraintLayout root; any other type fails with
     * ClassCastException at the rootContainer cast.
     */
    @NonNull
    public static ActivityConversationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets each failed lookup record its id and jump straight to the error
        // path; only a full pass reaches the return inside it.
        missingId: {
            View blockerWhiteBackground = ViewBindings.findChildViewById(rootView, R.id.blocker_white_background);
            if (blockerWhiteBackground == null) {
                id = R.id.blocker_white_background;
                break missingId;
            }

            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btnBack);
            if (btnBack == null) {
                id = R.id.btnBack;
                break missingId;
            }

            AppCompatImageView callMenuButton = ViewBindings.findChildViewById(rootView, R.id.call_menu_button);
            if (callMenuButton == null) {
                id = R.id.call_menu_button;
                break missingId;
            }

            View editTextTopLine = ViewBindings.findChildViewById(rootView, R.id.edit_text_top_line);
            if (editTextTopLine == null) {
                id = R.id.edit_text_top_line;
                break missingId;
            }

            BaseEditText etSendMessage = ViewBindings.findChildViewById(rootView, R.id.et_send_message);
            if (etSendMessage == null) {
                id = R.id.et_send_message;
                break missingId;
            }

            BaseConstraintLayout iceBreakerContainer = ViewBindings.findChildViewById(rootView, R.id.ice_breaker_container);
            if (iceBreakerContainer == null) {
                id = R.id.ice_breaker_container;
                break missingId;
            }

            ConstraintLayout iceBreakerExplanationContainer = ViewBindings.findChildViewById(rootView, R.id.ice_breaker_explanation_container);
            if (iceBreakerExplanationContainer == null) {
                id = R.id.ice_breaker_explanation_container;
                break missingId;
            }

            AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv1);
            if (iv1 == null) {
                id = R.id.iv1;
                break missingId;
            }

            AppCompatImageView ivIceBreaker = ViewBindings.findChildViewById(rootView, R.id.iv_ice_breaker);
            if (ivIceBreaker == null) {
                id = R.id.iv_ice_breaker;
                break missingId;
            }

            AppCompatImageView ivProfilePic = ViewBindings.findChildViewById(rootView, R.id.iv_profile_pic);
            if (ivProfilePic == null) {
                id = R.id.iv_profile_pic;
                break missingId;
            }

            CloverProgressBar loadingScreen = ViewBindings.findChildViewById(rootView, R.id.loading_screen);
            if (loadingScreen == null) {
                id = R.id.loading_screen;
                break missingId;
            }

            Group loadingScreenGroup = ViewBindings.findChildViewById(rootView, R.id.loading_screen_group);
            if (loadingScreenGroup == null) {
                id = R.id.loading_screen_group;
                break missingId;
            }

            ConstraintLayout messageSendContainerGroup = ViewBindings.findChildViewById(rootView, R.id.message_send_container_group);
            if (messageSendContainerGroup == null) {
                id = R.id.message_send_container_group;
                break missingId;
            }

            CloverProgressBar paginationProgressBar = ViewBindings.findChildViewById(rootView, R.id.paginationProgressBar);
            if (paginationProgressBar == null) {
                id = R.id.paginationProgressBar;
                break missingId;
            }

            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                id = R.id.recycler_view;
                break missingId;
            }

            // The cast runs before the remaining lookups, so a root of the wrong type fails here
            // even if later children are missing.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            AppCompatImageView sendMediaButton = ViewBindings.findChildViewById(rootView, R.id.send_media_button);
            if (sendMediaButton == null) {
                id = R.id.send_media_button;
                break missingId;
            }

            AppCompatImageView sendMessageButton = ViewBindings.findChildViewById(rootView, R.id.send_message_button);
            if (sendMessageButton == null) {
                id = R.id.send_message_button;
                break missingId;
            }

            TextView tvIceBreaker = ViewBindings.findChildViewById(rootView, R.id.tv_ice_breaker);
            if (tvIceBreaker == null) {
                id = R.id.tv_ice_breaker;
                break missingId;
            }

            // Each include is found by its include id and bound only after that check passes, so a
            // missing include is reported under its own id before the nested bind runs.
            View tvIceBreaker1 = ViewBindings.findChildViewById(rootView, R.id.tv_ice_breaker_1);
            if (tvIceBreaker1 == null) {
                id = R.id.tv_ice_breaker_1;
                break missingId;
            }
            IncludeIcebreakerItemBinding iceBreaker1 = IncludeIcebreakerItemBinding.bind(tvIceBreaker1);

            View tvIceBreaker2 = ViewBindings.findChildViewById(rootView, R.id.tv_ice_breaker_2);
            if (tvIceBreaker2 == null) {
                id = R.id.tv_ice_breaker_2;
                break missingId;
            }
            IncludeIcebreakerItemBinding iceBreaker2 = IncludeIcebreakerItemBinding.bind(tvIceBreaker2);

            View tvIceBreaker3 = ViewBindings.findChildViewById(rootView, R.id.tv_ice_breaker_3);
            if (tvIceBreaker3 == null) {
                id = R.id.tv_ice_breaker_3;
                break missingId;
            }
            IncludeIcebreakerItemBinding iceBreaker3 = IncludeIcebreakerItemBinding.bind(tvIceBreaker3);

            AppCompatTextView tvIcebreakerExplanation = ViewBindings.findChildViewById(rootView, R.id.tv_icebreaker_explanation);
            if (tvIcebreakerExplanation == null) {
                id = R.id.tv_icebreaker_explanation;
                break missingId;
            }

            TextView unreadMessageCount = ViewBindings.findChildViewById(rootView, R.id.unreadMessageCount);
            if (unreadMessageCount == null) {
                id = R.id.unreadMessageCount;
                break missingId;
            }

            TextView userName = ViewBindings.findChildViewById(rootView, R.id.userName);
            if (userName == null) {
                id = R.id.userName;
                break missingId;
            }

            View v1 = ViewBindings.findChildViewById(rootView, R.id.v1);
            if (v1 == null) {
                id = R.id.v1;
                break missingId;
            }

            return new ActivityConversationBinding((ConstraintLayout) rootView, blockerWhiteBackground,
                    btnBack, callMenuButton, editTextTopLine, etSendMessage, iceBreakerContainer,
                    iceBreakerExplanationContainer, iv1, ivIceBreaker, ivProfilePic, loadingScreen,
                    loadingScreenGroup, messageSendContainerGroup, paginationProgressBar,
                    recyclerView, rootContainer, sendMediaButton, sendMessageButton, tvIceBreaker,
                    iceBreaker1, iceBreaker2, iceBreaker3, tvIcebreakerExplanation,
                    unreadMessageCount, userName, v1);
        }
        // Reached only through a break: turns the recorded id into its full resource name, which
        // ends the exception message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        // decodeString returns through an output array, so the decoded prefix text arrives in
        // decoded[0].
        char[] encodedMessage = {};
        int start = TextUtils.indexOf("", "", 0);
        Object[] decoded = new Object[1];
        decodeString(encodedMessage, start, decoded);
        // The prefix is followed directly by the resource name, with no separator added here.
        String message = ((String) decoded[0]).intern().concat(missingResourceName);
        // Signals the missing view to whoever called bind or inflate.
        throw new NullPointerException(message);
    }
    /**
     * Table that decodeChunk reads to build method names, starting at index 4 plus four times its
     * first argument.
     */
    public static final byte[] encodedBytes = {};
    public static final int encodedLength = 11;
    /**
     * Stepped together with counterB in decodeString; the % 128 keeps both in 0..127.
     */
    private static int counterA = 0;

    // Builds a method name from encodedBytes for the reflective lookups in decodeString.
    private static void decodeChunk(byte lengthByte, int nameLengthByte, int offset, Object[] args) {
        // Produces 2*offset+1 bytes: the first is the start value packed, and each later byte
        // subtracts the next table entry from the one before. Both callers pass offset 0, so the
        // array holds one byte and the loop stores packed once, then stops without reading the
        // table.
        byte[] chunk = encodedBytes;
        // Start index and start value: lengthByte 0 gives index 4, and nameLengthByte 1 gives 116
        // - 4 = 112.
        int idx2 = 4 + lengthByte * 4;
        int packed = 116 - nameLengthByte * 4;
        int ptr = 0;
        byte[] nameBytes = new byte[2 * offset + 1];
        // With no table, the start value comes from the output length and the index instead, and
        // the index skips one entry.
        if (chunk == null) {
            packed = -idx2 + (nameBytes.length - 1);
            idx2++;
        }
        // The byte is stored before the length check, so even a one-byte name is written; the
        // table is read only when another byte is still needed.
        for (;;) {
            nameBytes[ptr++] = (byte) packed;
            if (ptr == nameBytes.length) {
                break;
            }
            int b = chunk[idx2++];
            packed = packed + (-b);
        }
        // The String(byte[], int) constructor with high byte 0 maps each byte to the char with the
        // same value, 0..255.
        args[0] = new String(nameBytes, 0);
    }
    private static int counterB = 1;
    /**
     * Stepped by getRoot and getLayout; every assignment keeps them in 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    // Decodes an obfuscated string through reflectively loaded helpers; the first four chars are skipped.
    private static void decodeString(char[] encodedBytes, int key, Object[] result) {
        // Everything runs inside one try, so reflective and checked failures leave through rethrow
        // with their type unchanged.
        try {
            DecodeState parcelizer = new DecodeState();
            // prepare gets the key mixed with a fixed constant, the input chars and the start
            // offset, and returns the working buffer that this loop rewrites in place.
            char[] encrypted = DecodeState.prepare(ActivityConversationBinding.keyValue ^ 0x440c0a7f3e4f22c7L, encodedBytes, key);
            // The first four chars act as a header: they feed the XOR at position % 4, and the
            // result leaves them out.
            parcelizer.position = 4;
            counterA = (counterB + 59) % 128;
            // Nothing in this loop body sets position, so the second reflective call, which
            // receives the state object, must advance it or the loop never ends.
            while (parcelizer.position < encrypted.length) {
                counterB = (counterA + 107) % 128;
                // index is the output offset, position minus the four header chars; for example,
                // position 6 gives index 2.
                parcelizer.index = parcelizer.position - 4;
                int idx = parcelizer.position;
                // Each char is XORed with header char position % 4; for example, position 6 pairs
                // with header char 2.
                long xorValue = encrypted[parcelizer.position] ^ encrypted[parcelizer.position % 4];
                long charIndex = parcelizer.index;
                long key2 = ActivityConversationBinding.keyValue;
                char retChar;
                try {
                    Object[] args = new Object[3];
                    args[2] = key2;
                    args[1] = charIndex;
                    args[0] = xorValue;
                    // Resolved Method objects are cached under fixed integer keys, so class
                    // loading and name building happen only on the first miss.
                    Object m = ReflectionCache.methods.get(-1889512434);
                    if (m == null) {
                        // Thread priorities run from -20 to 19, so adding 20 gives 0..39 and >> 6
                        // yields 0; the class id is 1260 for any valid priority.
                        int classId = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1260;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // The char argument is 8617 plus the sign of elapsedRealtime, which is -1,
                        // 0 or 1.
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(classId,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 8617),
                                -TextUtils.lastIndexOf("", '0'));
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] tmpArr = new Object[1];
                        decodeChunk(b, b1, b1, tmpArr);
                        // The helper must be a public static method taking three longs; it is
                        // called with a null receiver and its result is unboxed as a Character.
                        m = cls.getMethod((String) tmpArr[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1889512434, m);
                    }
                    retChar = (Character) ((Method) m).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) throw cause; else throw t;
                }
                // Writes back at idx, the slot captured before the call, so this char lands where
                // it was read from.
                encrypted[idx] = retChar;
                try {
                    // Both arguments are the same state object; the helper is looked up with two
                    // Object parameters, called statically, and its return value is ignored.
                    Object[] mArgs = new Object[2];
                    mArgs[1] = parcelizer;
                    mArgs[0] = parcelizer;
                    Object m = ReflectionCache.methods.get(2100891592);
                    if (m == null) {
                        int classId = TextUtils.lastIndexOf("", '0', 0, 0) + 804;
                        char classKey = (char) (-1 - android.os.Process.getGidForName(""));
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 39);
                        byte b2 = (byte) 0;
                        byte b3 = (byte) (b2 + 1);
                        Object[] tmpArr2 = new Object[1];
                        decodeChunk(b2, b3, (byte) (b3 - 1), tmpArr2);
                        m = cls.getMethod((String) tmpArr2[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2100891592, m);
                    }
                    ((Method) m).invoke(null, mArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) throw cause; else throw t;
                }
            }
            // Drops the four header chars; a buffer of length n yields a String of n - 4 chars.
            result[0] = new String(encrypted, 4, encrypted.length - 4);
        } catch (Throwable undeclared) {
            // Checked exceptions from reflection leave unchanged through rethrow; the throw
            // keyword only tells the compiler that this path ends.
            throw rethrow(undeclared);
        }
    }
    /**
     * Key used twice: by prepare after an XOR with a constant, and as the third argument to the
     * per-char helper.
     */
    private static long keyValue = -427784053006926829L;

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown as
        // is. The RuntimeException return type lets callers write throw rethrow(x), and no value
        // is ever returned.
        throw (T) thrown;
    }

    @Override
    public final View getRoot() {
        // The counter updates do not affect the result; the root always comes from getLayout.
        stateA = (stateB + 73) % 128;
        ConstraintLayout rootView = getLayout();
        stateA = (stateB + 45) % 128;
        return rootView;
    }
    /**
     * Returns the root typed as ConstraintLayout, the same object getRoot returns.
     */
    public final ConstraintLayout getLayout() {
        stateA = (stateB + 7) % 128;
        ConstraintLayout rv = rootView;
        stateB = (stateA + 85) % 128;
        return rv;
    }
}
