/*
 * Registers the CCITT coding-mode names with the shared EnumBase registry as a Byte-backed
 * enumeration, numbered 0 through 12 with no gaps, so each name maps to one small code.
 */
package com.aspose.slides.internal.tiffconstants;

public final class CcittMode extends com.aspose.slides.ms.System.EnumBase {
	private CcittMode() {
	}

	static {
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(
				CcittMode.class, Byte.class) {
			{
				addConstant("Null", 0L);
				addConstant("Pass", 1L);
				addConstant("Horiz", 2L);
				addConstant("V0", 3L);
				addConstant("VR", 4L);
				addConstant("VL", 5L);
				addConstant("Ext", 6L);
				addConstant("TermW", 7L);
				addConstant("TermB", 8L);
				addConstant("MakeUpW", 9L);
				addConstant("MakeUpB", 10L);
				addConstant("MakeUp", 11L);
				addConstant("EOL", 12L);
			}
		});
	}

}
