/*
 * Lays out chart axis labels around the plot area in two passes that share the labelsOutside flag.
 * layoutLabels computes the plot-area rectangle and sizes each present category and value axis
 * through applyState. It then decides whether labels must sit outside the plot rectangle, and
 * finishes with either layoutAlongEdge or layoutTickLabels. adjustLabels, which receives the plot
 * rectangle as one-element arrays it may change, acts only when layoutLabels has set the flag. In
 * that case it shrinks the rectangle from the top and bottom so the label extents fit inside the
 * layout height.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

class AxisLabelLayout2 extends AxisLayoutBase2
{
	public AxisLabelLayout2(AxisLayoutManager layoutManager, ChartLayout2 layout)
	{
		super(layoutManager, layout);
	}

	/**
	 * Extra gap that getAxisExtent adds to a nonzero label extent; labels summing to 20 give 21.5.
	 */
	private float labelOffset = 1.5F;

	@Override
	void layoutLabels(PointF bounds)
	{
		PointD pointPlotAreaStartPosition = new PointD();
		SizeF sizePlotAreaDimensions = new SizeF();
		// computeLayoutRect writes its results through one-element arrays, and cloneTo copies them
		// back so the locals hold the computed plot rectangle.
		PointD[] pointPlotArea_Arr = { pointPlotAreaStartPosition };
		SizeF[] sizePlotArea_Arr = { sizePlotAreaDimensions };
		getLayout().computeLayoutRect(getLayout().getPlotArea(), pointPlotArea_Arr, sizePlotArea_Arr);
		pointPlotArea_Arr[0].cloneTo(pointPlotAreaStartPosition);
		sizePlotArea_Arr[0].cloneTo(sizePlotAreaDimensions);

		// Category axes get half the bounds width and the plot height, while value axes get the
		// plot width and half the layout height; with bounds 400 wide and a plot 300 tall, a
		// category axis gets (200, 300).
		if (getLayoutManager().getPrimaryCategoryAxis() != null)
		{
			getLayoutManager().getPrimaryCategoryAxis().applyState(new PointF(bounds.getWidth() / 2, sizePlotAreaDimensions.getHeight()));
		}

		if (getLayoutManager().getSecondaryCategoryAxis() != null)
		{
			getLayoutManager().getSecondaryCategoryAxis().applyState(new PointF(bounds.getWidth() / 2, sizePlotAreaDimensions.getHeight()));
		}

		if (getLayoutManager().getPrimaryValueAxis() != null)
		{
			getLayoutManager().getPrimaryValueAxis().applyState(new PointF(sizePlotAreaDimensions.getWidth(), getLayout().getHeight() / 2));
		}

		if (getLayoutManager().getSecondaryValueAxis() != null)
		{
			getLayoutManager().getSecondaryValueAxis().applyState(new PointF(sizePlotAreaDimensions.getWidth(), getLayout().getHeight() / 2));
		}

		// Both offsets are read once here and reused in the space tests below.
		float bottomAxisSpace = getLayoutManager().getAxisOffset(3);
		float leftAxisSpace = getLayoutManager().getAxisOffset(0);

		// Each axis extent is compared with the free gap between the plot rectangle and the layout
		// edge; with layout width 500, plot X 40 and width 400 the right gap is 60, so
		// getAxisExtent(2) = 70 sends labels outside.
		labelsOutside = getAxisExtent(1) > pointPlotAreaStartPosition.getX()
				|| getAxisExtent(2) > getLayout().getWidth() - (pointPlotAreaStartPosition.getX() + sizePlotAreaDimensions.getWidth())
				|| bottomAxisSpace > pointPlotAreaStartPosition.getY()
				|| leftAxisSpace > getLayout().getHeight() - (pointPlotAreaStartPosition.getY() + sizePlotAreaDimensions.getHeight());

		// On a visible primary value axis, tick label position 1 or 0 forces outside placement
		// whatever the measured space is.
		if (getLayoutManager().getPrimaryValueAxis() != null && getLayoutManager().getPrimaryValueAxis().isVisible())
		{
			if (getLayoutManager().getPrimaryValueAxis().getAxisRenderer().getAxis().getTickLabelPosition() == 1
					|| getLayoutManager().getPrimaryValueAxis().getAxisRenderer().getAxis().getTickLabelPosition() == 0)
			{
				labelsOutside = true;
			}

			// Position 2 forces outside placement only when the gap below the plot is under the
			// layout padding, or when a ValueAxisLayout's measured label height exceeds
			// leftAxisSpace.
			if (getLayoutManager().getPrimaryValueAxis().getAxisRenderer().getAxis().getTickLabelPosition() == 2
					&& (getLayout().getHeight() - (pointPlotAreaStartPosition.getY() + sizePlotAreaDimensions.getHeight()) < getLayout().padding
						|| TypeCasts.isInstance2(getLayoutManager().getPrimaryValueAxis(), ValueAxisLayout.class) && TypeCasts.cast(getLayoutManager().getPrimaryValueAxis(), ValueAxisLayout.class).measureLabels(bounds).getHeight() > leftAxisSpace))
			{
				labelsOutside = true;
			}
		}

		// For the secondary value axis only positions 1 and 0 are checked.
		if (getLayoutManager().getSecondaryValueAxis() != null && getLayoutManager().getSecondaryValueAxis().isVisible())
		{
			if (getLayoutManager().getSecondaryValueAxis().getAxisRenderer().getAxis().getTickLabelPosition() == 1
					|| getLayoutManager().getSecondaryValueAxis().getAxisRenderer().getAxis().getTickLabelPosition() == 0)
			{
				labelsOutside = true;
			}
		}

		// Outside placement resizes value and category axes against the whole layout; otherwise
		// layoutTickLabels resizes only the value axes whose labels overflow their gap.
		if (labelsOutside)
		{
			layoutAlongEdge(pointPlotAreaStartPosition.copy(), sizePlotAreaDimensions.copy());
		}
		else
		{
			layoutTickLabels(pointPlotAreaStartPosition.copy(), sizePlotAreaDimensions.copy(), bounds);
		}
	}

	@Override
	void adjustLabels(PointD[] plotOrigin, SizeF[] plotDims)
	{
		float bottomAxisSpace = getLayoutManager().getAxisOffset(3);
		float leftAxisSpace = getLayoutManager().getAxisOffset(0);

		// Nothing changes unless layoutLabels chose outside placement; placeAxisLabels receives
		// both side extents and both offsets before the rectangle is trimmed.
		if (labelsOutside)
		{
			placeAxisLabels(plotOrigin, plotDims, getAxisExtent(1), getAxisExtent(2), bottomAxisSpace, leftAxisSpace);

			float top = getLayoutManager().sumLabelExtents(3);

			// When the extent for index 3 reaches past the plot top, the top moves down and the
			// height shrinks by the same amount; Y 20 with top 35 gives Y 35 and a height 15
			// smaller, so the bottom edge stays put.
			if (top > plotOrigin[0].getY())
			{
				plotDims[0].setHeight(plotDims[0].getHeight() - (top - plotOrigin[0].getY()));
				plotOrigin[0].setY(top);
			}

			float bottom = getLayoutManager().sumLabelExtents(0);

			// For a ValueAxisSettings primary axis with positive height, that height capped at
			// reservedSpace is taken out of the bottom extent; height 30, reservedSpace 12 and
			// bottom 50 give 38.
			if (getLayoutManager().getPrimaryValueAxis() != null && getLayoutManager().getPrimaryValueAxis().getLayoutSize().getHeight() > 0
					&& TypeCasts.isInstance2(getLayoutManager().getPrimaryValueAxis(), ValueAxisSettings.class))
			{
				bottom -= SystemMath.min(getLayoutManager().getPrimaryValueAxis().getLayoutSize().getHeight(), TypeCasts.cast(getLayoutManager().getPrimaryValueAxis(), ValueAxisSettings.class).reservedSpace);
			}

			// If the plot bottom plus the bottom extent passes the layout height, the height is
			// cut by the overflow plus computeTickOverlap of the current gap below the plot. For
			// example, layout 400, Y 35, height 330 and bottom 50 give an overflow of 15 and a gap
			// of 35.
			if (plotOrigin[0].getY() + plotDims[0].getHeight() + bottom > getLayout().getHeight())
			{
				plotDims[0].setHeight(plotDims[0].getHeight() - (plotOrigin[0].getY() + plotDims[0].getHeight() + bottom + computeTickOverlap(getLayout().getHeight() - (plotOrigin[0].getY() + plotDims[0].getHeight())) - getLayout().getHeight()));
			}
		}
	}

	private void layoutAlongEdge(PointD origin, SizeF size)
	{
		// The incoming rectangle is kept so that the label test below compares against the margins
		// it had before recomputing.
		PointD copyOrigin = origin.copy();
		SizeF copySize = size.copy();
		PointD[] argsConstantOrigin = { origin };
		SizeF[] argsConstantSize = { size };
		getLayout().computeLayoutRect(getLayout().getPlotArea(), argsConstantOrigin, argsConstantSize);
		argsConstantOrigin[0].cloneTo(origin);
		argsConstantSize[0].cloneTo(size);

		if (getLayoutManager().getPrimaryValueAxis() != null)
		{
			// The primary value axis gets half the height below the plot top and the secondary
			// gets half the whole layout height; with layout 400 and Y 40 these are 180 and 200.
			getLayoutManager().getPrimaryValueAxis().applyState(new PointF(size.getWidth(), (getLayout().getHeight() - origin.getY()) / 2));
		}

		if (getLayoutManager().getSecondaryValueAxis() != null)
		{
			getLayoutManager().getSecondaryValueAxis().applyState(new PointF(size.getWidth(), getLayout().getHeight() / 2));
		}

		// Category axes are resized to the full layout width only when the labels for index 3 or 0
		// overflow the original top or bottom margin.
		if (getLayoutManager().sumLabelExtents(3) > copyOrigin.getY()
				|| getLayoutManager().sumLabelExtents(0) > getLayout().getHeight() - (copyOrigin.getY() + copySize.getHeight()))
		{
			// The arrays are pointed back at origin and size, because the earlier call may have
			// left other objects in them.
			argsConstantOrigin[0] = origin;
			argsConstantSize[0] = size;
			getLayout().computeLayoutRect(getLayout().getPlotArea(), argsConstantOrigin, argsConstantSize);
			argsConstantOrigin[0].cloneTo(origin);
			argsConstantSize[0].cloneTo(size);

			if (getLayoutManager().getPrimaryCategoryAxis() != null)
			{
				getLayoutManager().getPrimaryCategoryAxis().applyState(new PointF(getLayout().getWidth(), size.getHeight()));
			}

			if (getLayoutManager().getSecondaryCategoryAxis() != null)
			{
				getLayoutManager().getSecondaryCategoryAxis().applyState(new PointF(getLayout().getWidth(), size.getHeight()));
			}
		}
	}

	/**
	 * bottom is the gap above the plot (its Y) and top the gap below it; a value axis with
	 * placement 3 is checked against bottom and one with placement 0 against top.
	 */
	private void layoutTickLabels(PointD origin, SizeF size, PointF bounds)
	{
		PointD copyOrigin = origin.copy();
		SizeF copySize = size.copy();
		float bottom = copyOrigin.getY();
		float top = getLayout().getHeight() - (copyOrigin.getY() + copySize.getHeight());

		if (getLayoutManager().getPrimaryValueAxis() != null)
		{
			// If the axis is taller than its gap it is resized to the gap. When the gap is under
			// minHeight it gets half the bounds height instead; for example a gap of 25, minHeight
			// 30 and an axis height of 40 give bounds.height / 2.
			float minHeight = getLayoutManager().getPrimaryValueAxis().getOffset().getHeight();

			if (getLayoutManager().getPrimaryValueAxis().getPlacement() == 3 && getLayoutManager().getPrimaryValueAxis().getLayoutSize().getHeight() > bottom)
			{
				if (bottom < minHeight)
				{
					getLayoutManager().getPrimaryValueAxis().applyState(new PointF(copySize.getWidth(), bounds.getHeight() / 2));
				}
				else
				{
					getLayoutManager().getPrimaryValueAxis().applyState(new PointF(copySize.getWidth(), bottom));
				}
			}

			if (getLayoutManager().getPrimaryValueAxis().getPlacement() == 0 && getLayoutManager().getPrimaryValueAxis().getLayoutSize().getHeight() > top)
			{
				if (top < minHeight)
				{
					getLayoutManager().getPrimaryValueAxis().applyState(new PointF(copySize.getWidth(), bounds.getHeight() / 2));
				}
				else
				{
					getLayoutManager().getPrimaryValueAxis().applyState(new PointF(copySize.getWidth(), top));
				}
			}
		}

		if (getLayoutManager().getSecondaryValueAxis() != null)
		{
			// For the secondary axis, minHeight comes from the size of its axis shape instead of
			// its offset height.
			float minHeight = getLayoutManager().getSecondaryValueAxis().getAxisRenderer().getAxisShape().getSize();

			if (getLayoutManager().getSecondaryValueAxis().getPlacement() == 3 && getLayoutManager().getSecondaryValueAxis().getLayoutSize().getHeight() > bottom)
			{
				if (bottom < minHeight)
				{
					getLayoutManager().getSecondaryValueAxis().applyState(new PointF(copySize.getWidth(), bounds.getHeight() / 2));
				}
				else
				{
					getLayoutManager().getSecondaryValueAxis().applyState(new PointF(copySize.getWidth(), bottom));
				}
			}

			if (getLayoutManager().getSecondaryValueAxis().getPlacement() == 0 && getLayoutManager().getSecondaryValueAxis().getLayoutSize().getHeight() > top)
			{
				if (top < minHeight)
				{
					getLayoutManager().getSecondaryValueAxis().applyState(new PointF(copySize.getWidth(), bounds.getHeight() / 2));
				}
				else
				{
					getLayoutManager().getSecondaryValueAxis().applyState(new PointF(copySize.getWidth(), top));
				}
			}
		}
	}

	/**
	 * Returns the larger of the label extent (plus labelOffset when nonzero) and the axis offset
	 * (plus padding when nonzero). An axis with neither gives 0; labels of 20, an offset of 15 and
	 * padding 5 give max(21.5, 20) = 21.5.
	 */
	private float getAxisExtent(int axis)
	{
		float labelSpace = getLayoutManager().sumLabelExtents(axis);
		if (labelSpace > 0)
		{
			labelSpace += labelOffset;
		}

		float axisSpace = getLayoutManager().getAxisOffset(axis);
		if (axisSpace > 0)
		{
			axisSpace += getLayout().padding;
		}

		float space = SystemMath.max(labelSpace, axisSpace);

		// For axis 1 with a crossing layout, the result is at least the crossing position width
		// plus 12.
		if (axis == 1 && getLayoutManager().getCrossingLayout() != null)
		{
			space = SystemMath.max(getLayoutManager().getCrossingLayout().getPositionWidth() + 12, space);
		}

		return space;
	}

	/**
	 * overlap is the gap below the plot; the result is 0 once that gap covers the primary value
	 * axis height less any reservedSpace.
	 */
	private float computeTickOverlap(float overlap)
	{
		if (getLayoutManager().getPrimaryValueAxis() != null)
		{
			float textSize = getLayoutManager().getPrimaryValueAxis().getLayoutSize().getHeight();

			if (TypeCasts.isInstance2(getLayoutManager().getPrimaryValueAxis(), ValueAxisSettings.class))
			{
				textSize -= TypeCasts.cast(getLayoutManager().getPrimaryValueAxis(), ValueAxisSettings.class).reservedSpace;
			}

			if (overlap >= textSize)
			{
				return 0f;
			}

			// For placement 0, the height of an unwrapped "X" plus the offset height is the space
			// needed. Any gap beyond it is returned, capped at 10: a gap of 25 with size 12 gives
			// 10, and a gap of 18 gives 6.
			if (getLayoutManager().getPrimaryValueAxis().getPlacement() == 0)
			{
				float size = TextShapeHelper.measureTextNoWrap("X", getLayoutManager().getPrimaryValueAxis().getAxisRenderer().getAxisShape()).getHeight() + getLayoutManager().getPrimaryValueAxis().getOffset().getHeight();

				if (size < overlap)
				{
					return overlap - size > 10 ? 10 : overlap - size;
				}
			}
		}

		return 0f;
	}
}
