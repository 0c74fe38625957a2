/*
 * Registers the 13 TIFF field-type codes as an Integer-backed EnumBase enumeration, numbered 1
 * through 13 with no gaps; no constant has the value 0.
 */
package com.aspose.slides.internal.tiffconstants;

public final class TiffFieldType extends com.aspose.slides.ms.System.EnumBase {
	private TiffFieldType() {
	}

	static {
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(
				TiffFieldType.class, Integer.class) {
			{
				addConstant("Byte", 1L);
				addConstant("Ascii", 2L);
				addConstant("Short", 3L);
				addConstant("Long", 4L);
				addConstant("Rational", 5L);
				addConstant("Sbyte", 6L);
				addConstant("Undefined", 7L);
				addConstant("Sshort", 8L);
				addConstant("Slong", 9L);
				addConstant("Srational", 10L);
				addConstant("Float", 11L);
				addConstant("Double", 12L);
				// Ifd (13) is the highest code, so any larger value matches no registered name.
				addConstant("Ifd", 13L);
			}
		});
	}

}
