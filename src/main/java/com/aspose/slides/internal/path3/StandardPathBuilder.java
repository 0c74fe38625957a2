package com.aspose.slides.internal.path3;

import java.awt.geom.Path2D;

/**
 * Stroke outline builder for the plain line caps (flat, square, round, triangle, no anchor), the
 * pair that PathFactory checks with isPairSupported. The contour handling and the cap parts are the
 * base's: the parts come from StrokePartFactory by cap code.
 */
public class StandardPathBuilder extends PathBuilder {
    public StandardPathBuilder(float lineWidth, Path2D output, int startCap, int endCap, int joinType) {
        super(lineWidth, output, startCap, endCap, joinType);
    }
}
