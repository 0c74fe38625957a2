/*
 * Static helpers that connect the drawing2d Matrix with java.awt geometry and with the geometry3
 * Matrix. They invert copies, transform shapes and points, test for identity and split the linear
 * part into signed x and y scales. getScale, computeScale and checkScale form one chain: candidate
 * scale signs are tried until dividing them out leaves a pure rotation. isNearZero and isNearOne
 * share a 0.0001 tolerance, which isIdentity relies on.
 */
package com.aspose.slides.internal.geometry3;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2d.Matrix;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class MatrixUtil {
	public static Matrix copyTransform(Matrix matrix) {
		// The value returned by copy() is inverted and returned, rather than the argument.
		Matrix result = matrix.copy();
		result.invert();
		return result;
	}

	public static Shape transformShape(Matrix matrix, Shape shape) {
		if (shape == null)
			return null;

		// A null matrix is replaced by a default-constructed Matrix.
		if (matrix == null)
			matrix = new Matrix();

		Shape result = matrix.getTransform().createTransformedShape(shape);
		return result;
	}

    public static float[] getScale(Matrix matrix){
		float[] elements = matrix.toArray();
		// On failure computeScale returns three elements, and the second and third elements are
		// then swapped and tried once more; that result is returned whatever its length.
		float[] scale = computeScale(new float[] { elements[0], elements[1], elements[2], elements[3] });
		if (scale.length == 2)
			return scale;
		else
			return computeScale(new float[] { elements[0], elements[2], elements[1], elements[3] });
	}

	// Returns { xScale, yScale }, or three elements when no sign combination matches the matrix.
	private static float[] computeScale(float[] m){
		// With no off-diagonal terms the diagonal is returned as is, keeping negative scales.
		if (m[1] == 0 && m[2] == 0)
			return new float[] { m[0], m[3] };

		// Example: m = {0, 2, -2, 0} gives scales of 2 and 2. xSign is 0, so the first test is
		// skipped, and checkScale(2, 2) yields {2, 2}.
		float yScale = (float)Math.sqrt(m[2] * m[2] + m[3] * m[3]);
		float xScale = (float)Math.sqrt(m[0] * m[0] + m[1] * m[1]);
		float xSign = Math.signum(m[0]);
		float ySign = Math.signum(m[3]);
		if (xSign != 0 && ySign != 0 && checkScale(xSign * xScale, ySign * yScale, m))
			return new float[] { xSign * xScale, ySign * yScale };

		if (checkScale(xScale, yScale, m))
			return new float[] { xScale, yScale };
		else if (checkScale(-xScale, yScale, m))
			return new float[] { -xScale, yScale };
		else if (checkScale(xScale, -yScale, m))
			return new float[] { xScale, -yScale };
		else if (checkScale(-xScale, -yScale, m))
			return new float[] { -xScale, -yScale };
		else
			return new float[] { m[0], m[3], 0 };
	}
   
    // Checks whether the given scales leave a pure rotation in the matrix.
    private static boolean checkScale(float xs, float ys, float[] m){
		// The ternaries turn -0.0 into 0, so a zero element cannot flip the sign of its quotient.
		float d1 = (m[3] == 0 ? 0 : m[3]) / ys;
		float d2 = (m[2] == 0 ? 0 : m[2]) / ys;
		float d3 = (m[0] == 0 ? 0 : m[0]) / xs;
		float d4 = (m[1] == 0 ? 0 : m[1]) / xs;
		float epsilon = 0.0001f;
		if (!isWithin(d1, d3, epsilon))
			return false;
		// The signum difference rejects a d2 and d4 that share a sign, and rejects both being
		// zero.
		return isWithin(d2, -d4, epsilon) && Math.signum(d2) - Math.signum(d4) != 0;
	}

    private static boolean isWithin(float a, float b, float delta){
		return a >= b - delta && a <= b + delta;
	}

	public static float getInverseElement(Matrix matrix) {
		float[] elements = matrix.toArray();
		// The translation is zeroed, and the result is the third entry of the singular values of
		// the resulting 3x3 matrix.
		SingularValueDecomposition svd = new SingularValueDecomposition(toMatrix(new Matrix(elements[0], elements[1], elements[2],
				elements[3], 0, 0)));
		double[] singularValues = svd.getSingularValues();
		float result = (float) singularValues[2];
		return result;
	}

	public static com.aspose.slides.internal.geometry3.Matrix toMatrix(Matrix matrix) {
		float[] elements = matrix.toArray();
		// The 2x2 linear part goes in the top-left, elements 4 and 5 form the bottom row, and the
		// last column is 0, 0, 1.
		com.aspose.slides.internal.geometry3.Matrix transform = new com.aspose.slides.internal.geometry3.Matrix(new double[][] { { elements[0], elements[1], 0 }, { elements[2], elements[3], 0 },
				{ elements[4], elements[5], 1 } });
		return transform;
	}
	
	public static boolean isNearZero(double a) {
		float epsilon = 0.0001f;
		boolean result = a >= -epsilon && a <= epsilon;
		return result;
	}

	public static boolean isNearOne(double a) {
		float epsilon = 0.0001f;
		boolean result = a >= 1 - epsilon && a <= 1 + epsilon;
		return result;
	}

	public static boolean isIdentity(Matrix matrix) {
		if (matrix == null)
			return true;

		float[] elements = matrix.toArray();
		return isNearOne(elements[0]) && isNearZero(elements[1]) && isNearZero(elements[2]) && isNearOne(elements[3])
				&& isNearZero(elements[4]) && isNearZero(elements[5]);
	}

	public static void transformPoints(AffineTransform affineTransform, Point2D[] points) {
		if (points == null)
			throw new ArgumentNullException("Value of 'pts' cannot be null");

		if (points.length < 1)
			throw new ArgumentException("Argument 'pts' is invalid");

		// Each point is transformed in one double-precision scratch point and written back, so the
		// array's own points change whatever Point2D subclass they are.
		Point2D point = new Point2D.Double();
		for (Point2D p : points) {
			point.setLocation(p.getX(), p.getY());
			affineTransform.transform(point, point);
			p.setLocation(point.getX(), point.getY());
		}
	}

}
