/*
 * Math element carrying a settable string value together with the portion format applied to that
 * text.
 */
package com.aspose.slides;

public interface IMathematicalText extends IMathElement
{
	IPortionFormat getFormat();
	String getValue();
	void setValue(String value);
}
