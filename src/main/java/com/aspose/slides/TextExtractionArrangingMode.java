package com.aspose.slides;

/**
 * How the fast text reader gives the text of a slide: Unarranged (0) takes it in reading order,
 * Arranged (1) orders the text of the slide, its layout and its master as placed on the slide.
 */
public final class TextExtractionArrangingMode extends com.aspose.slides.ms.System.EnumBase {
    public static final int Unarranged = 0;
    public static final int Arranged = 1;

    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(TextExtractionArrangingMode.class, Integer.class) {
            {
                addConstant("Unarranged", 0L);
                addConstant("Arranged", 1L);
            }
        });
    }

    private TextExtractionArrangingMode() {
    }
}
