package com.aspose.slides.internal.guids;

/**
 * The GDI+ flags of a driver string: glyph lookup, vertical text, realized advance and subpixel limit.
 */
public final class DriverStringOptions extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(DriverStringOptions.class, Integer.class) {
            { addConstant("CmapLookup", 1L); addConstant("Vertical", 2L); addConstant("RealizedAdvance", 4L); addConstant("LimitSubpixel", 8L); }
        });
    }

    private DriverStringOptions() {
    }
}
