package com.aspose.slides;

/**
 * Builds a new geometry on every call. No instance is cached or shared.
 */
class PresetGeometryFactory
{
    /**
     * Creates 2D preset shape geometry
     *
     * @return Geometry data with preset shape geometry
     */
    public static Geometry2DPPTXUnsupportedProps createPresetGeometry()
    {
        // The arguments are, in order: adjustments, guides, handles, path rects, paths, then two
        // LongPair2 values. Every guide name must stay unique. Only hd2, 3cd4, cd2 and cd4 pass
        // true as the last flag. The single path has four command bytes {1,3,3,0} with ten long
        // operands, and the operand count must stay in step with the commands. The constant 87500
        // appears both in guide "a" and in the path rect, so changing one without the other splits
        // them apart. "adj" is the only adjustment, with default 50000.
        return new Geometry2DPPTXUnsupportedProps(
            new AdjustmentValue[]
            {
                new AdjustmentValue("adj", 50000L)
            },
            new GuideFormula[]
            {
                new GuideFormula("a", (byte)11, (long)0, (long)27273042316901L, (long)87500L, false),
                new GuideFormula("g0", (byte)0, (long)-27273042329604L, (long)-27273042329612L, (long)100000L, false),
                new GuideFormula("g0w", (byte)0, (long)-27273042329613L, (long)-27273042329602L, (long)-27273042329604L, false),
                new GuideFormula("g1", (byte)1, (long)-27273042329604L, (long)0L, (long)-27273042329613L, false),
                new GuideFormula("g2", (byte)0, (long)-27273042329613L, (long)-27273042329613L, (long)-27273042329615L, false),
                new GuideFormula("g3", (byte)0, (long)-27273042329604L, (long)-27273042329604L, (long)-27273042329615L, false),
                new GuideFormula("g4", (byte)0, (long)-27273042329617L, (long)2L, (long)1L, false),
                new GuideFormula("g5", (byte)1, (long)-27273042329618L, (long)0L, (long)-27273042329616L, false),
                new GuideFormula("g6", (byte)1, (long)-27273042329619L, (long)0L, (long)-27273042329613L, false),
                new GuideFormula("g6w", (byte)0, (long)-27273042329620L, (long)-27273042329602L, (long)-27273042329604L, false),
                new GuideFormula("g7", (byte)0, (long)-27273042329619L, (long)1L, (long)2L, false),
                new GuideFormula("g8", (byte)1, (long)-27273042329622L, (long)0L, (long)-27273042329613L, false),
                new GuideFormula("dy1", (byte)0, (long)-27273042329623L, (long)-27273042329646L, (long)-27273042329604L, false),
                new GuideFormula("g10h", (byte)1, (long)-27273042329607L, (long)0L, (long)-27273042329624L, false),
                new GuideFormula("g11h", (byte)1, (long)-27273042329607L, (long)-27273042329624L, (long)0L, false),
                new GuideFormula("g12", (byte)0, (long)-27273042329613L, (long)9598L, (long)32768L, false),
                new GuideFormula("g12w", (byte)0, (long)-27273042329627L, (long)-27273042329602L, (long)-27273042329604L, false),
                new GuideFormula("g13", (byte)1, (long)-27273042329604L, (long)0L, (long)-27273042329627L, false),
                new GuideFormula("q1", (byte)0, (long)-27273042329604L, (long)-27273042329604L, (long)1L, false),
                new GuideFormula("q2", (byte)0, (long)-27273042329629L, (long)-27273042329629L, (long)1L, false),
                new GuideFormula("q3", (byte)1, (long)-27273042329630L, (long)0L, (long)-27273042329631L, false),
                new GuideFormula("q4", (byte)14, (long)-27273042329632L, (long)0L, (long)0L, false),
                new GuideFormula("dy4", (byte)0, (long)-27273042329633L, (long)-27273042329646L, (long)-27273042329604L, false),
                new GuideFormula("g15h", (byte)1, (long)-27273042329607L, (long)0L, (long)-27273042329634L, false),
                new GuideFormula("g16h", (byte)1, (long)-27273042329607L, (long)-27273042329634L, (long)0L, false),
                new GuideFormula("g17w", (byte)1, (long)-27273042329621L, (long)0L, (long)-27273042329614L, false),
                new GuideFormula("g18w", (byte)0, (long)-27273042329637L, (long)1L, (long)2L, false),
                new GuideFormula("dx2p", (byte)1, (long)-27273042329614L, (long)-27273042329638L, (long)-27273042329602L, false),
                new GuideFormula("dx2", (byte)0, (long)-27273042329639L, (long)-1L, (long)1L, false),
                new GuideFormula("dy2", (byte)0, (long)-27273042329646L, (long)-1L, (long)1L, false),
                new GuideFormula("stAng1", (byte)5, (long)-27273042329640L, (long)-27273042329641L, (long)0, false),
                new GuideFormula("enAngp1", (byte)5, (long)-27273042329640L, (long)-27273042329646L, (long)0, false),
                new GuideFormula("enAng1", (byte)1, (long)-27273042329643L, (long)0L, (long)21600000L, false),
                new GuideFormula("swAng1", (byte)1, (long)-27273042329644L, (long)0, (long)-27273042329642L, false),
                new GuideFormula("hd2", (byte)0, (long)-27273042329603L, (long)1L, (long)2L, true),
                new GuideFormula("3cd4", (byte)0, (long)-27273042329601L, (long)3L, (long)4L, true),
                new GuideFormula("cd2", (byte)0, (long)-27273042329601L, (long)1L, (long)2L, true),
                new GuideFormula("cd4", (byte)0, (long)-27273042329601L, (long)1L, (long)4L, true)
            },
            new GeometryHandle[]
            {
                new GeometryHandle(-27273042329610L, -27273042329609L, -27273042329647L),
                new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329648L),
                new GeometryHandle(-27273042329610L, -27273042329611L, -27273042329649L),
                new GeometryHandle(-27273042329614L, -27273042329607L, 0L)
            },
            new GeometryPathRect[]
            {
                new GeometryPathRect(false, 27273042316901L, 0L, 87500L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329614L, -27273042329607L)
            },
            new GeometryPath2[]
            {
                new GeometryPath2(new byte[]{ 1, 3, 3, 0 }, new long[] { -27273042329610L, -27273042329611L, -27273042329602L, -27273042329646L, -27273042329649L, -27273042329648L, -27273042329638L, -27273042329624L, -27273042329642L, -27273042329645L }, (long)0, (long)0, (byte)1, true, true)
            },
            new LongPair2(-27273042329628L, -27273042329635L),
            new LongPair2(-27273042329614L, -27273042329636L)
        );
    }
}
