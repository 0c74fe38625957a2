package com.aspose.slides;

public interface IMathFunction
{
	IMathElement getBase();
	IMathElement getName();
}
