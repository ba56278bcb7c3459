/*
 * Builds the AES lookup tables once in a static initializer, then turns a 16-byte key into
 * round-key words. The S-box, the inverse S-box, the four rotated round tables and the round
 * constants are filled before any method runs, and both expansion methods read them. expandKey
 * produces the forward schedule. expandInvKey runs it, reverses the round order and passes the
 * middle round keys through the S-box and the round tables. splitBytes does not use the tables.
 */
package unnamed;

/**
 * AES tables and key expansion.
 */
public class AesKeySchedule {
    /** S-box and inverse S-box */
    final static byte[]  sbox    = new byte[256];
    final static byte[]  invSbox = new byte[256];

    /** Round tables */
    final static int[]   te0    = new int[256];
    final static int[]   te1    = new int[256];
    final static int[]   te2    = new int[256];
    final static int[]   te3    = new int[256];

    /** Round Constant */
    private static int[] rcon   = new int[10];

    static {

        // t walks every nonzero field element by repeated multiplication by 3, while u is divided
        // by 3 in step, so u stays the inverse of t.
        byte t = 1;
        byte u = 1;

        do {
            // t times 3 in GF(2^8): shift left, reduce by 0x1B when the top bit was set, then add
            // t itself.
            t = (byte)((t<<1) ^ ((t&0x80)!=0 ? 27 : 0) ^ t);
            u ^= u << 1;
            u ^= u << 2;
            u ^= u << 4;
            u ^= ((u&0x80)!=0 ? 9 : 0) ;
            int unsignedU = u&0xFF;
            // Affine step: u XORed with its rotations by 1 to 4 bits and with 0x63, stored at
            // index t.
            sbox[t&0xFF] = (byte)(0x63 ^ u ^
                    (unsignedU<<1|unsignedU>>7) ^ (unsignedU<<2|unsignedU>>6) ^
                    (unsignedU<<3|unsignedU>>5) ^ (unsignedU>>4|unsignedU<<4));
        } while(t!=1);
        // Zero has no inverse, so the loop never reaches it and its entry is set directly.
        sbox[0] = 0x63;

        for (int i = 0;i < 256; i++) {
            int unsignedT = sbox[i]&0xFF;
            invSbox[unsignedT] = (byte)i;

            // t2, t4 and t8 are i times 2, 4 and 8, reduced by 0x11B; t3 then holds 9·i and t9
            // holds 14·i.
            int t2 = i<<1;
            t2 ^= (t2 >= 256) ? 0x11B : 0;
            int t4 = t2<<1;
            t4 ^= (t4 >= 256) ? 0x11B : 0;
            int t8 = t4<<1;
            t8 ^= (t8 >= 256) ? 0x11B : 0;
            int t3 = t8 ^ i;
            int t9 = t2^t4^t8;

            // Stored at index sbox[i], so te0[sbox[x]] packs the multiples 14x, 9x, 13x and 11x of
            // x itself.
            te0[unsignedT] = t9<<24 | t3<<16 | (t3^t4)<<8 | (t2^t3);
            // te1 to te3 are te0 rotated right by 8, 16 and 24 bits, one table per byte position
            // in a word.
            te1[unsignedT] = te0[unsignedT]>>>8 | te0[unsignedT]<<24;
            te2[unsignedT] = te0[unsignedT]>>>16 | te0[unsignedT]<<16;
            te3[unsignedT] = te0[unsignedT]<<8 | te0[unsignedT]>>>24;
        }

        // Powers of 2 in the field, held in the top byte: 0x01, 0x02 up to 0x80, then 0x1B and
        // 0x36 after reduction.
        rcon[0] = 0x01000000;
        int wrong = 1;
        for (int i = 1;i < 10; i++) {
            wrong <<= 1;
            if (wrong>=0x100)
                wrong ^= 0x11B;
            rcon[i] = wrong<<24;
        }
    }

    /**
     * Expands a 16-byte key into (roundKeyCount+1)*4 round-key words
     */
    static int[] expandKey(byte[] key, int roundKeyCount)
            throws IllegalArgumentException {

        byte[] kk = key;
        if (kk.length!=16) {
            throw new IllegalArgumentException();
        }
        int numRounds = roundKeyCount;

        // Holds (roundKeyCount+1)*4 words, e.g. 44 for 10 rounds; above 10 rounds the rcon lookup
        // throws ArrayIndexOutOfBoundsException.
        int[] W = new int[(numRounds+1)*4];

        int ki = 0;
        for (int i = 0;i < 4; i++) {
            // Big-endian words; the first byte needs no mask because its sign bits shift out.
            W[i] = kk[ki++]<<24 |
                    (kk[ki++]&0xFF)<<16 |
                    (kk[ki++]&0xFF)<<8 |
                    (kk[ki++]&0xFF);
        }
        int r = 0;
        int rCon = 0;
        for (int t = 4;t < W.length; t++) {
            int temp = W[t-1];
            if (r==0) {
                // On every fourth word the bytes are taken as (b1,b2,b3,b0), a left rotation by 8
                // bits, then substituted.
                temp = sbox[(temp>>>16)&0xFF]<<24 |
                        (sbox[(temp>>>8)&0xFF]&0xFF)<<16 |
                        (sbox[ temp&0xFF]&0xFF)<<8 |
                        (sbox[ temp>>>24]&0xFF);
                temp ^= rcon[rCon++];
                r = 4;
            }
            W[t] = temp^W[t-4];
            r--;
        }

        return W;
    }

