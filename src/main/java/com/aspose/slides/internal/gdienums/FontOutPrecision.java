/*
 * Registers the eleven output precision constants, numbered 0 to 10 in order, as a byte-based
 * plain enum when the class is loaded.
 */
package com.aspose.slides.internal.gdienums;

/**
 * How closely the output of a logical font must match its requested properties (WMF and EMF).
 */
public final class FontOutPrecision extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Every value here is below 0x80, so none needs the byte cast that FontCharSet and
        // FontClipPrecision use for their high values.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(FontOutPrecision.class, Byte.class) {
            { addConstant("OUT_DEFAULT_PRECIS", 0L); addConstant("OUT_STRING_PRECIS", 1L); addConstant("OUT_CHARACTER_PRECIS", 2L); addConstant("OUT_STROKE_PRECIS", 3L); addConstant("OUT_TT_PRECIS", 4L); addConstant("OUT_DEVICE_PRECIS", 5L); addConstant("OUT_RASTER_PRECIS", 6L); addConstant("OUT_TT_ONLY_PRECIS", 7L); addConstant("OUT_OUTLINE_PRECIS", 8L); addConstant("OUT_SCREEN_OUTLINE_PRECIS", 9L); addConstant("OUT_PS_ONLY_PRECIS", 10L); }
        });
    }

    /**
     * Private, so no instance can be created.
     */
    private FontOutPrecision() {
    }
}
