package unnamed;

import java.io.InputStream;

/**
 * The key-table stream, see {@link TableDecodingInputStream}.
 */
public class BlockCipherEngine extends TableDecodingInputStream {
    /**
     * Passes everything through unchanged to TableDecodingInputStream.
     */
    public BlockCipherEngine(InputStream in, int mode, byte[] key, byte[][] tables) {
        super(in, mode, key, tables);
    }
}
