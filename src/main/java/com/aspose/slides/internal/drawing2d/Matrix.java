package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.geometry3.MatrixUtil;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

/**
 * Represents a 3x3 affine matrix that defines a two-dimensional plane. This
 * class encapsulates an AffineTransform.
 */
public final class Matrix implements IDisposable, com.aspose.slides.ITrackFontBrush {
    /**
     * The identity matrix.
     * <pre>
     * [1 0 0]
     * [0 1 0]
     * [0 0 1]
     * </pre>
     */
    public static final Matrix IDENTITY = new Matrix();

    /**
     * The internal AffineTransform used for actual transformation logic.
     */
    final AffineTransform transform;

    /**
     * Internal constructor to wrap an existing AffineTransform.
     *
     * @param t The AffineTransform to wrap.
     */
    Matrix(AffineTransform t) {
        // Holds the given transform itself, so changes made through either object show up in both.
        transform = t;
    }

    /**
     * Initializes a new instance of the Matrix class as the identity matrix.
     */
    public Matrix() {
        this(new AffineTransform());
    }

    /**
     * Initializes a new instance of the Matrix class to the geometric transform
     * that maps the specified rectangle to the specified parallelogram.
     *
     * @param rect The rectangle to map.
     * @param pts  The destination parallelogram (an array of 3 points).
     */
    public Matrix(FloatRectangle rect, PointD[] pts) {
        if (pts == null)
            throw new ArgumentNullException("Value of 'plgpts' cannot be null");

        if (pts.length != 3)
            throw new ArgumentException("Value of 'plgpts' is invalid");

        // Edge vectors from pts[0] to pts[1] and to pts[2]. They become the images of the rect's
        // width and height, so a zero width or height gives infinite or NaN elements.
        double dx1 = pts[1].getX() - pts[0].getX();
        double dy1 = pts[1].getY() - pts[0].getY();
        double dx2 = pts[2].getX() - pts[0].getX();
        double dy2 = pts[2].getY() - pts[0].getY();

        transform = new AffineTransform(dx1 / rect.getWidth(), dy1 / rect.getWidth(), dx2 / rect.getHeight(), dy2 / rect.getHeight(), pts[0].getX(), pts[0].getY());
        // translate concatenates on the right, so the rect origin is subtracted before scaling.
        // Example: rect (10,20,100,50) to (0,0),(200,0),(0,100) gives scale 2, and (10,20) maps to
        // (0,0).
        transform.translate(-rect.getX(), -rect.getY());
    }

    /**
     * Initializes a new instance of the Matrix class with the specified
     * elements.
     *
     * @param m11 The value in the first row and first column.
     * @param m12 The value in the first row and second column.
     * @param m21 The value in the second row and first column.
     * @param m22 The value in the second row and second column.
     * @param tx  The translation factor in the x-direction.
     * @param ty  The translation factor in the y-direction.
     */
    public Matrix(float m11, float m12, float m21, float m22, float tx, float ty) {
        this(new AffineTransform(m11, m12, m21, m22, tx, ty));
    }

    /**
     * Stores a 6-element {@code float} array to represent this matrix.
     *
     * @return A 6-element {@code float} array containing the elements of this matrix.
     */
    public float[] toArray() {
        // The order m11, m12, m21, m22, dx, dy matches AffineTransform.getMatrix: shearY is the
        // first row's second element here.
        return new float[] {
                (float) getTransform().getScaleX(),
                (float) getTransform().getShearY(),
                (float) getTransform().getShearX(),
                (float) getTransform().getScaleY(),
                (float) getTransform().getTranslateX(),
                (float) getTransform().getTranslateY() };
    }

    /**
     * Gets a value indicating whether the matrix is the identity matrix.
     *
     * @return true if this matrix is the identity matrix; otherwise, false.
     */
    public boolean isIdentity() {
        return MatrixUtil.isIdentity(this);
    }

