package com.aspose.slides.internal.enums;

/**
 * Options of an EMF text output: opaque and clipping rectangles, glyph indexes, reading order and the layout of the spacing array.
 */
public final class EnumKind extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(EnumKind.class, Long.class) {
            {
                addConstant("Opaque", 2L); addConstant("Clipped", 4L); addConstant("GlyphIndex", 16L); addConstant("RtlReading", 128L);
                addConstant("NoRect", 256L); addConstant("SmallChars", 512L); addConstant("NumericsLocal", 1024L); addConstant("NumericsLatin", 2048L);
                addConstant("IgnoreLanguage", 4096L); addConstant("Pdy", 8192L); addConstant("ReverseIndexMap", 65536L);
            }
        });
    }

    private EnumKind() {
    }
}
