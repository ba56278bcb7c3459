/*
 * Shortens an int count into a compact label with a K, M or B suffix, optionally led by a plus
 * sign. The three nested classes declare no members.
 */
package co.calvotro.clover.KV;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MixerOption {

    public static String formatCount(int count, boolean showPlusPrefix) {
        StringBuilder builder = new StringBuilder();
        if (showPlusPrefix) {
            builder.append("+");
        }
        if (count > 0 && count < 1000) {
            builder.append(count);
        }
        else if (count >= 1000 && count < 100000) {
            DecimalFormat df = new DecimalFormat("#0.#");
            df.setRoundingMode(RoundingMode.DOWN);
            // Rounding down keeps the label from overstating. 1999 becomes 1.999 and shows as
            // 1.9K, and 1000 shows as 1K because the pattern drops a zero fraction.
            builder.append(df.format(count / 1000.0)).append("K");
        }
        else if (count >= 100000 && count < 1000000) {
            // From 100000 up, integer division drops the decimal entirely, so 123456 gives 123K.
            builder.append(count / 1000).append("K");
        }
        else if (count >= 1000000 && count < 100000000) {
            DecimalFormat df = new DecimalFormat("#0.#");
            df.setRoundingMode(RoundingMode.DOWN);
            builder.append(df.format(count / 1000000.0)).append("M");
        }
        else if (count >= 100000000 && count < 1000000000) {
            builder.append(count / 1000000).append("M");
        }
        else if (count >= 1000000000) {
            DecimalFormat df = new DecimalFormat("#0.#");
            df.setRoundingMode(RoundingMode.DOWN);
            builder.append(df.format(count / 1000000000.0)).append("B");
        }
        // A zero or negative count appends nothing, so at most the lone plus sign is present and
        // the method returns an empty string.
        if (showPlusPrefix) {
            if (builder.length() > 1) {
                return builder.toString();
            }
        } else {
            if (builder.length() > 0) {
                return builder.toString();
            }
        }
        return "";
    }

    public static class Filter {}

    public static class CommentType {}

    public static class CommentFilter {}

}
