/*
 * Appends path operators to the path of the current context on the matrix stack. The relative
 * arguments are added to the context's current point in font space. The result becomes the new
 * current point, and only the copy stored in each operator is mapped through the context transform
 * to device space.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class PathOperators
{

	/**
	 * Moves the current point by (dx, dy). It records a `LineSegment2` holding the device
	 * position, and `closeSubpath` later searches for these to find where the subpath started.
	 */
	public static LineSegment2 relMoveTo(CffContext context, double dx, double dy)
	{
		ShapeFillSource innerContext = context.getMatrixStack().getCurrent();

		double moveX = dx;
		double moveY = dy;
		double deviceX = 0; // dummy
		double deviceY = 0; // dummy

		// The current point is kept untransformed, so the next relative step builds on font-space
		// coordinates.
		innerContext.setCurrentPoint(new DoublePair(innerContext.getCurrentPoint().getX() + moveX, innerContext.getCurrentPoint().getY() + moveY));

		double[] tempOut1 = {0};
		double[] tempOut2 = {0};
		innerContext.getTransform().transform(innerContext.getCurrentPoint().getX(), innerContext.getCurrentPoint().getY(), tempOut1, tempOut2);
		deviceX = tempOut1[0];
		deviceY = tempOut2[0];

		LineSegment2 moveToOperator = new LineSegment2(deviceX, deviceY);
		innerContext.getPath().getOperators().add(moveToOperator);

		return moveToOperator;
	}

	/**
	 * The same as `relMoveTo`, but it records a `LineData`, which draws a line to the new point.
	 */
	public static LineData relLineTo(CffContext context, double dx, double dy)
	{
		ShapeFillSource innerContext = context.getMatrixStack().getCurrent();

		double moveX = dx;
		double moveY = dy;
		double deviceX = 0; // dummy
		double deviceY = 0; // dummy

		innerContext.setCurrentPoint(new DoublePair(innerContext.getCurrentPoint().getX() + moveX, innerContext.getCurrentPoint().getY() + moveY));

		double[] tempOut1 = {0};
		double[] tempOut2 = {0};
		innerContext.getTransform().transform(innerContext.getCurrentPoint().getX(), innerContext.getCurrentPoint().getY(), tempOut1, tempOut2);
		deviceX = tempOut1[0];
		deviceY = tempOut2[0];

		LineData lineToOperator = new LineData(deviceX, deviceY);
		innerContext.getPath().getOperators().add(lineToOperator);

		return lineToOperator;
	}

	/**
	 * Each point is relative to the one before it. With the current point at (10,20) and arguments
	 * (1,2,3,4,5,6), the absolute points are (11,22), (14,26) and (19,32), and the last one
	 * becomes the current point.
	 */
	public static CurveSegment relCurveTo(CffContext context, double x1, double y1, double x2, double y2, double x3,
			double y3)
	{
		ShapeFillSource innerContext = context.getMatrixStack().getCurrent();

		x1 += innerContext.getCurrentPoint().getX();
		y1 += innerContext.getCurrentPoint().getY();

		x2 += x1;
		y2 += y1;

		x3 += x2;
		y3 += y2;

		double control1X = 0; // dummy
		double control1Y = 0; // dummy
		double control2X = 0; // dummy
		double control2Y = 0; // dummy
		double deviceX = 0; // dummy
		double deviceY = 0; // dummy

		innerContext.setCurrentPoint(new DoublePair(x3, y3));

		double[] tempOut1 = {0};
		double[] tempOut2 = {0};
		innerContext.getTransform().transform(x1, y1, tempOut1, tempOut2);
		control1X = tempOut1[0];
		control1Y = tempOut2[0];

		double[] tempOut3 = {0};
		double[] tempOut4 = {0};
		innerContext.getTransform().transform(x2, y2, tempOut3, tempOut4);
		control2X = tempOut3[0];
		control2Y = tempOut4[0];

		double[] tempOut5 = {0};
		double[] tempOut6 = {0};
		innerContext.getTransform().transform(x3, y3, tempOut5, tempOut6);
		deviceX = tempOut5[0];
		deviceY = tempOut6[0];

		CurveSegment curveToOperator = new CurveSegment(control1X, control1Y, control2X, control2Y, deviceX, deviceY);
		innerContext.getPath().getOperators().add(curveToOperator);

		return curveToOperator;
	}

	/**
	 * Searches backwards for the most recent `LineSegment2`, the move-to operator, and appends a
	 * `ClosedPath` at its device coordinates. If no move-to exists it adds nothing and returns
	 * null. The current point is left unchanged.
	 */
	static ClosedPath closeSubpath(CffContext context)
	{
		ShapeFillSource innerContext = context.getMatrixStack().getCurrent();

		// Close the subpath at the point of the most recent move-to operator.
		ClosedPath closeSubpathOperator = null;

		for (int index = innerContext.getPath().getOperators().size() - 1; index >= 0; index--)
		{
			if (TypeCasts.isInstance2(innerContext.getPath().getOperators().get(index), LineSegment2.class))
			{
				LineSegment2 current = (LineSegment2)innerContext.getPath().getOperators().get(index);
					closeSubpathOperator = new ClosedPath(current.getX(), current.getY());
					innerContext.getPath().getOperators().add(closeSubpathOperator);
				break;
			}
		}

		return closeSubpathOperator;
	}
}
