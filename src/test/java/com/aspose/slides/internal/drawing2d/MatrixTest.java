/*
 * Checks Matrix as a 2x3 affine transform on row vectors. The elements are m11, m12, m21, m22, dx,
 * dy, and a point (x, y) maps to (x*m11 + y*m21 + dx, x*m12 + y*m22 + dy). Combining operations
 * takes an order argument: 0 applies the new operation before the existing transform, 1 applies it
 * after, and 0 is the default. Tests cover point and bounds mapping, inversion, rotation about a
 * point, mapping a rectangle to a parallelogram, and the ordered helper methods.
 */
package com.aspose.slides.internal.drawing2d;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.PointD;
import org.junit.jupiter.api.Test;

class MatrixTest {
    private static void assertPoint(float x, float y, PointD p) {
        assertEquals(x, p.getX(), 1e-4f);
        assertEquals(y, p.getY(), 1e-4f);
    }

    @Test
    void elementsMapRowVectors() {
        Matrix m = new Matrix(1, 2, 3, 4, 5, 6);
        assertArrayEquals(new float[] { 1, 2, 3, 4, 5, 6 }, m.getElements());
        PointD[] pts = { new PointD(1, 1), new PointD(0, 0) };
        m.transformPoints(pts);
        // (1,1) maps to (1+3+5, 2+4+6) = (9,12), and the origin maps to the offset (5,6).
        assertPoint(9, 12, pts[0]);
        assertPoint(5, 6, pts[1]);
        PointD[] deltas = { new PointD(1, 1) };
        // Delta transforms skip the offset, so (1,1) maps to (4,6).
        m.deltaTransformPoints(deltas);
        assertPoint(4, 6, deltas[0]);
        IntPoint2[] ints = { new IntPoint2(1, -1) };
        // Integer points round halves upward: 1.5 becomes 2 and -1.5 becomes -1.
        new Matrix(1.5f, 0, 0, 1.5f, 0, 0).transformPoints(ints);
        assertEquals(new IntPoint2(2, -1), ints[0]);
        // An empty array is an ArgumentException, and null is an ArgumentNullException.
        assertThrows(ArgumentException.class, () -> m.transformPoints(new PointD[0]));
        assertThrows(ArgumentNullException.class, () -> m.transformPoints((PointD[]) null));
    }

    @Test
    void multiplyOrder() {
        Matrix translate = new Matrix(1, 0, 0, 1, 5, 0);
        Matrix prepended = new Matrix(2, 0, 0, 2, 0, 0);
        // Order 0 applies the translate first: (1+5)*2 = 12. Order 1 scales first: 1*2+5 = 7.
        prepended.multiply(translate, 0);
        assertPoint(12, 0, prepended.transformPoint(new PointD(1, 0)));
        Matrix appended = new Matrix(2, 0, 0, 2, 0, 0);
        appended.multiply(translate, 1);
        assertPoint(7, 0, appended.transformPoint(new PointD(1, 0)));
        Matrix byDefault = new Matrix(2, 0, 0, 2, 0, 0);
        byDefault.multiply(translate);
        assertEquals(prepended, byDefault);
        // An order of 2 is rejected and leaves the matrix as it was.
        assertThrows(ArgumentException.class, () -> byDefault.multiply(translate, 2));
        assertEquals(prepended, byDefault);
    }

    @Test
    void inverse() {
        Matrix m = new Matrix(2, 1, 1, 1, 3, 4);
        Matrix inverse = m.copy();
        // Inverting a copy leaves m intact, and multiplying the inverse by m gives identity.
        inverse.invert();
        inverse.multiply(m);
        assertTrue(inverse.isIdentity());
        assertArrayEquals(new float[] { 2, 1, 1, 1, 3, 4 }, m.getElements());
        // The determinant is 1*4-2*2 = 0, so invert throws.
        Matrix singular = new Matrix(1, 2, 2, 4, 0, 0);
        assertFalse(singular.isInvertible());
        assertThrows(ArgumentException.class, singular::invert);
    }

    @Test
    void rotationAboutPoint() {
        Matrix m = new Matrix();
        // (2,1) lies at (1,0) from the centre (1,1); a 90-degree turn takes that to (0,1), giving
        // (1,2).
        m.rotateAt(90, new PointD(1, 1));
        assertPoint(1, 2, m.transformPoint(new PointD(2, 1)));
        Matrix prepend = new Matrix(1, 0, 0, 1, 10, 0);
        // Order 0 rotates before the existing translate, adding 10 to the x of (1,2). Order 1
        // translates first to (12,1), then turns (11,0) about (1,1) into (1,12).
        prepend.rotateAroundInOrder(90, new PointD(1, 1), 0);
        assertPoint(11, 2, prepend.transformPoint(new PointD(2, 1)));
        Matrix append = new Matrix(1, 0, 0, 1, 10, 0);
        append.rotateAroundInOrder(90, new PointD(1, 1), 1);
        assertPoint(1, 12, append.transformPoint(new PointD(2, 1)));
    }

