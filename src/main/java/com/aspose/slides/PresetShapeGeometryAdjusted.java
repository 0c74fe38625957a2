/*
 * Builds one fixed preset shape geometry and passes it straight to the
 * Geometry2DPPTXUnsupportedProps constructor. It holds a single adjustment value named adj with
 * default 37500, 27 named guide formulas, 8 handles, one path rectangle, one drawing path and two
 * long pairs. There is no input and no state, so every call produces the same content in newly
 * allocated arrays. The guides, handles, rectangle and path share many of the same large numeric
 * constants.
 */
package com.aspose.slides;

/**
 * Has no fields and one static method, so it is used only through that factory and needs no
 * instance or setup before the call.
 */
class PresetShapeGeometryAdjusted {
    /**
     * Reads nothing outside its own literals, so repeated calls build equal definitions, and each
     * call allocates every array and value object anew. The guides come in mirrored pairs: x1 and
     * x2 share the same two operands with the second and third slots swapped, as do y1 and y2, sx1
     * and sx4, sx2 and sx3, sy1 and sy4, and sy2 and sy3.
     */
    public static Geometry2DPPTXUnsupportedProps getGeometry() {
        // Arguments go in this order: adjustments, guides, handles, path rectangles, paths, then
        // two long pairs. Guide a takes 27273042316901, 0 and 50000, the same triple the path
        // rectangle holds. The last five guides, wd2 through 3cd4, are the only ones with true as
        // their final flag, and they use the ratios 1/2, 1/4 and 3/4. The path has 17 command
        // bytes (a 1, fifteen 2s and a closing 0) against 32 coordinates in eight rows of four.
        // Each row starts with the first two values of one of the eight handles.
        return new Geometry2DPPTXUnsupportedProps(
            new com.aspose.slides.AdjustmentValue[]{new com.aspose.slides.AdjustmentValue("adj",37500L)},
            new com.aspose.slides.GuideFormula[]
            {
                new com.aspose.slides.GuideFormula("a",(byte)11,0L,27273042316901L,50000L,false),
                new com.aspose.slides.GuideFormula("dx1",(byte)7,-27273042329634L,2700000L,0L,false),
                new com.aspose.slides.GuideFormula("x1",(byte)1,-27273042329606L,0L,-27273042329613L,false),
                new com.aspose.slides.GuideFormula("x2",(byte)1,-27273042329606L,-27273042329613L,0L,false),
                new com.aspose.slides.GuideFormula("dy1",(byte)13,-27273042329635L,2700000L,0L,false),
                new com.aspose.slides.GuideFormula("y1",(byte)1,-27273042329607L,0L,-27273042329616L,false),
                new com.aspose.slides.GuideFormula("y2",(byte)1,-27273042329607L,-27273042329616L,0L,false),
                new com.aspose.slides.GuideFormula("iwd2",(byte)0,-27273042329634L,-27273042329612L,50000L,false),
                new com.aspose.slides.GuideFormula("ihd2",(byte)0,-27273042329635L,-27273042329612L,50000L,false),
                new com.aspose.slides.GuideFormula("sdx1",(byte)0,-27273042329619L,92388L,100000L,false),
                new com.aspose.slides.GuideFormula("sdx2",(byte)0,-27273042329619L,38268L,100000L,false),
                new com.aspose.slides.GuideFormula("sdy1",(byte)0,-27273042329620L,92388L,100000L,false),
                new com.aspose.slides.GuideFormula("sdy2",(byte)0,-27273042329620L,38268L,100000L,false),
                new com.aspose.slides.GuideFormula("sx1",(byte)1,-27273042329606L,0L,-27273042329621L,false),
                new com.aspose.slides.GuideFormula("sx2",(byte)1,-27273042329606L,0L,-27273042329622L,false),
                new com.aspose.slides.GuideFormula("sx3",(byte)1,-27273042329606L,-27273042329622L,0L,false),
                new com.aspose.slides.GuideFormula("sx4",(byte)1,-27273042329606L,-27273042329621L,0L,false),
                new com.aspose.slides.GuideFormula("sy1",(byte)1,-27273042329607L,0L,-27273042329623L,false),
                new com.aspose.slides.GuideFormula("sy2",(byte)1,-27273042329607L,0L,-27273042329624L,false),
                new com.aspose.slides.GuideFormula("sy3",(byte)1,-27273042329607L,-27273042329624L,0L,false),
                new com.aspose.slides.GuideFormula("sy4",(byte)1,-27273042329607L,-27273042329623L,0L,false),
                new com.aspose.slides.GuideFormula("yAdj",(byte)1,-27273042329607L,0L,-27273042329620L,false),
                new com.aspose.slides.GuideFormula("wd2",(byte)0,-27273042329602L,1L,2L,true),
                new com.aspose.slides.GuideFormula("hd2",(byte)0,-27273042329603L,1L,2L,true),
                new com.aspose.slides.GuideFormula("cd4",(byte)0,-27273042329601L,1L,4L,true),
                new com.aspose.slides.GuideFormula("cd2",(byte)0,-27273042329601L,1L,2L,true),
                new com.aspose.slides.GuideFormula("3cd4",(byte)0,-27273042329601L,3L,4L,true)
            },
            new com.aspose.slides.GeometryHandle[]
            {
                new com.aspose.slides.GeometryHandle(-27273042329610L,-27273042329607L,0L),
                new com.aspose.slides.GeometryHandle(-27273042329615L,-27273042329618L,-27273042329636L),
                new com.aspose.slides.GeometryHandle(-27273042329606L,-27273042329611L,-27273042329636L),
                new com.aspose.slides.GeometryHandle(-27273042329614L,-27273042329618L,-27273042329636L),
                new com.aspose.slides.GeometryHandle(-27273042329608L,-27273042329607L,-27273042329637L),
                new com.aspose.slides.GeometryHandle(-27273042329614L,-27273042329617L,-27273042329638L),
                new com.aspose.slides.GeometryHandle(-27273042329606L,-27273042329609L,-27273042329638L),
                new com.aspose.slides.GeometryHandle(-27273042329615L,-27273042329617L,-27273042329638L)
            },
            new com.aspose.slides.GeometryPathRect[]
            {
                new com.aspose.slides.GeometryPathRect(
                        false,
                        Long.MAX_VALUE,
                        Long.MAX_VALUE,
                        Long.MAX_VALUE,
                        27273042316901L,0L,50000L,
                        -27273042329606L,-27273042329633L)
            },
            new com.aspose.slides.GeometryPath2[]
            {
                new com.aspose.slides.GeometryPath2(
                        new byte[]
                        {(byte)1,(byte)2,(byte)2,(byte)2,(byte)2,(byte)2,(byte)2,(byte)2,(byte)2,
                                (byte)2,(byte)2,(byte)2,(byte)2,(byte)2,(byte)2,(byte)2,(byte)0
                        },
                        new long[]
                        {
                            -27273042329608L,-27273042329607L,-27273042329625L,-27273042329630L,
                            -27273042329614L,-27273042329617L,-27273042329626L,-27273042329629L,
                            -27273042329606L,-27273042329609L,-27273042329627L,-27273042329629L,
                            -27273042329615L,-27273042329617L,-27273042329628L,-27273042329630L,
                            -27273042329610L,-27273042329607L,-27273042329628L,-27273042329631L,
                            -27273042329615L,-27273042329618L,-27273042329627L,-27273042329632L,
                            -27273042329606L,-27273042329611L,-27273042329626L,-27273042329632L,
                            -27273042329614L,-27273042329618L,-27273042329625L,-27273042329631L
                        },
                        0L,0L,(byte)1,true,true
                )
            },
            new com.aspose.slides.LongPair2(-27273042329625L,-27273042329629L),
            new com.aspose.slides.LongPair2(-27273042329628L,-27273042329632L)
        );
    }
}
