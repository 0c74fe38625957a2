package com.aspose.slides.internal.emfenums;

/**
 * The pen styles of EMF pens: a line style, an end cap, a join and the pen type.
 */
public final class PenStyleEnum extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(PenStyleEnum.class, Integer.class) {
            { addConstant("PS_SOLID", 0x0L); addConstant("PS_DASH", 0x1L); addConstant("PS_DOT", 0x2L); addConstant("PS_DASHDOT", 0x3L); addConstant("PS_DASHDOTDOT", 0x4L); addConstant("PS_NULL", 0x5L); addConstant("PS_INSIDEFRAME", 0x6L); addConstant("PS_USERSTYLE", 0x7L); addConstant("PS_ALTERNATE", 0x8L); addConstant("PS_ENDCAP_SQUARE", 0x100L); addConstant("PS_ENDCAP_FLAT", 0x200L); addConstant("PS_JOIN_BEVEL", 0x1000L); addConstant("PS_JOIN_MITER", 0x2000L); addConstant("PS_GEOMETRIC", 0x10000L); }
        });
    }

    private PenStyleEnum() {
    }
}
