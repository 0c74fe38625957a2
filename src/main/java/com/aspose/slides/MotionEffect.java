package com.aspose.slides;

/** Moves the target along a motion path (the path string of the animMotion element). */
public class MotionEffect extends Behavior implements IMotionEffect
{
	private String path;

	final String getPathInternal()
	{
		return path;
	}

	final void setPathInternal(String value)
	{
		path = value;
	}
}
