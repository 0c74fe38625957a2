/*
 * Declares the GDI+ hatch patterns as a registered plain enum of integer values: patterns numbered
 * 0 to 52, plus three more names that reuse existing values.
 */
package com.aspose.slides.internal.hatching;

/**
 * The GDI+ hatch patterns. Cross (also named LargeGrid and Max) is 4 and Horizontal (also Min) is 0.
 */
public final class HatchStyle extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Each pattern gets its own value from 0 (Horizontal) to 52 (SolidDiamond). The last three
        // constants are aliases: LargeGrid and Max both equal Cross at 4, and Min equals
        // Horizontal at 0. Max (4) is thus below most pattern values, such as SolidDiamond at 52,
        // and a value shared by several names maps back to a name however EnumBase resolves such
        // duplicates.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(HatchStyle.class, Integer.class) {
            { addConstant("Horizontal", 0L); addConstant("Vertical", 1L); addConstant("ForwardDiagonal", 2L); addConstant("BackwardDiagonal", 3L); addConstant("Cross", 4L); addConstant("DiagonalCross", 5L); addConstant("Percent05", 6L); addConstant("Percent10", 7L); addConstant("Percent20", 8L); addConstant("Percent25", 9L); addConstant("Percent30", 10L); addConstant("Percent40", 11L); addConstant("Percent50", 12L); addConstant("Percent60", 13L); addConstant("Percent70", 14L); addConstant("Percent75", 15L); addConstant("Percent80", 16L); addConstant("Percent90", 17L); addConstant("LightDownwardDiagonal", 18L); addConstant("LightUpwardDiagonal", 19L); addConstant("DarkDownwardDiagonal", 20L); addConstant("DarkUpwardDiagonal", 21L); addConstant("WideDownwardDiagonal", 22L); addConstant("WideUpwardDiagonal", 23L); addConstant("LightVertical", 24L); addConstant("LightHorizontal", 25L); addConstant("NarrowVertical", 26L); addConstant("NarrowHorizontal", 27L); addConstant("DarkVertical", 28L); addConstant("DarkHorizontal", 29L); addConstant("DashedDownwardDiagonal", 30L); addConstant("DashedUpwardDiagonal", 31L); addConstant("DashedHorizontal", 32L); addConstant("DashedVertical", 33L); addConstant("SmallConfetti", 34L); addConstant("LargeConfetti", 35L); addConstant("ZigZag", 36L); addConstant("Wave", 37L); addConstant("DiagonalBrick", 38L); addConstant("HorizontalBrick", 39L); addConstant("Weave", 40L); addConstant("Plaid", 41L); addConstant("Divot", 42L); addConstant("DottedGrid", 43L); addConstant("DottedDiamond", 44L); addConstant("Shingle", 45L); addConstant("Trellis", 46L); addConstant("Sphere", 47L); addConstant("SmallGrid", 48L); addConstant("SmallCheckerBoard", 49L); addConstant("LargeCheckerBoard", 50L); addConstant("OutlinedDiamond", 51L); addConstant("SolidDiamond", 52L); addConstant("LargeGrid", 4L); addConstant("Min", 0L); addConstant("Max", 4L); }
        });
    }

    /**
     * The private constructor keeps the type from being instantiated outside the class; it is used
     * only through its registered constants.
     */
    private HatchStyle() {
    }
}
