package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * The part of a chart an effect animates: a whole series or category (element type 0 series, 1
 * category, at the element index), or one element given by its series and category indices and
 * its build type (0 by element in series, 1 by element in category). An index of -1 is unset, so
 * an effect with all indices unset animates the chart as a whole.
 */
class EffectChartTarget
{
	private final Effect effect;
	private int elementType;
	private int elementIndex = -1;
	private int buildType;
	private int seriesIndex = -1;
	private int categoryIndex = -1;

	EffectChartTarget(Effect effect)
	{
		this.effect = effect;
	}

	/**
	 * The chart the effect targets, or null when its target is no chart.
	 */
	final Chart getChart()
	{
		return TypeCasts.as(effect.getTargetShape(), Chart.class);
	}

	final int getElementType()
	{
		return elementType;
	}

	final void setElementType(int value)
	{
		elementType = value;
	}

	final int getElementIndex()
	{
		return elementIndex;
	}

	final void setElementIndex(int value)
	{
		elementIndex = value;
	}

	final int getBuildType()
	{
		return buildType;
	}

	final void setBuildType(int value)
	{
		buildType = value;
	}

	final int getSeriesIndex()
	{
		return seriesIndex;
	}

	final void setSeriesIndex(int value)
	{
		seriesIndex = value;
	}

	final int getCategoryIndex()
	{
		return categoryIndex;
	}

	final void setCategoryIndex(int value)
	{
		categoryIndex = value;
	}
}
