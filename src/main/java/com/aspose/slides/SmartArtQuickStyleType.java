package com.aspose.slides;

/**
 * Quick styles of a SmartArt diagram: the numbers that the quick style templates are kept under.
 */
public final class SmartArtQuickStyleType extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(SmartArtQuickStyleType.class, Integer.class) {
        });
    }

    private SmartArtQuickStyleType() {
    }
}
