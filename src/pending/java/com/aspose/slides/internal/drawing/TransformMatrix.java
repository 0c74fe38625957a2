package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.FloatHelper;

/**
 * A 2x3 affine matrix held as six floats, M11 M12 M21 M22 OffsetX OffsetY, that maps a point
 * (x, y) to (x * M11 + y * M21 + OffsetX, x * M12 + y * M22 + OffsetY). copy() gives an
 * independent matrix; equality compares the six values.
 */
public class TransformMatrix extends com.aspose.slides.internal.xmlnames.ValueBase {
    private float m11;
    private float m12;
    private float m21;
    private float m22;
    private float offsetX;
    private float offsetY;

    /**
     * The identity matrix.
     */
    public TransformMatrix() {
        this(1, 0, 0, 1, 0, 0);
    }

    public TransformMatrix(float m11, float m12, float m21, float m22, float offsetX, float offsetY) {
        this.m11 = m11;
        this.m12 = m12;
        this.m21 = m21;
        this.m22 = m22;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public float getM11() {
        return m11;
    }

    public float getM12() {
        return m12;
    }

    public float getM21() {
        return m21;
    }

    public float getM22() {
        return m22;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    /** The same value as getM11. */
    public float getScaleX() {
        return m11;
    }

    /** The same value as getM22. */
    public float getScaleY() {
        return m22;
    }

    /** The same value as getOffsetX. */
    public float getTranslateX() {
        return offsetX;
    }

    /** The same value as getOffsetY. */
    public float getTranslateY() {
        return offsetY;
    }

    /**
     * Combines this matrix with the given one. Order 0 prepends it, so it acts on points before
     * this matrix; order 1 appends it, so it acts after. Any other order throws.
     */
    public void multiply(TransformMatrix matrix, int order) {
        if (order == 0) {
            set(matrix, this);
        } else if (order == 1) {
            set(this, matrix);
        } else {
            throw new ArgumentException("Value of 'order' is invalid");
        }
    }

    /**
     * Prepends a translation, so the offset is given in this matrix's input coordinates.
     */
    public void translate(float dx, float dy) {
        translate(dx, dy, 0);
    }

    public void translate(float dx, float dy, int order) {
        multiply(new TransformMatrix(1, 0, 0, 1, dx, dy), order);
    }

    public void scale(float scaleX, float scaleY, int order) {
        multiply(new TransformMatrix(scaleX, 0, 0, scaleY, 0, 0), order);
    }

    /**
     * Prepends a clockwise rotation in degrees about the given point.
     */
    public void rotateAt(float angle, PointD center) {
        rotateAroundPoint(angle, center, 0);
    }

    /**
     * Rotates clockwise by the angle in degrees about the given point, in the given order.
     */
    public void rotateAroundPoint(float angle, PointD center, int order) {
        double radians = Math.toRadians(angle);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float cx = center.getX();
        float cy = center.getY();
        // Translate the centre to the origin, rotate, and translate back.
        multiply(new TransformMatrix(cos, sin, -sin, cos,
                cx - cx * cos + cy * sin,
                cy - cx * sin - cy * cos), order);
    }

    /**
     * Returns the mapped point; the argument is left unchanged.
     */
    public PointD transformPoint(PointD point) {
        float x = point.getX();
        float y = point.getY();
        return new PointD(x * m11 + y * m21 + offsetX, x * m12 + y * m22 + offsetY);
    }

    // Stores first x second, the matrix that applies first and then second.
    private void set(TransformMatrix first, TransformMatrix second) {
        float a = first.m11 * second.m11 + first.m12 * second.m21;
        float b = first.m11 * second.m12 + first.m12 * second.m22;
        float c = first.m21 * second.m11 + first.m22 * second.m21;
        float d = first.m21 * second.m12 + first.m22 * second.m22;
        float e = first.offsetX * second.m11 + first.offsetY * second.m21 + second.offsetX;
        float f = first.offsetX * second.m12 + first.offsetY * second.m22 + second.offsetY;
        m11 = a;
        m12 = b;
        m21 = c;
        m22 = d;
        offsetX = e;
        offsetY = f;
    }

    public void copyTo(TransformMatrix target) {
        target.m11 = m11;
        target.m12 = m12;
        target.m21 = m21;
        target.m22 = m22;
        target.offsetX = offsetX;
        target.offsetY = offsetY;
    }

    public TransformMatrix copy() {
        TransformMatrix result = new TransformMatrix();
        copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TransformMatrix)) {
            return false;
        }
        TransformMatrix other = (TransformMatrix) obj;
        return m11 == other.m11 && m12 == other.m12 && m21 == other.m21 && m22 == other.m22
                && offsetX == other.offsetX && offsetY == other.offsetY;
    }

    @Override
    public int hashCode() {
        int hash = FloatHelper.getHashCode(m11);
        hash = hash * 31 + FloatHelper.getHashCode(m12);
        hash = hash * 31 + FloatHelper.getHashCode(m21);
        hash = hash * 31 + FloatHelper.getHashCode(m22);
        hash = hash * 31 + FloatHelper.getHashCode(offsetX);
        return hash * 31 + FloatHelper.getHashCode(offsetY);
    }

    public Object Clone() {
        return copy();
    }

    public void CloneTo(Object target) {
        copyTo((TransformMatrix) target);
    }
}
