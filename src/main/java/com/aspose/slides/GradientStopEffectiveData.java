package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * Resolved data of one gradient stop: its position (0..1) and its colour, resolved against the
 * slide and the style colour given to resolveStyledColors.
 */
public class GradientStopEffectiveData implements IGradientStopEffectiveData
{
	private final float position;
	private final ColorResolution color;

	GradientStopEffectiveData(float position, ColorFormatImpl color)
	{
		this.position = position;
		this.color = new ColorResolution(color);
	}

	public final float getPosition()
	{
		return position;
	}

	/** The data itself; its colour resolution is getColorData. */
	final GradientStopEffectiveData getEffective()
	{
		return this;
	}

	final ColorResolution getColorData()
	{
		return color;
	}

	/** The resolved colour; resolved with no slide on first use when resolveStyledColors has not run. */
	final ArgbColor getColorValue()
	{
		if (!color.isResolved())
			color.resolve(null, FormatColorPair.EMPTY);
		return color.getResolvedValue();
	}

	final ArgbColor getColorPair()
	{
		return getColorValue();
	}

	final void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor)
	{
		color.resolve(slide, styleColor == null ? FormatColorPair.EMPTY : styleColor);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof GradientStopEffectiveData))
			return false;
		GradientStopEffectiveData other = (GradientStopEffectiveData) obj;
		if (position != other.position)
			return false;
		if (color.isResolved() && other.color.isResolved())
			return color.getResolvedValue().equals(other.color.getResolvedValue());
		return java.util.Objects.equals(color.sourceColor, other.color.sourceColor);
	}

	@Override
	public int hashCode()
	{
		return Float.hashCode(position);
	}
}
