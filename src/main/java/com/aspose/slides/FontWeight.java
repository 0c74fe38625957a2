/*
 * Declares an enum-like type with twelve named constants, valued 0 through 11, that are registered
 * with EnumBase in a static initializer using Integer as the underlying type.
 */
package com.aspose.slides;

final class FontWeight extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(FontWeight.class, Integer.class) {
            { ; addConstant("Any", 0L); addConstant("NoFit", 1L); addConstant("VeryLight", 2L); addConstant("Light", 3L); addConstant("Thin", 4L); addConstant("Book", 5L); addConstant("Medium", 6L); addConstant("Demi", 7L); addConstant("Bold", 8L); addConstant("Heavy", 9L); addConstant("Black", 10L); addConstant("ExtraBlackINord", 11L); }
        });
    }

    /**
     * The private constructor blocks instantiation.
     */
    private FontWeight() {
    }
}
