/*
 * Registers TIFF photometric-interpretation codes as an Integer-backed EnumBase enumeration,
 * including the sentinel Undefined at -1, which lies below all the non-negative codes.
 */
package com.aspose.slides.internal.tiffconstants;

public final class TiffPhotometric extends com.aspose.slides.ms.System.EnumBase {
	private TiffPhotometric() {
	}

	static {
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(
				TiffPhotometric.class, Integer.class) {
			{
				addConstant("Undefined", -1L);
				addConstant("MinIsWhite", 0L);
				addConstant("MinIsBlack", 1L);
				addConstant("Rgb", 2L);
				addConstant("Palette", 3L);
				addConstant("Mask", 4L);
				addConstant("Separated", 5L);
				// No constant is registered for 7; the sequence jumps from Ycbcr (6) to Cielab
				// (8).
				addConstant("Ycbcr", 6L);
				addConstant("Cielab", 8L);
				addConstant("Icclab", 9L);
				addConstant("Itulab", 10L);
				addConstant("Logl", 32844L);
				addConstant("Logluv", 32845L);
			}
		});
	}

}
