/*
 * Lays out a value axis whose tick labels are stacked along Y. onApply builds, positions and
 * measures the label groups, onApplyStyle places each one along the axis length, and
 * computeValueRange widens the unit until the labels fit the plot. All of them share the
 * labelGroups list, while minScale and maxScale bound the values that valueToPosition maps.
 * resetExtents then derives minExtent and maxExtent from the labels at both ends.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class ChartAxisLayout extends LinearValueAxis
{
	ChartAxisLayout(AxisRenderer owner)
	{
		super(owner);
	}

	@Override
	protected void onApply(PointF context)
	{
		// Clears the children first, so labels from an earlier pass are not kept beside the ones
		// built by layoutValues.
		removeAllChildren();
		layoutValues(context);

		// Reversing the labelGroups before finishLayout makes index 0 the far end; adjustLabelOffsets
		// relies on this order.
		if (getAxisRenderer().getAxis().isPlotOrderReversed())
		{
			labelGroups.reverse();
		}
		removeCloseTicks();


		// The axis is as wide as the measured label height plus the gap, and as tall as
		// context.getY(); e.g. a measured height of 30 and a gap of 5 give a width of 35.
		SizeF size = measureLabels(context);

		super.setWidth(size.getHeight() + getGapValue());
		setHeight(context.getY());
		setOffset(size.copy());
		// Must run after setOffsets, since it overwrites minExtent and maxExtent from the measured
		// tick heights.
		this.resetExtents(context);
	}

	/**
	 * Places every label group vertically centred on the position of its value. Horizontally, it
	 * sits flush right against the gap when getDirection() is 1, and otherwise starts at the gap
	 * from the left.
	 */
	@Override
	protected void onApplyStyle(PointF context)
	{
		for (int i = 0; i < labelGroups.size(); i++)
		{
			CategoryLabelGroup current = labelGroups.get_Item(i);
			double currentValue = TypeCasts.unbox(current.getValue(), double.class).doubleValue();
			// Subtracting half the label height centres the label on its tick; e.g. a tick at 150
			// with a label 20 high starts at 140.
			float currentPosition = this.valueToPosition(currentValue) - current.getHeight2() / 2.0f;
			current.setOffsetX(getDirection() == 1
				? super.getWidth2() - getGapValue() - current.getWidth2()
				: getGapValue());
			current.setOffsetY(currentPosition);
		}
		// Each child is marked updated only after all offsets have been set.
		SceneNode[] children = super.getChildrenArray();
		for (SceneNode node : children)
		{
			node.markUpdated();
		}
	}

	/**
	 * Chooses the available plot length and compares it with the space the current labels need.
	 * While they don't fit, minorUnit is rounded with AxisScaleCalculator.computeNiceScale,
	 * multiplied by ten, the ticks are recalculated and the check runs again. Finally minScale and
	 * maxScale are taken from the end labels.
	 */
	@Override
	protected void computeValueRange(PointF context)
	{
		AxisRenderer axisOwner = getAxisRenderer();

		OffsetRectangleF measuredSize = findAncestor(ChartLayout2.class)
				.computeDefaultPlotBounds(new PointF(axisOwner.getChartContext().getChartWidth(), axisOwner.getChartContext().getChartHeight()));
		boolean plotAreaLayoutIsAutoCalculated = TypeCasts.as(axisOwner.getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();
		// The default plot extent plus 2 points is the space the labels may use, unless a case
		// below replaces it.
		double plotSize = measuredSize.getX() + (float)2;
		boolean isRadarOrPolarType = ChartTypeCharacterizer.isChartTypeRadar(this.series.get_Item(0).getSeries().getType());


		// A manually placed plot area whose layout target type is 1 uses the whole chart height
		// instead.
		if (!plotAreaLayoutIsAutoCalculated && axisOwner.getChartContext().getChart().getPlotArea().getLayoutTargetType() == 1)
		{
			plotSize = axisOwner.getChartContext().getChart().getHeight();
		}
		// Radar-type charts take half of the larger default-plot dimension (computed from context)
		// when the plot area is manual. When it is automatic they take 0.6 of it (from the chart
		// size); e.g. bounds of 400 by 300 give 240.
		if (isRadarOrPolarType)
		{
			if (!plotAreaLayoutIsAutoCalculated)
			{
				OffsetRectangleF measuredSizeForTicks = findAncestor(ChartLayout2.class).computeDefaultPlotBounds(context);
				plotSize = com.aspose.slides.ms.System.SystemMath.maxOf(measuredSizeForTicks.getY(), measuredSizeForTicks.getX()) * (float)0.5;
			}
			else
			{
				plotSize = com.aspose.slides.ms.System.SystemMath.maxOf(measuredSize.getY(), measuredSize.getX()) * (float)0.6;
			}
		}

		int tickUnitCount = axisOwner.getAxisShape().getFontFamily().getEmSize(0);
		int tickLabelSpacing = axisOwner.getAxisShape().getFontFamily().getLineHeight(0);

		// Line height of the axis font, scaled from em units to its size; e.g. size 10, line
		// height 1200 and em size 1000 give 12 points per label.
		float itemSpacing = axisOwner.getAxisShape().getSize() * tickLabelSpacing / tickUnitCount;

		// One spare slot beyond the tick count, e.g. 5 labelGroups at 11.5 need 69 points.
		double requiredSize = (labelGroups.size() + 1) * itemSpacing;


		if (axisOwner.getAxis().isAutomaticMaxValue()
				&& axisOwner.getAxis().isAutomaticMinValue()
				&& (minScale < 0)
				&& (maxScale > 0)
				&& labelGroups.size() == 11)
		{
			// An automatic axis that crosses zero with exactly 11 labelGroups gets no spare slot.
			requiredSize = labelGroups.size() * itemSpacing;
		}

		// Besides the size check, more than 11 labels (12 when the range crosses zero) also forces
		// a coarser unit.
		int maxTicksForSpanningAxis = (minScale < 0) && (maxScale > 0) ? 12 : 11;

		// Too many labelGroups for the available space: enlarge the major unit and recalculate
		if ((requiredSize > plotSize || labelGroups.size() > maxTicksForSpanningAxis)
			&& axisOwner.getAxis().isAutomaticMajorUnit() && labelGroups.size() > 2
			 && !((labelGroups.size() == 3)
					&& (TypeCasts.unbox(labelGroups.get_Item(0).getValue(), double.class).doubleValue() > 0)
					&& (TypeCasts.unbox(labelGroups.get_Item(2).getValue(), double.class).doubleValue() < 0)
				)
			)
		{
			// Reached only for an automatic major unit and more than two labels. It is skipped for
			// exactly three labels that run from a positive to a negative value.
			double valueTransposePowerOfTen = 0;

			double[] tickMajorUnitRef = new double[] { minorUnit };
			double[] relatedTickMajorUnit = new double[] { 0.0d };
			// computeNiceScale returns the rounded unit through the one-element array; only its
			// first slot is read back.
			AxisScaleCalculator.computeNiceScale(tickMajorUnitRef[0], tickMajorUnitRef, relatedTickMajorUnit, axisOwner);
			minorUnit = tickMajorUnitRef[0];
			double relatedMajorUnit = relatedTickMajorUnit[0];

			// Multiplying by ten gives a much coarser unit before the ticks are recalculated, e.g.
			// 2 becomes 20.
			minorUnit *= 10;

			recalculateTicks();
			// Recursion ends once the labelGroups fit, the count is two or fewer, or the major unit is
			// no longer automatic.
			computeValueRange(context);
		}

		if (labelGroups.size() >= 2)
		{
			// Min and max come from both end labelGroups, so the result holds whether the list is
			// ascending or reversed.
			minScale = com.aspose.slides.ms.System.SystemMath.min(
				TypeCasts.unbox(labelGroups.get_Item(0).getValue(), double.class).doubleValue(),
				TypeCasts.unbox(labelGroups.get_Item(labelGroups.size() - 1).getValue(), double.class).doubleValue());
			maxScale = com.aspose.slides.ms.System.SystemMath.max(
				TypeCasts.unbox(labelGroups.get_Item(0).getValue(), double.class).doubleValue(),
				TypeCasts.unbox(labelGroups.get_Item(labelGroups.size() - 1).getValue(), double.class).doubleValue());
			if (axisOwner.getMinorUnitAuto())
			{
				// An automatic minor unit becomes a fifth of the chosen unit, e.g. 20 gives 4;
				// when the major unit isn't automatic, the fixed major unit is divided instead.
				axisOwner.setMinorUnit(axisOwner.getAxis().isAutomaticMajorUnit() ? minorUnit / 5 : axisOwner.getMajorUnit() / 5);
			}
		}
	}

	/**
	 * Sets minExtent and maxExtent to half the height of the label at each end of the axis,
	 * choosing which end by plot order. An invisible axis keeps its previous values. labelGroups
	 * must hold at least one group here, since index 0 and the last index are read.
	 */
	@Override
	protected void resetExtents(PointF context)
	{
		if (!isVisible())
			return;
		// Right-angle rotations read the end label heights directly.
		if (getAxisRenderer().getLabelRotation() == 0
				|| getAxisRenderer().getLabelRotation() % 90 == 0)
		{
			if (getAxisRenderer().getAxis().isPlotOrderReversed())
			{
				minExtent = labelGroups.get_Item(0).getHeight2() / 2.0f;
				maxExtent = labelGroups.get_Item(labelGroups.size() - 1).getHeight2() / 2.0f;
			}
			else
			{
				minExtent = labelGroups.get_Item(labelGroups.size() - 1).getHeight2() / 2.0f;
				maxExtent = labelGroups.get_Item(0).getHeight2() / 2.0f;
			}
		}
		else
		{
			float potentialMinOffset;
			float potentialMaxOffset;

			// For other angles the end heights are read once with rotation forced to 90 and once
			// at the original angle, which is restored before the second read. Each extent keeps
			// the smaller of the two.
			int originalAngle = getAxisRenderer().getLabelRotation();
			getAxisRenderer().setLabelRotation(90);

			if (getAxisRenderer().getAxis().isPlotOrderReversed())
			{
				potentialMinOffset = labelGroups.get_Item(0).getHeight2() / 2.0f;
				potentialMaxOffset = labelGroups.get_Item(labelGroups.size() - 1).getHeight2() / 2.0f;
			}
			else
			{
				potentialMinOffset = labelGroups.get_Item(labelGroups.size() - 1).getHeight2() / 2.0f;
				potentialMaxOffset = labelGroups.get_Item(0).getHeight2() / 2.0f;
			}
			getAxisRenderer().setLabelRotation(originalAngle);

			if (getAxisRenderer().getAxis().isPlotOrderReversed())
			{
				minExtent = labelGroups.get_Item(0).getHeight2() / 2.0f;
				maxExtent = labelGroups.get_Item(labelGroups.size() - 1).getHeight2() / 2.0f;
			}
			else
			{
				minExtent = labelGroups.get_Item(labelGroups.size() - 1).getHeight2() / 2.0f;
				maxExtent = labelGroups.get_Item(0).getHeight2() / 2.0f;
			}

			if (minExtent > potentialMinOffset)
			{
				minExtent = potentialMinOffset;
			}

			if (maxExtent > potentialMaxOffset)
			{
				maxExtent = potentialMaxOffset;
			}
		}
		// Only an automatically placed plot area trims the extents; e.g. 11 becomes 3 and 5
		// becomes 0.
		if (TypeCasts.as(getAxisRenderer().getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated())
		{
			// Shrink both offsets by 8 points, not below zero
			if (maxExtent >= 8.0f)
			{
				maxExtent -= 8.0f;
			}
			else
			{
				maxExtent = 0.0f;
			}
			if (minExtent >= 8.0f)
			{
				minExtent -= 8.0f;
			}
			else
			{
				minExtent = 0.0f;
			}
		}
	}

	@Override
	protected void prepareLayout()
	{
		updateLabelCache();
	}

	/**
	 * Maps a value to a distance along the axis length: normally maxScale sits at 0 and minScale
	 * at getLength(), and reversed plot order swaps them. E.g. a range of 0 to 100 on a length of
	 * 200 puts 25 at 150, or at 50 when reversed.
	 */
	@Override
	float valueToPosition(double value)
	{
		double axisMax = maxScale;
		double axisMin = minScale;
		return (float)(!getAxisRenderer().getAxis().isPlotOrderReversed() ? ((axisMax-value)/(axisMax-axisMin)) * getLength()
				: ((value-axisMin)/(axisMax-axisMin)) * getLength());
	}

	/**
	 * Reports the size that onApply set through width and height.
	 */
	@Override
	public SizeF getLayoutSize()
	{
		return this.getSize();
	}
}
