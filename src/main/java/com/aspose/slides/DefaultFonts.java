package com.aspose.slides;

import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.FontSource;

/**
 * The fonts loaded for the whole process (the shared font cache that FontsLoader fills and the
 * renderers consult as their built-in source), looked up by the font a text names.
 */
final class DefaultFonts {
    private final FontSource source;

    DefaultFonts(FontSource source) {
        this.source = source;
    }

    /**
     * The loaded face of the font's family in any style, the regular face first. Never null: a
     * font with no loaded face gives a result without glyphs.
     */
    final Face findByFont(FontData font) {
        String name = font.getFontName();
        return new Face(name == null || name.length() == 0 ? null : source.findFaceOrEquivalent(name, 0));
    }

    /**
     * The face a lookup found, if any.
     */
    static final class Face {
        private final FontFile fontFile;

        Face(FontFile fontFile) {
            this.fontFile = fontFile;
        }

        /**
         * Whether a face was found and it holds glyphs.
         */
        final boolean hasGlyphs() {
            return fontFile != null && fontFile.getGlyphCount() > 0;
        }
    }
}
