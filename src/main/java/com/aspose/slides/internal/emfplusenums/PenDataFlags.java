/*
 * Registers the EMF+ pen data flags as a flag enumeration of Integer values. These flags say which
 * optional pen fields follow in the pen data.
 */
package com.aspose.slides.internal.emfplusenums;

/**
 * The flags of EMF+ pen data that say which optional pen fields follow.
 */
public final class PenDataFlags extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Each of the 13 constants is a distinct single bit, from 0x1 to 0x1000. An OR of them,
        // such as 0x3 for PenDataTransform with PenDataStartCap, still lets each flag be tested on
        // its own.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(PenDataFlags.class, Integer.class) {
            { addConstant("PenDataTransform", 0x1L); addConstant("PenDataStartCap", 0x2L); addConstant("PenDataEndCap", 0x4L); addConstant("PenDataJoin", 0x8L); addConstant("PenDataMiterLimit", 0x10L); addConstant("PenDataLineStyle", 0x20L); addConstant("PenDataDashedLineCap", 0x40L); addConstant("PenDataDashedLineOffset", 0x80L); addConstant("PenDataDashedLine", 0x100L); addConstant("PenDataNonCenter", 0x200L); addConstant("PenDataCompoundLine", 0x400L); addConstant("PenDataCustomStartCap", 0x800L); addConstant("PenDataCustomEndCap", 0x1000L); }
        });
    }

    private PenDataFlags() {
    }
}