    @Test
    void rectangleToParallelogram() {
        FloatRectangle rect = new FloatRectangle(10, 20, 100, 50);
        // The three points are the images of the rectangle's top-left, top-right and bottom-left
        // corners; null or fewer than three points are rejected.
        Matrix m = new Matrix(rect, new PointD[] { new PointD(0, 0), new PointD(200, 0), new PointD(0, 100) });
        assertPoint(0, 0, m.transformPoint(new PointD(10, 20)));
        assertPoint(200, 0, m.transformPoint(new PointD(110, 20)));
        assertPoint(0, 100, m.transformPoint(new PointD(10, 70)));
        assertThrows(ArgumentNullException.class, () -> new Matrix(rect, null));
        assertThrows(ArgumentException.class, () -> new Matrix(rect, new PointD[2]));
    }

    private static void assertRect(float x, float y, float w, float h, FloatRectangle r) {
        assertEquals(x, r.getX(), 1e-4f);
        assertEquals(y, r.getY(), 1e-4f);
        assertEquals(w, r.getWidth(), 1e-4f);
        assertEquals(h, r.getHeight(), 1e-4f);
    }

    @Test
    void boundsOfMappedRectangleAreAxisAligned() {
        FloatRectangle square = new FloatRectangle(0, 0, 2, 2);
        Matrix rotated = new Matrix();
        rotated.rotateAt(45, new PointD(1, 1));
        float d = (float) Math.sqrt(2);
        // After a 45-degree turn the corners sit sqrt(2) from the centre, so the box spans
        // 1-sqrt(2) to 1+sqrt(2). Both methods agree, and the source rectangle is not changed.
        assertRect(1 - d, 1 - d, 2 * d, 2 * d, rotated.transformBounds(square));
        assertRect(1 - d, 1 - d, 2 * d, 2 * d, rotated.transformRect(square));
        assertRect(0, 0, 2, 2, square);
        Matrix quarter = new Matrix();
        quarter.rotate(90);
        // A 90-degree turn maps (x,y) to (-y,x), so the corners of a 2x1 rectangle span x -1..0
        // and y 0..2.
        assertRect(-1, 0, 1, 2, quarter.transform(new FloatRectangle(0, 0, 2, 1)));
        Matrix mirrored = new Matrix(-1, 0, 0, 3, 10, 20);
        // x from 1..3 becomes -1..-3 plus 10, i.e. 9..7, reported as x=7 and width 2. y from 0..1
        // scales to 0..3 plus 20.
        assertRect(7, 20, 2, 3, mirrored.transformBounds(new FloatRectangle(1, 0, 2, 1)));
        assertRect(7, 20, 2, 3, mirrored.transformRect(new FloatRectangle(1, 0, 2, 1)));
    }

    @Test
    void orderedAliasesKeepTheirOrder() {
        Matrix translate = new Matrix(1, 0, 0, 1, 5, 0);
        Matrix prepended = translate.copy();
        // scaleWithMode with order 0 scales first and then applies the existing translate: 1*2+5 =
        // 7. Order 1 gives (1+5)*2 = 12.
        prepended.scaleWithMode(2, 2, 0);
        assertPoint(7, 0, prepended.transformPoint(new PointD(1, 0)));
        Matrix appended = translate.copy();
        appended.scaleWithMode(2, 2, 1);
        assertPoint(12, 0, appended.transformPoint(new PointD(1, 0)));
        Matrix scale = new Matrix(2, 0, 0, 2, 0, 0);
        Matrix offset = scale.copy();
        // setOffset and merge with order 1 both add the offset after scaling, giving 7.
        offset.setOffset(5, 0, 1);
        assertPoint(7, 0, offset.transformPoint(new PointD(1, 0)));
        Matrix merged = scale.copy();
        merged.merge(translate, 1);
        assertPoint(7, 0, merged.transformPoint(new PointD(1, 0)));
        // The child starts from scale's values: linking translate with order 0 gives (1+5)*2 = 12,
        // while the parent still maps (1,0) to 2.
        Matrix child = scale.createChild();
        child.linkTo(translate, 0);
        assertPoint(12, 0, child.transformPoint(new PointD(1, 0)));
        assertPoint(2, 0, scale.transformPoint(new PointD(1, 0)));
    }
}
