package com.aspose.slides;

public interface IInOutTransition
{
	long getDirection();
}
