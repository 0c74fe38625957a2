package com.aspose.slides.internal.masking;

import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;

import java.awt.Shape;

/**
 * Builds the areas that a clipped paint operation may cover.
 */
public interface ClipMask {
    /**
     * Takes the current state of the target (its clip) as the limit of the masks built next.
     */
    void prepare();

    /**
     * The area of shape after transform (none when null), limited to the prepared clip.
     */
    Shape createMask(Matrix transform, Shape shape);

    /**
     * The given outline as a path.
     */
    CompositeShape convert(Shape path);
}
