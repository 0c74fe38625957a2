package com.aspose.slides.internal.tiffconstants;

/**
 * The codes of the ExtraSamples tag (338): what an extra sample per pixel holds.
 */
public final class TiffExtraSamples extends com.aspose.slides.ms.System.EnumBase {
	private TiffExtraSamples() {
	}

	static {
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(
				TiffExtraSamples.class, Integer.class) {
			{
				addConstant("Unspecified", 0L);
				addConstant("AssociatedAlpha", 1L);
				addConstant("UnassociatedAlpha", 2L);
			}
		});
	}
}
