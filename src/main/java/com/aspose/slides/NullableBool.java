package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * A boolean that may also be left unset, so that the value is inherited.
 */
public final class NullableBool extends EnumBase
{
	/** The value is not set (it is inherited). */
	public static final byte NotDefined = -1;
	/** False. */
	public static final byte False = 0;
	/** True. */
	public static final byte True = 1;

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(NullableBool.class, Byte.class) {{
			addConstant("NotDefined", -1L);
			addConstant("False", 0L);
			addConstant("True", 1L);
		}});
	}

	private NullableBool()
	{
	}
}
