/*
 * Binds the views of the live_stream_item_view layout into typed fields. inflate builds the
 * hierarchy and, when asked, adds it to a parent; bind then looks up each required child by id and
 * passes them all to the private constructor. When a child is missing, bind builds a message with
 * decodeString and throws NullPointerException naming that child's resource. decodeString resolves
 * helper methods by reflection and keeps them in ClassResolver.methodCache, with buildString
 * producing the method names it looks up. Static counters shared by all calls are stepped on each
 * call, and their parity picks between branches.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CloverView;
import co.calvotro.clover.customviews.GradientView;

import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ClassResolver;

/**
 * Instances come only from bind, because the constructor is private, so a built binding always
 * holds a non-null reference for every view field.
 */
public final class LiveStreamItemViewBinding implements ViewBinding {
    /**
     * Byte source that buildString reads from after the first byte; buildString only reads it when
     * it needs more than one byte.
     */
    public static final byte[] emptyBytes = {};
    /**
     * Masked with 0xe or 7 in decodeString to give the start value passed to buildString.
     */
    public static final int keyOffset = 57;
    /**
     * sequenceIndex and sequenceCounter are stepped by fixed amounts modulo 128 inside
     * decodeString, each step feeding the other, and the parity of a step picks between loop
     * branches there.
     */
    private static int sequenceIndex = 0;
    private static int sequenceCounter = 1;
    /**
     * stateA and stateB are stepped modulo 128 by getRoot, getRootLayout, inflate and bind; the
     * parity of a step picks which branch those methods take.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Passed through the reflected char mapping in decodeString, and the result is used as the row
     * width of the cipher table.
     */
    private static char seedChar = 43650;
    /**
     * Cipher table for decodeString; each char is mapped through the reflected method before use,
     * and decoded chars are read from it by row * width + column.
     */
    private static char[] encodedChars = {};
    /**
     * Root of the inflated hierarchy as returned by getRoot; bind sets it to the same object as
     * rootView.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final GradientView gradientView;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final CloverView outlineView;
    @NonNull
    public final AppCompatImageView profileBadgeView;
    @NonNull
    public final AppCompatImageView spotlightIconView;
    @NonNull
    public final AppCompatImageView vsIconView;

    /**
     * Same object as rootLayout, since bind passes the bound view for both parameters.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView followerCountView;

    @NonNull
    public final AppCompatTextView usernameView;

    @NonNull
    public final BubbleTextView viewedView;

    /**
     * Satisfies the ViewBinding contract by returning the root through getRootLayout, so callers
     * get the view that was passed to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        int stateStep = stateA + 81;
        stateB = stateStep % 128;
        int parity = stateStep % 2;
        ConstraintLayout constraintLayout = getRootLayout();
        int stateStep2 = stateA + 81;
        stateB = stateStep2 % 128;
        int parity2 = stateStep2 % 2;
        return constraintLayout;
    }

    /**
     * Stores the views as given; bind is the only caller and has already checked each one for
     * null.
     */
    private LiveStreamItemViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull GradientView gradientView, @NonNull ShapeableImageView imageView, @NonNull CloverView outlineView, @NonNull AppCompatImageView profileBadgeView, @NonNull AppCompatImageView spotlightIconView, @NonNull AppCompatImageView vsIconView, @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView followerCountView, @NonNull AppCompatTextView usernameView, @NonNull BubbleTextView viewedView) {
        this.rootLayout = rootLayout;
        this.gradientView = gradientView;
        this.imageView = imageView;
        this.outlineView = outlineView;
        this.profileBadgeView = profileBadgeView;
        this.spotlightIconView = spotlightIconView;
        this.vsIconView = vsIconView;
        this.rootView = rootView;
        this.followerCountView = followerCountView;
        this.usernameView = usernameView;
        this.viewedView = viewedView;
    }

    /**
     * Returns the stored root layout.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        int branch;
        try {
            int stateStep = stateA + 95;
            stateB = stateStep % 128;
            branch = stateStep % 2 == 0 ? 45 : 20;
        } catch (Exception e) {
            throw e;
        }
        ConstraintLayout constraintLayout;
        if (branch != 45) {
            constraintLayout = this.rootLayout;
        } else {
            constraintLayout = this.rootLayout;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return constraintLayout;
    }

    /**
     * Inflates live_stream_item_view and binds it. When attachToParent is false the view is bound
     * without being added anywhere; when it is true, control reaches the addView calls below, so
     * viewGroup must then be non-null.
     */
    @NonNull
    public static LiveStreamItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        int stateStep = stateA + 115;
        stateB = stateStep % 128;
        View inflated;
        if ((stateStep % 2 == 0 ? 97 : 79) != 97) {
            // Inflating with attach false still uses viewGroup for layout parameters, but the view
            // is only added to the parent by the addView calls below.
            inflated = layoutInflater.inflate(R.layout.live_stream_item_view, viewGroup, false);
            // A detached request ends here, so no addView call is made for it.
            if (!attachToParent) {
                return bind(inflated);
            }
        } else {
            inflated = layoutInflater.inflate(R.layout.live_stream_item_view, viewGroup, true);
            if ((attachToParent ? 45 : 1) != 45) {
                return bind(inflated);
            }
        }
        // Reached only when attachToParent is true, whichever branch was taken above.
        int stateStep2 = stateB + 81;
        stateA = stateStep2 % 128;
        if (stateStep2 % 2 != 0) {
            viewGroup.addView(inflated);
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            viewGroup.addView(inflated);
        }
        // Binding happens after the view is in its parent, so bind sees the same view that the
        // parent now holds.
        return bind(inflated);
    }

    /**
     * Validates that view contains every required child and wraps them in a binding. The children
     * are checked in layout order: gradient view, image view, outline, profile badge, spotlight
     * icon, vs icon, follower count, username and viewed. The first miss stops the chain.
     */
    @NonNull
    public static LiveStreamItemViewBinding bind(@NonNull View view) {
        int stateStep = stateB + 59;
        stateA = stateStep % 128;
        int parity = stateStep % 2;
        // Starts as tv_viewed because the last lookup, for tv_viewed, sets no id when it fails;
        // the block simply ends and this starting value is reported.
        int missingId = R.id.tv_viewed;
        // Each required child is looked up in turn; the first one missing ends the block with its id.
        missingView:
        {
            GradientView gradientView;
            // Both branches do the same lookup of gradient_view and record its id when it is
            // absent.
            if (parity != 0) {
                gradientView = (GradientView) ViewBindings.findChildViewById(view, R.id.gradient_view);
                int gradientMissing;
                try {
                    int length = ((Object[]) null).length;
                    gradientMissing = gradientView != null ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (gradientMissing == 1) {
                    missingId = R.id.gradient_view;
                    break missingView;
                }
            } else {
                gradientView = (GradientView) ViewBindings.findChildViewById(view, R.id.gradient_view);
                if ((gradientView != null ? 0 : 1) != 0) {
                    missingId = R.id.gradient_view;
                    break missingView;
                }
            }
            // Each following lookup nests inside the success of the previous one, so a missing
            // view falls to its matching else branch, which records its id.
            ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.image_view);
            if ((imageView != null ? 0 : 1) == 0) {
                int stateStep2 = stateA + 81;
                stateB = stateStep2 % 128;
                int parity2 = stateStep2 % 2;
                CloverView outlineView = (CloverView) ViewBindings.findChildViewById(view, R.id.image_view_outline);
                if (outlineView != null) {
                    AppCompatImageView profileBadgeView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_profile_badge);
                    if (profileBadgeView != null) {
                        int stateStep3 = stateB + 101;
                        stateA = stateStep3 % 128;
                        int parity3 = stateStep3 % 2;
                        AppCompatImageView spotlightIconView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_spotlight_icon);
                        if (spotlightIconView != null) {
                            AppCompatImageView vsIconView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_vs_icon);
                            if (vsIconView != null) {
                                // The bound view itself is the root and must be a
                                // ConstraintLayout, otherwise this cast throws ClassCastException
                                // before any later child is checked.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                AppCompatTextView followerCountView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_follower_count);
                                if ((followerCountView != null ? 1 : 0) == 1) {
                                    int stateStep4 = stateA + 103;
                                    stateB = stateStep4 % 128;
                                    AppCompatTextView usernameView;
                                    // Both branches look up tv_username and break out with its id
                                    // when it is absent.
                                    if (stateStep4 % 2 == 0) {
                                        usernameView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_username);
                                        int usernamePresent;
                                        try {
                                            int length = ((Object[]) null).length;
                                            usernamePresent = usernameView != null ? 1 : 0;
                                        } catch (Throwable e) {
                                            throw e;
                                        }
                                        if (usernamePresent == 0) {
                                            missingId = R.id.tv_username;
                                            break missingView;
                                        }
                                    } else {
                                        usernameView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_username);
                                        if (usernameView == null) {
                                            missingId = R.id.tv_username;
                                            break missingView;
                                        }
                                    }
                                    BubbleTextView viewedView = (BubbleTextView) ViewBindings.findChildViewById(view, R.id.tv_viewed);
                                    if (viewedView != null) {
                                        // constraintLayout fills both the rootLayout and rootView
                                        // parameters, so the two fields always refer to the same
                                        // view.
                                        LiveStreamItemViewBinding liveStreamItemViewBinding = new LiveStreamItemViewBinding(constraintLayout, gradientView, imageView, outlineView, profileBadgeView, spotlightIconView, vsIconView, constraintLayout, followerCountView, usernameView, viewedView);
                                        int stateStep5 = stateA + 67;
                                        stateB = stateStep5 % 128;
                                        int parity5 = stateStep5 % 2;
                                        return liveStreamItemViewBinding;
                                    }
                                } else {
                                    missingId = R.id.tv_follower_count;
                                }
                            } else {
                                missingId = R.id.iv_vs_icon;
                            }
                        } else {
                            missingId = R.id.iv_spotlight_icon;
                        }
                    } else {
                        missingId = R.id.iv_profile_badge;
                    }
                } else {
                    missingId = R.id.image_view_outline;
                }
            } else {
                missingId = R.id.image_view;
            }
        }
        // Turns the recorded id into its full resource name, which becomes the end of the error
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        // The sign of the scroll friction, -1, 0 or 1, is added to 30 to give the length of the
        // decoded message.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int messageLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 30;
        byte keyStart = (byte) (TextUtils.getTrimmedLength("") + 58);
        char[] encodedMessage = {};
        Object[] output = new Object[1];
        // decodeString writes its result into output[0]; the caller reads it back and casts it to
        // String.
        decodeString(messageLength, keyStart, encodedMessage, output);
        // The decoded prefix is interned and joined with the resource name of the missing view, so
        // the message names exactly which child was absent.
        String message = ((String) output[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into output[0], using encodedChars as the cipher table.
    private static void decodeString(int charPairCount, byte keyStart, char[] suppliedKey, Object[] output) {
        // Every failure inside, including checked exceptions rethrown from reflection, is caught
        // at the end and rethrown unchanged through sneakyThrow.
        try {
            CipherState cipherState = new CipherState();
            // A null table skips the mapping step and is used as is.
            char[] key = encodedChars;
            Exception error;
            if (key != null) {
                int stateStep = sequenceCounter + 43;
                sequenceIndex = stateStep % 128;
                int parity = stateStep % 2;
                int length = key.length;
                char[] decodedKey = new char[length];
                int index = 0;
                // Each char of the table is passed through the same reflected method, and the
                // mapped chars build a new table that replaces key once the loop ends.
                while (index < length) {
                    int stateStep2 = sequenceCounter + 85;
                    sequenceIndex = stateStep2 % 128;
                    if ((stateStep2 % 2 != 0 ? 0 : 1) != 0) {
                        char c = key[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The Method is looked up once under a fixed cache key and reused by
                            // later calls, so only the first call pays for resolveClass,
                            // buildString and getMethod.
                            Object method = ClassResolver.methodCache.get(1380883970);
                            if (method == null) {
                                Class resolvedClass = (Class) ClassResolver.resolveClass(1260 - Color.green(0),
                                        (char) (View.getDefaultSize(0, 0) + 8618),
                                        1 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte startIndex = (byte) (keyOffset & 0xe);
                                byte sizeIndex = (byte) 0;
                                Object[] nameOutput = new Object[1];
                                // Builds the name of the method to look up; the method takes an
                                // int and returns a Character.
                                buildString(startIndex, sizeIndex, (byte) sizeIndex, nameOutput);
                                method = resolvedClass.getMethod((String) nameOutput[0], int.class);
                                ClassResolver.methodCache.put(1380883970, method);
                            }
                            // The method is static, so it is invoked with a null receiver and
                            // unboxed to a char.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            try {
                                // Method.invoke wraps errors from the called method in
                                // InvocationTargetException; rethrowing getCause surfaces the
                                // original error, and the wrapper is rethrown only when it has no
                                // cause.
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            } catch (Exception e) {
                                error = e;
                                throw error;
                            }
                        }
                        decodedKey[index] = charValue;
                        index++;
                    } else {
                        char c = key[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ClassResolver.methodCache.get(1380883970);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class resolvedClass = (Class) ClassResolver.resolveClass((zoomControlsTimeout < 0L
                                        ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1259,
                                        (char) (View.resolveSizeAndState(0, 0, 0) + 8618),
                                        1 - TextUtils.getOffsetBefore("", 0));
                                byte startIndex = (byte) (keyOffset & 0xe);
                                byte sizeIndex = (byte) 0;
                                Object[] nameOutput = new Object[1];
                                buildString(startIndex, sizeIndex, (byte) sizeIndex, nameOutput);
                                method = resolvedClass.getMethod((String) nameOutput[0], int.class);
                                ClassResolver.methodCache.put(1380883970, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        decodedKey[index] = charValue;
                        index >>= 1;
                    }
                    int stateStep3 = sequenceCounter + 71;
                    sequenceIndex = stateStep3 % 128;
                    int parity3 = stateStep3 % 2;
                }
                // From here on, decoded chars are read from the mapped table, not from
                // encodedChars.
                key = decodedKey;
            }
            // The seed is mapped through the same cached method, and the result becomes the table
            // width used in every row * width + column index below.
            char seed = seedChar;
            char charValue;
            try {
                Object[] args = {(int) seed};
                Object method = ClassResolver.methodCache.get(1380883970);
                if (method == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class resolvedClass = (Class) ClassResolver.resolveClass(1261
                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            (char) (TextUtils.lastIndexOf("", '0') + 8619), 1 - View.MeasureSpec.getSize(0));
                    byte startIndex = (byte) (keyOffset & 0xe);
                    byte sizeIndex = (byte) 0;
                    Object[] nameOutput = new Object[1];
                    buildString(startIndex, sizeIndex, (byte) sizeIndex, nameOutput);
                    method = resolvedClass.getMethod((String) nameOutput[0], int.class);
                    ClassResolver.methodCache.put(1380883970, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            char[] decoded = new char[charPairCount];
            int pairLimit;
            // For an odd length the last char has no partner, so it is decoded alone by
            // subtracting keyStart. The pair loop then stops before it; for a length of 31 the
            // pairs cover indices 0 through 29 and index 30 is handled here.
            if (charPairCount % 2 != 0) {
                pairLimit = charPairCount - 1;
                decoded[pairLimit] = (char) (suppliedKey[pairLimit] - keyStart);
            } else {
                pairLimit = charPairCount;
            }
            // With fewer than two chars there is no pair, so the pair loop is skipped entirely.
            if ((pairLimit > 1 ? 0 : 1) == 0) {
                cipherState.pairIndex = 0;
                while ((cipherState.pairIndex < pairLimit ? 0 : 1) == 0) {
                    // Chars are consumed two at a time; pairIndex advances by 2 at the end of each
                    // pass.
                    cipherState.firstChar = suppliedKey[cipherState.pairIndex];
                    cipherState.symbol = suppliedKey[cipherState.pairIndex + 1];
                    // A pair of two equal chars is not looked up in the table; the else branch
                    // below shifts each by keyStart instead.
                    if ((cipherState.firstChar == cipherState.symbol ? 77 : 4) != 77) {
                        int columnValue;
                        try {
                            // The reflected helper receives cipherState several times together
                            // with the width; its int result is compared with
                            // cipherState.secondColumn to pick the branch below.
                            Object[] args = new Object[13];
                            args[12] = cipherState;
                            args[11] = (int) charValue;
                            args[10] = cipherState;
                            args[9] = cipherState;
                            args[8] = (int) charValue;
                            args[7] = cipherState;
                            args[6] = cipherState;
                            args[5] = (int) charValue;
                            args[4] = cipherState;
                            args[3] = cipherState;
                            args[2] = (int) charValue;
                            args[1] = cipherState;
                            args[0] = cipherState;
                            Object method = ClassResolver.methodCache.get(1756549893);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class resolvedClass = (Class) ClassResolver.resolveClass(1543
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        + 49387), 40 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                byte startIndex = (byte) 0;
                                byte sizeIndex = (byte) startIndex;
                                Object[] nameOutput = new Object[1];
                                buildString(startIndex, sizeIndex, (byte) sizeIndex, nameOutput);
                                method = resolvedClass.getMethod((String) nameOutput[0], Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class);
                                ClassResolver.methodCache.put(1756549893, method);
                            }
                            // The returned value decides among three cases: a match with
                            // secondColumn uses a second reflected call, the same row shifts
                            // columns, and any other pair swaps columns.
                            columnValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        if ((columnValue == cipherState.secondColumn ? 40 : 30) != 30) {
                            int firstTableIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = cipherState;
                                args[9] = (int) charValue;
                                args[8] = cipherState;
                                args[7] = (int) charValue;
                                args[6] = (int) charValue;
                                args[5] = cipherState;
                                args[4] = cipherState;
                                args[3] = (int) charValue;
                                args[2] = (int) charValue;
                                args[1] = cipherState;
                                args[0] = cipherState;
                                Object method = ClassResolver.methodCache.get(1281391569);
                                if (method == null) {
                                    Class resolvedClass = (Class) ClassResolver.resolveClass(1543
                                            - View.resolveSizeAndState(0, 0, 0),
                                            (char) ((ViewConfiguration.getTapTimeout() >> 16) + 49388),
                                            Gravity.getAbsoluteGravity(0, 0) + 39);
                                    byte startIndex = (byte) (keyOffset & 7);
                                    byte sizeIndex = (byte) (startIndex - 1);
                                    Object[] nameOutput = new Object[1];
                                    buildString(startIndex, sizeIndex, (byte) sizeIndex, nameOutput);
                                    method = resolvedClass.getMethod((String) nameOutput[0], Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    ClassResolver.methodCache.put(1281391569, method);
                                }
                                // This reflected call supplies the table index of the first char,
                                // while the second index comes from the row and column that
                                // cipherState holds.
                                firstTableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                try {
                                    Throwable cause = th.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th;
                                } catch (Exception e) {
                                    error = e;
                                    throw error;
                                }
                            }
                            try {
                                // Index is row * width + column. For example, with width 5, row 3
                                // and column 4 it is 19.
                                int secondTableIndex = cipherState.secondRow * charValue + cipherState.secondColumn;
                                decoded[cipherState.pairIndex] = key[firstTableIndex];
                                decoded[cipherState.pairIndex + 1] = key[secondTableIndex];
                            } catch (Exception e) {
                                error = e;
                                throw error;
                            }
                        } else if (cipherState.firstRow == cipherState.secondRow) {
                            int stateStep4 = sequenceIndex + 39;
                            sequenceCounter = stateStep4 % 128;
                            int parity4 = stateStep4 % 2;
                            cipherState.firstColumn = (cipherState.firstColumn + charValue - 1) % charValue;
                            cipherState.secondColumn = (cipherState.secondColumn + charValue - 1)
                                    % charValue;
                            int firstTableIndex = cipherState.firstRow * charValue + cipherState.firstColumn;
                            int secondTableIndex = cipherState.secondRow * charValue + cipherState.secondColumn;
                            decoded[cipherState.pairIndex] = key[firstTableIndex];
                            decoded[cipherState.pairIndex + 1] = key[secondTableIndex];
                        } else {
                            // For chars in different rows, the columns are swapped, taking the
                            // corners of their rectangle. With width 5, row 1 column 2 and row 3
                            // column 4 give indices 1*5+4 = 9 and 3*5+2 = 17.
                            int firstTableIndex = cipherState.firstRow * charValue + cipherState.secondColumn;
                            int secondTableIndex = cipherState.secondRow * charValue + cipherState.firstColumn;
                            decoded[cipherState.pairIndex] = key[firstTableIndex];
                            decoded[cipherState.pairIndex + 1] = key[secondTableIndex];
                        }
                    } else {
                        int stateStep5 = sequenceIndex + 3;
                        sequenceCounter = stateStep5 % 128;
                        if (stateStep5 % 2 == 0) {
                            decoded[cipherState.pairIndex] = (char) (cipherState.firstChar % keyStart);
                            decoded[cipherState.pairIndex >>> 0] = (char) (cipherState.symbol - keyStart);
                        } else {
                            decoded[cipherState.pairIndex] = (char) (cipherState.firstChar - keyStart);
                            decoded[cipherState.pairIndex + 1] = (char) (cipherState.symbol - keyStart);
                        }
                    }
                    // Advances past both chars of the pair just written.
                    cipherState.pairIndex += 2;
                }
            }
            // After the table pass, each decoded char is combined by XOR with a constant before
            // the String is built.
            int xorIndex = 0;
            while (xorIndex < charPairCount) {
                int stateStep6 = sequenceCounter + 29;
                sequenceIndex = stateStep6 % 128;
                if (stateStep6 % 2 != 0) {
                    decoded[xorIndex] ^= 0x332;
                    xorIndex += 11;
                    continue;
                }
                decoded[xorIndex] ^= 0x359a;
                xorIndex++;
            }
            // The result goes out through output[0] instead of a return value.
            output[0] = new String(decoded);
        } catch (Throwable th) {
            // sneakyThrow rethrows the original throwable unwrapped; writing throw here lets the
            // compiler treat the method as ending on this path.
            throw sneakyThrow(th);
        }
    }

    // Builds a reflective member name from emptyBytes into output[0].
    private static void buildString(short startIndex, byte sizeIndex, int keyIndex, Object[] output) {
        // The first byte is 73 minus the start value, and each later byte subtracts the next value
        // read from data.
        int byteIndex = 73 - startIndex;
        byte[] data = emptyBytes;
        int index = 4 - keyIndex * 2;
        // The output length is 1 - sizeIndex * 3, so the sizeIndex of 0 that every caller here
        // passes gives one byte, and the loop returns before it reads data.
        int limit = 1 - sizeIndex * 3;
        byte[] bytes = new byte[limit];
        int arrayIndex = limit - 1;
        int index2;
        if (data == null) {
            byteIndex = -arrayIndex + index;
            index++;
            index2 = 0;
        } else {
            index2 = 0;
        }
        while (true) {
            bytes[index2] = (byte) byteIndex;
            if (index2 == arrayIndex) {
                // The constructor taking a byte array and a high byte builds each char as (0 << 8)
                // | (b & 0xff), so every byte becomes one char without a charset.
                output[0] = new String(bytes, 0);
                return;
            }
            index2++;
            byte next = data[index];
            index++;
            byteIndex = -next + byteIndex;
        }
    }

    /**
     * Generic erasure turns the cast into a no-op, so any Throwable, checked or not, is thrown
     * without being declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
