package unnamed;

import java.io.InputStream;

/**
 * The key-table stream, see {@link TableDecodingInputStream}.
 */
public class BlockStream extends TableDecodingInputStream {
    public BlockStream(InputStream in, int mode, byte[] key, byte[][] tables) {
        // All arguments pass unchanged to the parent, and this class adds no behaviour.
        super(in, mode, key, tables);
    }
}
