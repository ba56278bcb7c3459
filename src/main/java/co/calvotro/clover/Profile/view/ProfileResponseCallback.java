/*
 * Handles a parsed profile API result for ProfileActivity. On success it stores a Banks built from
 * the response in the session. If the user can boost, it opens ProfileBoostActivity under request
 * code 701 with one string extra whose key and value decodeString builds at run time; otherwise it
 * tells the activity. On error it clears the processing flag, and either shows a dialog leading to
 * the photo screen or hands the code to the activity. decodeString finds three helper methods by
 * reflection and caches them in ReflectionCache.methods, with names built by buildString. Along
 * the way every method updates the static counters, which all instances share.
 */
package co.calvotro.clover.Profile.view;

import android.content.Intent;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.Banks;
import co.calvotro.clover.Purchase.view.ProfileBoostActivity;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.IndexHolder;
import unnamed.ReflectionCache;

class ProfileResponseCallback implements ApiResponseCallback{
    /**
     * Link back to the load callback; its activity field is used to start screens and to reach the
     * activity's static helpers.
     */
    final ProfileLoadCallback loadCallback;

    ProfileResponseCallback(ProfileLoadCallback callback){
        this.loadCallback=callback;
    }

    @Override
    public void onError(Object resp, int statusCode, String message) {
        // Each step adds a constant to one counter and stores the sum modulo 128 in the other, so
        // from the starting values the counters stay in 0..127; e.g. stateA 0 gives stateB 19.
        int next=stateA+19;
        stateB=next%128;
        // The payload is cast to JSONObject, so a payload of any other type throws
        // ClassCastException before handleError runs.
        this.handleError((JSONObject)resp,statusCode,message);
        int after=stateA+109;
        stateB=after%128;
    }

    @Override
    public void onSuccess(Object resp) {
        int next=stateA+73;
        stateB=next%128;
        // Same cast as in onError; a non-JSONObject payload throws before any session data
        // changes.
        this.handleResponse((JSONObject)resp);
        int after=stateB+27;
        stateA=after%128;
        if(after%2!=0){
            int length=((Object[]) null).length;
        }
    }

