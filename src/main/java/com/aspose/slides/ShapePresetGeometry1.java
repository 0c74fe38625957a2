/*
 * Builds one fixed preset shape geometry as a Geometry2DPPTXUnsupportedProps made only from
 * literals, with no inputs and no shared state. Each call constructs new arrays and objects, so
 * every caller gets its own instance. The constructor receives, in order, the adjustment values,
 * guide formulas, handles, handle rectangles, path commands and two coordinate pairs.
 */
package com.aspose.slides;

/**
 * Holds no fields; the static factory is its only member.
 */
class ShapePresetGeometry1 {

    /**
     * Declares two adjustments, adj1 and adj2, each defaulting to 50000, then 18 guide formulas:
     * the first eleven, maxAdj2 through x6, pass false as their last argument, and the last seven,
     * hd2 through ssd8, pass true. Four handles follow, the last with 0 as its third argument,
     * then two handle rectangles and a single path.
     */
    public static Geometry2DPPTXUnsupportedProps createPresetGeometry() {


        // Each handle rectangle fills one triple of slots and leaves the other at Long.MAX_VALUE:
        // the first fills the second triple and the second fills the first. The constant used by
        // guide a1 is the one in the first rectangle, and the one used by a2 is in the second,
        // linking each rectangle to its adjustment. The path has 18 command bytes, fifteen of them
        // nonzero, and 30 coordinates, exactly one pair for each nonzero command, so both arrays
        // must change together.
        return new Geometry2DPPTXUnsupportedProps(
                new AdjustmentValue[]  // adjustmentValueLst
                        {
                                new AdjustmentValue("adj1",50000) ,new AdjustmentValue("adj2",50000)
                        },
                new GuideFormula[]  // Formula list
                        {
                                new GuideFormula("maxAdj2",(byte) 0, 84375, -27273042329602L, -27273042329604L, false),
                                new GuideFormula("a1",(byte) 11, 0,27273042316901L, 100000, false),
                                new GuideFormula("a2",(byte) 11, 0, 27273042316902L, -27273042329612L, false),
                                new GuideFormula("x4",(byte) 0, -27273042329604L, 5, 32, false),
                                new GuideFormula("dx5",(byte) 0, -27273042329604L, -27273042329614L, 100000, false),
                                new GuideFormula("x5",(byte) 1, -27273042329610L, 0, -27273042329616L, false),
                                new GuideFormula("dy1",(byte) 0, -27273042329603L, -27273042329613L, 200000, false),
                                new GuideFormula("y1",(byte) 1, -27273042329607L, 0, -27273042329618L, false),
                                new GuideFormula("y2",(byte) 1, -27273042329607L, -27273042329618L, 0, false),
                                new GuideFormula("dx6",(byte) 0, -27273042329618L, -27273042329616L, -27273042329623L, false),
                                new GuideFormula("x6",(byte) 1, -27273042329610L, 0, -27273042329621L, false),
                                new GuideFormula("hd2",(byte) 0, -27273042329603L, 1, 2, true),
                                new GuideFormula("3cd4",(byte) 0, -27273042329601L, 3, 4, true),
                                new GuideFormula("cd2",(byte) 0, -27273042329601L, 1, 2, true),
                                new GuideFormula("cd4",(byte) 0, -27273042329601L, 1, 4, true),
                                new GuideFormula("ssd32",(byte) 0, -27273042329604L, 1, 32, true),
                                new GuideFormula("ssd16",(byte) 0, -27273042329604L, 1, 16, true),
                                new GuideFormula("ssd8",(byte) 0, -27273042329604L, 1, 8, true)
                        },
                new GeometryHandle[]  // Controlled Handles list
                        {
                                new GeometryHandle(-27273042329617L, -27273042329609L, -27273042329624L),
                                new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329625L),
                                new GeometryHandle(-27273042329617L, -27273042329611L, -27273042329626L),
                                new GeometryHandle(-27273042329610L, -27273042329607L, 0)

                        },
                new GeometryPathRect[]  // Geometry Path list
                        {
                                new GeometryPathRect(
                                        false,
                                        Long.MAX_VALUE,
                                        Long.MAX_VALUE,
                                        Long.MAX_VALUE,
                                        27273042316901L,
                                        0L,
                                        100000,
                                        -27273042329608L,
                                        -27273042329619L),
                                new GeometryPathRect(
                                        false,
                                        27273042316902L,
                                        0L,
                                        -27273042329612L,
                                        Long.MAX_VALUE,
                                        Long.MAX_VALUE,
                                        Long.MAX_VALUE,
                                        -27273042329617L,
                                        -27273042329609L)
                        },
                new GeometryPath2[]  // Geometry Command list
                        {
                                new GeometryPath2(
                                        new byte[]{1, 2, 2, 2, 0, 1, 2, 2, 2, 0, 1, 2, 2, 2, 2, 2, 2, 0},
                                        new long[]{-27273042329608L, -27273042329619L, -27273042329627L, -27273042329619L, -27273042329627L, -27273042329620L, -27273042329608L, -27273042329620L, -27273042329628L, -27273042329619L, -27273042329629L, -27273042329619L, -27273042329629L, -27273042329620L, -27273042329628L, -27273042329620L, -27273042329615L, -27273042329619L, -27273042329617L, -27273042329619L, -27273042329617L, -27273042329609L, -27273042329610L, -27273042329607L, -27273042329617L, -27273042329611L, -27273042329617L, -27273042329620L, -27273042329615L, -27273042329620L},
                                        0L,
                                        0L,
                                        (byte) 1,
                                        true,
                                        true
                                )
                        },
                new LongPair2(-27273042329615L, -27273042329619L),
                new LongPair2(-27273042329622L, -27273042329620L)
        );
    }
}
