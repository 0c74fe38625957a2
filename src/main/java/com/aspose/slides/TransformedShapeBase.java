/*
 * Base for HTML blocks that own one AutoShape and a point offset. copyTransformTo copies the
 * offset into a caller's point, and getShapeHeight reads the shape, so setShape must come first.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.html.HtmlAttributes;

abstract class TransformedShapeBase extends HtmlBlock
{
	/**
	 * Starts as a new PointD, so copyTransformTo works before setLocation is called.
	 */
	private PointD transform = new PointD();
	
	public PointD getTransform()
	{
		return transform;
	}

	/** Sets the offset the shapes made afterwards are placed at; the point itself is kept. */
	public void setLocation(PointD value)
	{
		transform = value;
	}
	
	protected TransformedShapeBase(HtmlConversionContext converter, HtmlAttributes htmlNode)
	{
		super(converter, htmlNode);
	}
	
	@Override
	public void copyTransformTo(PointD dst)
	{
		dst.copyFrom(transform);
	}
	
	@Override
	public float getShapeHeight()
	{
		return getShape().getHeight();
	}
	
	private AutoShape shape;
	
	public final AutoShape getShape()
	{
		return shape;
	}
	public final void setShape(AutoShape value)
	{
		shape = value;
	}
}
