/*
 * Tracks the value, min and max for one guide index of a layout node, with NaN meaning unset. Each
 * setter accepts a number only inside a window: the current value is the lower limit and min is
 * the upper limit. setValue and setMin may also push max through setMax.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.SystemMath;

class GuideValue
{
	private final LayoutNode guide;

	public final LayoutNode getGuide()
	{
		return guide;
	}
	private final int index;

	public final int getIndex()
	{
		return index;
	}
	private double value = Double.NaN;
	private double max = Double.NaN;

	public final double getMax()
	{
		return max;
	}
	private double min = Double.NaN;

	public GuideValue(LayoutNode guide, int index, double min, double max)
	{
		this.guide = guide;
		this.index = index;
		this.min = min;
		this.max = max;
	}

	public final void setValue(double tempVar)
	{
		// Accepted only strictly between value and min. Example: with value and max unset and min
		// 10, 4 is accepted; then max becomes 4, because 4 is at least the new value and at most
		// 10.
		if ((getMinLimit() < tempVar) && (tempVar < getMaxLimit()))
		{
			value = tempVar;
			if (DoubleHelper.isNaN(max) || (max < value))
			{
				setMax(value);
			}
		}
	}

	public final void setMin(double tempVar)
	{
		if ((getMinLimit() < tempVar) && (tempVar < getMaxLimit()))
		{
			min = tempVar;
			// When max is unset or larger in magnitude than the new min, setMax(min) is tried; it
			// still applies setMax's own limits.
			if (DoubleHelper.isNaN(max) || (SystemMath.abs(max) > SystemMath.abs(min)))
			{
				setMax(min);
			}
		}
	}

	public final void setMax(double tempVar)
	{
		if (getMinLimit() <= tempVar)
		{
			// Symbol-type indexes and indexes 63 and 17 compare magnitudes against the upper
			// limit. With min 10, -8 passes that check because |-8| is at most 10, but it still
			// needs to be at least value.
			if (SmartArtMath.isSymbolTypeA(index) || (index == 63) || (index == 17))
			{
				if (SystemMath.abs(tempVar) <= SystemMath.abs(getMaxLimit()))
				{
					max = tempVar;
				}
			}
			else if (tempVar <= getMaxLimit())
			{
				max = tempVar;
			}
		}
	}

	private double getMaxLimit()
	{
		// An unset bound widens the window to the full double range.
		return !DoubleHelper.isNaN(min) ? min : Double.MAX_VALUE;
	}

	private double getMinLimit()
	{
		return !DoubleHelper.isNaN(value) ? value : -Double.MAX_VALUE;
	}
}
