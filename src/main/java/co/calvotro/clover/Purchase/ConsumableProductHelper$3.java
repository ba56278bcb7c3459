/*
 * Handles the server's reply after a purchase is reported: it clears the helper's busy flag and
 * passes the raw response to ApiResponse.handleContextJsonResponse, along with a
 * BoostItemsCallback. On success, that callback rebuilds the helper's boost-item list from a JSON
 * array stored under a decoded key, keeping only items whose isValid returns true. It then applies
 * the first listed item whose id equals the purchase's first product id, using applyBoostItem. The
 * helper and purchase given to the constructor are shared by both classes through the askCallback
 * reference.
 */
package co.calvotro.clover.Purchase;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.BoostItem;
import co.calvotro.clover.Utilities.ApiResponse;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

class ConsumableProductHelper$3 implements ApiAskCallback {
    // Counters that only feed the parity checks below.
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;
    final ConsumableProductHelper helper;
    final Purchase purchase;

    /**
     * Turns the parsed JSON response into boost items and picks the one that was bought.
     */
    static class BoostItemsCallback implements ApiResponseCallback {
        // Counters that only feed the parity checks below.
        private static int secondaryCounter = 0;
        private static int primaryCounter = 1;
        final ConsumableProductHelper$3 askCallback;

        BoostItemsCallback(ConsumableProductHelper$3 consumableProductHelper$3) {
            this.askCallback = consumableProductHelper$3;
        }

        @Override
        public void onSuccess(Object object) {
            int i = primaryCounter + 113;
            secondaryCounter = i % 128;
            parseBoostItems((JSONObject) object);
            int i2 = secondaryCounter + 31;
            primaryCounter = i2 % 128;
        }

        @Override
        public void onError(Object object, int responseCode, String message) {
            int i = secondaryCounter + 59;
            primaryCounter = i % 128;
            handleError((JSONObject) object, responseCode, message);
            int i2 = secondaryCounter + 59;
            primaryCounter = i2 % 128;
            if (i2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        public void parseBoostItems(JSONObject jsonObject) {
            // The list is replaced before any check is made, so earlier items are dropped even
            // when the response has no usable array.
            ConsumableProductHelper.setBoostItems(this.askCallback.helper, new ArrayList<>());
            JSONArray optJSONArray = jsonObject.optJSONArray(decodeString(260, 11, new char[]{}, 3, true).intern());
            // A missing key, or a value that is not an array, leaves the helper with the empty
            // list and applies nothing.
            if (optJSONArray != null) {
                int i = primaryCounter + 33;
                secondaryCounter = i % 128;
                if (i % 2 != 0) {
                    int count = optJSONArray.length();
                    ((Object) null).hashCode();
                    if (count <= 0) {
                        return;
                    }
                } else if (optJSONArray.length() <= 0) {
                    return;
                }
                int length = optJSONArray.length();
                for (int i4 = 0; i4 < length; i4++) {
                    // optJSONObject returns null for entries that are not objects, and that null
                    // is passed on to the BoostItem constructor unchanged.
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i4);
                    BoostItem boostItem = new BoostItem(optJSONObject);
                    // Only items that report themselves as valid are added to the helper's list.
                    if (boostItem.isValid()) {
                        int i5 = primaryCounter + 121;
                        secondaryCounter = i5 % 128;
                        ConsumableProductHelper.getBoostItems(this.askCallback.helper).add(boostItem);
                        if (i5 % 2 != 0) {
                            int nullLength = ((Object[]) null).length;
                        }
                    }
                }
                // The search runs over the filtered list, so an invalid item can never be applied
                // even if its id matches.
                if (ConsumableProductHelper.getBoostItems(this.askCallback.helper).size() > 0) {
                    Iterator it = ConsumableProductHelper.getBoostItems(this.askCallback.helper).iterator();
                    while (it.hasNext()) {
                        int i6 = secondaryCounter + 75;
                        primaryCounter = i6 % 128;
                        BoostItem boostItem2 = (BoostItem) it.next();
                        String productId = boostItem2.getId();
                        // Items without an id are skipped rather than compared.
                        if (productId == null) {
                            continue;
                        }
                        int i7 = secondaryCounter + 53;
                        primaryCounter = i7 % 128;
                        // The id is compared exactly against the purchase's first product. This
                        // differs from the substring test used on the history list.
                        boolean equals = productId.equals(this.askCallback.purchase.getProducts().get(0));
                        if (i7 % 2 == 0) {
                            int nullLength = ((Object[]) null).length;
                        }
                        if (equals) {
                            // The return stops the search after the first match, so at most one
                            // item is applied for each response. When nothing matches, nothing is
                            // applied.
                            ConsumableProductHelper.applyBoostItem(this.askCallback.helper, boostItem2, this.askCallback.purchase);
                            return;
                        }
                    }
                }
            }
        }

        /**
         * Nothing changes on an error. The busy flag was already cleared in onResponse, before the
         * response was passed on.
         */
        public void handleError(JSONObject jsonObject, int responseCode, String message) {
            int i = primaryCounter + 81;
            secondaryCounter = i % 128;
            if (i % 2 != 0) {
                int quotient = 8 / 0;
            }
        }

        /**
         * Builds a string in three steps: it shifts each char, rotates the chars left, then
         * optionally reverses them. message must hold at least len chars, and shiftRight must not
         * exceed len.
         */
        private static String decodeString(int offset, int len, char[] message, int shiftRight, boolean reverse) {
            char[] reversedMessage = new char[len];
            for (int i = 0; i < len; i++) {
                reversedMessage[i] = (char) (message[i] + offset);
                // Each of the first len chars moves by offset minus 152, with the result wrapped
                // to 16 bits by the char cast.
                reversedMessage[i] = (char) (reversedMessage[i] - 152);
            }
            if (shiftRight > 0) {
                // The rotation reads from a copy because it writes over positions it still needs
                // to read. For example, with len 5 and shiftRight 2, [a,b,c,d,e] becomes
                // [c,d,e,a,b].
                char[] restoreMessage = new char[len];
                System.arraycopy(reversedMessage, 0, restoreMessage, 0, len);
                System.arraycopy(restoreMessage, 0, reversedMessage, len - shiftRight, shiftRight);
                System.arraycopy(restoreMessage, shiftRight, reversedMessage, 0, len - shiftRight);
            }
            if (reverse) {
                int i2 = secondaryCounter + 83;
                primaryCounter = i2 % 128;
                char[] copyReversedMessage = new char[len];
                for (int i = 0; i < len; i++) {
                    int i3 = primaryCounter + 35;
                    secondaryCounter = i3 % 128;
                    // Reversal writes into a new array for the same reason. Continuing the
                    // example, [c,d,e,a,b] becomes [b,a,e,d,c].
                    copyReversedMessage[i] = reversedMessage[(len - i) - 1];
                }
                reversedMessage = copyReversedMessage;
            }
            return new String(reversedMessage);
        }
    }

    ConsumableProductHelper$3(ConsumableProductHelper consumableProductHelper, Purchase purchase) {
        this.helper = consumableProductHelper;
        this.purchase = purchase;
    }

    @Override
    public void onResponse(String response) {
        // The busy flag is cleared before the response is handled, so it is off whether the
        // callback ends in success or error.
        ConsumableProductHelper.setBusy(this.helper, false);
        ApiResponse.handleContextJsonResponse(ConsumableProductHelper.getContext(this.helper), response, new BoostItemsCallback(this));
        int i = primaryCounter + 55;
        secondaryCounter = i % 128;
    }
}
