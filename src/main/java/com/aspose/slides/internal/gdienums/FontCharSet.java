/*
 * Registers the nineteen character set constants of a logical font with the shared enum registry
 * when the class loads, using Byte as the underlying type. The private constructor allows no
 * instances, so the type carries only the registered named values.
 */
package com.aspose.slides.internal.gdienums;

/**
 * The character sets of a logical font (WMF and EMF). The values are the signed bytes the font record holds.
 */
public final class FontCharSet extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Values from 0x80 up are cast to byte and widen to negative longs: (byte) 0x80 gives -128
        // and (byte) 0xFF gives -1. Values below 0x80 stay positive.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(FontCharSet.class, Byte.class) {
            { addConstant("ANSI_CHARSET", 0x00L); addConstant("DEFAULT_CHARSET", 0x01L); addConstant("SYMBOL_CHARSET", 0x02L); addConstant("MAC_CHARSET", 0x4DL); addConstant("SHIFTJIS_CHARSET", (byte) 0x80); addConstant("HANGUL_CHARSET", (byte) 0x81); addConstant("JOHAB_CHARSET", (byte) 0x82); addConstant("GB2312_CHARSET", (byte) 0x86); addConstant("CHINESEBIG5_CHARSET", (byte) 0x88); addConstant("GREEK_CHARSET", (byte) 0xA1); addConstant("TURKISH_CHARSET", (byte) 0xA2); addConstant("VIETNAMESE_CHARSET", (byte) 0xA3); addConstant("HEBREW_CHARSET", (byte) 0xB1); addConstant("ARABIC_CHARSET", (byte) 0xB2); addConstant("BALTIC_CHARSET", (byte) 0xBA); addConstant("RUSSIAN_CHARSET", (byte) 0xCC); addConstant("THAI_CHARSET", (byte) 0xDE); addConstant("EASTEUROPE_CHARSET", (byte) 0xEE); addConstant("OEM_CHARSET", (byte) 0xFF); }
        });
    }

    /**
     * Private, so no instance can be created.
     */
    private FontCharSet() {
    }
}
