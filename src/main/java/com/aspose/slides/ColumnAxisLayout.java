/*
 * Lays out the category and value axes of a chart around its plot area, then sets the plot
 * rectangle. layoutLabels gets the plot rectangle from computeLayoutRect and applies a size to
 * each axis that exists. It then compares the axis offsets and label extents with the free margin
 * on each side of that rectangle and stores the result in labelsOutside. If labels lie outside, it
 * calls arrangeLabelsHorizontal; otherwise it calls adjustLabelOffsets. adjustLabels only moves or
 * shrinks the plot rectangle when labelsOutside is true, so layoutLabels must run first for the
 * flag to describe the current chart.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.ms.System.SystemMath;

/**
* Arranges layout of labels and titles for the axes of a chart around its plot area.
* Edge indexes: 0 top, 1 left, 2 right, 3 bottom.
**/
class ColumnAxisLayout extends AxisLayoutBase2 {
	
	/**
	* ColumnAxisLayout constructor.
	* @param manager Axis layout manager.
	* @param layout Chart layout.
	**/
	public ColumnAxisLayout(AxisLayoutManager manager, ChartLayout2 layout) {
		super(manager, layout);
	}
	
	// Arrange axes labels and titles, then decide whether labels lie outside the plot area.
	@Override
    void layoutLabels(PointF chartSize)
    {
		PointD position = new PointD();
		SizeF size = new SizeF();
		// The one-element arrays serve as out parameters: computeLayoutRect may change or replace
		// element 0, so the next two lines copy the result back into position and size.
		PointD[] positions = new PointD[]{position};
		SizeF[] sizes = new SizeF[]{size};
		this.getLayout().computeLayoutRect(this.getLayout().getPlotArea(), positions, sizes);
		position.copyFrom(positions[0]);
		sizes[0].copyTo(size);
		if (this.getLayoutManager().getPrimaryCategoryAxis() != null)
		{
			// Category axes get half the chart width and the plot height. Value axes, below, get
			// the plot width and half the chart height.
			this.getLayoutManager().getPrimaryCategoryAxis().applyState(new PointF((chartSize.getX() / 2), size.getHeight()));
		}
		if (this.getLayoutManager().getSecondaryCategoryAxis() != null)
		{
			this.getLayoutManager().getSecondaryCategoryAxis().applyState(new PointF((chartSize.getX() / 2), size.getHeight()));
		}
		if (this.getLayoutManager().getPrimaryValueAxis() != null)
		{
			this.getLayoutManager().getPrimaryValueAxis().applyState(new PointF(size.getWidth(), (chartSize.getY() / 2)));
		}
		if (this.getLayoutManager().getSecondaryValueAxis() != null)
		{
			this.getLayoutManager().getSecondaryValueAxis().applyState(new PointF(size.getWidth(), (chartSize.getY() / 2)));
		}
		// A zero axis offset adds nothing, so padding is never added for an empty edge. For
		// example, extents 12, offset 10 and padding 5 give max(12, 15) = 15.
		float bottom = SystemMath.max(this.getLayoutManager().sumLabelExtents(3), (this.getLayoutManager().getAxisOffset(3) > 0 ? this.getLayoutManager().getAxisOffset(3) + this.getLayout().padding : 0));
		float top = SystemMath.max(this.getLayoutManager().sumLabelExtents(0), (this.getLayoutManager().getAxisOffset(0) > 0 ? this.getLayoutManager().getAxisOffset(0) + this.getLayout().padding : 0));
		// The left and right offsets are used raw here, with no padding and no label extents.
		float left = this.getLayoutManager().getAxisOffset(1);
		float right = this.getLayoutManager().getAxisOffset(2);
		// Labels count as outside when any edge needs more than the free margin beside the plot
		// rectangle. For example, layout width 500, plot x 40 and width 420 leave a right margin
		// of 40, so a right offset of 45 sets the flag.
		this.labelsOutside = (left > position.getX() || right > (this.getLayout().getWidth() - (position.getX() + size.getWidth())) || bottom > position.getY() || top > (this.getLayout().getHeight() - (position.getY() + size.getHeight())));
		if (this.getLayoutManager().getPrimaryCategoryAxis() != null && this.getLayoutManager().getPrimaryCategoryAxis().isVisible())
		{
			// A tick label position of 0 or 1 on the visible primary category axis forces the
			// outside arrangement, whatever the margins are.
			if (this.getLayoutManager().getPrimaryCategoryAxis().getAxisRenderer().getAxis().getTickLabelPosition() == 1 || this.getLayoutManager().getPrimaryCategoryAxis().getAxisRenderer().getAxis().getTickLabelPosition() == 0)
			{
				this.labelsOutside = true;
			}
			// Only a CategoryAxisLayout has maxExtent. If its widest label needs more than the
			// left offset, labels are treated as outside. The secondary category axis below checks
			// only the tick label position.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(this.getLayoutManager().getPrimaryCategoryAxis(), CategoryAxisLayout.class) && com.aspose.slides.internal.xmlnames.TypeCasts.cast(this.getLayoutManager().getPrimaryCategoryAxis(), CategoryAxisLayout.class).maxExtent(chartSize) > left)
			{
				this.labelsOutside = true;
			}
		}
		if (this.getLayoutManager().getSecondaryCategoryAxis() != null && this.getLayoutManager().getSecondaryCategoryAxis().isVisible())
		{
			if (this.getLayoutManager().getSecondaryCategoryAxis().getAxisRenderer().getAxis().getTickLabelPosition() == 1 || this.getLayoutManager().getSecondaryCategoryAxis().getAxisRenderer().getAxis().getTickLabelPosition() == 0)
			{
				this.labelsOutside = true;
			}
		}
		if (this.labelsOutside)
		{
			// Both branches take copies of the rectangle found above. adjustLabels later reads the
			// flag set here.
			this.arrangeLabelsHorizontal(position.copy(), size.copy());
		}
		else
		{
			this.adjustLabelOffsets(position.copy(), size.copy(), chartSize);
	   }
	}
	
