package com.aspose.slides.internal.pathrender;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.masking.ClipMask;

import java.awt.Shape;

/**
 * A clip mask that draws the pieces of a pen outline. reset drops the clip taken by the last
 * prepare; prepareShape gives the area a piece covers after the transform (none when null).
 */
public interface PathRenderer extends ClipMask {
    void reset();

    Shape prepareShape(Matrix transform, Shape shape);
}
