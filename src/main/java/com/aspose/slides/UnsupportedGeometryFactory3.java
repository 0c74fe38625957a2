/*
 * Builds one fixed shape geometry description from constants, reading no input. Every call returns
 * a new object with the same values. It holds two adjustment defaults, 24 named guide formulas,
 * six handles, one path rectangle, one path and two long pairs, all passed to a single
 * Geometry2DPPTXUnsupportedProps constructor. Several large negative constants recur across the
 * formula, handle, path and pair arrays. For example, one constant appears in the y1 and y2
 * formulas, in two handles and among the path coordinates.
 */
package com.aspose.slides;

/**
 * Holds no state; its only member is the static factory below.
 */
class UnsupportedGeometryFactory3
{
    /**
     * Each call allocates fresh arrays, so a caller that changes the arrays of one result does not
     * affect later calls.
     */
    public static Geometry2DPPTXUnsupportedProps createUnsupportedProps()
    {
        // Arguments in order: adjustment values adj 25000 and vf 115470; guide formulas, each with
        // a name, a byte code, three long operands and a flag, where only hd2, cd4, cd2 and 3cd4
        // pass true; handles of three longs each; one path rectangle, three of whose fields are
        // Long.MAX_VALUE; one path with seven command bytes and twelve longs laid out as six
        // pairs; then the two LongPair2 values.
        return new Geometry2DPPTXUnsupportedProps(
                new AdjustmentValue[]
                {
                        new AdjustmentValue("adj", 25000L),
                        new AdjustmentValue("vf", 115470L)
                },
                new GuideFormula[]
                        {
                                new GuideFormula("maxAdj", (byte) 0, 50000L, -27273042329602L, -27273042329604L, false),
                                new GuideFormula("a", (byte) 11, 0L, 27273042316901L, -27273042329612L, false),
                                new GuideFormula("shd2", (byte) 0, -27273042329632L, 27273042316902L, 100000L, false),
                                new GuideFormula("x1", (byte) 0, -27273042329604L, -27273042329613L, 100000L, false),
                                new GuideFormula("x2", (byte) 1, -27273042329610L, 0L, -27273042329615L, false),
                                new GuideFormula("dy1", (byte) 13, -27273042329614L, 3600000L, 0L, false),
                                new GuideFormula("y1", (byte) 1, -27273042329607L, 0L, -27273042329617L, false),
                                new GuideFormula("y2", (byte) 1, -27273042329607L, -27273042329617L, 0L, false),
                                new GuideFormula("q1", (byte) 0, -27273042329612L, -1L, 2L, false),
                                new GuideFormula("q2", (byte) 1, -27273042329613L, -27273042329620L, 0L, false),
                                new GuideFormula("q3", (byte) 3, -27273042329621L, 4L, 2L, false),
                                new GuideFormula("q4", (byte) 3, -27273042329621L, 3L, 2L, false),
                                new GuideFormula("q5", (byte) 3, -27273042329621L, -27273042329620L, 0L, false),
                                new GuideFormula("q6", (byte) 2, -27273042329613L, -27273042329624L, -27273042329620L, false),
                                new GuideFormula("q7", (byte) 0, -27273042329625L, -27273042329623L, -1L, false),
                                new GuideFormula("q8", (byte) 1, -27273042329622L, -27273042329626L, 0L, false),
                                new GuideFormula("il", (byte) 0, -27273042329602L, -27273042329627L, 24L, false),
                                new GuideFormula("it", (byte) 0, -27273042329603L, -27273042329627L, 24L, false),
                                new GuideFormula("ir", (byte) 1, -27273042329610L, 0L, -27273042329628L, false),
                                new GuideFormula("ib", (byte) 1, -27273042329611L, 0L, -27273042329629L, false),
                                new GuideFormula("hd2", (byte) 0, -27273042329603L, 1L, 2L, true),
                                new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                                new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                                new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
                        },
                new GeometryHandle[]
                        {
                                new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
                                new GeometryHandle(-27273042329616L, -27273042329619L, -27273042329633L),
                                new GeometryHandle(-27273042329615L, -27273042329619L, -27273042329633L),
                                new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329634L),
                                new GeometryHandle(-27273042329615L, -27273042329618L, -27273042329635L),
                                new GeometryHandle(-27273042329616L, -27273042329618L, -27273042329635L)
                        },
                new GeometryPathRect[] // 1
                        {
                            new GeometryPathRect(false, 27273042316901L, 0L, -27273042329612L, java.lang.Long.MAX_VALUE, java.lang.Long.MAX_VALUE, java.lang.Long.MAX_VALUE, -27273042329615L, -27273042329609L)
                        },
                new GeometryPath2[] // 1
                        {
                            new GeometryPath2(
                                new byte[]{1, 2, 2, 2, 2, 2, 0},
                                new long[]
                                {
                                    -27273042329608L, -27273042329607L,
                                    -27273042329615L, -27273042329618L, -27273042329616L, -27273042329618L,
                                    -27273042329610L, -27273042329607L,
                                    -27273042329616L, -27273042329619L, -27273042329615L, -27273042329619L
                                },
                                0L,
                                0L,
                                (byte)1,
                                true,
                                true
                            )
                        },
                new LongPair2(-27273042329628L, -27273042329629L),
                new LongPair2(-27273042329630L, -27273042329631L)
        );
    }
}
