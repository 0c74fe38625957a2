/*
 * Names the bitmap compression kinds as Integer constants registered at class initialization; the
 * private constructor blocks instances.
 */
package com.aspose.slides.internal.wmfenums;

/**
 * The compression of a device-independent bitmap.
 */
public final class Compression extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Values 0 to 5 are contiguous, then jump to 0xB through 0xD (11 to 13) for the CMYK
        // kinds, leaving 6 to 10 unnamed.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(Compression.class, Integer.class) {
            { addConstant("BI_RGB", 0x0L); addConstant("BI_RLE8", 0x1L); addConstant("BI_RLE4", 0x2L); addConstant("BI_BITFIELDS", 0x3L); addConstant("BI_JPEG", 0x4L); addConstant("BI_PNG", 0x5L); addConstant("BI_CMYK", 0xBL); addConstant("BI_CMYKRLE8", 0xCL); addConstant("BI_CMYKRLE4", 0xDL); }
        });
    }

    private Compression() {
    }
}
