package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * How the text of a frame is fitted to its shape.
 */
public final class TextAutofitType extends EnumBase
{
	/** The autofit is not set (it is inherited). */
	public static final byte NotDefined = -1;
	/** No autofit. */
	public static final byte None = 0;
	/** The text is shrunk to fit the shape. */
	public static final byte Normal = 1;
	/** The shape is resized to fit the text. */
	public static final byte Shape = 2;

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(TextAutofitType.class, Byte.class) {{
			addConstant("NotDefined", -1L);
			addConstant("None", 0L);
			addConstant("Normal", 1L);
			addConstant("Shape", 2L);
		}});
	}

	private TextAutofitType()
	{
	}
}
