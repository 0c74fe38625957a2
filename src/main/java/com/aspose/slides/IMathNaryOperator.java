/*
 * Math element built from an operator character, a base, and subscript and superscript elements,
 * with flags to hide either script or to grow the operator to the operand height, and an int limit
 * location code.
 */
package com.aspose.slides;

public interface IMathNaryOperator extends IMathElement
{
	IMathElement getBase();
	boolean getGrowToMatchOperandHeight();
	void setGrowToMatchOperandHeight(boolean value);
	boolean getHideSubscript();
	void setHideSubscript(boolean value);
	boolean getHideSuperscript();
	void setHideSuperscript(boolean value);
	int getLimitLocation();
	void setLimitLocation(int value);
	char getOperator();
	void setOperator(char value);
	IMathElement getSubscript();
	IMathElement getSuperscript();
}
