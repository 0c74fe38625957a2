/*
 * Gives the four position keywords int codes 0 to 3 and registers each keyword with EnumBase under
 * the same number as its constant.
 */
package com.aspose.slides.internal.cssvalues;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The CSS position values, in the order CSS 2.1 lists them.
 */
public final class PositionType extends EnumBase
{
	public static final int Static = 0;
	public static final int Relative = 1;
	public static final int Absolute = 2;
	public static final int Fixed = 3;

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(PositionType.class, Integer.class) {{
			addConstant("static", 0L);
			addConstant("relative", 1L);
			addConstant("absolute", 2L);
			addConstant("fixed", 3L);
		}});
	}

	private PositionType()
	{
	}
}
