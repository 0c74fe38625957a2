package com.aspose.slides;

/**
 * Read-only transition settings: a long direction code and a bounce flag.
 */
public interface IFlyThroughTransition
{
	long getDirection();
	boolean hasBounce();
}
