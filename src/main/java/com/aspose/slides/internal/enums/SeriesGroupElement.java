/*
 * Registers the palette style bits 1, 2 and 4 as a flags enum, so a combined value such as 3 is
 * named by both HasAlpha and GrayScale.
 */
package com.aspose.slides.internal.enums;

/**
 * Style flags of an EMF+ palette.
 */
public final class SeriesGroupElement extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(SeriesGroupElement.class, Integer.class) {
            {
                addConstant("HasAlpha", 1L); addConstant("GrayScale", 2L); addConstant("Halftone", 4L);
            }
        });
    }

    private SeriesGroupElement() {
    }
}
