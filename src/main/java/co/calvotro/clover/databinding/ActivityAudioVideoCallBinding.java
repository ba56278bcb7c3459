/*
 * Provides the view binding for the audio/video call screen's layout: the inflate methods inflate
 * that layout and hand its root to bind, which looks up each child view by id and, if all are
 * found, stores them in the public final fields. If any lookup fails, bind builds an exception
 * message from a prefix made by decodeString and the missing view's resource name, then throws a
 * NullPointerException. decodeString turns encodedChars into a string through reflectively loaded
 * per-character methods, getting their names from decodeName and NAME_DATA. The static
 * flowState/flowStep and decodeState/decodeStep counters are advanced as these methods run; they
 * are static, so every instance and every thread updates the same four values.
 */
package co.calvotro.clover.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.AudioWaveView;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CloverProgressBar;

import java.lang.reflect.Method;

import unnamed.DynamicLoader;
import unnamed.MediaBrowserCompat;

public final class ActivityAudioVideoCallBinding implements ViewBinding {
    /**
     * Byte table that decodeName reads: after writing each byte, decodeName subtracts the next
     * entry from its running value to get the following byte.
     */
    public static final byte[] NAME_DATA = {};
    public static final int NAME_SEED;

    // Counters that drive the branches inside decodeString.
    private static int decodeState;
    private static int decodeStep;

    // Counters that drive the branches inside the binding methods.
    private static int flowState;
    private static int flowStep;

    /**
     * Source characters for decodeString, which converts each one and then copies a slice out of
     * them; when this is null, that per-character conversion is skipped and the array is sliced as
     * is.
     */
    private static char[] encodedChars;

    static {
        // Starting values for the static counters; every later update takes a value modulo 128, so
        // each counter stays within 0..127.
        NAME_SEED = 84;
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        encodedChars = new char[]{};
    }

    /**
     * Each public field holds the child view that bind found under the matching R.id entry. The
     * constructor is private and called only from bind after every lookup has returned non-null,
     * so none of these fields is null on a built instance.
     */
    public final CloverProgressBar acceptButtonSpinner;

    public final AudioWaveView audioWave;

    public final AppCompatImageView buttonAcceptCall;

    public final AppCompatImageView buttonEndCall;

    public final AppCompatImageView buttonFlipCamera;

    public final AppCompatImageView buttonMuteAudio;

    public final Chronometer callTimer;

    public final View callerImageStroke;

    public final AppCompatTextView callingUserName;

    public final AppCompatImageView cloverLogo;

    public final View gradientBehindButtons;

    public final AppCompatImageView incomingOutgoingCallerImage;

    public final AppCompatTextView labelAcceptCall;

    public final AppCompatTextView labelEndCall;

    public final AppCompatTextView labelFlipCamera;

    public final AppCompatTextView labelMuteAudio;

    public final FrameLayout localVideoContainer;

    public final AppCompatImageView remoteUserPhoto;

    public final FrameLayout remoteVideoContainer;

    public final View ringingStateVideoOverlay;

    /**
     * Set from the same object as rootLayout: bind casts the root view once and passes it for both
     * constructor parameters.
     */
    public final ConstraintLayout rootConstraintLayout;

    public final BubbleTextView tvAudioCall;

