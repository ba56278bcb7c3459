/*
 * Offers the same conversions with no counters or shared state: each method returns the matching
 * Utilities call's result directly, so calls need no order.
 */
package co.calvotro.clover.DataModel;

import co.calvotro.clover.Utilities.Utilities;

public class BaseObject {
    public BaseObject()
    {
        super();
    }

    public String toStringFromInt(int value) {
        return Utilities.toStringFromInt(value);
    }

    public String formatDuration(long duration) {
        return Utilities.formatClockDuration(duration);
    }

    public int toIntFromObject(Object object) {
        return Utilities.toInt(object);
    }

    /**
     * default_value is passed on unchanged, and Utilities.toIntOrDefault decides when it is used.
     */
    public int toIntOrDefault(Object object, int default_value) {
        return Utilities.toIntOrDefault(object, default_value);
    }

    public long toLongFromObject(Object object) {
        return Utilities.toLongFromObject(object);
    }
}
