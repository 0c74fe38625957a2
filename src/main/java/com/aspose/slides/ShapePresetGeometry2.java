/*
 * Builds another fixed preset shape geometry from literals, passed to
 * Geometry2DPPTXUnsupportedProps in the same argument order as ShapePresetGeometry1. Every call
 * returns a newly built instance, and nothing is cached or shared between calls. Its two
 * adjustments default to 16667 each.
 */
package com.aspose.slides;

/**
 * Holds no fields; the static factory is its only member.
 */
class ShapePresetGeometry2 {

    /**
     * After adj1 and adj2 come ten guide formulas: the first seven, a1 through ir, pass false as
     * their last argument, and cd4, cd2 and 3cd4 pass true. Four handles follow, the first with 0
     * as its third argument, then two handle rectangles and one path.
     */
    public static Geometry2DPPTXUnsupportedProps createPresetGeometry() {

        // Both handle rectangles fill their first triple and leave the second at Long.MAX_VALUE;
        // the first uses the constant of guide a1 and the second that of a2, each with 50000, the
        // same limit those two guides use. The path has eight command bytes and 16 coordinates:
        // the six commands valued 1 or 2 take six pairs, leaving two pairs for the single 3, and
        // the trailing 0 takes none.
        return new Geometry2DPPTXUnsupportedProps(
                new AdjustmentValue[] // adjustmentValueLst
                        {
                                new AdjustmentValue("adj1",16667), new AdjustmentValue("adj2",16667)
                        },
                new GuideFormula[] // Formula list
                        {
                                new GuideFormula("a1",(byte) 11,0,  27273042316901L,50000,false),
                                new GuideFormula("a2",(byte) 11,0, 27273042316902L,50000,false),
                                new GuideFormula("x1",(byte) 0,-27273042329604L,-27273042329612L,100000,false ),
                                new GuideFormula("dx2",(byte) 0,-27273042329604L,-27273042329613L,100000, false),
                                new GuideFormula("x2", (byte) 1,-27273042329610L,0,-27273042329615L,false ),
                                new GuideFormula("il",(byte) 0,-27273042329614L, 29289,100000,false ),
                                new GuideFormula("ir",(byte) 2,-27273042329616L,-27273042329610L, 2,false ),
                                new GuideFormula("cd4",(byte) 0,-27273042329601L, 1, 4, true ),
                                new GuideFormula("cd2",(byte) 0,-27273042329601L, 1, 2, true ),
                                new GuideFormula("3cd4", (byte) 0, -27273042329601L,3, 4, true)
                        },
                new GeometryHandle[] // Controlled Handles list
                        {
                                new GeometryHandle(-27273042329610L,-27273042329607L, 0L),
                                new GeometryHandle(-27273042329606L,-27273042329611L, -27273042329619L),
                                new GeometryHandle(-27273042329608L,-27273042329607L, -27273042329620L),
                                new GeometryHandle(-27273042329606L,-27273042329609L, -27273042329621L)
                        },
                new GeometryPathRect[] // Geometry Path list
                        {
                                new GeometryPathRect(
                                        false,
                                        27273042316901L,
                                        0L,
                                        50000L,
                                        Long.MAX_VALUE,
                                        Long.MAX_VALUE,
                                        Long.MAX_VALUE,
                                        -27273042329614L,
                                        -27273042329609L),
                                new GeometryPathRect(
                                        false,
                                        27273042316902L,
                                        0L,
                                        50000L,
                                        Long.MAX_VALUE,
                                        Long.MAX_VALUE,
                                        Long.MAX_VALUE,
                                        -27273042329616L,
                                        -27273042329609L)
                        },
                new GeometryPath2[] // Geometry Command list
                        {
                                new GeometryPath2(
                                        new byte[]{1, 2, 2, 2, 2, 2, 3, 0},
                                        new long[]{-27273042329614L,-27273042329609L,-27273042329616L,-27273042329609L,-27273042329610L,-27273042329615L,-27273042329610L,-27273042329611L,-27273042329608L,-27273042329611L,-27273042329608L,-27273042329614L,-27273042329614L, -27273042329614L, -27273042329620L,-27273042329619L },
                                        0L,
                                        0L,
                                        (byte) 1,
                                        true,
                                        true
                                )
                        },
                new LongPair2(-27273042329617L, -27273042329617L),
                new LongPair2(-27273042329618L, -27273042329611L)
        );



    }
}