    /**
     * Gets a value indicating whether this Matrix is invertible.
     *
     * @return true if the matrix is invertible; otherwise, false.
     */
    public boolean isInvertible() {
        // Double.MIN_VALUE is the smallest positive double, so any nonzero determinant counts as
        // invertible.
        return Math.abs(getTransform().getDeterminant()) > Double.MIN_VALUE;
    }

    /**
     * The six elements m11, m12, m21, m22, dx, dy, as toArray.
     */
    public float[] getElements() {
        return toArray();
    }

    public Matrix Clone() {
        return copy();
    }

    public float getDx() {
        return getOffsetX();
    }

    public float getDy() {
        return getOffsetY();
    }

    /**
     * Prepends a clockwise rotation by angle degrees, as rotate3.
     */
    public void rotate(float angle) {
        rotate3(angle);
    }

    public void rotateAroundPoint(float angle, PointD center, int order) {
        rotateAroundInOrder(angle, center, order);
    }

    public float getM11() {
        return (float) getTransform().getScaleX();
    }

    public float getM12() {
        return (float) getTransform().getShearY();
    }

    public float getM21() {
        return (float) getTransform().getShearX();
    }

    public float getM22() {
        return (float) getTransform().getScaleY();
    }

    public float getScaleX() {
        return getM11();
    }

    public float getScaleY() {
        return getM22();
    }

    public float getTranslateX() {
        return getOffsetX();
    }

    public float getTranslateY() {
        return getOffsetY();
    }

    /**
     * True when the matrix is the identity.
     */
    public boolean isIdentityFlag() {
        return isIdentity();
    }

    /**
     * Multiplies by matrix; order 0 applies matrix first (prepend), 1 last (append).
     */
    public void multiply(Matrix matrix, int order) {
        multiplyInOrder(matrix, order);
    }

    public void scale(float scaleX, float scaleY, int order) {
        scaleInOrder(scaleX, scaleY, order);
    }

    public void translate(float offsetX, float offsetY, int order) {
        translateInOrder(offsetX, offsetY, order);
    }

    /** Scales in the given order (0 prepend, 1 append), as scale does. */
    public void setBounds(float scaleX, float scaleY, float order) {
        scaleInOrder(scaleX, scaleY, (int) order);
    }

    /** Translates in the given order (0 prepend, 1 append), as translate does. */
    public void setLocation(float offsetX, float offsetY, float order) {
        translateInOrder(offsetX, offsetY, (int) order);
    }

    /** Scales in the given order (0 prepend, 1 append), as scale does. */
    public void scaleWithMode(float scaleX, float scaleY, int order) {
        scaleInOrder(scaleX, scaleY, order);
    }

    /** Takes the elements of the given matrix, as copyTo does in the other direction. */
    public void setMatrix(Matrix matrix) {
        matrix.copyTo(this);
    }

    /** Scales in the given order (0 prepend, 1 append), as scale does. */
    public void setSpacing(float scaleX, float scaleY, int order) {
        scaleInOrder(scaleX, scaleY, order);
    }

    /** Translates in the given order (0 prepend, 1 append), as translate does. */
    public void setOffset(float offsetX, float offsetY, int order) {
        translateInOrder(offsetX, offsetY, order);
    }

    /** Multiplies by the given matrix in the given order, as multiply does. */
    public void merge(Matrix matrix, int order) {
        multiplyInOrder(matrix, order);
    }

    /** An independent copy, to be combined with an enclosing matrix through linkTo. */
    public Matrix createChild() {
        return copy();
    }

    /** Combines this matrix with the enclosing one in the given order, as multiply does. */
    public void linkTo(Matrix parent, int order) {
        multiplyInOrder(parent, order);
    }

    /** The bounds of the mapped rectangle, as transformBounds gives them. */
    public FloatRectangle transform(FloatRectangle rect) {
        return transformBounds(rect);
    }


    /**
     * Gets the x translation value (the dx value, or the element in the third row
     * and first column) of this Matrix.
     *
     * @return The x translation value of this Matrix.
     */
    public float getOffsetX() {
        return (float) getTransform().getTranslateX();
    }

