/*
 * Names the two polygon fill modes as Integer constants registered at class initialization.
 */
package com.aspose.slides.internal.wmfenums;

/**
 * The polygon fill modes.
 */
public final class PolyFillMode extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Values start at 1: ALTERNATE is 1, WINDING is 2, and 0 has no name.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(PolyFillMode.class, Integer.class) {
            { addConstant("ALTERNATE", 0x1L); addConstant("WINDING", 0x2L); }
        });
    }

    private PolyFillMode() {
    }
}
