/*
 * Parses a JSON settings object into banner texts, a pricing version, match fields and a list of
 * BankItem offers, then picks the selected item index and a display price. The pricing version
 * decides which BankItem validity check filters items and which price text is shown. A banner
 * string falls back to a built-in default only when its key is present but blank; an absent key
 * leaves an empty string. isProductValid and areItemsValid check the parsed state afterward.
 */
package co.calvotro.clover.Utilities.GlobalSettings;

import co.calvotro.clover.ModelClasses.BankItem;
import co.calvotro.clover.Utilities.Utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Banks{
    /**
     * final fixes only the references; these ArrayLists stay mutable and are shared by every
     * caller.
     */
    public static final List<Integer> bankIdsV3 = new ArrayList<>(Arrays.asList(2,4,3,6,7,12,13));
    public static final List<Integer> bankIdsV2 = new ArrayList<>(Arrays.asList(2,4,3,6,7,11,10));
    public static final List<Integer> bankIdsV1 = new ArrayList<>(Arrays.asList(1,2,9,4,3,6,7,11,10));
    public int pricingVersion = 3;
    public List<BankItem> items;
    public int selectedItemIndex = -1;
    private String selectedItemId;
    private String title = "";
    private String message ="";
    private String subMessage = "";
    public String buttonText = "";
    public int freeTrialEnabled = 0;
    private String productId = "";
    private int months = 0;
    private double price = 0;
    public String priceText = "";
    public String mode;
    public int matchCount;
    public String matchText;
    public int matchFlow;
    /**
     * Starts with no selection (-1), empty strings, zero match values and pricing version 3, which
     * is kept when the JSON is null or empty.
     */
    public Banks(){
        if(items == null){
            items = new ArrayList<>();
        }else{
            items.clear();
        }
        pricingVersion = 3;
        selectedItemId = "";
        selectedItemIndex = -1;
        mode = "";
        matchCount = 0;
        matchText = "";
        matchFlow = 0;
    }

    public Banks(final JSONObject json){
        // Defaults are set first, so any key the JSON omits keeps its neutral value.
        this();
        if(json != null && json.length() > 0){
            if(!json.isNull("banner")){
                final JSONObject jsonBanner = json.optJSONObject("banner");
                if(jsonBanner != null){
                    if(!jsonBanner.isNull("title")){
                        this.title = jsonBanner.optString("title");
                        this.title = this.title.trim().isEmpty() ? "Try Clover Premium!" : this.title;
                    }
                    if(!jsonBanner.isNull("message")){
                        this.message = jsonBanner.optString("message");
                        this.message = this.message.trim().isEmpty() ? "Get full access from /mo" : this.message;
                    }
                    if(!jsonBanner.isNull("sub_message")){
                        this.subMessage = jsonBanner.optString("sub_message");
                        this.subMessage = this.subMessage.trim().isEmpty() ? "Get unlimited access \nand tons of advanced features" : this.subMessage;
                    }
                    if(!jsonBanner.isNull("button_text")){
                        this.buttonText = jsonBanner.optString("button_text");
                        this.buttonText = this.buttonText.trim().isEmpty() ? "Continue" : this.buttonText;
                    }
                    if(!jsonBanner.isNull("free_trial_enable")){
                        this.freeTrialEnabled = Utilities.toInt(jsonBanner.opt("free_trial_enable"));
                    }
                    if(!jsonBanner.isNull("product_id")){
                        this.productId = jsonBanner.optString("product_id");
                    }
                    if(!jsonBanner.isNull("months")){
                        this.months = Utilities.toInt(jsonBanner.opt("months"));
                    }
                }
            }
            int pricingV2 = 0;
            if(!json.isNull("pricing_v2")){
                pricingV2 = Utilities.toInt(json.opt("pricing_v2"));
            }

            if(!json.isNull("pricing_v3")){
                final int pricingV3 = Utilities.toInt(json.opt("pricing_v3"));
                // Version 3 wins when pricing_v3 is 1, else 2 when pricing_v2 is 1, else 1; e.g.
                // pricing_v3 0 with pricing_v2 1 gives 2, and both absent gives 1.
                this.pricingVersion = pricingV3 == 1 ? 3 : (pricingV2 == 1 ? 2 : 1);
            }else{
                this.pricingVersion = (pricingV2 == 1 ? 2 : 1);
            }

            if(!json.isNull("mode")){
                this.mode = json.optString("mode");
            }

            if(!json.isNull("selected_item_id")){
                this.selectedItemId = json.optString("selected_item_id");
            }

            if(!json.isNull("match_count")){
                this.matchCount = Utilities.toInt(json.opt("match_count"));
                // Zero or negative counts become 0.
                if(this.matchCount <= 0){
                    this.matchCount = 0;
                }
            }

            if(!json.isNull("match_text")){
                this.matchText = json.optString("match_text");
                if(this.matchText == null || this.matchText.trim().isEmpty()){
                    this.matchText = "People matching your criteria";
                }
            }

            if(!json.isNull("match_flow")){
                this.matchFlow = Utilities.toInt(json.opt("match_flow"));
                // Only 1 through 10 are kept; e.g. 12 or -3 becomes 0, the same as when the key is
                // absent.
                if(this.matchFlow <= 0 || this.matchFlow > 10){
                    this.matchFlow = 0;
                }
            }

            if(!json.isNull("items")){
                final JSONArray jsonArray = json.optJSONArray("items");
                if(jsonArray != null){
                    final int len = jsonArray.length();
                    JSONObject jsonObject;
                    BankItem bankItem;
                    // Version 3 filters with isDataValidV3 and never takes the price from
                    // productId; other versions use isDataValid.
                    if(pricingVersion == 3){
                        for(int i=0;i<len;i++){
                            jsonObject = jsonArray.optJSONObject(i);
                            bankItem = new BankItem(jsonObject);
                            if(bankItem.isDataValidV3()){
                                this.items.add(bankItem);
                                if(this.selectedItemId.equals(bankItem.getId())){
                                    // i is the position in the JSON array, not in items; e.g. an
                                    // invalid entry 0 and a selected entry 1 give index 1 while
                                    // the item sits at items[0].
                                    this.selectedItemIndex = i;
                                }
                            }
                        }
                    }else{
                        for(int i=0;i<len;i++){
                            jsonObject = jsonArray.optJSONObject(i);
                            bankItem = new BankItem(jsonObject);
                            if(bankItem.isDataValid()){
                                this.items.add(bankItem);
                                if(this.selectedItemId.equals(bankItem.getId())){
                                    this.selectedItemIndex = i;
                                }
                                // At the first item whose id equals productId the constructor
                                // returns, so later JSON entries are not added and the fallback
                                // below is skipped.
                                if(this.productId.equals(bankItem.getId())){
                                    this.price = bankItem.getPrice();
                                    this.priceText = pricingVersion == 2 ? bankItem.getPriceTextV2() : bankItem.getPriceTextV1();
                                    return;
                                }
                            }
                        }
                    }

                    // This fallback takes the first kept item's price only if it is positive; for
                    // version 3 the V1 text is chosen, because pricingVersion is not 2.
                    if(!this.items.isEmpty() && this.items.get(0).getPrice() > 0){
                        this.price = this.items.get(0).getPrice();
                        this.priceText = pricingVersion == 2 ? this.items.get(0).getPriceTextV2() : this.items.get(0).getPriceTextV1();
                    }
                }
            }
        }
    }

    /**
     * True only when productId is non-blank and some item's id equals it; an empty list gives
     * false.
     */
    public boolean isProductValid(){
        boolean found = this.productId != null && !this.productId.trim().isEmpty();
        for (final BankItem item : this.items) {
            if (item.getId().equals(this.productId)) {
                return found;
            }
        }
        return false;
    }

    /**
     * False for an empty list; otherwise every item must pass the check for the current pricing
     * version, the same check used while parsing.
     */
    public boolean areItemsValid(){
        boolean isValid = !this.items.isEmpty();
        if(isValid){
            if(pricingVersion == 3){
                for(final BankItem item : this.items){
                    if(!item.isDataValidV3()){
                        return false;
                    }
                }
            }else{
                for(final BankItem item : this.items){
                    if(!item.isDataValid()){
                        return false;
                    }
                }
            }
        }
        return isValid;
    }
}
