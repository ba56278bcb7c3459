/*
 * Lists the badge types with a preference name and the number Badge and BadgeProfile use as their
 * type. NUM runs from 1 to 17 with 13 absent, matching the switch cases in BadgeProfile and
 * BadgeProfileManager.
 */
package co.calvotro.clover.ModelClasses;

public enum BadgeProfileEnum {
    CELEBRITY("BADGE_CELEBRITY", 1),
    DESIRABLE("BADGE_DESIRABLE", 2),
    IRRESISTIBLE("BADGE_IRRESISTIBLE", 3),
    LEGENDARY("BADGE_LEGENDARY", 4),
    CHARMER("BADGE_CHARMER", 5),
    COMEDIAN("BADGE_COMEDIAN", 6),
    ADVENTUROUS("BADGE_ADVENTUROUS", 7),
    DEDICATED("BADGE_DEDICATED", 8),
    GURU("BADGE_GURU", 9),
    MATCHMAKER("BADGE_MATCHMAKER", 10),
    OUTGOING("BADGE_OUTGOING", 11),
    SOCIALITE("BADGE_SOCIALITE", 12),
    NIGHTOWL("BADGE_NIGHTOWL", 14),
    EARLYBIRD("BADGE_EARLYBIRD", 15),
    PERFECTIONIST("BADGE_PERFECTIONIST", 16),
    OPENBOOK("BADGE_OPENBOOK", 17);

    public final String PREF_NAME;
    public final int NUM;

    private BadgeProfileEnum(String prefName, int num){
        PREF_NAME = prefName;
        NUM = num;
    }
}
