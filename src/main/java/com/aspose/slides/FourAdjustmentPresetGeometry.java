/*
 * Builds the full description of a preset shape with four adjustment values: their defaults, a
 * list of named guide formulas, handles, path rectangles, one path and two LongPair2 values.
 * Operands mix plain numbers such as 50000, 100000 or 200000 with long constants. The same
 * constants recur across guides, handles, rectangles and path points, so changing one entry
 * usually needs matching changes elsewhere.
 */
package com.aspose.slides;

/**
 * Holds no state; its only member is the static factory below.
 */
class FourAdjustmentPresetGeometry
{
    /**
     * Nothing is cached, so each call allocates new arrays and objects, and one caller's result is
     * never the object another call returned.
     */
    public static Geometry2DPPTXUnsupportedProps createGeometry()
    {
        // Arguments go in a fixed order: adjustments, guides, handles, path rectangles, paths,
        // then two LongPair2 values. The defaults are 25000 for adj1 to adj3 and 64977 for adj4.
        // Each guide gives its name, an operation byte, three operands and a flag, and only 3cd4,
        // cd2 and cd4 pass true. Each of the four path rectangles fills one group of three slots
        // with Long.MAX_VALUE and sets the other. In the path, 11 non-zero command bytes take 22
        // values, two each, and the closing 0 takes none. The two lists must stay in step.
        return new Geometry2DPPTXUnsupportedProps(
                new AdjustmentValue[]
                {
                        new AdjustmentValue("adj1",25000),
                        new AdjustmentValue("adj2",25000),
                        new AdjustmentValue("adj3",25000),
                        new AdjustmentValue("adj4",64977),
                },
                new GuideFormula[]
                {
                        new GuideFormula("maxAdj2",(byte)0,50000,-27273042329602L,-27273042329604L,false),
                        new GuideFormula("a2",(byte)11,0,27273042316902L,-27273042329612L,false),
                        new GuideFormula("maxAdj1",(byte)0,-27273042329613L,2,1,false),
                        new GuideFormula("a1",(byte)11,0,27273042316901L,-27273042329614L,false),
                        new GuideFormula("maxAdj3",(byte)0,100000,-27273042329603L,-27273042329604L,false),
                        new GuideFormula("a3",(byte)11,0,27273042316903L,-27273042329616L,false),
                        new GuideFormula("q2",(byte)0,-27273042329617L,-27273042329604L,-27273042329603L,false),
                        new GuideFormula("maxAdj4",(byte)1,100000,0,-27273042329619L+1,false),
                        new GuideFormula("a4",(byte)11,0,27273042316904L,-27273042329619L,false),
                        new GuideFormula("dx1",(byte)0,-27273042329604L,-27273042329613L,100000,false),
                        new GuideFormula("dx2",(byte)0,-27273042329604L,-27273042329615L,200000,false),
                        new GuideFormula("x1",(byte)1,-27273042329606L,0,-27273042329621L,false),
                        new GuideFormula("x2",(byte)1,-27273042329606L,0,-27273042329622L,false),
                        new GuideFormula("x3",(byte)1,-27273042329606L,-27273042329622L,0,false),
                        new GuideFormula("x4",(byte)1,-27273042329606L,-27273042329621L,0,false),
                        new GuideFormula("y1",(byte)0,-27273042329604L,-27273042329617L,100000,false),
                        new GuideFormula("dy2",(byte)0,-27273042329603L,-27273042329620L,100000,false),
                        new GuideFormula("y2",(byte)1,-27273042329611L,0,-27273042329628L,false),
                        new GuideFormula("y3",(byte)2,-27273042329629L,-27273042329611L,2,false),
                        new GuideFormula("3cd4",(byte)0,-27273042329601L,3,4,true),
                        new GuideFormula("cd2",(byte)0,-27273042329601L,1,2,true),
                        new GuideFormula("cd4",(byte)0,-27273042329601L,1,4,true),

                },
                new GeometryHandle[]
                {
                        new GeometryHandle(-27273042329606L,-27273042329609L,-27273042329631L),
                        new GeometryHandle(-27273042329608L,-27273042329630L,-27273042329632L),
                        new GeometryHandle(-27273042329606L,-27273042329611L,-27273042329633L),
                        new GeometryHandle(-27273042329610L,-27273042329630L,0),
                },
                new GeometryPathRect[]
                {
                        new GeometryPathRect(false,27273042316901L,0,-27273042329614L,Long.MAX_VALUE,Long.MAX_VALUE,Long.MAX_VALUE,-27273042329624L,-27273042329627L),
                        new GeometryPathRect(false,27273042316902L,0,-27273042329612L, Long.MAX_VALUE,Long.MAX_VALUE,Long.MAX_VALUE, -27273042329623L, -27273042329609L),
                        new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, 0, -27273042329616L, -27273042329610L, -27273042329627L),
                        new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316904L, 0, -27273042329619L, -27273042329608L, -27273042329629L),
                },
                new GeometryPath2[]
                {
                        new GeometryPath2(
                                new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0, },
                                new long[] { -27273042329608L, -27273042329629L, -27273042329624L, -27273042329629L,
                                        -27273042329624L, -27273042329627L, -27273042329623L, -27273042329627L,
                                        -27273042329606L, -27273042329609L, -27273042329626L, -27273042329627L,
                                        -27273042329625L, -27273042329627L, -27273042329625L, -27273042329629L,
                                        -27273042329610L, -27273042329629L, -27273042329610L, -27273042329611L,
                                        -27273042329608L, -27273042329611L, },0,0, (byte)1,true,true),
                },
                new LongPair2(-27273042329608L,-27273042329629L),
                new LongPair2(-27273042329610L,-27273042329611L));
    }
}
