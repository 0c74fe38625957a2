/*
 * Command effect with a settable command string and type, plus a write-only shape target.
 */
package com.aspose.slides;

public interface ICommandEffect
{
	String getCommandString();
	void setCommandString(String value);
	void setShapeTarget(IShape shape);
	byte getType();
	void setType(byte value);
}
