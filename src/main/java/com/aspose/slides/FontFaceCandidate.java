/*
 * Describes one resolved font face: the requested family, style, weight, size, scale and bold
 * flag, with the created ManagedFont and its FontMetrics2. Equality compares only those request
 * fields, with scale compared approximately, and ignores the font objects. For a scalable
 * candidate the constructor derives a width ratio from the metrics. canRender checks whether a
 * fixed-pitch font has glyphs for a character's encoded bytes in the 0xF000 range.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.ShapeItem;
import com.aspose.slides.internal.font3.GlyphCache;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

class FontFaceCandidate {

    private final ManagedFont fontFile;
    private final FontMetrics2 fontDescriptor;
    private boolean scalable;
    private final float scale;
    private byte style = 1;
    private final int weight;
    private final String familyName;
    private final int size;
    private final boolean bold;
    private float sizeRatio = Float.NaN;
    private final boolean italic;

    /**
     * A null p gives false.
     */
    public final boolean isEqualTo(FontFaceCandidate p) {
        return matches(p, familyName, style, weight, size, scale, bold);
    }

    @Override
    public boolean equals(Object obj) {
        return isEqualTo(TypeCasts.cast(obj, FontFaceCandidate.class));
    }

    public static boolean matches(FontFaceCandidate p, String familyName, byte style, int weight, int size, float scale,
            boolean bold) {
        return p != null && StringHelper.equals(p.familyName, familyName) && p.style == style
                && p.weight == weight && p.size == size && p.bold == bold
                && ExceptionLogger.approxEquals(p.scale, scale);
    }

    @Override
    public int hashCode() {
        // A constant hash keeps the hash consistent with equals, even though scale is compared
        // approximately.
        return 23454;
    }

    public final ManagedFont getFontFile() {
        return fontFile;
    }

    public final FontMetrics2 getFontDescriptor() {
        return fontDescriptor;
    }

    public final int getEffectiveSize() {
        return scalable ? fontFile.getStyle() : size;
    }

    public final boolean isScalable() {
        return scalable;
    }

    public final float getSizeRatio() {
        return sizeRatio;
    }

    public final boolean isItalic() {
        return italic;
    }

    public final float getScale() {
        return scale;
    }

    public final byte getStyle() {
        return style;
    }

    /**
     * Fonts that are not fixed pitch always give false. Each byte of the character's encoding
     * needs a glyph at one of three offsets, and one byte without a glyph fails the whole check.
     * An empty encoding gives true.
     */
    final boolean canRender(char c) {
        if (!fontDescriptor.getFont().isFixedPitch())
            return false;

        byte[] encodings = CharsetTable.encodeChar(c, style);
        GlyphCache fontCache = fontDescriptor.getFont().getHost();

        for (byte ch : encodings) {
            if ((ch & 0xff) > 255)
                return false;

            // Each byte is looked up at 0xF000, then 0xF100, then 0xF200.
            int digit = 0xf000;
            ShapeItem glyph = fontCache.getGlyph((char) (digit + (ch & 0xff)));
            glyph = glyph != null ? glyph : fontCache.getGlyph((char) (digit + 256 + (ch & 0xff)));
            glyph = glyph != null ? glyph : fontCache.getGlyph((char) (digit + 512 + (ch & 0xff)));

            if (glyph == null)
                return false;
        }
        return true;
    }

    /**
     * sizeRatio stays NaN unless the face is scalable. When the width factor is 0, the ratio is
     * 1.1 × storage size / string offset, since the factors of 1000 cancel: 500 and 1000 give
     * 550000 / 1000000 = 0.55. A zero offset gives infinity or NaN, not an exception.
     */
    public FontFaceCandidate(String familyName, byte style, int weight, float scale, int size, boolean bold,
            boolean scalable, FontMetrics2 fontDescriptor, ManagedFont fontFile, boolean italic) {
        this.scale = scale;
        this.style = style;
        this.size = size;
        this.familyName = familyName;
        this.weight = weight;
        this.bold = bold;
        this.scalable = scalable;
        this.fontDescriptor = fontDescriptor;
        this.italic = italic;
        if (this.scalable) {
            sizeRatio = this.fontDescriptor.getWidthFactor();
            if (sizeRatio == 0) {
                FontFile font = this.fontDescriptor.getFont();
                float emSize = font.getStringOffset() * 1000;
                float fontWidth = font.getStorageSize() * 1000;
                sizeRatio = (fontWidth + 0.1f * fontWidth) / emSize;
            }
        }
        this.fontFile = fontFile;
    }
}
