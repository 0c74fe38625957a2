package com.aspose.slides;

/**
 * Timing of an animation effect or behavior: trigger, delay, duration, speed and repetition.
 */
public interface ITiming
{
	float getAccelerate();
	void setAccelerate(float value);
	float getDecelerate();
	void setDecelerate(float value);
	boolean getAutoReverse();
	void setAutoReverse(boolean value);
	float getDuration();
	void setDuration(float value);
	float getRepeatCount();
	void setRepeatCount(float value);
	void setRepeatDuration(float value);
	int getRestart();
	void setRestart(int value);
	float getSpeed();
	void setSpeed(float value);
	float getTriggerDelayTime();
	void setTriggerDelayTime(float value);
	int getTriggerType();
	void setTriggerType(int value);
}
