package com.aspose.slides;

public interface IMathLimit
{
	IMathElement getBase();
	IMathElement getLimit();
	boolean getUpperLimit();
	void setUpperLimit(boolean value);
}
