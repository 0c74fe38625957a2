package com.aspose.slides.internal.outlines;

import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * Derived copies of paths; the path passed in is left unchanged.
 */
public final class ShapeOps
{
	private ShapeOps()
	{
	}

	/**
	 * A copy of the path, transformed by matrix (when not null) with its curves replaced by lines
	 * within flatness of them.
	 */
	public static CompositeShape flattenedOutline(CompositeShape shape, Matrix matrix, float flatness)
	{
		CompositeShape result = shape.copy();
		result.flatten(matrix, flatness);
		return result;
	}

	/** A copy of the path transformed by matrix. */
	public static CompositeShape transformed(CompositeShape shape, Matrix matrix)
	{
		CompositeShape result = shape.copy();
		result.transform(matrix);
		return result;
	}
}
