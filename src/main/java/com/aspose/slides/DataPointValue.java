package com.aspose.slides;

/**
 * One value of a data point as cached in the chart part: the value (a number, a string such as
 * "#N/A", or null for none) and the format code it was written with.
 */
class DataPointValue
{
	private Object value;
	private String formatCode;

	final Object getValue()
	{
		return value;
	}

	final void setValue(Object value)
	{
		this.value = value;
	}

	final String getFormatCode()
	{
		return formatCode;
	}

	final void setFormatCode(String value)
	{
		formatCode = value;
	}
}
