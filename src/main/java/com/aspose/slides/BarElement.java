/*
 * Lays out and draws one bar of a bar or column chart and answers whether the bar is the largest
 * or smallest among the points at its index across the axis group's series. Drawing in layoutSelf
 * and onDetach happens while a ShapeChainLinker is linked to the parent group's rectangle, and the
 * link is released in a finally block even when drawing throws. Subclasses supply the bar's start
 * and end points. The parent must be a SeriesElementGroup, whose dataPoints list gives this bar's
 * index.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;

abstract class BarElement extends ChartElementLayout2 {
	
	public BarElement(DataPoint point) {
		super(point);
	}
	
	/**
	 * True when no point at this index has a strictly larger size, so tied points all count as the
	 * maximum, and an empty point list also gives true.
	 */
	protected final boolean isMaxInStack() {
		for(ChartElementLayout2 point : getGroup().getAxisGroup().getSeriesPointsAt(getIndexInGroup()))
			if (point.getSize() > getSize())
				return false;
		
		return true;
	}
	
	/**
	 * Mirror of isMaxInStack: ties and an empty list also give true.
	 */
	protected final boolean isMinInStack() {
		for(ChartElementLayout2 point : getGroup().getAxisGroup().getSeriesPointsAt(getIndexInGroup()))
			if (point.getSize() < getSize())
				return false;
		
		return true;
	}
	
	@Override
	protected void applySize(PointF scale) {
	}
	
	@Override
	protected void layoutSelf() {		
		// A bar with zero width or height draws nothing and never creates the linker.
		if (getWidth2() == 0 || getHeight2() == 0)
			return;
	
		ChartAxisModel axisModel = getContext().getSeriesWrapper().getChartGroup();
		com.aspose.slides.internal.drawing2.FloatRectangle plotAreaRectangle = new com.aspose.slides.internal.drawing2.FloatRectangle(getParent().getAbsoluteX(), getParent().getAbsoluteY(),
				getParent().getWidth2(), getParent().getHeight2());
		// The parent's absolute rectangle is linked before any drawing and unlinked in the finally
		// block below.
		ShapeChainLinker linker = new ShapeChainLinker(axisModel);
		linker.relinkShape(plotAreaRectangle.copy());

		try {
			com.aspose.slides.internal.drawing2.FloatRectangle rectangle = new com.aspose.slides.internal.drawing2.FloatRectangle(getAbsoluteX(), getAbsoluteY(), getWidth2(), getHeight2());
			// The shadow is drawn before the rectangle so the rectangle paints over it.
			getContext().drawShadow(rectangle.copy());
	
			getContext().drawRectangle(rectangle.copy());
		} finally {
			linker.unlinkShape();
		}
	}
	
	abstract PointD getStartPoint();
	
	abstract PointD getEndPoint();

	protected final int getIndexInGroup() {
		// Returns -1 when this bar is not in the parent group's dataPoints list.
		return getGroup().dataPoints.indexOf(this);
	}
	
	/**
	 * The parent must be a SeriesElementGroup, or the cast throws ClassCastException.
	 */
	protected final SeriesElementGroup getGroup() {
		return (SeriesElementGroup)getParent();
	}

	@Override
	void onDetach()
	{
		// With no context, or when the effect format reports no effects, no border is drawn and no
		// linker is created.
		if (getContext() == null || getContext().getEffectFormat().isNoEffects())
			return;
	
		ChartAxisModel axisModel = getContext().getSeriesWrapper().getChartGroup();
		com.aspose.slides.internal.drawing2.FloatRectangle plotAreaRectangle = new com.aspose.slides.internal.drawing2.FloatRectangle(getParent().getAbsoluteX(), getParent().getAbsoluteY(),
				getParent().getWidth2(), getParent().getHeight2());
		ShapeChainLinker linker = new ShapeChainLinker(axisModel);
		linker.relinkShape(plotAreaRectangle.copy());

		try
		{	
			com.aspose.slides.internal.drawing2.FloatRectangle rectangle = new com.aspose.slides.internal.drawing2.FloatRectangle(getAbsoluteX(), getAbsoluteY(), getWidth2(), getHeight2());
			// Only the border is drawn here, under the same plot-area linking that layoutSelf
			// uses.
			getContext().drawBorder(rectangle.copy());
		}
		finally
		{
			linker.unlinkShape();
		}
	}
}
