package co.calvotro.clover.ModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One interest tag and whether it is selected in the picker. The older picker screens name the
 * fields interest and isSelected, the newer ones name and selected: the constructors set both
 * names, and each screen keeps to its own pair.
 */
public class Interest implements Parcelable {
    public String interest;
    public String name;
    /**
     * The constructors set both flags to the same value. After that each screen changes only its
     * own flag, so the two can differ.
     */
    public boolean isSelected;
    public boolean selected;

    public Interest(String interest) {
        this(interest, false);
    }

    public Interest(String interest, boolean isSelected) {
        this.interest = interest;
        this.name = interest;
        this.isSelected = isSelected;
        this.selected = isSelected;
    }

    /**
     * Reads in the exact order writeToParcel writes: interest, name, isSelected, selected.
     * Changing one side without the other mixes the fields up.
     */
    protected Interest(Parcel in) {
        interest = in.readString();
        name = in.readString();
        isSelected = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    public static final Creator<Interest> CREATOR = new Creator<Interest>() {
        @Override
        public Interest createFromParcel(Parcel in) {
            return new Interest(in);
        }

        @Override
        public Interest[] newArray(int size) {
            return new Interest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(interest);
        dest.writeString(name);
        // Each boolean travels as one byte, 1 or 0; any non-zero byte reads back as true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
