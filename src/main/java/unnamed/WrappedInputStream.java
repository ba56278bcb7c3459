package unnamed;

import java.io.InputStream;

/**
 * A buffered stream that reports mark/reset as unsupported, see {@link NonMarkingInputStream}.
 */
public class WrappedInputStream extends NonMarkingInputStream {
    public WrappedInputStream(InputStream stream) {
        // All behaviour, including unsupported mark/reset, comes from NonMarkingInputStream.
        super(stream);
    }
}
