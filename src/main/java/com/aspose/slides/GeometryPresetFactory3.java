/*
 * Builds one fixed set of shape-geometry properties from constants alone, with no inputs. It holds
 * four adjustment values, seven guide formulas, four handles, two path rectangles, three paths and
 * two LongPair2 values, all handed to a single constructor. Each call creates new arrays and
 * objects, and nothing is cached or shared between calls.
 */
package com.aspose.slides;

/**
 * Has no fields, so its single static method is all of its behavior, and it can be reached only
 * from within the package.
 */
class GeometryPresetFactory3
{
    /**
     * The constructor takes its eight arguments by position: adjustments, guides, handles, path
     * rectangles, paths, then the two LongPair2 values. Reordering them changes what each array
     * means.
     */
    public static Geometry2DPPTXUnsupportedProps createGeometryProps()
    {
        // The adjustments are named adj1 to adj4, with values 18750, -8333, 112500 and -38333. The
        // guides cd4, cd2 and 3cd4 share one first operand, take the pairs 1 and 4, 1 and 2, and 3
        // and 4, and pass true. The y and x guides instead use 100000 and false.
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[] {
                new AdjustmentValue("adj1", 18750),
                new AdjustmentValue("adj2", -8333),
                new AdjustmentValue("adj3", 112500),
                new AdjustmentValue("adj4", -38333) },
                new GuideFormula[] {
                        new GuideFormula("y1", (byte)0, -27273042329603L, 27273042316901L, 100000, false),
                        new GuideFormula("x1", (byte)0, -27273042329602L, 27273042316902L, 100000, false),
                        new GuideFormula("y2", (byte)0, -27273042329603L, 27273042316903L, 100000, false),
                        new GuideFormula("x2", (byte)0, -27273042329602L, 27273042316904L, 100000, false),
                        new GuideFormula("cd4", (byte)0, -27273042329601L, 1, 4, true),
                        new GuideFormula("cd2", (byte)0, -27273042329601L, 1, 2, true),
                        new GuideFormula("3cd4", (byte)0, -27273042329601L, 3, 4, true) },
                new GeometryHandle[] {
                        new GeometryHandle(-27273042329610L, -27273042329607L, 0),
                        new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329616L),
                        new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329617L),
                        new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329618L) },
                new GeometryPathRect[] {
                        new GeometryPathRect(false, 27273042316902L, -2147483647, 2147483647, 27273042316901L, -2147483647, 2147483647,
                                -27273042329613L, -27273042329612L),
                        new GeometryPathRect(false, 27273042316904L, -2147483647, 2147483647, 27273042316903L, -2147483647, 2147483647,
                                -27273042329615L, -27273042329614L) },
                new GeometryPath2[] {
                        new GeometryPath2(
                                new byte[] { 1, 2, 2, 2, 0 },
                                new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L },
                                0, 0, (byte)1,
                                false, false),
                        new GeometryPath2(
                                new byte[] { 1, 2, 0 },
                                new long[] { -27273042329613L, -27273042329609L, -27273042329613L, -27273042329611L },
                                0, 0, (byte)0,
                                true, false),
                        new GeometryPath2(
                                new byte[] { 1, 2 },
                                new long[] { -27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L },
                                0, 0, (byte)0,
                                true, false) },
                new LongPair2(-27273042329608L, -27273042329609L),
                new LongPair2(-27273042329610L, -27273042329611L));
    }
}
