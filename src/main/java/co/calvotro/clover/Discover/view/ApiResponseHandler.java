/*
 * Applies a parsed location reply to LocationConfirmPromptMapActivity. On success it replaces the
 * activity's AppLocation with one built from the JSON but keeps the earlier coordinates, may
 * schedule a location fetch, and then shows and colors the marker label. On error it only makes
 * the marker visible again. Map keys and some label texts come from decodeString, which walks char
 * arrays through helper methods found by reflection and cached in ReflectionCache under fixed
 * integer keys. buildKeyString supplies those helper method names from encodedBytes.
 */
package co.calvotro.clover.Discover.view;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.AppLocation;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.DecoderState;
import unnamed.ReflectionCache;

class ApiResponseHandler implements ApiResponseCallback {
    public static final byte[] encodedBytes = new byte[]{};
    public static final int keyLength = 91;
    /**
     * counterA and counterB are changed only inside decodeString's loop, always modulo 128.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Each handler steps these by fixed amounts modulo 128, so they stay within 0 to 127.
     */
    private static int sequenceIndex = 0;
    private static int pendingIndex = 1;
    /**
     * Each of the three keys is XORed with the same 64-bit mask in decodeString before it is
     * folded into every output char, and only the low 16 bits survive the char cast.
     */
    private static long cipherKeyLong = -224262475958077301L;
    private static char cipherKeyChar = '\uf004';
    private static int cipherKeyInt = 1611774091;
    /**
     * Gives access to the activity whose location and marker views are updated.
     */
    final ActivityApiCallback owner;

    ApiResponseHandler(ActivityApiCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Object argument, int extra, String msg) {
        // Example: with sequenceIndex 0, step is 61, so pendingIndex becomes 61 and even is false.
        int step = sequenceIndex + 61;
        pendingIndex = step % 128;
        boolean even = step % 2 == 0;
        // argument must be a JSONObject or null, otherwise the cast throws ClassCastException.
        handleError((JSONObject) argument, extra, msg);
        if (even) {
            int ax = ((Object[]) null).length;
        }
    }

    // Builds a string from encodedBytes into output[0].
    private static void buildKeyString(short halfLength, int offset, short start, Object[] output) {
        // The first output byte is start + 98, and each later byte adds the next entry of
        // encodedBytes from offset*2+4 on. Example: halfLength 0 gives keyLen 1, so the loop
        // stores one byte and breaks before any read of dec.
        int i2 = start + 98;
        int pos = offset * 2 + 4;
        byte[] dec = encodedBytes;
        int keyLen = halfLength * 2 + 1;
        byte[] result = new byte[keyLen];
        int i = keyLen - 1;
        int o = 0;
        if (dec == null) {
            i2 += i;
            pos++;
        }
        // The break check comes after the write, so exactly keyLen bytes are filled.
        while (true) {
            result[o] = (byte) i2;
            if (o == i) break;
            i2 += dec[pos];
            o++;
            pos++;
        }
        // The hibyte constructor with 0 maps each byte to a char in the range 0 to 255.
        output[0] = new String(result, 0);
    }

