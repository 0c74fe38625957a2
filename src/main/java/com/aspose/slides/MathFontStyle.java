package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The font style math symbols are converted to, as an int code (1 leaves them plain; 0 and 3 use
 * the bold symbols, 2 the italic and 4 the script ones, see MathSymbolConverter). The code names
 * no constant of it, so formatting a value gives its number.
 */
public final class MathFontStyle extends EnumBase
{
	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(MathFontStyle.class, Integer.class) {{
		}});
	}

	private MathFontStyle()
	{
	}
}
