/*
 * Math element pairing a base with a limit element, plus an upper-limit flag that can be read and
 * set.
 */
package com.aspose.slides;

public interface IMathLimit extends IMathElement
{
	IMathElement getBase();
	IMathElement getLimit();
	boolean getUpperLimit();
	void setUpperLimit(boolean value);
}
