package co.calvotro.clover.Profile.model;

import java.nio.ByteBuffer;

public class ProfileDetailSetting {

    private static long seed;
    private static char[] table;

    // Unpacks the character table from its ISO-8859-1 byte form and sets the matching seed.
    static void initTable() {
        try {
            char[] cs = new char[3518];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 3518);
            table = cs;
            seed = -5128323189434885054L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
