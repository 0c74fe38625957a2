/*
 * Registers the image data kinds 0 to 2 as a plain Integer-backed enum; Unknown is 0, so an unset
 * value still has a name.
 */
package com.aspose.slides.internal.enums;

/**
 * Kind of data an EMF+ image object holds.
 */
public final class ImageDataType extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(ImageDataType.class, Integer.class) {
            {
                addConstant("Unknown", 0L); addConstant("Bitmap", 1L); addConstant("Metafile", 2L);
            }
        });
    }

    private ImageDataType() {
    }
}
