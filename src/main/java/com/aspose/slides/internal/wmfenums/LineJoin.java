/*
 * Names the PostScript line joins as Integer constants registered when the class initializes.
 */
package com.aspose.slides.internal.wmfenums;

/**
 * The PostScript line joins of the SETLINEJOIN escape.
 */
public final class LineJoin extends com.aspose.slides.ms.System.EnumBase {
    static {
        // PostScriptNotSet is -2, below the 0 to 2 range used by the miter, round and bevel joins,
        // so its value stays distinct from all three.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(LineJoin.class, Integer.class) {
            { addConstant("PostScriptNotSet", -2L); addConstant("PostScriptMiterJoin", 0x0L); addConstant("PostScriptRoundJoin", 0x1L); addConstant("PostScriptBevelJoin", 0x2L); }
        });
    }

    private LineJoin() {
    }
}
