/*
 * Declares a non-instantiable enum-like type whose fifteen named constants, valued 0 through 14
 * with no gaps, are registered with EnumBase once, when the class is initialized, using Integer as
 * the underlying type.
 */
package com.aspose.slides;

final class FontSerifStyle extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(FontSerifStyle.class, Integer.class) {
            { ; addConstant("Any", 0L); addConstant("NoFit", 1L); addConstant("Cove", 2L); addConstant("ObtuseCove", 3L); addConstant("SquareCove", 4L); addConstant("ObtuseSquareCove", 5L); addConstant("SquareThin", 6L); addConstant("Bone", 7L); addConstant("Exaggerated", 8L); addConstant("Triangle", 9L); addConstant("NormalSans", 10L); addConstant("ObtuseSans", 11L); addConstant("PerpSans", 12L); addConstant("Flared", 13L); addConstant("Rounded", 14L); }
        });
    }

    /**
     * Private, so no instances exist; code uses the registered numeric values instead.
     */
    private FontSerifStyle() {
    }
}
