package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

/**
 * Log-scale value axis: minimum, maximum and step are in log units, and ticks convert back with
 * fromLogScale.
 */
abstract class ValueAxisScaleBase extends ValueAxisBase
{
	ValueAxisScaleBase(AxisRenderer render)
	{
		super(render);
	}

	@Override
	protected void layoutTicks()
	{
		nodes.clear();
		resetParent();
		// dpi is declared outside the loop so its final value, the first one not below maximum,
		// can be checked afterwards.
		double dpi = minimum;
		for (dpi = minimum; dpi < maximum; dpi += step)
		{
			addTick(getAxisRenderer().fromLogScale(dpi));
		}
		// The maximum always gets a tick, rounded to 10 decimals.
		addTick(SystemMath.round(getAxisRenderer().fromLogScale(maximum), 10));
		// With minimum 0, maximum 5 and step 2, ticks fall at 0, 2, 4 and 5, dpi ends at 6, and
		// the tick at 5 is hidden.
		if (SystemMath.round(dpi, 4) > SystemMath.round(maximum, 4))
		{
			nodes.get_Item(nodes.size() - 1).setVisible(false);
		}
	}

	@Override
	protected void computeScaleRange()
	{
		minAuto = getAxisRenderer().getAxis().isAutomaticMinValue();
		maxAuto = getAxisRenderer().getAxis().isAutomaticMaxValue();
		scaleMode = 1;
		step = 1;
		if (!getAxisRenderer().getAxis().isAutomaticMajorUnit())
		{
			// A manual major unit is converted to log units and never drops below 1.
			step = SystemMath.max(getAxisRenderer().toLogScale(getAxisRenderer().getAxis().getMajorUnit()), 1);
		}

		// Automatic bounds widen to whole numbers: -1.3 becomes -2 and 2.1 becomes 3.
		minimum = floorValue(minimum);
		maximum = ceilingValue(maximum);

		if (getAxisRenderer().getAxis().isAutomaticMaxValue() && getAxisRenderer().getAxis().isAutomaticMinValue())
		{
			scaleMode = 1;
		}
		else if (!getAxisRenderer().getAxis().isAutomaticMaxValue() && getAxisRenderer().getAxis().isAutomaticMinValue())
		{
			scaleMode = 1;
			maximum = SystemMath.round(getAxisRenderer().toLogScale(getAxisRenderer().getAxis().getMaxValue()), 10);
		}
		else if (getAxisRenderer().getAxis().isAutomaticMaxValue() && !getAxisRenderer().getAxis().isAutomaticMinValue())
		{
			scaleMode = 1;
			minimum = SystemMath.round(getAxisRenderer().toLogScale(getAxisRenderer().getAxis().getMinValue()), 10);
		}
		else
		{
			minimum = getAxisRenderer().toLogScale(getAxisRenderer().getAxis().getMinValue());
			maximum = getAxisRenderer().toLogScale(getAxisRenderer().getAxis().getMaxValue());
		}
		// keep the number of ticks bounded
		while ((maximum - minimum) / step > 1000)
		{
			step *= 2;
		}
	}

	/**
	 * Rounds toward positive infinity: 1.5 becomes 2, -1.5 becomes -1, and 0 stays 0.
	 */
	private double ceilingValue(double value)
	{
		double f;
		boolean ptvPositive = value >= 0;

		f = SystemMath.abs(value);

		if (ptvPositive)
		{
			double g = NumericHelper.truncate(f);
			if (g != f)
			{
				++g;
			}
			return g;
		}
		else
		{
			return -(double) NumericHelper.truncate(f);
		}
	}

	/**
	 * Rounds toward negative infinity: 1.5 becomes 1 and -1.5 becomes -2.
	 */
	private double floorValue(double value)
	{
		double f;
		boolean ptvPositive = value >= 0;

		f = SystemMath.abs(value);

		if (ptvPositive)
		{
			return NumericHelper.truncate(f);
		}
		else
		{
			double g = NumericHelper.truncate(f);
			if (g != f)
			{
				++g;
			}
			return -g;
		}
	}

