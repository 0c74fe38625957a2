/*
 * Names the sixteen binary raster operations as Integer constants registered when the class
 * initializes; the private constructor means none are instantiated.
 */
package com.aspose.slides.internal.wmfenums;

/**
 * The binary raster operations (foreground mix modes).
 */
public final class DrawMode extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Codes run 1 to 16 (0x10) with no 0, so R2_BLACK is 1 and R2_WHITE is 16; a zero-based
        // table needs the code minus one, putting R2_COPYPEN (0xD, 13) at slot 12.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(DrawMode.class, Integer.class) {
            { addConstant("R2_BLACK", 0x1L); addConstant("R2_NOTMERGEPEN", 0x2L); addConstant("R2_MASKNOTPEN", 0x3L); addConstant("R2_NOTCOPYPEN", 0x4L); addConstant("R2_MASKPENNOT", 0x5L); addConstant("R2_NOT", 0x6L); addConstant("R2_XORPEN", 0x7L); addConstant("R2_NOTMASKPEN", 0x8L); addConstant("R2_MASKPEN", 0x9L); addConstant("R2_NOTXORPEN", 0xAL); addConstant("R2_NOP", 0xBL); addConstant("R2_MERGENOTPEN", 0xCL); addConstant("R2_COPYPEN", 0xDL); addConstant("R2_MERGEPENNOT", 0xEL); addConstant("R2_MERGEPEN", 0xFL); addConstant("R2_WHITE", 0x10L); }
        });
    }

    private DrawMode() {
    }
}
