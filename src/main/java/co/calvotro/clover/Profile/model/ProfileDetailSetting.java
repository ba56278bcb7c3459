package co.calvotro.clover.Profile.model;

import co.calvotro.clover.ModelClasses.Interest;
import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.ModelClasses.School;
import java.util.ArrayList;
import java.util.List;

public class ProfileDetailSetting {

    private static long charKey;
    private static char[] charTable;
    public static final byte[] keyBytes = {};
    public static final int keyBase;
    private static int slot;
    private static int slotCursor;
    private static int decodeCursor;
    private static int decodeCursorNext;
    public static final byte[] tableBytes;
    public static final int keyIndexes;
    public static final byte[] extraBytes;
    public static final int seedValue;
    private static long longSeed;
    private ArrayList<School> schools;
    private List<ProfileDetailObject> detailsGetInterface;
    private List<ProfileDetailObject> detailsNotifySideB;
    private List<ProfileDetailObject> detailsPostMessage;
    private List<ProfileDetailObject> cancelAllDetails;
    private List<ProfileDetailObject> detailsNotifySide;
    private List<ProfileDetailObject> detailsCustomTabs;
    private List<ProfileDetailObject> detailsNotifyDefault;
    private List<ProfileDetailObject> notifyDetails;
    private List<ProfileDetailObject> detailsCallbackProxy;
    private List<ProfileDetailObject> extraDetailsA;
    private List<ProfileDetailObject> detailsParcel;
    private List<ProfileDetailObject> extraDetailsB;
    private List<ProfileDetailObject> detailsPostProxy;
    private List<ProfileDetailObject> cancelDetails;
    private ArrayList<Interest> interestsNotifyProxy;
    private List<ProfileDetailObject> transactDetails;
    private List<ProfileDetailObject> detailsPostStub;

    private final int[] indexTable;
    private final int[] offsetTable;
    private final int[] lengthTable;

    static {
        keyBase = 210;
        slot = 0;
        slotCursor = 1;
        decodeCursor = 0;
        decodeCursorNext = 1;
        tableBytes = new byte[]{};
        keyIndexes = 150;
        initDecodeTable();
        extraBytes = new byte[]{};
        seedValue = 70;
        longSeed = 2275931468009752530L;
        int i = decodeCursor + 125;
        decodeCursorNext = i % 128;
        // Integrity trap: divides by zero when the cursor sum comes out even
        if ((i % 2 == 0 ? 66 : 45) == 66) {
            try {
                int trap = 97 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

}
