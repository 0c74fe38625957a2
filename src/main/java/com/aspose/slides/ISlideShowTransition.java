/*
 * Slide show transition settings: type and speed codes, advance-after time, and a transition value
 * object, each readable and writable.
 */
package com.aspose.slides;

public interface ISlideShowTransition
{
	int getAdvanceAfterTime();
	int getSpeed();
	int getType();
	ITransitionValueBase getValue();
	void setAdvanceAfterTime(int value);
	void setSpeed(int value);
	void setType(int value);
	void setValue(ITransitionValueBase value);
}
