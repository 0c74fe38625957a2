/*
 * Names the PostScript line caps as Integer constants registered when the class initializes.
 */
package com.aspose.slides.internal.wmfenums;

/**
 * The PostScript line caps of the SETLINECAP escape.
 */
public final class LineCap extends com.aspose.slides.ms.System.EnumBase {
    static {
        // PostScriptNotSet is -2, negative and outside the 0 to 2 range of the three named caps,
        // so it never equals any of them.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(LineCap.class, Integer.class) {
            { addConstant("PostScriptNotSet", -2L); addConstant("PostScriptFlatCap", 0x0L); addConstant("PostScriptRoundCap", 0x1L); addConstant("PostScriptSquareCap", 0x2L); }
        });
    }

    private LineCap() {
    }
}
