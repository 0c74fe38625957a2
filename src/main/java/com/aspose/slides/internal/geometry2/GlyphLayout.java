/*
 * Measures and renders a single character with a given font and layout settings. The settings'
 * vertical offset serves as the font size. getBounds derives the glyph box from font metrics.
 * render turns the glyph outline into a path placed at this layout's offset. A whitespace
 * character renders as an empty path builder, which callers must still accept.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.internal.font2.AxisGeometry;
import com.aspose.slides.internal.font2.Descriptor;
import com.aspose.slides.internal.font2.Font2;
import com.aspose.slides.internal.font2.GlyphDescriptionWriter;
import com.aspose.slides.internal.font2.GlyphTransform;

final class GlyphLayout extends LayoutBase {
    private final char character;
    private Font2 font;
    private final LayoutSettings settings;

    public final LayoutSettings getSettings() {
        return settings;
    }

    public GlyphLayout(char character, LayoutSettings settings, Font2 font) {
        this.character = character;
        this.settings = settings;
        this.font = font;
    }

    @Override
    public SizeD getBounds() {
        // Height is (size - metrics.scale(size)) * scale. Width is advance * size / metrics length
        // * scale: advance 500, size 20, length 1000 and scale 1 give a width of 10. The
        // 0xFFFFFFFFL mask reads the metrics length as an unsigned 32-bit value, so a length with
        // the top bit set does not divide as a negative number.
        Descriptor descriptor = font.getCharMap().getGlyphByCode(character);
        double h = (getSettings().getOffsetY() - font.getMetrics().scale(
                getSettings().getOffsetY())) * getScale();
        double w = font.getMetrics().getAdvance(descriptor) *
                getSettings().getOffsetY() / (0xFFFFFFFFL & font.getMetrics().getLength()) *
                getScale();
        return new SizeD(w, h);
    }

    public final PathFigureBuilder render() {
        PathFigureBuilder result = new PathFigureBuilder();
        try {
            // Whitespace returns before any font lookup, so blanks never need a glyph outline.
            if (CharClass.isWhitespace(character)) {
                return result;
            }
            PathSegmentSink sink = new PathSegmentSink(result);
            GlyphTransform writer = new GlyphDescriptionWriter(sink);
            double size = getSettings().getOffsetY();
            // The matrix {size, 0, 0, -size, 0, 0} scales glyph units by the font size and negates
            // y, flipping the outline's y axis for the path.
            AxisGeometry transform =
                    new AxisGeometry(new double[]{size, 0, 0, -size, 0, 0});
            writer.apply(font, font.getCharMap().getGlyphByCode(character), transform);
            // Points are scaled to four times the layout scale before optimizeSegments and then
            // multiplied back by a quarter, so segment optimisation runs on the enlarged
            // coordinates. The last transform moves the glyph to its layout offset.
            float fa = (float) getScale();
            result.initDefaults();
            result.setScale(fa * 4.0F, fa * 4.0F, false);
            result.transformPoints();
            result.optimizeSegments();
            result.setScale((1 / 4.0), (1 / 4.0), false);
            result.setOrigin(getOffset().getX(), getOffset().getY(), false);
            result.transformPoints();
            return result;
        } catch (RuntimeException e) {
            // Any partly built points are cleared before the exception propagates.
            result.reset();
            throw e;
        }
    }
}
