/*
 * Registers named bit values with EnumBase as an Integer-backed flag enum when the class loads, so
 * values may combine; the private constructor prevents instances.
 */
package com.aspose.slides.internal.enums;

/**
 * Flags telling which optional fields an EMF+ gradient brush carries.
 */
public final class BrushDataFlags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(BrushDataFlags.class, Integer.class) {
            {
                // Each value is a distinct power of two; 32 has no name here.
                addConstant("Path", 1L); addConstant("Transform", 2L); addConstant("PresetColors", 4L); addConstant("BlendFactorsH", 8L);
                addConstant("BlendFactorsV", 16L); addConstant("FocusScales", 64L); addConstant("IsGammaCorrected", 128L); addConstant("DoNotTransform", 256L);
            }
        });
    }

    private BrushDataFlags() {
    }
}
