/*
 * Registers each named layout flag and its bit with EnumBase in a static block, which runs once
 * when the class first loads; the class holds no fields of its own.
 */
package com.aspose.slides.internal.drawing2;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Layout flags of a StringFormat (the port of System.Drawing.StringFormatFlags); values combine
 * with |.
 */
public final class StringFormatFlags extends EnumBase
{
	static
	{
		// Every constant is a distinct single bit, so combined flags never overlap in the Integer
		// value.
		register(new FlagEnumInfo(StringFormatFlags.class, Integer.class)
		{
			{
				addConstant("DirectionRightToLeft", 0x0001L);
				addConstant("DirectionVertical", 0x0002L);
				addConstant("FitBlackBox", 0x0004L);
				addConstant("DisplayFormatControl", 0x0020L);
				addConstant("NoFontFallback", 0x0400L);
				addConstant("MeasureTrailingSpaces", 0x0800L);
				addConstant("NoWrap", 0x1000L);
				addConstant("LineLimit", 0x2000L);
				addConstant("NoClip", 0x4000L);
			}
		});
	}
}
