/*
 * Builds a fixed preset geometry description with the same argument layout as LayoutPresetFactoryA
 * but smaller tables. The description has three adjustment values, 24 guide formulas, four
 * handles, three path rectangles, one path and two LongPair2 values. There is no input or state,
 * and every call builds the same constant tables again. The long operands are literal codes that
 * this class does not interpret, so edits must keep their encoding and the argument order.
 */
package com.aspose.slides;

/**
 * Stateless holder for a single preset.
 */
class LayoutPresetFactoryB
{
    /**
     * Returns a new object on each call, with every array and element built again. Guides a1 to a3
     * use code 11 with a zero first operand, and take 27273042316901 to 27273042316903 as their
     * second operands. The boolean flag is true only for the closing three entries. Those three
     * share their first operand and take 3 and 4, 1 and 2, and 1 and 4 as the other two.
     */
    public static Geometry2DPPTXUnsupportedProps create()
    {

        // Order: three AdjustmentValue defaults, all 22500, then the guides, four GeometryHandle
        // entries, three GeometryPathRect entries and one path. There are four handles although
        // only three adjustments are given. The first two rects fill their first operand triple
        // and the third fills its second, with Long.MAX_VALUE in the other triple. The path has 25
        // command bytes (a 1, twenty-three 2s, a final 0) and 48 long values.
        return new Geometry2DPPTXUnsupportedProps(
                new AdjustmentValue[]
                        {
                        new AdjustmentValue("adj1", 22500L),
                        new AdjustmentValue("adj2", 22500L),
                        new AdjustmentValue("adj3", 22500L)
                },
                new GuideFormula[]
                        {
                        new GuideFormula("a2", (byte)11, 0L, 27273042316902L, 50000L, false),
                                new GuideFormula("maxAdj1", (byte)0, -27273042329612L, 2L, 1L, false),
                                new GuideFormula("a1", (byte)11, 0L, 27273042316901L, -27273042329613L, false),
                                new GuideFormula("q1", (byte)1, 100000L, 0L, -27273042329613L, false),
                                new GuideFormula("maxAdj3", (byte)0, -27273042329615L, 1L, 2L, false),
                                new GuideFormula("a3", (byte)11, 0L, 27273042316903L, -27273042329616L, false),
                                new GuideFormula("x1", (byte)0, -27273042329604L, -27273042329617L, 100000L, false),
                                new GuideFormula("dx2", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
                                new GuideFormula("x2", (byte)1, -27273042329606L, 0L, -27273042329619L, false),
                                new GuideFormula("x5", (byte)1, -27273042329606L, -27273042329619L, 0L, false),
                                new GuideFormula("dx3", (byte)0, -27273042329604L, -27273042329614L, 200000L, false),
                                new GuideFormula("x3", (byte)1, -27273042329606L, 0L, -27273042329622L, false),
                                new GuideFormula("x4", (byte)1, -27273042329606L, -27273042329622L, 0L, false),
                                new GuideFormula("x6", (byte)1, -27273042329610L, 0L, -27273042329618L, false),
                                new GuideFormula("y2", (byte)1, -27273042329607L, 0L, -27273042329619L, false),
                                new GuideFormula("y5", (byte)1, -27273042329607L, -27273042329619L, 0L, false),
                                new GuideFormula("y3", (byte)1, -27273042329607L, 0L, -27273042329622L, false),
                                new GuideFormula("y4", (byte)1, -27273042329607L, -27273042329622L, 0L, false),
                                new GuideFormula("y6", (byte)1, -27273042329611L, 0L, -27273042329618L, false),
                                new GuideFormula("il", (byte)0, -27273042329622L, -27273042329618L, -27273042329619L, false),
                                new GuideFormula("ir", (byte)1, -27273042329610L, 0L, -27273042329631L, false),
                                new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                                new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                                new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
                        },
                new GeometryHandle[]
                        {
                        new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329633L),
                                new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329634L),
                                new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329635L),
                                new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
                        },
                new GeometryPathRect[]
                        {
                        new GeometryPathRect(false, 27273042316901L, 0L, -27273042329613L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, -27273042329623L, -27273042329618L),
                                new GeometryPathRect(false, 27273042316902L, 0L, 50000L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, -27273042329620L, -27273042329609L),
                                new GeometryPathRect(false, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, 27273042316903L, 0L, -27273042329616L, -27273042329610L, -27273042329618L)
                        },
                new GeometryPath2[]
                        {
                        new GeometryPath2(new byte[]
                        {
                                (byte)1, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2,
                                (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2,
                                (byte)2, (byte)2, (byte)0
                        },
                        new long[]
                        {
                        -27273042329608L, -27273042329607L, -27273042329618L, -27273042329626L, -27273042329618L, -27273042329628L, -27273042329623L,
                                -27273042329628L, -27273042329623L, -27273042329618L, -27273042329620L, -27273042329618L, -27273042329606L, -27273042329609L, -27273042329621L,
                                -27273042329618L, -27273042329624L, -27273042329618L, -27273042329624L, -27273042329628L, -27273042329625L, -27273042329628L, -27273042329625L,
                                -27273042329626L, -27273042329610L, -27273042329607L, -27273042329625L, -27273042329627L, -27273042329625L, -27273042329629L, -27273042329624L,
                                -27273042329629L, -27273042329624L, -27273042329630L, -27273042329621L, -27273042329630L, -27273042329606L, -27273042329611L, -27273042329620L,
                                -27273042329630L, -27273042329623L, -27273042329630L, -27273042329623L, -27273042329629L, -27273042329618L, -27273042329629L, -27273042329618L,
                                -27273042329627L
                        },
                        0L, 0L, (byte)1, true, true
                        )
                },
                new LongPair2(-27273042329631L, -27273042329628L),
                new LongPair2(-27273042329632L, -27273042329629L)
        );
    }
}
