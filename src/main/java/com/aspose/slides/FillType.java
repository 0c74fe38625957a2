package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * How an area is filled.
 */
public final class FillType extends EnumBase
{
	/** The fill is not set (it is inherited). */
	public static final byte NotDefined = -1;
	/** No fill. */
	public static final byte NoFill = 0;
	/** One solid colour. */
	public static final byte Solid = 1;
	/** A colour gradient. */
	public static final byte Gradient = 2;
	/** A two-colour pattern. */
	public static final byte Pattern = 3;
	/** A picture. */
	public static final byte Picture = 4;
	/** The fill of the group the shape belongs to. */
	public static final byte Group = 5;

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(FillType.class, Byte.class) {{
			addConstant("NotDefined", -1L);
			addConstant("NoFill", 0L);
			addConstant("Solid", 1L);
			addConstant("Gradient", 2L);
			addConstant("Pattern", 3L);
			addConstant("Picture", 4L);
			addConstant("Group", 5L);
		}});
	}

	private FillType()
	{
	}
}
