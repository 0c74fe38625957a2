package com.aspose.slides;

public interface IMathBar
{
	IMathElement getBase();
	int getPosition();
	void setPosition(int value);
}
