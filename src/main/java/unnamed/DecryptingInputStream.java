package unnamed;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream that decrypts block-encrypted data read from the wrapped stream.
 */
public class DecryptingInputStream extends FilterInputStream {
    /** Key-stream state */
    private long[] keyState;
    /** Auxiliary key-stream state */
    private long[]  auxKeyState;
    /** Index of the current key-stream word (0 to 3) */
    private short   round;
    /** Block buffer */
    private byte[]  buffer;
    /** Look-ahead byte of the wrapped stream, Integer.MAX_VALUE before the first read */
    private int     nextByte = Integer.MAX_VALUE;
    /** Position of the next byte to return from the buffer */
    private int     position;
    /** Number of valid bytes in the buffer */
    private int     limit;
    /** Block size in bytes, 4 to 8 */
    private final int blockSize;
    /** True when the wrapped data is plain and is handed through unchanged */
    private final boolean plain;

    /**
     * Wraps a stream whose data is plain; it is read through unchanged.
     * @param in Wrapped stream
     */
    public DecryptingInputStream(InputStream in) {
        // Buffer and key state stay null; every read path checks plain before it touches them.
        super(in);
        blockSize = 4;
        plain = true;
    }

    /**
     * Wraps a key-table stream, see {@link TableDecodingInputStream}; its data is plain in this build.
     * @param in Wrapped stream
     * @param mode Cipher mode
     * @param key Key bytes
     * @param tables Key tables
     */
    public DecryptingInputStream(InputStream in, int mode, byte[] key, byte[][] tables) {
        this(new TableDecodingInputStream(in, mode, key, tables));
    }

    /**
     * Creates a decrypting stream.
     * @param in Wrapped stream
     * @param key0 First key word
     * @param key1 Second key word
     * @param blockSize Block size, clamped to 4..8
     * @param key2 Third key word
     * @param key3 Fourth key word
     */
    public DecryptingInputStream(InputStream in, int key0, int key1,
                              short blockSize, int key2, int key3) throws IOException{
        // Buffered because fillBuffer reads the byte after each block one at a time.
        super(new BufferedInputStream(in, 4096));
        plain = false;
        // For example, 2 becomes 4 and 12 becomes 8.
        this.blockSize = (blockSize<4) ? 4 : ((blockSize >8) ? 8 : blockSize);
        buffer = new byte[this.blockSize];
        keyState = new long[4];
        auxKeyState = new long[4];
        // position == blockSize marks the buffer as used up, so the first read fills it.
        position = this.blockSize;
        limit =     this.blockSize;
        // key3 is mixed into both seeds, and the block size is part of the first, so a different
        // block size gives a different key stream.
        keyState = KeyStreamState.initState(key0^key3, this.blockSize^key3);
        auxKeyState = KeyStreamState.initState(key1^key3, key2^key3);
    }

    /**
     * Reads the next byte of data from the input stream.
     * @throws IOException If the wrapped stream fails
     */
    @Override
    public int read() throws IOException {
        if (plain) {
            return in.read();
        }
        if (position<fillBuffer() ){
            return buffer[position++] &0xFF;
        }
        else {
            return -1;
        }
    }

    /**
     * Read some data
     * @param b Output buffer
     * @param off Offset in output buffer
     * @param len Number of bytes to read
     * @return Number of bytes read, or -1 at the end of the stream
     */
    @Override
    public int read(byte[] b,int off,int len) throws IOException {
        if (plain) {
            return in.read(b, off, len);
        }
        final int r = off + len;
        for (int i = off;i < r; i++) {
            if (position<fillBuffer()) {
                b[i] = buffer[position++];
            }
            else {
                // Returns the number of bytes copied so far, and -1 only when none were.
                return (i == off) ? -1 : len - (r - i);
            }
        }
        return len;
    }

    /**
     * Skips up to n bytes by reading them
     * @throws IOException If the wrapped stream fails
     */
    @Override
    public long skip(long n) throws IOException {
        // Reads byte by byte; zero or negative n returns 0.
        long m = 0L;
        while(m < n && read()!=-1) m++;
        return m;
    }

    /**
     * Returns the number of bytes left in the current block
     * @throws IOException If the wrapped stream fails
     */
    @Override
    public int available() throws IOException {
        if (plain) {
            return in.available();
        }
        // Counts only bytes left in the current block, not in the whole stream.
        fillBuffer();
        return limit - position;
    }

    /**
     * The key-stream state only moves forward, so there is no position to reset to.
     */
    @Override
    public boolean markSupported() {
        return false;
    }

    /**
     * Decrypts the buffer with the next key-stream word
     */
    private void xorKeystream() {
        // The state advances before each block, and round cycles 0 to 3.
        KeyStreamState.mixState(keyState, auxKeyState, round);
        for (int i = 0;i < blockSize; i++) {
            // Byte i of the block is XORed with byte i of the state word, lowest byte first.
            buffer[i] ^= (byte)((keyState[round]>>(i<<3)) & 0xFF);
        }
        round = (short)((round + 1) & 3);
    }

    /**
     * Fills the buffer with the next decrypted block once the current one is used up
     * @return Number of valid bytes in the buffer
     * @throws IOException If the wrapped stream fails
     */
    private int fillBuffer() throws IOException {
        if (nextByte==Integer.MAX_VALUE) {

            nextByte = in.read();
        }
        // After the last block, position stops at limit below blockSize, so this keeps returning
        // limit and reads report the end of the stream.
        if (position != blockSize) {
            return limit;
        }
        buffer[0] = (byte)nextByte;
        // The wrapped data must be non-empty and made of whole blocks; a final block whose last
        // byte is 0 makes the next call throw here.
        if (nextByte<0) {
            throw new IllegalStateException("unexpected block size");
        }
        int off = 1;
        while (true) {

            // Loops because read can return fewer bytes than asked for.
            int r = in.read(buffer, off, blockSize-off);
            if (r<=0) {
                break;
            }
            off += r;
            if (off>=blockSize) {
                break;
            }
        }
        if (off<blockSize) {
            throw new IllegalStateException("unexpected block size");
        }
        xorKeystream();

        // The byte after this block tells whether this block is the last one.
        nextByte = in.read();
        position = 0;
        // the last block carries its padding length in its final byte
        limit = nextByte<0 ? blockSize-(buffer[blockSize - 1]&0xFF) : blockSize;
        return limit;
    }

}
