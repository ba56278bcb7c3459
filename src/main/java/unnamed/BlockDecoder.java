package unnamed;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockDecoder extends FilterInputStream
{
    /**
     * byte read ahead from the underlying stream; MAX_VALUE until the first read
     */
    private int nextByte = 0x7fffffff;

    /**
     * key
     */
    private CipherKey key;

    private byte[] block;

    private byte[] iv;

    private byte[] savedBlock;

    private int[] work;

    /**
     * 轮数
     */
    private final int rounds;

    /**
     * pos
     */
    private int blockPos;

    /**
     * length
     */
    private int blockLength;

    /**
     * 模式
     */
    private int mode;

    public BlockDecoder(InputStream inputStream,int[] keyData,byte[] ivBytes,int roundCount,boolean keyFlag,int mode) throws IOException {
        super(new BufferedInputStream(inputStream,4096));
        // Rounds are held to 3..16: 1 becomes 3 and 20 becomes 16.
        this.rounds = Math.min(Math.max(roundCount,3),16);
        this.block = new byte[8];
        this.iv = new byte[8];
        this.savedBlock = new byte[8];
        this.work = new int[2];
        // Starting at 8 of 8 makes the first read fetch a block.
        this.blockPos = 8;
        this.blockLength = 8;
        this.mode = mode;
        // mode 2 chains blocks with the IV
        if (mode == 2) {
            // Only mode 2 reads ivBytes, and then needs at least 8 bytes; other modes never touch
            // it.
            System.arraycopy(ivBytes,0,this.iv,0,8);
        }

        this.key = new CipherKey(keyData,this.rounds,true,keyFlag);
    }

    @Override
    public int read() throws IOException
    {
        this.fillBuffer();
        int result;
        if (this.blockPos >= this.blockLength)
        {
            result = -1;
        } else
        {
            byte[] buffer = this.block;
            int index = this.blockPos++;
            int value = buffer[index] & 255;
            result = value;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer,int offset,int length) throws IOException
    {
        for (int i = offset; i < offset + length; ++i)
        {
            this.fillBuffer();
            if (this.blockPos < this.blockLength)
            {
                byte[] source = this.block;
                int index = this.blockPos++;
                buffer[i] = source[index];
            } else
            {
                if (i != offset)
                {
                    // Equals i - offset, the bytes copied so far: offset 4, length 10, stopping at
                    // i 7 gives 3.
                    return length - (offset + length - i);
                }

                // -1 only when nothing was copied; a length of 0 returns 0 without reading.
                length = -1;
                return length;
            }
        }
        return length;
    }

    @Override
    public boolean markSupported()
    {
        // Mark and reset would not restore the decrypted block or the chaining IV.
        return false;
    }

    @Override
    public long skip(long count) throws IOException
    {
        long skipped;
        for (skipped = 0L; skipped < count; ++skipped)
        {
            int value = this.read();
            if (value < 0)
            {
                break;
            }
        }
        return skipped;
    }

    @Override
    public int available() throws IOException
    {
        // Can read and decrypt a block, so it may throw like read().
        this.fillBuffer();
        return this.blockLength - this.blockPos;
    }

    /**
     * Decrypts the current block in place; in mode 2 the result is XORed with the previous ciphertext block.
     */
    private void transformBlock()
    {
        if (this.mode == 2)
        {
            // The ciphertext is kept because it becomes the IV for the next block.
            System.arraycopy(this.block,0,this.savedBlock,0,this.block.length);
        }

        // Big-endian: bytes 0..3 form left and 4..7 right; the masks drop the sign extension of
        // each byte, so + works like |.
        int left = (this.block[0] << 24 & -16777216) + (this.block[1] << 16 & 16711680) + (this.block[2] << 8 & 65280) + (this.block[3] & 255);
        int right = (this.block[4] << 24 & -16777216) + (this.block[5] << 16 & 16711680) + (this.block[6] << 8 & 65280) + (this.block[7] & 255);
        unnamed.FeistelCipher.processBlock(left,right,false,this.rounds,this.key.subkeys,this.key.sBoxes,this.work);
        left = this.work[0];
        right = this.work[1];
        this.block[0] = (byte)(left >> 24 & 255);
        this.block[1] = (byte)(left >> 16 & 255);
        this.block[2] = (byte)(left >> 8 & 255);
        this.block[3] = (byte)(left & 255);
        this.block[4] = (byte)(right >> 24 & 255);
        this.block[5] = (byte)(right >> 16 & 255);
        this.block[6] = (byte)(right >> 8 & 255);
        this.block[7] = (byte)(right & 255);
        if (this.mode == 2)
        {
            for (int i = 0; i < 8; ++i)
            {
                byte[] bytes = this.block;
                bytes[i] ^= this.iv[i];
            }

            System.arraycopy(this.savedBlock,0,this.iv,0,this.savedBlock.length);
        }
    }

    /**
     * Reads and decrypts the next 8-byte block once the current one is used up.
     * The final byte of the last block gives its padding length.
     */
    private int fillBuffer() throws IOException
    {
        // The look-ahead byte is read once, on the first call.
        if (this.nextByte == 0x7fffffff)
        {
            this.nextByte = this.in.read();
        }

        // A new block is fetched only after all 8 bytes of the current one are used.
        if (this.blockPos == 8)
        {
            this.block[0] = (byte)this.nextByte;
            if (this.nextByte < 0)
            {
                // Empty input, or input ending exactly at a block boundary while another block is
                // needed, fails here.
                throw new IllegalStateException("unexpected block size");
            }

            int filled;
            for (filled = 1; filled < 8; )
            {
                int count = this.in.read(this.block,filled,8 - filled);
                if (count <= 0)
                {
                    // Stops on end of stream and on a read that returns 0, so the loop cannot
                    // spin.
                    break;
                }
                filled += count;
            }

            if (filled < 8)
            {
                // Input whose length is not a multiple of 8 fails here.
                throw new IllegalStateException("unexpected block size");
            }

            this.transformBlock();
            this.nextByte = this.in.read();
            this.blockPos = 0;
            // In the last block the final byte is the count of padding bytes: a final byte of 3
            // leaves 5 bytes to read.
            this.blockLength = this.nextByte < 0 ? 8 - (this.block[7] & 255) : 8;
        }

        return this.blockLength;
    }
}
