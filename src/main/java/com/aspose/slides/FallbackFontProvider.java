/*
 * Serves fonts from the fallback font source through the cache, and when the cache finds no
 * candidate it builds one from the requested name and weight instead of returning null directly.
 */
package com.aspose.slides;

import com.aspose.slides.internal.font3.FallbackFontSource;
import com.aspose.slides.internal.font3.FontSource;

class FallbackFontProvider extends FontSourceCache
{
    public FallbackFontProvider() {
        super(FallbackFontSource.getInstance());
    }
    
    @Override
    protected FontFaceCandidate findFontCandidate(final FontSource fontQuery, final String s, final byte googleFontSource, final int n, final float n2, final int fontWeight, final boolean italic) {
        FontFaceCandidate fontFaceCandidate = super.findFontCandidate(fontQuery, s, googleFontSource, n, n2, fontWeight, italic);
        if (fontFaceCandidate == null) {
            // Only this fallback path passes true as the last argument of createFontEntry.
            fontFaceCandidate = new FontCandidateFactory(s, fontWeight).createFontEntry(fontQuery, italic, n2, googleFontSource, n, true);
        }
        return fontFaceCandidate;
    }
}
