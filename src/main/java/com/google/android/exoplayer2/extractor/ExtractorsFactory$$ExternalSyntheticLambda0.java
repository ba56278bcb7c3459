/*
 * Supplies an extractors factory that always returns a new empty Extractor array; the
 * URI-and-headers variant ignores both arguments and delegates to the no-argument method.
 */
package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.Map;

public final /* synthetic */ class ExtractorsFactory$$ExternalSyntheticLambda0 implements ExtractorsFactory {
    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return new Extractor[0];
    }
}
