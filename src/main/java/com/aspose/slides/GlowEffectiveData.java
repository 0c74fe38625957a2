package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * Resolved data of a glow: its radius in points and its colour.
 */
public class GlowEffectiveData extends EffectEffectiveData implements IGlowEffectiveData
{
	private double radius;
	private ColorResolution color;

	GlowEffectiveData(Glow effect)
	{
		super(effect);
		ensureUpToDate();
	}

	@Override
	void reinitialize()
	{
		Glow effect = (Glow) getParentObject();
		if (effect == null)
			return;
		radius = effect.getRadius();
		color = new ColorResolution((ColorFormatImpl) effect.getColor());
	}

	public final double getRadius()
	{
		return radius;
	}

	/** The colour as resolved against the slide (resolveStyledColors); resolved with no slide on first use otherwise. */
	private ArgbColor resolvedColor()
	{
		if (!color.isResolved())
			color.resolve(null, FormatColorPair.EMPTY);
		return color.getResolvedValue();
	}

	/** The data itself; its colour resolution is getColor. */
	final GlowEffectiveData getEffectiveData()
	{
		return this;
	}

	final ColorResolution getColor()
	{
		return color;
	}

	@Override
	void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor)
	{
		color.resolve(slide, styleColor == null ? FormatColorPair.EMPTY : styleColor);
	}

	@Override
	void resolveFontDatas(IBaseSlide slide)
	{
		// no fonts to resolve
	}

	/** The resolved glow colour. */
	final ArgbColor getColorData()
	{
		return resolvedColor();
	}

	private boolean colorEquals(ColorResolution otherColor)
	{
		if (color.isResolved() && otherColor.isResolved())
			return color.getResolvedValue().equals(otherColor.getResolvedValue());
		return java.util.Objects.equals(color.sourceColor, otherColor.sourceColor);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof GlowEffectiveData))
			return false;
		GlowEffectiveData other = (GlowEffectiveData) obj;
		return radius == other.radius && colorEquals(other.color);
	}

	@Override
	public int hashCode()
	{
		return java.util.Objects.hash(radius);
	}

	@Override
	public String getStringData()
	{
		return super.getStringData() + " " + radius;
	}
}
