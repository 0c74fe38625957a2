package com.aspose.slides;

public interface IFilterEffect
{
	void setReveal(int value);
	void setSubtype(TValue tValue);
	void setType(TValue tValue);
}
