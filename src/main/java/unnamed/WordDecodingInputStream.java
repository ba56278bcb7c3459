package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The block-cipher stream, see {@link BlockDecoder}.
 */
public class WordDecodingInputStream extends BlockDecoder {
    public WordDecodingInputStream(InputStream inputStream, int[] keyData, byte[] ivBytes, int roundCount,
                                   boolean keyFlag, int mode) throws IOException {
        // Every argument passes to BlockDecoder unchanged, and the IOException comes from that
        // constructor.
        super(inputStream, keyData, ivBytes, roundCount, keyFlag, mode);
    }
}
