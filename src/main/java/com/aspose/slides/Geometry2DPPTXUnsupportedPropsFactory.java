/*
 * Produces one fixed geometry description by passing constant arrays to the
 * Geometry2DPPTXUnsupportedProps constructor. The arguments are an empty adjustment array, seven
 * named guide formulas, sixteen handles, a null fourth argument, four paths and two LongPair2
 * values. Nothing is read or computed, and all content is literal.
 */
package com.aspose.slides;

/**
 * Has no fields, and create is its only member.
 */
class Geometry2DPPTXUnsupportedPropsFactory {

    /**
     * Each call builds new arrays, so objects from separate calls share no array instances.
     */
    public static Geometry2DPPTXUnsupportedProps create() {
        // Arguments are positional, so the arrays must stay in this order. Only the last three
        // guides pass true as their final flag, and the last six handles have 0 as their third
        // value. Each path pairs a five-entry byte array with eight long values. The same long
        // constants recur across guides, handles, paths and both pairs.
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[]{}, new GuideFormula[]{
                new GuideFormula("md", (byte) 10, -27273042329602L, -27273042329603L, 0L, false),
                new GuideFormula("dx", (byte) 0, 1L, -27273042329612L, 20L, false),
                new GuideFormula("y1", (byte) 1, 0L, -27273042329611L, -27273042329613L, false),
                new GuideFormula("x1", (byte) 1, 0L, -27273042329610L, -27273042329613L, false),
                new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
        }, new GeometryHandle[]{
                new GeometryHandle(-27273042329608L, -27273042329609L, -27273042329616L),
                new GeometryHandle(-27273042329608L, -27273042329613L, -27273042329616L),
                new GeometryHandle(-27273042329608L, -27273042329614L, -27273042329616L),
                new GeometryHandle(-27273042329608L, -27273042329611L, -27273042329616L),
                new GeometryHandle(-27273042329613L, -27273042329613L, -27273042329616L),
                new GeometryHandle(-27273042329613L, -27273042329615L, -27273042329616L),
                new GeometryHandle(-27273042329613L, -27273042329609L, -27273042329617L),
                new GeometryHandle(-27273042329615L, -27273042329609L, -27273042329617L),
                new GeometryHandle(-27273042329613L, -27273042329611L, -27273042329618L),
                new GeometryHandle(-27273042329615L, -27273042329611L, -27273042329618L),
                new GeometryHandle(-27273042329610L, -27273042329609L, 0L),
                new GeometryHandle(-27273042329610L, -27273042329613L, 0L),
                new GeometryHandle(-27273042329610L, -27273042329614L, 0L),
                new GeometryHandle(-27273042329610L, -27273042329611L, 0L),
                new GeometryHandle(-27273042329615L, -27273042329613L, 0L),
                new GeometryHandle(-27273042329615L, -27273042329614L, 0L)
        },
                null, new GeometryPath2[]{
                new GeometryPath2(new byte[]{(byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 0},
                        new long[]{-27273042329608L, -27273042329609L, -27273042329613L, -27273042329609L, -27273042329613L, -27273042329613L, -27273042329608L, -27273042329613L},
                        0L, 0L, (byte) 1, true, true),
                new GeometryPath2(new byte[]{(byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 0},
                        new long[]{-27273042329608L, -27273042329614L, -27273042329613L, -27273042329614L, -27273042329613L, -27273042329611L, -27273042329608L, -27273042329611L},
                        0L, 0L, (byte) 1, true, true),
                new GeometryPath2(new byte[]{(byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 0},
                        new long[]{-27273042329615L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329613L, -27273042329615L, -27273042329613L},
                        0L, 0L, (byte) 1, true, true),
                new GeometryPath2(new byte[]{(byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 0},
                        new long[]{-27273042329615L, -27273042329614L, -27273042329610L, -27273042329614L, -27273042329610L, -27273042329611L, -27273042329615L, -27273042329611L},
                        0L, 0L, (byte) 1, true, true)
        }, new LongPair2(-27273042329613L, -27273042329613L),
                new LongPair2(-27273042329615L, -27273042329614L));
    }
}