    @Override
    public void onSuccess(Object argument) {
        // The index is advanced before updateLocation runs, so an exception there leaves
        // sequenceIndex unchanged.
        pendingIndex = (sequenceIndex + 45) % 128;
        // Like onError, this needs argument to be a JSONObject or null.
        updateLocation((JSONObject) argument);
        int step = pendingIndex + 101;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            int ay = ((Object[]) null).length;
        }
    }

    public void updateLocation(JSONObject response) {
        {
            // The coordinates are read before setAppLocation replaces the object, so the point
            // already on the map survives the replacement.
            double latitude = LocationConfirmPromptMapActivity.getAppLocation(owner.activity).getLatitude();
            double longitude = LocationConfirmPromptMapActivity.getAppLocation(owner.activity).getLongitude();

            // Take the server's location but keep the coordinates that were there before
            AppLocation verifiedLocation = new AppLocation(response);
            LocationConfirmPromptMapActivity.setAppLocation(owner.activity, verifiedLocation);


            LocationConfirmPromptMapActivity.getAppLocation(owner.activity).setLatitude(latitude);
            LocationConfirmPromptMapActivity.getAppLocation(owner.activity).setLongitude(longitude);
            // The city is overwritten with the neighborhood, so the blank check on the title below
            // really tests the neighborhood.
            LocationConfirmPromptMapActivity.getAppLocation(owner.activity).setCity(LocationConfirmPromptMapActivity.getAppLocation(owner.activity).getNeighborhood());

            if (!LocationConfirmPromptMapActivity.getAppLocation(owner.activity).isConfirmed()) {
                // The four keys come from decodeString. Its platform arguments are all calls on
                // zero or empty input, and intern makes each key a canonical String.
                Map locationFields = new HashMap<>();
                Object[] key = new Object[1];
                decodeString((char) (Color.rgb(0, 0, 0) + 16812061), new char[]{}, new char[]{}, TextUtils.getOffsetAfter("", 0) + 1916549998, new char[]{}, key);
                locationFields.put(((String) key[0]).intern(), LocationConfirmPromptMapActivity.getAppLocation(owner.activity).getCountry());
                key = new Object[1];
                decodeString((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), new char[]{}, new char[]{}, 1257764119 - (ViewConfiguration.getEdgeSlop() >> 16), new char[]{}, key);
                locationFields.put(((String) key[0]).intern(), LocationConfirmPromptMapActivity.getAppLocation(owner.activity).getCity());
                key = new Object[1];
                decodeString((char) TextUtils.indexOf("", "", 0, 0), new char[]{}, new char[]{}, View.combineMeasuredStates(0, 0), new char[]{}, key);
                locationFields.put(((String) key[0]).intern(), LocationConfirmPromptMapActivity.getAppLocation(owner.activity).getState());
                key = new Object[1];
                decodeString((char) (Color.argb(0, 0, 0, 0) + 57219), new char[]{}, new char[]{}, View.MeasureSpec.makeMeasureSpec(0, 0), new char[]{}, key);
                locationFields.put(((String) key[0]).intern(), LocationConfirmPromptMapActivity.getAppLocation(owner.activity).getNeighborhood());

                // The fetch receives the retained coordinates, not the ones parsed from the reply.
                LocationConfirmPromptMapActivity.scheduleLocationFetch(owner.activity, LocationConfirmPromptMapActivity.getAppLocation(owner.activity).getLatitude(), LocationConfirmPromptMapActivity.getAppLocation(owner.activity).getLongitude(), locationFields);
            }

            String locationTitle = LocationConfirmPromptMapActivity.getAppLocation(owner.activity).getCity();
            String locationName;
            // The break skips the placeholder path only when the title is non-null and not blank
            // after trimming, and in that case the display name is shown.
            nameResolved:
            {
                if (locationTitle != null) {
                    sequenceIndex = (pendingIndex + 57) % 128;
                    if (!locationTitle.trim().isEmpty()) {
                        sequenceIndex = (pendingIndex + 19) % 128;
                        locationName = LocationConfirmPromptMapActivity.getAppLocation(owner.activity).getDisplayName();
                        break nameResolved;
                    }
                }
                // No city: show a placeholder text instead
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // The sign of elapsedRealtimeNanos (-1, 0 or 1) minus 1 gives -2, -1 or 0, and the
                // cast to char turns that into the decode key.
                char nameKey = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                float length = PointF.length(0.0F, 0.0F);
                // PointF.length(0, 0) is 0, so the sign term is 0 and nameShift is -1815606645.
                int nameShift = -1815606645 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                Object[] placeholder = new Object[1];
                decodeString(nameKey, new char[]{}, new char[]{}, nameShift, new char[]{}, placeholder);
                locationName = ((String) placeholder[0]).intern();
                sequenceIndex = (pendingIndex + 35) % 128;
            }
            // Both marker views are made visible on every success path before the text is set.
            LocationConfirmPromptMapActivity.getMarkerText(owner.activity).setVisibility(View.VISIBLE);
            LocationConfirmPromptMapActivity.getMarkerView(owner.activity).setVisibility(View.VISIBLE);
            LocationConfirmPromptMapActivity.getMarkerText(owner.activity).setText(locationName);

            // A blank title keeps the placeholder in red. A zoom below 10 replaces the text with a
            // decoded message, also in red. Otherwise the display name is shown in black. Example:
            // zoom 9.5 with a named neighborhood takes the middle branch.
            if (locationTitle == null || locationTitle.trim().isEmpty()) {
                LocationConfirmPromptMapActivity.getMarkerText(owner.activity).setTextColor(LocationConfirmPromptMapActivity.getRedColor(owner.activity));
            } else if (LocationConfirmPromptMapActivity.getGoogleMap(owner.activity).getCameraPosition().zoom < 10.0F) {
                TextView view = LocationConfirmPromptMapActivity.getMarkerText(owner.activity);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction of 0 is 0, so the sign term is 0 and textKey is 40857.
                char textKey = (char) (40857 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                int textShift = TextUtils.getCapsMode("", 0, 0);
                Object[] text = new Object[1];
                decodeString(textKey, new char[]{}, new char[]{}, textShift, new char[]{}, text);
                view.setText(((String) text[0]).intern());
                LocationConfirmPromptMapActivity.getMarkerText(owner.activity).setTextColor(LocationConfirmPromptMapActivity.getRedColor(owner.activity));
            } else {
                LocationConfirmPromptMapActivity.getMarkerText(owner.activity).setTextColor(LocationConfirmPromptMapActivity.getBlackColor(owner.activity));
            }
        }
    }

    /**
     * Only re-shows the marker label and view. It leaves the text and color as they were, whatever
     * the status or message.
     */
    public void handleError(JSONObject response, int statusCode, String errorMessage) {
        {
            sequenceIndex = (pendingIndex + 107) % 128;
            LocationConfirmPromptMapActivity.getMarkerText(owner.activity).setVisibility(View.VISIBLE);
            LocationConfirmPromptMapActivity.getMarkerView(owner.activity).setVisibility(View.VISIBLE);
            pendingIndex = (sequenceIndex + 97) % 128;
        }
    }


    // Decodes an obfuscated string into output[0]; the helper methods are looked up by reflection.
    private static void decodeString(char key1, char[] idx, char[] schedule, int key2, char[] data, Object[] output) {
        try {
            // DecoderState carries position and current between this loop and the reflected
            // helpers, which read and change it.
            DecoderState wrap = new DecoderState();
            int len = data.length;
            char[] k = new char[len];
            int keyLen = schedule.length;
            char[] s = new char[keyLen];
            // The inputs are copied, so the caller's arrays stay unchanged when k[0] and s[2] are
            // altered below.
            System.arraycopy(data, 0, k, 0, len);
            System.arraycopy(schedule, 0, s, 0, keyLen);
            // This needs data to have at least one entry and schedule at least three. Otherwise
            // ArrayIndexOutOfBoundsException reaches the outer catch and is rethrown.
            k[0] ^= key1;
            s[2] += (char) key2;
            int len2 = idx.length;
            char[] result = new char[len2];
            wrap.position = 0;
            counterB = (counterA + 95) % 128;
            // One output char is made per entry of idx, so an empty idx yields an empty string.
            while (wrap.position < len2) {
                counterA = (counterB + 29) % 128;
                int firstIndex;
                try {
                    Object[] args = {wrap};
                    // The first call loads the owner class, builds the method name with
                    // buildKeyString and caches the Method. Later calls reuse the cached Method
                    // under the same integer key.
                    Object method = ReflectionCache.methods.get(-178979811);
                    if (method == null) {
                        int classId = View.combineMeasuredStates(0, 0) + 1176;
                        char classKey = (char) View.resolveSizeAndState(0, 0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class ownerClass = (Class) ReflectionCache.loadClass(classId, classKey,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 41);
                        byte zero = (byte) 0;
                        byte start = zero;
                        Object[] name = new Object[1];
                        buildKeyString(zero, start, (byte) (start + 1), name);
                        method = ownerClass.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(-178979811, method);
                    }
                    // The first helper returns the index into s that is used for arn and arq2.
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // An InvocationTargetException is unwrapped, so the helper's own exception
                    // propagates. A throwable without a cause, such as a failed lookup, is
                    // rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondIndex;
                try {
                    Object[] args = {wrap};
                    Object method = ReflectionCache.methods.get(1019122579);
                    if (method == null) {
                        Class ownerClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout() >> 16) + 1135,
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                -TextUtils.indexOf("", '0', 0, 0));
                        byte zero = (byte) 0;
                        byte start = zero;
                        Object[] name = new Object[1];
                        buildKeyString(zero, start, (byte) start, name);
                        method = ownerClass.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(1019122579, method);
                    }
                    // The second helper returns the index at which s and k are written back at the
                    // end of this step.
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Indexing with position % 4 reads only the first four entries of k, and k must
                // have enough entries for those reads.
                int arm = k[wrap.position % 4] * 32718;
                char arn = s[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) arn;
                    args[1] = arm;
                    args[0] = wrap;
                    Object method = ReflectionCache.methods.get(1892419394);
                    if (method == null) {
                        int classId = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1586;
                        float minVolume = AudioTrack.getMinVolume();
                        Class ownerClass = (Class) ReflectionCache.loadClass(classId,
                                (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 48117),
                                1 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte start = zero;
                        Object[] name = new Object[1];
                        buildKeyString(zero, start, (byte) (start + 2), name);
                        method = ownerClass.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(1892419394, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int aro = k[secondIndex] * 32718;
                char arq2 = s[firstIndex];
                char arp;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) arq2;
                    args[0] = aro;
                    Object method = ReflectionCache.methods.get(554253936);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1
                                : packedPositionForChild == 0L ? 0 : 1) + 1843,
                                (char) (42938 - TextUtils.getOffsetBefore("", 0)),
                                63 - ExpandableListView.getPackedPositionChild(0L)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(554253936, method);
                    }
                    // The fourth helper returns a char derived from aro and arq2, which becomes
                    // the new s[secondIndex].
                    arp = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing s and k back at secondIndex makes every later iteration depend on this
                // one, so the chars must be produced in order.
                s[secondIndex] = arp;
                // wrap.current is whatever the helpers left in DecoderState during this iteration.
                k[secondIndex] = wrap.current;
                int i6 = wrap.position;
                char arq = idx[wrap.position];
                // The output char is k[secondIndex] XOR the idx char XOR the three masked key
                // fields. The long intermediate is cast down, keeping only the low 16 bits.
                result[i6] = (char) (int) (k[secondIndex] ^ arq ^ (cipherKeyLong ^ 0xfce342776011b88bL)
                        ^ (int) (cipherKeyInt ^ 0xfce342776011b88bL)
                        ^ (char) (int) (cipherKeyChar ^ 0xfce342776011b88bL));
                wrap.position++;
                counterB = (counterA + 125) % 128;
            }
            String sc = new String(result);
            // Results go through output[0] because the method returns void, and callers read that
            // slot and intern it.
            output[0] = sc;
        } catch (Throwable c) {
            // Any failure, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(c);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, and the
        // RuntimeException return type lets callers write throw sneakyThrow(c).
        throw (T) thrown;
    }
}
