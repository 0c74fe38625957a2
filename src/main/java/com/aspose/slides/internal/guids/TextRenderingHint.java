/*
 * Declares the GDI+ text rendering hints as a registered plain enum of six integer values,
 * numbered 0 to 5.
 */
package com.aspose.slides.internal.guids;

/**
 * The GDI+ text rendering qualities.
 */
public final class TextRenderingHint extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Registered as a plain enum rather than flags, so each value names one setting, with
        // SystemDefault at 0.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(TextRenderingHint.class, Integer.class) {
            { addConstant("SystemDefault", 0L); addConstant("SingleBitPerPixelGridFit", 1L); addConstant("SingleBitPerPixel", 2L); addConstant("AntiAliasGridFit", 3L); addConstant("AntiAlias", 4L); addConstant("ClearTypeGridFit", 5L); }
        });
    }

    private TextRenderingHint() {
    }
}
