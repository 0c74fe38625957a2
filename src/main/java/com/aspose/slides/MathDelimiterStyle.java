/*
 * Declares an enum-like type with sixteen named constants, valued 0 through 15, that are
 * registered with EnumBase once, in a static initializer, using Integer as the underlying type.
 */
package com.aspose.slides;

final class MathDelimiterStyle extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(MathDelimiterStyle.class, Integer.class) {
            { ; addConstant("Any", 0L); addConstant("NoFit", 1L); addConstant("NormalIContact", 2L); addConstant("NormalIWeighted", 3L); addConstant("NormalIBoxed", 4L); addConstant("NormalIFlattened", 5L); addConstant("NormalIRounded", 6L); addConstant("NormalIOffCenter", 7L); addConstant("NormalISquare", 8L); addConstant("ObliqueIContact", 9L); addConstant("ObliqueIWeighted", 10L); addConstant("ObliqueIBoxed", 11L); addConstant("ObliqueIFlattened", 12L); addConstant("ObliqueIRounded", 13L); addConstant("ObliqueIOffCenter", 14L); addConstant("ObliqueISquare", 15L); }
        });
    }

    /**
     * The private constructor blocks instantiation, so only the registered values are used.
     */
    private MathDelimiterStyle() {
    }
}
