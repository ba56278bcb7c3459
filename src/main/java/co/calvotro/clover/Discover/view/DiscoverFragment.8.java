package co.calvotro.clover.Discover.view;
import android.animation.AnimatorSet;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.MS.Network.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.CloverButton;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import unnamed.CipherBlock;
import unnamed.ReflectionCache;

public class DiscoverFragment extends BasicFragment {

    public static final byte[] ENCODED_BYTES = {};
    public static final int ENCODED_SEED;
    private static int flowCounter;
    private static int flowState;
    static int branchCounter;
    static int branchState;

    private ConstraintLayout contentLayout;
    private CloverButton actionButton;
    int stateCounter;
    private ConstraintLayout emptyLayout;
    private ArrayList<ProfileUser> profiles;
    private AppCompatImageView photoView;
    private String feedType;
    private CarouselPhotoAdapter photoAdapter;
    private AnimatorSet animator;
    private int pendingCount;
    private LinearLayout listLayout;

    private boolean loading = false;
    private boolean hasMore = false;

    private final long requestTime;
    private int pageNumber;
    private final int pageSize;

    /**
     * Loads the next page of discover profiles; does nothing while a request is in flight.
     */
    private void refreshFeed() {
        try {
            int i = branchCounter;
            int i1 = i + 107;
            int i2 = i1 % 128;
            branchState = i2;
            int i3 = i1 % 2 == 0 ? 0 : 1;
            if (i3 != 0) {
                if (loading) {
                    return;
                }
            } else {
                boolean z = loading;
                ((Object) null).hashCode();
                if (z) {
                    return;
                }
            }

            loading = true;
            profiles.clear();

            new CloverAPI(context).fetchDiscover(
                    feedType,
                    LocationHelper.getLocation(),
                    pageNumber,
                    false,
                    new ApiCallback() {

                        @Override
                        public void onResponse(String s) {
                            if (DiscoverFragment.this.isAdded()
                                    && !DiscoverFragment.isRequestCancelled(DiscoverFragment.this)) {
                                ApiResponse.parse(DiscoverFragment.contextOf(DiscoverFragment.this), s, new ApiResponseCallback() {
                                    public static final byte[] NAME_BYTES = {};
                                    public static final int NAME_SEED;
                                    private static int decodeCounter;
                                    private static int decodeState;
                                    private static int callbackCounter;
                                    private static int callbackState;
                                    private static int[] keyTable;

                                    static {
                                        NAME_SEED = 243;
                                        decodeCounter = 0;
                                        decodeState = 1;
                                        callbackCounter = 0;
                                        callbackState = 1;
                                        keyTable = new int[]{};
                                    }

                                    @Override
                                    public void onError(Object o, int i, String s) {
                                        try {
                                            int i1 = callbackCounter + 55;
                                            callbackState = i1 % 128;
                                            if ((i1 % 2 == 0 ? 25 : 47) != 25) {
                                                handleError((JSONObject) o, i, s);
                                            } else {
                                                handleError((JSONObject) o, i, s);
                                                int length = ((Object[]) null).length;
                                            }
                                        } catch (Throwable thrown) {
                                            throw sneakyThrow(thrown);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Object o) {
                                        try {
                                            int i = callbackState + 15;
                                            callbackCounter = i % 128;
                                            int i1 = i % 2;
                                            JSONObject object = (JSONObject) o;
                                            handleSuccess(object);
                                            int i2 = callbackState + 37;
                                            callbackCounter = i2 % 128;
                                            int i3 = i2 % 2;
                                        } catch (Throwable thrown) {
                                            throw sneakyThrow(thrown);
                                        }
                                    }

                                    public void handleSuccess(JSONObject object) throws Throwable {
                                        DiscoverFragment fragment = DiscoverFragment.this;
                                        int i = 0;
                                        DiscoverFragment.setPendingCount(fragment, 0);
                                        DiscoverFragment.this.setLoadingVisible(false);
                                        if (DiscoverFragment.this.shouldSkipFeed()) {
                                            int i1 = callbackState + 57;
                                            callbackCounter = i1 % 128;
                                            if ((i1 % 2 != 0 ? 1 : i) != 1) {
                                                DiscoverFragment.this.onFeedSkipped(true);
                                                return;
                                            }
                                            DiscoverFragment.this.onFeedSkipped(true);
                                            return;
                                        }

                                        int[] is = {};
                                        int i1 = 27 - View.getDefaultSize(0, 0);
                                        Object[] os = new Object[1];
                                        decode(is, i1, os);
                                        if (!object.isNull(((String) os[0]).intern())) {
                                            int i2 = callbackState + 121;
                                            callbackCounter = i2 % 128;
                                            int i3 = i2 % 2;
                                            int[] is1 = {};
                                            int i4 = 27 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                            Object[] os1 = new Object[1];
                                            decode(is1, i4, os1);
                                            boolean z = Utilities.parseBoolean(object.opt(((String) os1[0]).intern()));
                                            SessionHelper.getInstance().setAccountFlagged(z);
                                            if ((z ? 1 : 0) != 0) {
                                                int i5 = callbackCounter + 1;
                                                callbackState = i5 % 128;
                                                int i6 = i5 % 2;
                                                DiscoverFragment.this.onAccountFlagged(true);
                                                int i7 = callbackCounter + 3;
                                                callbackState = i7 % 128;
                                                int i8 = i7 % 2;
                                                return;
                                            }
                                        }

                                        int[] is1 = {};
                                        int i2 = 7 - KeyEvent.normalizeMetaState(0);
                                        Object[] os1 = new Object[1];
                                        decode(is1, i2, os1);
                                        JSONObject jsonData = object.optJSONObject(((String) os1[0]).intern());
                                        String s = null;
                                        if (jsonData != null) {
                                            int[] is2 = {};
                                            int i3 = 5 - (android.os.Process.myPid() >> 22);
                                            Object[] os2 = new Object[1];
                                            decode(is2, i3, os2);
                                            JSONArray profilesArray = jsonData.optJSONArray(((String) os2[0]).intern());
                                            if ((profilesArray != null ? 0 : 1) == 0) {
                                                int i4 = callbackState + 3;
                                                callbackCounter = i4 % 128;
                                                int i5 = i4 % 2;
                                                int arrayLength = profilesArray.length();
                                                for (; i < arrayLength; i++) {
                                                    ProfileUser dataModel = new ProfileUser(profilesArray.optJSONObject(i));
                                                    if (dataModel.isValid()) {
                                                        int i6 = callbackState + 49;
                                                        callbackCounter = i6 % 128;
                                                        if (i6 % 2 != 0) {
                                                            DiscoverFragment.this.profiles.add(dataModel);
                                                            ((Object) null).hashCode();
                                                        } else {
                                                            DiscoverFragment.this.profiles.add(dataModel);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        DiscoverFragment.setLastProfileKey(DiscoverFragment.this,
                                                !DiscoverFragment.this.profiles.isEmpty()
                                                ? DiscoverFragment.this.profiles
                                                .get(DiscoverFragment.this.profiles.size() - 1)
                                                .getProfileKey() : s);
                                        DiscoverFragment.this.setFeedVisible(!DiscoverFragment.this.profiles.isEmpty());
                                    }

                                    /**
                                     * Code 2102 retries the request after a delay that grows with each attempt.
                                     */
                                    public void handleError(JSONObject jsonData, int code, String message) throws Throwable {
                                        if (code == 2102) {
                                            DiscoverFragment fragment = DiscoverFragment.this;
                                            DiscoverFragment.setPendingCount(fragment,
                                                    DiscoverFragment.getPendingCount(fragment) + 1);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    DiscoverFragment.this.setLoadingVisible(false);
                                                    DiscoverFragment.this.refreshFeed();
                                                }
                                            }, DiscoverFragment.getPendingCount(DiscoverFragment.this) * 500L);
                                            int i7 = callbackCounter + 91;
                                            callbackState = i7 % 128;
                                            if ((i7 % 2 == 0 ? 35 : 75) != 75) {
                                                ((Object) null).hashCode();
                                                return;
                                            }
                                            return;
                                        }

                                        DiscoverFragment.setPendingCount(DiscoverFragment.this, 0);
                                        DiscoverFragment.this.setLoadingVisible(false);
                                        DiscoverFragment.this.setFeedVisible(false);

                                        if (code == 4328) {
                                            int i7 = callbackState + 11;
                                            callbackCounter = i7 % 128;
                                            limitCheck:
                                            {
                                                if (i7 % 2 != 0) {
                                                    DiscoverFragment.setLimitValue(DiscoverFragment.this, 0);
                                                    int[] is = {};
                                                    int i8 = 26 >>> Drawable.resolveOpacity(1, 1);
                                                    Object[] os = new Object[1];
                                                    decode(is, i8, os);
                                                    if (jsonData.isNull(((String) os[0]).intern())) {
                                                        break limitCheck;
                                                    }
                                                } else {
                                                    DiscoverFragment.setLimitValue(DiscoverFragment.this, 0);
                                                    int[] is = {};
                                                    int i8 = 21 - Drawable.resolveOpacity(0, 0);
                                                    Object[] os = new Object[1];
                                                    decode(is, i8, os);
                                                    if (jsonData.isNull(((String) os[0]).intern())) {
                                                        break limitCheck;
                                                    }
                                                }
                                                DiscoverFragment fragment = DiscoverFragment.this;
                                                BasicFragment fragment1 = DiscoverFragment.this;
                                                int[] is = {};
                                                int i8 = TextUtils.indexOf("", '0') + 22;
                                                Object[] os = new Object[1];
                                                decode(is, i8, os);
                                                DiscoverFragment.setLimitValue(fragment,
                                                        fragment1.computeHash(jsonData.opt(((String) os[0]).intern())));
                                                if ((DiscoverFragment.this.currentLimitValue() <= 0 ? 0 : 1) == 0) {
                                                    DiscoverFragment.setLimitValue(DiscoverFragment.this, 0);
                                                }
                                            }

                                            DiscoverFragment.setSecondaryLimit(DiscoverFragment.this, 0);
                                            int[] is = {};
                                            int i8 = TextUtils.indexOf("", "", 0) + 20;
                                            Object[] os = new Object[1];
                                            decode(is, i8, os);
                                            if (!jsonData.isNull(((String) os[0]).intern())) {
                                                int i9 = callbackCounter + 53;
                                                callbackState = i9 % 128;
                                                if (i9 % 2 == 0) {
                                                    DiscoverFragment fragment = DiscoverFragment.this;
                                                    BasicFragment fragment1 = DiscoverFragment.this;
                                                    int[] is1 = {};
                                                    int i10 = 101 / View.MeasureSpec.getSize(1);
                                                    Object[] os1 = new Object[1];
                                                    decode(is1, i10, os1);
                                                    DiscoverFragment.setSecondaryLimit(fragment,
                                                            fragment1.computeHash(jsonData.opt(((String) os1[0]).intern())));
                                                    if ((DiscoverFragment.getSecondaryLimit(DiscoverFragment.this) <= 0 ? 69 : 58) != 58) {
                                                        DiscoverFragment.setSecondaryLimit(DiscoverFragment.this, 0);
                                                    }
                                                } else {
                                                    DiscoverFragment fragment = DiscoverFragment.this;
                                                    BasicFragment fragment1 = DiscoverFragment.this;
                                                    int[] is1 = {};
                                                    int i10 = View.MeasureSpec.getSize(0) + 20;
                                                    Object[] os1 = new Object[1];
                                                    decode(is1, i10, os1);
                                                    DiscoverFragment.setSecondaryLimit(fragment,
                                                            fragment1.computeHash(jsonData.opt(((String) os1[0]).intern())));
                                                    if ((DiscoverFragment.getSecondaryLimit(DiscoverFragment.this) <= 0 ? 63 : 70) == 63) {
                                                        DiscoverFragment.setSecondaryLimit(DiscoverFragment.this, 0);
                                                    }
                                                }
                                            }

                                            DiscoverFragment.setLimitReached(DiscoverFragment.this, true);
                                            DiscoverFragment.showLimitReached(DiscoverFragment.this);
                                            return;
                                        }

                                        DiscoverFragment.this.setErrorVisible(true);
                                        DiscoverFragment.this.handleApiError(code, message);
                                    }

                                    /**
                                     * Decodes an obfuscated string block by block; the key table entries
                                     * and the per-round step are resolved through reflected methods.
                                     */
                                    private static void decode(int[] keys, int size, Object[] output) throws Throwable {
                                        CipherBlock block = new CipherBlock();
                                        char[] chars = new char[4];
                                        char[] result = new char[keys.length * 2];

                                        int[] table = keyTable;
                                        if (table != null) {
                                            int i1 = decodeCounter + 33;
                                            decodeState = i1 % 128;
                                            int length;
                                            int[] converted;
                                            int i2;
                                            if ((i1 % 2 == 0 ? 21 : 97) != 97) {
                                                length = table.length;
                                                converted = new int[length];
                                                i2 = 1;
                                            } else {
                                                length = table.length;
                                                converted = new int[length];
                                                i2 = 0;
                                            }
                                            for (; i2 < length; i2++) {
                                                int i3 = table[i2];
                                                int intValue;
                                                try {
                                                    Object[] args = {i3};
                                                    Object o = ReflectionCache.methodCache.get(343352785);
                                                    if (o == null) {
                                                        float length1 = PointF.length(0.0F, 0.0F);
                                                        o = ((Class) ReflectionCache.loadClass((length1 > 0.0F
                                                                ? 1 : length1 == 0.0F ? 0 : -1) + 1634,
                                                                (char) (Color.rgb(0, 0, 0) + 16837676),
                                                                64 - View.MeasureSpec.getSize(0))).getMethod("", int.class);
                                                        ReflectionCache.methodCache.put(343352785, o);
                                                    }
                                                    intValue = (Integer) ((Method) o).invoke(null, args);
                                                } catch (Throwable e1) {
                                                    Throwable cause = e1.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e1;
                                                }
                                                converted[i2] = intValue;
                                            }
                                            table = converted;
                                        }

                                        int length = table.length;
                                        int[] tempTable = new int[length];
                                        int[] source = keyTable;
                                        if ((source != null ? 13 : 10) != 10) {
                                            int length1 = source.length;
                                            int[] converted = new int[length1];
                                            int i1 = decodeCounter + 81;
                                            decodeState = i1 % 128;
                                            int i2 = i1 % 2;
                                            for (int i3 = 0; (i3 < length1 ? 0 : 1) != 1; i3++) {
                                                int i4 = source[i3];
                                                int intValue;
                                                try {
                                                    Object[] args = {i4};
                                                    Object o = ReflectionCache.methodCache.get(343352785);
                                                    if (o == null) {
                                                        o = ((Class) ReflectionCache.loadClass(1634
                                                                - TextUtils.getOffsetAfter("", 0),
                                                                (char) (60460
                                                                - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                                                64 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                                                .getMethod("", int.class);
                                                        ReflectionCache.methodCache.put(343352785, o);
                                                    }
                                                    intValue = (Integer) ((Method) o).invoke(null, args);
                                                } catch (Throwable e1) {
                                                    Throwable cause = e1.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e1;
                                                }
                                                converted[i3] = intValue;
                                            }
                                            source = converted;
                                        }
                                        System.arraycopy(source, 0, tempTable, 0, length);
                                        block.index = 0;

                                        while (true) {
                                            if ((block.index < keys.length ? 0 : 1) != 0) {
                                                output[0] = new String(result, 0, size);
                                                return;
                                            }
                                            chars[0] = (char) (keys[block.index] >> 16);
                                            chars[1] = (char) keys[block.index];
                                            chars[2] = (char) (keys[block.index + 1] >> 16);
                                            chars[3] = (char) keys[block.index + 1];
                                            block.left = (chars[0] << 16) + chars[1];
                                            block.right = (chars[2] << 16) + chars[3];
                                            CipherBlock.prepareKeys(tempTable);
                                            int i1 = decodeCounter + 53;
                                            decodeState = i1 % 128;
                                            int i2 = i1 % 2;
                                            int j = 0;
                                            while (true) {
                                                if ((j < 16 ? 0 : 1) != 0) {
                                                    int swap = block.left;
                                                    block.left = block.right;
                                                    block.right = swap;
                                                    block.right ^= tempTable[16];
                                                    block.left ^= tempTable[17];
                                                    int leftValue = block.left;
                                                    int rightValue = block.right;
                                                    chars[0] = (char) (block.left >>> 16);
                                                    chars[1] = (char) block.left;
                                                    chars[2] = (char) (block.right >>> 16);
                                                    chars[3] = (char) block.right;
                                                    CipherBlock.prepareKeys(tempTable);
                                                    result[block.index * 2] = chars[0];
                                                    result[block.index * 2 + 1] = chars[1];
                                                    result[block.index * 2 + 2] = chars[2];
                                                    result[block.index * 2 + 3] = chars[3];
                                                    try {
                                                        Object[] args = new Object[2];
                                                        args[1] = block;
                                                        args[0] = block;
                                                        Object o = ReflectionCache.methodCache.get(-1149249803);
                                                        if (o == null) {
                                                            Class target = (Class) ReflectionCache.loadClass(1346
                                                                    - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16)
                                                                    + 52502), TextUtils.getOffsetAfter("", 0) + 43);
                                                            byte first = (byte) (NAME_BYTES[3] + 1);
                                                            byte second = (byte) first;
                                                            Object[] nameOut = new Object[1];
                                                            decodeName(first, second, (byte) second, nameOut);
                                                            o = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                                            ReflectionCache.methodCache.put(-1149249803, o);
                                                        }
                                                        ((Method) o).invoke(null, args);
                                                        break;
                                                    } catch (Throwable e1) {
                                                        Throwable cause = e1.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e1;
                                                    }
                                                }
                                                int i4 = decodeState + 43;
                                                decodeCounter = i4 % 128;
                                                if ((i4 % 2 != 0 ? 92 : 9) != 9) {
                                                    block.left ^= tempTable[j];
                                                    int i5 = CipherBlock.roundFunction(block.left);
                                                    int encode;
                                                    try {
                                                        Object[] args = new Object[4];
                                                        args[3] = block;
                                                        args[2] = block;
                                                        args[1] = i5;
                                                        args[0] = block;
                                                        Object o = ReflectionCache.methodCache.get(172641193);
                                                        if (o == null) {
                                                            Class target = (Class) ReflectionCache.loadClass(Color.green(0)
                                                                    + 632,
                                                                    (char) (3788
                                                                    - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                                                    (android.os.Process.myTid() >> 22) + 44);
                                                            byte first = (byte) -NAME_BYTES[3];
                                                            byte second = (byte) (first - 1);
                                                            Object[] nameOut = new Object[1];
                                                            decodeName(first, second, (byte) second, nameOut);
                                                            o = target.getMethod((String) nameOut[0], Object.class, int.class,
                                                                    Object.class, Object.class);
                                                            ReflectionCache.methodCache.put(172641193, o);
                                                        }
                                                        encode = (Integer) ((Method) o).invoke(null, args);
                                                    } catch (Throwable e1) {
                                                        Throwable cause = e1.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e1;
                                                    }
                                                    block.left = block.right;
                                                    block.right = encode;
                                                    j += 56;
                                                } else {
                                                    block.left ^= tempTable[j];
                                                    int i5 = CipherBlock.roundFunction(block.left);
                                                    int encode;
                                                    try {
                                                        Object[] args = new Object[4];
                                                        args[3] = block;
                                                        args[2] = block;
                                                        args[1] = i5;
                                                        args[0] = block;
                                                        Object o = ReflectionCache.methodCache.get(172641193);
                                                        if (o == null) {
                                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                            Class target = (Class) ReflectionCache.loadClass(633
                                                                    - (globalActionKeyTimeout < 0L ? -1
                                                                    : globalActionKeyTimeout == 0L ? 0 : 1),
                                                                    (char) (3787 - (byte) KeyEvent.getModifierMetaStateMask()),
                                                                    44 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                                            byte first = (byte) -NAME_BYTES[3];
                                                            byte second = (byte) (first - 1);
                                                            Object[] nameOut = new Object[1];
                                                            decodeName(first, second, (byte) second, nameOut);
                                                            o = target.getMethod((String) nameOut[0], Object.class, int.class,
                                                                    Object.class, Object.class);
                                                            ReflectionCache.methodCache.put(172641193, o);
                                                        }
                                                        encode = (Integer) ((Method) o).invoke(null, args);
                                                    } catch (Throwable e1) {
                                                        Throwable cause = e1.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e1;
                                                    }
                                                    block.left = block.right;
                                                    block.right = encode;
                                                    j++;
                                                }
                                            }
                                        }
                                    }

                                    /**
                                     * Decodes a method name from the encoded byte table.
                                     */
                                    private static void decodeName(short s1, short s2, int s3, Object[] output) {
                                        int size = 1 - s2 * 2;
                                        byte[] arrBytes = NAME_BYTES;
                                        int value = 106 - s1 * 3;
                                        int d = 4 - s3 * 2;
                                        byte[] array = new byte[size];
                                        int m = -1;
                                        int last = size - 1;
                                        if (arrBytes == null) {
                                            value = -value + d++;
                                            m = -1;
                                        }
                                        while (true) {
                                            m++;
                                            array[m] = (byte) value;
                                            if (m == last) {
                                                output[0] = new String(array, 0);
                                                return;
                                            }
                                            byte b = arrBytes[d];
                                            d++;
                                            value = -b + value;
                                        }
                                    }

                                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                                        throw (T) thrown;
                                    }
                                });
                            }
                        }
                    }
            );
            int i4 = branchState + 43;
            branchCounter = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

}
