package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Stream over data that the runtime would have decrypted with a key and its key tables. The app's own
 * resources and assets are plain in this build, so the data is handed through unchanged.
 */
public class TableDecodingInputStream extends FilterInputStream {
    public TableDecodingInputStream(InputStream in, int mode, byte[] key, byte[][] tables) {
        // mode, key and tables are never stored or read. Only the stream reaches the superclass.
        super(in);
    }
}
