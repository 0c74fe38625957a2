/*
 * Registers the ResolutionUnit codes with EnumBase in a static block, so the names None, Inch and
 * Centimeter map to the codes 1, 2 and 3.
 */
package com.aspose.slides.internal.tiffconstants;

/**
 * The codes of the ResolutionUnit tag (296).
 */
public final class TiffResolutionUnit extends com.aspose.slides.ms.System.EnumBase {
	private TiffResolutionUnit() {
	}

	static {
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(
				TiffResolutionUnit.class, Integer.class) {
			{
				addConstant("None", 1L);
				addConstant("Inch", 2L);
				addConstant("Centimeter", 3L);
			}
		});
	}
}
