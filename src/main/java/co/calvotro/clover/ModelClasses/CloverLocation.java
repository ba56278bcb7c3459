package co.calvotro.clover.ModelClasses;

import java.util.Map;

/**
 * A place the server resolved for a map position: city, state and country names, whether the
 * server trusts its own answer ("dependable"), and the coordinates that were looked up.
 */
public class CloverLocation {
    private String city = "";
    private String state = "";
    private String country = "";
    private boolean dependable = false;
    private double lat = 0;
    private double lng = 0;

    /**
     * A null map leaves every field at its default; so does a null value for a key.
     */
    public CloverLocation(Map<String, Object> map) {
        if (map != null) {
            city = asString(map.get("city"));
            state = asString(map.get("state"));
            country = asString(map.get("country"));
            Object value = map.get("dependable");
            // Accepts a JSON boolean, a number (1 is true) or their string forms.
            if (value instanceof Boolean) {
                dependable = (Boolean) value;
            } else if (value instanceof Number) {
                // intValue truncates: 1.7 counts as true, while 2 and 0 count as false.
                dependable = ((Number) value).intValue() == 1;
            } else if (value != null) {
                // Case is ignored for "true" but nothing is trimmed: "TRUE" and "1" are true,
                // while " 1" and "yes" are false.
                dependable = "true".equalsIgnoreCase(value.toString()) || "1".equals(value.toString());
            }
        }
    }

    private static String asString(Object value) {
        // Values that are not text become their toString form, e.g. 12 gives "12".
        return value == null ? "" : value.toString();
    }

    /**
     * The coordinates are not read from the map; they stay 0 until set here.
     */
    public void setLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public boolean getDependable() {
        return dependable;
    }
}
