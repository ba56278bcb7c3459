/*
 * A process-wide singleton that holds the list of BadgeProfile objects to show. setEarnedBadges
 * parses a comma-separated "type:timestamp" string, keeps only allowed types, adds the missing
 * allowed types as unearned, and sorts the list. If no kept entry is earned, the list becomes
 * every allowed type, unearned. getBadges and the lookups rebuild that unearned default whenever
 * the list is empty. Types 1 to 5 (CELEBRITY to CHARMER) and 11 (OUTGOING) are excluded everywhere
 * the list is built.
 */
package co.calvotro.clover.ModelClasses;

import co.calvotro.clover.Utilities.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BadgeProfileManager {
    private static BadgeProfileManager instance;

    private List<BadgeProfile> listBadges = new ArrayList<>();

    private BadgeProfileManager() {
    }

    public static BadgeProfileManager getInstance() {
        if (instance == null) {
            instance = new BadgeProfileManager();
        }
        return instance;
    }

    public void reset(){
        if (listBadges == null) listBadges = new ArrayList<>();
        listBadges.clear();
    }

    /**
     * Example: "6:100,3:200,bad,8:0" keeps 6 (earned, ts 100), skips 3 (in 1 to 5), skips "bad"
     * (no colon pair), and keeps 8 unearned. Because 4 items is fewer than 16, it then adds 7, 9,
     * 10, 12, 14, 15, 16 and 17 unearned. Sorting gives 6 first, then the unearned badges by
     * ascending type.
     */
    public void setEarnedBadges(String blobBadges){
        reset();
        if (blobBadges==null || blobBadges.trim().isEmpty()) {
            setUnearnedBadges();
            return;
        }
        boolean isEarned = false;
        String[] pair;
        int num;
        int skipped = 0;
        long ts;

        String[] items = blobBadges.split(",");
        int itemsLength = items.length;

        int limitBottom = BadgeProfileEnum.CELEBRITY.NUM;
        int limitTop = BadgeProfileEnum.OPENBOOK.NUM;

        for (int i=0; i < itemsLength; i++) {
            pair = items[i].split(":");
            if (pair.length == 2) {
                // -1 is passed as the fallback type, and the range filter below rejects it.
                num = Utilities.parseIntOrDefault(pair[0], -1);
                ts = Utilities.toLong((Object) pair[1]);
                /// Start Filter badges
                if (num!=13
                        && num >= limitBottom
                        && num <= limitTop
                        && !(num >= BadgeProfileEnum.CELEBRITY.NUM && num <= BadgeProfileEnum.CHARMER.NUM)
                        && num != BadgeProfileEnum.OUTGOING.NUM
                ) {
                    /// End Filter badges
                    listBadges.add(new BadgeProfile(num, ts));
                    // Each item either adds one badge or increments skipped, so i-skipped is the
                    // index of the badge just added.
                    if (listBadges.get(i-skipped).isEarned()) { isEarned = true; }
                }
                else {
                    skipped++;
                }
            }
            else {
                skipped++;
            }
        }

        // If no kept entry has a non-zero timestamp, the parsed badges are thrown away and the
        // all-unearned default takes their place, so an all-zero input acts like an empty one.
        if (!isEarned){
            setUnearnedBadges();
            return;
        }

        BadgeProfileEnum[] arrEnums = BadgeProfileEnum.values();
        // The fill-in step is keyed on the raw item count, not on how many badges were kept, so a
        // string of 16 or more items skips it.
        if (itemsLength < arrEnums.length) {
            boolean found;
            for (BadgeProfileEnum current : arrEnums){
                found = false;
                // The scan only looks for presence; duplicate types in the input stay in the list
                // as given.
                for (Badge badge:listBadges){
                    if (current.NUM == badge.getType()){
                        found = true;
                    }
                }
                if (!found){
                    if (!(current.NUM >= BadgeProfileEnum.CELEBRITY.NUM && current.NUM <= BadgeProfileEnum.CHARMER.NUM) && current.NUM != BadgeProfileEnum.OUTGOING.NUM) {
                        listBadges.add(new BadgeProfile(current.NUM));
                    }
                }
            }
        }

        sortBadges();
    }

    /**
     * Earned badges come before unearned ones. Among earned badges the newer timestamp comes
     * first, with ties broken by ascending type; unearned badges go by ascending type. For
     * example, earned (9, ts 50) and (6, ts 100) sort 6 first, and with both at ts 100, 6 still
     * comes before 9.
     */
    public void sortBadges(){
        Collections.sort(listBadges, new Comparator<BadgeProfile>() {
            @Override
            public int compare(BadgeProfile item1, BadgeProfile item2) {
                int result = 1;
                if (item1.isEarned() && item2.isEarned()) {
                    if (item1.getEarnedTs() == item2.getEarnedTs()) {
                        if (item1.getType() <= item2.getType()) {
                            result = item1.getType() == item2.getType() ? 0 : -1;
                        }
                    } else {
                        if (item1.getEarnedTs() >= item2.getEarnedTs()) {
                            result = -1;
                        }
                    }
                } else if (item1.isEarned()){
                    result = -1;
                }
                else if (!item2.isEarned()){
                    if (item1.getType() <= item2.getType()){
                        result = item1.getType()==item2.getType()?0:-1;
                    }
                }
                return result;
            }
        });
    }

    /**
     * Adds one unearned badge per allowed enum value in declaration order, which is ascending NUM,
     * so no sort is needed: 6, 7, 8, 9, 10, 12, 14, 15, 16, 17, ten badges in all.
     */
    private void setUnearnedBadges(){
        reset();
        for (BadgeProfileEnum current : BadgeProfileEnum.values())
            if (!(current.NUM >= BadgeProfileEnum.CELEBRITY.NUM && current.NUM <= BadgeProfileEnum.CHARMER.NUM) && current.NUM != BadgeProfileEnum.OUTGOING.NUM) {
                listBadges.add(new BadgeProfile(current.NUM));
            }
    }

    /**
     * Returns the live internal list, not a copy, so changes made by callers affect the singleton;
     * an empty list is refilled first.
     */
    public List<BadgeProfile> getBadges(){
        if (listBadges==null || listBadges.isEmpty()) {
            setUnearnedBadges();
        }
        return listBadges;
    }

    /**
     * Indexes the sorted list; getBadges runs first so an empty list is filled before the bounds
     * check, and an out-of-range position returns null.
     */
    public BadgeProfile getBadgeAtPos(int position) {
        int totalItems = getBadges().size();
        return (position >= 0 && position < totalItems) ? listBadges.get(position) : null;
    }

    /**
     * Returns the first badge with the type, or null; excluded types such as 3 or 11 are never in
     * the list and so give null.
     */
    public BadgeProfile getBadge(int type){
        for (BadgeProfile badge:getBadges()){
            if (badge.getType() == type){
                return badge;
            }
        }
        return null;
    }

    /**
     * Unlike the list building, this maps 1 to 5 and 11 as well; 13 and any other unknown number
     * return null.
     */
    public BadgeProfileEnum getBadgeProfileEnum(int type){
        BadgeProfileEnum badgeEnum;
        switch (type){
            case 1:
                badgeEnum = BadgeProfileEnum.CELEBRITY;
                break;
            case 2:
                badgeEnum = BadgeProfileEnum.DESIRABLE;
                break;
            case 3:
                badgeEnum = BadgeProfileEnum.IRRESISTIBLE;
                break;
            case 4:
                badgeEnum = BadgeProfileEnum.LEGENDARY;
                break;
            case 5:
                badgeEnum = BadgeProfileEnum.CHARMER;
                break;
            case 6:
                badgeEnum = BadgeProfileEnum.COMEDIAN;
                break;
            case 7:
                badgeEnum = BadgeProfileEnum.ADVENTUROUS;
                break;
            case 8:
                badgeEnum = BadgeProfileEnum.DEDICATED;
                break;
            case 9:
                badgeEnum = BadgeProfileEnum.GURU;
                break;
            case 10:
                badgeEnum = BadgeProfileEnum.MATCHMAKER;
                break;
            case 11:
                badgeEnum = BadgeProfileEnum.OUTGOING;
                break;
            case 12:
                badgeEnum = BadgeProfileEnum.SOCIALITE;
                break;
            case 14:
                badgeEnum = BadgeProfileEnum.NIGHTOWL;
                break;
            case 15:
                badgeEnum = BadgeProfileEnum.EARLYBIRD;
                break;
            case 16:
                badgeEnum = BadgeProfileEnum.PERFECTIONIST;
                break;
            case 17:
                badgeEnum = BadgeProfileEnum.OPENBOOK;
                break;
            default:
                badgeEnum = null;
                break;
        }
        return badgeEnum;
    }
}