    /**
     * Gets the y translation value (the dy value, or the element in the third row
     * and second column) of this Matrix.
     *
     * @return The y translation value of this Matrix.
     */
    public float getOffsetY() {
        return (float) getTransform().getTranslateY();
    }

    /** Entry a of the PDF matrix [a b c d e f], the same as getM11. */
    public float getA() {
        return getM11();
    }

    /** Entry b, the same as getM12. */
    public float getB() {
        return getM12();
    }

    /** Entry c, the same as getM21. */
    public float getC() {
        return getM21();
    }

    /** Entry d, the same as getM22. */
    public float getD() {
        return getM22();
    }

    /** Entry e, the same as getOffsetX. */
    public float getE() {
        return getOffsetX();
    }

    /** Entry f, the same as getOffsetY. */
    public float getF() {
        return getOffsetY();
    }

    /**
     * Creates an exact copy of this Matrix.
     *
     * @return The Matrix that this method creates.
     */
    public Matrix copy() {
        // The clone is independent, unlike wrap, which shares the transform.
        return new Matrix((AffineTransform) getTransform().clone());
    }

    /**
     * Releases all resources used by this Matrix.
     */
    @Override
    public void dispose() {
    }

    /**
     * Makes the specified Matrix a clone of this matrix.
     *
     * @param matrix The matrix to copy into.
     */
    public void copyTo(Matrix matrix) {
        // Overwrites the target's existing transform in place, so anything sharing that transform
        // also sees the new values.
        matrix.getTransform().setTransform(getTransform());
    }

    /**
     * Indicates whether this matrix is equal to the specified object.
     *
     * @param o The object to compare with the current object.
     * @return true if the object is a Matrix and has the same element values as
     * this Matrix; otherwise, false.
     */
    @Override
    public boolean equals(Object o) {
        Matrix oth = TypeCasts.cast(o, Matrix.class);
        if (oth == null)
            return false;

        float[] otherElements = oth.toArray();
        float[] thisElements = toArray();

        boolean ret = true;
        // Compares after rounding to float. A NaN element makes the result false even against the
        // same matrix.
        for (int i = 0; i < otherElements.length; i++)
            ret &= otherElements[i] == thisElements[i];

        return ret;
    }

    /**
     * Returns the hash code for this object.
     *
     * @return int32 A 32-bit signed integer hash code.
     */
    @Override
    public int hashCode() {
        // Hashes the same float elements that equals compares; adding 0.0f makes -0.0 hash as 0.0.
        int h = 1;
        for (float e : toArray())
            h = 31 * h + Float.floatToIntBits(e + 0.0f);
        return h;
    }

    /**
     * Inverts this matrix, if it is invertible.
     */
    public void invert() {
        try {
            // createInverse throws when the determinant is zero, so the transform is left
            // unchanged on failure.
            transform.setTransform(transform.createInverse());
        } catch (NoninvertibleTransformException e) {
            throw new ArgumentException(e.getMessage(), e);
        }
    }

    /**
     * Multiplies this matrix by the matrix specified in the other parameter.
     *
     * @param matrix The matrix on the right side of the multiplication operation. The
     *               matrix represented by the matrix parameter is postmultiplied by
     *               this Matrix.
     */
    public void multiply(Matrix matrix) {
        // Order 0 means the given matrix is applied to points before this one.
        multiplyInOrder(matrix, 0);
    }

    /**
     * Multiplies the Matrix by the specified Matrix in the specified order.
     *
     * @param matrix The Matrix by which to multiply this Matrix.
     * @param order  {@code 0} (prepend) to multiply the two Matrix
     *               objects by placing {@code matrix} on the left;
     *               {@code 1} (append) to multiply the two Matrix objects by placing
     *               {@code matrix} on the right.
     */
    public void multiplyInOrder(Matrix matrix, int order) {
        if (matrix == null)
            throw new ArgumentNullException("Value of 'matrix' cannot be null");

        concatenateInOrder(matrix.getTransform(), order);
    }

