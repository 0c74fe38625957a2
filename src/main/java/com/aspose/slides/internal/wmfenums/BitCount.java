/*
 * Registers bitmap bit depths as named constants with an Integer base type, once, when the class
 * initializes; the private constructor keeps it from being instantiated.
 */
package com.aspose.slides.internal.wmfenums;

/**
 * The bits per pixel of a device-independent bitmap.
 */
public final class BitCount extends com.aspose.slides.ms.System.EnumBase {
    static {
        // The name suffixes count 0 to 6, but the values are the bit depths themselves, so
        // BI_BITCOUNT_5 is 0x18, that is 24.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(BitCount.class, Integer.class) {
            { addConstant("BI_BITCOUNT_0", 0x0L); addConstant("BI_BITCOUNT_1", 0x1L); addConstant("BI_BITCOUNT_2", 0x4L); addConstant("BI_BITCOUNT_3", 0x8L); addConstant("BI_BITCOUNT_4", 0x10L); addConstant("BI_BITCOUNT_5", 0x18L); addConstant("BI_BITCOUNT_6", 0x20L); }
        });
    }

    private BitCount() {
    }
}
