/*
 * Math element that places one settable character in relation to a base element, with int codes
 * for that character's position and its vertical justification.
 */
package com.aspose.slides;

public interface IMathGroupingCharacter extends IMathElement
{
	IMathElement getBase();
	char getCharacter();
	void setCharacter(char value);
	int getPosition();
	void setPosition(int value);
	int getVerticalJustification();
	void setVerticalJustification(int value);
}
