/*
 * Keeps a two-way map between glyph names and character codes. mapGlyphName records the codes for
 * a name and appends the name to each code's list, and getGlyphNames reads that list back as an
 * array in mapping order. An unmapped code gives just ".notdef".
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Hashtable;

abstract class GlyphNameTable
{
	private Hashtable glyphCodes = new Hashtable();
	private Hashtable codeNames = new Hashtable();

	public GlyphNameTable()
	{
	}

	public String[] getGlyphNames(int code)
	{
		if (codeNames.containsKey(code))
		{
			return com.aspose.slides.internal.xmlnames.TypeCasts.coerce(((ArrayList) codeNames.get_Item(code)).toArray(com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(String.class)), String[].class);
		}

		return new java.lang.String[] { ".notdef" };
	}

	/**
	 * Mapping a name again replaces its code array but does not remove the name from earlier
	 * codes' lists; a repeated code gets the name twice.
	 */
	final void mapGlyphName(String name, int... codes)
	{
		glyphCodes.set_Item(name, codes);
		for (int code : codes)
		{
			if (!codeNames.containsKey(code))
			{
				codeNames.addItem(code, new ArrayList());
			}

			((ArrayList) codeNames.get_Item(code)).addItem(name);
		}
	}
}
