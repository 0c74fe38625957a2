package com.aspose.slides.internal.tiffconstants;

/**
 * The codes of the Predictor tag (317): none, horizontal differencing, or floating-point differencing.
 */
public final class TiffPredictor extends com.aspose.slides.ms.System.EnumBase {
	private TiffPredictor() {
	}

	static {
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(
				TiffPredictor.class, Integer.class) {
			{
				addConstant("None", 1L);
				addConstant("Horizontal", 2L);
				addConstant("FloatingPoint", 3L);
			}
		});
	}
}
