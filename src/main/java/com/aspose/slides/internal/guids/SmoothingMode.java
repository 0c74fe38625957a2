/*
 * Declares the GDI+ smoothing modes as a registered plain enum of integer values; the class has no
 * instances.
 */
package com.aspose.slides.internal.guids;

/**
 * The GDI+ smoothing (antialiasing) modes of lines, curves and filled areas.
 */
public final class SmoothingMode extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Registered as a plain enum rather than flags, so each value is a single setting;
        // Invalid, at -1, is the only negative one.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(SmoothingMode.class, Integer.class) {
            { addConstant("Invalid", -1L); addConstant("Default", 0L); addConstant("HighSpeed", 1L); addConstant("HighQuality", 2L); addConstant("None", 3L); addConstant("AntiAlias", 4L); }
        });
    }

    private SmoothingMode() {
    }
}
