package co.calvotro.clover.Profile.model;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.ModelClasses.Interest;
import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.ModelClasses.School;
import co.calvotro.clover.Utilities.CloverApp;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

/**
 * Both counters stay in the range 0..127 because every update stores a sum taken modulo 128. Only
 * their parity picks a branch, and they are shared by every instance without synchronization.
 */
public class ProfileDetailSetting {
    private static int stateA;
    private static int stateB;
    public static final byte[] keyBytesA;
    public static final byte[] keyBytesB;
    public static final int keyLength;
    private ArrayList<School> schools;
    private List<ProfileDetailObject> profilesA;
    private List<ProfileDetailObject> profilesB;
    private List<ProfileDetailObject> profilesC;
    private List<ProfileDetailObject> profilesD;
    private List<ProfileDetailObject> profilesE;
    private List<ProfileDetailObject> profilesF;
    private List<ProfileDetailObject> profilesG;
    private List<ProfileDetailObject> profilesH;
    private List<ProfileDetailObject> profilesI;
    private List<ProfileDetailObject> profilesJ;
    private List<ProfileDetailObject> profilesK;
    private List<ProfileDetailObject> profilesL;
    private List<ProfileDetailObject> profilesM;
    private ArrayList<Interest> interests;
    private List<ProfileDetailObject> profilesN;
    private final int[] keyIndexes;

    /**
     * Wraps a label and a value in a new ProfileDetailObject and advances the shared counters
     * before returning it.
     */
    private static ProfileDetailObject createProfileDetail(String label, String value) {
        ProfileDetailObject profileDetail = new ProfileDetailObject(label, value);
        int branch;
        try {
            // Counter updates are flow obfuscation; the odd branch deliberately faults.
            int counter = stateA + 49;
            stateB = counter % 128;
            branch = counter % 2 == 0 ? 59 : 79;
        } catch (Exception e) {
            throw e;
        }
        if (branch != 79) {
            try {
                int trap = 42 / 0;
                return profileDetail;
            } catch (Throwable e) {
                throw e;
            }
        }
        return profileDetail;
    }

