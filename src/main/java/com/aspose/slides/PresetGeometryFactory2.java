/*
 * Builds the description of one preset shape as a Geometry2DPPTXUnsupportedProps from fixed
 * tables. It passes two adjustment values, adj1 and adj2, both 25000, and eighteen named guide
 * formulas. It also passes four handles, two path rectangles, one path and two LongPair2 values.
 * Each guide, handle and path entry is given by names, byte codes and long operands. Many operands
 * are shared between tables, so the guides, handles and paths are tied together through those
 * shared values.
 */
package com.aspose.slides;

/// <summary>
/// This class provides the geometry of a preset shape.
/// </summary>
class PresetGeometryFactory2
{
    /**
     * Every call constructs new arrays and new objects, so no instance is shared between two
     * results.
     */
    public static Geometry2DPPTXUnsupportedProps create()
    {
        // Each GuideFormula takes a name, a byte code, three long operands and a flag, and the
        // last five set the flag and use small literal operands such as 1, 3 and 4. The two path
        // rectangles reuse the same two operand values as the a1 and a2 guides. The single path
        // pairs a five-entry command byte array with eight long operands.
        return (new Geometry2DPPTXUnsupportedProps(
            new AdjustmentValue[] { new AdjustmentValue("adj1", 25000), new AdjustmentValue("adj2", 25000) },
            new GuideFormula[] { new GuideFormula("maxAdj", (byte)0, 50000, -27273042329602L, -27273042329604L, false),
                        new GuideFormula("a1", (byte)11, 0, 27273042316901L, -27273042329612L, false),
                        new GuideFormula("a2", (byte)11, 0, 27273042316902L, -27273042329612L, false),
                        new GuideFormula("x1", (byte)0, -27273042329604L, -27273042329613L, 200000, false),
                        new GuideFormula("x2", (byte)0, -27273042329604L, -27273042329613L, 100000, false),
                        new GuideFormula("dx3", (byte)0, -27273042329604L, -27273042329614L, 100000, false),
                        new GuideFormula("x3", (byte)1, -27273042329610L, 0, -27273042329617L, false),
                        new GuideFormula("x4", (byte)2, -27273042329610L, -27273042329618L, 2, false),
                        new GuideFormula("il", (byte)0, -27273042329625L, -27273042329613L, -27273042329612L, false),
                        new GuideFormula("adjm", (byte)8, -27273042329613L, -27273042329614L, 0, false),
                        new GuideFormula("it", (byte)0, -27273042329626L, -27273042329621L, -27273042329612L, false),
                        new GuideFormula("irt", (byte)0, -27273042329625L, -27273042329614L, -27273042329612L, false),
                        new GuideFormula("ir", (byte)1, -27273042329610L, 0, -27273042329623L, false),
                        new GuideFormula("wd3", (byte)0, -27273042329602L, 1, 3, true),
                        new GuideFormula("hd3", (byte)0, -27273042329603L, 1, 3, true),
                        new GuideFormula("cd4", (byte)0, -27273042329601L, 1, 4, true),
                        new GuideFormula("cd2", (byte)0, -27273042329601L, 1, 2, true),
                        new GuideFormula("3cd4", (byte)0, -27273042329601L, 3, 4, true) },
            new GeometryHandle[] { new GeometryHandle(-27273042329619L, -27273042329607L, 0), new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329627L), new GeometryHandle(-27273042329615L, -27273042329607L, -27273042329628L), new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329629L) },
            new GeometryPathRect[] { new GeometryPathRect(false, 27273042316901L, 0, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329616L, -27273042329609L),
                                    new GeometryPathRect(false, 27273042316902L, 0, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329618L, -27273042329609L) },
            new GeometryPath2[] { new GeometryPath2(
                new byte[]{ 1, 2, 2, 2, 0 },
                new long[]{ -27273042329608L, -27273042329611L, -27273042329616L, -27273042329609L, -27273042329618L, -27273042329609L, -27273042329610L, -27273042329611L },
                0, 0, (byte)1, true, true) },
            new LongPair2(-27273042329620L, -27273042329622L), new LongPair2(-27273042329624L, -27273042329611L)));
    }
}
