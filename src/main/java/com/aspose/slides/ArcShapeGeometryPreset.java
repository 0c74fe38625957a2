/*
 * Builds one fixed geometry description as a Geometry2DPPTXUnsupportedProps value, entirely from
 * literal arrays, with no input and no shared state. The constructor receives, in order: the
 * adjustment values, the named guide formulas, the handles, the path rectangles, the drawing paths
 * and two LongPair2 values. Codes and long operands are passed through exactly as written, so the
 * receiving types decide what each entry means.
 */
package com.aspose.slides;

/**
 * Has no fields and no instance state; create is its only declared member and is static, so
 * callers never need an instance.
 */
class ArcShapeGeometryPreset {
    /**
     * Every call allocates fresh arrays and a fresh result object, so two callers never share
     * these arrays and may change their copies independently.
     */
    public static Geometry2DPPTXUnsupportedProps create() {
        // Adjustments adj1, adj2 and adj3 start at 10800000, 0 and 25000. Each guide takes a name,
        // a byte code, three long operands and a flag; only the closing wd2, hd2, cd4, cd2 and
        // 3cd4 guides pass true. The first path rectangle fills its first triple with
        // Long.MAX_VALUE and its second with 27273042316901L, 0 and 21599999, values the stAng
        // guide also uses. The second rectangle uses the values of a3 and istAng in the same way.
        // The one path pairs command bytes 1, 3, 2, 3, 0 with twelve longs.
        return new Geometry2DPPTXUnsupportedProps(
                new AdjustmentValue[]{new AdjustmentValue("adj1", 10800000), new AdjustmentValue("adj2", 0),
                        new AdjustmentValue("adj3", 25000)},
                new GuideFormula[]{new GuideFormula("stAng", (byte) 11, 0, 27273042316901L, 21599999, false),
                        new GuideFormula("istAng", (byte) 11, 0, 27273042316902L, 21599999, false),
                        new GuideFormula("a3", (byte) 11, 0, 27273042316903L, 50000, false),
                        new GuideFormula("sw11", (byte) 1, -27273042329613L, 0, -27273042329612L, false),
                        new GuideFormula("sw12", (byte) 1, -27273042329615L, 21600000, 0, false),
                        new GuideFormula("swAng", (byte) 3, -27273042329615L, -27273042329615L, -27273042329616L,
                                false),
                        new GuideFormula("iswAng", (byte) 1, 0, 0, -27273042329617L, false),
                        new GuideFormula("wt1", (byte) 13, -27273042329683L, -27273042329612L, 0, false),
                        new GuideFormula("ht1", (byte) 7, -27273042329684L, -27273042329612L, 0, false),
                        new GuideFormula("wt3", (byte) 13, -27273042329683L, -27273042329613L, 0, false),
                        new GuideFormula("ht3", (byte) 7, -27273042329684L, -27273042329613L, 0, false),
                        new GuideFormula("dx1", (byte) 6, -27273042329683L, -27273042329620L, -27273042329619L,
                                false),
                        new GuideFormula("dy1", (byte) 12, -27273042329684L, -27273042329620L, -27273042329619L,
                                false),
                        new GuideFormula("dx3", (byte) 6, -27273042329683L, -27273042329622L, -27273042329621L,
                                false),
                        new GuideFormula("dy3", (byte) 12, -27273042329684L, -27273042329622L, -27273042329621L,
                                false),
                        new GuideFormula("x1", (byte) 1, -27273042329606L, -27273042329623L, 0, false),
                        new GuideFormula("y1", (byte) 1, -27273042329607L, -27273042329624L, 0, false),
                        new GuideFormula("x3", (byte) 1, -27273042329606L, -27273042329625L, 0, false),
                        new GuideFormula("y3", (byte) 1, -27273042329607L, -27273042329626L, 0, false),
                        new GuideFormula("dr", (byte) 0, -27273042329604L, -27273042329614L, 100000, false),
                        new GuideFormula("iwd2", (byte) 1, -27273042329683L, 0, -27273042329631L, false),
                        new GuideFormula("ihd2", (byte) 1, -27273042329684L, 0, -27273042329631L, false),
                        new GuideFormula("wt2", (byte) 13, -27273042329632L, -27273042329613L, 0, false),
                        new GuideFormula("ht2", (byte) 7, -27273042329633L, -27273042329613L, 0, false),
                        new GuideFormula("wt4", (byte) 13, -27273042329632L, -27273042329612L, 0, false),
                        new GuideFormula("ht4", (byte) 7, -27273042329633L, -27273042329612L, 0, false),
                        new GuideFormula("dx2", (byte) 6, -27273042329632L, -27273042329635L, -27273042329634L,
                                false),
                        new GuideFormula("dy2", (byte) 12, -27273042329633L, -27273042329635L, -27273042329634L,
                                false),
                        new GuideFormula("dx4", (byte) 6, -27273042329632L, -27273042329637L, -27273042329636L,
                                false),
                        new GuideFormula("dy4", (byte) 12, -27273042329633L, -27273042329637L, -27273042329636L,
                                false),
                        new GuideFormula("x2", (byte) 1, -27273042329606L, -27273042329638L, 0, false),
                        new GuideFormula("y2", (byte) 1, -27273042329607L, -27273042329639L, 0, false),
                        new GuideFormula("x4", (byte) 1, -27273042329606L, -27273042329640L, 0, false),
                        new GuideFormula("y4", (byte) 1, -27273042329607L, -27273042329641L, 0, false),
                        new GuideFormula("sw0", (byte) 1, 21600000, 0, -27273042329612L, false),
                        new GuideFormula("da1", (byte) 1, -27273042329617L, 0, -27273042329646L, false),
                        new GuideFormula("g1", (byte) 8, -27273042329627L, -27273042329642L, 0, false),
                        new GuideFormula("g2", (byte) 8, -27273042329629L, -27273042329644L, 0, false),
                        new GuideFormula("g3", (byte) 8, -27273042329648L, -27273042329649L, 0, false),
                        new GuideFormula("ir", (byte) 3, -27273042329647L, -27273042329610L, -27273042329650L,
                                false),
                        new GuideFormula("sw1", (byte) 1, -27273042329685L, 0, -27273042329612L, false),
                        new GuideFormula("sw2", (byte) 1, 27000000, 0, -27273042329612L, false),
                        new GuideFormula("sw3", (byte) 3, -27273042329652L, -27273042329652L, -27273042329653L,
                                false),
                        new GuideFormula("da2", (byte) 1, -27273042329617L, 0, -27273042329654L, false),
                        new GuideFormula("g5", (byte) 8, -27273042329628L, -27273042329643L, 0, false),
                        new GuideFormula("g6", (byte) 8, -27273042329630L, -27273042329645L, 0, false),
                        new GuideFormula("g7", (byte) 8, -27273042329656L, -27273042329657L, 0, false),
                        new GuideFormula("ib", (byte) 3, -27273042329655L, -27273042329611L, -27273042329658L,
                                false),
                        new GuideFormula("sw4", (byte) 1, -27273042329686L, 0, -27273042329612L, false),
                        new GuideFormula("sw5", (byte) 1, 32400000, 0, -27273042329612L, false),
                        new GuideFormula("sw6", (byte) 3, -27273042329660L, -27273042329660L, -27273042329661L,
                                false),
                        new GuideFormula("da3", (byte) 1, -27273042329617L, 0, -27273042329662L, false),
                        new GuideFormula("g9", (byte) 9, -27273042329627L, -27273042329642L, 0, false),
                        new GuideFormula("g10", (byte) 9, -27273042329629L, -27273042329644L, 0, false),
                        new GuideFormula("g11", (byte) 9, -27273042329664L, -27273042329665L, 0, false),
                        new GuideFormula("il", (byte) 3, -27273042329663L, -27273042329608L, -27273042329666L,
                                false),
                        new GuideFormula("sw7", (byte) 1, -27273042329687L, 0, -27273042329612L, false),
                        new GuideFormula("sw8", (byte) 1, 37800000, 0, -27273042329612L, false),
                        new GuideFormula("sw9", (byte) 3, -27273042329668L, -27273042329668L, -27273042329669L,
                                false),
                        new GuideFormula("da4", (byte) 1, -27273042329617L, 0, -27273042329670L, false),
                        new GuideFormula("g13", (byte) 9, -27273042329628L, -27273042329643L, 0, false),
                        new GuideFormula("g14", (byte) 9, -27273042329630L, -27273042329645L, 0, false),
                        new GuideFormula("g15", (byte) 9, -27273042329672L, -27273042329673L, 0, false),
                        new GuideFormula("it", (byte) 3, -27273042329671L, -27273042329609L, -27273042329674L,
                                false),
                        new GuideFormula("x5", (byte) 2, -27273042329627L, -27273042329644L, 2L, false),
                        new GuideFormula("y5", (byte) 2, -27273042329628L, -27273042329645L, 2L, false),
                        new GuideFormula("x6", (byte) 2, -27273042329629L, -27273042329642L, 2L, false),
                        new GuideFormula("y6", (byte) 2, -27273042329630L, -27273042329643L, 2L, false),
                        new GuideFormula("cang1", (byte) 1, -27273042329612L, 0, -27273042329685L, false),
                        new GuideFormula("cang2", (byte) 1, -27273042329613L, -27273042329685L, 0, false),
                        new GuideFormula("cang3", (byte) 2, -27273042329680L, -27273042329681L, 2L, false),
                        new GuideFormula("wd2", (byte) 0, -27273042329602L, 1, 2L, true),
                        new GuideFormula("hd2", (byte) 0, -27273042329603L, 1, 2L, true),
                        new GuideFormula("cd4", (byte) 0, -27273042329601L, 1, 4L, true),
                        new GuideFormula("cd2", (byte) 0, -27273042329601L, 1, 2L, true),
                        new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3, 4L, true)},
                new GeometryHandle[]{
                        new GeometryHandle(-27273042329676L, -27273042329677L, -27273042329680L),
                        new GeometryHandle(-27273042329678L, -27273042329679L, -27273042329681L),
                        new GeometryHandle(-27273042329606L, -27273042329607L, -27273042329682L)},
                new GeometryPathRect[]{
                        new GeometryPathRect(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L,
                                0, 21599999, -27273042329627L, -27273042329628L),
                        new GeometryPathRect(true, 27273042316903L, 0, 50000, 27273042316902L, 0, 21599999,
                                -27273042329642L, -27273042329643L)
                },
                new GeometryPath2[]{
                        new GeometryPath2(
                                new byte[]{1, 3, 2, 3, 0},
                                new long[]{-27273042329627L, -27273042329628L, -27273042329683L, -27273042329684L,
                                        -27273042329612L, -27273042329617L, -27273042329642L, -27273042329643L,
                                        -27273042329632L, -27273042329633L, -27273042329613L, -27273042329618L},
                                0, 0, (byte) 1, true, true)
                },
                new LongPair2(-27273042329667L, -27273042329675L),
                new LongPair2(-27273042329651L, -27273042329659L));
    }
}
