/*
 * Snapshots a canvas's drawing state when constructed and writes it back with restoreTo, so code
 * can change the canvas and then return it to how it was. When doSet is true, the constructor also
 * puts the canvas into a fixed default state and applies transforms. parent lets states be
 * chained; it is only stored and returned here.
 */
package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.font.DisplayUnits;

import java.awt.Shape;

public final class RenderState {
    Matrix transform;
    int textMode;
    Matrix matrix;
    float strokeWidth;
    int renderMode;
    int hintMode;
    int fontMode;
    int fillMode;
    Shape clip;
    int colorMode;
    int compositeMode;
    IntPoint2 position = new IntPoint2();
    int antiAlias;
    private RenderState parent = null;

    public RenderState getParent() {
        return parent;
    }

    public void setParent(RenderState parent) {
        this.parent = parent;
    }

    public RenderState(Canvas canvas, Matrix transform, boolean doSet) {
        this.fillMode = canvas.getFillMode();
        this.antiAlias = canvas.getAntiAlias();
        this.clip = canvas.getGraphics().getClip();
        this.colorMode = canvas.getColorMode();
        this.strokeWidth = canvas.getStrokeWidth();
        this.hintMode = canvas.getHintMode();
        this.compositeMode = canvas.getCompositeMode();
        this.position = canvas.getPosition();
        this.fontMode = canvas.getFontMode();
        this.transform = canvas.getTransform();

        this.matrix = canvas.getMatrix();
        // A missing matrix becomes a copy of IDENTITY, so restoreTo always has a matrix and later
        // changes to it cannot alter the shared constant.
        if (this.matrix == null)
            this.matrix = Matrix.IDENTITY.copy();

        this.textMode = canvas.getTextMode();
        this.renderMode = canvas.getRenderMode();

        // This runs after every field is captured, so the snapshot keeps the pre-reset state
        // rather than the defaults.
        if (doSet)
            this.initialize(canvas, transform);
    }

    public void restoreTo(Canvas canvas) {
        canvas.setFillMode(fillMode);
        canvas.setAntiAlias(antiAlias);
        canvas.getGraphics().setClip(clip);
        canvas.setColorMode(colorMode);
        canvas.setStrokeWidth(strokeWidth);
        canvas.setHintMode(hintMode);
        canvas.setCompositeMode(compositeMode);
        canvas.setPosition(position);
        canvas.setFontMode(fontMode);
        canvas.setTransform(transform);
        canvas.setMatrix(matrix);
        canvas.setTextMode(textMode);
        canvas.setRenderMode(renderMode);
    }

    // Puts the canvas into its default state and applies the saved and the given transforms.
    private void initialize(Canvas canvas, Matrix transform) {
        // resetState comes first so that it cannot overwrite the explicit defaults set below.
        canvas.resetState();

        canvas.setFillMode(0);
        canvas.setAntiAlias(0);
        canvas.clearClip();

        canvas.setColorMode(3);
        canvas.setStrokeWidth(1.0f);
        canvas.setHintMode(1);
        canvas.setCompositeMode(0);
        canvas.setFontMode(3);

        // this.transform is the saved canvas transform, passed through DisplayUnits with the saved
        // hint mode and stroke width. The parameter of the same name is the caller's transform,
        // which is applied after it.
        canvas.applyTransform(DisplayUnits.applyUnitScale(this.transform.getTransform(), hintMode, strokeWidth));
        canvas.applyTransform(transform.getTransform());

        canvas.setTextMode(4);
        canvas.setRenderMode(0);
    }
}
