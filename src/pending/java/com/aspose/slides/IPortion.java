package com.aspose.slides;

public interface IPortion
{
	void addField(String value);
	Object getField();
	IPortionFormat getPortionFormat();
	String getText();
	void setText(String value);
}