    /**
     * Backs getRootLayout and getRoot; it is the view that bind received, not a child found by id.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Only stores the references it is given and performs no checks; bind is responsible for
     * making sure each argument is non-null.
     */
    private ActivityAudioVideoCallBinding(ConstraintLayout rootLayout, CloverProgressBar acceptButtonSpinner, AudioWaveView audioWave, AppCompatImageView buttonAcceptCall, AppCompatImageView buttonEndCall, AppCompatImageView buttonFlipCamera, AppCompatImageView buttonMuteAudio, Chronometer callTimer, View callerImageStroke, AppCompatTextView callingUserName, AppCompatImageView cloverLogo, View gradientBehindButtons, AppCompatImageView incomingOutgoingCallerImage, AppCompatTextView labelAcceptCall, AppCompatTextView labelEndCall, AppCompatTextView labelFlipCamera, AppCompatTextView labelMuteAudio, FrameLayout localVideoContainer, AppCompatImageView remoteUserPhoto, FrameLayout remoteVideoContainer, View ringingStateVideoOverlay, ConstraintLayout rootConstraintLayout, BubbleTextView tvAudioCall) {
        this.rootLayout = rootLayout;
        this.acceptButtonSpinner = acceptButtonSpinner;
        this.audioWave = audioWave;
        this.buttonAcceptCall = buttonAcceptCall;
        this.buttonEndCall = buttonEndCall;
        this.buttonFlipCamera = buttonFlipCamera;
        this.buttonMuteAudio = buttonMuteAudio;
        this.callTimer = callTimer;
        this.callerImageStroke = callerImageStroke;
        this.callingUserName = callingUserName;
        this.cloverLogo = cloverLogo;
        this.gradientBehindButtons = gradientBehindButtons;
        this.incomingOutgoingCallerImage = incomingOutgoingCallerImage;
        this.labelAcceptCall = labelAcceptCall;
        this.labelEndCall = labelEndCall;
        this.labelFlipCamera = labelFlipCamera;
        this.labelMuteAudio = labelMuteAudio;
        this.localVideoContainer = localVideoContainer;
        this.remoteUserPhoto = remoteUserPhoto;
        this.remoteVideoContainer = remoteVideoContainer;
        this.ringingStateVideoOverlay = ringingStateVideoOverlay;
        this.rootConstraintLayout = rootConstraintLayout;
        this.tvAudioCall = tvAudioCall;
    }

    /**
     * Meets the ViewBinding contract by returning the root layout from getRootLayout, so getRoot
     * and getRootLayout always give back the same object.
     */
    @Override
    public final View getRoot() {
        // Each counter step adds a constant and reduces it modulo 128, for example flowState 100
        // plus 35 is 135, which stores 7 in flowStep; these steps never change the value that is
        // returned.
        int step = flowState + 35;
        flowStep = step % 128;
        int parity = step % 2;
        ConstraintLayout layout = getRootLayout();
        int nextStep = flowStep + 101;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return layout;
    }

    /**
     * Returns the root ConstraintLayout stored by the constructor, and moves the shared counters
     * forward in the same way as getRoot.
     */
    public final ConstraintLayout getRootLayout() {
        int step = flowState + 121;
        flowStep = step % 128;
        int parity = step % 2;
        ConstraintLayout layout = rootLayout;
        int nextStep = flowStep + 53;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return layout;
    }

