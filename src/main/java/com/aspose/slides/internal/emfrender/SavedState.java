/*
 * Holds one snapshot of the render state for RenderState to put back: world transform, clip,
 * brush, font, origin, a state index and a scale. restoreState and popState put origin into the
 * current transform, transform into the world transform and stateIndex into depth; restoreState
 * also hands the brush to the canvas, while popState restores the font. The matrices and clip
 * start as new objects, brush and font as null.
 */
package com.aspose.slides.internal.emfrender;

import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2d.Matrix;

public final class SavedState {
    private Matrix transform = new Matrix();

    public final Matrix getTransform() {
        return transform;
    }

    public final void setTransform(Matrix value) {
        transform = value;
    }

    private PathSegmentList clip = new PathSegmentList();

    public final PathSegmentList getClip() {
        return clip;
    }

    /**
     * RenderState calls copy() on the clip, transform and origin, so setting any of them to null
     * makes a later restore throw NullPointerException.
     */
    public final void setClip(PathSegmentList value) {
        clip = value;
    }

    private TransformablePaint brush;

    public final TransformablePaint getBrush() {
        return brush;
    }

    public final void setBrush(TransformablePaint value) {
        brush = value;
    }

    private ManagedFont font;

    public final ManagedFont getFont() {
        return font;
    }

    public final void setFont(ManagedFont value) {
        font = value;
    }

    private Matrix origin = new Matrix();

    public final Matrix getOrigin() {
        return origin;
    }

    public final void setOrigin(Matrix value) {
        origin = value;
    }

    private int stateIndex;

    public final int getStateIndex() {
        return stateIndex;
    }

    public final void setStateIndex(int value) {
        stateIndex = value;
    }

    private float scale;

    public final float getScale() {
        return scale;
    }

    public final void setScale(float value) {
        scale = value;
    }
}
