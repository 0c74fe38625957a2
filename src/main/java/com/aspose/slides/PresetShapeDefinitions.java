/*
 * Builds one fixed preset geometry each time it is called, creating fresh arrays. It holds one
 * adjustment value named "adj" with default 50000, nine named guide formulas, four handles, one
 * path rectangle, one path and two coordinate pairs, all passed to Geometry2DPPTXUnsupportedProps.
 * The large constants are passed through unchanged; how they are resolved belongs to the geometry
 * classes that receive them.
 */
package com.aspose.slides;

class PresetShapeDefinitions
{
    public static Geometry2DPPTXUnsupportedProps createPresetGeometry()
    {
        AdjustmentValue[] adjustmentValues = new AdjustmentValue[1];
        adjustmentValues[0] = new AdjustmentValue("adj", (long)50000);

        // Each formula has a name, an operation code and three operands. The final flag is false
        // for the first six and true for the last three.
        GuideFormula[] formulas = new GuideFormula[9];
        formulas[0] = new GuideFormula("maxAdj", (byte)0, (long)100000, -27273042329602L, -27273042329604L, false);
        formulas[1] = new GuideFormula("a", (byte)11, (long)0, 27273042316901L, -27273042329612L, false);
        formulas[2] = new GuideFormula("dx1", (byte)0, -27273042329604L, -27273042329613L, (long)100000, false);
        formulas[3] = new GuideFormula("x1", (byte)1, -27273042329610L, (long)0, -27273042329614L, false);
        formulas[4] = new GuideFormula("ir", (byte)2, -27273042329615L, -27273042329610L, (long)2, false);
        formulas[5] = new GuideFormula("x2", (byte)0, -27273042329615L, (long)1, (long)2, false);
        formulas[6] = new GuideFormula("3cd4", (byte)0, -27273042329601L, (long)3, (long)4, true);
        formulas[7] = new GuideFormula("cd2", (byte)0, -27273042329601L, (long)1, (long)2, true);
        formulas[8] = new GuideFormula("cd4", (byte)0, -27273042329601L, (long)1, (long)4, true);

        GeometryHandle[] handles = new GeometryHandle[4];
        handles[0] = new GeometryHandle(-27273042329617L, -27273042329609L, -27273042329618L);
        handles[1] = new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329619L);
        handles[2] = new GeometryHandle(-27273042329615L, -27273042329611L, -27273042329620L);
        handles[3] = new GeometryHandle(-27273042329610L, -27273042329607L, (long)0);

        GeometryPathRect[] pathRects = new GeometryPathRect[1];
        pathRects[0] = new GeometryPathRect(false, 27273042316901L, (long)0, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L);

        GeometryPath2[] paths = new GeometryPath2[1];
        // Six command bytes (one 1, four 2 and a closing 0) match the ten coordinate values: one
        // x/y pair for each of the five nonzero commands.
        paths[0] = new GeometryPath2(
            new byte[]{1, 2, 2, 2, 2, 0},
            new long[]{-27273042329608L, -27273042329609L,
                       -27273042329615L, -27273042329609L,
                       -27273042329610L, -27273042329607L,
                       -27273042329615L, -27273042329611L,
                       -27273042329608L, -27273042329611L},
            (long)0, (long)0, (byte)1, true, true);

        return new Geometry2DPPTXUnsupportedProps(adjustmentValues, formulas, handles, pathRects, paths,
                                                  new LongPair2(-27273042329608L, -27273042329609L),
                                                  new LongPair2(-27273042329616L, -27273042329611L));
    }
}
