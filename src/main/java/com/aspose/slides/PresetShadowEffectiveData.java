package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * Resolved data of a preset shadow: preset, distance in points, direction in degrees, and its colour.
 */
public class PresetShadowEffectiveData extends EffectEffectiveData implements IPresetShadowEffectiveData
{
	private int direction;
	private double distance;
	private byte preset;
	private ColorResolution color;

	PresetShadowEffectiveData(PresetShadow effect)
	{
		super(effect);
		ensureUpToDate();
	}

	@Override
	void reinitialize()
	{
		PresetShadow effect = (PresetShadow) getParentObject();
		if (effect == null)
			return;
		direction = (int) effect.getDirection();
		distance = effect.getDistance();
		preset = (byte) effect.getPreset();
		color = new ColorResolution((ColorFormatImpl) effect.getShadowColor());
	}

	public final int getDirection()
	{
		return direction;
	}

	public final double getDistance()
	{
		return distance;
	}

	public final byte getPreset()
	{
		return preset;
	}

	/** The colour as resolved against the slide (resolveStyledColors); resolved with no slide on first use otherwise. */
	private ArgbColor resolvedColor()
	{
		if (!color.isResolved())
			color.resolve(null, FormatColorPair.EMPTY);
		return color.getResolvedValue();
	}

	/** The data itself; its colour resolution is getColor. */
	final PresetShadowEffectiveData getEffectiveData()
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

	private boolean colorEquals(ColorResolution otherColor)
	{
		if (color.isResolved() && otherColor.isResolved())
			return color.getResolvedValue().equals(otherColor.getResolvedValue());
		return java.util.Objects.equals(color.sourceColor, otherColor.sourceColor);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof PresetShadowEffectiveData))
			return false;
		PresetShadowEffectiveData other = (PresetShadowEffectiveData) obj;
		return direction == other.direction && distance == other.distance && preset == other.preset && colorEquals(other.color);
	}

	@Override
	public int hashCode()
	{
		return java.util.Objects.hash(direction, distance, preset);
	}

	@Override
	public String getStringData()
	{
		return super.getStringData() + " " + direction + " " + distance + " " + preset;
	}
}
