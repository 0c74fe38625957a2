/*
 * Lays out a run of characters in one resolved font and keeps their total advance up to date. The
 * constructor copies the settings and looks up the font through FontRegistry by name and bold and
 * italic flags. It also fixes a vertical origin once. appendChar and removeLastChar add or remove
 * glyph width, the format's OffsetX and pair kerning in step with the text. layout builds one
 * positioned glyph child per character.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.internal.font2.Descriptor;
import com.aspose.slides.internal.font2.Font2;
import com.aspose.slides.ms.System.StringHelper;

final class TextSpanLayout extends LayoutBase {

    public TextSpanLayout(LayoutSettings settings, SizeD requestedSize) {
        format = settings.copy();

        // Font info must be loaded before resolveFont reads its name. The font must also resolve:
        // if findFont returns null, the origin calculation below throws NullPointerException.
        loadFontInfo();
        resolveFont();

        advance = 0.0;

        // origin depends only on the settings and the font, so it is computed once and reported as
        // the height in getBounds.
        origin = (getFormat().getOffsetY() - font.getMetrics().scale(getFormat().getOffsetY())) * getScale();

        text = StringHelper.EMPTY;
    }

    private final LayoutSettings format;

    public final LayoutSettings getFormat() {
        return format;
    }

    private final double origin;
    private String text;
    private double advance;
    private Font2 font;



    public final void layout() {
        double offsetX = 0;

        // Glyph x positions start at 0 and accumulate kerning against the previous character plus
        // each glyph's width.
        for (int i = 0; i < text.length(); ++i) {
            char ch = text.charAt(i);
            if (i > 0) {
                offsetX += kerning(text.charAt(i - 1), ch);
            }

            GlyphLayout glyph = new GlyphLayout(ch, getFormat(), font);
            glyph.setOffset(new PointD(offsetX, 0));

            addChild(glyph);

            offsetX += glyph.getBounds().getWidth();
        }
    }

    @Override
    public SizeD getBounds(){
        return new SizeD(advance, origin);
    }

    public final String getText() {
        return text;
    }


    private FontInfo fontInfo;


    /**
     * Example: with text "A", appending 'V' adds kerning(A, V), then V's glyph width and the
     * format's OffsetX to advance. removeLastChar subtracts the same three terms, restoring the
     * previous advance as long as the font and format are unchanged.
     */
    public final void appendChar(char c) {
        double offsetX = 0;

        if (text.length() > 0) {
            advance += kerning(text.charAt(text.length() - 1), c);
        }

        GlyphLayout glyph1 = new GlyphLayout(c, getFormat(), font);

        offsetX += glyph1.getBounds().getWidth();
        offsetX += (getFormat().getOffsetX());

        advance += offsetX;

        text = StringHelper.concatObjects(text, c);
    }

    /**
     * Text must be non-empty, because charAt on an empty string throws. Kerning is subtracted only
     * when a preceding character exists, matching appendChar.
     */
    public final char removeLastChar() {
        double offsetX = 0;

        char ch = text.charAt(text.length() - 1);

        if (text.length() > 1) {
            offsetX = kerning(text.charAt(text.length() - 2), ch);
            advance -= offsetX;
        }

        GlyphLayout glyph1 = new GlyphLayout(ch, getFormat(), font);
        advance -= glyph1.getBounds().getWidth();
        advance -= getFormat().getOffsetX();

        text = StringHelper.substring(text, 0, text.length() - 1);

        return ch;
    }

    private void resolveFont() {
        font =FontRegistry.getInstance().findFont(fontInfo.getName(), getFormat().isBold(), getFormat().isItalic());
    }

    private void loadFontInfo() {
        fontInfo = getFormat().getLength();
    }

    // kerning of the pair in font units, scaled to the format's size
    private double kerning(char c1, char c2) {
        Descriptor g1 = font.getCharMap().getGlyphByCode(c1);
        Descriptor g2 = font.getCharMap().getGlyphByCode(c2);
        // The font's length value is masked to an unsigned 32-bit number before dividing, so a
        // value with the top bit set is not taken as negative.
        return (font.getMetrics().getKerning(g1, g2) * getFormat().getOffsetY() / (font.getMetrics().getLength() & 0xffffffffL)) * getScale();
    }
}
