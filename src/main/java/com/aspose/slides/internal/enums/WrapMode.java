/*
 * Registers the brush wrap modes 0 to 4 as a plain Integer-backed enum with EnumBase; the class
 * has no instances.
 */
package com.aspose.slides.internal.enums;

/**
 * How a texture or gradient brush repeats outside its area.
 */
public final class WrapMode extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(WrapMode.class, Integer.class) {
            {
                // The enum is plain, not flags, so 3 has its own name, TileFlipXY.
                addConstant("Tile", 0L); addConstant("TileFlipX", 1L); addConstant("TileFlipY", 2L); addConstant("TileFlipXY", 3L);
                addConstant("Clamp", 4L);
            }
        });
    }

    private WrapMode() {
    }
}
