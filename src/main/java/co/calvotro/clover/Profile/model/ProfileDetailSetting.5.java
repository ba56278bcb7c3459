package co.calvotro.clover.Profile.model;

public class ProfileDetailSetting {
    public static final byte[] emptyBytes = {};
    private static int cursor;
    private static int seed;
    public static final byte[] encodedBytes;
    public static final byte[] keyBytes;

    // Builds a string whose characters are a running difference over keyBytes.
    private static void decodeFirst(short policyBase, short tradeCursor, int sizeHint, Object[] output) {
        try {
            int next = seed + 13;
            cursor = next % 128;
            int parity = next % 2;
        } catch (Exception exception) {
            throw exception;
        }
        int encryptedLen = sizeHint * 15 + 4;
        int initialIndex = 103 - policyBase;
        int decryptedLen = tradeCursor * 7 + 9;
        byte[] source = ProfileDetailSetting.keyBytes;
        byte[] decoded = new byte[decryptedLen];
        int index;
        if ((source == null ? 1 : 0) != 1) {
            index = 0;
        } else {
            int next = cursor + 99;
            seed = next % 128;
            int parity = next % 2;
            index = 0;
            initialIndex = decryptedLen - encryptedLen++ - 19;
        }
        while (true) {
            decoded[index] = (byte) initialIndex;
            if (++index == decryptedLen) {
                output[0] = new String(decoded, 0);
                return;
            }
            byte step = source[encryptedLen];
            encryptedLen++;
            initialIndex = initialIndex - step - 19;
        }
    }

    // Builds a string whose characters are a running sum over encodedBytes.
    private static void decodeSecond(short tradeBase, short turn, int sourceLen, Object[] output) {
        int decryptedLen = 32 - turn;
        int initialIndex = 115 - tradeBase * 2;
        byte[] source = encodedBytes;
        int offset = 48 - sourceLen;
        byte[] decodedBytes = new byte[decryptedLen];
        int lastIndex = decryptedLen - 1;
        int decryptedCursor;
        if (source == null) {
            initialIndex = initialIndex + lastIndex - 1;
            decryptedCursor = 0;
        } else {
            decryptedCursor = 0;
        }
        while (true) {
            decodedBytes[decryptedCursor] = (byte) initialIndex;
            offset++;
            int nextCursor = decryptedCursor + 1;
            if (decryptedCursor == lastIndex) {
                output[0] = new String(decodedBytes, 0);
                return;
            }
            initialIndex = initialIndex + source[offset] - 1;
            decryptedCursor = nextCursor;
        }
    }

    // Builds a string whose characters are a running difference over emptyBytes.
    private static void decodeThird(byte tradeBase, byte turn, short policyBase, Object[] output) {
        int initialIndex = tradeBase + 66;
        byte[] source = emptyBytes;
        int decryptedLen = turn * 2 + 1;
        int encryptedStart = 3 - policyBase * 3;
        byte[] decoded = new byte[decryptedLen];
        int lastIndex = decryptedLen - 1;
        int decryptedCursor;
        if (source == null) {
            initialIndex += -lastIndex;
            decryptedCursor = 0;
        } else {
            decryptedCursor = 0;
        }
        while (true) {
            encryptedStart++;
            decoded[decryptedCursor] = (byte) initialIndex;
            int nextCursor = decryptedCursor + 1;
            if (decryptedCursor == lastIndex) {
                output[0] = new String(decoded, 0);
                return;
            }
            initialIndex += -source[encryptedStart];
            decryptedCursor = nextCursor;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable error) throws T {
        throw (T) error;
    }
}
