package com.aspose.slides;

public interface ISetEffect
{
	Object getProperties();
	Object getTiming();
	IColorFormat getTo();
	void setTo(Object value);
}
