/*
 * Declares an empty final class that carries an annotation and has no members.
 */
package com.google.android.exoplayer2.extractor;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 8, versionHash = "")
public final /* synthetic */ class ExtractorsFactory$_CC {
}
