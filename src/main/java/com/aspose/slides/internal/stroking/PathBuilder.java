package com.aspose.slides.internal.stroking;

import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.style.PathStyle;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

/**
 * The settings of one stroke outline job: the shape to stroke (in source space), the style with
 * the pen, the transform from source to device space, whether the body is wanted in device space
 * for a direct fill, and whether overlaps in the body are to be merged.
 */
public class PathBuilder {
    private Shape shape;
    private PathStyle style;
    private AffineTransform transform = new AffineTransform();
    private boolean fill;
    private boolean simplify;

    public PathBuilder() {
    }

    /**
     * A copy of the settings of source; the transform is copied, the shape and style are shared.
     */
    public PathBuilder(PathBuilder source) {
        shape = source.shape;
        style = source.style;
        transform = new AffineTransform(source.transform);
        fill = source.fill;
        simplify = source.simplify;
    }

    public Shape getShape() {
        return shape;
    }

    public void setShape(Shape value) {
        shape = value;
    }

    /**
     * Takes the outline of the composite shape as the shape to stroke.
     */
    public void setShape(CompositeShape value) {
        shape = value == null ? null : value.getOutline();
    }

    public PathStyle getStyle() {
        return style;
    }

    public void setStyle(PathStyle value) {
        style = value;
    }

    /**
     * The style, as getStyle gives it.
     */
    public PathStyle getStroke() {
        return style;
    }

    /**
     * The transform from source to device space; never null.
     */
    public AffineTransform getTransform() {
        return transform;
    }

    /**
     * A null value stands for the identity.
     */
    public void setTransform(AffineTransform value) {
        transform = value == null ? new AffineTransform() : value;
    }

    /**
     * True when the outline body is filled directly and so is built in device space.
     */
    public boolean isFill() {
        return fill;
    }

    public void setFill(boolean value) {
        fill = value;
    }

    /**
     * The same setting as setFill: false strokes only.
     */
    public void setFilled(boolean value) {
        fill = value;
    }

    /**
     * True when each outline body is merged into one area without self-overlaps.
     */
    public boolean isSimplify() {
        return simplify;
    }

    public void setSimplify(boolean value) {
        simplify = value;
    }
}
