/*
 * Holds one bubble's size, which the series layout passes in through onApply. The size and style
 * hooks do nothing. Both size queries report the stored width and height, so labels measure
 * against the bubble itself. layoutSelf draws the bubble as an ellipse when the value is positive.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;

class BubbleSeriesView extends ChartElementLayout2
{
	public BubbleSeriesView(DataPoint owner)
	{
		super(owner);
	}

	@Override
	protected void onApply(PointF offset)
{
	setWidth(offset.getX());
	setHeight(offset.getY());
}

	@Override
	protected void applySize(PointF sizeOffset)
{
}
            
	@Override
	protected void onApplyStyle(PointF offset)
{
}

	@Override
	PointD computeSize()
{
	return new PointD(getWidth2(), getHeight2());
}

	@Override
	PointD computeSizeFor(DataLabelLayout4 label)
{
	return new PointD(getWidth2(), getHeight2());
}

	@Override
	protected void layoutSelf()
{
	// Nothing is drawn when the point is hidden or the fill type is 0.
	if (getContext().isHidden() || getContext().getDataPoint().getFormat().getFill().getFillType() == 0)
		return;

	// The parent's bounds are linked into the chart group before drawing and unlinked at the end.
	FloatRectangle chartRect = new FloatRectangle(getParent().getAbsoluteX(), getParent().getAbsoluteY(), getParent().getWidth2(), getParent().getHeight2());
	ShapeChainLinker shapesLink = new ShapeChainLinker(getContext().getChartSeries().getChartGroup());

	shapesLink.relinkShape(chartRect.copy());
	CompositeShape tempView = new CompositeShape();
	tempView.addEllipse(new FloatRectangle(getAbsoluteX(), getAbsoluteY(), getWidth2(), getHeight2()));
	// Only positive values add the ellipse and make it the base shape. Zero or negative values
	// instead render a rectangle at the origin with the default line and fill.
	if (getContext().getValue() > 0)
	{
		getContext().addShape(tempView);
		getContext().setBaseShape(tempView);
	}
	else
	{
		LineStyler lineStyler = new LineStyler(ArgbColor.defaultColor, 0);
		ShapeFillParams fillParams = new ShapeFillParams(ArgbColor.defaultFill());
		getContext().getChartSeries().getChartGroup().getChartStyle().renderRectangle(new FloatRectangle(0, 0, getWidth2(), getHeight2()), lineStyler, fillParams);
	}
	shapesLink.unlinkShape();
}
}
