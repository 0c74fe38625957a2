/*
 * Names the logical brush styles as Integer-based constants, registered once by the static block
 * when the class initializes; the private constructor means no instances exist.
 */
package com.aspose.slides.internal.wmfenums;

/**
 * The brush styles of WMF and EMF logical brushes.
 */
public final class BrushStyle extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Values run without gaps from BS_SOLID at 0 to BS_MONOPATTERN at 9, so any value above 9
        // has no name here.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(BrushStyle.class, Integer.class) {
            { addConstant("BS_SOLID", 0x0L); addConstant("BS_NULL", 0x1L); addConstant("BS_HATCHED", 0x2L); addConstant("BS_PATTERN", 0x3L); addConstant("BS_INDEXED", 0x4L); addConstant("BS_DIBPATTERN", 0x5L); addConstant("BS_DIBPATTERNPT", 0x6L); addConstant("BS_PATTERN8X8", 0x7L); addConstant("BS_DIBPATTERN8X8", 0x8L); addConstant("BS_MONOPATTERN", 0x9L); }
        });
    }

    private BrushStyle() {
    }
}
