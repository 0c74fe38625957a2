package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the InkML mappingType.
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class MappingTypeCodec
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "identity", "lookup", "affine", "formula", "unknown" });

	public static int parseMappingType(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String formatMappingType(int value)
	{
		return NAMES.nameAt(value);
	}
}
