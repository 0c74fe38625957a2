/*
 * Registers the seven EMF+ unit types, world through millimeter, as a plain enumeration of the
 * Integer values 0 to 6.
 */
package com.aspose.slides.internal.emfplusenums;

/**
 * The units of EMF+ measures.
 */
public final class UnitType extends com.aspose.slides.ms.System.EnumBase {
    static {
        // These are consecutive codes rather than bits, so a value names exactly one unit.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(UnitType.class, Integer.class) {
            { addConstant("UnitTypeWorld", 0x0L); addConstant("UnitTypeDisplay", 0x1L); addConstant("UnitTypePixel", 0x2L); addConstant("UnitTypePoint", 0x3L); addConstant("UnitTypeInch", 0x4L); addConstant("UnitTypeDocument", 0x5L); addConstant("UnitTypeMillimeter", 0x6L); }
        });
    }

    private UnitType() {
    }
}