	/**
	* Repositions labels and titles when labels lie outside the plot area.
	* @param position Layout position.
	* @param size Layout size.
	**/
	private void arrangeLabelsHorizontal(PointD position, SizeF size) {
		// Keeps the rectangle from before the recompute, because position and size are overwritten
		// at the copy-back below. The check further down uses these older margins.
		PointD positionCopy = position.copy();
		SizeF sizeCopy = size.copy();
		PointD[] positions = new PointD[]{position};
		SizeF[] sizes = new SizeF[]{size};
		this.getLayout().computeLayoutRect(this.getLayout().getPlotArea(), positions, sizes);
		position.copyFrom(positions[0]);
		sizes[0].copyTo(size);
		if (this.getLayoutManager().getPrimaryCategoryAxis() != null)
		{
			// In this pass the category axes get half the layout width instead of half the chart
			// width.
			this.getLayoutManager().getPrimaryCategoryAxis().applyState(new PointF((this.getLayout().getWidth() / 2), size.getHeight()));
		}
		if (this.getLayoutManager().getSecondaryCategoryAxis() != null)
		{
			this.getLayoutManager().getSecondaryCategoryAxis().applyState(new PointF((this.getLayout().getWidth() / 2), size.getHeight()));
		}
		// Value axes are laid out again only when the left or right label extents, now that the
		// category axes have changed, no longer fit the old margins.
		if (this.getLayoutManager().sumLabelExtents(1) > positionCopy.getX() || this.getLayoutManager().sumLabelExtents(2) > (this.getLayout().getWidth() - (positionCopy.getX() + sizeCopy.getWidth())))
		{
			// Puts position and size back into the arrays before the second computeLayoutRect,
			// since the first call may have replaced the elements.
			positions[0] = position;
			sizes[0] = size;
			this.getLayout().computeLayoutRect(this.getLayout().getPlotArea(), positions, sizes);
			position.copyFrom(positions[0]);
			sizes[0].copyTo(size);
			if (this.getLayoutManager().getPrimaryValueAxis() != null)
			{
				this.getLayoutManager().getPrimaryValueAxis().applyState(new PointF(size.getWidth(), this.getLayout().getHeight()));
			}
			if (this.getLayoutManager().getSecondaryValueAxis() != null)
			{
				this.getLayoutManager().getSecondaryValueAxis().applyState(new PointF(size.getWidth(), this.getLayout().getHeight()));
			}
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
		// Like top and bottom, each side gets offset plus padding, or 0 when the offset is 0.
		float left = this.getLayoutManager().getAxisOffset(1) > 0 ? this.getLayoutManager().getAxisOffset(1) + padding : 0;
		float right = this.getLayoutManager().getAxisOffset(2) > 0 ? this.getLayoutManager().getAxisOffset(2) + padding : 0;
		if (this.getLayoutManager().getPrimaryCategoryAxis() != null && this.getLayoutManager().getPrimaryCategoryAxis().isVisible())
		{
			// Label extents can widen only the side the primary category axis sits on, and only
			// for tick label positions 0 or 1.
			if ((this.getLayoutManager().getPrimaryCategoryAxis().getAxisRenderer().getAxis().getTickLabelPosition() == 1 || this.getLayoutManager().getPrimaryCategoryAxis().getAxisRenderer().getAxis().getTickLabelPosition() == 0))
			{
				if (this.getLayoutManager().getPrimaryCategoryAxis().getPlacement() == 1) // is Left Axis
				{
					left = SystemMath.max(left, this.getLayoutManager().sumLabelExtents(1));
				}
				if (this.getLayoutManager().getPrimaryCategoryAxis().getPlacement() == 2) // is Right Axis
				{
					right = SystemMath.max(right, this.getLayoutManager().sumLabelExtents(2));
				}
			}
		}
		float bottom = SystemMath.max(this.getLayoutManager().sumLabelExtents(3), (this.getLayoutManager().getAxisOffset(3) > 0 ? this.getLayoutManager().getAxisOffset(3) + padding : 0));
		float top = SystemMath.max(this.getLayoutManager().sumLabelExtents(0), (this.getLayoutManager().getAxisOffset(0) > 0 ? this.getLayoutManager().getAxisOffset(0) + padding : 0));	
		// When labels are not outside, the position and size arrays are left as they are.
		if (this.labelsOutside)
		{
			this.placeAxisLabels(position, size, left, right, bottom, top);
			// After placeAxisLabels, the left edge is clamped to the left label extents. For
			// example, x 30 and extents 50 move x to 50 and cut the width by 20.
			float m = this.getLayoutManager().sumLabelExtents(1);
			if (m > position[0].getX())
			{
				size[0].setWidth(size[0].getWidth() - (m - position[0].getX()));
				position[0].setX(m);
			}
			m = this.getLayoutManager().sumLabelExtents(2);
			// The right edge is clamped the same way. For example, x 50, width 400, extents 70 and
			// layout width 500 overrun by 20, so the width drops to 380.
			if (position[0].getX() + size[0].getWidth() + m > this.getLayout().getWidth())
			{
				size[0].setWidth(size[0].getWidth() - (position[0].getX() + size[0].getWidth() + m - this.getLayout().getWidth()));
			}
	   }
	}
	
	/**
	* Adjust axes labels shifted to side.
	* @param position Layout position.
	* @param size Layout size.
	* @param chartSize chart area size.
	**/
	private void adjustLabelOffsets(PointD position, SizeF size, PointF chartSize) {
		PointD positionCopy = position.copy();
		SizeF sizeCopy = size.copy();
		// left and right are the free widths beside the plot rectangle inside the layout.
		float left = positionCopy.getX();
		float right = (this.getLayout().getWidth() - (positionCopy.getX() + sizeCopy.getWidth()));
		if (this.getLayoutManager().getPrimaryCategoryAxis() != null)
		{
			float maxOffset = this.getLayoutManager().getPrimaryCategoryAxis().getOffset().getWidth();
			// A category axis placed left that is wider than the left space is given a new size.
			// If the space is smaller than the axis offset width, it is centred on half the chart
			// width; otherwise it is shrunk to the space. For example, space 60, layout width 80
			// and offset width 70 give the half-chart case.
			if (this.getLayoutManager().getPrimaryCategoryAxis().getPlacement() == 1 && this.getLayoutManager().getPrimaryCategoryAxis().getLayoutSize().getWidth() > left)
			{
				if (left < maxOffset)
				{
					this.getLayoutManager().getPrimaryCategoryAxis().applyState(new PointF(chartSize.getX() / 2, sizeCopy.getHeight()));
				}
				else
				{
					this.getLayoutManager().getPrimaryCategoryAxis().applyState(new PointF(left, sizeCopy.getHeight()));
				}
			}
			// This mirrors the left case, using the free width on the right for an axis with
			// placement 2.
			if (this.getLayoutManager().getPrimaryCategoryAxis().getPlacement() == 2 && this.getLayoutManager().getPrimaryCategoryAxis().getLayoutSize().getWidth() > right)
			{
				if (right < maxOffset)
				{
					this.getLayoutManager().getPrimaryCategoryAxis().applyState(new PointF(chartSize.getX() / 2, sizeCopy.getHeight()));
				}
				else
				{
					this.getLayoutManager().getPrimaryCategoryAxis().applyState(new PointF(right, sizeCopy.getHeight()));
				}
			}
		}
		// The secondary category axis follows the same rules as the primary one.
		if (this.getLayoutManager().getSecondaryCategoryAxis() != null)
		{
			float maxOffset = this.getLayoutManager().getSecondaryCategoryAxis().getOffset().getWidth();
			if (this.getLayoutManager().getSecondaryCategoryAxis().getPlacement() == 1 && this.getLayoutManager().getSecondaryCategoryAxis().getLayoutSize().getWidth() > left)
			{
				if (left < maxOffset)
				{
					this.getLayoutManager().getSecondaryCategoryAxis().applyState(new PointF(chartSize.getX() / 2, sizeCopy.getHeight()));
				}
				else
				{
					this.getLayoutManager().getSecondaryCategoryAxis().applyState(new PointF(left, sizeCopy.getHeight()));
				}
			}
			if (this.getLayoutManager().getSecondaryCategoryAxis().getPlacement() == 2 && this.getLayoutManager().getSecondaryCategoryAxis().getLayoutSize().getWidth() > right)
			{
				if (right < maxOffset)
				{
					this.getLayoutManager().getSecondaryCategoryAxis().applyState(new PointF(chartSize.getX() / 2, sizeCopy.getHeight()));
				}
				else
				{
					this.getLayoutManager().getSecondaryCategoryAxis().applyState(new PointF(right, sizeCopy.getHeight()));
				}
			}
	   }
	}

	
}
