/*
 * Copies an OuterShadow's settings for use by renderers and writers. reinitialize copies each
 * setting from the parent effect, truncates the direction to whole degrees, and wraps the shadow's
 * colour format both in a ColorResolution and in a FormatColorPair. The colour stays unresolved
 * until resolveStyledColors supplies a slide and style colour, or a colour getter resolves it with
 * no slide. equals compares the copied numbers and the colour, using the resolved value only when
 * both sides are resolved.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * Resolved data of an outer shadow: blur radius and distance in points, direction in degrees,
 * alignment, scale and skew, and its colour.
 */
public class OuterShadowEffectiveData extends EffectEffectiveData implements IOuterShadowEffectiveData
{
	private double blurRadius;
	private int direction;
	private double distance;
	private byte rectangleAlign;
	private boolean rotateShadowWithShape;
	private double scaleHorizontal;
	private double scaleVertical;
	private double skewHorizontal;
	private double skewVertical;
	private ColorResolution color;
	/** The shadow's own colour format, as the binary writer encodes it. */
	FormatColorPair colorHolder;

	OuterShadowEffectiveData(OuterShadow effect)
	{
		super(effect);
		ensureUpToDate();
	}

	@Override
	void reinitialize()
	{
		// The parent object is the OuterShadow given to the constructor; when it is null the
		// fields keep their previous values.
		OuterShadow effect = (OuterShadow) getParentObject();
		if (effect == null)
			return;
		blurRadius = effect.getBlurRadius();
		// The cast truncates toward zero: 45.7 degrees becomes 45 and -10.5 becomes -10.
		direction = (int) effect.getDirection();
		distance = effect.getDistance();
		rectangleAlign = effect.getRectangleAlign();
		rotateShadowWithShape = effect.getRotateShadowWithShape();
		scaleHorizontal = effect.getScaleHorizontal();
		scaleVertical = effect.getScaleVertical();
		skewHorizontal = effect.getSkewHorizontal();
		skewVertical = effect.getSkewVertical();
		// A new resolution is made each time, so any colour resolved earlier is dropped and has to
		// be resolved again.
		color = new ColorResolution((ColorFormatImpl) effect.getShadowColor());
		colorHolder = new FormatColorPair(null, (ColorFormatImpl) effect.getShadowColor());
	}

	public final double getBlurRadius()
	{
		return blurRadius;
	}

	public final int getDirection()
	{
		return direction;
	}

	public final double getDistance()
	{
		return distance;
	}

	public final byte getRectangleAlign()
	{
		return rectangleAlign;
	}

	public final boolean getRotateShadowWithShape()
	{
		return rotateShadowWithShape;
	}

	public final double getScaleHorizontal()
	{
		return scaleHorizontal;
	}

	public final double getScaleVertical()
	{
		return scaleVertical;
	}

	public final double getSkewHorizontal()
	{
		return skewHorizontal;
	}

	public final double getSkewVertical()
	{
		return skewVertical;
	}

	/** True when the shadow is skewed in either direction. */
	final boolean hasSkew()
	{
		// Example: skews of 0 and 10 give true; only when both are exactly 0 is the result false.
		return skewHorizontal != 0 || skewVertical != 0;
	}

	/** The colour as resolved against the slide (resolveStyledColors); resolved with no slide on first use otherwise. */
	private ArgbColor resolvedColor()
	{
		// Resolution with a null slide and the empty style pair is done only while the colour is
		// unresolved; otherwise the stored value is returned.
		if (!color.isResolved())
			color.resolve(null, FormatColorPair.EMPTY);
		return color.getResolvedValue();
	}

	/** The resolved shadow colour. */
	final ArgbColor getShadowColorValue()
	{
		return resolvedColor();
	}

	final ArgbColor getColorValue()
	{
		return resolvedColor();
	}

	final ArgbColor getMetrics()
	{
		return resolvedColor();
	}

	/** The data itself; its colour resolution is getColor. */
	final OuterShadowEffectiveData getEffectiveData()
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
		// A null style colour is replaced by FormatColorPair.EMPTY, the same pair that the
		// no-slide fallback uses.
		color.resolve(slide, styleColor == null ? FormatColorPair.EMPTY : styleColor);
	}

	@Override
	void resolveFontDatas(IBaseSlide slide)
	{
		// no fonts to resolve
	}

	private boolean colorEquals(ColorResolution otherColor)
	{
		// If either side is still unresolved, the source colour formats are compared instead, so
		// an unresolved and a resolved copy of the same colour can still match.
		if (color.isResolved() && otherColor.isResolved())
			return color.getResolvedValue().equals(otherColor.getResolvedValue());
		return java.util.Objects.equals(color.sourceColor, otherColor.sourceColor);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof OuterShadowEffectiveData))
			return false;
		OuterShadowEffectiveData other = (OuterShadowEffectiveData) obj;
		// Plain == is used here, so NaN never matches and 0.0 matches -0.0.
		return blurRadius == other.blurRadius && direction == other.direction && distance == other.distance && rectangleAlign == other.rectangleAlign && rotateShadowWithShape == other.rotateShadowWithShape && scaleHorizontal == other.scaleHorizontal && scaleVertical == other.scaleVertical && skewHorizontal == other.skewHorizontal && skewVertical == other.skewVertical
				&& colorEquals(other.color);
	}

	@Override
	public int hashCode()
	{
		// The colour is not hashed; only the copied numbers and the flag are.
		return java.util.Objects.hash(blurRadius, direction, distance, rectangleAlign, rotateShadowWithShape, scaleHorizontal, scaleVertical, skewHorizontal, skewVertical);
	}

	@Override
	public String getStringData()
	{
		// The colour is not part of the string; each value is appended after one space, so a blur
		// of 4.0 followed by a direction of 45 adds " 4.0 45".
		return super.getStringData() + " " + blurRadius + " " + direction + " " + distance + " " + rectangleAlign + " " + rotateShadowWithShape + " " + scaleHorizontal + " " + scaleVertical + " " + skewHorizontal + " " + skewVertical;
	}
}
