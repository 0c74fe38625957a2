package com.aspose.slides.internal.cssvalues;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The CSS float values, in the order CSS 2.1 lists them.
 */
public final class FloatType extends EnumBase
{
	public static final int Left = 0;
	public static final int Right = 1;
	public static final int None = 2;

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(FloatType.class, Integer.class) {{
			addConstant("left", 0L);
			addConstant("right", 1L);
			addConstant("none", 2L);
		}});
	}

	private FloatType()
	{
	}
}
