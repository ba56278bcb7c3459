/*
 * Static helpers reverse an int array in place and mix an int through S-box tables shared via
 * CipherKey.instance; the three int fields are plain public state.
 */
package unnamed;

public class CipherUtils
{
    public int first;

    public int second;

    public int third;

    public static void reverse(int[] values)
    {
        // Swaps mirrored pairs up to the midpoint; an odd-length array's middle element stays put,
        // and an empty array is left unchanged.
        for (int i = 0; i < values.length / 2; ++i)
        {
            int temp = values[i];
            values[i] = values[values.length - i - 1];
            values[values.length - i - 1] = temp;
        }

    }

    /**
     * Round function: combines the four S-box lookups of the input's bytes.
     */
    public static int substitute(int input)
    {
        int[][] sBoxes = CipherKey.instance.sBoxes;
        // Input 0x01020304 indexes boxes 0 to 3 at 1, 2, 3, 4; additions wrap on int overflow.
        return ((sBoxes[0][input >>> 24 & 255] + sBoxes[1][input >>> 16 & 255]) ^ sBoxes[2][input >>> 8 & 255]) + sBoxes[3][input & 255];
    }
}
