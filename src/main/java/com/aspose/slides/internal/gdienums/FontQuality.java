/*
 * Registers the six font quality constants, valued 0 to 5, as a byte-based plain enum when the
 * class loads. The private constructor allows no instances.
 */
package com.aspose.slides.internal.gdienums;

/**
 * The output quality of a logical font (WMF and EMF).
 */
public final class FontQuality extends com.aspose.slides.ms.System.EnumBase {
    static {
        // A plain enum, so each value is a single choice, not a flag.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(FontQuality.class, Byte.class) {
            { addConstant("DEFAULT_QUALITY", 0L); addConstant("DRAFT_QUALITY", 1L); addConstant("PROOF_QUALITY", 2L); addConstant("NONANTIALIASED_QUALITY", 3L); addConstant("ANTIALIASED_QUALITY", 4L); addConstant("CLEARTYPE_QUALITY", 5L); }
        });
    }

    private FontQuality() {
    }
}
