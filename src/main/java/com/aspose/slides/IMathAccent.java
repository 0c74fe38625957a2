/*
 * Math element exposing a base element and a single accent character that can be read and
 * replaced.
 */
package com.aspose.slides;

public interface IMathAccent extends IMathElement
{
	IMathElement getBase();
	char getCharacter();
	void setCharacter(char value);
}
