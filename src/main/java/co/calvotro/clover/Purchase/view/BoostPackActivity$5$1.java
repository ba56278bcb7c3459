/*
 * Handles the server reply for the boost pack list. onSuccess passes the JSON to populateItems,
 * which empties the activity's item list and fills it with each valid BoostItem from one JSON
 * array. It then sorts the list and refreshes the adapter returned by access$6000. onError routes
 * to onRequestFailed. The static evenCounter and oddCounter are shared by every method, including
 * decodeString, which turns a char array into the array key.
 */
package co.calvotro.clover.Purchase.view;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.BoostItem;

import java.util.Collections;

import cipher.StringCipher;

import org.json.JSONArray;
import org.json.JSONObject;

class BoostPackActivity$5$1 implements ApiResponseCallback {
    // Control-flow state: evenCounter always holds an even value and oddCounter an odd one.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    private static char firstKey = '\u0d34';
    private static char fourthKey = '\uf600';
    private static char secondKey = '\u1a30';
    private static char thirdKey = '\uabf5';
    final BoostPackActivity$5 this$0;

    BoostPackActivity$5$1(BoostPackActivity$5 this$1) {
        this.this$0 = this$1;
    }

    @Override
    public void onError(Object o, int i, String str) {
        evenCounter = (oddCounter + 37) % 128;
        // evenCounter is always even after the sum above, so the else branch is the one that runs.
        if (evenCounter % 2 != 0) {
            onRequestFailed((JSONObject) o, i, str);
            int unreachable = 99 / 0;
        } else {
            onRequestFailed((JSONObject) o, i, str);
        }
        evenCounter = (oddCounter + 67) % 128;
    }

    @Override
    public void onSuccess(Object o) {
        oddCounter = (evenCounter + 71) % 128;
        // oddCounter is always odd after the sum above, so the else branch runs and populateItems
        // is called once.
        if (oddCounter % 2 == 0) {
            populateItems((JSONObject) o);
            int unreachable = ((Object[]) null).length;
        } else {
            populateItems((JSONObject) o);
        }
    }

    public void populateItems(JSONObject jSONObject) {
        // Clearing first makes a repeated response replace the list rather than append to it;
        // access$7500 is then called with false before any parsing.
        BoostPackActivity.access$6300(this$0.activity).clear();
        BoostPackActivity.access$7500(this$0.activity, false);
        JSONArray optJSONArray = jSONObject.optJSONArray(decodeString(new char[]{}).intern());
        // A missing or empty array takes the same path as a list with no valid items: access$7600
        // runs and the adapter is refreshed on the empty list.
        if (optJSONArray != null && optJSONArray.length() > 0) {
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                BoostItem boostItem = new BoostItem(optJSONObject);
                // Entries that fail isValid are dropped, so a three-element array with one invalid
                // entry leaves two items.
                if (boostItem.isValid()) {
                    BoostPackActivity.access$6300(this$0.activity).add(boostItem);
                    evenCounter = (oddCounter + 95) % 128;
                }
            }
            if (BoostPackActivity.access$6300(this$0.activity).size() <= 0) {
                BoostPackActivity.access$7600(this$0.activity);
                BoostPackActivity.access$6000(this$0.activity).notifyDataSetChanged();
                evenCounter = (oddCounter + 65) % 128;
                return;
            }
            // Sorting happens only when at least one item was kept, using the comparator in
            // BoostPackActivity$5$1$1.
            Collections.sort(BoostPackActivity.access$6300(this$0.activity), new BoostPackActivity$5$1$1(this));
            BoostPackActivity.access$6000(this$0.activity).notifyDataSetChanged();
            return;
        }
        BoostPackActivity.access$7600(this$0.activity);
        BoostPackActivity.access$6000(this$0.activity).notifyDataSetChanged();
        oddCounter = (evenCounter + 61) % 128;
    }

    /**
     * Calls access$7500 with false before handing the code and message to access$7700; onError
     * reaches this same order.
     */
    public void onRequestFailed(JSONObject jSONObject, int i, String str) {
        evenCounter = (oddCounter + 9) % 128;
        BoostPackActivity.access$7500(this$0.activity, false);
        BoostPackActivity.access$7700(this$0.activity, i, str);
    }

    // Decrypts the chars pairwise; the first decoded char holds the string length.
    private static String decodeString(char[] encoded) {
        char[] decoded = new char[encoded.length];
        char[] block = new char[2];
        oddCounter = (evenCounter + 21) % 128;
        // encoded must have an even length, since each step reads encoded[i + 1]; each pair is
        // decrypted in place in block with the four static keys.
        for (int i = 0; i < encoded.length; i += 2) {
            evenCounter = (oddCounter + 77) % 128;
            block[0] = encoded[i];
            block[1] = encoded[i + 1];
            StringCipher.decryptBlock(block, firstKey, secondKey, thirdKey, fourthKey);
            decoded[i] = block[0];
            decoded[i + 1] = block[1];
        }
        // Skips the length char, so the result is decoded[0] chars long; for example, a decoded
        // length of 4 takes chars 1 through 4.
        return new String(decoded, 1, decoded[0]);
    }
}
