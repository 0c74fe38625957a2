package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Lays out a value axis whose labels are stacked along its length; a tick's position runs from the
 * maximum value at 0 to the minimum at the axis length, flipped when plot order is reversed.
 */
class ChartAxisLayout extends AutoValueAxisScale
{
	ChartAxisLayout(AxisRenderer owner)
	{
		super(owner);
	}

	@Override
	protected void layoutItems(PointF context)
	{
		// Children are cleared first so each layout pass builds the tick labels from an empty
		// node.
		removeAllChildren();
		prepareTicks(context);

		// Reversing the ticks before finishLayout makes index 0 the far end; adjustLabelOffsets
		// relies on this order.
		if (super.axisRenderer().getAxis().isPlotOrderReversed())
		{
			super.ticks.reverse();
		}
		finishLayout();


		SizeF size = super.measureItems(context).getSize();

		super.setWidth(size.getHeight() + this.getSpacing());
		super.applyOffset(context.getY());
		super.setOffsets(size.copy());
		// Must run after setOffsets, since it overwrites minOffset and maxOffset from the measured
		// tick heights.
		this.adjustLabelOffsets(context);
	}

	@Override
	protected void positionItems(PointF context)
	{
		for (int i = 0; i < super.ticks.size(); i++)
		{
			CategoryLabelGroup current = super.ticks.get_Item(i);
			double currentValue = TypeCasts.unbox(current.getValue(), double.class).doubleValue();
			// Subtracting half the label height centres each label on its tick rather than hanging
			// it below.
			float currentPosition = this.valueToPosition(currentValue) - current.getHeight2() / 2.0f;
			// With tick label position 1 the label is pushed against the far edge, keeping one
			// spacing gap; otherwise it sits one spacing from the near edge.
			current.setOffsetX(this.getTickLabelPosition() == 1
				? super.getWidth2() - getSpacing() - current.getWidth2()
				: super.getSpacing());
			current.setOffsetY(currentPosition);
		}
		SceneNode[] children = super.getChildrenArray();
		for (SceneNode node : children)
		{
			node.markUpdated();
		}
	}

