/*
 * Registers this type's named constants with EnumBase as a plain, Integer-backed enum when the
 * class loads; the private constructor prevents instances.
 */
package com.aspose.slides.internal.enums;

/**
 * Kind of data an EMF+ bitmap holds.
 */
public final class BitmapDataType extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(BitmapDataType.class, Integer.class) {
            {
                addConstant("Pixel", 0L); addConstant("Compressed", 1L);
            }
        });
    }

    private BitmapDataType() {
    }
}
