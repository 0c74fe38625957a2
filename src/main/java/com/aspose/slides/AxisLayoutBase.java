package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Base of the date axes. Values are date serial numbers: the renderer's minimum and maximum bound
 * the axis, one label group stands at each major unit from the minimum, and positions are counted
 * in the base unit scale (0 days, 1 months, 2 years).
 */
abstract class AxisLayoutBase extends AxisElementBase
{
	private static final int YEARS = 2;

	protected AxisLayoutBase(AxisRenderer axisRenderer)
	{
		super(axisRenderer);
	}

	/**
	 * Room for one of tickCount ticks in the available size.
	 */
	protected abstract PointF computeTickSize(PointF availableSize, int tickCount);

	/**
	 * Automatic bounds become the earliest and latest category dates; manual bounds stay.
	 */
	protected final void computeValueRange(PointF availableSize)
	{
		AxisRenderer renderer = this.getAxisRenderer();
		boolean autoMin = renderer.getAxis().isAutomaticMinValue();
		boolean autoMax = renderer.getAxis().isAutomaticMaxValue();
		if (!autoMin && !autoMax)
		{
			return;
		}
		List<CategoryTreeNode> categories = renderer.getAxisIndex() == 1
			? renderer.getChartContext().getSecondaryCategories()
			: renderer.getChartContext().getCategories();
		if (categories == null)
		{
			return;
		}
		double min = Double.MAX_VALUE;
		double max = -Double.MAX_VALUE;
		for (int i = 0; i < categories.size(); i++)
		{
			Object value = categories.get_Item(i).getValue();
			if (value instanceof String)
			{
				try
				{
					Double.parseDouble(((String) value).trim());
				}
				catch (NumberFormatException e)
				{
					continue;
				}
			}
			else if (!(value instanceof Number) && !(value instanceof com.aspose.slides.ms.System.DateTime))
			{
				continue;
			}
			{
				double date = toDoubleValue(value);
				min = Math.min(min, date);
				max = Math.max(max, date);
			}
		}
		if (min > max)
		{
			return;
		}
		if (autoMin)
		{
			renderer.setMinValue(min);
		}
		if (autoMax)
		{
			renderer.setMaxValue(max);
		}
	}

	/**
	 * Starts the label pass: automatic bounds become the category dates, and an automatic major
	 * unit starts again at one base unit, so the tick fitting that follows widens it only as far
	 * as the labels need.
	 */
	protected final void fitLabels(PointF availableSize)
	{
		this.computeValueRange(availableSize);
		if (this.getAxisRenderer().getAxis().isAutomaticMajorUnit())
		{
			this.setMajorCount(1);
		}
	}

	/**
	 * Builds one label group per major unit from the minimum date up to the maximum. Values are
	 * Integer date serials.
	 */
	protected final void prepareLabels()
	{
		AxisRenderer renderer = this.getAxisRenderer();
		this.labelGroups.clear();
		int min = (int) renderer.getMinValue();
		int max = (int) renderer.getMaxValue();
		int step = Math.max(1, (int) renderer.getMajorUnit());
		int date = min;
		while (date <= max)
		{
			this.getLabelGroup(Integer.valueOf(date));
			int next = AxisLabelLayout.addDateUnits(renderer.getAxis().getBaseUnitScale(), renderer.getMajorUnitScale(), step, date, false);
			if (next <= date)
			{
				break;
			}
			date = next;
		}
	}

	/**
	 * Number of major ticks: the ticks of the major unit scale over the major unit, rounded up.
	 */
	protected final int getTickCount()
	{
		AxisRenderer renderer = this.getAxisRenderer();
		int ticks = renderer.scaleTickIndex(renderer.getMajorUnitScale());
		int unit = Math.max(1, (int) renderer.getMajorUnit());
		return Math.max(1, (ticks + unit - 1) / unit);
	}

	/**
	 * Sets the major unit to count base units.
	 */
	protected final void setMajorCount(int count)
	{
		AxisRenderer renderer = this.getAxisRenderer();
		renderer.setMajorUnit(count);
		renderer.setMajorUnitScale(renderer.getAxis().getBaseUnitScale());
	}

	/**
	 * Sets the minor unit to count base units.
	 */
	protected final void setMinorCount(int count)
	{
		AxisRenderer renderer = this.getAxisRenderer();
		renderer.setMinorUnit(count);
		renderer.setMinorUnitScale(renderer.getAxis().getBaseUnitScale());
	}

	/**
	 * Makes the ticks sparser for labels that do not fit: the major unit moves to the next larger
	 * scale (days to months to years) at one unit, and at years it doubles. scale receives the new
	 * major unit scale.
	 */
	protected final void tuneTickCount(int[] scale)
	{
		AxisRenderer renderer = this.getAxisRenderer();
		if (renderer.getMajorUnitScale() < YEARS)
		{
			renderer.setMajorUnitScale(renderer.getMajorUnitScale() + 1);
			renderer.setMajorUnit(1);
		}
		else
		{
			renderer.setMajorUnit(Math.max(1, renderer.getMajorUnit()) * 2);
		}
		scale[0] = renderer.getMajorUnitScale();
	}

	/**
	 * Cross type 1 crosses at the latest date, type 2 at the cross-at date kept within the axis
	 * bounds, and any other type at the earliest date.
	 */
	@Override
	public double getCrossValue()
	{
		AxisRenderer renderer = this.getAxisRenderer();
		switch (renderer.getAxis().getCrossType())
		{
			case 1:
				return renderer.getMaxValue();
			case 2:
				return Math.max(renderer.getMinValue(), Math.min(renderer.getMaxValue(), renderer.getCrossAt()));
			default:
				return renderer.getMinValue();
		}
	}

	@Override
	public float getCrossPoint()
	{
		return this.valueToPosition(this.getCrossValue());
	}

	@Override
	public List<Float> getMajorTickPositions()
	{
		AxisRenderer renderer = this.getAxisRenderer();
		return this.getTickPositions(renderer.getMajorUnitScale(), (int) renderer.getMajorUnit());
	}

	@Override
	public List<Float> getMinorTickPositions()
	{
		AxisRenderer renderer = this.getAxisRenderer();
		return this.getTickPositions(renderer.getMinorUnitScale(), (int) renderer.getMinorUnit());
	}

	/**
	 * Positions of the dates from the minimum up to the maximum, unit units of scale apart.
	 */
	private List<Float> getTickPositions(int scale, int unit)
	{
		AxisRenderer renderer = this.getAxisRenderer();
		List<Float> positions = new List<Float>();
		int max = (int) renderer.getMaxValue();
		int date = (int) renderer.getMinValue();
		while (date <= max)
		{
			positions.addItem(this.valueToPosition(date));
			int next = AxisLabelLayout.addDateUnits(renderer.getAxis().getBaseUnitScale(), scale, Math.max(1, unit), date, false);
			if (next <= date)
			{
				break;
			}
			date = next;
		}
		return positions;
	}

	/**
	 * Numeric value of a date category label: a number as is, a date as its serial number, a
	 * numeric text parsed; any other value gives 0.
	 */
	static double toDoubleValue(Object value)
	{
		if (value instanceof Number)
		{
			return ((Number) value).doubleValue();
		}
		if (value instanceof com.aspose.slides.ms.System.DateTime)
		{
			return ChartMath.toOADate((com.aspose.slides.ms.System.DateTime) value, false);
		}
		if (value instanceof String)
		{
			try
			{
				return Double.parseDouble(((String) value).trim());
			}
			catch (NumberFormatException e)
			{
				return 0;
			}
		}
		return 0;
	}
}
