/*
 * Builds one fixed geometry description, a list of 34 named guides, one path and two long pairs,
 * and passes it to a Geometry2DPPTXUnsupportedProps constructor. The method takes no input and
 * reads no state, so every call yields the same values. It also builds new arrays and a new object
 * on each call, so changing one result does not change what later calls return.
 */
package com.aspose.slides;

/**
 * Has no fields; its single static method is the only member.
 */
class FormulaGeometryTable {
    /**
     * Each guide takes a name, a byte, three long arguments and a boolean, and the guides stay in
     * the order written. The large negative operands recur: the same value appears in several
     * guides, in the path data and in the pairs. -27273042329644L, for example, appears in rh2,
     * t2, n1 and y1 and in the path, so a change made in one place is not carried to the others.
     */
    public static Geometry2DPPTXUnsupportedProps createFormulaGeometry() {
        // The adjustment array is empty rather than null, and the two arguments after the guide
        // array are null. Only the last three guides pass true as their final flag. The single
        // path takes eight command bytes and eighteen long values.
        return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[0], new GuideFormula[]{
            new GuideFormula("d", (byte) 0, -27273042329604L, 1L, 20L, false),
            new GuideFormula("rw2", (byte) 1, -27273042329643L, 0L, -27273042329612L, false),
            new GuideFormula("rh2", (byte) 1, -27273042329644L, 0L, -27273042329612L, false),
            new GuideFormula("t1", (byte) 7, -27273042329643L, 480000L, 0L, false),
            new GuideFormula("t2", (byte) 13, -27273042329644L, 480000L, 0L, false),
            new GuideFormula("da", (byte) 5, -27273042329615L, -27273042329616L, 0L, false),
            new GuideFormula("2da", (byte) 0, -27273042329617L, 2L, 1L, false),
            new GuideFormula("stAng1", (byte) 1, -27273042329645L, 0L, -27273042329617L, false),
            new GuideFormula("swAng1", (byte) 1, -27273042329645L, -27273042329618L, 0L, false),
            new GuideFormula("swAng3", (byte) 1, -27273042329645L, 0L, -27273042329618L, false),
            new GuideFormula("rw3", (byte) 0, -27273042329643L, 1L, 4L, false),
            new GuideFormula("rh3", (byte) 0, -27273042329644L, 1L, 4L, false),
            new GuideFormula("ct1", (byte) 7, -27273042329644L, -27273042329619L, 0L, false),
            new GuideFormula("st1", (byte) 13, -27273042329643L, -27273042329619L, 0L, false),
            new GuideFormula("m1", (byte) 10, -27273042329624L, -27273042329625L, 0L, false),
            new GuideFormula("n1", (byte) 0, -27273042329643L, -27273042329644L, -27273042329626L, false),
            new GuideFormula("dx1", (byte) 7, -27273042329627L, -27273042329619L, 0L, false),
            new GuideFormula("dy1", (byte) 13, -27273042329627L, -27273042329619L, 0L, false),
            new GuideFormula("x1", (byte) 1, -27273042329606L, -27273042329628L, 0L, false),
            new GuideFormula("y1", (byte) 1, -27273042329644L, -27273042329629L, 0L, false),
            new GuideFormula("ct3", (byte) 7, -27273042329623L, -27273042329617L, 0L, false),
            new GuideFormula("st3", (byte) 13, -27273042329622L, -27273042329617L, 0L, false),
            new GuideFormula("m3", (byte) 10, -27273042329632L, -27273042329633L, 0L, false),
            new GuideFormula("n3", (byte) 0, -27273042329622L, -27273042329623L, -27273042329634L, false),
            new GuideFormula("dx3", (byte) 7, -27273042329635L, -27273042329617L, 0L, false),
            new GuideFormula("dy3", (byte) 13, -27273042329635L, -27273042329617L, 0L, false),
            new GuideFormula("x3", (byte) 1, -27273042329606L, -27273042329636L, 0L, false),
            new GuideFormula("vc3", (byte) 1, -27273042329611L, 0L, -27273042329623L, false),
            new GuideFormula("y2", (byte) 1, -27273042329639L, -27273042329637L, 0L, false),
            new GuideFormula("x2", (byte) 1, -27273042329643L, 0L, -27273042329613L, false),
            new GuideFormula("cd", (byte) 0, -27273042329645L, 2L, 1L, false),
            new GuideFormula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
            new GuideFormula("hd4", (byte) 0, -27273042329603L, 1L, 4L, true),
            new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true)
        }, null, null, new GeometryPath2[] {
            new GeometryPath2(new byte[]{1, 3, 2, 3, 0, 1, 3, 0}, new long[]{
                -27273042329630L, -27273042329631L, -27273042329643L, -27273042329644L, -27273042329619L, -27273042329620L, -27273042329638L, -27273042329640L, -27273042329622L, -27273042329623L, -27273042329617L, -27273042329621L, -27273042329641L, -27273042329644L, -27273042329613L, -27273042329614L, -27273042329645L, -21600000L
            }, 0L, 0L, (byte) 1, true, true)
        }, new LongPair2(-27273042329608L, -27273042329609L), new LongPair2(-27273042329610L, -27273042329611L));
    }
}
