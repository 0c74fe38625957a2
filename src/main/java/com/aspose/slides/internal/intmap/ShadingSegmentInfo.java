package com.aspose.slides.internal.intmap;

import com.aspose.slides.internal.drawing2d.FloatArrayPair;

/**
 * The blend of a radial shading: blend factors and the positions they apply at.
 */
public class ShadingSegmentInfo {
    private final FloatArrayPair factors;

    public ShadingSegmentInfo(FloatArrayPair factors) {
        this.factors = factors;
    }

    public final FloatArrayPair getFactors() {
        return factors;
    }
}