    /**
     * Resets this Matrix to have the elements of the identity matrix.
     */
    public void setIdentity() {
        getTransform().setToIdentity();
    }

    /**
     * Applies the specified rotation to this Matrix by prepending the rotation to
     * this Matrix.
     *
     * @param angle The angle of rotation in degrees. The angle specified by the angle
     *              parameter is measured clockwise
     */
    public void rotate3(float angle) {
        // Prepends. Positive angles turn +x toward +y, which looks clockwise when y points down.
        getTransform().rotate(Math.toRadians(angle));
    }

    /**
     * Applies the specified rotation at the point (0, 0) to this Matrix in the
     * specified order.
     *
     * @param angle The angle of rotation (in degrees). The angle specified by the
     *              angle parameter is measured clockwise.
     * @param order The order (prepend or append) in which to apply the rotation.
     */
    public void rotateInOrder(float angle, int order) {
        concatenateInOrder(AffineTransform.getRotateInstance(Math.toRadians(angle)), order);
    }

    /**
     * Applies the specified rotation about the specified point to this Matrix by
     * prepending the rotation to this Matrix.
     *
     * @param angle  The angle of rotation in degrees. The angle specified by the angle
     *               parameter is measured clockwise.
     * @param center The point through which the rotation is performed.
     */
    public void rotateAround(float angle, PointD center) {
        // Prepends, so the center is given in the matrix's input coordinates.
        getTransform().rotate(Math.toRadians(angle), center.getX(), center.getY());
    }

    /**
     * Prepends a clockwise rotation in degrees about the given point, as rotateAround does.
     */
    public void rotateAt(float angle, PointD center) {
        rotateAround(angle, center);
    }

    /**
     * Returns the given point mapped by this matrix; the argument is left unchanged.
     */
    public PointD transformPoint(PointD point) {
        Point2D.Float p = new Point2D.Float(point.getX(), point.getY());
        getTransform().transform(p, p);
        return new PointD(p.x, p.y);
    }

    /**
     * Applies the specified rotation about the specified point to this Matrix in
     * the specified order.
     *
     * @param angle  The angle of rotation (in degrees). The angle specified by the
     *               angle parameter is measured clockwise
     * @param center The center point of the rotation
     * @param order  The order (prepend or append) in which to apply the rotation.
     */
    public void rotateAroundInOrder(float angle, PointD center, int order) {
        concatenateInOrder(AffineTransform.getRotateInstance(Math.toRadians(angle), center.getX(), center.getY()), order);
    }

    /**
     * Applies the specified scale vector to this Matrix by prepending the scale
     * vector to this Matrix.
     *
     * @param scaleX Value by which to scale the Matrix in the x-axis direction.
     * @param scaleY Value by which to scale the Matrix in the y-axis direction.
     */
    public void scale(float scaleX, float scaleY) {
        scaleInOrder(scaleX, scaleY, 0);
    }

    /**
     * Applies the specified scale vector to this Matrix using the specified order.
     *
     * @param scaleX The value by which to scale the Matrix in the x-axis direction.
     * @param scaleY The value by which to scale the Matrix in the y-axis direction.
     * @param order  The order (prepend or append) in which to apply the scale.
     */
    public void scaleInOrder(float scaleX, float scaleY, int order) {
        concatenateInOrder(AffineTransform.getScaleInstance(scaleX, scaleY), order);
    }

    /**
     * Applies the specified shear vector to this Matrix by prepending the shear
     * vector to this Matrix.
     *
     * @param shearX The horizontal shear factor.
     * @param shearY The vertical shear factor.
     */
    public void shear2(float shearX, float shearY) {
        // Prepends, like translate2 and rotate3.
        getTransform().shear(shearX, shearY);
    }

