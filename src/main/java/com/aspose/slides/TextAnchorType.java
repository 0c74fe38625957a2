package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The vertical anchoring of text in a text frame (ECMA-376 ST_TextAnchoringType).
 */
public final class TextAnchorType extends EnumBase
{
	/** The anchoring is not set (it is inherited). */
	public static final byte NotDefined = -1;
	/** Anchored at the top ("t"). */
	public static final byte Top = 0;
	/** Anchored at the middle ("ctr"). */
	public static final byte Center = 1;
	/** Anchored at the bottom ("b"). */
	public static final byte Bottom = 2;
	/** Justified vertically ("just"). */
	public static final byte Justified = 3;
	/** Distributed vertically ("dist"). */
	public static final byte Distributed = 4;

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(TextAnchorType.class, Byte.class) {{
			addConstant("NotDefined", -1L);
			addConstant("Top", 0L);
			addConstant("Center", 1L);
			addConstant("Bottom", 2L);
			addConstant("Justified", 3L);
			addConstant("Distributed", 4L);
		}});
	}
}
