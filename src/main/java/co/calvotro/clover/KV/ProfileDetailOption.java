package co.calvotro.clover.KV;

import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.ModelClasses.School;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.LocationHelper;

public class ProfileDetailOption {
    /**
     * Input is centimetres, rounded to the nearest inch. Example: 180 cm is 70.87 in, which rounds
     * to 71 in and gives 5' 11". Non-positive input gives "".
     */
    public static String formatHeight(int height) {
        // Convert cm to feet and inches
        int heightInInches = (int) ((height / 2.54) + 0.5);

        if (height > 0 && heightInInches > 0) {
            int feet = heightInInches / 12;
            int inches = heightInInches % 12;
            return feet + "' " + inches + "\"";
        }
        return "";
    }

    /**
     * The sum is truncated, not rounded, so feetInchesToCm(5, 11) gives 180 (180.34).
     */
    public static int feetInchesToCm(int feet, int inches) {
        return (int) ((feet * 30.48) + (inches * 2.54));
    }

    /**
     * Same rounding as formatHeight, but with no positive check. Returns {feet, inches}.
     */
    public static int[] cmToFeetInches(int height) {
        // Convert cm to feet and inches
        int heightInInches = (int) ((height / 2.54) + 0.5);

        int feet = heightInInches / 12;
        int inches = heightInInches % 12;

        int[] arr = new int[2];
        arr[0] = feet;
        arr[1] = inches;
        return arr;
    }

    /**
     * Fallback order: the profile detail value for schoolInfoId, then the school name for schoolId
     * (0 is skipped), then "Likes " plus the distance, then "".
     */
    public static String getDetailLabel(int schoolInfoId, int schoolId, String distance) {
        String key = String.valueOf(schoolInfoId);
        if (key != null && !key.trim().isEmpty()) {
            // First entry with this key whose value is not "Other"
            for (ProfileDetailObject s : SessionHelper.getProfileSetting().getDetailItems()) {
                if (s.getKey().equals(key) && !s.getValue().equalsIgnoreCase("Other")) {
                    return s.getValue();
                }
            }
        }
        /*Find the School from school List*/
        School school = null;
        String schoolIdStr = String.valueOf(schoolId);
        if (String.valueOf(schoolId) != null && !String.valueOf(schoolId).trim().isEmpty() && !String.valueOf(schoolId).trim().equals("0")) {
            for (School s : SessionHelper.getProfileSetting().getSchools()) {
                if (s.getId().equals(schoolIdStr)) {
                    school = s;
                    break;
                }
            }
            if (school != null) {
                return school.getName();
            }
        }
        if (distance != null && !distance.trim().isEmpty()) {
            distance = "Likes " + distance;
        } else {
            distance = "";
        }
        return distance;
    }

    /**
     * The distance is truncated to an int. Negative distance leaves it out. In non-metric mode the
     * value is divided by 1.60934 before the " MI" label is added.
     */
    public static String appendDistance(String cityName, double distance) {
        boolean isMetric = LocationHelper.isMetric();
        String twoSep;
        if (cityName != null && !cityName.trim().isEmpty()) {
            /*Include the Location*/
            twoSep = ", ";

            // Append the Distance
            if (!(distance < 0)) {
                if (isMetric) {
                    cityName += twoSep + String.valueOf((int) distance) + " KM";
                } else {
                    distance = distance / 1.60934;
                    cityName += twoSep + String.valueOf((int) distance) + " MI";
                }
            }
        } else {
            /*Exclude the location*/
            cityName = "";
            // Append the Distance
            if (distance < 0) {
            } else if (isMetric) {
                cityName += String.valueOf((int) distance) + " KM";
            } else {
                distance = distance / 1.60934;
                cityName += String.valueOf((int) distance) + " MI";
            }
        }
        return cityName;
    }
}