    /**
     * Multiplies each point of an array by the matrix elements, rounding the
     * results to integers.
     *
     * @param pts An array of points.
     */
    public void transformPoints(IntPoint2[] pts) {
        if (pts == null)
            throw new ArgumentNullException("Value of 'pts' cannot be null");

        if (pts.length < 1)
            throw new ArgumentException("Argument 'pts' is invalid");

        Point2D.Float buf = new Point2D.Float();
        for (int i = 0; i < pts.length; i++) {
            buf.setLocation(pts[i].getX(), pts[i].getY());
            // Source and destination may be the same point, so one buffer is reused for all
            // points. Coordinates pass through float precision.
            getTransform().transform(buf, buf);
            // Math.round rounds halves up, so -0.5 becomes 0 and 0.5 becomes 1.
            pts[i].setX((int) Math.round(buf.getX()));
            pts[i].setY((int) Math.round(buf.getY()));
        }
    }

    /**
     * Multiplies each PointD structure of an array by the matrix elements.
     *
     * @param pts An array of points.
     */
    public void transformPoints(PointD[] pts) {
        if (pts == null)
            throw new ArgumentNullException("Value of 'pts' cannot be null");

        if (pts.length < 1)
            throw new ArgumentException("Argument 'pts' is invalid");

        Point2D.Float buf = new Point2D.Float();
        for (int i = 0; i < pts.length; i++) {
            buf.setLocation(pts[i].getX(), pts[i].getY());
            getTransform().transform(buf, buf);
            pts[i].setX((float) buf.getX());
            pts[i].setY((float) buf.getY());
        }
    }

    /**
     * Multiplies each PointD structure of an array by the matrix elements. In
     * contrast to the {@code transformPoints} method, the translation elements of
     * this matrix are ignored.
     *
     * @param pts An array of points.
     */
    public void deltaTransformPoints(PointD[] pts) {
        if (pts == null)
            throw new ArgumentNullException("Value of 'pts' cannot be null");

        if (pts.length < 1)
            throw new ArgumentException("Argument 'pts' is invalid");

        Point2D.Float buf = new Point2D.Float();
        for (int i = 0; i < pts.length; i++) {
            buf.setLocation(pts[i].getX(), pts[i].getY());
            // Only the linear part is applied. Example: with offset (5,5) and no scale or
            // rotation, (1,0) stays (1,0).
            getTransform().deltaTransform(buf, buf);
            pts[i].setX((float) buf.getX());
            pts[i].setY((float) buf.getY());
        }
    }

    /**
     * Applies the specified translation vector to this Matrix by prepending the
     * translation vector to this Matrix.
     *
     * @param offsetX The x value by which to translate this Matrix.
     * @param offsetY The y value by which to translate this Matrix.
     */
    public void translate2(float offsetX, float offsetY) {
        // Prepends, so the offset is scaled by the matrix. With scale 2, translate2(1,0) moves the
        // output by 2.
        getTransform().translate(offsetX, offsetY);
    }

    /**
     * Prepends the specified translation vector to this Matrix, as translate2 does.
     *
     * @param offsetX The x value by which to translate this Matrix.
     * @param offsetY The y value by which to translate this Matrix.
     */
    public void translate(float offsetX, float offsetY) {
        translate2(offsetX, offsetY);
    }

    /**
     * Applies the specified translation vector to this Matrix in the specified
     * order.
     *
     * @param offsetX The x vector by which to translate this Matrix.
     * @param offsetY The y vector by which to translate this Matrix.
     * @param order   The order (prepend or append) in which to apply the translation.
     */
    public void translateInOrder(float offsetX, float offsetY, int order) {
        concatenateInOrder(AffineTransform.getTranslateInstance(offsetX, offsetY), order);
    }

    /**
     * A copy of this matrix, as copy gives it.
     */
    @Override
    public Matrix clone() {
        return copy();
    }

    /**
     * The element that carries x into y (m12), the first rotate-skew element of a matrix record.
     */
    public float getSkewX() {
        return getM12();
    }

