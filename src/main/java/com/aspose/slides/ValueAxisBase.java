package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Base of the value axes. dataMin and dataMax are the range of the plotted values; minScale,
 * maxScale and the tick step minorUnit are the scale that updateScaleBounds derives from them (in
 * log units on a logarithmic axis), and recalculateTicks builds one label group per tick.
 */
abstract class ValueAxisBase extends AxisElementBase
{
	protected double dataMin;
	protected double dataMax;
	protected double minScale;
	protected double maxScale;
	protected double minorUnit;
	protected int scaleMode;
	protected boolean autoMin;
	protected boolean autoMax;

	protected ValueAxisBase(AxisRenderer axisRenderer)
	{
		super(axisRenderer);
	}

	/**
	 * Sets minScale, maxScale, minorUnit and scaleMode from the data range and the axis options.
	 */
	protected abstract void updateScaleBounds();

	/**
	 * Rebuilds the label groups, one per tick of the scale.
	 */
	protected abstract void recalculateTicks();

	/**
	 * Adjusts the scale to the measured labels once the ticks exist.
	 */
	protected abstract void computeValueRange(PointF availableSize);

	/**
	 * One scale pass: the data range of the series on this axis, the scale bounds, the ticks,
	 * then the adjustment to the available size.
	 */
	protected final void layoutValues(PointF availableSize)
	{
		this.computeDataRange();
		this.updateScaleBounds();
		this.recalculateTicks();
		this.computeValueRange(availableSize);
	}

	/**
	 * Takes the value range of the series plotted on this axis from the plot area layout. The
	 * scale starts from it, converted to log units on a logarithmic axis.
	 */
	protected final void computeDataRange()
	{
		double[] min = new double[] { 0 };
		double[] max = new double[] { 0 };
		ChartLayout2 layout = this.findAncestor(ChartLayout2.class);
		if (layout != null && layout.getAxisLayout() != null)
		{
			layout.getAxisLayout().computeAxisRange(this, min, max);
		}
		this.dataMin = min[0];
		this.dataMax = max[0];
		if (this.getAxisRenderer().getAxis().isLogarithmic())
		{
			this.minScale = this.getAxisRenderer().toLogScale(this.dataMin);
			this.maxScale = this.getAxisRenderer().toLogScale(this.dataMax);
		}
		else
		{
			this.minScale = this.dataMin;
			this.maxScale = this.dataMax;
		}
	}

	public final double getDataMin()
	{
		return this.dataMin;
	}

	public final double getDataMax()
	{
		return this.dataMax;
	}

	/**
	 * Scale bounds (log units on a logarithmic axis).
	 */
	public final double getMinimum()
	{
		return this.minScale;
	}

	public final double getMaximum()
	{
		return this.maxScale;
	}

	/**
	 * The manual minimum of the axis.
	 */
	protected final double getDefaultMin()
	{
		return this.getAxisRenderer().getAxis().getMinValue();
	}

	/**
	 * The manual maximum of the axis.
	 */
	protected final double getDefaultMax()
	{
		return this.getAxisRenderer().getAxis().getMaxValue();
	}

	/**
	 * Scale bounds in data units.
	 */
	protected final double getLowerBound()
	{
		return this.getAxisRenderer().getAxis().isLogarithmic() ? this.getAxisRenderer().fromLogScale(this.minScale) : this.minScale;
	}

	protected final double getUpperBound()
	{
		return this.getAxisRenderer().getAxis().isLogarithmic() ? this.getAxisRenderer().fromLogScale(this.maxScale) : this.maxScale;
	}

	/**
	 * Drops a tick that the scale rules leave out: it is taken off the label list and the
	 * children.
	 */
	protected final void keepTick(CategoryLabelGroup tick)
	{
		this.labelGroups.removeItem(tick);
		this.removeChild(tick);
	}

}
