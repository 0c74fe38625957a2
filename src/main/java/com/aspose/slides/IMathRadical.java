/*
 * Math element with a base and a degree element, plus a flag that hides the degree.
 */
package com.aspose.slides;

public interface IMathRadical extends IMathElement
{
	IMathElement getBase();
	IMathElement getDegree();
	boolean getHideDegree();
	void setHideDegree(boolean value);
}
