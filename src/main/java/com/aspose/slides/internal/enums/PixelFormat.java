/*
 * Registers the bitmap pixel formats as a plain Integer-backed enum so that EnumBase.toString can
 * name a format value; the class only carries the registration and has no instances.
 */
package com.aspose.slides.internal.enums;

/**
 * EMF+ pixel formats of bitmaps.
 */
public final class PixelFormat extends com.aspose.slides.ms.System.EnumBase {
    static {
        // The registration is plain, not flags, so each code is matched whole to one name, and a
        // code outside the list is given as its number.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(PixelFormat.class, Integer.class) {
            {
                addConstant("Undefined", 0L); addConstant("Format1bppIndexed", 196865L); addConstant("Format4bppIndexed", 197634L); addConstant("Format8bppIndexed", 198659L);
                addConstant("Format16bppGrayScale", 1052676L); addConstant("Format16bppRGB555", 135173L); addConstant("Format16bppRGB565", 135174L); addConstant("Format16bppARGB1555", 397319L);
                addConstant("Format24bppRGB", 137224L); addConstant("Format32bppRGB", 139273L); addConstant("Format32bppARGB", 2498570L); addConstant("Format32bppPARGB", 925707L);
                addConstant("Format48bppRGB", 1060876L); addConstant("Format64bppARGB", 3424269L); addConstant("Format64bppPARGB", 1720334L);
            }
        });
    }

    private PixelFormat() {
    }
}