	@Override
	protected void calculateTicks(PointF context)
	{
		AxisRenderer axisOwner = super.axisRenderer();

		LayoutBox measuredSize = TypeCasts.as(getLayoutNode().getLayoutSource(), LayoutMeasurer.class)
				.withSize(new PointF(axisOwner.getChartContext().getWidth(), axisOwner.getChartContext().getHeight()));
		boolean plotAreaLayoutIsAutoCalculated = TypeCasts.as(axisOwner.getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();
		double plotSize = measuredSize.getOffsetX() + (float)2;
		boolean isRadarOrPolarType = ChartTypeCharacterizer.isChartTypeRadar(this.scaleSeries.get_Item(0).getParentComponent().getType());


		if (!plotAreaLayoutIsAutoCalculated && axisOwner.getChartContext().getChart().getPlotArea().getLayoutTargetType() == 1)
		{
			plotSize = axisOwner.getChartContext().getChart().getHeight();
		}
		if (isRadarOrPolarType)
		{
			if (!plotAreaLayoutIsAutoCalculated)
			{
				LayoutBox measuredSizeForTicks = TypeCasts.as(getLayoutNode().getLayoutSource(), LayoutMeasurer.class).measureTicks(context);
				// Radar charts use half the larger measured dimension when the plot area is placed
				// manually, and 0.6 of it when it is auto-placed.
				plotSize = com.aspose.slides.ms.System.SystemMath.maxOf(measuredSizeForTicks.getOffsetY(), measuredSizeForTicks.getOffsetX()) * (float)0.5;
			}
			else
			{
				plotSize = com.aspose.slides.ms.System.SystemMath.maxOf(measuredSize.getOffsetY(), measuredSize.getOffsetX()) * (float)0.6;
			}
		}

		int tickUnitCount = axisOwner.getLabelFont().getFontFamily().getEmHeight(0);
		int tickLabelSpacing = axisOwner.getLabelFont().getFontFamily().getLineSpacing(0);

		// Line height scaled from font units to points, e.g. size 10, line spacing 2355, em height
		// 2048 gives about 11.5.
		float itemSpacing = axisOwner.getLabelFont().getSize() * tickLabelSpacing / tickUnitCount;

		// One spare slot beyond the tick count, e.g. 5 ticks at 11.5 need 69 points.
		double requiredSize = (ticks.size() + 1) * itemSpacing;


		if (axisOwner.getAxis().isAutomaticMaxValue()
				&& axisOwner.getAxis().isAutomaticMinValue()
				&& (minValue < 0)
				&& (maxValue > 0)
				&& ticks.size() == 11)
		{
			// An automatic axis that crosses zero with exactly 11 ticks gets no spare slot.
			requiredSize = ticks.size() * itemSpacing;
		}

		// An axis spanning zero may keep one more tick, since it carries the zero line.
		int maxTicksForSpanningAxis = (minValue < 0) && (maxValue > 0) ? 12 : 11;

		// Too many ticks for the available space: enlarge the major unit and recalculate
		if ((requiredSize > plotSize || ticks.size() > maxTicksForSpanningAxis)
			&& axisOwner.isAutomaticMajorUnit() && ticks.size() > 2
			 && !((ticks.size() == 3)
					&& (TypeCasts.unbox(ticks.get_Item(0).getValue(), double.class).doubleValue() > 0)
					&& (TypeCasts.unbox(ticks.get_Item(2).getValue(), double.class).doubleValue() < 0)
				)
			)
		{
			double valueTransposePowerOfTen = 0;

			double[] tickMajorUnitRef = new double[] { tickMajorUnit };
			double[] relatedTickMajorUnit = new double[] { 0.0d };
			AxisScaleCalculator.computeNiceScale2(tickMajorUnitRef[0], tickMajorUnitRef, relatedTickMajorUnit, axisOwner);
			tickMajorUnit = tickMajorUnitRef[0];
			double relatedMajorUnit = relatedTickMajorUnit[0];

			// The nice-scale result is multiplied by ten, so each retry cuts the tick count
			// sharply.
			tickMajorUnit *= 10;

			recalculateTicks();
			// Recursion ends once the ticks fit, the count is two or fewer, or the major unit is
			// no longer automatic.
			calculateTicks(context);
		}

		if (ticks.size() >= 2)
		{
			// Min and max come from both end ticks, so the result holds whether the list is
			// ascending or reversed.
			minValue = com.aspose.slides.ms.System.SystemMath.min(
				TypeCasts.unbox(ticks.get_Item(0).getValue(), double.class).doubleValue(),
				TypeCasts.unbox(ticks.get_Item(ticks.size() - 1).getValue(), double.class).doubleValue());
			maxValue = com.aspose.slides.ms.System.SystemMath.max(
				TypeCasts.unbox(ticks.get_Item(0).getValue(), double.class).doubleValue(),
				TypeCasts.unbox(ticks.get_Item(ticks.size() - 1).getValue(), double.class).doubleValue());
			if (axisOwner.needsUnitUpdate())
			{
				// The major unit is stored as a fifth of the tick step, automatic or user-set.
				axisOwner.setMajorUnit(axisOwner.isAutomaticMajorUnit() ? tickMajorUnit / 5 : axisOwner.getMajorUnit() / 5);
			}
		}
	}

	@Override
	protected void adjustLabelOffsets(PointF context)
	{
		// When hidden, the offsets keep their previous values.
		if (!isVisible2())
			return;
		// Multiples of 90, zero included, use the end labels' half heights directly.
		if (super.axisRenderer().getLabelRotation() == 0
				|| super.axisRenderer().getLabelRotation() % 90 == 0)
		{
			if (super.axisRenderer().getAxis().isPlotOrderReversed())
			{
				minOffset = ticks.get_Item(0).getHeight2() / 2.0f;
				maxOffset = ticks.get_Item(ticks.size() - 1).getHeight2() / 2.0f;
			}
			else
			{
				minOffset = ticks.get_Item(ticks.size() - 1).getHeight2() / 2.0f;
				maxOffset = ticks.get_Item(0).getHeight2() / 2.0f;
			}
		}
		else
		{
			float potentialMinOffset;
			float potentialMaxOffset;

			int originalAngle = super.axisRenderer().getLabelRotation();
			// Heights are also read with rotation forced to 90; the original angle is restored
			// before the final reading, and each offset keeps the smaller of the two.
			super.axisRenderer().setLabelRotation(90);

			if (super.axisRenderer().getAxis().isPlotOrderReversed())
			{
				potentialMinOffset = ticks.get_Item(0).getHeight2() / 2.0f;
				potentialMaxOffset = ticks.get_Item(ticks.size() - 1).getHeight2() / 2.0f;
			}
			else
			{
				potentialMinOffset = ticks.get_Item(ticks.size() - 1).getHeight2() / 2.0f;
				potentialMaxOffset = ticks.get_Item(0).getHeight2() / 2.0f;
			}
			super.axisRenderer().setLabelRotation(originalAngle);

			if (super.axisRenderer().getAxis().isPlotOrderReversed())
			{
				this.minOffset = ticks.get_Item(0).getHeight2() / 2.0f;
				this.maxOffset = ticks.get_Item(ticks.size() - 1).getHeight2() / 2.0f;
			}
			else
			{
				this.minOffset = ticks.get_Item(ticks.size() - 1).getHeight2() / 2.0f;
				this.maxOffset = ticks.get_Item(0).getHeight2() / 2.0f;
			}

			if (minOffset > potentialMinOffset)
			{
				minOffset = potentialMinOffset;
			}

			if (maxOffset > potentialMaxOffset)
			{
				maxOffset = potentialMaxOffset;
			}
		}
		if (TypeCasts.as(super.axisRenderer().getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated())
		{
			// Shrink both offsets by 8 points, not below zero
			if (maxOffset >= 8.0f)
			{
				maxOffset -= 8.0f;
			}
			else
			{
				maxOffset = 0.0f;
			}
			if (minOffset >= 8.0f)
			{
				minOffset -= 8.0f;
			}
			else
			{
				minOffset = 0.0f;
			}
		}
	}

	@Override
	protected void refreshLayout()
	{
		recalculateChildren();
	}

	@Override
	float valueToPosition(double value)
	{
		double axisMax = maxValue;
		double axisMin = minValue;
		// E.g. min 0, max 100, length 200, value 25: 150 normally, 50 when reversed.
		return (float)(!super.axisRenderer().getAxis().isPlotOrderReversed() ? ((axisMax-value)/(axisMax-axisMin)) * getAxisLength()
				: ((value-axisMin)/(axisMax-axisMin)) * getAxisLength());
	}

	@Override
	public SizeF getLayoutInfo()
	{
		return this.createLayoutInfo();
	}
}
