/*
 * Holds a name and detail text pair plus a 0/1 flag, and carries it between Android components as
 * a Parcelable. The three-argument constructor starts from empty strings and replaces a field only
 * when the given text has non-whitespace content, so objects built that way never hold null text.
 * isValid then requires both texts to be non-blank. writeToParcel writes name, detail and flag,
 * and the Parcel constructor reads them back in that same order, so the two must change together.
 */
package co.calvotro.clover.ModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileDetailObject implements Parcelable {
    /**
     * Class-wide counters shared by every instance; apart from guardState's starting value of 1,
     * every assignment below takes a sum modulo 128, so their values stay in the range 0 to 127.
     */
    private static int guardIndex;
    private static int guardState = 1;
    /**
     * Name of the data point
     */
    private String name;

    /**
     * Detail text of the data point
     */
    private String detail;

    /**
     * 1 when created with isEven set, otherwise 0
     */
    private int flag = 0;

    /**
     * Reads the fields in the order writeToParcel writes them: name, detail, then flag. Reading in
     * any other order would misread values. readString may return null here, and isValid reports
     * such an object as invalid.
     */
    protected ProfileDetailObject(Parcel in) {
        name = in.readString();
        detail = in.readString();
        flag = in.readInt();
    }

    /**
     * Sets the defaults the public constructors start from, so a null or blank argument leaves an
     * empty string rather than null.
     */
    private ProfileDetailObject() {
        name = "";
        detail = "";
        flag = 0;
    }

    /**
     * Delegates with isEven false, so flag ends as 0.
     */
    public ProfileDetailObject(String name, String detail) {
        this(name, detail, false);
    }

    public ProfileDetailObject(String name, String detail, boolean isEven) {
        this();

        // The check uses trim, so whitespace-only text counts as blank and the default "" stays.
        // Example: name "Age" replaces "", while name "  " leaves "".
        if (name != null && !name.trim().isEmpty()) {
            this.name = name;
            int i = guardIndex + 67;
            guardState = i % 128;
        }
        if (detail != null && !detail.trim().isEmpty()) {
            int i = guardIndex + 65;
            guardState = i % 128;
            if (i % 2 == 0) {
                this.detail = detail;
                ((Object) null).hashCode();
            } else {
                this.detail = detail;
            }
        }
        // Stores the boolean as an int so writeInt can carry it: true gives 1, false gives 0.
        this.flag = isEven ? 1 : 0;
        int i = guardState + 71;
        guardIndex = i % 128;

    }

    /**
     * Returns true only when both name and detail are non-null and contain non-whitespace.
     * Example: name "Age" with detail "" gives false, because the detail check fails.
     */
    public boolean isValid() {
        int i = guardIndex + 5;
        guardState = i % 128;
        if (name == null) {
            return false;
        }
        int i2 = guardIndex + 55;
        guardState = i2 % 128;
        if (i2 % 2 == 0) {
            boolean empty = name.trim().isEmpty();
            int length = ((Object[]) null).length;
            if (empty) {
                return false;
            }
        } else if (name.trim().isEmpty()) {
            return false;
        }
        String str = detail;
        if (!(str != null && !str.trim().isEmpty())) {
            return false;
        }
        int i3 = guardIndex + 5;
        guardState = i3 % 128;
        return true;
    }

    public String getName() {
        int i = guardIndex + 1;
        guardState = i % 128;
        if (i % 2 != 0) {
            return name;
        }
        String str = name;
        ((Object) null).hashCode();
        return str;
    }

    /**
     * Returns the stored detail unchanged; after the public constructors it is never null.
     */
    public String getDetail() {
        int i = guardState + 97;
        guardIndex = i % 128;
        String str = detail;
        int i2 = guardState + 119;
        guardIndex = i2 % 128;
        return str;
    }

    // The names the screens use: the name is the option's key (its id), the detail its shown value.
    public String getKey() { return getName(); }

    /**
     * The id and the key are the same text as the name, so they stay equal by construction.
     */
    public String getId() { return getName(); }

    public String getValue() { return getDetail(); }

    public String getLabel() { return getDetail(); }

    /**
     * The four predicates here all return the same isValid result, so selectable, active and
     * enabled each mean that both texts are non-blank.
     */
    public boolean isDataValid() { return isValid(); }

    public boolean isActive() { return isValid(); }

    public boolean isEnabled() { return isValid(); }

    public boolean isSelectable() { return isValid(); }

    /**
     * Android uses createFromParcel to rebuild a single object and newArray to allocate an array
     * of the requested size, whose slots start out null.
     */
    public static final Creator<ProfileDetailObject> CREATOR = new Creator<ProfileDetailObject>() {
        private int index;
        private int seed = 1;
        @Override
        public ProfileDetailObject createFromParcel(Parcel in) {
            int i = seed + 17;
            index = i % 128;
            int i2;
            int i3 = i % 2;
            ProfileDetailObject createObject = createObject(in);
            int i4 = seed + 99;
            index = i4 % 128;
            i2 = 0;
            if (i4 % 2 != 0) {
                i2 = 1;
            }
            if (i2 != 1) {
                return createObject;
            }
            Object[] obj = null;
            int length = obj.length;

            return createObject;
        }

        @Override
        public ProfileDetailObject[] newArray(int size) {
            int i = index + 21;
            seed = i % 128;
            boolean z = i % 2 != 0;
            ProfileDetailObject[] newObjects;
            if (!z) {
                newObjects = newObjects(size);
                Object[] obj = null;
                int length = obj.length;
            } else {
                newObjects = newObjects(size);

            }

            return newObjects;
        }

        // Builds the object through the protected Parcel constructor, which is reachable here
        // because the Creator is nested inside the class.
        public ProfileDetailObject createObject(Parcel parcel) {
            ProfileDetailObject createObject = new ProfileDetailObject(parcel);
            int i = index + 109;
            seed = i % 128;
            boolean z = i % 2 == 0;

            if (z) {
                int i2 = 26 / 0;
                return createObject;
            }

            return createObject;
        }

        public ProfileDetailObject[] newObjects(int size) {
            int i = index + 23;
            seed = i % 128;
            ProfileDetailObject[] profileDetailObjectArr;
            if (!(i % 2 == 0)) {
                profileDetailObjectArr = new ProfileDetailObject[size];

            } else {
                profileDetailObjectArr = new ProfileDetailObject[size];
                int i3 = 15 / 0;

            }
            int i4 = index + 113;
            seed = i4 % 128;
            boolean z = i4 % 2 != 0;

            return profileDetailObjectArr;
        }
    };

    static {
        int i = guardIndex + 15;
        guardState = i % 128;
    }

    /**
     * Field order here must match the Parcel constructor: two strings, then the int flag.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int i = guardIndex + 99;
        guardState = i % 128;
        boolean z = i % 2 == 0;

        if (z) {
            parcel.writeString(name);
            parcel.writeString(detail);
            parcel.writeInt(flag);
            int cross99 = 69 / 0;

        } else {
            parcel.writeString(name);
            parcel.writeString(detail);
            parcel.writeInt(flag);
        }
        int i2 = guardIndex + 47;
        guardState = i2 % 128;
        boolean z2 = i2 % 2 != 0;

    }

    @Override
    public int describeContents() {
        int i = guardState + 61;
        guardIndex = i % 128;
        boolean z = i % 2 != 0;
        int describeContents = 6;

        if (z) {
            describeContents = 26;
        }
        if (describeContents != 6) {
            return 1;
        }

        return 0;
    }
}
