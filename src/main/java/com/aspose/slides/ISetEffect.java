package com.aspose.slides;

public interface ISetEffect
{
	Object getProperties();
	ITiming getTiming();
	IColorFormat getTo();
	void setTo(Object value);
}
