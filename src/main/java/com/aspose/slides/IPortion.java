/*
 * Text run with settable text, a portion format, and a field that can be added from a string.
 */
package com.aspose.slides;

public interface IPortion
{
	void addField(String value);
	Field getField();
	IPortionFormat getPortionFormat();
	String getText();
	void setText(String value);
}
