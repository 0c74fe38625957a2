package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The kind of bullet of a paragraph.
 */
public final class BulletType extends EnumBase
{
	/** The bullet is not set (it is inherited). */
	public static final byte NotDefined = -1;
	/** No bullet. */
	public static final byte None = 0;
	/** A character. */
	public static final byte Symbol = 1;
	/** An automatic number. */
	public static final byte Numbered = 2;
	/** A picture. */
	public static final byte Picture = 3;

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(BulletType.class, Byte.class) {{
			addConstant("NotDefined", -1L);
			addConstant("None", 0L);
			addConstant("Symbol", 1L);
			addConstant("Numbered", 2L);
			addConstant("Picture", 3L);
		}});
	}

	private BulletType()
	{
	}
}
