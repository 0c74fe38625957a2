/*
 * A scene node that draws a single line between two points, outlineStyle and shadowStyle. The line
 * uses a lightened, opaque copy of the chart's first theme colour. onApply sets the node's size
 * from the offset and shifts both points by it. layoutSelf then builds the line in absolute
 * coordinates and renders it through the chart style.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;

class ShapeEffectsRenderer extends SceneNode
{
	private TrendPoint outlineStyle;

	public final TrendPoint getOutlineStyle()
	{
		return outlineStyle;
	}
	private TrendPoint shadowStyle;

	public final TrendPoint getShadowStyle()
	{
		return shadowStyle;
	}
	private ChartSeriesWrapper context;

	ShapeEffectsRenderer(ChartSeriesWrapper context)
	{
		outlineStyle = new TrendPoint();
		shadowStyle = new TrendPoint();
		this.context = context;
	}

	@Override
	protected void onApply(PointF offset)
	{
		// The same offset also sets the node's width and height.
		setWidth(offset.getX());
		setHeight(offset.getY());
		outlineStyle.applyOffset(offset);
		shadowStyle.applyOffset(offset);
	}

	@Override
	protected void onApplyStyle(PointF offset)
	{

		for (SceneNode childNode : getChildrenArray())
		{
			childNode.markUpdated();
		}
	}

	@Override
	protected void layoutSelf()
	{
		ArgbColor color = context.getChartGroup().getChart().resolveThemeColor((byte)0).cloneValue();
		// lighten the first palette color and make it opaque
		LineFormatRenderer.adjustColorBrightness(color.cloneValue(), 0.75).copyTo(color);
		// Alpha is forced to 255 after brightening, so the line is never translucent.
		ArgbColor.fromArgb(255, color.cloneValue()).copyTo(color);

		// Line width is 0.1 with cap style code 2.
		LineStyler lineStyler = new LineStyler(color.cloneValue(), 0.1f);
		lineStyler.setCapStyle((byte)2);
		CompositeShape shape = new CompositeShape();
		try
		{
			// Each endpoint's absolute position is this node's absolute position plus that point's
			// own absolute position.
			shape.addLine(new PointD(getAbsoluteX() + outlineStyle.getAbsoluteX(), getAbsoluteY() + outlineStyle.getAbsoluteY()),
					new PointD(getAbsoluteX() + shadowStyle.getAbsoluteX(), getAbsoluteY() + shadowStyle.getAbsoluteY()));
			// A deep clone is rendered, and the original shape is disposed in the finally block
			// even if rendering throws.
			CompositeShape cloneShape = (CompositeShape) shape.deepClone();
			context.getChartGroup().getChartStyle().renderSegment(cloneShape, lineStyler, new ShapeFillParams(ArgbColor.EMPTY.cloneValue()));
		}
		finally
		{
			if (shape != null) shape.dispose();
		}
	}
}
