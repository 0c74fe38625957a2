package com.aspose.slides;

/**
 * A segment of a whole, such as a pie slice: the value it stands for and the fraction of the
 * whole that it takes. Its drawing has two steps, the fill (applyFormat) and the outline and
 * labels (applyStyle), done only when the segment is renderable.
 */
abstract class ChartElement extends SceneNode
{
	private double fraction;
	private final double value;

	protected ChartElement(double fraction, double value)
	{
		this.fraction = fraction;
		this.value = value;
	}

	public final double getFraction()
	{
		return fraction;
	}

	public final void setFraction(double value)
	{
		fraction = value;
	}

	/**
	 * The value of the segment; its absolute value decides the fraction.
	 */
	public final double getValue()
	{
		return value;
	}

	/**
	 * A segment with no share of the whole draws nothing.
	 */
	public boolean isRenderable()
	{
		return fraction > 0;
	}

	abstract void applyFormat();

	protected abstract void applyStyle();

	@Override
	protected void layoutSelf()
	{
		if (isRenderable())
		{
			applyFormat();
			applyStyle();
		}
	}
}
