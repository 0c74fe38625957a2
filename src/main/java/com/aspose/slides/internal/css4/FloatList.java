/*
 * Holds a list of floats that is read from and written to a text list of numbers. Each item is
 * parsed and formatted by SvgNumber, so both directions use the invariant culture.
 */
package com.aspose.slides.internal.css4;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.StringHelper;

public class FloatList extends List<Float>
{
	@Override
	public String toString()
	{
		MutableString sb = new MutableString();
		for (float item : this)
		{
			sb.appendFormat("{0} ", SvgNumber.format(item));
		}

		// Each item is followed by a space, and the last character is dropped to remove the
		// trailing one. An empty list gives an empty string.
		return sb.getLength() > 0 ? sb.substring(0, sb.getLength() - 1) : StringHelper.Empty;
	}

	public static FloatList parse(String input)
	{
		if (StringHelper.isNullOrEmpty(input))
			return null;

		// Null, empty or "none" input returns null rather than an empty list, so callers must
		// check for null.
		if (StringHelper.equals("none", StringHelper.trim(input), (short) 3))
			return null;

		// Commas, spaces, carriage returns, newlines and tabs all separate items. Any empty piece
		// that reaches the loop parses to 0 through SvgNumber.parse.
		String[] items = StringHelper.split(input, new char[]{',', ' ', '\r', '\n', '\t'}, (short) 1);
		FloatList list = new FloatList();
		for (String item : items)
		{

			list.addItem(SvgNumber.parse(StringHelper.trim(item)));
		}

		return list;
	}

}
