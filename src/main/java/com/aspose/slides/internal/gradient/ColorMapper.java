package com.aspose.slides.internal.gradient;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.shading.Segment;

/**
 * Gives the gradient colour at a device point that lies in the given segment of the gradient.
 */
public interface ColorMapper<T extends Segment> {
    ArgbColor colorAt(float x, float y, T area);
}
