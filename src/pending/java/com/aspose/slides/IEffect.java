package com.aspose.slides;

public interface IEffect
{
	Object getBehaviors();
	int getPresetClassType();
	int getSubtype();
	IShape getTargetShape();
	Timing getTiming();
	int getType();
}
