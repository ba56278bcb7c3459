/*
 * Handles billing results for the fragment. Purchase updates clear a fragment flag, release the
 * bank manager and, if the view still exists, hide a view and run a fragment follow-up. History
 * records are only a trigger: they start a query of current purchases with a nested callback. That
 * callback maps each purchase's first product to its token in a JSON object and passes a non-empty
 * object to the fragment. With no purchases, it does the same cleanup and shows a dialog whose
 * text decodeString builds at runtime from helpers looked up by reflection and cached.
 */
package co.calvotro.clover.More.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.customviews.GlobalDialogs;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

/**
 * Both callback methods cast the untyped payload with a raw List cast. A payload that is not a
 * List throws ClassCastException, null passes through, and element types are never checked here.
 */
class MoreFragment$33 implements BankManager.BillingCallback {
    /**
     * The fragment that receives every result through its static accessors; it is set once by the
     * constructor.
     */
    final MoreFragment this$0;

    MoreFragment$33( MoreFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onPurchasesUpdated ( Object data,  int responseCode,  String debugMessage) {
       // handlePurchases never reads the list, so a null or empty payload behaves the same as a
       // full one.
       handlePurchases (( List)data, responseCode, debugMessage);
    }

    @Override
    public void onHistoryRecords ( Object data) {
       loadHistory (( List)data);
    }

    /**
     * The records are ignored; their arrival only starts the purchase query, whose answer returns
     * asynchronously to the inner callback below.
     */
    public void loadHistory ( List<PurchaseHistoryRecord> records) {
        MoreFragment.getBillingHelper(this$0).getBankManager().queryPurchases(new BankManager.BillingCallback() {
            private static short[] encodedShorts;
            static final byte[] nameBytes = {};
            private static byte[] encodedBytes = new byte[]{};
            // These three integer seeds are passed to the reflective helpers and mixed into the
            // index and length arithmetic of decodeString.
            private static int charKey = 1834035355;
            private static int indexKey = 1130228248;
            private static int lengthKey = -1919293753;

            @Override
            public void onPurchasesUpdated(Object o, int i, String str) {
                // Purchase updates go to the three-argument overload, which only cleans up and
                // never reads the list.
                processPurchases((List)o, i, str);
            }

            @Override
            public void onHistoryRecords(Object o) {
                // This payload is treated as a list of Purchase objects by the one-argument
                // overload.
                processPurchases((List)o);
            }

            // A non-empty list becomes a product-to-token JSON object; a null or empty list ends
            // the flow and shows a message instead.
            public void processPurchases(List<Purchase> list) {
                if (list != null && !list.isEmpty()) {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        for (Purchase purchase : list) {
                            // Only the first product of each purchase is used; a purchase with no
                            // products makes get(0) throw.
                            String str = purchase.getProducts().get(0);
                            if (str != null && !str.trim().isEmpty()) {
                                // optString returns an empty string for a missing key, so the
                                // first non-blank token for a product is kept and later ones are
                                // skipped. For example, tokens t1 then t2 for product a give
                                // {"a":"t1"}.
                                if (!purchase.getPurchaseToken().trim().isEmpty() && jSONObject.optString(str).trim().isEmpty()) {
                                    jSONObject.put(str, purchase.getPurchaseToken());
                                }
                            }
                        }
                        // If no purchase had a usable product and token, nothing is delivered and
                        // the manager is left as it is.
                        if (jSONObject.length() > 0) {
                            MoreFragment.access$5300(MoreFragment$33.this.this$0, jSONObject);
                            MoreFragment.getBillingHelper(MoreFragment$33.this.this$0).getBankManager().release();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The flag is cleared and the manager released before any UI work, so cleanup
                    // happens even when the view is gone.
                    MoreFragment.access$5700(MoreFragment$33.this.this$0, false);
                    MoreFragment.getBillingHelper(MoreFragment$33.this.this$0).getBankManager().release();
                    // View work runs only while the fragment's view still exists.
                    if (!MoreFragment.isViewDestroyed(MoreFragment$33.this.this$0)) {
                        MoreFragment.access$5200(MoreFragment$33.this.this$0).setVisibility(View.GONE);
                        GlobalDialogs dialogs = GlobalDialogs.getInstance();
                        Context context = MoreFragment.getHostContext(MoreFragment$33.this.this$0);
                        // A one-element array serves as the out parameter that decodeString fills.
                        Object[] decoded = new Object[1];
                        decodeString((short) (View.resolveSize(0, 0) - 3),
                                -772588160 - (KeyEvent.getMaxKeyCode() >> 16),
                                523710970 - (android.os.Process.myTid() >> 22),
                                (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) - 35),
                                36 - (byte) KeyEvent.getModifierMetaStateMask(), decoded);
                        // intern returns the canonical pooled instance of the built string.
                        dialogs.showMessage(context, ((String) decoded[0]).intern());
                    }
                }
            }

            // Cleanup is identical to handlePurchases; the list, code and message are not read.
            public void processPurchases(List<Purchase> list, int responseCode, String debugMsg) {
                MoreFragment.access$5700(MoreFragment$33.this.this$0, false);
                MoreFragment.getBillingHelper(MoreFragment$33.this.this$0).getBankManager().release();
                if (!MoreFragment.isViewDestroyed(MoreFragment$33.this.this$0)) {
                    MoreFragment.access$5200(MoreFragment$33.this.this$0).setVisibility(View.GONE);
                    MoreFragment.access$6000(MoreFragment$33.this.this$0);
                }
            }

            // Decodes the stored message text; the helper methods are resolved by reflection.
            private static void decodeString(short offset, int start, int count, byte mask, int probe, Object[] result) {
                // Every Throwable, including checked ones raised through reflection, is rethrown
                // unchecked by sneakyThrow, so the method declares no throws clause.
                try {
                    // DecodeState carries index, position, current and previous characters between
                    // the helper calls and the loop.
                    DecodeState state = new DecodeState();
                    StringBuilder builder = new StringBuilder();
                    int length;
                    try {
                        Object[] args = new Object[2];
                        args[1] = charKey;
                        args[0] = probe;
                        // Looked-up Method objects are cached in ReflectionCache.methods under
                        // integer keys, so each lookup runs only once. This key is shared with the
                        // second lookup further down.
                        Object method = ReflectionCache.methods.get(449664032);
                        if (method == null) {
                            Class clazz = (Class) ReflectionCache.loadClass(1591 - View.MeasureSpec.getMode(0),
                                    (char) (TextUtils.indexOf("", "", 0, 0) + 52666), Color.green(0) + 1);
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeMethodName(first, second, (byte) second, name);
                            method = clazz.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(449664032, method);
                        }
                        // The helper is static, so it is invoked with a null receiver. Its int
                        // result becomes the length, and -1 selects the table-based path.
                        length = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The flag also adds one to the starting index computed after this.
                    int flag = length == -1 ? 1 : 0;
                    if (flag != 0) {
                        // Each stored byte is passed through a second helper into a new array; the
                        // stored table itself is not changed.
                        byte[] bytes = encodedBytes;
                        if (bytes != null) {
                            int size = bytes.length;
                            byte[] copy = new byte[size];
                            for (int i = 0; i < size; i++) {
                                byte value = bytes[i];
                                byte decodedValue;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ReflectionCache.methods.get(1863615137);
                                    if (method == null) {
                                        int classId = TextUtils.lastIndexOf("", '0', 0) + 130;
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        method = ((Class) ReflectionCache.loadClass(classId,
                                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                                + 1), 31 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                                .getMethod("", int.class);
                                        ReflectionCache.methods.put(1863615137, method);
                                    }
                                    decodedValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                copy[i] = decodedValue;
                            }
                            bytes = copy;
                        }
                        // On this path, the length is read from the stored bytes at an index
                        // returned by the first helper.
                        if (bytes != null) {
                            byte[] source = encodedBytes;
                            int indexSeed = indexKey;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexSeed;
                                args[0] = start;
                                Object method = ReflectionCache.methods.get(449664032);
                                if (method == null) {
                                    int classId = TextUtils.lastIndexOf("", '0', 0) + 1592;
                                    char classKey = (char) (52666 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class clazz = (Class) ReflectionCache.loadClass(classId, classKey,
                                            1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                    byte first = (byte) 1;
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) second, name);
                                    method = clazz.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(449664032, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Each table element and each key is XORed with the same long constant
                            // and narrowed by the casts to a byte or int before it is used.
                            length = (byte) ((byte) (int) (source[index] ^ 0x789c80a26d512898L)
                                    + (int) (charKey ^ 0x789c80a26d512898L));
                        } else {
                            // Without a byte table, the length comes from the short table at the
                            // start offset.
                            length = (short) ((short) (int) (encodedShorts[start
                                    + (int) (indexKey ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                                    + (int) (charKey ^ 0x789c80a26d512898L));
                        }
                    }
                    // A length of zero or less skips decoding, and the result is an empty string.
                    if (length > 0) {
                        // The index begins at the far end of the run, because the loop reads the
                        // table backwards through index--.
                        state.index = start + length - 2 + (int) (indexKey ^ 0x789c80a26d512898L)
                                + (flag != 0 ? 1 : 0);
                        int lengthSeed = lengthKey;
                        Object target;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = lengthSeed;
                            args[1] = count;
                            args[0] = state;
                            // The four-argument helper gets the state, count, seed and builder,
                            // and returns the builder that receives the first character.
                            Object method = ReflectionCache.methods.get(1545653321);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class clazz = (Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1
                                        : elapsedCpuTime == 0L ? 0 : 1) + 159, (char) TextUtils.indexOf("", "", 0, 0),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 35);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) second, name);
                                method = clazz.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                                ReflectionCache.methods.put(1545653321, method);
                            }
                            target = ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        ((StringBuilder) target).append(state.current);
                        // Each later character is stored as a difference from the one before, so
                        // previous must hold the last emitted character.
                        state.previous = state.current;
                        byte[] bytes = encodedBytes;
                        if (bytes != null) {
                            int size = bytes.length;
                            byte[] copy = new byte[size];
                            for (int i = 0; i < size; i++) {
                                copy[i] = (byte) (int) (bytes[i] ^ 0x789c80a26d512898L);
                            }
                            bytes = copy;
                        }
                        // Only whether the XORed copy exists is used here; the loop reads the
                        // original table again.
                        int hasBytes = bytes != null ? 1 : 0;
                        state.position = 1;
                        // The loop adds length minus one characters after the first. For example,
                        // a length of 3 yields the first character plus positions 1 and 2.
                        while (state.position < length) {
                            if (hasBytes != 0) {
                                byte value = (byte) (int) (encodedBytes[state.index--] ^ 0x789c80a26d512898L);
                                // Next character = previous + ((element + offset) XOR mask),
                                // narrowed to a char.
                                state.current = (char) (state.previous + ((byte) (value + offset) ^ mask));
                            } else {
                                short value = (short) (int) (encodedShorts[state.index--]
                                        ^ 0x789c80a26d512898L);
                                state.current = (char) (state.previous + ((short) (value + offset) ^ mask));
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            state.position++;
                        }
                    }
                    // The result is written even when it is empty, so callers can always cast
                    // result[0].
                    result[0] = builder.toString();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Builds the name of a reflectively looked-up method.
            private static void decodeMethodName(byte base, byte half, short start, Object[] result) {
                // Each output byte after the first is the previous value minus the next step read
                // from nameBytes.
                int value = 110 - base;
                // Both callers pass half as 0, so size is 1 and the loop returns right after
                // writing the first byte, before reading nameBytes.
                int size = half * 2 + 1;
                byte[] bytes = nameBytes;
                // position only moves forward from 3 - start*4, one step per written byte.
                int position = 3 - start * 4;
                byte[] out = new byte[size];
                int i;
                if (bytes == null) {
                    value = -size + position;
                    i = 0;
                } else {
                    i = 0;
                }
                while (true) {
                    int next = i + 1;
                    out[i] = (byte) value;
                    position++;
                    if (next == size) {
                        // The deprecated hibyte constructor turns each byte into a char whose high
                        // byte is 0.
                        result[0] = new String(out, 0);
                        return;
                    }
                    byte step = bytes[position];
                    i = next;
                    value = -step + value;
                }
            }

            // The cast to T is erased at runtime, so checked exceptions pass without wrapping. The
            // method never returns normally, and its return type only lets callers write throw.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * None of the arguments are read. The method clears the fragment flag with false, releases the
     * manager, and then touches the UI only if the view still exists.
     */
    public void handlePurchases ( List<PurchaseHistoryRecord> records,  int responseCode,  String debugMessage) {
        MoreFragment.access$5700(this$0, false);
        MoreFragment.getBillingHelper(this$0).getBankManager().release();
        if (!MoreFragment.isViewDestroyed(this$0)) {
            MoreFragment.access$5200(this$0).setVisibility( View.GONE);
            MoreFragment.access$6000(this$0);
        }
    }

}
