/*
 * Names the five EMF+ pixel offset modes, 0 to 4, which the static block registers with EnumBase.
 * The private constructor leaves the class with no instances.
 */
package com.aspose.slides.internal.emfenums;

/**
 * The EMF+ pixel offset modes.
 */
public final class PixelOffsetMode extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(PixelOffsetMode.class, Integer.class) {
            { addConstant("PixelOffsetModeDefault", 0x0L); addConstant("PixelOffsetModeHighSpeed", 0x1L); addConstant("PixelOffsetModeHighQuality", 0x2L); addConstant("PixelOffsetModeNone", 0x3L); addConstant("PixelOffsetModeHalf", 0x4L); }
        });
    }

    private PixelOffsetMode() {
    }
}
