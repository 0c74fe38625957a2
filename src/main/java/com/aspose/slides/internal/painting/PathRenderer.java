package com.aspose.slides.internal.painting;

import com.aspose.slides.internal.stroking.Canvas;

/**
 * A stroker that, once its path is finished, draws the sides it built onto a canvas; outer tells
 * whether the outer side of the stroke is drawn.
 */
public interface PathRenderer {
    void render(Canvas canvas, boolean outer);
}
