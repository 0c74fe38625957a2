/*
 * Builds the geometry of one preset shape as a Geometry2DPPTXUnsupportedProps made of two
 * adjustment values, fourteen guide formulas, four handles, two path rectangles, one path and two
 * LongPair2 values. Each call constructs fresh objects and arrays.
 */
package com.aspose.slides;

class PresetGeometryTable
{
    public static Geometry2DPPTXUnsupportedProps createShapeGeometry()
    {
        // Arguments are passed positionally in this order: adjustments, guides, handles, path
        // rectangles, paths, then the two pairs. Both adjustments, adj1 and adj2, start at 50000.
        // Each guide has a name, a byte code, three long arguments and a trailing flag, and only
        // hd2, 3cd4, cd2 and cd4 have the flag set. The path holds nine command bytes (1, seven
        // 2s, then 0) and sixteen long values. Several path rectangle slots hold Long.MAX_VALUE.
        // All long literals must be kept exactly as written, since any change alters the shape.
        return new Geometry2DPPTXUnsupportedProps(
                new AdjustmentValue[] {
                        new AdjustmentValue("adj1", 50000),
                        new AdjustmentValue("adj2", 50000),},
                new GuideFormula[] {
                        new GuideFormula("maxAdj2", (byte) 0, 100000, -27273042329602L, -27273042329604L, false),
                        new GuideFormula("a1", (byte) 11, 0, 27273042316901L, 100000, false),
                        new GuideFormula("a2", (byte) 11, 0, 27273042316902L, -27273042329612L, false),
                        new GuideFormula("dx2", (byte) 0, -27273042329604L, -27273042329614L, 100000, false),
                        new GuideFormula("x2", (byte) 1, -27273042329610L, 0, -27273042329615L, false),
                        new GuideFormula("dy1", (byte) 0, -27273042329603L, -27273042329613L, 200000, false),
                        new GuideFormula("y1", (byte) 1, -27273042329607L, 0, -27273042329617L, false),
                        new GuideFormula("y2", (byte) 1, -27273042329607L, -27273042329617L, 0, false),
                        new GuideFormula("x1", (byte) 0, -27273042329617L, -27273042329615L, -27273042329622L, false),
                        new GuideFormula("x3", (byte) 1, -27273042329610L, 0, -27273042329620L, false),
                        new GuideFormula("hd2", (byte) 0, -27273042329603L, 1, 2, true),
                        new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
                        new GuideFormula("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                        new GuideFormula("cd4", (byte) 0, -27273042329601L, 1, 4, true),},
                new GeometryHandle[] {
                        new GeometryHandle(-27273042329616L, -27273042329609L, -27273042329623L),
                        new GeometryHandle(-27273042329620L, -27273042329607L, -27273042329624L),
                        new GeometryHandle(-27273042329616L, -27273042329611L, -27273042329625L),
                        new GeometryHandle(-27273042329610L, -27273042329607L, 0),},
                new GeometryPathRect[] {
                        new GeometryPathRect(false, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, 27273042316901L, 0, 100000, -27273042329610L, -27273042329618L),
                        new GeometryPathRect(false, 27273042316902L, 0, -27273042329612L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, -27273042329616L, -27273042329609L),},
                new GeometryPath2[] {
                        new GeometryPath2(
                                new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 0 },
                                new long[] { -27273042329608L, -27273042329618L, -27273042329616L, -27273042329618L, -27273042329616L, -27273042329609L, -27273042329610L, -27273042329607L, -27273042329616L, -27273042329611L, -27273042329616L, -27273042329619L, -27273042329608L, -27273042329619L, -27273042329620L, -27273042329607L },
                                0, 0, (byte) 1, true, true),},
                new LongPair2(-27273042329620L, -27273042329618L),
                new LongPair2(-27273042329621L, -27273042329619L));
    }
}
