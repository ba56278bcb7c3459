package co.calvotro.clover.Profile.view;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.ModelClasses.ProfileDetails;
import co.calvotro.clover.Profile.model.ProfileDetailOption;
import co.calvotro.clover.R;

import java.lang.reflect.Method;
import unnamed.DecodeState;
import unnamed.MethodCache;

public class ProfileEditDetailsActivity extends BaseSessionActivity {

    private static int decodeStep;
    private static int decodeStepNext;
    static int sequenceNext;
    static int sequence;

    /**
     * The Profile details.
     */
    private ProfileDetails profileDetails;

    private TextView messageView;

    private ConstraintLayout updateLayout;

    private final String logTag;

    boolean editable;

    /**
     * Shows a dialog with feet and inches pickers for the height detail.
     */
    private void onHeightPickerClick() {
        String[] feetLabels = new String[9];
        Object[] decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{0, 1}, decoded);
        feetLabels[0] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{1, 0}, decoded);
        feetLabels[1] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{1, 1}, decoded);
        feetLabels[2] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(true, new int[]{}, new byte[]{1, 0}, decoded);
        feetLabels[3] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{0, 1}, decoded);
        feetLabels[4] = ((String) decoded[0]).intern();
        int offset = "".codePointAt(1) - 47;
        byte seed = (byte) (getApplicationInfo().targetSdkVersion - 2);
        decoded = new Object[1];
        decodeChars(offset, seed, new char[]{'\u0018', '\u001d'}, decoded);
        feetLabels[5] = ((String) decoded[0]).intern();
        offset = TextUtils.indexOf("", '0', 0, 0) + 3;
        seed = (byte) (getApplicationInfo().targetSdkVersion + 52);
        decoded = new Object[1];
        decodeChars(offset, seed, new char[]{'\u0010', '\u001a'}, decoded);
        feetLabels[6] = ((String) decoded[0]).intern();
        offset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() - 2;
        seed = (byte) (getApplicationInfo().targetSdkVersion + 37);
        decoded = new Object[1];
        decodeChars(offset, seed, new char[]{'\n', '\u0019'}, decoded);
        feetLabels[7] = ((String) decoded[0]).intern();
        long elapsed = SystemClock.elapsedRealtime();
        offset = 3 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
        seed = (byte) (42 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        decoded = new Object[1];
        decodeChars(offset, seed, new char[]{'"', '\u001b'}, decoded);
        feetLabels[8] = ((String) decoded[0]).intern();

        String[] inchLabels = new String[12];
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{}, decoded);
        inchLabels[0] = ((String) decoded[0]).intern();
        offset = 3 - Color.blue(0);
        seed = (byte) (getApplicationInfo().targetSdkVersion + 49);
        decoded = new Object[1];
        decodeChars(offset, seed, new char[]{}, decoded);
        inchLabels[1] = ((String) decoded[0]).intern();
        offset = getPackageName().codePointAt(14) - 98;
        seed = (byte) ("".codePointAt(0) + 62);
        decoded = new Object[1];
        decodeChars(offset, seed, new char[]{}, decoded);
        inchLabels[2] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(true, new int[]{}, new byte[]{}, decoded);
        inchLabels[3] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{}, decoded);
        inchLabels[4] = ((String) decoded[0]).intern();
        offset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(3) - 112;
        seed = (byte) (Color.alpha(0) + 10);
        decoded = new Object[1];
        decodeChars(offset, seed, new char[]{}, decoded);
        inchLabels[5] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{}, decoded);
        inchLabels[6] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(true, new int[]{}, new byte[]{}, decoded);
        inchLabels[7] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{}, decoded);
        inchLabels[8] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{}, decoded);
        inchLabels[9] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{}, decoded);
        inchLabels[10] = ((String) decoded[0]).intern();
        decoded = new Object[1];
        decodeBytes(false, new int[]{}, new byte[]{}, decoded);
        inchLabels[11] = ((String) decoded[0]).intern();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.view_dialog_filter_height_picker, null);
        builder.setView(view);
        NumberPicker feetPicker = (NumberPicker) view.findViewById(R.id.feet_picker);
        NumberPicker inchesPicker = (NumberPicker) view.findViewById(R.id.inches_picker);
        feetPicker.setMinValue(0);
        feetPicker.setMaxValue(8);
        feetPicker.setWrapSelectorWheel(true);
        feetPicker.setDisplayedValues(feetLabels);
        feetPicker.setDescendantFocusability(0x60000);
        inchesPicker.setMinValue(0);
        inchesPicker.setMaxValue(11);
        inchesPicker.setWrapSelectorWheel(true);
        inchesPicker.setDisplayedValues(inchLabels);
        inchesPicker.setDescendantFocusability(0x60000);
        decoded = new Object[1];
        decodeBytes(true, new int[]{}, new byte[]{0, 0, 1, 0, 0, 1}, decoded);
        builder.setTitle(((String) decoded[0]).intern());
        if (profileDetails.getHeight() > 0) {
            int step = sequence + 83;
            sequenceNext = step % 128;
            int inches;
            if (step % 2 == 0) {
                int[] feetAndInches = ProfileDetailOption.toFeetAndInches(profileDetails.getHeight());
                feetPicker.setValue(feetAndInches[0]);
                inches = feetAndInches[1];
            } else {
                int[] feetAndInches = ProfileDetailOption.toFeetAndInches(profileDetails.getHeight());
                feetPicker.setValue(feetAndInches[0]);
                inches = feetAndInches[0];
            }
            inchesPicker.setValue(inches);
        } else {
            feetPicker.setValue(5);
            inchesPicker.setValue(5);
        }
        offset = getApplicationInfo().targetSdkVersion - 30;
        float origin = PointF.length(0.0F, 0.0F);
        seed = (byte) (93 - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1));
        decoded = new Object[1];
        decodeChars(offset, seed, new char[]{}, decoded);
        builder.setPositiveButton(((String) decoded[0]).intern(), new DialogInterface.OnClickListener() {
            public static final byte[] NAME_BYTES = {};
            public static final int NAME_SEED;
            private static int decodeStep;
            private static int decodeStepNext;
            private static int clickStep;
            private static int clickStepNext;
            private static long decodeKey;

            static {
                NAME_SEED = 100;
                decodeStep = 0;
                decodeStepNext = 1;
                clickStep = 0;
                clickStepNext = 1;
                decodeKey = -7977940720770197778L;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                int height = ProfileDetailOption.fromFeetAndInches(feetPicker.getValue(), inchesPicker.getValue());
                if (height > 0) {
                    ProfileEditDetailsActivity.accessValueView(ProfileEditDetailsActivity.this)
                            .setText(ProfileDetailOption.formatHeight(height));
                    int step = clickStep + 103;
                    clickStepNext = step % 128;
                    int parity = step % 2;
                } else {
                    int step = clickStepNext + 45;
                    clickStep = step % 128;
                    int parity = step % 2;
                    TextView valueView = ProfileEditDetailsActivity.accessValueView(ProfileEditDetailsActivity.this);
                    char[] encoded = {};
                    int key = Color.alpha(0) + 23357;
                    Object[] label = new Object[1];
                    decodeText(encoded, key, label);
                    valueView.setText(((String) label[0]).intern());
                }
                ProfileEditDetailsActivity.accessEditedDetails(ProfileEditDetailsActivity.this)
                        .setHeight(height);
                ProfileEditDetailsActivity activity = ProfileEditDetailsActivity.this;
                ProfileEditDetailsActivity.accessSetChanged(activity,
                        !ProfileEditDetailsActivity.accessEditedDetails(activity)
                        .equals(ProfileEditDetailsActivity.accessOriginalDetails(ProfileEditDetailsActivity.this)));
            }

            // Rethrows any throwable without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }

            // Decodes an obfuscated string through reflectively loaded helper methods.
            private static void decodeText(char[] cs, int key, Object[] out) {
                DecodeState state = new DecodeState();
                state.key = key;
                int length = cs.length;
                long[] values = new long[length];
                state.index = 0;
                while (state.index < cs.length) {
                    int step = decodeStep + 107;
                    decodeStepNext = step % 128;
                    if (step % 2 == 0) {
                        int index = state.index;
                        char ch = cs[state.index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) ch;
                            Object method = MethodCache.methods.get(-1988969826);
                            if (method == null) {
                                int classId = View.MeasureSpec.getMode(0) + 1305;
                                char classKey = (char) (20249 - Color.red(0));
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class decoderClass = (Class) MethodCache.loadClass(classId, classKey,
                                        40 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                byte nameStart = (byte) 0;
                                byte nameSeed = (byte) nameStart;
                                Object[] name = new Object[1];
                                decodeName(nameStart, nameSeed, (byte) nameSeed, name);
                                method = decoderClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                                MethodCache.methods.put(-1988969826, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw rethrow(cause);
                            }
                            throw rethrow(e);
                        }
                        values[index] = longValue * (decodeKey * -6601806165147542636L);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodCache.methods.get(2057350650);
                            if (method == null) {
                                int classId = 1346 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                char classKey = (char) (52502 - Drawable.resolveOpacity(0, 0));
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class decoderClass = (Class) MethodCache.loadClass(classId, classKey,
                                        43 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1));
                                byte nameStart = (byte) 0;
                                byte nameSeed = (byte) (nameStart + 1);
                                Object[] name = new Object[1];
                                decodeName(nameStart, nameSeed, (byte) (nameSeed - 1), name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.methods.put(2057350650, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw rethrow(cause);
                            }
                            throw rethrow(e);
                        }
                    }
                    int index = state.index;
                    char ch = cs[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) ch;
                        Object method = MethodCache.methods.get(-1988969826);
                        if (method == null) {
                            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class decoderClass = (Class) MethodCache.loadClass((keyTimeout < 0L
                                    ? -1 : keyTimeout == 0L ? 0 : 1) + 1304,
                                    (char) (20248 - TextUtils.indexOf("", '0')), 40 - TextUtils.indexOf("", '0', 0));
                            byte nameStart = (byte) 0;
                            byte nameSeed = (byte) nameStart;
                            Object[] name = new Object[1];
                            decodeName(nameStart, nameSeed, (byte) nameSeed, name);
                            method = decoderClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                            MethodCache.methods.put(-1988969826, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(e);
                    }
                    values[index] = longValue ^ (decodeKey ^ 0xa461ac454a659b94L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodCache.methods.get(2057350650);
                        if (method == null) {
                            float fraction = TypedValue.complexToFloat(0);
                            Class decoderClass = (Class) MethodCache.loadClass(1346
                                    - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 52502),
                                    KeyEvent.normalizeMetaState(0) + 43);
                            byte nameStart = (byte) 0;
                            byte nameSeed = (byte) (nameStart + 1);
                            Object[] name = new Object[1];
                            decodeName(nameStart, nameSeed, (byte) (nameSeed - 1), name);
                            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.methods.put(2057350650, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(e);
                    }
                }
                char[] chars = new char[length];
                state.index = 0;
                while (true) {
                    int index;
                    try {
                        index = state.index;
                    } catch (Exception e) {
                        throw e;
                    }
                    if (index < cs.length) {
                        int counter;
                        try {
                            counter = decodeStepNext;
                        } catch (Exception e) {
                            throw e;
                        }
                        int step = counter + 95;
                        int next = step % 128;
                        try {
                            decodeStep = next;
                        } catch (Exception e) {
                            throw e;
                        }
                        if (step % 2 == 0) {
                            chars[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.methods.get(2057350650);
                                if (method == null) {
                                    Class decoderClass = (Class) MethodCache.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                                            + 1347, (char) (52502 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                            TextUtils.indexOf("", '0', 0) + 44);
                                    byte nameStart = (byte) 0;
                                    byte nameSeed = (byte) (nameStart + 1);
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameSeed, (byte) (nameSeed - 1), name);
                                    method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                    MethodCache.methods.put(2057350650, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                        }
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodCache.methods.get(2057350650);
                            if (method == null) {
                                Class decoderClass = (Class) MethodCache.loadClass(TextUtils.lastIndexOf("",
                                        '0') + 1347, (char) (Color.green(0) + 52502),
                                        ImageFormat.getBitsPerPixel(0) + 44);
                                byte nameStart = (byte) 0;
                                byte nameSeed = (byte) (nameStart + 1);
                                Object[] name = new Object[1];
                                decodeName(nameStart, nameSeed, (byte) (nameSeed - 1), name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.methods.put(2057350650, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw rethrow(cause);
                            }
                            throw rethrow(e);
                        }
                        try {
                            int nullLength = ((Object[]) null).length;
                            continue;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    String s = new String(chars);
                    try {
                        int step = decodeStep + 43;
                        decodeStepNext = step % 128;
                        int parity = step % 2;
                    } catch (Exception e) {
                        throw e;
                    }
                    out[0] = s;
                    return;
                }
            }

            // Builds the name of a helper method from NAME_BYTES.
            private static void decodeName(short offsetIndex, byte seed, int lengthIndex, Object[] out) {
                byte[] source = NAME_BYTES;
                int size = lengthIndex * 3 + 1;
                int value = seed * 3 + 108;
                int position = 4 - offsetIndex * 3;
                byte[] bytes = new byte[size];
                int count;
                if (source == null) {
                    int nextPosition = position;
                    nextPosition++;
                    count = 0;
                    value = position + value;
                    position = nextPosition;
                } else {
                    count = 0;
                }
                while (true) {
                    int nextCount = count + 1;
                    bytes[count] = (byte) value;
                    if (nextCount == size) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    byte delta = source[position];
                    position++;
                    count = nextCount;
                    value = delta + value;
                }
            }
        });
        decoded = new Object[1];
        decodeBytes(true, new int[]{}, new byte[]{}, decoded);
        builder.setNegativeButton(((String) decoded[0]).intern(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
        int step = sequence + 13;
        sequenceNext = step % 128;
        int parity = step % 2;
    }

}
