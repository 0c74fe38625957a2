package com.aspose.slides;

/**
 * Exposes a transition direction as a read-only int code.
 */
public interface IEightDirectionTransition
{
	int getDirection();
}
