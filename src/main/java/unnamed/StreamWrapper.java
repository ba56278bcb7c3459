package unnamed;

import java.io.InputStream;

/**
 * A buffered stream that reports mark/reset as unsupported, see {@link NonMarkingInputStream}.
 */
public class StreamWrapper extends NonMarkingInputStream {
    public StreamWrapper(InputStream stream) {
        // Only passes the stream on, so all behaviour comes from NonMarkingInputStream.
        super(stream);
    }
}
