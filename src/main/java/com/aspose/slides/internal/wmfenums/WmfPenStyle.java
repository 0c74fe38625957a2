/*
 * Names the pen style values as Integer constants, registered as a flag enum when the class
 * initializes.
 */
package com.aspose.slides.internal.wmfenums;

/**
 * The pen styles of WMF pens: a line style, an end cap and a join.
 */
public final class WmfPenStyle extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Line styles use 0 to 8 in the low byte, end caps use 0x100 and 0x200, and joins use
        // 0x1000 and 0x2000, so one of each ORs into a single value: PS_DASH | PS_ENDCAP_FLAT |
        // PS_JOIN_MITER is 0x2201.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(WmfPenStyle.class, Integer.class) {
            { addConstant("PS_SOLID", 0x0L); addConstant("PS_DASH", 0x1L); addConstant("PS_DOT", 0x2L); addConstant("PS_DASHDOT", 0x3L); addConstant("PS_DASHDOTDOT", 0x4L); addConstant("PS_NULL", 0x5L); addConstant("PS_INSIDEFRAME", 0x6L); addConstant("PS_USERSTYLE", 0x7L); addConstant("PS_ALTERNATE", 0x8L); addConstant("PS_ENDCAP_SQUARE", 0x100L); addConstant("PS_ENDCAP_FLAT", 0x200L); addConstant("PS_JOIN_BEVEL", 0x1000L); addConstant("PS_JOIN_MITER", 0x2000L); }
        });
    }

    private WmfPenStyle() {
    }
}
