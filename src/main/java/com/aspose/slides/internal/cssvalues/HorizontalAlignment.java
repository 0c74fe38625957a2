/*
 * Names the four text-align values as int constants and registers each CSS keyword with EnumBase
 * under the same number, so "center" goes with Center, 2.
 */
package com.aspose.slides.internal.cssvalues;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The CSS text-align values, in the order CSS 2.1 lists them.
 */
public final class HorizontalAlignment extends EnumBase
{
	public static final int Left = 0;
	public static final int Right = 1;
	public static final int Center = 2;
	public static final int Justify = 3;

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(HorizontalAlignment.class, Integer.class) {{
			addConstant("left", 0L);
			addConstant("right", 1L);
			addConstant("center", 2L);
			addConstant("justify", 3L);
		}});
	}

	private HorizontalAlignment()
	{
	}
}
