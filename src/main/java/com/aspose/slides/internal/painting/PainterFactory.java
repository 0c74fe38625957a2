package com.aspose.slides.internal.painting;

import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.drawing2.Canvas;

/**
 * Picks the painter for a paint: pattern brushes get the pattern painter, a texture that does not
 * tile (wrap mode 4, clamp) is cut to the area of its image, and any other paint fills the shape
 * with the plain brush painter.
 */
public final class PainterFactory {
    private static final int WRAP_CLAMP = 4;

    private PainterFactory() {
    }

    public static Painter createPainter(Canvas canvas, TransformablePaint paint) {
        if (paint instanceof PathGradientBrush) {
            return new PatternRenderer();
        }
        if (paint instanceof TextureBrush && ((TextureBrush) paint).getWrapMode() == WRAP_CLAMP) {
            return new AlphaMaskRenderer();
        }
        return new BrushRenderer();
    }
}
