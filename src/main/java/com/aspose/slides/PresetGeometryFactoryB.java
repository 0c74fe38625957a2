/*
 * Builds one preset geometry description from constant tables, in the same positional layout as
 * the other preset factory. It has no adjustment values, seven guide formulas, twelve handles, no
 * path rectangle and four separate paths. Each call allocates fresh arrays and elements, so
 * separate results share no arrays.
 */
package com.aspose.slides;

class PresetGeometryFactoryB {
    /**
     * Stateless; repeated calls return equal but independent objects.
     */
    public static Geometry2DPPTXUnsupportedProps create() {
        // Adjustments are an empty array rather than null, while the path-rectangle slot is null.
        // Of the guide formulas, md uses code 10, and cd2, 3cd4 and cd4 repeat the shared-operand
        // ratios 1/2, 3/4 and 1/4 with the final flag true. The last four of the twelve handles
        // carry 0 as their third value. Each of the four paths opens with code 1, takes codes 2
        // and 3 in either order, closes with 0, and has eight long arguments, with the same
        // trailing settings (0, 0, 1, true, true).
        return (new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[0],
                new GuideFormula[] {
                        new GuideFormula("md", (byte) 10, -27273042329602L, -27273042329603L, 0L, false),
                        new GuideFormula("dx", (byte) 0, 1L, -27273042329612L, 20L, false),
                        new GuideFormula("y1", (byte) 1, 0L, -27273042329611L, -27273042329613L, false),
                        new GuideFormula("x1", (byte) 1, 0L, -27273042329610L, -27273042329613L, false),
                        new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                        new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true) },
                new GeometryHandle[] {
                        new GeometryHandle(-27273042329608L, -27273042329609L, -27273042329616L),
                        new GeometryHandle(-27273042329608L, -27273042329613L, -27273042329616L),
                        new GeometryHandle(-27273042329608L, -27273042329614L, -27273042329616L),
                        new GeometryHandle(-27273042329608L, -27273042329611L, -27273042329616L),
                        new GeometryHandle(-27273042329613L, -27273042329609L, -27273042329617L),
                        new GeometryHandle(-27273042329615L, -27273042329609L, -27273042329617L),
                        new GeometryHandle(-27273042329613L, -27273042329611L, -27273042329618L),
                        new GeometryHandle(-27273042329615L, -27273042329611L, -27273042329618L),
                        new GeometryHandle(-27273042329610L, -27273042329609L, 0L),
                        new GeometryHandle(-27273042329610L, -27273042329613L, 0L),
                        new GeometryHandle(-27273042329610L, -27273042329614L, 0L),
                        new GeometryHandle(-27273042329610L, -27273042329611L, 0L) }, null,
                new GeometryPath2[] {
                        new GeometryPath2(new byte[] { (byte) 1, (byte) 2, (byte) 3, (byte) 0 },
                                new long[] { -27273042329608L, -27273042329609L, -27273042329613L, -27273042329609L,
                                        -27273042329613L, -27273042329613L, 0L, -27273042329618L },
                                0L, 0L, (byte) 1, true, true),
                        new GeometryPath2(new byte[] { (byte) 1, (byte) 3, (byte) 2, (byte) 0 },
                                new long[] { -27273042329608L, -27273042329614L, -27273042329613L, -27273042329613L,
                                        -27273042329617L, -27273042329618L, -27273042329608L, -27273042329611L },
                                0L, 0L, (byte) 1, true, true),
                        new GeometryPath2(new byte[] { (byte) 1, (byte) 2, (byte) 3, (byte) 0 },
                                new long[] { -27273042329610L, -27273042329609L, -27273042329610L, -27273042329613L,
                                        -27273042329613L, -27273042329613L, -27273042329618L, -27273042329618L },
                                0L, 0L, (byte) 1, true, true),
                        new GeometryPath2(new byte[] { (byte) 1, (byte) 3, (byte) 2, (byte) 0 },
                                new long[] { -27273042329615L, -27273042329611L, -27273042329613L, -27273042329613L,
                                        -27273042329616L, -27273042329618L, -27273042329610L, -27273042329611L },
                                0L, 0L, (byte) 1, true, true) },
                new LongPair2(-27273042329613L, -27273042329613L),
                new LongPair2(-27273042329615L, -27273042329614L)));
    }
}
