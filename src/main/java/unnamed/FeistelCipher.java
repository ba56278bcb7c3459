package unnamed;

public class FeistelCipher  {
    /**
     * Runs a Feistel network with four S-boxes over one 64-bit block;
     * the key words are used in reverse order for decryption.
     */
    public static void processBlock(int tL,int tR,boolean encrypting,
                                    int rounds, int[]keyWords, int[][]boxes, int[]tempResult) {


        // Reverses the caller's array in place and restores it at the end, so the array must not
        // be used elsewhere during the call.
        if (!encrypting) {

            reverseWords(keyWords);
        }
        for (int r = 0;r < rounds; r++) {
            int xKey = tL^keyWords[r];
            // "+ +" is a binary plus followed by a unary plus: f = S0 + S1, XOR S2, + S3, with
            // 32-bit wraparound.
            int f = ((boxes[0][((xKey>>>24)&0x000000FF)])+ +
                    (boxes[1][((xKey>>>16)&0x000000FF)]));
            f ^= ((boxes[2][((xKey>>>8)&0x000000FF)]));
            f = f+ +((boxes[3][(xKey&0x000000FF)]));
            tL = tR^f;
            tR = xKey;
        }
        // The last two key words whiten the halves after the rounds.
        tL = tL^keyWords[keyWords.length-2];
        tR = tR^keyWords[keyWords.length-1];
        if (!encrypting) {

            reverseWords(keyWords);
        }


        // The halves are written swapped; tempResult needs at least two slots.
        tempResult[0] = tR;
        tempResult[1] = tL;
    }

    /**
     * Reverses the order of the key words
     * @param wordz key words
     */
    private static void reverseWords(int[] wordz) {
        for (int i = 0;i < wordz.length/2; i++) {
            int temp = wordz[i];
            wordz[i] = wordz[wordz.length-i-1];
            wordz[wordz.length-i-1] = temp;
        }
    }
}
