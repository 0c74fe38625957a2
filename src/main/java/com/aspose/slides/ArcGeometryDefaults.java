/*
 * Builds a fixed set of preset-geometry properties from literal tables and hands them to a single
 * Geometry2DPPTXUnsupportedProps constructor: two named adjustment values, 28 named guide
 * formulas, four handles, two text rectangles, one path and two value pairs. The method keeps no
 * state and allocates new arrays on each call. Many arguments are large negative literals that
 * recur across tables; for example, the first text rectangle's final pair reappears as the path's
 * first two values. Changing one occurrence without the others breaks that match.
 */
package com.aspose.slides;

class ArcGeometryDefaults {
    /**
     * Nothing is cached, so each caller gets arrays that no other call shares.
     */
    public static Geometry2DPPTXUnsupportedProps createUnsupportedProps() {
        AdjustmentValue[] adjustmentValues = new AdjustmentValue[2];
        adjustmentValues[0] = new AdjustmentValue("adj1", 0);
        adjustmentValues[1] = new AdjustmentValue("adj2", 16200000L);

        // Each array length equals the number of slots filled below. A slot left unassigned would
        // reach the constructor as null, so a new entry needs both a larger length and an
        // assignment. Each guide takes a name, a byte code, three long operands and a boolean.
        GuideFormula[] guideValues = new GuideFormula[28];
        guideValues[0] = new GuideFormula("stAng", (byte) 11, 0, 27273042316901L, 21599999, false);
        guideValues[1] = new GuideFormula("enAng", (byte) 11, 0, 27273042316902L, 21599999, false);
        guideValues[2] = new GuideFormula("sw1", (byte) 1, -27273042329613L, 0, -27273042329612L, false);
        guideValues[3] = new GuideFormula("sw2", (byte) 1, -27273042329614L, 21600000, 0, false);
        guideValues[4] = new GuideFormula("swAng", (byte) 3, -27273042329614L, -27273042329614L, -27273042329615L, false);
        guideValues[5] = new GuideFormula("wt1", (byte) 13, -27273042329635L, -27273042329612L, 0, false);
        guideValues[6] = new GuideFormula("ht1", (byte) 7, -27273042329636L, -27273042329612L, 0, false);
        guideValues[7] = new GuideFormula("dx1", (byte) 6, -27273042329635L, -27273042329618L, -27273042329617L, false);
        guideValues[8] = new GuideFormula("dy1", (byte) 12, -27273042329636L, -27273042329618L, -27273042329617L, false);
        guideValues[9] = new GuideFormula("x1", (byte) 1, -27273042329606L, -27273042329619L, 0, false);
        guideValues[10] = new GuideFormula("y1", (byte) 1, -27273042329607L, -27273042329620L, 0, false);
        guideValues[11] = new GuideFormula("wt2", (byte) 13, -27273042329635L, -27273042329613L, 0, false);
        guideValues[12] = new GuideFormula("ht2", (byte) 7, -27273042329636L, -27273042329613L, 0, false);
        guideValues[13] = new GuideFormula("dx2", (byte) 6, -27273042329635L, -27273042329624L, -27273042329623L, false);
        guideValues[14] = new GuideFormula("dy2", (byte) 12, -27273042329636L, -27273042329624L, -27273042329623L, false);
        guideValues[15] = new GuideFormula("x2", (byte) 1, -27273042329606L, -27273042329625L, 0, false);
        guideValues[16] = new GuideFormula("y2", (byte) 1, -27273042329607L, -27273042329626L, 0, false);
        guideValues[17] = new GuideFormula("idx", (byte) 7, -27273042329635L, 2700000, 0, false);
        guideValues[18] = new GuideFormula("idy", (byte) 13, -27273042329636L, 2700000, 0, false);
        guideValues[19] = new GuideFormula("il", (byte) 1, -27273042329606L, 0, -27273042329629L, false);
        guideValues[20] = new GuideFormula("ir", (byte) 1, -27273042329606L, -27273042329629L, 0, false);
        guideValues[21] = new GuideFormula("it", (byte) 1, -27273042329607L, 0, -27273042329630L, false);
        guideValues[22] = new GuideFormula("ib", (byte) 1, -27273042329607L, -27273042329630L, 0, false);
        // Only these last five guides pass true as the final argument. Their operands are small
        // literals (1 and 2, 1 and 4, 3 and 4) instead of the large constants used above.
        guideValues[23] = new GuideFormula("wd2", (byte) 0, -27273042329602L, 1, 2, true);
        guideValues[24] = new GuideFormula("hd2", (byte) 0, -27273042329603L, 1, 2, true);
        guideValues[25] = new GuideFormula("cd4", (byte) 0, -27273042329601L, 1, 4, true);
        guideValues[26] = new GuideFormula("cd2", (byte) 0, -27273042329601L, 1, 2, true);
        guideValues[27] = new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3, 4, true);

        // Each handle takes three long arguments. Only the first passes 0 as its third.
        GeometryHandle[] handles = new GeometryHandle[4];
        handles[0] = new GeometryHandle(-27273042329610L, -27273042329607L, 0x0L);
        handles[1] = new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329637L);
        handles[2] = new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329638L);
        handles[3] = new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329639L);

        // Both rectangles set their first three numeric fields to Long.MAX_VALUE and share the
        // fifth and sixth. They differ in the fourth, which repeats a literal from the first two
        // guides, and in the final pair.
        GeometryPathRect[] texts = new GeometryPathRect[2];
        texts[0] = new GeometryPathRect(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 21599999L, -27273042329621L, -27273042329622L);
        texts[1] = new GeometryPathRect(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, 21599999L, -27273042329627L, -27273042329628L);

        GeometryPath2[] paths1 = new GeometryPath2[1];
        // The single path is built from four command bytes and eight long values. rgValues[0] and
        // rgValues[1] equal the first text rectangle's final pair.
        byte[] commandArray = new byte[] {(byte) 1, (byte) 3, (byte) 2, (byte) 0};
        long[] rgValues = new long[8];
        rgValues[0] = -27273042329621L;
        rgValues[1] = -27273042329622L;
        rgValues[2] = -27273042329635L;
        rgValues[3] = -27273042329636L;
        rgValues[4] = -27273042329612L;
        rgValues[5] = -27273042329616L;
        rgValues[6] = -27273042329606L;
        rgValues[7] = -27273042329607L;
        paths1[0] = new GeometryPath2(commandArray, rgValues, 0L, 0L, (byte) 1, true, true);

        return new Geometry2DPPTXUnsupportedProps(adjustmentValues, guideValues, handles, texts, paths1,
                new LongPair2(-27273042329631L, -27273042329632L),
                new LongPair2(-27273042329633L, -27273042329634L));
    }
}
