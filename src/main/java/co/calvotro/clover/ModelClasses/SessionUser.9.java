package co.calvotro.clover.ModelClasses;

import android.telephony.cdma.CdmaCellLocation;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.model.ProfileDetailOption;
import co.calvotro.clover.Profile.model.ProfileDetailSetting;
import co.calvotro.clover.Utilities.Utilities;
import java.util.List;

public class SessionUser extends BaseUser {
    // Counters that switch between equivalent code paths
    private static int toggleCounter;

    private static int toggleState;

    private final int userType;
    private int statusCode;
    private String displayName;
    private String description;
    private String bodyShape;
    private String piercing;
    private String jobPosition;
    private String dominantHand;
    private String hairColor;
    private String nationality;
    private String ethnicity;
    private String height;
    private String interest;
    private String sexualOrientation;
    private String religion;
    private String tattoo;
    private String schoolId;
    private String language;
    private String relationshipStatus;
    private String smoking;
    private String weightEntries;

    private double profileScore;

    private int mediaCount;

    /**
     * Compute the user strength in percentage (0% - 100%)
     *
     * @return the user's strength, from 0 to 100
     */
    public int computeStrength() {
        // Photo count contributes up to 25 points: 8.33 per item, so one gives 8.33 and two give
        // 16.67, while three or more are fixed at 25.
        double mediaStrength;
        if (mediaCount > 2) {
            toggleCounter = (toggleState + 29) % 128;
            mediaStrength = 25;
        } else {
            mediaStrength = mediaCount * 8.333333333333334;
        }

        // A description that is only whitespace earns nothing; any other text adds a flat 25.
        if (description != null && !description.trim().isEmpty()) {
            mediaStrength = mediaStrength + 25;
        }

        // Every detail check below reads its option list from this setting, so the lists it
        // returns must not be null.
        ProfileDetailSetting input = SessionHelper.getProfileDetailSetting();
        if (religion != null && !religion.trim().isEmpty()) {
            List<ProfileDetailObject> objectList = input.getReligions();
            for (ProfileDetailObject object : objectList) {
                if (object.getId().equals(religion)) {
                    // Each matched detail adds 5 / 3.4, about 1.47 points. Sixteen details give at
                    // most about 23.53 in total.
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    break;
                }
            }
        }

        if (language != null && !language.trim().isEmpty()) {
            // The language field only gates this check; the points depend on the primary and
            // secondary language helpers.
            if ((hasPrimaryLanguage() || hasSecondaryLanguage()) && (hasPrimaryLanguage() || hasSecondaryLanguage())) {
                mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
            }
        }

        if (height != null && !height.trim().isEmpty()) {
            // Height counts only if it formats to non-empty text, so a value that converts to an
            // unusable number earns nothing.
            String heightText = ProfileDetailOption.formatHeight(Utilities.toInt(height));
            if (heightText != null && !heightText.trim().isEmpty()) {
                mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
            }
        }

        if (hairColor != null && !hairColor.trim().isEmpty()) {
            List<ProfileDetailObject> objectList = input.getHairColors();
            for (ProfileDetailObject object : objectList) {
                // Hair color is matched against the option value, not the id as the other details
                // are.
                if (object.getValue().equals(hairColor)) {
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    break;
                }
            }
        }

        // The id is also an offset of 2 into the label array
        if (ethnicity != null && !ethnicity.trim().isEmpty()) {
            String imageType = ethnicity.trim();
            List<ProfileDetailObject> objectList = input.getEthnicities();
            for (ProfileDetailObject object : objectList) {
                if (object.getId().equals(ethnicity)) {
                    // The trimmed id is shifted down by 2 to index the label array. For example,
                    // id "5" gives index 3, which earns points only if at least four labels exist.
                    // Ids below 2 never count.
                    int ethnicIndex = Utilities.toInt(imageType) - 2;
                    if (ethnicIndex >= 0 && ethnicIndex < input.getEthnicityLabels().length) {
                        mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    }
                    break;
                }
            }
        }

        if (nationality != null && !nationality.trim().isEmpty()) {
            String nationalityText = nationality.trim();
            List<ProfileDetailObject> objectList = input.getNationalities();
            for (ProfileDetailObject object : objectList) {
                if (object.getId().equals(nationality)) {
                    toggleCounter = (toggleState + 45) % 128;
                    // Same offset rule as ethnicity: the id minus 2 must fall inside the
                    // nationality labels.
                    int nationalityIndex = Utilities.toInt(nationalityText) - 2;
                    if (nationalityIndex >= 0 && nationalityIndex < input.getNationalityLabels().length) {
                        mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    }
                    break;
                }
            }
        }

        if (bodyShape != null && !bodyShape.trim().isEmpty() && !bodyShape.trim().isEmpty()) {
            List<ProfileDetailObject> objectList = input.getBodyShapes();
            for (ProfileDetailObject object : objectList) {
                if (object.getId().equals(bodyShape)) {
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    break;
                }
            }
        }

        if (schoolId != null && !schoolId.trim().isEmpty()) {
            toggleState = (toggleCounter + 93) % 128;
            String eye = schoolId;
            int decodeLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1;
            int decodeOffset = View.MeasureSpec.getMode(0) + 1365;
            char decodeKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 43672);
            Object[] decoded = new Object[1];
            // The decoded string is an excluded school id. A profile whose school id equals it
            // earns no school points.
            decodeString(decodeLength, decodeOffset, decodeKey, decoded);

            if (!eye.equals(((String) decoded[0]).intern())) {
                List<School> objectList = input.getSchools();
                School object = null;
                for (School candidate : objectList) {
                    toggleCounter = (toggleState + 93) % 128;
                    boolean matches = candidate.getId().equals(schoolId);
                    if (toggleCounter % 2 != 0) {
                        Object[] nullArray = null;
                        int nullLength = nullArray.length;
                    }
                    if (matches) {
                        object = candidate;
                        break;
                    }
                }

                // A matched school still counts only when it has a non-empty name.
                if (object != null && object.getName() != null && !object.getName().isEmpty()) {
                    toggleState = (toggleCounter + 71) % 128;
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                }
            }
        }


