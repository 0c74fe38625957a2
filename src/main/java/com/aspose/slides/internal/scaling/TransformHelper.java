package com.aspose.slides.internal.scaling;

import com.aspose.slides.internal.drawing2d.StrokeFillPaths;
import com.aspose.slides.internal.style.PathStyle;

import java.awt.geom.AffineTransform;

/**
 * Sizes custom line caps for a stroke drawn with a transform.
 */
public class TransformHelper {
    private final float deviceScale;
    private final PathStyle style;

    /**
     * @param matrix The transform from the stroke's space to the target; null means identity.
     * @param style  The stroke style; its pen gives the line width.
     */
    public TransformHelper(AffineTransform matrix, PathStyle style) {
        this.style = style;
        // The mean scale of the transform: the square root of its area factor, so scales 2 and 8
        // give 4, and a rotation alone gives 1.
        this.deviceScale = matrix == null ? 1f : (float) Math.sqrt(Math.abs(matrix.getDeterminant()));
    }

    /**
     * The length in target units of one cap unit: the line width in the target times the cap's
     * width scale. For example, a 2-unit pen under scale 3 with width scale 1.5 gives 9.
     */
    public float computeScale(StrokeFillPaths capPath) {
        return style.getPen().getWidth() * deviceScale * capPath.getStrokeWidth();
    }
}
