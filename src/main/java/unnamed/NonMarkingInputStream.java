package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * A BufferedInputStream that reports mark/reset as unsupported.
 */
public class NonMarkingInputStream extends BufferedInputStream {
	public NonMarkingInputStream(InputStream stream) {
        super(stream);
    }

	/**
	 * Callers that check markSupported will not try mark or reset, even though the buffer could
	 * support them.
	 */
	@Override
	public boolean markSupported() {
        return false;
    }
}
