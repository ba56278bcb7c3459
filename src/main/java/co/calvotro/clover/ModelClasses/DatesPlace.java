package co.calvotro.clover.ModelClasses;

import org.json.JSONObject;

/**
 * A place that can be suggested for a date: a general place from the places search, or a custom
 * place (isCustom 1) that the user entered by name and address. Unknown numbers stay -1 and
 * unknown coordinates -1000, which the place picker leaves out of the JSON it sends on.
 */
public class DatesPlace {
    private String name = "";
    private String address = "";
    private String phone = "";
    private double rating = -1;
    private double price = -1;
    private int distance = -1;
    /**
     * -1000 is outside the range of any real latitude or longitude, so it cannot be taken for a
     * position.
     */
    private double lat = -1000.0;
    private double lng = -1000.0;
    private int isCustom = 0;
    private int selected = 0;
    /**
     * Never read from JSON. DODPlace.addPlaces sets it for custom places that arrive in a search
     * reply, and clearCustomPlaceFromApi reads it.
     */
    boolean fromApi = false;

    /**
     * Starts from the defaults and overwrites only the keys that are present and not JSON null.
     */
    public DatesPlace(JSONObject jsonObject) {
        if (jsonObject != null && jsonObject.length() > 0) {
            if (!jsonObject.isNull("name")) name = jsonObject.optString("name");
            if (!jsonObject.isNull("address")) address = jsonObject.optString("address");
            if (!jsonObject.isNull("phone")) phone = jsonObject.optString("phone");
            // The -1 fallback also covers a value that is not a number, so bad input reads as
            // unknown rather than 0.
            if (!jsonObject.isNull("rating")) rating = jsonObject.optDouble("rating", -1);
            if (!jsonObject.isNull("price")) price = jsonObject.optDouble("price", -1);
            if (!jsonObject.isNull("distance")) distance = jsonObject.optInt("distance", -1);
            if (!jsonObject.isNull("lat")) lat = jsonObject.optDouble("lat", -1000.0);
            if (!jsonObject.isNull("lng")) lng = jsonObject.optDouble("lng", -1000.0);
            // Without a fallback, a non-numeric isCustom or selected reads as 0.
            if (!jsonObject.isNull("isCustom")) isCustom = jsonObject.optInt("isCustom");
            if (!jsonObject.isNull("selected")) selected = jsonObject.optInt("selected");
        }
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public double getRating() {
        return rating;
    }

    public double getPrice() {
        return price;
    }

    public int getDistance() {
        return distance;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getIsCustom() {
        return isCustom;
    }

    /**
     * 1 when this is the place currently chosen for the date, else 0.
     */
    public int isSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
