package com.aspose.slides;

/**
 * A transition whose direction is a readable and writable int code.
 */
public interface ILeftRightDirectionTransition
{
	int getDirection();
	void setDirection(int value);
}
