package com.aspose.slides;

public interface ITextAnimation
{
	Object getBuildType();
}