    /**
     * Builds the round keys in reverse round order
     * @param key Key
     * @param roundKeyCount Number of rounds
     * @return Reversed round keys
     * @throws IllegalArgumentException If the key is not 16 bytes long
     */
    static int[] expandInvKey(byte[] key, int roundKeyCount)
            throws IllegalArgumentException {


        int[] roundKeys = expandKey(key, roundKeyCount);



        byte[] kk = key;
        if (kk.length!=16) {
            throw new IllegalArgumentException();
        }
        int numRounds = roundKeyCount;

        int[] invRoundKeys = new int[(numRounds+1)*4];

        // The last round key, words numRounds*4 onward, becomes the first.
        for (int i = numRounds*4, j = 0; j<4;) {
            invRoundKeys[j++] = roundKeys[i++];
        }
        int i = numRounds*4 - 4;
        int j = 4;
        // te_k[sbox[b]] cancels the substitution, leaving only the column multiplication on each
        // word. i -= 8 steps back one round after four words are used; with 10 rounds i starts at
        // 36 and ends at 0.
        for (int round = 1; round < numRounds; round++) {
            int t, u, ti, ui;

            t = roundKeys[i++];
            u= te0[sbox[(t>>>24) & 0x000000FF] & 0xFF] ^
                    te1[sbox[(t>>>16) & 0x000000FF] & 0xFF] ^
                    te2[sbox[(t>>>8)  & 0x000000FF] & 0xFF] ^
                    te3[sbox[ t       & 0x000000FF] & 0xFF];
            invRoundKeys[j++] = u;

            t = roundKeys[i++];
            ti= te0[sbox[(t>>>24) & 0x000000FF] & 0xFF] ^
                    te1[sbox[(t>>>16) & 0x000000FF] & 0xFF] ^
                    te2[sbox[(t>>>8)  & 0x000000FF] & 0xFF] ^
                    te3[sbox[ t       & 0x000000FF] & 0xFF];
            invRoundKeys[j++] = ti;

            t = roundKeys[i++];
            ui= te0[sbox[(t>>>24) & 0x000000FF] & 0xFF] ^
                    te1[sbox[(t>>>16) & 0x000000FF] & 0xFF] ^
                    te2[sbox[(t>>>8)  & 0x000000FF] & 0xFF] ^
                    te3[sbox[ t       & 0x000000FF] & 0xFF];
            invRoundKeys[j++] = ui;

            t  = roundKeys[i++];
            invRoundKeys[j++] = te0[sbox[(t>>>24) & 0x000000FF] & 0xFF] ^
                    te1[sbox[(t>>>16) & 0x000000FF] & 0xFF] ^
                    te2[sbox[(t>>>8)  & 0x000000FF] & 0xFF] ^
                    te3[sbox[ t       & 0x000000FF] & 0xFF];
            i -= 8;
        }
        // Key words 0 to 3 close the reversed schedule unchanged.
        invRoundKeys[j++] = roundKeys[i++];
        invRoundKeys[j++] = roundKeys[i++];
        invRoundKeys[j++] = roundKeys[i++];
        invRoundKeys[j] = roundKeys[i];

        return invRoundKeys;
    }

    /**
     * Splits each byte of a value into four 2-bit fields
     * @param v Value
     * @return Four arrays of four 2-bit fields, lowest byte first
     */
    public static byte[][] splitBytes(int v) {
        byte[][] result = new byte[4][];
        for (int i = 0;i < result.length; i++) {
            // Byte i, lowest first, split into fields with the low bits first; v = 0x1B gives
            // result[0] = {3, 2, 1, 0}.
            int shifted = v >>> (i << 3);
            result[i] = new byte[]{ (byte) (shifted & 3), (byte) ((shifted >> 2) & 3),
                    (byte) ((shifted >> 4) & 3), (byte) ((shifted >> 6) & 3)};
        }

        return result;
    }
}
