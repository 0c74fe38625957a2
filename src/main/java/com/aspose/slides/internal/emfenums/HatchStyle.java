/*
 * Names the twelve EMF hatch styles, 0 to 11, and registers them with EnumBase when the class
 * loads.
 */
package com.aspose.slides.internal.emfenums;

/**
 * The hatch styles of EMF brushes.
 */
public final class HatchStyle extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Values 0 to 5 are the line patterns of a hatched brush; 6 to 11 are the solid and
        // dithered color variants, in the order given here.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(HatchStyle.class, Integer.class) {
            { addConstant("HS_HORIZONTAL", 0x0L); addConstant("HS_VERTICAL", 0x1L); addConstant("HS_FDIAGONAL", 0x2L); addConstant("HS_BDIAGONAL", 0x3L); addConstant("HS_CROSS", 0x4L); addConstant("HS_DIAGCROSS", 0x5L); addConstant("HS_SOLIDCLR", 0x6L); addConstant("HS_DITHEREDCLR", 0x7L); addConstant("HS_SOLIDTEXTCLR", 0x8L); addConstant("HS_DITHEREDTEXTCLR", 0x9L); addConstant("HS_SOLIDBKCLR", 0xAL); addConstant("HS_DITHEREDBKCLR", 0xBL); }
        });
    }

    private HatchStyle() {
    }
}
