package com.aspose.slides.internal.gdi;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The named ternary raster operations, which combine source, destination and brush pixels. The high word is the operation index and the low word its encoding.
 */
public final class TernaryRasterOperation extends EnumBase {
    static {
        register(new PlainEnumInfo(TernaryRasterOperation.class, Integer.class) {
            {
                addConstant("BLACKNESS", 0x00000042L);
                addConstant("NOTSRCERASE", 0x001100A6L);
                addConstant("NOTSRCCOPY", 0x00330008L);
                addConstant("SRCERASE", 0x00440328L);
                addConstant("DSTINVERT", 0x00550009L);
                addConstant("PATINVERT", 0x005A0049L);
                addConstant("SRCINVERT", 0x00660046L);
                addConstant("SRCAND", 0x008800C6L);
                addConstant("MERGEPAINT", 0x00BB0226L);
                addConstant("MERGECOPY", 0x00C000CAL);
                addConstant("SRCCOPY", 0x00CC0020L);
                addConstant("SRCPAINT", 0x00EE0086L);
                addConstant("PATCOPY", 0x00F00021L);
                addConstant("PATPAINT", 0x00FB0A09L);
                addConstant("WHITENESS", 0x00FF0062L);
            }
        });
    }
}