    /**
     * The element that carries y into x (m21), the second rotate-skew element of a matrix record.
     */
    public float getSkewY() {
        return getM21();
    }

    /**
     * Applies a translation in the given order (0 prepends, 1 appends), as translate does.
     */
    public void setTranslation(float offsetX, float offsetY, int order) {
        translate(offsetX, offsetY, order);
    }

    /**
     * Applies a scale in the given order (0 prepends, 1 appends), as scale does.
     */
    public void setScale(float scaleX, float scaleY, int order) {
        scale(scaleX, scaleY, order);
    }

    /**
     * The bounding rectangle of the rectangle's four corners after this transform.
     */
    public FloatRectangle transformRect(FloatRectangle rect) {
        PointD[] corners = {
                new PointD(rect.getLeft(), rect.getTop()),
                new PointD(rect.getRight(), rect.getTop()),
                new PointD(rect.getRight(), rect.getBottom()),
                new PointD(rect.getLeft(), rect.getBottom()) };
        transformPoints(corners);
        float left = corners[0].getX(), top = corners[0].getY();
        float right = left, bottom = top;
        for (int i = 1; i < corners.length; i++) {
            left = Math.min(left, corners[i].getX());
            top = Math.min(top, corners[i].getY());
            right = Math.max(right, corners[i].getX());
            bottom = Math.max(bottom, corners[i].getY());
        }
        return FloatRectangle.fromLTRB(left, top, right, bottom);
    }

    /**
     * Returns the internal AffineTransform.
     *
     * @return The internal AffineTransform.
     */
    public AffineTransform getTransform() {
        return transform;
    }

    private void concatenateInOrder(AffineTransform mx, int order) {
        concatenate(getTransform(), mx, order);
    }

    /**
     * Order 0: dst = dst x mx, so mx acts on points first. Order 1: dst = mx x dst, so mx acts
     * last. Any other order throws and leaves dst unchanged. Example: dst scale 2, mx translate
     * (5,0), point x=1 gives 12 with order 0 and 7 with order 1.
     */
    public static void concatenate(AffineTransform dst, AffineTransform mx, int order) {
        switch (order) {
            case 0:
                dst.concatenate(mx);
                break;

            case 1:
                dst.preConcatenate(mx);
                break;

            default:
                throw new ArgumentException("Value of 'order' is invalid");
        }
    }

    /**
     * Unwraps the internal AffineTransform for use in internal algorithms.
     *
     * @param m The Matrix to unwrap.
     * @return The internal AffineTransform.
     */
    public static AffineTransform unwrap(Matrix m) {
        // A null passes through as null instead of throwing.
        if (m == null)
            return null;

        return m.getTransform();
    }

    /**
     * Wraps an existing AffineTransform for use in internal algorithms.
     *
     * @param t The AffineTransform to wrap.
     * @return The wrapped Matrix instance.
     */
    public static Matrix wrap(AffineTransform t) {
        // Does not copy: the returned Matrix and t share one transform.
        if (t == null)
            return null;

        return new Matrix(t);
    }

    /**
     * Returns the axis-aligned bounds of the given rectangle after mapping its four corners by
     * this matrix; the argument is left unchanged.
     */
    public FloatRectangle transformBounds(FloatRectangle rect) {
        float[] pts = new float[] {
                rect.getLeft(), rect.getTop(), rect.getRight(), rect.getTop(),
                rect.getRight(), rect.getBottom(), rect.getLeft(), rect.getBottom() };
        getTransform().transform(pts, 0, pts, 0, 4);
        float minX = pts[0], maxX = pts[0], minY = pts[1], maxY = pts[1];
        for (int i = 2; i < pts.length; i += 2) {
            minX = Math.min(minX, pts[i]);
            maxX = Math.max(maxX, pts[i]);
            minY = Math.min(minY, pts[i + 1]);
            maxY = Math.max(maxY, pts[i + 1]);
        }

        return FloatRectangle.fromLTRB(minX, minY, maxX, maxY);
    }
}
