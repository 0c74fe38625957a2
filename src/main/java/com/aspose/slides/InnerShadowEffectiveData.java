package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * Resolved data of an inner shadow: blur radius and distance in points, direction in degrees, and its colour.
 */
public class InnerShadowEffectiveData extends EffectEffectiveData implements IInnerShadowEffectiveData
{
	private double blurRadius;
	private float direction;
	private double distance;
	private ColorResolution color;

	InnerShadowEffectiveData(InnerShadow effect)
	{
		super(effect);
		ensureUpToDate();
	}

	@Override
	void reinitialize()
	{
		InnerShadow effect = (InnerShadow) getParentObject();
		if (effect == null)
			return;
		blurRadius = effect.getBlurRadius();
		direction = effect.getDirection();
		distance = effect.getDistance();
		color = new ColorResolution((ColorFormatImpl) effect.getShadowColor());
	}

	public final double getBlurRadius()
	{
		return blurRadius;
	}

	public final float getDirection()
	{
		return direction;
	}

	public final double getDistance()
	{
		return distance;
	}

	/** The colour as resolved against the slide (resolveStyledColors); resolved with no slide on first use otherwise. */
	private ArgbColor resolvedColor()
	{
		if (!color.isResolved())
			color.resolve(null, FormatColorPair.EMPTY);
		return color.getResolvedValue();
	}

	/** The data itself; its colour resolution is getColor. */
	final InnerShadowEffectiveData getEffectiveData()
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

	/** The resolved shadow colour. */
	final ArgbColor getShadowColorValue()
	{
		return resolvedColor();
	}

	final ArgbColor getShadowArgbColor()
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
		if (!(obj instanceof InnerShadowEffectiveData))
			return false;
		InnerShadowEffectiveData other = (InnerShadowEffectiveData) obj;
		return blurRadius == other.blurRadius && direction == other.direction && distance == other.distance && colorEquals(other.color);
	}

	@Override
	public int hashCode()
	{
		return java.util.Objects.hash(blurRadius, direction, distance);
	}

	@Override
	public String getStringData()
	{
		return super.getStringData() + " " + blurRadius + " " + direction + " " + distance;
	}
}
