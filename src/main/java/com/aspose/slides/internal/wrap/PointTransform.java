package com.aspose.slides.internal.wrap;

import com.aspose.slides.internal.drawing2.PointD;

/**
 * Maps points: transform writes the image of p into r.
 */
public interface PointTransform {
    void transform(PointD p, PointD r);
}
