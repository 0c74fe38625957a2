/*
 * Registers six named integer codes, Equal 0 through GreaterOrEqual 5, with EnumBase so they can
 * be looked up by name; the class holds no instances.
 */
package com.aspose.slides;

/**
 * Comparison operators of cell formulas, by the codes ComparisonOperation uses.
 */
final class ComparisonOperator extends com.aspose.slides.ms.System.EnumBase {
    static {
        // The codes run without gaps and in order, so equality tests come first.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(ComparisonOperator.class, Integer.class) {
            { ; addConstant("Equal", 0L); addConstant("NotEqual", 1L); addConstant("Less", 2L); addConstant("LessOrEqual", 3L); addConstant("Greater", 4L); addConstant("GreaterOrEqual", 5L); }
        });
    }

    private ComparisonOperator() {
    }
}
