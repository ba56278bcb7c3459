package co.calvotro.clover.Profile.view;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.ModelClasses.ProfileDetails;
import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.customviews.CloverDialog;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import unnamed.CipherState;
import unnamed.ReflectionCache;

public class ProfileEditDetailsActivity extends BaseSessionActivity {

    private static int decodeIndex;
    private static int decodeIndexNext;
    static int stateIndexNext;
    static int stateIndex;

    private ImageButton backButton;
    private TextView schoolNameView;
    private final String tag;

    private ConstraintLayout contentLayout;

    private ProfileDetails profileDetails, savedProfileDetails;

    boolean dirty;
    private BankManager bankManager;

    TextView titleView;
    private TextView subtitleView, noteView;

    View rowForCode10;
    private View
            rowForCode27, rowForCode22, rowForCode12,
            rowForCode28, extraRow,
            rowForCode15, pickerRow,
            rowForCode13,
            rowForCode14,
            rowForCode21,
            rowForCode26,
            rowForCode23,
            rowForCode24,
            rowForCode25;

    private int screenState;

    private void setupListeners() {
        ProfileEditDetailsActivity activity = this;
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!ProfileEditDetailsActivity.isSaving(activity)
                        && !ProfileEditDetailsActivity.isEditing(activity)
                        && !ProfileEditDetailsActivity.getDialogs(activity).getActiveDialog().isShowing()) {
                    if (ProfileEditDetailsActivity.getProfileDetails(activity)
                            .equals(ProfileEditDetailsActivity.getSavedProfile(activity))) {
                        finish();
                    } else ProfileEditDetailsActivity.showUnsavedDialog(activity);
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        schoolNameView.setOnClickListener(new View.OnClickListener() {
            // Tables and counters used to decode the prompt texts.
            private static short[] cipherShorts;
            public static final byte[] nameBytes = {};
            public static final int nameSeed;
            private static int decodeState;
            private static int decodeStateNext;
            private static int clickState;
            private static int clickStateNext;
            private static byte[] cipherBytes;
            private static int cipherKey;
            private static int cipherOffset;
            private static int cipherSeed;

            static {
                nameSeed = 62;
                decodeState = 0;
                decodeStateNext = 1;
                clickState = 0;
                clickStateNext = 1;
                cipherBytes = new byte[]{};
                cipherKey = 1834035438;
                cipherOffset = -436132246;
                cipherSeed = 1023986520;
            }

            @Override
            public void onClick(View view) {
                int next = clickState + 95;
                clickStateNext = next % 128;
                int parity = next % 2;
                if (ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this)
                        .equals(ProfileEditDetailsActivity.getSavedProfile(ProfileEditDetailsActivity.this))) {
                    return;
                }

                if (ProfileEditDetailsActivity.hasUnsavedChanges(ProfileEditDetailsActivity.this)) {
                    GlobalDialogs dialogs = GlobalDialogs.getInstance();
                    ProfileEditDetailsActivity owner = ProfileEditDetailsActivity.this;
                    CloverDialog.Builder builder = new CloverDialog.Builder(ProfileEditDetailsActivity.getContext(owner));
                    int zero = 0;
                    short titleSeed = (short) (44 - View.MeasureSpec.getSize(0));
                    int titleStart = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1957687566;
                    int titleKey = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1348068221;
                    byte titleMask = (byte) TextUtils.indexOf("", "");
                    int titleLength = -105 - KeyEvent.keyCodeFromString("");
                    Object[] titleOut;
                    Object[] titleResult = titleOut = new Object[1];
                    decodeString(titleSeed, titleStart, titleKey, titleMask, titleLength, titleOut);
                    CloverDialog.Builder titled = builder.setTitle(((String) titleResult[0]).intern());
                    short messageSeed = (short) (TextUtils.indexOf("", '0') + 53);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int messageStart = 1957687579 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int messageKey = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1348068221;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    byte messageMask = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                    int messageLength = -55 - KeyEvent.getDeadChar(0, 0);
                    Object[] messageOut;
                    Object[] messageResult = messageOut = new Object[1];
                    decodeString(messageSeed, messageStart, messageKey, messageMask, messageLength, messageOut);
                    CloverDialog.Builder withMessage = titled.setMessage(((String) messageResult[0]).intern());
                    ProfileEditDetailsActivity.prepareSavePrompt(ProfileEditDetailsActivity.this);
                    CloverDialog.Builder withConfirm = withMessage.setPositiveButton("YES", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        ProfileEditDetailsActivity.saveProfile(ProfileEditDetailsActivity.this);
                    });
                    ProfileEditDetailsActivity.preparePromptDismiss(ProfileEditDetailsActivity.this);
                    dialogs.show(withConfirm.setNegativeButton("", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    }).setCancelable(false).build());
                    int after = clickStateNext + 21;
                    clickState = after % 128;
                    if ((after % 2 != 0 ? 1 : zero) != 1) {
                        return;
                    }
                    try {
                        ((Object) null).hashCode();
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }

                ProfileEditDetailsActivity.submitProfile(ProfileEditDetailsActivity.this);
            }

            // Decodes an obfuscated string into out[0].
            private static void decodeString(short seed, int start, int key, byte mask, int lengthSeed, Object[] out) {
                CipherState state = new CipherState();
                StringBuilder result = new StringBuilder();
                int cipherKeyValue = cipherKey;
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = cipherKeyValue;
                    args[0] = lengthSeed;
                    Object method = ReflectionCache.cache.get(449664032);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        Class holder = (Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1
                                : minVolume == 0.0F ? 0 : -1) + 1591,
                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 52666),
                                1 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        byte first = (byte) 1;
                        byte second = (byte) -first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 1), name);
                        method = holder.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.cache.put(449664032, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(e);
                }
                int missing;
                if (count == -1) {
                    missing = 1;
                } else {
                    missing = 0;
                }
                if ((missing != 0 ? 0 : 1) == 0) {
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        int step = decodeState + 19;
                        decodeStateNext = step % 128;
                        int size;
                        byte[] copy;
                        if (step % 2 == 0) {
                            size = bytes.length;
                            copy = new byte[size];
                        } else {
                            size = bytes.length;
                            copy = new byte[size];
                        }
                        for (int j = 0; j < size; j++) {
                            byte raw = bytes[j];
                            byte byteValue;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.cache.get(1863615137);
                                if (method == null) {
                                    int classId = View.MeasureSpec.makeMeasureSpec(0, 0) + 129;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) ReflectionCache.loadClass(classId,
                                            (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 31))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(1863615137, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            copy[j] = byteValue;
                        }
                        int after = decodeStateNext + 43;
                        decodeState = after % 128;
                        int parity = after % 2;
                        bytes = copy;
                    }
                    if (bytes != null) {
                        int step = decodeStateNext + 49;
                        decodeState = step % 128;
                        int value;
                        if ((step % 2 != 0 ? 0 : 1) != 0) {
                            byte[] source = cipherBytes;
                            int offset = cipherOffset;
                            int mapped;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offset;
                                args[0] = start;
                                Object method = ReflectionCache.cache.get(449664032);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class holder = (Class) ReflectionCache.loadClass(1591
                                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            + 52665), Color.alpha(0) + 1);
                                    byte first = (byte) 1;
                                    byte second = (byte) -first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second + 1), name);
                                    method = holder.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.cache.put(449664032, method);
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            value = (byte) (int) (source[mapped] ^ 0x789c80a26d512898L)
                                    + (int) (cipherKey ^ 0x789c80a26d512898L);
                        } else {
                            byte[] source = cipherBytes;
                            int offset = cipherOffset;
                            int mapped;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offset;
                                args[0] = start;
                                Object method = ReflectionCache.cache.get(449664032);
                                if (method == null) {
                                    Class holder = (Class) ReflectionCache.loadClass(Color.red(0) + 1591,
                                            (char) (Color.argb(0, 0, 0, 0) + 52666), 1 - TextUtils.indexOf("", ""));
                                    byte first = (byte) 1;
                                    byte second = (byte) -first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second + 1), name);
                                    method = holder.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.cache.put(449664032, method);
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            value = (byte) (int) (source[mapped] + 8690962816025307288L)
                                    >>> (int) (cipherKey & 0x789c80a26d512898L);
                        }
                        count = (byte) value;
                    } else {
                        try {
                            count = (short) ((short) (int) (cipherShorts[start
                                    + (int) (cipherOffset ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                                    + (int) (cipherKey ^ 0x789c80a26d512898L));
                        } catch (Exception e) {
                            throw e;
                        }
                    }
                }
                if ((count > 0 ? 18 : 32) != 32) {
                    int step = decodeState + 121;
                    decodeStateNext = step % 128;
                    int parity = step % 2;
                    state.index = start + count - 2 + (int) (cipherOffset ^ 0x789c80a26d512898L)
                            + ((missing != 0 ? 1 : 0) != 0 ? 1 : 0);
                    int seedValue = cipherSeed;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = result;
                        args[2] = seedValue;
                        args[1] = key;
                        args[0] = state;
                        Object cached = ReflectionCache.cache.get(1545653321);
                        if (cached == null) {
                            Class holder = (Class) ReflectionCache.loadClass(160
                                    - (ViewConfiguration.getEdgeSlop() >> 16),
                                    (char) (ViewConfiguration.getTouchSlop() >> 8), 35 - KeyEvent.normalizeMetaState(0));
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second + 1), name);
                            cached = holder.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(1545653321, cached);
                        }
                        appended = ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(e);
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] copy = new byte[size];
                        for (int j = 0; j < size; j++) {
                            copy[j] = (byte) (int) (bytes[j] ^ 0x789c80a26d512898L);
                        }
                        bytes = copy;
                    }
                    int useBytes;
                    if (bytes != null) {
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    state.position = 1;
                    while ((state.position < count ? 25 : 46) != 46) {
                        int loopStep = decodeStateNext + 93;
                        decodeState = loopStep % 128;
                        byte byteValue;
                        short shortValue;
                        if (loopStep % 2 != 0) {
                            try {
                                int crash = 26 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (useBytes == 0) {
                                shortValue = (short) (int) (cipherShorts[state.index--]
                                        ^ 0x789c80a26d512898L);
                                state.current = (char) (state.previous + ((short) (shortValue + seed) ^ mask));
                            } else {
                                byteValue = (byte) (int) (cipherBytes[state.index--] ^ 0x789c80a26d512898L);
                                state.current = (char) (state.previous + ((byte) (byteValue + seed) ^ mask));
                            }
                        } else if (useBytes == 0) {
                            shortValue = (short) (int) (cipherShorts[state.index--]
                                    ^ 0x789c80a26d512898L);
                            state.current = (char) (state.previous + ((short) (shortValue + seed) ^ mask));
                        } else {
                            byteValue = (byte) (int) (cipherBytes[state.index--] ^ 0x789c80a26d512898L);
                            state.current = (char) (state.previous + ((byte) (byteValue + seed) ^ mask));
                        }
                        result.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                out[0] = result.toString();
            }

            // Builds a reflective member name into out[0].
            private static void decodeName(byte base, int offset, int size, Object[] out) {
                int pos = offset + 4;
                int value = 110 - base;
                byte[] table = nameBytes;
                int length = 1 - size * 2;
                byte[] chars = new byte[length];
                int index;
                if (table == null) {
                    value += length;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    int next = index + 1;
                    chars[index] = (byte) value;
                    if (next == length) {
                        out[0] = new String(chars, 0);
                        return;
                    }
                    pos++;
                    value += table[pos];
                    index = next;
                }
            }

            // Rethrows any throwable unchanged without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        });

        rowForCode10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .optionsForCode10();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getName().equalsIgnoreCase(
                            ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).selectionForCode10())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 10, list1, list2);
            }
        });

        pickerRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileEditDetailsActivity.openDetailPicker(activity);
            }
        });

        rowForCode12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .optionsForCode12();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getName().equals(
                            ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).selectionForCode12())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 12, list1, list2);
            }
        });

        rowForCode13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .optionsForCode13();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(
                            ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).selectionForCode13())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 13, list1, list2);
            }
        });

        rowForCode14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .optionsForCode14();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(
                            ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).selectionForCode14())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 14, list1, list2);
            }
        });

        rowForCode15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .optionsForCode15();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(
                            ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).selectionForCode15())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 15, list1, list2);
            }
        });

        extraRow.setOnClickListener(new ExtraRowClickListener(this));

        rowForCode21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .optionsForCode21();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(
                            ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).selectionForCode21())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 21, list1, list2);
            }
        });

        rowForCode22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .optionsForCode22();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(
                            ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).selectionForCode22())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 22, list1, list2);
            }
        });

        rowForCode23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .optionsForCode23();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(
                            ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).selectionForCode23())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 23, list1, list2);
            }
        });

        rowForCode24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(activity).optionsForCode24();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(ProfileEditDetailsActivity.getProfileDetails(activity).selectionForCode24())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(activity, 24, list1, list2);
            }
        });

        rowForCode25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(activity).optionsForCode25();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(ProfileEditDetailsActivity.getProfileDetails(activity).selectionForCode25())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(activity, 25, list1, list2);
            }
        });

        rowForCode26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(activity).optionsForCode26();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(ProfileEditDetailsActivity.getProfileDetails(activity).selectionForCode26())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(activity, 26, list1, list2);
            }
        });

        rowForCode27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .optionsForCode27();

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(
                            ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).selectionForCode27())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 27, list1, list2);
            }
        });

        rowForCode28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ProfileDetailObject> list1 = new ArrayList<>();
                List<ProfileDetailObject> list2 = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .optionsForCode28();

                int size = ProfileEditDetailsActivity.getProfileSettings(ProfileEditDetailsActivity.this)
                        .optionsForCode28().size();
                for (int i = 0; i < size; i++) {
                    ProfileDetailObject p = list2.get(i);
                    if (p.isActive() && p.getId().equals(
                            ProfileEditDetailsActivity.getProfileDetails(ProfileEditDetailsActivity.this).selectionForCode28())) {
                        list1.add(p);
                        break;
                    }
                }

                ProfileEditDetailsActivity.showFilteredList(ProfileEditDetailsActivity.this, 28, list1, list2);
            }
        });

        int next = stateIndex + 119;
        stateIndexNext = next % 128;
        int parity = next % 2;
    }
}
