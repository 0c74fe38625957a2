package com.aspose.slides.internal.cells;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The data type of a worksheet cell's value, as the t attribute of a cell stores it: the code is
 * the position of the name in the list "b", "n", "e", "s", "str", "inlineStr". Formatting a code
 * gives its name.
 */
public final class CellType extends EnumBase
{
	public static final int Boolean = 0;
	public static final int Number = 1;
	public static final int Error = 2;
	public static final int SharedString = 3;
	public static final int String = 4;
	public static final int InlineString = 5;

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(CellType.class, Integer.class) {{
			addConstant("Boolean", 0L);
			addConstant("Number", 1L);
			addConstant("Error", 2L);
			addConstant("SharedString", 3L);
			addConstant("String", 4L);
			addConstant("InlineString", 5L);
		}});
	}

	private CellType()
	{
	}
}
