package com.aspose.slides;

public interface IEightDirectionTransition
{
	long getDirection();
}
