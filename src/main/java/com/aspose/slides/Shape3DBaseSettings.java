package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.ms.System.Nullable;

/**
 * A renderer's own copy of a shape's or text frame's 3-D settings: the renderer may drop bevels
 * that are too small to draw without changing the presentation.
 */
class Shape3DBaseSettings {
    private IShapeBevel frontBevel;
    private IShapeBevel backBevel;
    private final float extrusionH;
    private final float z;
    private final Nullable<ArgbColor> extrusionColor;

    Shape3DBaseSettings(IShapeBevel frontBevel, IShapeBevel backBevel, float extrusionH, float z,
            Nullable<ArgbColor> extrusionColor) {
        this.frontBevel = frontBevel;
        this.backBevel = backBevel;
        this.extrusionH = extrusionH;
        this.z = z;
        this.extrusionColor = extrusionColor;
    }

    /**
     * The top bevel, or null for a flat front.
     */
    final IShapeBevel getFrontBevel() {
        return frontBevel;
    }

    final void setFrontBevel(IShapeBevel value) {
        frontBevel = value;
    }

    /**
     * The bottom bevel, or null for a flat back.
     */
    final IShapeBevel getBackBevel() {
        return backBevel;
    }

    final void setBackBevel(IShapeBevel value) {
        backBevel = value;
    }

    final float getExtrusionH() {
        return extrusionH;
    }

    /**
     * The distance of the front face from the ground plane.
     */
    final float getZ() {
        return z;
    }

    /**
     * The colour of the side walls, or no value to use the shape's own.
     */
    final Nullable<ArgbColor> getExtrusionColor() {
        return extrusionColor;
    }
}
