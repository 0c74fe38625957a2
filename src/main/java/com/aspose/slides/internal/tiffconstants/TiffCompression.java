/*
 * Registers 24 named TIFF compression codes with EnumBase as an Integer-backed enumeration. The
 * private constructor means the class is used only as the key for that registry.
 */
package com.aspose.slides.internal.tiffconstants;

public final class TiffCompression extends com.aspose.slides.ms.System.EnumBase {
	private TiffCompression() {
	}

	static {
		// Integer is needed because several codes exceed the signed 16-bit range; for example,
		// Jp2000 at 34712 is above 32767.
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(
				TiffCompression.class, Integer.class) {
			{
				addConstant("None", 1L);
				addConstant("CcittRle", 2L);
				addConstant("CcittFax3", 3L);
				addConstant("CcittFax4", 4L);
				addConstant("Lzw", 5L);
				addConstant("Ojpeg", 6L);
				addConstant("Jpeg", 7L);
				addConstant("Next", 32766L);
				addConstant("CcittRleW", 32771L);
				addConstant("Packbits", 32773L);
				addConstant("Thunderscan", 32809L);
				addConstant("It8Ctpad", 32895L);
				addConstant("It8Lw", 32896L);
				addConstant("It8Mp", 32897L);
				addConstant("It8Bl", 32898L);
				addConstant("PixarFilm", 32908L);
				addConstant("PixarLog", 32909L);
				addConstant("Deflate", 32946L);
				// AdobeDeflate (8) is listed after Deflate, so registration order does not follow
				// numeric order.
				addConstant("AdobeDeflate", 8L);
				addConstant("Dcs", 32947L);
				addConstant("Jbig", 34661L);
				addConstant("Sgilog", 34676L);
				addConstant("Sgilog24", 34677L);
				addConstant("Jp2000", 34712L);
			}
		});
	}

}
