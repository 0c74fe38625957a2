package com.aspose.slides;

/**
 * Transition settings with a direction and a pattern, both held as writable int codes.
 */
public interface IGlitterTransition
{
	int getDirection();
	void setDirection(int value);
	int getPattern();
	void setPattern(int value);
}
