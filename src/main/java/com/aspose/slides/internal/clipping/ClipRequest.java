package com.aspose.slides.internal.clipping;

import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.CompositeShape;

/**
 * A paint to draw and the shape it is drawn through. target and paint name the same paint, shape
 * and clip the same shape.
 */
class ClipRequest {
    final TransformablePaint target;
    final TransformablePaint paint;
    final CompositeShape shape;
    final CompositeShape clip;

    ClipRequest(TransformablePaint paint, CompositeShape shape) {
        this.target = paint;
        this.paint = paint;
        this.shape = shape;
        this.clip = shape;
    }
}
