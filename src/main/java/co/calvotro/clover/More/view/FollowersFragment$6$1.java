package co.calvotro.clover.More.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CipherState;
import unnamed.ClassResolver;

class FollowersFragment$6$1 implements ApiResponseCallback {

    public static final byte[] METHOD_NAME_DATA = {};
    private static int cipherKey = 1932100706;
    final FollowersFragment$6 this$1;

    FollowersFragment$6$1(FollowersFragment$6 outer) {
        this.this$1 = outer;
    }

    @Override
    public void onError(Object o, int i, String s) {
        handleError((JSONObject) o, i, s);
    }

    @Override
    public void onResponse(Object o) {
        onSuccess((JSONObject) o);
    }

    public void onSuccess(JSONObject object) {
        FollowersFragment fragment = this$1.this$0;
        FollowersFragment.setLoading(fragment, false);
        if (FollowersFragment.isRefreshing(this$1.this$0)) {
            FollowersFragment.setRefreshing(this$1.this$0, false);
            FollowersFragment.getSwipeRefreshLayout(this$1.this$0).setRefreshing(false);
        }
        FollowersFragment.setRetryCount(this$1.this$0, 0);
        FollowersFragment.getUsers(this$1.this$0).clear();

        long currentTimeMillis = System.currentTimeMillis();
        Object[] timeKeyOut = new Object[1];
        decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 2, new char[]{'\0', '\u0001'}, true,
                TextUtils.indexOf("", '0', 0, 0) + 3, 297 - KeyEvent.keyCodeFromString(""), timeKeyOut);
        if (!object.isNull(((String) timeKeyOut[0]).intern())) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = 3 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int rotation = 2 - (android.os.Process.myTid() >> 22);
            int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 297;
            Object[] keyOut = new Object[1];
            decodeString(length, new char[]{'\0', '\u0001'}, true, rotation, offset, keyOut);
            currentTimeMillis = Utilities.toLong(object.opt(((String) keyOut[0]).intern()));
        }
        FollowersFragment.getAdapter(this$1.this$0).setReferenceTime(currentTimeMillis);

        Object[] flagKeyOut = new Object[1];
        decodeString(12 - View.getDefaultSize(0, 0), new char[]{}, false, KeyEvent.keyCodeFromString("") + 5,
                286 - (ViewConfiguration.getScrollDefaultDelay() >> 16), flagKeyOut);
        if (!object.isNull(((String) flagKeyOut[0]).intern())) {
            FollowersFragment flagFragment = this$1.this$0;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int length = 12 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int rotation = View.combineMeasuredStates(0, 0) + 5;
            int offset = 286 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] keyOut = new Object[1];
            decodeString(length, new char[]{}, false, rotation, offset, keyOut);
            FollowersFragment.access$3900(flagFragment, Utilities.toInt(object.opt(((String) keyOut[0]).intern())) == 1);
        }

        FollowersFragment.setTotalCount(this$1.this$0, 0);
        Object[] countKeyOut = new Object[1];
        decodeString(Drawable.resolveOpacity(0, 0) + 5, new char[]{}, false, (android.os.Process.myTid() >> 22) + 2,
                TextUtils.getOffsetAfter("", 0) + 291, countKeyOut);
        if (!object.isNull(((String) countKeyOut[0]).intern())) {
            FollowersFragment countFragment = this$1.this$0;
            int length = Color.argb(0, 0, 0, 0) + 5;
            int rotation = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2;
            int offset = 291 - KeyEvent.keyCodeFromString("");
            Object[] keyOut = new Object[1];
            decodeString(length, new char[]{}, false, rotation, offset, keyOut);
            FollowersFragment.setTotalCount(countFragment, Utilities.toInt(object.opt(((String) keyOut[0]).intern())));
            if (FollowersFragment.getTotalCount(this$1.this$0) < 0) {
                FollowersFragment.setTotalCount(this$1.this$0, 0);
            }
        }

        TextView view = FollowersFragment.getCountView(this$1.this$0);
        String s;
        if (FollowersFragment.getTotalCount(this$1.this$0) == 1) {
            int length = 10 - (android.os.Process.myTid() >> 22);
            int rotation = ImageFormat.getBitsPerPixel(0) + 8;
            int offset = 250 - TextUtils.lastIndexOf("", '0');
            Object[] textOut = new Object[1];
            decodeString(length, new char[]{}, false, rotation, offset, textOut);
            s = ((String) textOut[0]).intern();
        } else {
            StringBuilder builder = new StringBuilder()
                    .append(FollowersFragment.getTotalCount(this$1.this$0));
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int length = 11 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int rotation = 9 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 254;
            Object[] textOut = new Object[1];
            decodeString(length, new char[]{}, true, rotation, offset, textOut);
            s = builder.append(((String) textOut[0]).intern()).toString();
        }
        view.setText(s);

        float minVolume = AudioTrack.getMinVolume();
        int rotation = 5 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] listKeyOut = new Object[1];
        decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 5, new char[]{}, true, rotation,
                (KeyEvent.getMaxKeyCode() >> 16) + 294, listKeyOut);
        JSONArray array = object.optJSONArray(((String) listKeyOut[0]).intern());
        if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                BaseUser user = new ActivityUser(array.optJSONObject(i));
                if (user.isValid()) {
                    FollowersFragment.getUsers(this$1.this$0).add(user);
                }
            }
        }
        FollowersFragment.getAdapter(this$1.this$0).notifyDataSetChanged();
        FollowersFragment.onUsersLoaded(this$1.this$0);
    }

    public void handleError(JSONObject object, int code, String message) {
        // Error 2102 is retried with a growing delay, at most five times
        if (code == 2102 && FollowersFragment.getRetryCount(this$1.this$0) < 5) {
            FollowersFragment fragment = this$1.this$0;
            FollowersFragment.setRetryCount(fragment, FollowersFragment.getRetryCount(fragment) + 1);
            FollowersFragment.getHandler(this$1.this$0).postDelayed(new Runnable() {
                @Override
                public void run() {
                    FollowersFragment.setLoading(this$1.this$0, false);
                    FollowersFragment.loadUsers(this$1.this$0);
                }
            }, FollowersFragment.getRetryCount(this$1.this$0) * 500L);
            return;
        }
        FollowersFragment.setLoading(this$1.this$0, false);
        if (FollowersFragment.isRefreshing(this$1.this$0)) {
            FollowersFragment.setRefreshing(this$1.this$0, false);
            FollowersFragment.getSwipeRefreshLayout(this$1.this$0).setRefreshing(false);
        }
        FollowersFragment.setRetryCount(this$1.this$0, 0);
        FollowersFragment.access$4200(this$1.this$0);
        FollowersFragment.access$4000(this$1.this$0, code, message);
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decodeString(int length, char[] data, boolean reverse, int rotation, int offset, Object[] out) {
        try {
            CipherState state = new CipherState();
            char[] result = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = data[state.index];
                result[state.index] = (char) (offset + state.current);
                int index = state.index;
                char c = result[index];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cipherKey;
                    args[0] = (int) c;
                    Object method = ClassResolver.methodCache.get(1741952746);
                    if (method == null) {
                        method = ((Class) ClassResolver.resolve(ExpandableListView.getPackedPositionChild(0L)
                                + 1740, (char) (View.resolveSizeAndState(0, 0, 0) + 1012),
                                TextUtils.getCapsMode("", 0, 0) + 62)).getMethod("", int.class, int.class);
                        ClassResolver.methodCache.put(1741952746, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                result[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ClassResolver.methodCache.get(1215437583);
                    if (method == null) {
                        Class resolved = (Class) ClassResolver.resolve(1540
                                - (android.os.Process.myPid() >> 22),
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 30486), -TextUtils.indexOf("", '0', 0, 0));
                        Object[] nameOut = new Object[1];
                        decodeMethodName((byte) 0, (byte) 0, (byte) 0, nameOut);
                        method = resolved.getMethod((String) nameOut[0], Object.class, Object.class);
                        ClassResolver.methodCache.put(1215437583, method);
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
            if (rotation > 0) {
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ClassResolver.methodCache.get(1215437583);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int classId = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1539;
                            char classKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 30486);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class resolved = (Class) ClassResolver.resolve(classId, classKey,
                                    maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            Object[] nameOut = new Object[1];
                            decodeMethodName((byte) 0, (byte) 0, (byte) 0, nameOut);
                            method = resolved.getMethod((String) nameOut[0], Object.class, Object.class);
                            ClassResolver.methodCache.put(1215437583, method);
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
                result = reversed;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from METHOD_NAME_DATA and stores it in out[0]
    private static void decodeMethodName(int seed, short lengthSeed, short startSeed, Object[] out) {
        int length = 1 - lengthSeed * 3;
        int position = startSeed * 3 + 4;
        byte[] data = METHOD_NAME_DATA;
        int value = seed * 4 + 104;
        byte[] bytes = new byte[length];
        int index;
        if (data == null) {
            value = position + -length;
            index = 0;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            value += -data[position];
            index = next;
            position++;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
