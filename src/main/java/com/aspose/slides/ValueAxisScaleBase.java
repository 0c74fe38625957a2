/*
 * Scales a value axis in log space. updateScaleBounds sets minScale, maxScale and minorUnit as
 * log-scale numbers, and recalculateTicks uses them to build label groups back in value space. The
 * tick and cross methods then map values to positions along the axis width or height. All of them
 * share the inherited fields, so recalculateTicks relies on the bounds that updateScaleBounds
 * left.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

abstract class ValueAxisScaleBase extends ValueAxisBase
{
	ValueAxisScaleBase(AxisRenderer render)
	{
		super(render);
	}

	@Override
	protected void recalculateTicks()
	{
		// Clearing first keeps a repeated call from stacking duplicate groups and children.
		labelGroups.clear();
		removeAllChildren();
		double dpi = minScale;
		// E.g. minScale 0, maxScale 2.5, step 1: groups for log values 0, 1, 2, and the loop ends
		// with dpi at 3.
		for (dpi = minScale; dpi < maxScale; dpi += minorUnit)
		{
			getLabelGroup(getAxisRenderer().fromLogScale(dpi));
		}
		getLabelGroup(SystemMath.round(getAxisRenderer().fromLogScale(maxScale), 10));
		// In that example 3 > 2.5, so the extra group added for maxScale stays hidden.
		if (SystemMath.round(dpi, 4) > SystemMath.round(maxScale, 4))
		{
			labelGroups.get_Item(labelGroups.size() - 1).setVisible(false);
		}
	}

	@Override
	protected void updateScaleBounds()
	{
		autoMin = getAxisRenderer().getAxis().isAutomaticMinValue();
		autoMax = getAxisRenderer().getAxis().isAutomaticMaxValue();
		scaleMode = 1;
		// Steps default to one log unit; a fixed major unit can only widen them.
		minorUnit = 1;
		if (!getAxisRenderer().getAxis().isAutomaticMajorUnit())
		{
			minorUnit = SystemMath.max(getAxisRenderer().toLogScale(getAxisRenderer().getAxis().getMajorUnit()), 1);
		}

		// Automatic bounds are widened to whole log units, e.g. 0.3..2.4 becomes 0..3; fixed
		// bounds below then replace them.
		minScale = floorValue(minScale);
		maxScale = ceilingValue(maxScale);

		if (getAxisRenderer().getAxis().isAutomaticMaxValue() && getAxisRenderer().getAxis().isAutomaticMinValue())
		{
			scaleMode = 1;
		}
		else if (!getAxisRenderer().getAxis().isAutomaticMaxValue() && getAxisRenderer().getAxis().isAutomaticMinValue())
		{
			scaleMode = 1;
			maxScale = SystemMath.round(getAxisRenderer().toLogScale(getAxisRenderer().getAxis().getMaxValue()), 10);
		}
		else if (getAxisRenderer().getAxis().isAutomaticMaxValue() && !getAxisRenderer().getAxis().isAutomaticMinValue())
		{
			scaleMode = 1;
			minScale = SystemMath.round(getAxisRenderer().toLogScale(getAxisRenderer().getAxis().getMinValue()), 10);
		}
		else
		{
			// With both bounds fixed, neither is rounded.
			minScale = getAxisRenderer().toLogScale(getAxisRenderer().getAxis().getMinValue());
			maxScale = getAxisRenderer().toLogScale(getAxisRenderer().getAxis().getMaxValue());
		}
		// keep the number of ticks bounded
		while ((maxScale - minScale) / minorUnit > 1000)
		{
			// E.g. a range of 3000 with step 1 doubles the step to 2, then 4, giving 750 steps.
			minorUnit *= 2;
		}
	}

	private double ceilingValue(double value)
	{
		double f;
		// Truncates toward zero and steps up only for positives: 2.3 gives 3, -2.3 gives -2.
		boolean ptvPositive = value >= 0;

		f = SystemMath.abs(value);

		if (ptvPositive)
		{
			double g = com.aspose.slides.ms.System.SystemMath.truncate(f);
			if (g != f)
			{
				++g;
			}
			return g;
		}
		else
		{
			return -com.aspose.slides.ms.System.SystemMath.truncate(f);
		}
	}

	private double floorValue(double value)
	{
		double f;
		boolean ptvPositive = value >= 0;

		f = SystemMath.abs(value);

		// Mirror of ceilingValue: 2.3 gives 2, -2.3 gives -3.
		if (ptvPositive)
		{
			return com.aspose.slides.ms.System.SystemMath.truncate(f);
		}
		else
		{
			double g = com.aspose.slides.ms.System.SystemMath.truncate(f);
			if (g != f)
			{
				++g;
			}
			return -g;
		}
	}

	@Override
	public float getCrossPoint()
	{
		return valueToPosition(getCrossValue());
	}

	@Override
	public double getCrossValue()
	{
		double crossVal;
		// A cross at 0 with minScale between 0 and 1 is taken as a cross at value 1.
		if ((float) (getAxisRenderer().getAxis().getCrossAt()) == 0 && minScale > 0 && minScale < 1)
		{
			crossVal = getAxisRenderer().toLogScale(1);
		}
		else
		{
			crossVal = getAxisRenderer().toLogScale(getAxisRenderer().getAxis().getCrossAt());
		}
		double maxScale = this.maxScale;
		double minScale = this.minScale;
		if (getAxisRenderer().getAxis().getCrossType() == 1)
		{
			crossVal = maxScale;
		}

		// Clamping keeps the cross within the scale, e.g. a cross at log 5 on a 0..3 scale becomes
		// 3.
		if (crossVal > maxScale)
		{
			crossVal = maxScale;
		}

		if (crossVal < minScale)
		{
			crossVal = minScale;
		}

		// This last override is not clamped; it uses maxScale, which is already in range.
		if (getAxisRenderer().getAxis().getCrossType() == 0 && hasMatchingSeries())
		{
			crossVal = maxScale;
		}

		return crossVal;
	}

	private boolean hasMatchingSeries()
	{
		// The iterator is disposed on every exit, including the early return.
		Iterator iterator = series.iterator();
		try
		{
			while (iterator.hasNext())
			{
				if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(((ChartSeriesWrapper) iterator.next()).getSeries().getType()))
				{
					return true;
				}
			}

			return false;
		}
		finally
		{
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	@Override
	public List<Float> getMajorTickPositions()
	{
		List<Float> positions = new List<>();
		double maxScale = getAxisRenderer().toLogScale(getUpperBound());
		double minScale = getAxisRenderer().toLogScale(getLowerBound());
		double range = maxScale - minScale;
		float length = !isVertical() ? getWidth() : getHeight();
		for (int i = 0; i < labelGroups.size(); i++)
		{
			if (labelGroups.get_Item(i).isVisible())
			{
				double relVal = getAxisRenderer().toLogScale(TypeCasts.checkNotNull(labelGroups.get_Item(i).getValue(), double.class).doubleValue());
				// Positions run from max toward min; they are flipped when the axis is vertical
				// and not reversed, or horizontal and reversed, e.g. range 2, max 2, log 1.5,
				// length 100 gives 25, flipped 75.
				if ( (!getAxisRenderer().getAxis().isPlotOrderReversed() && !!isVertical()) || (getAxisRenderer().getAxis().isPlotOrderReversed() && !isVertical()))
				{
					positions.addItem(length - (float) ((maxScale - relVal) / range * length));
				}
				else
				{
					positions.addItem((float) ((maxScale - relVal) / range * length));
				}
			}
		}
		return positions;
	}

	@Override
	public List<Float> getMinorTickPositions()
	{
		List<Float> positions = new List<Float>();
		double max = getAxisRenderer().toLogScale(getUpperBound());
		double min = getAxisRenderer().toLogScale(getLowerBound());
		float length = !isVertical() ? getWidth() : getHeight();
		double range = max - min;

		// E.g. bounds 1..100, log base 10: ticks at 2 to 9, then 20 to 90; the next power 100
		// starts at 200 and stops the loop.
		double value = getLowerBound() * 2;
		double power = getLowerBound();
		for (; value < getUpperBound(); value = power * 2)
		{
			// minor ticks up to the next power of the log base
			while (value < power * getAxisRenderer().getAxis().getLogBase() && value < getUpperBound())
			{
				double relVal = getAxisRenderer().toLogScale(value);
				value += power;
				if ( (!getAxisRenderer().getAxis().isPlotOrderReversed() && !!isVertical()) || (getAxisRenderer().getAxis().isPlotOrderReversed() && !isVertical()))
				{
					positions.addItem(length - (float) ((max - relVal) / range * length));
				}
				else
				{
					positions.addItem((float) ((max - relVal) / range * length));
				}
			}
			power *= getAxisRenderer().getAxis().getLogBase();
		}
		return positions;
	}
}
