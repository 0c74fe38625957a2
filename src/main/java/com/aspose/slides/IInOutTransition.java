package com.aspose.slides;

/**
 * A transition with one read-only int direction code.
 */
public interface IInOutTransition
{
	int getDirection();
}
