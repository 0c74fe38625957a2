/*
 * Names the six hatch patterns as Integer constants, registered when the class initializes; the
 * class is never instantiated.
 */
package com.aspose.slides.internal.wmfenums;

/**
 * The hatch styles of WMF brushes.
 */
public final class HatchStyle extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Values are contiguous from 0 to 5, from horizontal lines to the diagonal cross.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(HatchStyle.class, Integer.class) {
            { addConstant("HS_HORIZONTAL", 0x0L); addConstant("HS_VERTICAL", 0x1L); addConstant("HS_FDIAGONAL", 0x2L); addConstant("HS_BDIAGONAL", 0x3L); addConstant("HS_CROSS", 0x4L); addConstant("HS_DIAGCROSS", 0x5L); }
        });
    }

    private HatchStyle() {
    }
}
