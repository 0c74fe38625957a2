/*
 * Keeps a snapshot of a Reflection's fourteen settings for rendering. reinitialize copies each
 * setting from the parent Reflection into a field, and the getters only return those copies. So
 * the getters show the effect as it was at the last reinitialize. equals and hashCode work on the
 * same fourteen fields, and getStringData appends them to the base string.
 */
package com.aspose.slides;

/**
 * Resolved data of a reflection: its offset, blur, scale, skew and the opacity ramp between the start and end positions.
 */
public class ReflectionEffectiveData extends EffectEffectiveData implements IReflectionEffectiveData
{
	private double blurRadius;
	private int direction;
	private double distance;
	private float endPosAlpha;
	private float endReflectionOpacity;
	private float fadeDirection;
	private byte rectangleAlign;
	private boolean rotateShadowWithShape;
	private int scaleHorizontal;
	private int scaleVertical;
	private double skewHorizontal;
	private double skewVertical;
	private float startPosAlpha;
	private float startReflectionOpacity;

	ReflectionEffectiveData(Reflection effect)
	{
		super(effect);
		ensureUpToDate();
	}

	@Override
	void reinitialize()
	{
		Reflection effect = (Reflection) getParentObject();
		// With no parent Reflection every field keeps its previous value instead of failing. On a
		// fresh object that is zero or false.
		if (effect == null)
			return;
		blurRadius = effect.getBlurRadius();
		direction = effect.getDirection();
		distance = effect.getDistance();
		endPosAlpha = effect.getEndPosAlpha();
		endReflectionOpacity = effect.getEndReflectionOpacity();
		fadeDirection = effect.getFadeDirection();
		rectangleAlign = effect.getRectangleAlign();
		rotateShadowWithShape = effect.getRotateShadowWithShape();
		// The int cast truncates toward zero, so a scale of 99.7 is kept as 99 and -0.4 as 0.
		// equals, hashCode and getStringData then see only the whole part.
		scaleHorizontal = (int) effect.getScaleHorizontal();
		scaleVertical = (int) effect.getScaleVertical();
		skewHorizontal = effect.getSkewHorizontal();
		skewVertical = effect.getSkewVertical();
		startPosAlpha = effect.getStartPosAlpha();
		startReflectionOpacity = effect.getStartReflectionOpacity();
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

	public final float getEndPosAlpha()
	{
		return endPosAlpha;
	}

	public final float getEndReflectionOpacity()
	{
		return endReflectionOpacity;
	}

	public final float getFadeDirection()
	{
		return fadeDirection;
	}

	public final byte getRectangleAlign()
	{
		return rectangleAlign;
	}

	public final boolean getRotateShadowWithShape()
	{
		return rotateShadowWithShape;
	}

	public final int getScaleHorizontal()
	{
		return scaleHorizontal;
	}

	public final int getScaleVertical()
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

	public final float getStartPosAlpha()
	{
		return startPosAlpha;
	}

	public final float getStartReflectionOpacity()
	{
		return startReflectionOpacity;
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
		if (!(obj instanceof ReflectionEffectiveData))
			return false;
		ReflectionEffectiveData other = (ReflectionEffectiveData) obj;
		// Two snapshots are equal when all fourteen copied values match, whichever Reflection
		// objects they were copied from.
		return blurRadius == other.blurRadius && direction == other.direction && distance == other.distance && endPosAlpha == other.endPosAlpha && endReflectionOpacity == other.endReflectionOpacity && fadeDirection == other.fadeDirection && rectangleAlign == other.rectangleAlign && rotateShadowWithShape == other.rotateShadowWithShape && scaleHorizontal == other.scaleHorizontal && scaleVertical == other.scaleVertical && skewHorizontal == other.skewHorizontal && skewVertical == other.skewVertical && startPosAlpha == other.startPosAlpha && startReflectionOpacity == other.startReflectionOpacity;
	}

	@Override
	public int hashCode()
	{
		// Hashes the same fourteen fields that equals compares, in the same order.
		return java.util.Objects.hash(blurRadius, direction, distance, endPosAlpha, endReflectionOpacity, fadeDirection, rectangleAlign, rotateShadowWithShape, scaleHorizontal, scaleVertical, skewHorizontal, skewVertical, startPosAlpha, startReflectionOpacity);
	}

	@Override
	public String getStringData()
	{
		// Each field follows the base string after a single space, in declaration order. For
		// example, a blur of 2.0 and a direction of 90 give the base string followed by " 2.0 90",
		// then the remaining twelve values.
		return super.getStringData() + " " + blurRadius + " " + direction + " " + distance + " " + endPosAlpha + " " + endReflectionOpacity + " " + fadeDirection + " " + rectangleAlign + " " + rotateShadowWithShape + " " + scaleHorizontal + " " + scaleVertical + " " + skewHorizontal + " " + skewVertical + " " + startPosAlpha + " " + startReflectionOpacity;
	}
}
