package com.aspose.slides.internal.odf;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Conversions for the w:val of EnumValProperty.
 * The code is the 1-based position of the value in the list, as with the other converters of this
 * package; a missing value gives 0. No code names the element's value set, so the list is not
 * fixed: each value is entered the first time it is read, which lets every value read be written
 * back unchanged.
 */
public class EnumValConverter
{
	private static final ArrayList<String> NAMES = new ArrayList<String>();
	private static final HashMap<String, Integer> CODES = new HashMap<String, Integer>();

	public static synchronized int parse(String value)
	{
		if (value == null)
			return 0;
		Integer code = CODES.get(value);
		if (code == null)
		{
			NAMES.add(value);
			code = Integer.valueOf(NAMES.size());
			CODES.put(value, code);
		}
		return code.intValue();
	}

	public static synchronized String toName(int value)
	{
		return NAMES.get(value - 1);
	}
}
