package co.calvotro.clover.Utilities;

import co.calvotro.clover.Live.LiveStreamHelper;
import co.calvotro.clover.Profile.model.ProfileNotificationCount;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Process-wide shared state, reached through getInstance.
 */
public class Global {
    private static Global instance;
    private ProfileNotificationCount notificationCount = new ProfileNotificationCount();


    public static Global getInstance() {
        // Created lazily on first access, and again after reset().
        if (instance == null){
            instance = new Global();

        }
        return instance;
    }

    public void reset(){
        // Drops the shared instance, so the next getInstance builds fresh state with default
        // fields. References already held keep the old object.
        instance = null;
    }

    public ProfileNotificationCount getNotificationCount() {
        return this.notificationCount;
    }

    public void setNotificationCount(ProfileNotificationCount count) {
        this.notificationCount = count;
    }
    public long startTime = 0;
    public boolean containsString(String str){

        // Linear scan with exact, case-sensitive match. A null str gives false, but a null element
        // in stringList throws.
        for(String s: stringList){
            if(s.equals(str)){
                return true;
            }
        }
        return false;
    }
    public ArrayList<String> stringList = new ArrayList<>();
    public String name = "";
    public boolean flagOne = false;
    public boolean flagTwo = false;
    public int count = 1;
    public int scale = 1;
    private boolean cancel = false;
    public boolean flagFive = false;

    private LinkedHashSet<String> tagSet = new LinkedHashSet<>();


    public void setCancel(boolean canceling){
        this.cancel = canceling;
    }
    public boolean isCancel(){
        return this.cancel;
    }
    /**
     * Returns the live set, not a copy. Callers' changes affect the stored tags, and iteration
     * follows insertion order.
     */
    public LinkedHashSet<String> getTags() {
        return tagSet;
    }

    public boolean hasTag(String tag) {
        // Null or blank tags are treated as never present. Otherwise, matching is exact and
        // untrimmed.
        if (tag == null || tag.trim().isEmpty()) {
            return false;
        }
        return tagSet.contains(tag);
    }

    public void addTag(String tag) {
        // The set already ignores duplicates; this check only keeps an existing tag from being
        // added again.
        if(hasTag(tag)){
            return;
        }
        tagSet.add(tag);
    }

    public void removeTag(String tag) {
        // Null or blank input is ignored rather than passed to the set.
        if (tag == null || tag.trim().isEmpty()){
            return;
        }
        tagSet.remove(tag);
    }
    public void clearTags() {
        tagSet.clear();
    }

    public boolean flagThree = false;
    public boolean flagFour = false;
    public long endTime = 0;







    private LiveStreamHelper liveStreamHelper = new LiveStreamHelper();
    public boolean flagSix = false;
    public boolean flagSeven = false;



    public LiveStreamHelper getLiveStreamHelper(){
        return liveStreamHelper;
    }
}
