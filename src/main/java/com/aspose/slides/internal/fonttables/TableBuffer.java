package com.aspose.slides.internal.fonttables;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fontimplementation.FontCache;
import com.aspose.slides.internal.fontimplementation.FontKey;

/**
 * The font substitutions applied to a font cache after its fonts are registered: each makes a set
 * of font keys resolve to the font registered under another key.
 */
public class TableBuffer extends List<TableBuffer.Substitution> {
    /**
     * Font keys that are to be served by the font of the target key.
     */
    public static final class Substitution {
        private final FontKey[] from;
        private final FontKey to;

        public Substitution(FontKey[] from, FontKey to) {
            this.from = from;
            this.to = to;
        }
    }

    /**
     * Registers the keys of each substitution under the font file of its target key. A target the
     * cache has no font for is skipped.
     */
    public final void write(FontCache fontCache) {
        for (int i = 0; i < size(); i++) {
            Substitution substitution = get_Item(i);
            String path = fontCache.getFamilyName(substitution.to);
            if (path == null) {
                continue;
            }
            for (FontKey key : substitution.from) {
                fontCache.registerTriplet(path, key);
            }
        }
    }
}
