package com.aspose.slides.internal.stroking;

/**
 * Finishes a gradient stroke's segment lists (caps, joins, colouring) before GradientPath emits
 * them; isContour is true when the outline is a closed contour.
 */
public interface OutlineRenderer {
    void render(GradientPath path, boolean isContour);
}
