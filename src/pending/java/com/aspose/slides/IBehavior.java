package com.aspose.slides;

public interface IBehavior
{
	Object getAccumulate();
	void setAccumulate(byte value);
	byte getAdditive();
	void setAdditive(byte value);
	Object getProperties();
	Object getTiming();
}
