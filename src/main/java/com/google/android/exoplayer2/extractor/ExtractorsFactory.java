/*
 * Declares the two ways to ask for extractors, with or without a URI and response headers.
 */
package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface ExtractorsFactory {
    /**
     * Evaluated once, during interface initialization; always true, since initialize() has no
     * other return path.
     */
    boolean INITIALIZED = initialize();

    // Creates the empty factory when the interface is initialized.
    static boolean initialize() {
        new ExtractorsFactory$$ExternalSyntheticLambda0();
        return true;
    }

    Extractor[] createExtractors();

    Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders);
}
