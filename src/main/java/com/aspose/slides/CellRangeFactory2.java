package com.aspose.slides;

/**
 * The format of a workbook package, read from the content type of its workbook part: 0 a
 * workbook (xlsx), 1 a macro-enabled workbook (xlsm), 2 a template (xltx), 3 a macro-enabled
 * template (xltm), 4 a binary workbook (xlsb). The codes of the workbooks match the ones the
 * embedded workbook of a chart takes from its part's extension.
 */
class CellRangeFactory2
{
	private static final String[] contentTypes = new String[]
			{
					"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml",
					"application/vnd.ms-excel.sheet.macroEnabled.main+xml",
					"application/vnd.openxmlformats-officedocument.spreadsheetml.template.main+xml",
					"application/vnd.ms-excel.template.macroEnabled.main+xml",
					"application/vnd.ms-excel.sheet.binary.macroEnabled.main",
			};

	/**
	 * The format code of the content type (compared without case and without parameters); any
	 * other content type gives defaultValue.
	 */
	static int create(String contentType, int defaultValue)
	{
		if (contentType == null)
		{
			return defaultValue;
		}
		int semicolon = contentType.indexOf(';');
		String mediaType = (semicolon < 0 ? contentType : contentType.substring(0, semicolon)).trim();
		for (int i = 0; i < contentTypes.length; i++)
		{
			if (contentTypes[i].equalsIgnoreCase(mediaType))
			{
				return i;
			}
		}
		return defaultValue;
	}
}
