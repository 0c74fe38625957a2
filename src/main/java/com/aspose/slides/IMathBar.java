/*
 * Math element made of a base element and an int position code for its bar.
 */
package com.aspose.slides;

public interface IMathBar extends IMathElement
{
	IMathElement getBase();
	int getPosition();
	void setPosition(int value);
}
