package com.aspose.slides.internal.drawing2;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Style flags of a font (the port of System.Drawing.FontStyle); values combine with |.
 */
public final class FontStyle extends EnumBase
{
	static
	{
		register(new FlagEnumInfo(FontStyle.class, Integer.class)
		{
			{
				addConstant("Regular", 0L);
				addConstant("Bold", 1L);
				addConstant("Italic", 2L);
				addConstant("Underline", 4L);
				addConstant("Strikeout", 8L);
			}
		});
	}
}
