package com.aspose.slides.internal.textlayout2;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2d.Matrix;

import java.awt.Shape;

/**
 * A shaped run of characters that can draw itself, give its outline and report its advance.
 */
public interface GlyphRun
{
    void drawText(Canvas canvas, float x, float y);

    /** The outline of the run's glyphs under the given transform. */
    Shape getOutline2(Matrix transform);

    float getAdvance();
}
