/*
 * Names the three clip functions as Integer constants, registered by the static block when the
 * class initializes.
 */
package com.aspose.slides.internal.wmfenums;

/**
 * The PostScript clipping functions of the CLIP_TO_PATH escape.
 */
public final class ClipFunction extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Values are consecutive from 0, so anything above 2 has no name here.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(ClipFunction.class, Integer.class) {
            { addConstant("CLIP_SAVE", 0x0L); addConstant("CLIP_RESTORE", 0x1L); addConstant("CLIP_INCLUSIVE", 0x2L); }
        });
    }

    private ClipFunction() {
    }
}
