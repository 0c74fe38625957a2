/*
 * Builds one fixed preset shape geometry as a Geometry2DPPTXUnsupportedProps value made purely
 * from literals, with no input and no shared state. The constructor receives, in order, adjustment
 * values, guide formulas, handles, a rectangle slot, the path list and two coordinate pairs. Many
 * of the large negative literals recur across guides, handles, paths and the final pairs, so a
 * change to one occurrence leaves the others unchanged.
 */
package com.aspose.slides;

/**
 * Has no fields and exposes a single static factory.
 */
class GeometryPresetAlpha
{
    /**
     * Every call builds new arrays and a new object, so two calls never return the same instance.
     */
    public static Geometry2DPPTXUnsupportedProps create()
    {
        // The adjustment list is empty, and the fourth argument is null where GeometryPresetGamma
        // passes a rectangle list. Guides dx2 and g9 through g26 use type codes 0 and 1. Guides
        // g14 through g19 share one first operand and differ only in their literal operands, which
        // rise from 1 and 8 to 7 and 8. The last three guides, flagged true, match those of
        // GeometryPresetGamma. Each path's parameter array holds two values for every nonzero
        // command code and none for a zero code, so twelve commands with two zeros give twenty
        // parameters.
        return new Geometry2DPPTXUnsupportedProps
            (
                /*avList*/new AdjustmentValue[]
                {
                },

                /*gdList*/new GuideFormula[]
                {
                    new GuideFormula("dx2", (byte)0, -27273042329604L, 3L, 8L, false),
                    new GuideFormula("g9", (byte)1, -27273042329607L, 0L, -27273042329612L, false),
                    new GuideFormula("g10", (byte)1, -27273042329607L, -27273042329612L, 0L, false),
                    new GuideFormula("g11", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
                    new GuideFormula("g12", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
                    new GuideFormula("g13", (byte)0, -27273042329604L, 3L, 4L, false),
                    new GuideFormula("g14", (byte)0, -27273042329617L, 1L, 8L, false),
                    new GuideFormula("g15", (byte)0, -27273042329617L, 5L, 16L, false),
                    new GuideFormula("g16", (byte)0, -27273042329617L, 5L, 8L, false),
                    new GuideFormula("g17", (byte)0, -27273042329617L, 11L, 16L, false),
                    new GuideFormula("g18", (byte)0, -27273042329617L, 3L, 4L, false),
                    new GuideFormula("g19", (byte)0, -27273042329617L, 7L, 8L, false),
                    new GuideFormula("g20", (byte)1, -27273042329613L, -27273042329618L, 0L, false),
                    new GuideFormula("g21", (byte)1, -27273042329613L, -27273042329619L, 0L, false),
                    new GuideFormula("g22", (byte)1, -27273042329613L, -27273042329621L, 0L, false),
                    new GuideFormula("g23", (byte)1, -27273042329613L, -27273042329623L, 0L, false),
                    new GuideFormula("g24", (byte)1, -27273042329615L, -27273042329619L, 0L, false),
                    new GuideFormula("g25", (byte)1, -27273042329615L, -27273042329620L, 0L, false),
                    new GuideFormula("g26", (byte)1, -27273042329615L, -27273042329622L, 0L, false),
                    new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                    new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                    new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                },

                new GeometryHandle[]
                {
                    new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
                    new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329631L),
                    new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329632L),
                    new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329633L),
                },

                null,

                /*geometryPath2List*/new GeometryPath2[]
                {
                    new GeometryPath2(/*commands*/new byte[]{1, 2, 2, 2, 0, 1, 2, 2, 2, 2, 2, 0}, /*command parameters*/new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L, -27273042329615L, -27273042329625L, -27273042329615L, -27273042329626L, -27273042329628L, -27273042329626L, -27273042329629L, -27273042329614L, -27273042329629L, -27273042329613L, -27273042329628L, -27273042329625L}, /*gridWidth*/0L, /*gridHeight*/0L, (byte)1, false, false),
                    new GeometryPath2(/*commands*/new byte[]{1, 2, 2, 2, 2, 2, 0}, /*command parameters*/new long[]{-27273042329615L, -27273042329625L, -27273042329615L, -27273042329626L, -27273042329628L, -27273042329626L, -27273042329629L, -27273042329614L, -27273042329629L, -27273042329613L, -27273042329628L, -27273042329625L}, /*gridWidth*/0L, /*gridHeight*/0L, (byte)4, false, false),
                    new GeometryPath2(/*commands*/new byte[]{1, 2, 2, 2, 2, 2, 0, 1, 2, 1, 2, 1, 2}, /*command parameters*/new long[]{-27273042329615L, -27273042329625L, -27273042329628L, -27273042329625L, -27273042329629L, -27273042329613L, -27273042329629L, -27273042329614L, -27273042329628L, -27273042329626L, -27273042329615L, -27273042329626L, -27273042329630L, -27273042329625L, -27273042329616L, -27273042329624L, -27273042329630L, -27273042329607L, -27273042329616L, -27273042329607L, -27273042329630L, -27273042329626L, -27273042329616L, -27273042329627L}, /*gridWidth*/0L, /*gridHeight*/0L, (byte)0, true, false),
                    new GeometryPath2(/*commands*/new byte[]{1, 2, 2, 2, 0}, /*command parameters*/new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L}, /*gridWidth*/0L, /*gridHeight*/0L, (byte)0, true, true),
                },

                new LongPair2(-27273042329608L, -27273042329609L),
                new LongPair2(-27273042329610L, -27273042329611L)
            );
        }
}
