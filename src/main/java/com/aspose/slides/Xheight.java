/*
 * Registers the PANOSE x-height values with the shared enum registry when the class is loaded; the
 * class only holds this static data and is never instantiated.
 */
package com.aspose.slides;

/**
 * PANOSE x-height (the last of the ten PANOSE bytes).
 */
final class Xheight extends com.aspose.slides.ms.System.EnumBase {
    static {
        // The eight names map to 0 through 7 in the order listed, each stored as a long, with
        // Integer as the value type.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(Xheight.class, Integer.class) {
            { ; addConstant("Any", 0L); addConstant("NoFit", 1L); addConstant("ConstantSmall", 2L); addConstant("ConstantStandard", 3L); addConstant("ConstantLarge", 4L); addConstant("DuckingSmall", 5L); addConstant("DuckingStandard", 6L); addConstant("DuckingLarge", 7L); }
        });
    }

    /**
     * Never instantiated.
     */
    private Xheight() {
    }
}
