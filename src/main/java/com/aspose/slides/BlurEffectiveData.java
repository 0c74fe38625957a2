package com.aspose.slides;

/**
 * Resolved data of a blur: the radius and whether the bounds grow by it. Applying it runs the blur.
 */
public class BlurEffectiveData extends EffectEffectiveData implements IBlurEffectiveData
{
	private double radius;
	private boolean grow;

	BlurEffectiveData(Blur effect)
	{
		super(effect);
		ensureUpToDate();
	}

	@Override
	void reinitialize()
	{
		Blur effect = (Blur) getParentObject();
		if (effect == null)
			return;
		radius = effect.getRadius();
		grow = effect.getGrow();
	}

	public final double getRadius()
	{
		return radius;
	}

	public final boolean getGrow()
	{
		return grow;
	}

	@Override
	void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor)
	{
		// no colours to resolve
	}

	@Override
	void resolveFontDatas(IBaseSlide slide)
	{
		// no fonts to resolve
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof BlurEffectiveData))
			return false;
		BlurEffectiveData other = (BlurEffectiveData) obj;
		return radius == other.radius && grow == other.grow;
	}

	@Override
	public int hashCode()
	{
		return java.util.Objects.hash(radius, grow);
	}

	@Override
	public String getStringData()
	{
		return super.getStringData() + " " + radius + " " + grow;
	}
}
