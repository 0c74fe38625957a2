package com.aspose.slides.internal.clipping;

import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2d.CompositeShape;

/**
 * A request to stroke a shape with a pen; the paint drawn is the pen's brush.
 */
class PenClipRequest extends ClipRequest {
    final Pen pen;

    PenClipRequest(Pen pen, CompositeShape shape) {
        super(pen.getBrush(), shape);
        this.pen = pen;
    }
}