	@Override
	public float getTickSpacing()
	{
		return toPosition(getCrossValue());
	}

	@Override
	public double getCrossValue()
	{
		double crossVal;
		// A cross-at of zero with a minimum strictly between 0 and 1 crosses at the log-scale
		// value of 1 instead.
		if ((float) (getAxisRenderer().getAxis().getCrossAt()) == 0 && minimum > 0 && minimum < 1)
		{
			crossVal = getAxisRenderer().toLogScale(1);
		}
		else
		{
			crossVal = getAxisRenderer().toLogScale(getAxisRenderer().getAxis().getCrossAt());
		}
		double maximum = getAxisRenderer().toLogScale(this.maximum);
		double minimum = getAxisRenderer().toLogScale(this.minimum);
		if (getAxisRenderer().getAxis().getCrossType() == 1)
		{
			crossVal = maximum;
		}

		// The cross value is clamped to [minimum, maximum]. The cartesian-series rule after this
		// still overrides it.
		if (crossVal > maximum)
		{
			crossVal = maximum;
		}

		if (crossVal < minimum)
		{
			crossVal = minimum;
		}

		if (getAxisRenderer().getAxis().getCrossType() == 0 && hasMatchingSeries())
		{
			crossVal = maximum;
		}

		return crossVal;
	}

	/**
	 * True if any series is cartesian. The iterator is disposed even when returning early.
	 */
	private boolean hasMatchingSeries()
	{
		Iterator iterator = series.iterator();
		try
		{
			while (iterator.hasNext())
			{
				if (ChartTypeCharacterizer.isCartesian(((ChartSeriesWrapper) iterator.next()).getSeries().getType()))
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
	public List<Float> getSeriesPositions()
	{
		List<Float> positions = new List<>();
		double maximum = getAxisRenderer().toLogScale(getUpperBound());
		double minimum = getAxisRenderer().toLogScale(getLowerBound());
		double range = maximum - minimum;
		float length = isReversed() ? getEndPosition() : getStartPosition();
		for (int i = 0; i < nodes.size(); i++)
		{
			// Hidden nodes are skipped, so there can be fewer positions than nodes.
			if (nodes.get_Item(i).isVisible2())
			{
				double relVal = getAxisRenderer().toLogScale(TypeCasts.checkNotNull(nodes.get_Item(i).collectTree(), double.class).doubleValue());
				if ( (!getAxisRenderer().getAxis().isPlotOrderReversed() && !isReversed()) || (getAxisRenderer().getAxis().isPlotOrderReversed() && isReversed()))
				{
					// When plot order and axis reversal agree, positions are measured from the far
					// end. With length 200, range 4 and maximum - relVal of 1, this gives 150
					// instead of 50.
					positions.addItem(length - (float) ((maximum - relVal) / range * length));
				}
				else
				{
					positions.addItem((float) ((maximum - relVal) / range * length));
				}
			}
		}
		return positions;
	}

	@Override
	public List<Float> getLogTickPositions()
	{
		List<Float> positions = new List<Float>();
		double max = getAxisRenderer().toLogScale(getUpperBound());
		double min = getAxisRenderer().toLogScale(getLowerBound());
		float length = isReversed() ? getEndPosition() : getStartPosition();
		double range = max - min;

		// Minor ticks step by the current power up to the next power. With lower bound 1 and log
		// base 10, they fall at 2 through 9, then 20 through 90, and so on, always below the upper
		// bound.
		double value = getLowerBound() * 2;
		double power = getLowerBound();
		for (; value < getUpperBound(); value = power * 2)
		{
			// minor ticks up to the next power of the log base
			while (value < power * getAxisRenderer().getAxis().getLogBase() && value < getUpperBound())
			{
				double relVal = getAxisRenderer().toLogScale(value);
				value += power;
				if ( (!getAxisRenderer().getAxis().isPlotOrderReversed() && !isReversed()) || (getAxisRenderer().getAxis().isPlotOrderReversed() && isReversed()))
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
