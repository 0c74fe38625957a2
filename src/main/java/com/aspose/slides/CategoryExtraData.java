package com.aspose.slides;

/**
 * Data of a chart's categories kept from the chart part to be written back: the format code of
 * the category number cache.
 */
class CategoryExtraData
{
	private String formatCode;

	final String getFormatCode()
	{
		return formatCode;
	}

	final void setFormatCode(String value)
	{
		formatCode = value;
	}
}