        if (sexualOrientation != null && !sexualOrientation.trim().isEmpty()) {
            List<ProfileDetailObject> objectList = input.getSexualOrientations();
            for (ProfileDetailObject object : objectList) {
                if (object.getId().equals(sexualOrientation)) {
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    break;
                }
            }
        }

        if (!(interest == null) && !interest.trim().isEmpty()) {
            List<ProfileDetailObject> objectList = input.getInterests();
            for (ProfileDetailObject object : objectList) {
                if (object.getId().equals(interest)) {
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    break;
                }
            }
        }

        if (piercing != null) {
            toggleState = (toggleCounter + 45) % 128;
            // Piercing is null-checked first, and emptiness is tested separately after that.
            boolean empty = piercing.trim().isEmpty();
            if (toggleState % 2 == 0) {
                int quotient = 39 / 0;
            }

            if (!empty) {
                List<ProfileDetailObject> objectList = input.getPiercings();
                for (ProfileDetailObject object : objectList) {
                    if (object.getId().equals(piercing)) {
                        mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                        break;
                    }
                }
            }
        }

        if (tattoo != null && !tattoo.trim().isEmpty()) {
            List<ProfileDetailObject> objectList = input.getTattoos();
            for (ProfileDetailObject object : objectList) {
                if (object.getId().equals(tattoo)) {
                    toggleCounter = (toggleState + 11) % 128;
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    break;
                }
            }
        }

        if (smoking != null && !smoking.trim().isEmpty()) {
            List<ProfileDetailObject> objectList = input.getSmokingOptions();
            for (ProfileDetailObject object : objectList) {
                toggleState = (toggleCounter + 83) % 128;
                if (object.getId().equals(smoking)) {
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    break;
                }
            }
        }

        if (relationshipStatus != null && !relationshipStatus.trim().isEmpty()) {
            List<ProfileDetailObject> objectList = input.getRelationshipStatuses();
            for (ProfileDetailObject object : objectList) {
                toggleCounter = (toggleState + 117) % 128;
                // Non-matching statuses are skipped, so only the first match adds points and ends
                // the loop.
                if (!object.getId().equals(relationshipStatus)) {
                    continue;
                }
                mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                break;


            }
        }

        if (jobPosition != null && !jobPosition.trim().isEmpty()) {
            List<ProfileDetailObject> objectList = input.getJobPositions();
            for (ProfileDetailObject object : objectList) {
                if (object.getId().equals(jobPosition)) {
                    toggleState = (toggleCounter + 117) % 128;
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;

                    break;
                }
            }
        }

        if (dominantHand != null && !dominantHand.trim().isEmpty()) {
            List<ProfileDetailObject> objectList = input.getDominantHands();
            for (ProfileDetailObject object : objectList) {
                if (object.getId().equals(dominantHand)) {
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    break;
                }
            }
        }

        // Up to three entries count, 25 points in total
        if (weightEntries != null && !weightEntries.trim().isEmpty()) {
            double weight;
            String entries = weightEntries;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int decodeLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1;
            int decodeOffset = 1366 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            char decodeKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            Object[] decoded = new Object[1];
            decodeString(decodeLength, decodeOffset, decodeKey, decoded);
            // The entries are split on the decoded separator. A non-empty string always yields at
            // least one piece, so at least 8.33 is added. Trailing empty pieces are dropped by
            // String.split, so a trailing separator does not count as an entry.
            String[] weightTypes = entries.split(((String) decoded[0]).intern());
            // Like the photo count, three or more entries are fixed at 25, while one or two give
            // 8.33 or 16.67.
            if (weightTypes.length > 2) {
                weight = 25.0;
            } else {
                weight = 8.333333333333334 * weightTypes.length;
            }
            mediaStrength = mediaStrength + weight;
        }
        // Round to the nearest whole number and cap at 100
        mediaStrength = mediaStrength + 0.5;
        return (int) (mediaStrength > 100 ? 100 : mediaStrength);
    }

    private static double computeWeightedValue(Object o, double d) {
        toggleState = (toggleCounter + 17) % 128;
        double ds = 0.0;
        if (toggleState % 2 == 0) {
            ds = Utilities.toDouble(o, d);
            Object nullObj = null;
            nullObj.hashCode();
        } else {
            ds = Utilities.toDouble(o, d);
        }

        toggleCounter = (toggleState + 121) % 128;
        if (toggleCounter % 2 != 0) {
            Object nullObj = null;
            nullObj.hashCode();
        }

        return ds;
    }
}
