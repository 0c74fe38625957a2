package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The preset geometry of a shape, kept as an int code (1 is the line, 96 to 104 the connector
 * kinds). The code names no constant of it, so formatting a value gives its number.
 */
public final class ShapeType extends EnumBase
{
	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(ShapeType.class, Integer.class) {{
		}});
	}

	private ShapeType()
	{
	}
}
