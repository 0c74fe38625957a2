/*
 * Builds the preset definition for one two-dimensional shape. It holds a single adjustment, adj,
 * defaulting to 25000, nine named guide formulas, five handles, one GeometryPathRect, three paths
 * and two trailing LongPair2 values, all passed to the Geometry2DPPTXUnsupportedProps constructor.
 * Every call creates new arrays and objects, so separate calls never share an instance. The large
 * negative long constants are kept exactly as given and are reused across guides, handles, the
 * rectangle, paths and pairs.
 */
package com.aspose.slides;

/**
 * A stateless holder whose only member is the static factory below.
 */
class Geometry2DPresetFactory {

    /**
     * Returns a freshly built definition on each call, so a caller that changes its result does
     * not affect later calls.
     */
    public static Geometry2DPPTXUnsupportedProps createShapeDefinitions() {
        // Arguments follow the constructor order: adjustments, guides, handles, rectangles, paths,
        // then the two LongPair2 values. The first five guides pass false as their last argument
        // and the last four pass true. The three paths have 5, 4 and 6 command bytes with 12, 10
        // and 18 long arguments. The third path is the only one built with byte argument 0 and
        // with true in the following position.
        return new Geometry2DPPTXUnsupportedProps(
            // AdjustmentValueList
            new AdjustmentValue[]
                {
                    new AdjustmentValue("adj", 25000L)
                },
            // GuideList
            new GuideFormula[]
                {
                    new GuideFormula("maxAdj", (byte)0, 50000L, -27273042329603L, -27273042329604L, false),
                    new GuideFormula("a", (byte)11, 0L, 27273042316901L, -27273042329612L, false),
                    new GuideFormula("y1", (byte)0, -27273042329604L, -27273042329613L, 200000L, false),
                    new GuideFormula("y2", (byte)1, -27273042329614L, -27273042329614L, 0L, false),
                    new GuideFormula("y3", (byte)1, -27273042329611L, 0L, -27273042329614L, false),
                    new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                    new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                    new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                    new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true)
                },
            new GeometryHandle[]
                {
                    new GeometryHandle(-27273042329606L, -27273042329615L, -27273042329617L),
                    new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329617L),
                    new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329618L),
                    new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329619L),
                    new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
                },
            new GeometryPathRect[]
                {
                    new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L,
                        -27273042329612L, -27273042329606L, -27273042329615L)
                },
            // PathList
            new GeometryPath2[]
                {
                    new GeometryPath2(
                        new byte[]
                            {
                                1, 3, 2, 3, 0
                            },
                        new long[]
                            {
                                -27273042329608L, -27273042329614L, -27273042329620L, -27273042329614L,
                                -27273042329618L, -10800000L, -27273042329610L, -27273042329616L,
                                -27273042329620L, -27273042329614L, 0L, -27273042329618L
                            },
                        0L, 0L, (byte)1, false, false),
                    new GeometryPath2(
                        new byte[]
                            {
                                1, 3, 3, 0
                            },
                        new long[]
                            {
                                -27273042329608L, -27273042329614L, -27273042329620L, -27273042329614L,
                                -27273042329618L, -27273042329618L, -27273042329620L, -27273042329614L,
                                0L, -27273042329618L
                            },
                        0L, 0L, (byte)2, false, false),
                    new GeometryPath2(
                        new byte[]
                            {
                                1, 3, 3, 2, 3, 2
                            },
                        new long[]
                            {
                                -27273042329610L, -27273042329614L, -27273042329620L, -27273042329614L, 0L,
                                -27273042329618L, -27273042329620L, -27273042329614L, -27273042329618L,
                                -27273042329618L, -27273042329610L, -27273042329616L, -27273042329620L,
                                -27273042329614L, 0L, -27273042329618L, -27273042329608L, -27273042329614L
                            },
                        0L, 0L, (byte)0, true, false)
                },
            new LongPair2(-27273042329608L, -27273042329615L),
            new LongPair2(-27273042329610L, -27273042329616L)
        );

    }
}
