/*
 * Builds one preset geometry definition and returns a new Geometry2DPPTXUnsupportedProps on each
 * call. The arguments are, in order, one adjustment value, 23 named guide formulas, 8 handles, one
 * path rectangle, one path and two long pairs. The same large negative longs recur across guides,
 * handles, the path rectangle, the path points and the two pairs, so one of them cannot be changed
 * in one place without checking the others.
 */
package com.aspose.slides;

class PresetGeometryDefinitions {
    /**
     * Nothing is cached, so callers that keep the result own it, and repeated calls give separate
     * but equal definitions.
     */
    public static Geometry2DPPTXUnsupportedProps buildPresetDefinition()
    {
        // The single adjustment is named adj with a default of 100000. Each guide gets a name, an
        // operation code byte, three long operands and a boolean. The last five guides, wd2 to
        // 3cd4, are the only ones with that boolean true, and their last two operands are 1 and 2,
        // 1 and 4, or 3 and 4. Of the eight handles, only the first has 0 as its third value; the
        // other seven share one of three recurring third values. The path rectangle reuses the
        // 27273042316901 and 200000 operands of guide a and sets three fields to Long.MAX_VALUE.
        // The path has seven command bytes ending in 0, with 22 point longs. The two LongPair2
        // values repeat the first two values of the sixth and the second handle.
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[]{new AdjustmentValue("adj", 100000L)},
                new GuideFormula[]{new GuideFormula("a", (byte) 11, 0L, 27273042316901L, 200000L, false),
                new GuideFormula("r2", (byte) 14, 2L, 0L, 0L, false),
                new GuideFormula("tw", (byte) 0, -27273042329630L, -27273042329613L, 1L, false),
                new GuideFormula("th", (byte) 0, -27273042329631L, -27273042329613L, 1L, false),
                new GuideFormula("sw", (byte) 0, -27273042329614L, -27273042329612L, 100000L, false),
                new GuideFormula("sh", (byte) 0, -27273042329615L, -27273042329612L, 100000L, false),
                new GuideFormula("dx1", (byte) 7, -27273042329616L, 2700000L, 0L, false),
                new GuideFormula("dy1", (byte) 13, -27273042329617L, 2700000L, 0L, false),
                new GuideFormula("x1", (byte) 1, -27273042329606L, -27273042329618L, 0L, false),
                new GuideFormula("y1", (byte) 1, -27273042329607L, 0L, -27273042329619L, false),
                new GuideFormula("x2", (byte) 2, -27273042329606L, -27273042329620L, 2L, false),
                new GuideFormula("y2", (byte) 2, -27273042329607L, -27273042329621L, 2L, false),
                new GuideFormula("idx", (byte) 7, -27273042329630L, 2700000L, 0L, false),
                new GuideFormula("idy", (byte) 13, -27273042329631L, 2700000L, 0L, false),
                new GuideFormula("il", (byte) 1, -27273042329606L, 0L, -27273042329624L, false),
                new GuideFormula("ir", (byte) 1, -27273042329606L, -27273042329624L, 0L, false),
                new GuideFormula("it", (byte) 1, -27273042329607L, 0L, -27273042329625L, false),
                new GuideFormula("ib", (byte) 1, -27273042329607L, -27273042329625L, 0L, false),
                new GuideFormula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
                new GuideFormula("hd2", (byte) 0, -27273042329603L, 1L, 2L, true),
                new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)},
                new GeometryHandle[]{new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
                new GeometryHandle(-27273042329627L, -27273042329629L, -27273042329632L),
                new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329632L),
                new GeometryHandle(-27273042329626L, -27273042329629L, -27273042329632L),
                new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329633L),
                new GeometryHandle(-27273042329626L, -27273042329628L, -27273042329634L),
                new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329634L),
                new GeometryHandle(-27273042329620L, -27273042329621L, -27273042329634L)},
                new GeometryPathRect[]{new GeometryPathRect(false, 27273042316901L, 0L, 200000L, Long.MAX_VALUE, Long.MAX_VALUE,
                Long.MAX_VALUE, -27273042329620L, -27273042329609L)},
                new GeometryPath2[]{new GeometryPath2(new byte[]{1, 3, 4, 4, 3, 3, 0},
                new long[]{-27273042329608L, -27273042329607L, -27273042329630L, -27273042329631L, -27273042329633L,
                -27273042329632L, -27273042329622L, -27273042329609L, -27273042329620L, -27273042329621L,
                -27273042329610L, -27273042329623L, -27273042329610L, -27273042329607L, -27273042329630L,
                -27273042329631L, 0L, -27273042329632L, -27273042329630L, -27273042329631L, -27273042329632L,
                -27273042329632L}, 0L, 0L, (byte) 1, true, true)},
                new LongPair2(-27273042329626L, -27273042329628L),
                new LongPair2(-27273042329627L, -27273042329629L));
    }
}
