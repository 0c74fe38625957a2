/*
 * Builds one fixed preset geometry as a Geometry2DPPTXUnsupportedProps from constant tables: named
 * adjustment values, guide formulas, handles, path rectangles, paths and two closing long pairs.
 * Nothing is cached; each call to getGeometryProps constructs every array and object anew, so
 * results from separate calls never share these arrays.
 */
package com.aspose.slides;

/**
 * Holds no state; its one member is the static factory below.
 */
class PresetGeometryData3 {
    /**
     * Eight adjustments, adj1 to adj8, each carry a default value, some of them negative. Eleven
     * guide formulas follow: y1 to x4 all pass 100000 and false, while cd4, cd2 and 3cd4 pass the
     * pairs 1 and 4, 1 and 2, 3 and 4 with true.
     */
    public static Geometry2DPPTXUnsupportedProps getGeometryProps() {
        // The tables reuse the same long constants across sections: each path rectangle repeats
        // the constants given to one x guide and its matching y guide, in x then y order, and the
        // last two values of the four rectangles reappear in that order as the eight points of the
        // second path. The first path's eight points, the two trailing LongPair2 values and parts
        // of the handles share a further set of constants. The first path lists five command bytes
        // and the second four, and the two paths differ in their byte flag and first boolean.
        return new Geometry2DPPTXUnsupportedProps(
                new AdjustmentValue[]
                        {
                                new AdjustmentValue("adj1", 18750),
                                new AdjustmentValue("adj2", -8333),
                                new AdjustmentValue("adj3", 18750),
                                new AdjustmentValue("adj4", -16667),
                                new AdjustmentValue("adj5", 100000),
                                new AdjustmentValue("adj6", -16667),
                                new AdjustmentValue("adj7", 112963),
                                new AdjustmentValue("adj8", -8333)
                        },
                new GuideFormula[]
                        {
                                new GuideFormula("y1", (byte) 0x00, -27273042329603L, 27273042316901L, 100000, false),
                                new GuideFormula("x1", (byte) 0x00, -27273042329602L, 27273042316902L, 100000, false),
                                new GuideFormula("y2", (byte) 0x00, -27273042329603L, 27273042316903L, 100000, false),
                                new GuideFormula("x2", (byte) 0x00, -27273042329602L, 27273042316904L, 100000, false),
                                new GuideFormula("y3", (byte) 0x00, -27273042329603L, 27273042316905L, 100000, false),
                                new GuideFormula("x3", (byte) 0x00, -27273042329602L, 27273042316906L, 100000, false),
                                new GuideFormula("y4", (byte) 0x00, -27273042329603L, 27273042316907L, 100000, false),
                                new GuideFormula("x4", (byte) 0x00, -27273042329602L, 27273042316908L, 100000, false),
                                new GuideFormula("cd4", (byte) 0x00, -27273042329601L, 0x01, 0x04, true),
                                new GuideFormula("cd2", (byte) 0x00, -27273042329601L, 0x01, 0x02, true),
                                new GuideFormula("3cd4", (byte) 0x00, -27273042329601L, 0x03, 0x04, true)
                        },
                new GeometryHandle[]
                        {
                                new GeometryHandle(-27273042329610L, -27273042329607L, 0x0000000000000000L),
                                new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329620L),
                                new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329621L),
                                new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329622L)
                        },
                new GeometryPathRect[]
                        {
                                new GeometryPathRect(false, 27273042316902L, 0x80000001, 0x7FFFFFFF, 27273042316901L,
                                                0x80000001, 0x7FFFFFFF, -27273042329613L, -27273042329612L),
                                new GeometryPathRect(false, 27273042316904L, 0x80000001, 0x7FFFFFFF, 27273042316903L,
                                                0x80000001, 0x7FFFFFFF, -27273042329615L, -27273042329614L),
                                new GeometryPathRect(false, 27273042316906L, 0x80000001, 0x7FFFFFFF, 27273042316905L,
                                                0x80000001, 0x7FFFFFFF, -27273042329617L, -27273042329616L),
                                new GeometryPathRect(false, 27273042316908L, 0x80000001, 0x7FFFFFFF, 27273042316907L,
                                                0x80000001, 0x7FFFFFFF, -27273042329619L, -27273042329618L)
                        },
                new GeometryPath2[]
                        {
                                new GeometryPath2(
                                        new byte[]
                                                {
                                                        0x01, 0x02, 0x02, 0x02, 0x00
                                                },
                                        new long[]
                                                {
                                                        -27273042329608L, -27273042329609L, -27273042329610L,
                                                        -27273042329609L, -27273042329610L, -27273042329611L,
                                                        -27273042329608L, -27273042329611L
                                                },
                                        0x0000000000000000L, 0x0000000000000000L, (byte) 0x01, false, false),
                                new GeometryPath2(
                                        new byte[]
                                                {
                                                        0x01, 0x02, 0x02, 0x02
                                                },
                                        new long[]
                                                {
                                                        -27273042329613L, -27273042329612L, -27273042329615L,
                                                        -27273042329614L, -27273042329617L, -27273042329616L,
                                                        -27273042329619L, -27273042329618L
                                                },
                                        0x0000000000000000L, 0x0000000000000000L, (byte) 0x00, true, false)
                        },
                new LongPair2(-27273042329608L, -27273042329609L),
                new LongPair2(-27273042329610L, -27273042329611L));
    }
}
