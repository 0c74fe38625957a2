package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for config:type.
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class ConfigTypeCodec
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "boolean", "short", "int", "long", "double", "string", "datetime", "base64Binary" });

	public static int parseConfigType(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String formatConfigType(int value)
	{
		return NAMES.nameAt(value);
	}
}
