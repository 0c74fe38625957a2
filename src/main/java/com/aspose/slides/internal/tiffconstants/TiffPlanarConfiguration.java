package com.aspose.slides.internal.tiffconstants;

/**
 * The codes of the PlanarConfiguration tag (284): samples of a pixel stored together or each component in its own plane.
 */
public final class TiffPlanarConfiguration extends com.aspose.slides.ms.System.EnumBase {
	private TiffPlanarConfiguration() {
	}

	static {
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(
				TiffPlanarConfiguration.class, Integer.class) {
			{
				addConstant("Contiguous", 1L);
				addConstant("Separate", 2L);
			}
		});
	}
}
