/*
 * Describes a gradient fill, given either by a bounding rectangle or by start and end points, with
 * start and end colours that may not be null. Each constructor first fills the rectangle and both
 * point fields with copies of the EMPTY values, then writes the given geometry into them through
 * copyTo, so none of these fields is ever reassigned. The rectangle form leaves the points EMPTY
 * and the point form leaves the rectangle EMPTY. Rotation and wrapping are set only by the
 * constructor that takes them, and the transform goes through the inherited brush-transform
 * accessors.
 */
package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.FloatRectangle;

public class GradientBrush extends GradientBase {
    private FloatRectangle matrix;
    private Color2 startBrush;
    private Color2 endBrush;
    private boolean wrapped;
    private double rotation;
    private PointD startMatrix;
    private PointD endMatrix;

    private boolean mirrored;

    public GradientBrush(FloatRectangle rectangle, Color2 startBrush, Color2 endBrush) {
        super(3);
        this.matrix = FloatRectangle.EMPTY.copy();

        this.startMatrix = PointD.EMPTY.copy();

        this.endMatrix = PointD.EMPTY.copy();

        // applyMatrix writes into the existing matrix field, so the EMPTY copy above must be in
        // place first.
        applyMatrix(rectangle.copy());
        setStartBrush(startBrush);
        setEndBrush(endBrush);
    }

    public GradientBrush(FloatRectangle rect, double rotation, boolean wrapped) {
        // Both colours start as Color2.Empty, which passes the null checks; in the other
        // constructors rotation and wrapped stay 0 and false.
        this(rect.copy(), Color2.Empty, Color2.Empty);
        this.rotation = rotation;
        this.wrapped = wrapped;
    }

    public GradientBrush(PointD startMatrix, PointD endMatrix, Color2 startBrush, Color2 endBrush) {
        super(3);
        this.matrix = FloatRectangle.EMPTY.copy();
        this.startMatrix = PointD.EMPTY.copy();
        this.endMatrix = PointD.EMPTY.copy();

        setStartBrush(startBrush);
        setEndBrush(endBrush);
        startMatrix.copyTo(this.startMatrix);
        endMatrix.copyTo(this.endMatrix);
    }

    public final FloatRectangle getMatrix() {
        // Returns the held instance itself, not a copy.
        return matrix;
    }

    public final void applyMatrix(FloatRectangle value) {
        value.copyTo(matrix);
    }

    public final Color2 getStartBrush() {
        return startBrush;
    }

    public final void setStartBrush(Color2 value) {
        if (value == null)
            throw new ArgumentNullException("value");

        startBrush = value;
    }
    public final Color2 getEndBrush() {
        return endBrush;
    }

    public final void setEndBrush(Color2 value) {
        if (value == null)
            throw new ArgumentNullException("value");

        endBrush = value;
    }

    public final boolean isWrapped() {
        return wrapped;
    }

    public final void setMirrored(boolean value) {
        mirrored = value;
    }

    public final double getRotation() {
        return rotation;
    }

    public final void setRotation(double value) {
        rotation = value;
    }

    public final PointD getStartMatrix() {
        return startMatrix;
    }

    public final PointD getEndMatrix() {
        return endMatrix;
    }

    /**
     * The brush transform, as getBrushTransform gives it; null when there is none.
     */
    public final com.aspose.slides.internal.drawing2d.Matrix getTransform() {
        return getBrushTransform();
    }

    /** Sets the brush transform, as setBrushTransform does. */
    public final void setTransform(com.aspose.slides.internal.drawing2d.Matrix value) {
        setBrushTransform(value);
    }
}
