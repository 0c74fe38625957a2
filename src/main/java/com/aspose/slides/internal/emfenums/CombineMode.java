/*
 * Names the six EMF+ clip combine modes, 0 to 5, which RegionRecord keeps in flag bits 8 to 11.
 * The class only registers these names and values with EnumBase.
 */
package com.aspose.slides.internal.emfenums;

/**
 * The EMF+ clip combine modes.
 */
public final class CombineMode extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(CombineMode.class, Integer.class) {
            { addConstant("CombineModeReplace", 0x0L); addConstant("CombineModeIntersect", 0x1L); addConstant("CombineModeUnion", 0x2L); addConstant("CombineModeXOR", 0x3L); addConstant("CombineModeExclude", 0x4L); addConstant("CombineModeComplement", 0x5L); }
        });
    }

    private CombineMode() {
    }
}
