package com.aspose.slides.internal.icc;

/**
 * The ICC rendering intents, by their values in a profile header.
 */
public final class RenderingIntent extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(RenderingIntent.class, Integer.class) {
            { addConstant("Perceptual", 0L); addConstant("MediaRelativeColorimetric", 1L); addConstant("Saturation", 2L); addConstant("IccAbsoluteColorimetric", 3L); }
        });
    }

    private RenderingIntent() {
    }
}
