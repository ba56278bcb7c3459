package co.calvotro.clover.More.view;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.ProfileViewsObject;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

class ViewedYouFragment$7$1 implements ApiResponseCallback {
    public static final byte[] ENCODED_NAME = {};
    public static final int ENCODED_NAME_SEED;

    // Counters that drive the opaque branch conditions.
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static int callCounter;
    private static int callCounterNext;

    // Passed to the reflective character transform while decoding strings.
    private static int charKey;

    final ViewedYouFragment$7 outer;

    static {
        ENCODED_NAME_SEED = 150;
        decodeCounter = 0;
        decodeCounterNext = 1;
        callCounter = 0;
        callCounterNext = 1;
        charKey = 1932100837;
    }

    ViewedYouFragment$7$1(ViewedYouFragment$7 owner) {
        outer = owner;
    }

    @Override
    public void onResponse(Object response, int code, String message) {
        try {
            int counter = callCounterNext + 115;
            callCounter = counter % 128;
            Exception error;
            if ((counter % 2 != 0 ? 97 : 24) != 97) {
                try {
                    handleResponse((JSONObject) response, code, message);
                } catch (Exception e) {
                    error = e;
                    throw error;
                }
            } else {
                handleResponse((JSONObject) response, code, message);
                try {
                    int unused = 41 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            try {
                int next = callCounterNext + 77;
                callCounter = next % 128;
                int parity = next % 2;
                return;
            } catch (Exception e) {
                error = e;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onSuccess(Object response) {
        int counter = callCounterNext + 123;
        callCounter = counter % 128;
        if ((counter % 2 != 0 ? 0 : 1) != 0) {
            applyResponse((JSONObject) response);
        } else {
            try {
                applyResponse((JSONObject) response);
            } catch (Exception e) {
                throw e;
            }
            try {
                int unused = 14 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void applyResponse(JSONObject response) {
        ViewedYouFragment fragment = outer.this$0;
        int visibility = View.VISIBLE;
        ViewedYouFragment.setSourceType(fragment, 0);
        ViewedYouFragment.getViewList(outer.this$0).clear();
        long totalCount = System.currentTimeMillis() / 1000L;
        int totalKeyLength = 2 - KeyEvent.normalizeMetaState(0);
        char[] totalKeyChars = {'\0', '\u0001'};
        int totalKeyShift = TextUtils.lastIndexOf("", '0') + 3;
        int totalKeyBase = 163 - TextUtils.lastIndexOf("", '0');
        Object[] totalKey;
        Object[] totalKeyHolder = totalKey = new Object[1];
        decodeString(totalKeyLength, totalKeyChars, true, totalKeyShift, totalKeyBase, totalKey);
        if (!response.isNull(((String) totalKeyHolder[0]).intern())) {
            int counter = callCounterNext + 57;
            ViewedYouFragment$7$1.callCounter = counter % 128;
            int parity = counter % 2;
            int valueKeyLength = 1 - MotionEvent.axisFromString("");
            char[] valueKeyChars = {'\0', '\u0001'};
            int valueKeyShift = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2;
            int valueKeyBase = 164 - TextUtils.getOffsetBefore("", 0);
            Object[] valueKey = new Object[1];
            decodeString(valueKeyLength, valueKeyChars, true, valueKeyShift, valueKeyBase, valueKey);
            totalCount = Utilities.parseLong(response.opt(((String) valueKey[0]).intern()));
        }
        ViewedYouFragment.getViewedYouAdapter(outer.this$0).setTotalCount(totalCount);
        int flagKeyLength = 12 - ExpandableListView.getPackedPositionGroup(0L);
        char[] flagKeyChars = {};
        int flagKeyShift = 10 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int flagKeyBase = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 153;
        Object[] flagKey = new Object[1];
        decodeString(flagKeyLength, flagKeyChars, false, flagKeyShift, flagKeyBase, flagKey);
        if (!response.isNull(((String) flagKey[0]).intern())) {
            ViewedYouFragment flagFragment = outer.this$0;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int flagValueKeyLength = 12 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            char[] flagValueKeyChars = {};
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int flagValueKeyShift = 11 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            int flagValueKeyBase = 153 - (android.os.Process.myTid() >> 22);
            Object[] flagValueKey = new Object[1];
            decodeString(flagValueKeyLength, flagValueKeyChars, false, flagValueKeyShift, flagValueKeyBase, flagValueKey);
            boolean flag;
            if ((Utilities.toInt(response.opt(((String) flagValueKey[0]).intern())) != 1 ? 64 : 76) != 64) {
                flag = true;
            } else {
                int counter = callCounterNext + 119;
                ViewedYouFragment$7$1.callCounter = counter % 128;
                int parity = counter % 2;
                flag = false;
            }
            ViewedYouFragment.setHasFlagA(flagFragment, flag);
        }
        int countKeyLength = View.combineMeasuredStates(0, 0) + 6;
        char[] countKeyChars = {};
        int countKeyShift = View.getDefaultSize(0, 0) + 1;
        int countKeyBase = 155 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] countKey = new Object[1];
        decodeString(countKeyLength, countKeyChars, true, countKeyShift, countKeyBase, countKey);
        int viewCount;
        if ((!response.isNull(((String) countKey[0]).intern()) ? 87 : 58) != 58) {
            int countValueKeyLength = android.os.Process.getGidForName("") + 7;
            char[] countValueKeyChars = {};
            int countValueKeyShift = KeyEvent.keyCodeFromString("") + 1;
            int countValueKeyBase = (android.os.Process.myTid() >> 22) + 155;
            Object[] countValueKey = new Object[1];
            decodeString(countValueKeyLength, countValueKeyChars, true, countValueKeyShift, countValueKeyBase, countValueKey);
            viewCount = Utilities.toInt(response.opt(((String) countValueKey[0]).intern()));
        } else {
            viewCount = 0;
        }
        Global.getInstance().getNotificationCount().setCount(viewCount);
        if (viewCount > 0) {
            Global.getInstance().getNotificationCount().setCount(0);
            outer.this$0.resetViewCount();
        }
        int listKeyLength = 5 - ExpandableListView.getPackedPositionType(0L);
        char[] listKeyChars = {};
        int listKeyShift = 1 - TextUtils.indexOf("", "", 0, 0);
        int listKeyBase = KeyEvent.keyCodeFromString("") + 160;
        Object[] listKey = new Object[1];
        decodeString(listKeyLength, listKeyChars, false, listKeyShift, listKeyBase, listKey);
        JSONArray views = response.optJSONArray(((String) listKey[0]).intern());
        if ((views != null ? 0 : 1) != 1) {
            int length = views.length();
            for (int index = 0; index < length; index++) {
                ProfileViewsObject view = new ProfileViewsObject(views.optJSONObject(index));
                if ((view.isValid() ? 84 : 7) != 7) {
                    int counter = ViewedYouFragment$7$1.callCounter + 37;
                    callCounterNext = counter % 128;
                    int parity = counter % 2;
                    ViewedYouFragment.getViewList(outer.this$0).add(view);
                }
            }
        }
        View emptyView = ViewedYouFragment.getEmptyView(outer.this$0);
        if (ViewedYouFragment.getViewList(outer.this$0).size() > 0) {
            int counter = ViewedYouFragment$7$1.callCounter + 35;
            callCounterNext = counter % 128;
            int parity = counter % 2;
        } else {
            visibility = View.GONE;
        }
        emptyView.setVisibility(visibility);
        ViewedYouFragment.getViewedYouAdapter(outer.this$0).setItems(Global.getInstance().scale);
        ViewedYouFragment.getViewedYouAdapter(outer.this$0).notifyDataSetChanged();
        ViewedYouFragment.access$4700(outer.this$0);
    }

    public void handleResponse(JSONObject response, int code, String message) {
        if (code == 2102) {
            ViewedYouFragment fragment = outer.this$0;
            ViewedYouFragment.setSourceType(fragment,
                    ViewedYouFragment.getPageCount(fragment) + 1);
            new Handler()
                    .postDelayed(new ViewedYouFragment$7$1$1(this),
                    ViewedYouFragment.getPageCount(outer.this$0) * 500L);
            return;
        }
        ViewedYouFragment.setSourceType(outer.this$0, 0);
        if (code != 7001) {
            int counter = ViewedYouFragment$7$1.callCounter + 65;
            callCounterNext = counter % 128;
            int parity = counter % 2;
            if (code != 7002) {
                ViewedYouFragment.access$4800(outer.this$0);
                ViewedYouFragment.access$4400(outer.this$0, code, message);
                return;
            }
        }
        ViewedYouFragment.getViewList(outer.this$0).clear();
        long totalCount = System.currentTimeMillis() / 1000L;
        int totalKeyLength = View.getDefaultSize(0, 0) + 2;
        char[] totalKeyChars = {'\0', '\u0001'};
        int totalKeyShift = View.combineMeasuredStates(0, 0) + 2;
        int totalKeyBase = 164 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] totalKey;
        Object[] totalKeyHolder = totalKey = new Object[1];
        decodeString(totalKeyLength, totalKeyChars, true, totalKeyShift, totalKeyBase, totalKey);
        if ((!response.isNull(((String) totalKeyHolder[0]).intern()) ? 40 : 79) == 40) {
            int counter = ViewedYouFragment$7$1.callCounter + 125;
            callCounterNext = counter % 128;
            Object valueKeyName;
            if (counter % 2 == 0) {
                int valueKeyLength = Drawable.resolveOpacity(0, 1) * 2;
                char[] valueKeyChars = {'\0', '\u0001'};
                int valueKeyShift = 4 >>> ViewConfiguration.getWindowTouchSlop() * 22;
                int valueKeyBase = (android.os.Process.myPid() >>> 107) + 26874;
                Object[] valueKey;
                Object[] valueKeyHolder = valueKey = new Object[1];
                decodeString(valueKeyLength, valueKeyChars, false, valueKeyShift, valueKeyBase, valueKey);
                valueKeyName = valueKeyHolder[0];
            } else {
                int valueKeyLength = 2 - Drawable.resolveOpacity(0, 0);
                char[] valueKeyChars = {'\0', '\u0001'};
                int valueKeyShift = 2 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int valueKeyBase = 164 - (android.os.Process.myPid() >> 22);
                Object[] valueKey;
                Object[] valueKeyHolder = valueKey = new Object[1];
                decodeString(valueKeyLength, valueKeyChars, true, valueKeyShift, valueKeyBase, valueKey);
                valueKeyName = valueKeyHolder[0];
            }
            totalCount = Utilities.parseLong(response.opt(((String) valueKeyName).intern()));
        }
        ViewedYouFragment.getViewedYouAdapter(outer.this$0).setTotalCount(totalCount);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int flagKeyLength = 13 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        char[] flagKeyChars = {};
        int flagKeyShift = Color.argb(0, 0, 0, 0) + 10;
        long uptimeMillis = SystemClock.uptimeMillis();
        int flagKeyBase = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 152;
        Object[] flagKey = new Object[1];
        decodeString(flagKeyLength, flagKeyChars, false, flagKeyShift, flagKeyBase, flagKey);
        if ((!response.isNull(((String) flagKey[0]).intern()) ? 0 : 1) == 0) {
            ViewedYouFragment fragment = outer.this$0;
            int flagValueKeyLength = 12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            char[] flagValueKeyChars = {};
            int flagValueKeyShift = (byte) KeyEvent.getModifierMetaStateMask() + 11;
            int flagValueKeyBase = 153 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] flagValueKey = new Object[1];
            decodeString(flagValueKeyLength, flagValueKeyChars, false, flagValueKeyShift, flagValueKeyBase, flagValueKey);
            ViewedYouFragment.setHasFlagA(fragment, Utilities.toInt(response.opt(((String) flagValueKey[0]).intern())) == 1);
        }
        float pointLength = PointF.length(0.0F, 0.0F);
        int countKeyLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 6;
        char[] countKeyChars = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int countKeyShift = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
        int countKeyBase = 155 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] countKey = new Object[1];
        decodeString(countKeyLength, countKeyChars, true, countKeyShift, countKeyBase, countKey);
        int viewCount;
        if (!response.isNull(((String) countKey[0]).intern())) {
            int countValueKeyLength = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            char[] countValueKeyChars = {};
            int countValueKeyShift = -ExpandableListView.getPackedPositionChild(0L);
            int countValueKeyBase = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 155;
            Object[] countValueKey = new Object[1];
            decodeString(countValueKeyLength, countValueKeyChars, true, countValueKeyShift, countValueKeyBase, countValueKey);
            viewCount = Utilities.toInt(response.opt(((String) countValueKey[0]).intern()));
        } else {
            viewCount = 0;
        }
        Global.getInstance().getNotificationCount().setCount(viewCount);
        if ((viewCount > 0 ? 16 : 21) == 16) {
            Global.getInstance().getNotificationCount().setCount(0);
            outer.this$0.resetViewCount();
        }
        int flagBKeyLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17;
        char[] flagBKeyChars = {};
        float complexToFloat = TypedValue.complexToFloat(0);
        int flagBKeyShift = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 9;
        int flagBKeyBase = 152 - Color.green(0);
        Object[] flagBKey = new Object[1];
        decodeString(flagBKeyLength, flagBKeyChars, true, flagBKeyShift, flagBKeyBase, flagBKey);
        if (!response.isNull(((String) flagBKey[0]).intern())) {
            int counter = callCounterNext + 25;
            ViewedYouFragment$7$1.callCounter = counter % 128;
            int parity = counter % 2;
            ViewedYouFragment fragment = outer.this$0;
            int flagBValueKeyLength = Color.argb(0, 0, 0, 0) + 17;
            char[] flagBValueKeyChars = {};
            int flagBValueKeyShift = View.resolveSizeAndState(0, 0, 0) + 9;
            int flagBValueKeyBase = TextUtils.indexOf("", "", 0) + 152;
            Object[] flagBValueKey = new Object[1];
            decodeString(flagBValueKeyLength, flagBValueKeyChars, true, flagBValueKeyShift, flagBValueKeyBase, flagBValueKey);
            ViewedYouFragment.setHasFlagB(fragment, Utilities.toInt(response.opt(((String) flagBValueKey[0]).intern())) == 1);
        }
        int listKeyLength = TextUtils.indexOf("", '0') + 6;
        char[] listKeyChars = {};
        int listKeyShift = 1 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int listKeyBase = 159 - TextUtils.indexOf("", '0', 0);
        Object[] listKey = new Object[1];
        decodeString(listKeyLength, listKeyChars, false, listKeyShift, listKeyBase, listKey);
        JSONArray views = response.optJSONArray(((String) listKey[0]).intern());
        if ((views != null ? 1 : 0) == 1) {
            int counter = callCounterNext + 17;
            ViewedYouFragment$7$1.callCounter = counter % 128;
            int parity = counter % 2;
            int length = views.length();
            for (int index = 0; index < length; index++) {
                ProfileViewsObject view = new ProfileViewsObject(views.optJSONObject(index));
                if (view.isValid()) {
                    int addCounter = ViewedYouFragment$7$1.callCounter + 41;
                    callCounterNext = addCounter % 128;
                    if (addCounter % 2 == 0) {
                        ViewedYouFragment.getViewList(outer.this$0).add(view);
                        try {
                            int unused = 42 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        ViewedYouFragment.getViewList(outer.this$0).add(view);
                    }
                }
            }
        }
        ViewedYouFragment.getViewedYouAdapter(outer.this$0).setItems(Global.getInstance().scale);
        ViewedYouFragment.getViewedYouAdapter(outer.this$0).notifyDataSetChanged();
        if ((ViewedYouFragment.getViewList(outer.this$0).size() > 0 ? 48 : 43) != 48
                || (!SessionHelper.isSessionActive() ? 38 : 18) != 38) {
            ViewedYouFragment.access$4700(outer.this$0);
            int counter = ViewedYouFragment$7$1.callCounter + 87;
            callCounterNext = counter % 128;
            if (counter % 2 == 0) {
                try {
                    int unused = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        ViewedYouFragment.access$4200(outer.this$0);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(int length, char[] chars, boolean reverse, int shift, int base, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            Exception error;
            try {
                int counter = decodeCounter + 87;
                decodeCounterNext = counter % 128;
                int parity = counter % 2;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            while (true) {
                if ((state.index < length ? 40 : 45) != 40) {
                    if (shift > 0) {
                        int counter = decodeCounterNext + 9;
                        decodeCounter = counter % 128;
                        int parity = counter % 2;
                        state.second = shift;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.second, state.second);
                        System.arraycopy(copy, state.second, decoded, 0, length - state.second);
                        int next = decodeCounter + 55;
                        decodeCounterNext = next % 128;
                        int nextParity = next % 2;
                    }
                    if ((reverse ? 98 : 90) != 90) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            if ((state.index < length ? 9 : 72) != 9) {
                                decoded = reversed;
                                break;
                            }
                            reversed[state.index] = decoded[length - state.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1215437583);
                                if (method == null) {
                                    int classId = TextUtils.lastIndexOf("", '0') + 1541;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class type = (Class) ReflectionCache.loadClass(classId,
                                            (char) (30486 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                            Color.alpha(0) + 1);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, minusOne, (byte) (minusOne + 1), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1215437583, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            try {
                                int counter = decodeCounterNext + 121;
                                decodeCounter = counter % 128;
                                int parity = counter % 2;
                            } catch (Exception e) {
                                error = e;
                                throw error;
                            }
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                state.current = chars[state.index];
                decoded[state.index] = (char) (base + state.current);
                int position = state.index;
                char ch = decoded[position];
                int key = ViewedYouFragment$7$1.charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) ch;
                    Object method = ReflectionCache.methods.get(1741952746);
                    if (method == null) {
                        int classId = 1738 - ExpandableListView.getPackedPositionChild(0L);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.loadClass(classId,
                                (char) (1012
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                TextUtils.indexOf("", '0') + 63)).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1741952746, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(1215437583);
                    if (method == null) {
                        int classId = -16775676 - Color.rgb(0, 0, 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class type = (Class) ReflectionCache.loadClass(classId,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 30484), 1 - TextUtils.getTrimmedLength(""));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(zero, minusOne, (byte) (minusOne + 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1215437583, method);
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
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from ENCODED_NAME and stores it in out[0].
    private static void decodeMethodName(int length, int start, short seed, Object[] out) {
        int value = seed * 4 + 104;
        int position = start + 4;
        byte[] data = ENCODED_NAME;
        int size = length * 4 + 1;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        if (data == null) {
            value = position + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += data[position];
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
