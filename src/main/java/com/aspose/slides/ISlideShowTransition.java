package com.aspose.slides;

public interface ISlideShowTransition
{
	int getAdvanceAfterTime();
	int getSpeed();
	int getType();
	ITransitionValueBase getValue();
}
