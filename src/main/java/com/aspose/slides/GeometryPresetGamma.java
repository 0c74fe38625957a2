/*
 * Builds a preset geometry from literals: six named adjustment values, nine guides, four handles,
 * three rectangles and three paths. Each call to create returns a new object, and no state is
 * shared.
 */
package com.aspose.slides;

class GeometryPresetGamma
{
    /**
     * Returns a fresh instance with new arrays on every call.
     */
    public static Geometry2DPPTXUnsupportedProps create()
    {
        // The adjustment defaults alternate in sign, from 18750 for adj1 to -46667 for adj6.
        // Guides y1 to x3 all end in 100000, and each uses a distinct positive operand from
        // 27273042316901 to 27273042316906. Each rectangle reuses the operands of one x and y
        // guide pair, bounded by minus and plus 2147483647 (Java's Integer.MAX_VALUE). The last
        // two literals of the rectangles are the same three pairs that form the third path's six
        // parameters. Handles and final pairs match GeometryPresetAlpha apart from the handles'
        // third values.
        return new Geometry2DPPTXUnsupportedProps
            (
                /*avList*/new AdjustmentValue[]
                {
                    new AdjustmentValue("adj1", 18750L),
                    new AdjustmentValue("adj2", -8333L),
                    new AdjustmentValue("adj3", 18750L),
                    new AdjustmentValue("adj4", -16667L),
                    new AdjustmentValue("adj5", 112500L),
                    new AdjustmentValue("adj6", -46667L),
                },

                /*gdList*/new GuideFormula[]
                {
                    new GuideFormula("y1", (byte)0, -27273042329603L, 27273042316901L, 100000L, false),
                    new GuideFormula("x1", (byte)0, -27273042329602L, 27273042316902L, 100000L, false),
                    new GuideFormula("y2", (byte)0, -27273042329603L, 27273042316903L, 100000L, false),
                    new GuideFormula("x2", (byte)0, -27273042329602L, 27273042316904L, 100000L, false),
                    new GuideFormula("y3", (byte)0, -27273042329603L, 27273042316905L, 100000L, false),
                    new GuideFormula("x3", (byte)0, -27273042329602L, 27273042316906L, 100000L, false),
                    new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                    new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                    new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                },

                new GeometryHandle[]
                {
                    new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
                    new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329618L),
                    new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329619L),
                    new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329620L),
                },

                new GeometryPathRect[]
                {
                    new GeometryPathRect(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L),
                    new GeometryPathRect(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L),
                    new GeometryPathRect(false, 27273042316906L, -2147483647L, 2147483647L, 27273042316905L, -2147483647L, 2147483647L, -27273042329617L, -27273042329616L),
                },

                /*geometryPath2List*/new GeometryPath2[]
                {
                    new GeometryPath2(/*commands*/new byte[]{1, 2, 2, 2, 0}, /*command parameters*/new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L}, /*gridWidth*/0L, /*gridHeight*/0L, (byte)1, true, false),
                    new GeometryPath2(/*commands*/new byte[]{1, 2, 0}, /*command parameters*/new long[]{-27273042329613L, -27273042329609L, -27273042329613L, -27273042329611L}, /*gridWidth*/0L, /*gridHeight*/0L, (byte)0, true, false),
                    new GeometryPath2(/*commands*/new byte[]{1, 2, 2}, /*command parameters*/new long[]{-27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L, -27273042329617L, -27273042329616L}, /*gridWidth*/0L, /*gridHeight*/0L, (byte)0, true, false),
                },

                new LongPair2(-27273042329608L, -27273042329609L),
                new LongPair2(-27273042329610L, -27273042329611L)
            );
        }
}
