package com.aspose.slides;

public interface ISideDirectionTransition
{
	long getDirection();
}
