package com.aspose.slides.internal.wmfenums;

/**
 * How the colors of a bitmap are given: RGB values, palette indexes or none.
 */
public final class ColorUsage extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(ColorUsage.class, Integer.class) {
            { addConstant("DIB_RGB_COLORS", 0x0L); addConstant("DIB_PAL_COLORS", 0x1L); addConstant("DIB_PAL_INDICES", 0x2L); }
        });
    }

    private ColorUsage() {
    }
}
