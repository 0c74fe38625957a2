/*
 * Declares an enum-like type whose nine named constants, valued 0 through 8, are registered with
 * EnumBase in a static initializer using Integer as the underlying type.
 */
package com.aspose.slides;

final class TransitionStyle extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(TransitionStyle.class, Integer.class) {
            { ; addConstant("Any", 0L); addConstant("NoFit", 1L); addConstant("GradualIDiogonal", 2L); addConstant("GradualITransitional", 3L); addConstant("GradualIVertical", 4L); addConstant("GradualIHorisontal", 5L); addConstant("RapidIVertical", 6L); addConstant("RapidIHorisontal", 7L); addConstant("InstantIVertical", 8L); }
        });
    }

    /**
     * The private constructor blocks instantiation.
     */
    private TransitionStyle() {
    }
}
