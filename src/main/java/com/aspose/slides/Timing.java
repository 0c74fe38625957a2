/*
 * Holds the timing values of one effect or behavior as plain fields with getters and setters; no
 * setter checks, converts or clamps its input, so ranges are kept only by the code that fills it.
 * Unlike the NaN fields, repeat count and speed start at 1, restart at -1 and the remaining fields
 * at zero or false.
 */
package com.aspose.slides;

/**
 * Timing of an effect or a behavior. Durations and delays are seconds; accelerate, decelerate and
 * speed are fractions (the readers divide the stored percentages by 100). NaN marks a value that
 * was not given.
 */
public class Timing implements ITiming
{
	private float accelerate;
	private float decelerate;
	private boolean autoReverse;
	/**
	 * Unset until a value is given; test it with Float.isNaN, since any comparison with NaN using
	 * == is false, even NaN == NaN.
	 */
	private float duration = Float.NaN;
	private float repeatCount = 1;
	private float repeatDuration = Float.NaN;
	/**
	 * Starts at -1, while triggerType starts at 0, so the two int fields have different unset
	 * values.
	 */
	private int restart = -1;
	private float speed = 1;
	private float triggerDelayTime = Float.NaN;
	private int triggerType;

	public final float getAccelerate()
	{
		return accelerate;
	}

	public final void setAccelerate(float value)
	{
		accelerate = value;
	}

	public final float getDecelerate()
	{
		return decelerate;
	}

	public final void setDecelerate(float value)
	{
		decelerate = value;
	}

	public final boolean getAutoReverse()
	{
		return autoReverse;
	}

	public final void setAutoReverse(boolean value)
	{
		autoReverse = value;
	}

	public final float getDuration()
	{
		return duration;
	}

	public final void setDuration(float value)
	{
		duration = value;
	}

	public final float getRepeatCount()
	{
		return repeatCount;
	}

	public final void setRepeatCount(float value)
	{
		repeatCount = value;
	}

	public final float getRepeatDuration()
	{
		return repeatDuration;
	}

	public final void setRepeatDuration(float value)
	{
		repeatDuration = value;
	}

	public final int getRestart()
	{
		return restart;
	}

	public final void setRestart(int value)
	{
		restart = value;
	}

	public final float getSpeed()
	{
		return speed;
	}

	public final void setSpeed(float value)
	{
		speed = value;
	}

	public final float getTriggerDelayTime()
	{
		return triggerDelayTime;
	}

	public final void setTriggerDelayTime(float value)
	{
		triggerDelayTime = value;
	}

	public final int getTriggerType()
	{
		return triggerType;
	}

	public final void setTriggerType(int value)
	{
		triggerType = value;
	}
}
