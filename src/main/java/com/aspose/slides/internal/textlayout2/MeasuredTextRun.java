/*
 * Represents one span of text as a drawable glyph run. Drawing and outlines come from an AWT
 * TextLayout that the AWT TextMeasurer builds on first use; the layout is then cached and reused.
 * The advance comes from that layout's visible advance or, when no AWT measurer was given, from
 * the other measurer's measureRange.
 */
package com.aspose.slides.internal.textlayout2;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.textmetrics.*;

import java.awt.Shape;
import java.awt.font.TextLayout;
import java.awt.font.TextMeasurer;

public class MeasuredTextRun implements GlyphRun {
    /**
     * Consulted only for the advance, and only when measurer is null.
     */
    private final com.aspose.slides.internal.textmetrics.TextMeasurer layoutSource;
    private final TextMeasurer measurer;
    private TextLayout cachedLayout;
    private final int start;
    private final int length;

    public MeasuredTextRun(com.aspose.slides.internal.textmetrics.TextMeasurer layoutSource, TextMeasurer measurer, int start, int length) {
        this.layoutSource = layoutSource;
        this.measurer = measurer;
        this.start = start;
        this.length = length;
    }

    @Override
    public void drawText(Canvas canvas, float x, float y) {
        getLayout().draw(canvas.getGraphics(), x, y);
    }

    @Override
    public Shape getOutline2(Matrix transform) {
        return getLayout().getOutline(transform.getTransform());
    }

    @Override
    public float getAdvance() {
        // The layout's visible advance leaves out trailing whitespace.
        if (measurer != null) {
            return getLayout().getVisibleAdvance();
        }
        return layoutSource.measureRange(start, length);
    }

    // Lazily creates the layout for the run and caches it.
    private TextLayout getLayout() {
        // drawText and getOutline2 always come through here, so they need a non-null measurer.
        if (cachedLayout == null) {
            cachedLayout = measurer.getLayout(start, length);
        }
        return cachedLayout;
    }
}
