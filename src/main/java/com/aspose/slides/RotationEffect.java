package com.aspose.slides;

/** Rotates the target by an angle in degrees. */
public class RotationEffect extends Behavior implements IRotationEffect
{
	private float by = Float.NaN;

	public final float getBy()
	{
		return by;
	}

	public final void setBy(float value)
	{
		by = value;
	}
}
