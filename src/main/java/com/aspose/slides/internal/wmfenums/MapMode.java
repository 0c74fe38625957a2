/*
 * Names the eight mapping modes as Integer constants, registered when the class initializes; no
 * instances exist.
 */
package com.aspose.slides.internal.wmfenums;

/**
 * The mapping modes of logical units to device units.
 */
public final class MapMode extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Values run 1 to 8 with no 0, so MM_TEXT is 1 and MM_ANISOTROPIC is 8; a value of 0
        // matches no name.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(MapMode.class, Integer.class) {
            { addConstant("MM_TEXT", 0x1L); addConstant("MM_LOMETRIC", 0x2L); addConstant("MM_HIMETRIC", 0x3L); addConstant("MM_LOENGLISH", 0x4L); addConstant("MM_HIENGLISH", 0x5L); addConstant("MM_TWIPS", 0x6L); addConstant("MM_ISOTROPIC", 0x7L); addConstant("MM_ANISOTROPIC", 0x8L); }
        });
    }

    private MapMode() {
    }
}
