package com.aspose.slides.internal.font2;

import java.util.ArrayList;
import java.util.List;

/**
 * The graphics state a font program draws in: the current point (user space), the transform from
 * user to device space and the path built so far (its operators in device space).
 */
public class ShapeFillSource
{
	private DoublePair currentPoint = new DoublePair(0.0, 0.0);
	private AxisGeometry transform;
	private final OperatorPath path = new OperatorPath();

	public ShapeFillSource()
	{
		this(new AxisGeometry());
	}

	public ShapeFillSource(AxisGeometry transform)
	{
		this.transform = transform;
	}

	public final DoublePair getCurrentPoint()
	{
		return currentPoint;
	}

	public final void setCurrentPoint(DoublePair value)
	{
		currentPoint = value;
	}

	public final AxisGeometry getTransform()
	{
		return transform;
	}

	public final void setTransform(AxisGeometry value)
	{
		transform = value;
	}

	public final OperatorPath getPath()
	{
		return path;
	}

	/** The path operators (move, line, curve, close) in the order drawn. */
	public static final class OperatorPath
	{
		private final List<Object> operators = new ArrayList<Object>();

		public List<Object> getOperators()
		{
			return operators;
		}
	}
}
