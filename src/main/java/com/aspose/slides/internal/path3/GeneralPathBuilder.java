package com.aspose.slides.internal.path3;

import java.awt.geom.Path2D;

/**
 * Stroke outline builder for any other cap pair (anchor caps and unknown codes). The contour
 * handling is the base's; StrokePartFactory picks the part for each cap code and draws unknown
 * codes flat.
 */
public class GeneralPathBuilder extends PathBuilder {
    public GeneralPathBuilder(float lineWidth, Path2D output, int startCap, int endCap, int joinType) {
        super(lineWidth, output, startCap, endCap, joinType);
    }
}
