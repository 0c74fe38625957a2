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
	void layoutLabels(PointF chartSize) {
		PointD position = new PointD();
		SizeF size = new SizeF();
		PointD[] positions = new PointD[]{position};
		SizeF[] sizes = new SizeF[]{size};
		this.getLayout().computeLayoutRect(this.getLayout().getPlotArea(), positions, sizes);
		positions[0].copyFrom(position);
		sizes[0].copyTo(size);
		// Height comes first and width second, to match the parameter order.
		this.centerLabels(size.copy(), chartSize.getY(), chartSize.getX());
		// A second pass with a recomputed rect lets the final placement see whatever the first
		// pass changed.
		positions[0] = position;
		sizes[0] = size;
		this.getLayout().computeLayoutRect(this.getLayout().getPlotArea(), positions, sizes);
		positions[0].copyFrom(position);
		sizes[0].copyTo(size);
		this.centerLabels(size.copy(), chartSize.getY(), chartSize.getX());
	}
	
	/**
	* Centers labels and titles.
	* @param size Layout size.
	* @param treeHeight Chart area height.
	* @param labelWidth Chart area width.
	**/
	private void centerLabels(SizeF size, float treeHeight, float labelWidth) {
		if (this.getLayoutManager().getPrimaryValueAxis() != null)
		{
			this.getLayoutManager().getPrimaryValueAxis().applyState(new PointF(size.getWidth(), treeHeight / 2));
		}
		if (this.getLayoutManager().getPrimaryCategoryAxis() != null)
		{
			this.getLayoutManager().getPrimaryCategoryAxis().applyState(new PointF(labelWidth / 2, size.getHeight()));
		}
		if (this.getLayoutManager().getSecondaryValueAxis() != null)
		{
			this.getLayoutManager().getSecondaryValueAxis().applyState(new PointF(size.getWidth(), treeHeight / 2));
		}
		if (this.getLayoutManager().getSecondaryCategoryAxis() != null)
		{
			this.getLayoutManager().getSecondaryCategoryAxis().applyState(new PointF(labelWidth / 2, size.getHeight()));
		}
		if (this.getLayoutManager().getSeriesGroup() != null)
		{
			// The label element goes at the layout corner (width, height).
			this.getLayoutManager().getSeriesGroup().applyState(new PointF(size.getWidth(), size.getHeight()));
		}
		if (this.getLayoutManager().getPrimaryBarAxis() != null)
		{
			// The primary title element is anchored to the primary label element's left edge and
			// half its height.
			this.getLayoutManager().getPrimaryBarAxis().applyState(new PointF(this.getLayoutManager().getSeriesGroup().getWidth(), this.getLayoutManager().getSeriesGroup().getHeight() / 2));
		}
		if (this.getLayoutManager().getSecondaryBarAxis() != null)
		{
			this.getLayoutManager().getSecondaryBarAxis().applyState(new PointF(this.getLayoutManager().getSeriesGroup().getWidth(), this.getLayoutManager().getSeriesGroup().getHeight() / 2));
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
	void adjustLabels(PointD[] position, SizeF[] size) {
		float padding = this.getLayout().padding;
		// The left reserve uses offset plus padding only when either axis layout is visible, and
		// the right reserve only when either title is visible. Top and bottom take the larger of
		// extent and raw offset, without padding.
		this.placeAxisLabels(position, size, SystemMath.max(this.getLayoutManager().sumLabelExtents(1), ((this.getLayoutManager().getPrimaryCategoryAxis() != null && this.getLayoutManager().getPrimaryCategoryAxis().isVisible()) || (this.getLayoutManager().getSecondaryCategoryAxis() != null && this.getLayoutManager().getSecondaryCategoryAxis().isVisible()) ? this.getLayoutManager().getAxisOffset(1) + padding : 0)), SystemMath.max(this.getLayoutManager().sumLabelExtents(2), ((this.getLayoutManager().getPrimaryValueAxis() != null && this.getLayoutManager().getPrimaryValueAxis().isVisible()) || (this.getLayoutManager().getSecondaryValueAxis() != null && this.getLayoutManager().getSecondaryValueAxis().isVisible()) ? this.getLayoutManager().getAxisOffset(2) + padding : 0)), SystemMath.max(this.getLayoutManager().sumLabelExtents(3), this.getLayoutManager().getAxisOffset(3)), SystemMath.max(this.getLayoutManager().sumLabelExtents(0), this.getLayoutManager().getAxisOffset(0)));
	}

}
