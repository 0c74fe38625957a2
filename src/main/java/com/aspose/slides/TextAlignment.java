/*
 * Registers the paragraph alignment names and their integer codes with EnumBase when the class
 * loads; three of the codes are also plain int constants.
 */
package com.aspose.slides;

/**
 * Paragraph text alignment; -1 when not defined.
 */
final class TextAlignment extends com.aspose.slides.ms.System.EnumBase {
    static final int Left = 0;
    static final int Center = 1;
    static final int Right = 2;

    static {
        // Justify, JustifyLow and Distributed (3 to 5) are registered here but have no int
        // constant of their own.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(TextAlignment.class, Integer.class) {
            { ; addConstant("NotDefined", -1L); addConstant("Left", 0L); addConstant("Center", 1L); addConstant("Right", 2L); addConstant("Justify", 3L); addConstant("JustifyLow", 4L); addConstant("Distributed", 5L); }
        });
    }

    /**
     * Never instantiated.
     */
    private TextAlignment() {
    }
}
