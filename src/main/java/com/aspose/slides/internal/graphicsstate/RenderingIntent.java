package com.aspose.slides.internal.graphicsstate;

/**
 * The PDF rendering intents, by their names in a graphics state (the /RI entry).
 */
public final class RenderingIntent extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(RenderingIntent.class, Integer.class) {
            { addConstant("AbsoluteColorimetric", 0L); addConstant("RelativeColorimetric", 1L); addConstant("Saturation", 2L); addConstant("Perceptual", 3L); }
        });
    }

    private RenderingIntent() {
    }
}
