package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.ms.System.SystemMath;

/**
* Arranges layout of labels and titles for the axes of a chart with centered labels.
* Edge indexes: 0 top, 1 left, 2 right, 3 bottom.
**/
class BarAxisLayout extends AxisLayoutBase2 {
	
	/**
	* BarAxisLayout constructor.
	* @param manager Axis layout manager.
	* @param layout Chart layout.
	**/
	public BarAxisLayout(AxisLayoutManager manager, ChartLayout2 layout) {
		super(manager, layout);
	}

	/**
	* Arranges centered labels and titles.
	* @param chartSize Chart area size.
	**/
	@Override
	void arrangeAxisLabels(PointF chartSize) {
		PointD position = new PointD();
		SizeF size = new SizeF();
		PointD[] positions = new PointD[]{position};
		SizeF[] sizes = new SizeF[]{size};
		this.getLayout().computeLayoutRect(this.getChartArea().getPlotArea(), positions, sizes);
		positions[0].copyFrom(position);
		sizes[0].copyTo(size);
		// Height comes first and width second, to match the parameter order.
		this.centerLabels(size.copy(), (float)chartSize.getY(), (float)chartSize.getX());
		// A second pass with a recomputed rect lets the final placement see whatever the first
		// pass changed.
		positions[0] = position;
		sizes[0] = size;
		this.getLayout().computeLayoutRect(this.getChartArea().getPlotArea(), positions, sizes);
		positions[0].copyFrom(position);
		sizes[0].copyTo(size);
		this.centerLabels(size.copy(), (float)chartSize.getY(), (float)chartSize.getX());
	}
	
	/**
	* Centers labels and titles.
	* @param size Layout size.
	* @param treeHeight Chart area height.
	* @param labelWidth Chart area width.
	**/
	private void centerLabels(SizeF size, float treeHeight, float labelWidth) {
		if (this.getPrimaryTitle() != null)
		{
			this.getPrimaryTitle().setLocation(new PointF(size.getWidth(), treeHeight / 2));
		}
		if (this.getPrimaryLabels() != null)
		{
			this.getPrimaryLabels().setLocation(new PointF(labelWidth / 2, size.getHeight()));
		}
		if (this.getSecondaryTitle() != null)
		{
			this.getSecondaryTitle().setLocation(new PointF(size.getWidth(), treeHeight / 2));
		}
		if (this.getSecondaryLabels() != null)
		{
			this.getSecondaryLabels().setLocation(new PointF(labelWidth / 2, size.getHeight()));
		}
		if (this.getAxisMetrics().getPrimaryLabelElement() != null)
		{
			// The label element goes at the layout corner (width, height).
			this.getAxisMetrics().getPrimaryLabelElement().setLocation(new PointF(size.getWidth(), size.getHeight()));
		}
		if (this.getAxisMetrics().getPrimaryTitleElement() != null)
		{
			// The primary title element is anchored to the primary label element's left edge and
			// half its height.
			this.getAxisMetrics().getPrimaryTitleElement().setLocation(new PointF(this.getAxisMetrics().getPrimaryLabelElement().getLeft(), this.getAxisMetrics().getPrimaryLabelElement().getHeight() / 2));
		}
		if (this.getAxisMetrics().getSecondaryTitleElement() != null)
		{
			this.getAxisMetrics().getSecondaryTitleElement().setLocation(new PointF(this.getAxisMetrics().getPrimaryLabelElement().getLeft(), this.getAxisMetrics().getPrimaryLabelElement().getHeight() / 2));
		}
	}
	
	/**
	* Adjust layout position and size of plot area to avoid overlapping between
	* elements of chart; based on layout position and size calculated for titles
	* and labels.
	* @param position Layout position.
	* @param size Layout size.
	**/
	@Override
	void adjustPlotArea(PointD[] position, SizeF[] size) {
		float padding = this.getLayout().padding;
		// The left reserve uses offset plus padding only when either axis layout is visible, and
		// the right reserve only when either title is visible. Top and bottom take the larger of
		// extent and raw offset, without padding.
		this.applyAxisBounds(position, size, SystemMath.max(this.getAxisMetrics().getExtent(1), ((this.getAxisMetrics().getPrimaryAxisLayout() != null && this.getAxisMetrics().getPrimaryAxisLayout().isVisible2()) || (this.getAxisMetrics().getSecondaryAxisLayout() != null && this.getAxisMetrics().getSecondaryAxisLayout().isVisible2()) ? this.getAxisMetrics().getOffset(1) + padding : 0)), SystemMath.max(this.getAxisMetrics().getExtent(2), ((this.getPrimaryTitle() != null && this.getPrimaryTitle().isVisible2()) || (this.getSecondaryTitle() != null && this.getSecondaryTitle().isVisible2()) ? this.getAxisMetrics().getOffset(2) + padding : 0)), SystemMath.max(this.getAxisMetrics().getExtent(3), this.getAxisMetrics().getOffset(3)), SystemMath.max(this.getAxisMetrics().getExtent(0), this.getAxisMetrics().getOffset(0)));
	}

}
