package com.aspose.slides;

public interface ISplitTransition
{
	long getDirection();
	long getOrientation();
}
