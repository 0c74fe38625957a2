package com.aspose.slides;

/**
 * How far the faces of an extruded 3-D chart part lean towards their extruded position: the front
 * face blends by the factor and the back face by the ratio, each from 0 (flat) to 1 (extruded).
 */
final class LayoutContext
{
    private final float factor;
    private final float ratio;

    LayoutContext(float factor, float ratio)
    {
        this.factor = factor;
        this.ratio = ratio;
    }

    final float getFactor()
    {
        return factor;
    }

    final float getRatio()
    {
        return ratio;
    }
}
