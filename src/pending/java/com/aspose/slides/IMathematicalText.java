package com.aspose.slides;

public interface IMathematicalText
{
	IPortionFormat getFormat();
	String getValue();
	void setValue(String value);
}
