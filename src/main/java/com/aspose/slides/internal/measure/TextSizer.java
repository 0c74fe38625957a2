package com.aspose.slides.internal.measure;

import com.aspose.slides.internal.drawing2.SizeF;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;

/**
 * Measures text set in a font given by family name, size and style bits (1 bold, 2 italic). Sizes
 * come out in the unit of the font size.
 */
public final class TextSizer {
    private static final TextSizer INSTANCE = new TextSizer();
    /**
     * The sample measured by measureBox: one average character.
     */
    private static final String BOX_SAMPLE = "x";

    private final FontRenderContext context = new FontRenderContext(null, true, true);

    private TextSizer() {
    }

    public static TextSizer getInstance() {
        return INSTANCE;
    }

    /**
     * The advance width of text and the line height of the font.
     */
    public Measurement measureFor(String text, String family, float size, int style) {
        Font font = createFont(family, size, style);
        String sample = text == null ? "" : text;
        Rectangle2D bounds = font.getStringBounds(sample, context);
        LineMetrics metrics = font.getLineMetrics(sample, context);
        return new Measurement((float) bounds.getWidth(), metrics.getHeight());
    }

    /**
     * The box of one character of the font: the advance of an average character and the line
     * height.
     */
    public Measurement measureBox(String family, float size, int style) {
        return measureFor(BOX_SAMPLE, family, size, style);
    }

    private static Font createFont(String family, float size, int style) {
        int awtStyle = Font.PLAIN;
        if ((style & 1) != 0) {
            awtStyle |= Font.BOLD;
        }
        if ((style & 2) != 0) {
            awtStyle |= Font.ITALIC;
        }
        return new Font(family == null ? Font.SERIF : family, awtStyle, 1).deriveFont(size);
    }

    /**
     * A measured width and height; build gives them as a new SizeF.
     */
    public static final class Measurement {
        private final float width;
        private final float height;

        Measurement(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public SizeF build() {
            return new SizeF(width, height);
        }
    }
}
