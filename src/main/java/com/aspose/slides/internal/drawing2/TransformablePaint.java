/*
 * Base class for paints that carry their own Matrix transform. createContext combines that
 * transform with the device transform and takes its context from the concrete paint that
 * createPaint builds. Subclasses change the transform through the translate, rotate, scale and
 * concatenate helpers, where order 0 prepends and any other order appends. setTransform and
 * concatenation reject null or non-invertible matrices, and getTransform hands out a copy, so the
 * stored matrix is changed only through these methods.
 */
package com.aspose.slides.internal.drawing2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.System.DeepCloneable;
import com.aspose.slides.ms.System.IDisposable;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

public abstract class TransformablePaint implements IDisposable, DeepCloneable, Paint, Cloneable {
    /**
     * Each instance owns its own matrix; copy() gives a clone a separate matrix, because the
     * field-by-field clone would share it.
     */
    private Matrix transform = new Matrix();
    protected boolean frozen = false;

    public abstract Paint createPaint();

    @Override
    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds,
            Rectangle2D userBounds, AffineTransform xform, RenderingHints hints) {
        // order 0, as in TextureBrush: the paint's own transform applies before xform
        if (getTransform().isInvertible())
            Matrix.concatenate(xform, transform.getTransform(), 0);

        // createPaint runs on every createContext call, receiving the same arguments with xform
        // already combined.
        return createPaint().createContext(
                cm, deviceBounds, userBounds, xform, hints);
    }

    @Override
    public abstract Object deepClone();

    @Override
    public void dispose() {
        // disposeResources is a hook that subclasses override; the base version does nothing.
        disposeResources(true);
    }

    protected void disposeResources(boolean disposing) {
    }

    protected TransformablePaint copy() {
        TransformablePaint result = (TransformablePaint) cloneInstance();
        result.transform = transform.copy();
        return result;
    }

    public Matrix getTransform() {
        // A copy is returned, so changes to it do not reach the paint until passed back through
        // setTransform.
        return transform.copy();
    }

    public void setTransform(Matrix matrix) {
        if (matrix == null)
            throw new ArgumentNullException("Value cannot be null");
        // After validation, matrix is copied into the existing transform, so the caller can keep
        // changing its own matrix without affecting the paint.
        if (!matrix.isInvertible())
            throw new ArgumentException("Value is not valid");

        matrix.copyTo(transform);
    }

    public void setTransform2(Matrix matrix) {
        setTransform(matrix);
    }

    protected void moveTo(float dx, float dy) {
        // Order 0 prepends the translation, like the other default-order helpers.
        moveToWithMode(dx, dy, 0);
    }

    protected void moveToWithMode(float dx, float dy, int order) {
        transform.translateInOrder(dx, dy, order);
    }

    protected void moveByMode(float angle, int order) {
        transform.rotateInOrder(angle, order);
    }

    protected void lineTo(float sx, float sy) {
        lineToWithMode(sx, sy, 0);
    }

    protected void lineToWithMode(float sx, float sy, int order) {
        transform.scaleInOrder(sx, sy, order);
    }

    public void concatenate(Matrix matrix) {
        concatenateWithMode(matrix, 0);
    }

    /**
     * Translates the brush transform; order 0 prepends the translation, any other order appends it.
     */
    public void translateTransform(float dx, float dy, int order) {
        moveToWithMode(dx, dy, order);
    }

    /**
     * Rotates the brush transform by angle degrees; order 0 prepends the rotation, any other order
     * appends it.
     */
    public void rotateTransform(float angle, int order) {
        moveByMode(angle, order);
    }

    /**
     * Multiplies the brush transform by matrix; order 0 prepends it, any other order appends it.
     */
    public void multiplyTransform(Matrix matrix, int order) {
        concatenateWithMode(matrix, order);
    }

    protected void concatenateWithMode(Matrix matrix, int order) {
        if (matrix == null)
            throw new ArgumentNullException("Value of 'matrix' cannot be null");
        if (!matrix.isInvertible())
            throw new ArgumentException("Value of 'matrix' is invalid");


        // The caller's matrix is copied, so neither branch changes it.
        Matrix mNew = matrix.copy();
        // order 0 prepends the given matrix, otherwise it is appended
        if (order == 0) {
            // The product of the given matrix and the current transform is built on the copy, then
            // written into the stored transform; the append branch multiplies the stored transform
            // directly.
            mNew.getTransform().concatenate(transform.getTransform());
            transform.getTransform().setTransform(mNew.getTransform());
        } else {
            transform.getTransform().concatenate(mNew.getTransform());
        }
    }

    protected Object cloneInstance() {
        // A shallow copy; copy() then gives the result its own matrix.
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    protected boolean isFrozen() {
        return frozen;
    }

    protected void freeze() {
        frozen = true;
    }
}
