package com.aspose.slides;

public interface IMathRadical
{
	IMathElement getBase();
	IMathElement getDegree();
	boolean getHideDegree();
	void setHideDegree(boolean value);
}
