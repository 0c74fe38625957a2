/*
 * Names the four stretch modes as Integer constants registered when the class initializes.
 */
package com.aspose.slides.internal.wmfenums;

/**
 * The bitmap stretching modes.
 */
public final class StretchMode extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Values run 1 to 4 from BLACKONWHITE to HALFTONE; 0 has no name.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(StretchMode.class, Integer.class) {
            { addConstant("BLACKONWHITE", 0x1L); addConstant("WHITEONBLACK", 0x2L); addConstant("COLORONCOLOR", 0x3L); addConstant("HALFTONE", 0x4L); }
        });
    }

    private StretchMode() {
    }
}
