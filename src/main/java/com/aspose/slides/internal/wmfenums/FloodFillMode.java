/*
 * Names the two flood fill modes as Integer constants registered at class initialization.
 */
package com.aspose.slides.internal.wmfenums;

/**
 * The flood fill modes.
 */
public final class FloodFillMode extends com.aspose.slides.ms.System.EnumBase {
    static {
        // FLOODFILLBORDER is 0 and FLOODFILLSURFACE is 1; no other value has a name.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(FloodFillMode.class, Integer.class) {
            { addConstant("FLOODFILLBORDER", 0x0L); addConstant("FLOODFILLSURFACE", 0x1L); }
        });
    }

    private FloodFillMode() {
    }
}