    /**
     * Reads an asset file, decrypts it, skips its header line and appends one School per remaining
     * line to this.schools. Any failure prints a stack trace and stops loading, so schools added
     * before the failure stay in the list.
     */
    private void loadSchools() {
        try {
            Throwable e;
            l1: {
                CloverApp app;
                try {
                    app = CloverApp.getInstance();
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
                Object assets;
                try {
                    byte b = (byte) keyBytesB[7];
                    byte b1 = (byte) -keyBytesB[126];
                    Object[] out = new Object[1];
                    decodeMethodName(b, (byte) b, b1, out);
                    assets = CloverApp.class.getMethod((String) out[0], null).invoke(app, null);
                } catch (Throwable e1) {
                    try {
                        // Exceptions from a reflective call arrive wrapped, so the underlying
                        // cause is rethrown to get the real exception.
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    } catch (Exception e2) {
                        e = e2;
                        break l1;
                    }
                }
                String fileName;
                try {
                    byte b = (byte) keyBytesA[27];
                    byte b1 = (byte) keyBytesA[0];
                    Object[] out = new Object[1];
                    decodeShortString(b, b1, (byte) 45, out);
                    fileName = (String) out[0];
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
                InputStream stream;
                try {
                    Object[] args = {fileName};
                    byte b = (byte) -keyBytesA[19];
                    byte b1 = (byte) keyBytesA[27];
                    Object[] classOut = new Object[1];
                    decodeShortString(b, b1, (byte) (b1 | 0x1f), classOut);
                    Class<?> assetsClass = Class.forName((String) classOut[0]);
                    byte b2 = (byte) keyBytesA[13];
                    byte b3 = (byte) -keyBytesA[2];
                    byte b4 = (byte) keyBytesA[27];
                    Object[] methodOut = new Object[1];
                    decodeShortString(b2, b3, b4, methodOut);
                    stream = (InputStream) assetsClass.getMethod((String) methodOut[0], String.class).invoke(assets, args);
                } catch (Throwable e1) {
                    try {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    } catch (Exception e2) {
                        e = e2;
                        break l1;
                    }
                }
                BufferedReader reader;
                try {
                    // The first 5 bytes of the stream are passed over before decryption starts, so
                    // the decryptor sees the data from offset 5.
                    stream.skip(5L);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // complexToFraction(0, 0, 0) is 0, so the sign term adds 0 and seed is
                    // 1486772970.
                    int seed = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1486772970;
                    // Any fling velocity below 65536 shifts to 0, which gives rounds = 2.
                    int rounds = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2;
                    byte[] key = {98, -56, -67, -98, 101, 113, -95, 125};
                    float minVolume = AudioTrack.getMinVolume();
                    InputStream decrypted = decryptStream(stream, seed, rounds, key,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8);
                    InputStreamReader streamReader = new InputStreamReader(decrypted);
                    reader = new BufferedReader(streamReader);
                    // The first line is a header.
                    reader.readLine();
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
                while (true) {
                    String line;
                    try {
                        line = reader.readLine();
                        // Null from readLine marks the end of input. The reader is closed only on
                        // this path, which is the normal way out of the loop.
                        if ((line != null ? 56 : 57) == 57) {
                            reader.close();
                            return;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                    int i = stateB + 85;
                    stateA = i % 128;
                    int i1 = i % 2;
                    String separator;
                    try {
                        String decoded;
                        if ((i1 != 0 ? 99 : 73) != 99) {
                            char c = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 350);
                            int i2 = 3512 - TextUtils.getOffsetBefore("", 0);
                            int i3 = TextUtils.indexOf("", "", 0, 0) + 1;
                            Object[] out = new Object[1];
                            decodeCharString(c, i2, i3, out);
                            decoded = (String) out[0];
                        } else {
                            char c = (char) (2606 / (ViewConfiguration.getJumpTapTimeout() / 20));
                            int i2 = 13441 << TextUtils.getOffsetBefore("", 0);
                            int i3 = TextUtils.indexOf("", "", 0, 0) + 1;
                            Object[] out = new Object[1];
                            decodeCharString(c, i2, i3, out);
                            decoded = (String) out[0];
                        }
                        // intern() returns the canonical instance of the separator, which is then
                        // used to split each line.
                        separator = decoded.intern();
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                    String[] parts;
                    try {
                        Object[] args = {separator};
                        char c = (char) (TextUtils.indexOf("", "", 0, 0) + 61844);
                        int i2 = 3513 - ExpandableListView.getPackedPositionGroup(0L);
                        int i3 = 4 - (byte) KeyEvent.getModifierMetaStateMask();
                        Object[] methodOut = new Object[1];
                        decodeCharString(c, i2, i3, methodOut);
                        // The method is looked up by its decoded name on String and called on the
                        // current line with the separator as its only argument. The result is used
                        // as a String array of fields.
                        parts = (String[]) String.class.getMethod(((String) methodOut[0]).intern(), String.class).invoke(line, args);
                    } catch (Throwable e1) {
                        try {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        } catch (Exception e2) {
                            e = e2;
                            break;
                        }
                    }
                    // A line with fewer than three fields throws ArrayIndexOutOfBoundsException
                    // here. That exception ends the whole load, not just the current line.
                    try {
                        AbstractCollection schools = this.schools;
                        String first = parts[0];
                        String second = parts[1];
                        String third = parts[2];
                        // Only the first three fields go into the School. The remaining four
                        // constructor arguments are always empty strings.
                        schools.add(new School(first, second, third, "", "", "", ""));
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                    int i2 = stateB + 119;
                    stateA = i2 % 128;
                    int i3 = i2 % 2;
                }
            }
            // This is reached only through a break after an exception, because the end of input
            // returns earlier.
            e.printStackTrace();
        } catch (Throwable thrown) {
            // Rethrows the throwable without wrapping, so checked exceptions leave the method as
            // they are.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the stored list itself, not a copy. It can be null if the list was never assigned.
     */
    public List<ProfileDetailObject> getProfilesA() {
        int i;
        try {
            i = stateB;
        } catch (Exception e) {
            throw e;
        }
        int i1 = i + 59;
        int i2 = i1 % 128;
        int i3;
        try {
            stateA = i2;
            i3 = i1 % 2 != 0 ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        List<ProfileDetailObject> profilesA;
        if (i3 != 0) {
            profilesA = this.profilesA;
        } else {
            profilesA = this.profilesA;
            try {
                int i4 = 48 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return profilesA;
    }

    public List<ProfileDetailObject> getProfilesB() {
        int i = stateA + 31;
        stateB = i % 128;
        List<ProfileDetailObject> list;
        if ((i % 2 == 0 ? 43 : 48) != 43) {
            try {
                list = profilesB;
            } catch (Exception e) {
                throw e;
            }
        } else {
            list = profilesB;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    public List<ProfileDetailObject> getProfilesC() {
        int i = stateA + 123;
        stateB = i % 128;
        List<ProfileDetailObject> list;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            list = profilesC;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                list = profilesC;
            } catch (Exception e) {
                throw e;
            }
        }
        int i1 = stateB + 43;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        return list;
    }

    /**
     * Returns the field directly after updating the shared counters. The result is null if the
     * list was never set.
     */
    public List<ProfileDetailObject> getProfilesD() {
        int i = stateA + 121;
        stateB = i % 128;
        int i1 = i % 2;
        List<ProfileDetailObject> profilesD;
        try {
            profilesD = this.profilesD;
        } catch (Exception e) {
            throw e;
        }
        int i2 = stateA + 51;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return profilesD;
    }

    public List<ProfileDetailObject> getProfilesE() {
        int i = stateB + 105;
        stateA = i % 128;
        List<ProfileDetailObject> list;
        if ((i % 2 != 0 ? 56 : 45) != 45) {
            list = profilesE;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                list = profilesE;
            } catch (Exception e) {
                throw e;
            }
        }
        return list;
    }

    /**
     * Returns the list reference as stored, so changes a caller makes are visible to this object.
     */
    public List<ProfileDetailObject> getProfilesF() {
        int i = stateA + 49;
        stateB = i % 128;
        int i1 = i % 2;
        List<ProfileDetailObject> list = profilesF;
        int i2 = stateA + 33;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return list;
    }

    public List<ProfileDetailObject> getProfilesG() {
        int i = stateA + 27;
        stateB = i % 128;
        int i1 = i % 2;
        List<ProfileDetailObject> list = profilesG;
        int i2 = stateB + 63;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return list;
    }

    public List<ProfileDetailObject> getProfilesH() {
        int i = stateA + 57;
        stateB = i % 128;
        int i1 = i % 2;
        List<ProfileDetailObject> profilesH = this.profilesH;
        try {
            int i2 = stateB + 43;
            stateA = i2 % 128;
            int i3 = i2 % 2;
            return profilesH;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Each step that touches the shared counters is wrapped so that any throwable is rethrown
     * unchanged through sneakyThrow.
     */
    public List<ProfileDetailObject> getProfilesI() {
        try {
            int counter;
            Exception e;
            try {
                counter = ProfileDetailSetting.stateA;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i = counter + 91;
            int i1 = i % 128;
            try {
                stateB = i1;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i2 = i % 2;
            List<ProfileDetailObject> list = profilesI;
            int counter1;
            try {
                counter1 = ProfileDetailSetting.stateA;
            } catch (Exception e1) {
                throw e1;
            }
            int i3 = counter1 + 45;
            int i4 = i3 % 128;
            try {
                stateB = i4;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i5 = i3 % 2;
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public List<ProfileDetailObject> getProfilesJ() {
        int i = stateB + 73;
        stateA = i % 128;
        List<ProfileDetailObject> list;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            try {
                list = profilesJ;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            list = profilesJ;
        }
        try {
            int i1 = stateB + 95;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            return list;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * stateA is updated from stateB + 97 before the parity check, so the counter changes even on
     * the path that returns early.
     */
    public List<ProfileDetailObject> getProfilesK() {
        int counter;
        try {
            counter = ProfileDetailSetting.stateA;
        } catch (Exception e) {
            throw e;
        }
        int i = counter + 93;
        int i1 = i % 128;
        try {
            stateB = i1;
            int i2 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        List<ProfileDetailObject> list = profilesK;
        int i2 = stateB + 97;
        ProfileDetailSetting.stateA = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return list;
        }
        try {
            int length = ((Object[]) null).length;
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }
}
