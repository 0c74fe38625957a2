/*
 * Precomputes cumulative character widths for a string, so the width of any range is the
 * difference of two prefix sums. Each character's width comes from the fallback font's character
 * map first, then the primary's, then a default width. Bold styles served by a "Regular" face get
 * an extra per-character amount. measureRange and indexForWidth only read the prefix array built
 * in the constructor.
 */
package com.aspose.slides.internal.textmetrics;

import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.fonts3.WidthAdjuster;
import com.aspose.slides.internal.fontdata.CharacterMap;
import com.aspose.slides.internal.fonts4.FontEntry;
import com.aspose.slides.internal.fontdata.GlyphMetrics;
import com.aspose.slides.ms.System.CharClass;

public class TextRunMeasurer implements TextMeasurer
{

    private final String text;
    private final FontSpec primaryFont;
    private final FontSpec fallbackFont;
    /**
     * offsets[i] is the total width of the first i characters, with offsets[0] zero; e.g. widths 5
     * and 7 give {0, 5, 12}.
     */
    private final float[] offsets;

    public TextRunMeasurer(String text, ManagedFont primaryFont, ManagedFont fallbackFont)
    {
        this.text = text;
        this.primaryFont = new FontSpec(primaryFont);
        this.fallbackFont = fallbackFont != null ? new FontSpec(fallbackFont) : null;
        offsets = new float[text.length() + 1];
        float total = 0.0F;
        // The bold extra is derived from the primary height, e.g. height 2048 gives
        // (int)(2048/512*10) = 40. For the one named font it is halved with integer division.
        int bold1_32 = (int) (this.primaryFont.height / 512F * 10F);
        if (primaryFont.getName().equals("Gulim"))
        {
            bold1_32 /= 2;
        }
        // Computed once outside the loop, since it depends only on the primary font.
        final float boldExtra = WidthAdjuster.adjust(this.primaryFont.size, this.primaryFont.height, bold1_32);
        for (int index = 0; index < text.length(); index++)
        {
            char c = text.charAt(index);
            float w = charWidth(c);

            // a bold style served by the "Regular" face gets extra width per character
            final boolean bold = (primaryFont.getStyle() & 1) == 1;
            if (bold && primaryFont.getFamily().getGlyphInfo(primaryFont.getStyle()).getName().equals("Regular"))
            {
                w += boldExtra;
            }

            // Each slot stores the running total, so a range width is a subtraction.
            offsets[index + 1] = (total += w);
        }
    }

    /**
     * start and end are character positions from 0 to text length. end below start yields a
     * negative width, and positions beyond the length throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public float measureRange(final int start, final int end)
    {
        return offsets[end] - offsets[start];
    }

    /**
     * Returns the first index whose character pushes the width from start past the limit. E.g.
     * offsets {0,5,12,20}, start 0 and width 12: index 1 reaches exactly 12 and still fits, so 2
     * is returned. Returns the text length when everything fits.
     */
    @Override
    public int indexForWidth(final int start, final float width)
    {
        final int len = text.length();
        for (int i = start; i < len; i++)
        {
            if (offsets[i + 1] - offsets[start] > width)
            {
                return i;
            }
        }
        return len;
    }

    /**
     * Tabs and identifier-ignorable characters take no width. A character found in neither map
     * takes the fallback default width if a fallback exists. Otherwise it takes the primary
     * default, halved for characters CharClass.isWide reports.
     */
    private float charWidth(char chr)
    {
        if (chr == '\t')
        {
            return 0f;
        }

        if (Character.isIdentifierIgnorable(chr))
        {
            return 0f;
        }

        GlyphMetrics width = null;

        if (fallbackFont != null && fallbackFont.glyph != null)
        {
            width = fallbackFont.glyph.find(chr);
            if (width != null)
            {
                return adjustedWidth(fallbackFont.size, fallbackFont.height, width);
            }
        }

        if (primaryFont.glyph != null)
        {
            width = primaryFont.glyph.find(chr);
            if (width != null)
            {
                return adjustedWidth(primaryFont.size, primaryFont.height, width);
            }
        }

        if (fallbackFont != null)
        {
            return fallbackFont.width;
        }

        return CharClass.isWide(chr) ? primaryFont.width / 2f : primaryFont.width;
    }

    private float adjustedWidth(float fontSize, float fontHeight, GlyphMetrics metrics)
    {
        return WidthAdjuster.adjust(fontSize, fontHeight, metrics.getAdvance());
    }

    /**
     * Inner class because it calls the outer adjustedWidth. The default width comes from the
     * entry's getSeparator map via getMetrics.
     */
    private class FontSpec
    {

        private final float size;
        private final float height;
        private final CharacterMap glyph;
        private final float width;

        public FontSpec(ManagedFont font)
        {
            size = font.getFont().getSize2D();
            FontEntry entry = font.getFamily().getGlyphInfo(font.getStyle());
            height = entry.getWidth();
            glyph = entry.getSeparator();
            width = adjustedWidth(size, height, glyph.getMetrics());
        }

    }

}
