/*
 * Chart value settable as a literal string or as a literal number passed as Object.
 */
package com.aspose.slides;

public interface IStringOrDoubleChartValue
{
	void setAsLiteralDouble(Object value);
	void setAsLiteralString(String value);
}