    /**
     * Builds a binding from an already inflated root view, checking the children one at a time in
     * a fixed order and stopping at the first id that cannot be found. The cast to
     * ConstraintLayout assumes the root came from this layout.
     */
    public static ActivityAudioVideoCallBinding bind(View rootView) {
        int id;
        // When a lookup returns null, control passes through the empty else branches to the break
        // at the end of this labeled block. At that point id still holds the id that failed, and
        // the error path below reports it.
        missingId: {
            CloverProgressBar acceptButtonSpinner;
            // id is assigned before each lookup so that, if that lookup fails, id names the view
            // that could not be found.
            id = R.id.accept_button_spinner;
            acceptButtonSpinner = ViewBindings.findChildViewById(rootView, id);
            if (acceptButtonSpinner != null) {
                id = R.id.audio_wave;
                AudioWaveView audioWave = ViewBindings.findChildViewById(rootView, id);
                if (audioWave != null) {
                    id = R.id.button_accept_call;
                    AppCompatImageView buttonAcceptCall = ViewBindings.findChildViewById(rootView, id);
                    if (buttonAcceptCall != null) {
                        id = R.id.button_end_call;
                        AppCompatImageView buttonEndCall = ViewBindings.findChildViewById(rootView, id);
                        if (buttonEndCall != null) {
                            id = R.id.button_flip_camera;
                            AppCompatImageView buttonFlipCamera = ViewBindings.findChildViewById(rootView, id);
                            if (buttonFlipCamera != null) {
                                id = R.id.button_mute_audio;
                                AppCompatImageView buttonMuteAudio = ViewBindings.findChildViewById(rootView, id);
                                if (buttonMuteAudio != null) {
                                    id = R.id.call_timer;
                                    Chronometer callTimer = ViewBindings.findChildViewById(rootView, id);
                                    if (callTimer != null) {
                                        id = R.id.caller_image_stroke;
                                        View callerImageStroke = ViewBindings.findChildViewById(rootView, id);
                                        if (callerImageStroke != null) {
                                            // These counter updates sit between lookups but do not
                                            // affect which views are searched for or what the
                                            // lookups return.
                                            int strokeStep = flowStep + 117;
                                            flowState = strokeStep % 128;
                                            int strokeParity = strokeStep % 2;
                                            id = R.id.calling_user_name;
                                            AppCompatTextView callingUserName = ViewBindings.findChildViewById(rootView, id);
                                            if (callingUserName != null) {
                                                id = R.id.clover_logo;
                                                AppCompatImageView cloverLogo = ViewBindings.findChildViewById(rootView, id);
                                                if (cloverLogo != null) {
                                                    id = R.id.gradient_behind_buttons;
                                                    View gradientBehindButtons = ViewBindings.findChildViewById(rootView, id);
                                                    if (gradientBehindButtons != null) {
                                                        id = R.id.incoming_outgoing_caller_image;
                                                        AppCompatImageView incomingOutgoingCallerImage = ViewBindings.findChildViewById(rootView, id);
                                                        if (incomingOutgoingCallerImage != null) {
                                                            id = R.id.label_accept_call;
                                                            AppCompatTextView labelAcceptCall = ViewBindings.findChildViewById(rootView, id);
                                                            if (labelAcceptCall != null) {
                                                                id = R.id.label_end_call;
                                                                AppCompatTextView labelEndCall = ViewBindings.findChildViewById(rootView, id);
                                                                if (labelEndCall != null) {
                                                                    id = R.id.label_flip_camera;
                                                                    AppCompatTextView labelFlipCamera = ViewBindings.findChildViewById(rootView, id);
                                                                    if (labelFlipCamera != null) {
                                                                        int flipStep = flowStep + 3;
                                                                        flowState = flipStep % 128;
                                                                        int flipParity = flipStep % 2;
                                                                        id = R.id.label_mute_audio;
                                                                        AppCompatTextView labelMuteAudio = ViewBindings.findChildViewById(rootView, id);
                                                                        if (labelMuteAudio != null) {
                                                                            id = R.id.local_video_container;
                                                                            FrameLayout localVideoContainer = ViewBindings.findChildViewById(rootView, id);
                                                                            if (localVideoContainer != null) {
                                                                                int localStep = flowState + 59;
                                                                                flowStep = localStep % 128;
                                                                                int localParity = localStep % 2;
                                                                                id = R.id.remote_user_photo;
                                                                                AppCompatImageView remoteUserPhoto = ViewBindings.findChildViewById(rootView, id);
                                                                                if (remoteUserPhoto != null) {
                                                                                    int remoteStep = flowState + 77;
                                                                                    flowStep = remoteStep % 128;
                                                                                    id = R.id.remote_video_container;
                                                                                    FrameLayout remoteVideoContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (remoteStep % 2 == 0) {
                                                                                        int length = ((Object[]) null).length;
                                                                                    }
                                                                                    if (remoteVideoContainer != null) {
                                                                                        id = R.id.ringing_state_video_overlay;
                                                                                        View ringingStateVideoOverlay = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (ringingStateVideoOverlay != null) {
                                                                                            // The root itself is not found by id: rootView is
                                                                                            // cast directly, so a root that is not a
                                                                                            // ConstraintLayout throws ClassCastException here,
                                                                                            // after the earlier children have already been
                                                                                            // found.
                                                                                            ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;
                                                                                            id = R.id.tv_audio_call;
                                                                                            BubbleTextView tvAudioCall = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvAudioCall != null) {
                                                                                                // This is the only way an instance gets built. The
                                                                                                // cast root is passed both as the private rootLayout
                                                                                                // and as the public rootConstraintLayout.
                                                                                                return new ActivityAudioVideoCallBinding(rootConstraintLayout, acceptButtonSpinner, audioWave, buttonAcceptCall, buttonEndCall, buttonFlipCamera, buttonMuteAudio, callTimer, callerImageStroke, callingUserName, cloverLogo, gradientBehindButtons, incomingOutgoingCallerImage, labelAcceptCall, labelEndCall, labelFlipCamera, labelMuteAudio, localVideoContainer, remoteUserPhoto, remoteVideoContainer, ringingStateVideoOverlay, rootConstraintLayout, tvAudioCall);
                                                                                            }
                                                                                            else {
                                                                                                // missing resource
                                                                                            }
                                                                                        }
                                                                                        else {
                                                                                            // missing resource
                                                                                        }
                                                                                    }
                                                                                    else {
                                                                                        // missing resource
                                                                                    }
                                                                                }
                                                                                else {
                                                                                    // missing resource
                                                                                }
                                                                            }
                                                                            else {
                                                                                // missing resource
                                                                            }
                                                                        }
                                                                        else {
                                                                            // missing resource
                                                                        }
                                                                    }
                                                                    else {
                                                                        // missing resource
                                                                    }
                                                                }
                                                                else {
                                                                    // missing resource
                                                                }
                                                            }
                                                            else {
                                                                // missing resource
                                                            }
                                                        }
                                                        else {
                                                            // missing resource
                                                        }
                                                    }
                                                    else {
                                                        // missing resource
                                                    }
                                                }
                                                else {
                                                    // missing resource
                                                }
                                            }
                                            else {
                                                // missing resource
                                            }
                                        }
                                        else {
                                            // missing resource
                                        }
                                    }
                                    else {
                                        // missing resource
                                    }
                                }
                                else {
                                    // missing resource
                                }
                            }
                            else {
                                // missing resource
                            }
                        }
                        else {
                            // missing resource
                        }
                    }
                    else {
                        // missing resource
                    }
                }
                else {
                    // missing resource
                }
            }
            else {
                // missing resource
            }
            // Reached only after some lookup above has failed; it leaves the labeled block so the
            // code can build the error message.
            break missingId;
        }
        // Converts the failed id into its full resource name, in the package:type/entry form, so
        // the message says which view was missing. getResourceName throws
        // Resources.NotFoundException if the id has no name.
        String name = rootView.getResources().getResourceName(id);
        byte[] encodedData = new byte[]{};
        Object[] decoded = new Object[1];
        // decodeString writes its result into slot 0 of the one-element array, and that result
        // becomes the message prefix.
        decodeString(encodedData, false, new int[]{}, decoded);
        // The message is the decoded prefix with the resource name appended. intern returns the
        // canonical pooled copy of the prefix before the name is added.
        throw new NullPointerException(((String) decoded[0]).intern().concat(name));
    }

    /**
     * Inflates the call-screen layout and binds it. The layout is always inflated with
     * attachToRoot false, and the view is added by hand afterwards, so bind always receives the
     * inflated root itself rather than the parent.
     */
    public static ActivityAudioVideoCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int step = flowStep + 91;
        flowState = step % 128;
        int parity = step % 2;
        // When parent is non-null, LayoutInflater still uses it to create the root's LayoutParams
        // even though it does not attach the view; when parent is null, no parent layout params
        // are applied.
        View root = inflater.inflate(R.layout.activity_audio_video_call, parent, false);
        if (attachToParent) {
            // This call needs a non-null parent whenever attachToParent is true; otherwise it
            // throws NullPointerException.
            parent.addView(root);
            int attachStep = flowState + 75;
            flowStep = attachStep % 128;
            int attachParity = attachStep % 2;
        }
        // If a child view is missing, bind throws after the root has already been added to the
        // parent, so the parent keeps the view even though no binding is returned.
        return bind(root);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot to a hierarchy
     * or set it as content.
     */
    public static ActivityAudioVideoCallBinding inflate(LayoutInflater inflater) {
        int step = flowStep + 115;
        flowState = step % 128;
        int parity = step % 2;
        ActivityAudioVideoCallBinding binding = inflate(inflater, null, false);
        int nextStep = flowState + 91;
        flowStep = nextStep % 128;
        int nextParity = nextStep % 2;
        return binding;
    }

    // Builds a string from encodedChars; the per-character steps run through reflectively loaded methods.
    private static void decodeString(byte[] flags, boolean reverse, int[] params, Object[] out) {
        // Runs a fixed sequence of steps: convert each source character, take a slice, optionally
        // mix the slice character by character using flags, rotate, reverse, subtract a shift, and
        // then store the resulting String in out[0]. Any Throwable thrown along the way is
        // rethrown unchanged.
        try {
            MediaBrowserCompat index = new MediaBrowserCompat();
            // params must have at least four entries: slice start, slice length, per-character
            // shift, and rotation amount, in that order.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            if (source != null) {
                int sourceLength = source.length;
                char[] converted = new char[sourceLength];
                for (int i = 0; i < sourceLength; i++) {
                    char c = source[i];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // Looks for the converter Method in a cache shared through
                        // DynamicLoader.methodCache under a fixed key. Once a lookup has stored
                        // it, later characters and later calls reuse it instead of resolving it
                        // again.
                        Object method = DynamicLoader.methodCache.get(135092870);
                        if (method == null) {
                            // On a cache miss, the class comes from DynamicLoader.loadClass and
                            // the method name from decodeName. The method is looked up as a
                            // one-int-argument method and invoked statically with a null receiver.
                            Class type = (Class) DynamicLoader.loadClass(MotionEvent.axisFromString("") + 196,
                                    (char) (14457 - View.resolveSizeAndState(0, 0, 0)),
                                    45 - TextUtils.getCapsMode("", 0, 0));
                            byte start = (byte) 0;
                            byte count = (byte) NAME_DATA.length;
                            Object[] name = new Object[1];
                            decodeName(start, (byte) (start - 1), count, name);
                            method = type.getMethod((String) name[0], int.class);
                            DynamicLoader.methodCache.put(135092870, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    converted[i] = charValue;
                }
                source = converted;
            }
            // Copies length characters starting at offset. offset plus length must not exceed the
            // source length, or System.arraycopy throws IndexOutOfBoundsException.
            char[] result = new char[length];
            System.arraycopy(source, offset, result, 0, length);
            // A null flags array skips the mixing step, and the slice is kept as it is. Otherwise
            // flags must have at least length entries, one per position.
            if (flags != null) {
                char[] mixed = new char[length];
                index.a = 0;
                char previous = '\0';
                // Nothing else in this loop changes index.a, so the loop depends on the reflective
                // call at the end of each pass to move index.a forward.
                while (index.a < length) {
                    int step = decodeStep + 113;
                    decodeState = step % 128;
                    int parity = step % 2;
                    // A flag of exactly 1 selects one two-argument method, and any other flag
                    // value selects a second one. Both methods receive the current slice character
                    // first and the previously produced output character second.
                    if (flags[index.a] == 1) {
                        int position = index.a;
                        char current = result[index.a];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = DynamicLoader.methodCache.get(1421996385);
                            if (method == null) {
                                int classIndex = (KeyEvent.getMaxKeyCode() >> 16) + 1542;
                                char classKey = (char) TextUtils.getCapsMode("", 0, 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class type = (Class) DynamicLoader.loadClass(classIndex, classKey,
                                        maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                byte start = (byte) 0;
                                byte nameOffset = (byte) (start - 1);
                                Object[] name = new Object[1];
                                decodeName(start, nameOffset, (byte) (nameOffset + 4), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                DynamicLoader.methodCache.put(1421996385, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mixed[position] = charValue;
                        int nextStep = decodeState + 21;
                        decodeStep = nextStep % 128;
                        int nextParity = nextStep % 2;
                    } else {
                        int position = index.a;
                        char current = result[index.a];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = DynamicLoader.methodCache.get(244049620);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int classIndex = 843 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                char classKey = (char) (32906 - View.MeasureSpec.getSize(0));
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) DynamicLoader.loadClass(classIndex, classKey,
                                        -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                byte start = (byte) 0;
                                byte nameOffset = (byte) (start - 1);
                                Object[] name = new Object[1];
                                decodeName(start, nameOffset, (byte) -nameOffset, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                DynamicLoader.methodCache.put(244049620, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mixed[position] = charValue;
                    }
                    // The character just produced becomes the second argument for the next
                    // position, so each output depends on the one before it. The first position
                    // receives the zero char.
                    previous = mixed[index.a];
                    try {
                        Object[] args = new Object[2];
                        args[1] = index;
                        args[0] = index;
                        // A third cached method receives the same MediaBrowserCompat holder as
                        // both arguments. Its result is discarded, and it is the only step here
                        // that can change index.a.
                        Object method = DynamicLoader.methodCache.get(-1200895906);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class type = (Class) DynamicLoader.loadClass(760
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 42);
                            byte start = (byte) 0;
                            byte nameOffset = (byte) (start - 1);
                            Object[] name = new Object[1];
                            decodeName(start, nameOffset, (byte) (nameOffset + 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            DynamicLoader.methodCache.put(-1200895906, method);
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
                result = mixed;
            }
            // Rotation happens only when the amount is positive, and the parity of the incremented
            // decodeState picks which copy branch runs.
            if (rotation > 0) {
                int step = decodeState + 69;
                decodeStep = step % 128;
                int parity = step % 2;
                if (parity == 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 1, copy, 0, length);
                    System.arraycopy(copy, 0, result, length % rotation, rotation);
                    System.arraycopy(copy, rotation, result, 1, length / rotation);
                } else {
                    // This branch rotates left by rotation places. For example, with "abcde",
                    // length 5 and rotation 2, split is 3: "ab" moves to positions 3..4 and "cde"
                    // to 0..2, giving "cdeab". rotation must not be more than length.
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                }
            }
            // Reverses the slice into a new array. For example, "abc" with length 3 maps
            // reversed[0] to result[2], giving "cba".
            if (reverse) {
                char[] reversed = new char[length];
                int i = 0;
                while (true) {
                    index.a = i;
                    if (index.a >= length) {
                        result = reversed;
                        break;
                    }
                    int step = decodeState + 43;
                    decodeStep = step % 128;
                    int parity = step % 2;
                    reversed[index.a] = result[length - index.a - 1];
                    i = index.a + 1;
                }
            }
            // Subtracts the shift from each character's code. For example, 'd' (100) with a shift
            // of 3 becomes 'a' (97). The cast to char wraps values that go below zero.
            if (shift > 0) {
                int i = 0;
                while (true) {
                    index.a = i;
                    if (index.a >= length) {
                        break;
                    }
                    result[index.a] = (char) (result[index.a] - params[2]);
                    i = index.a + 1;
                }
            }
            // The final characters become the String that callers read from out[0].
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Passes any Throwable, checked or unchecked, through without wrapping. rethrow never
            // returns normally, and the throw keyword only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Builds a method name from NAME_DATA.
    private static void decodeName(byte start, short offset, byte adjust, Object[] out) {
        // Builds a byte string: the first byte is 121 minus adjust. Each later byte is the
        // previous one minus the next NAME_DATA entry, read from index offset plus 5 onwards.
        int value = 121 - adjust;
        // The byte count is start times 4 plus 1, so start 2 would give 9 bytes. Each call in this
        // document passes start 0 and gets one byte, returning before any NAME_DATA entry is read.
        int size = start * 4 + 1;
        byte[] data = NAME_DATA;
        int position = offset + 4;
        byte[] bytes = new byte[size];
        int index = -1;
        int last = size - 1;
        // With no data table, the first byte is instead last minus the initial value. For a
        // single-byte result, where last is 0, that simply negates it.
        if (data == null) {
            value = last + -value;
        }
        // Writes the current value and then checks whether the last slot has been filled, so the
        // subtraction is skipped after the final byte and NAME_DATA is read at most size minus 1
        // times.
        while (true) {
            index++;
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // String(byte[], int hibyte) builds each char with the given high byte, here 0,
                // and the byte's unsigned value as the low byte, so each byte maps straight to a
                // char in 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -data[position];
        }
    }

    /**
     * Throws the Throwable through a generic cast. At the call site T is inferred as
     * RuntimeException, so checked exceptions pass through without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(e) so the compiler knows that
     * path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
