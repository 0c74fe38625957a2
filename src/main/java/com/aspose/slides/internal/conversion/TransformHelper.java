/*
 * Builds text placement matrices and transforms vectors by a matrix's linear part. applyTransform
 * shifts a copy of the matrix by offsets from pickScale and pickAxisValue, which decode the
 * horizontal and vertical alignment bits. It then makes the scale signs positive and rotates
 * around the anchor point. The methods are static and share no state.
 */
package com.aspose.slides.internal.conversion;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.ms.System.SystemMath;

public class TransformHelper
{
	public static Matrix applyTransform(PointD pos, Matrix matrix, SizeF size, FontMetrics2 metrics, int aligment, float angle)
	{
		Matrix strokeMatrix = matrix.copy();
		// Shifts left by the horizontal alignment offset, and vertically by the axis value,
		// flipped when scaleY is negative. For example, alignment 6 with a width of 100 moves x by
		// -50.
		strokeMatrix.translate(-pickScale(size.copy(), aligment), SystemMath.sign(strokeMatrix.getScaleY()) * pickAxisValue(metrics, aligment), 0);

		float[] elements = strokeMatrix.getElements();
		float[] scale = new float[] { SystemMath.sign(elements[0]), SystemMath.sign(elements[3]), SystemMath.sign(elements[4]),
				SystemMath.sign(elements[5]) };
		// A translation sign is kept only when the matching scale is negative, and otherwise
		// becomes 1. Multiplying by these signs makes the scale entries non-negative: scale -2
		// with translation -10 becomes 2 and 10.
		scale[2] = scale[0] < 0 ? scale[2] : 1;
		scale[3] = scale[1] < 0 ? scale[3] : 1;
		PointD location = new PointD(scale[0] * pos.getX(), scale[1] * pos.getY());

		Matrix matrixD = new Matrix(scale[0] * elements[0],
			elements[1], elements[2], scale[1] * elements[3], scale[2] * elements[4],
			scale[3] * elements[5]);
		// The rotation centers on the location raised by the axis value, and its direction follows
		// the sign of the y scale.
		matrixD.rotateAroundInOrder(-angle * scale[1],
			new PointD(location.getX(), location.getY() - pickAxisValue(metrics, aligment)), 0);
		return matrixD;
	}

	public static float pickAxisValue(FontMetrics2 metrics, int aligment)
	{
		// Bits 8 and 16 choose the vertical anchor: 0 gives the ascent, 8 the negated descent, and
		// any other combination 0.
		switch (aligment & 24)
		{
			case 0:
				return metrics.getAscent();
			case 8:
				return -metrics.getDescent();
			default:
				return 0;
		}
	}

	public static float pickScale(SizeF labelSize, int aligment)
	{
		// Bits 2 and 4 choose the horizontal anchor: 2 gives the full width, 6 half of it, and 0
		// or 4 give 0.
		switch (aligment & 6)
		{
			case 2:
				return labelSize.getWidth();
			case 6:
				return labelSize.getWidth() / 2;
			default:
				return 0;
		}
	}

	/**
	 * Transforms the vectors by the linear part (scale, rotation, shear) of the matrix, without its
	 * translation, so the lengths of the results are the scales along them.
	 */
	public static void transformPoints(Matrix matrix, PointD[] points)
	{
		float[] m = matrix.getElements();
		for (int i = 0; i < points.length; i++)
		{
			float x = points[i].getX();
			float y = points[i].getY();
			// Each element is replaced by a new point: with m = {2, 0, 0, 3, ...}, (1, 1) becomes
			// (2, 3).
			points[i] = new PointD(x * m[0] + y * m[2], x * m[1] + y * m[3]);
		}
	}
}
