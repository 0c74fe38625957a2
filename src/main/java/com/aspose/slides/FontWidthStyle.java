/*
 * Declares an enum-like type with ten named constants, valued 0 through 9, registered with
 * EnumBase in a static initializer using Integer as the underlying type.
 */
package com.aspose.slides;

final class FontWidthStyle extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(FontWidthStyle.class, Integer.class) {
            { ; addConstant("Any", 0L); addConstant("NoFit", 1L); addConstant("OldStyle", 2L); addConstant("Modern", 3L); addConstant("EvenWidth", 4L); addConstant("Expanded", 5L); addConstant("Condensed", 6L); addConstant("VeryExpanded", 7L); addConstant("VeryCondensed", 8L); addConstant("Monospaced", 9L); }
        });
    }

    /**
     * The private constructor blocks instantiation.
     */
    private FontWidthStyle() {
    }
}
