package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Where the background of a slide comes from.
 */
public final class BackgroundType extends EnumBase
{
	/** The background is not set (it is inherited). */
	public static final byte NotDefined = -1;
	/** The background follows the theme's background style. */
	public static final byte Themed = 0;
	/** The slide has a background fill of its own. */
	public static final byte OwnBackground = 1;

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(BackgroundType.class, Byte.class) {{
			addConstant("NotDefined", -1L);
			addConstant("Themed", 0L);
			addConstant("OwnBackground", 1L);
		}});
	}

	private BackgroundType()
	{
	}
}
