package com.aspose.slides;

public interface ISetEffect
{
	Object getProperties();
	Timing getTiming();
	IColorFormat getTo();
	void setTo(Object value);
}
