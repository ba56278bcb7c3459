package co.calvotro.clover.ModelClasses;

/**
 * One phone contact offered in the mixer invite list: display name and phone number.
 */
public class MixerInviteContactListItem {
    private String name = "";
    private String phoneNumber = "";

    public MixerInviteContactListItem() {
    }

    public String getName() {
        return name;
    }

    /**
     * Stores the value as given, null included; only a new item starts with empty strings.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
