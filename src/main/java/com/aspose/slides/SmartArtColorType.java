package com.aspose.slides;

/**
 * Colour styles of a SmartArt diagram: the numbers that the colour templates are kept under.
 */
public final class SmartArtColorType extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(SmartArtColorType.class, Integer.class) {
        });
    }

    private SmartArtColorType() {
    }
}