    /**
     * Runs for every successful response. It always stores the banks first, then picks exactly one
     * branch: start the boost screen or notify the activity.
     */
    public void handleResponse(JSONObject resp){

        SessionHelper.setBanks(new Banks(resp));

        // Needs a current user in the session, since getUser() is dereferenced with no null check.
        if(SessionHelper.getInstance().getUser().canBoost()){

            Intent intent=new Intent(ProfileActivity.getContext(this.loadCallback.activity),ProfileBoostActivity.class);
            // The key's first argument is 14524 minus the sign of elapsedRealtimeNanos, so a
            // positive uptime gives 14523. The length is 9 plus the tap timeout shifted right 16
            // bits, and the offset is the maximum key code shifted right 16 bits.
            long elapsedRealtimeNanos=SystemClock.elapsedRealtimeNanos();
            Object[] keyOut=new Object[1];
            decodeString((char) (14524 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),(ViewConfiguration.getTapTimeout() >> 16) + 9,KeyEvent.getMaxKeyCode() >> 16,keyOut);
            // Interning returns the canonical String instance for equal text, so repeated boosts
            // reuse one key object.
            String key=((String) keyOut[0]).intern();
            long globalActionKeyTimeout=ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] valueOut=new Object[1];
            // The value's first argument is the sign of the global action key timeout minus 1, so
            // 0 for a positive timeout. Its length is 9 minus the scroll bar size shifted right 8
            // bits, and its offset is 8 minus getGidForName("").
            decodeString((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),9 - (ViewConfiguration.getScrollBarSize() >> 8),8 - android.os.Process.getGidForName(""),valueOut);
            Intent boostIntent=intent.putExtra(key,((String) valueOut[0]).intern()).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The boost screen's outcome returns to the activity's onActivityResult under request
            // code 701.
            this.loadCallback.activity.startActivityForResult(boostIntent,701);
            int next=stateA+83;
            stateB=next%128;
            if(next%2==0){
                ((Object) null).hashCode();
            }
        }else{
            // With no boost allowed, the activity handles the outcome itself instead of a new
            // screen opening.
            ProfileActivity.onBoostUnavailable(this.loadCallback.activity);
        }
    }



    public void handleError(JSONObject resp,int statusCode,String message){

        int next=stateB+37;
        stateA=next%128;

        // The processing flag is cleared before the status check, so the screen is released on
        // both branches.
        ProfileActivity.setProcessing(this.loadCallback.activity,false);

        // Status 4025 shows the server message in a dialog whose button opens the photo screen
        // through PhotoRedirectListener. Every other status goes to the activity's general handler
        // with the same code and message.
        if (statusCode==4025){

            GlobalDialogs.getInstance().showMessage(ProfileActivity.access$000(this.loadCallback.activity), message, new PhotoRedirectListener(this));
            int after=stateA+85;
            stateB=after%128;
        }else{
            ProfileActivity.access$4400(this.loadCallback.activity, statusCode, message);
        }
    }

    static {
        keyMask = 115;
        evenStep = 0;
        oddStep = 1;
        stateA = 0;
        stateB = 1;
        encodedChars = new char[]{};
        seedValue = -7679604911130267896L;
    }
    /**
     * Passed unchanged as the third argument to the per-character mapping method in decodeString.
     */
    private static long seedValue;
    /**
     * Source characters for decodeString, read at positions derived from its add argument and the
     * running index.
     */
    private static char[] encodedChars;
    /**
     * Delta table read by buildString; each byte it reads is added to the running value.
     */
    public static final byte[] encodedBytes = {};
    public static final int keyMask;
    // Counters driving the obfuscated control flow.
    private static int evenStep;
    private static int oddStep;
    private static int stateA;
    private static int stateB;





    // Builds a method name from encodedBytes, starting at the given value and adding the stored deltas.
    private static void buildString(short initial, byte start, int hashA, Object[] dest) {
        // Buffer length is start*3+1 and the first delta is read at hashA*3+4. With start 0, as in
        // every call shown, the buffer holds one byte and the loop returns before reading any
        // delta.
        int length=(start * 3) + 1;
        int position=(hashA * 3) + 4;
        int value=initial + 66;
        byte[] source=encodedBytes;
        byte[] buffer=new byte[length];
        int last=length - 1;
        int index;
        // With a null table the start value becomes last+position and position moves one step.
        // Both branches begin writing at index 0.
        if (source == null) {
            value=last + position;
            position++;
            index=0;
        } else {
            index=0;
        }
        while (true) {
            buffer[index]=(byte) value;
            int next=index + 1;
            if (index == last) {
                // The (byte[], int) constructor takes 0 as the high byte, so each byte becomes a
                // char from 0 to 255.
                dest[0]=new String(buffer, 0);
                return;
            }
            // Each later byte is the previous value plus the next delta; the byte cast wraps the
            // sum modulo 256.
            byte delta=source[position];
            position++;
            index=next;
            value+=delta;
        }
    }

    // Decodes an obfuscated string through reflectively loaded helper methods.
    private static void decodeString(char initial, int div, int add, Object[] dest) {
        // Works in two passes. The first pass maps each source char through a reflected method,
        // then combines the result with the index, seedValue and initial through a second method
        // and stores the long. The index moves only when a third method is called with the
        // IndexHolder twice, so each loop ends only through that method.
        try {
            IndexHolder outerObj=new IndexHolder();
            long[] longArray=new long[div];
            outerObj.index=0;
            // The parity of turn decides which branch reads the next source char on each step, and
            // the counters carry over between calls.
            int start=evenStep + 85;
            oddStep=start % 128;
            while (outerObj.index < div) {
                int turn=oddStep + 67;
                evenStep=turn % 128;
                // An odd turn reads encodedChars at add modulo the index; an even turn falls
                // through to the branch below, which reads at add plus the index.
                if (turn % 2 != 0) {
                    int hashA=outerObj.index;
                    char source=encodedChars[add % outerObj.index];
                    long mapped;
                    try {
                        Object[] args={(int) source};
                        // Cache lookup by a fixed key. On a miss the class is loaded by
                        // ReflectionCache.loadClass, the method name comes from buildString, and
                        // the Method is stored so later characters skip the lookup.
                        Object method=ReflectionCache.methods.get(-400040601);
                        if (method == null) {
                            Class type=(Class) ReflectionCache.loadClass(718 - View.getDefaultSize(0, 0),
                                    (char) TextUtils.getOffsetBefore("", 0), 42 - (KeyEvent.getMaxKeyCode() >> 16));
                            byte zero=(byte) 0;
                            Object[] nameOut=new Object[1];
                            buildString((byte) 53, zero, (byte) zero, nameOut);
                            method=type.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methods.put(-400040601, method);
                        }
                        mapped=(Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Exceptions thrown inside the invoked method arrive wrapped; rethrowing
                        // the cause lets the target's own exception through unchanged.
                        Throwable cause=th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    long position=outerObj.index;
                    long seed=seedValue;
                    long hashALong;
                    try {
                        Object[] args=new Object[4];
                        args[3]=(int) initial;
                        args[2]=seed;
                        args[1]=position;
                        args[0]=mapped;
                        Object method=ReflectionCache.methods.get(-1399445463);
                        if (method == null) {
                            int classId=1539 - TextUtils.getOffsetAfter("", 0);
                            char flag=(char) (android.os.Process.myTid() >> 22);
                            float scrollFriction=ViewConfiguration.getScrollFriction();
                            Class type=(Class) ReflectionCache.loadClass(classId, flag,
                                    scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            byte zero=(byte) 0;
                            Object[] nameOut=new Object[1];
                            buildString(zero, zero, (byte) zero, nameOut);
                            method=type.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(-1399445463, method);
                        }
                        hashALong=(Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause=th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    longArray[hashA]=hashALong;
                    try {
                        Object[] args=new Object[2];
                        args[1]=outerObj;
                        args[0]=outerObj;
                        Object method=ReflectionCache.methods.get(-961145294);
                        if (method == null) {
                            int classId=1586 - TextUtils.indexOf("", "", 0, 0);
                            float complexToFloat=TypedValue.complexToFloat(0);
                            Class type=(Class) ReflectionCache.loadClass(classId,
                                    (char) (48117 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                    -TextUtils.lastIndexOf("", '0', 0, 0));
                            // 115 & 0xe is 2, so first is 2 and second is 0.
                            byte first=(byte) (keyMask & 0xe);
                            byte second=(byte) (first - 2);
                            Object[] nameOut=new Object[1];
                            buildString(first, second, (byte) second, nameOut);
                            method=type.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Skips the even-turn copy of these steps for this character.
                        continue;
                    } catch (Throwable th) {
                        Throwable cause=th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                int hashA=outerObj.index;
                // The even-turn path repeats the same three calls with the same cache keys. Only
                // the read index and the loadClass arguments differ.
                char source=encodedChars[add + outerObj.index];
                long mapped;
                try {
                    Object[] args={(int) source};
                    Object method=ReflectionCache.methods.get(-400040601);
                    if (method == null) {
                        int classId=718 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        float scrollFriction=ViewConfiguration.getScrollFriction();
                        long elapsedCpuTime=android.os.Process.getElapsedCpuTime();
                        Class type=(Class) ReflectionCache.loadClass(classId,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                43 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        byte zero=(byte) 0;
                        Object[] nameOut=new Object[1];
                        buildString((byte) 53, zero, (byte) zero, nameOut);
                        method=type.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methods.put(-400040601, method);
                    }
                    mapped=(Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause=th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                long position=outerObj.index;
                long seed=seedValue;
                long hashALong;
                try {
                    Object[] args=new Object[4];
                    args[3]=(int) initial;
                    args[2]=seed;
                    args[1]=position;
                    args[0]=mapped;
                    Object method=ReflectionCache.methods.get(-1399445463);
                    if (method == null) {
                        float maxVolume=AudioTrack.getMaxVolume();
                        Class type=(Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1
                                : maxVolume == 0.0F ? 0 : -1) + 1538,
                                (char) ExpandableListView.getPackedPositionGroup(0L),
                                1 - TextUtils.getOffsetBefore("", 0));
                        byte zero=(byte) 0;
                        Object[] nameOut=new Object[1];
                        buildString(zero, zero, (byte) zero, nameOut);
                        method=type.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(-1399445463, method);
                    }
                    hashALong=(Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause=th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                longArray[hashA]=hashALong;
                try {
                    Object[] args=new Object[2];
                    args[1]=outerObj;
                    args[0]=outerObj;
                    Object method=ReflectionCache.methods.get(-961145294);
                    if (method == null) {
                        long packedPositionForGroup=ExpandableListView.getPackedPositionForGroup(0);
                        Class type=(Class) ReflectionCache.loadClass(1586
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (char) (48117 - (ViewConfiguration.getTouchSlop() >> 8)),
                                -TextUtils.lastIndexOf("", '0'));
                        byte first=(byte) (keyMask & 0xe);
                        byte second=(byte) (first - 2);
                        Object[] nameOut=new Object[1];
                        buildString(first, second, (byte) second, nameOut);
                        method=type.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-961145294, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause=th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The second pass turns the stored longs into chars and moves the index through the
            // same cached method as the first.
            char[] out=new char[div];
            outerObj.index=0;
            int finish=oddStep + 7;
            evenStep=finish % 128;
            while (outerObj.index < div) {
                // The (char)(int) casts keep only the low 16 bits of each stored long.
                out[outerObj.index]=(char) (int) longArray[outerObj.index];
                try {
                    Object[] args=new Object[2];
                    args[1]=outerObj;
                    args[0]=outerObj;
                    Object method=ReflectionCache.methods.get(-961145294);
                    if (method == null) {
                        Class type=(Class) ReflectionCache.loadClass(1586
                                - KeyEvent.normalizeMetaState(0), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 48118),
                                1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte first=(byte) (keyMask & 0xe);
                        byte second=(byte) (first - 2);
                        Object[] nameOut=new Object[1];
                        buildString(first, second, (byte) second, nameOut);
                        method=type.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-961145294, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause=th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The result goes back through dest[0] because the method returns void.
            dest[0]=new String(out);
        } catch (Throwable th) {
            // Every failure, checked or not, leaves through sneakyThrow, so callers need no throws
            // clause.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as-is; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
