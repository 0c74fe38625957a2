package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the type of an effect container (ST_EffectContainerType).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class AttributeConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "sib", "tree" });

	public static int fromXmlValue(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String toXmlValue(int value)
	{
		return NAMES.nameAt(value);
	}
}
