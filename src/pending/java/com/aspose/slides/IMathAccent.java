package com.aspose.slides;

public interface IMathAccent
{
	IMathElement getBase();
	char getCharacter();
	void setCharacter(char value);
}
