package unnamed;

import java.io.InputStream;

/**
 * A buffered stream that reports mark/reset as unsupported, see {@link NonMarkingInputStream}.
 */
public class DecodingInputStream extends NonMarkingInputStream {
    public DecodingInputStream(InputStream stream) {
        // The stream passes unchanged to the parent, and this class adds no behaviour.
        super(stream);
    }
}
