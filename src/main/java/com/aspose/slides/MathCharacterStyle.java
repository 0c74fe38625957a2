/*
 * Declares a non-instantiable enum-like type whose fourteen named constants, valued 0 through 13
 * with no gaps, are registered with EnumBase when the class is initialized, using Integer as the
 * underlying type.
 */
package com.aspose.slides;

final class MathCharacterStyle extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(MathCharacterStyle.class, Integer.class) {
            { ; addConstant("Any", 0L); addConstant("NoFit", 1L); addConstant("StandartITrimmed", 2L); addConstant("StandartIPointed", 3L); addConstant("StandartISerifed", 4L); addConstant("HighITrimmed", 5L); addConstant("HighIPointed", 6L); addConstant("HighISerifed", 7L); addConstant("ConstantITrimmed", 8L); addConstant("ConstantIPointed", 9L); addConstant("ConstantISerifed", 10L); addConstant("LowITrimmed", 11L); addConstant("LowIPointed", 12L); addConstant("LowISerifed", 13L); }
        });
    }

    /**
     * The private constructor blocks instantiation.
     */
    private MathCharacterStyle() {
    }
}
