/*
 * Builds one fixed preset shape geometry and passes it straight to the
 * Geometry2DPPTXUnsupportedProps constructor. It holds three adjustment values (adj at 34601, hf
 * at 102572 and vf at 105210), then 43 named guide formulas, 7 handles, one path rectangle, one
 * drawing path and two long pairs. There is no input and no state, so every call produces the same
 * content in newly allocated arrays. The guides, handles, rectangle and path share many of the
 * same large numeric constants.
 */
package com.aspose.slides;

/**
 * Has no fields and one static method, so it is used only through that factory and needs no
 * instance or setup before the call.
 */
class PresetShapeGeometryFlipped {
    /**
     * Reads nothing outside its own literals, so repeated calls build equal definitions, and each
     * call allocates every array and value object anew. The guides x1 to x3 pair with x6 to x4,
     * each pair having the same two operands with the second and third slots swapped; sx1 to sx3
     * and sx6 to sx4 follow the same pattern, while the y and sy guides mix both slot orders.
     */
    public static Geometry2DPPTXUnsupportedProps getGeometry() {
        // Guide a takes 27273042316901, 0 and 50000, the same triple the path rectangle holds,
        // while swd2, shd2 and svc use the neighbouring positive constants ending in 902 and 903.
        // The dx and sdx guides scale by 97493, 78183 and 43388 over 100000. The dy guides scale
        // by 62349, 22252 and 90097, and the sdy guides use the same three in the order 90097,
        // 22252, 62349. Only the last five guides pass true as their final flag. The path has 15
        // command bytes against 28 coordinates in seven rows of four, each row starting with one
        // handle's first two values.
        return new Geometry2DPPTXUnsupportedProps(
            new com.aspose.slides.AdjustmentValue[]
            {
                new com.aspose.slides.AdjustmentValue("adj",34601L),
                new com.aspose.slides.AdjustmentValue("hf",102572L),
                new com.aspose.slides.AdjustmentValue("vf",105210L)
            },
            new com.aspose.slides.GuideFormula[]
            {
                new com.aspose.slides.GuideFormula("a",(byte)11,0L,27273042316901L,50000L,false),
                new com.aspose.slides.GuideFormula("swd2",(byte)0,-27273042329650L,27273042316902L,100000L,false),
                new com.aspose.slides.GuideFormula("shd2",(byte)0,-27273042329651L,27273042316903L,100000L,false),
                new com.aspose.slides.GuideFormula("svc",(byte)0,-27273042329607L,27273042316903L,100000L,false),
                new com.aspose.slides.GuideFormula("dx1",(byte)0,-27273042329613L,97493L,100000L,false),
                new com.aspose.slides.GuideFormula("dx2",(byte)0,-27273042329613L,78183L,100000L,false),
                new com.aspose.slides.GuideFormula("dx3",(byte)0,-27273042329613L,43388L,100000L,false),
                new com.aspose.slides.GuideFormula("dy1",(byte)0,-27273042329614L,62349L,100000L,false),
                new com.aspose.slides.GuideFormula("dy2",(byte)0,-27273042329614L,22252L,100000L,false),
                new com.aspose.slides.GuideFormula("dy3",(byte)0,-27273042329614L,90097L,100000L,false),
                new com.aspose.slides.GuideFormula("x1",(byte)1,-27273042329606L,0L,-27273042329616L,false),
                new com.aspose.slides.GuideFormula("x2",(byte)1,-27273042329606L,0L,-27273042329617L,false),
                new com.aspose.slides.GuideFormula("x3",(byte)1,-27273042329606L,0L,-27273042329618L,false),
                new com.aspose.slides.GuideFormula("x4",(byte)1,-27273042329606L,-27273042329618L,0L,false),
                new com.aspose.slides.GuideFormula("x5",(byte)1,-27273042329606L,-27273042329617L,0L,false),
                new com.aspose.slides.GuideFormula("x6",(byte)1,-27273042329606L,-27273042329616L,0L,false),
                new com.aspose.slides.GuideFormula("y1",(byte)1,-27273042329615L,0L,-27273042329619L,false),
                new com.aspose.slides.GuideFormula("y2",(byte)1,-27273042329615L,-27273042329620L,0L,false),
                new com.aspose.slides.GuideFormula("y3",(byte)1,-27273042329615L,-27273042329621L,0L,false),
                new com.aspose.slides.GuideFormula("iwd2",(byte)0,-27273042329613L,-27273042329612L,50000L,false),
                new com.aspose.slides.GuideFormula("ihd2",(byte)0,-27273042329614L,-27273042329612L,50000L,false),
                new com.aspose.slides.GuideFormula("sdx1",(byte)0,-27273042329631L,97493L,100000L,false),
                new com.aspose.slides.GuideFormula("sdx2",(byte)0,-27273042329631L,78183L,100000L,false),
                new com.aspose.slides.GuideFormula("sdx3",(byte)0,-27273042329631L,43388L,100000L,false),
                new com.aspose.slides.GuideFormula("sx1",(byte)1,-27273042329606L,0L,-27273042329633L,false),
                new com.aspose.slides.GuideFormula("sx2",(byte)1,-27273042329606L,0L,-27273042329634L,false),
                new com.aspose.slides.GuideFormula("sx3",(byte)1,-27273042329606L,0L,-27273042329635L,false),
                new com.aspose.slides.GuideFormula("sx4",(byte)1,-27273042329606L,-27273042329635L,0L,false),
                new com.aspose.slides.GuideFormula("sx5",(byte)1,-27273042329606L,-27273042329634L,0L,false),
                new com.aspose.slides.GuideFormula("sx6",(byte)1,-27273042329606L,-27273042329633L,0L,false),
                new com.aspose.slides.GuideFormula("sdy1",(byte)0,-27273042329632L,90097L,100000L,false),
                new com.aspose.slides.GuideFormula("sdy2",(byte)0,-27273042329632L,22252L,100000L,false),
                new com.aspose.slides.GuideFormula("sdy3",(byte)0,-27273042329632L,62349L,100000L,false),
                new com.aspose.slides.GuideFormula("sy1",(byte)1,-27273042329615L,0L,-27273042329642L,false),
                new com.aspose.slides.GuideFormula("sy2",(byte)1,-27273042329615L,0L,-27273042329643L,false),
                new com.aspose.slides.GuideFormula("sy3",(byte)1,-27273042329615L,-27273042329644L,0L,false),
                new com.aspose.slides.GuideFormula("sy4",(byte)1,-27273042329615L,-27273042329632L,0L,false),
                new com.aspose.slides.GuideFormula("yAdj",(byte)1,-27273042329615L,0L,-27273042329632L,false),
                new com.aspose.slides.GuideFormula("wd2",(byte)0,-27273042329602L,1L,2L,true),
                new com.aspose.slides.GuideFormula("hd2",(byte)0,-27273042329603L,1L,2L,true),
                new com.aspose.slides.GuideFormula("cd4",(byte)0,-27273042329601L,1L,4L,true),
                new com.aspose.slides.GuideFormula("cd2",(byte)0,-27273042329601L,1L,2L,true),
                new com.aspose.slides.GuideFormula("3cd4",(byte)0,-27273042329601L,3L,4L,true)
            },
            new com.aspose.slides.GeometryHandle[]
            {
                new com.aspose.slides.GeometryHandle(-27273042329626L,-27273042329628L,0L),
                new com.aspose.slides.GeometryHandle(-27273042329627L,-27273042329629L,0L),
                new com.aspose.slides.GeometryHandle(-27273042329625L,-27273042329630L,-27273042329652L),
                new com.aspose.slides.GeometryHandle(-27273042329624L,-27273042329630L,-27273042329652L),
                new com.aspose.slides.GeometryHandle(-27273042329622L,-27273042329629L,-27273042329653L),
                new com.aspose.slides.GeometryHandle(-27273042329623L,-27273042329628L,-27273042329653L),
                new com.aspose.slides.GeometryHandle(-27273042329606L,-27273042329609L,-27273042329654L)
            },
            new com.aspose.slides.GeometryPathRect[]
            {
                new com.aspose.slides.GeometryPathRect(
                    false,
                    Long.MAX_VALUE,
                    Long.MAX_VALUE,
                    Long.MAX_VALUE,
                    27273042316901L,0L,50000L,
                    -27273042329606L,
                    -27273042329649L)
            },
            new com.aspose.slides.GeometryPath2[]
            {
                new com.aspose.slides.GeometryPath2(
                    new byte[]
                    {(byte)1,(byte)2,(byte)2,(byte)2,(byte)2,(byte)2,(byte)2,(byte)2,(byte)2,
                        (byte)2,(byte)2,(byte)2,(byte)2,(byte)2,(byte)0
                    },
                    new long[]
                    {
                        -27273042329622L,-27273042329629L,-27273042329636L,-27273042329646L,
                        -27273042329623L,-27273042329628L,-27273042329638L,-27273042329645L,
                        -27273042329606L,-27273042329609L,-27273042329639L,-27273042329645L,
                        -27273042329626L,-27273042329628L,-27273042329641L,-27273042329646L,
                        -27273042329627L,-27273042329629L,-27273042329640L,-27273042329647L,
                        -27273042329625L,-27273042329630L,-27273042329606L,-27273042329648L,
                        -27273042329624L,-27273042329630L,-27273042329637L,-27273042329647L
                    },
                    0L,0L,(byte)1,true,true
                )
            },
            new com.aspose.slides.LongPair2(
                -27273042329637L,
                -27273042329645L),
            new com.aspose.slides.LongPair2(
                -27273042329640L,
                -27273042329647L)
            );
    }
}
