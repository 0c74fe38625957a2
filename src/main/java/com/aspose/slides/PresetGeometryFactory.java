/*
 * Builds two fixed shape geometries as Geometry2DPPTXUnsupportedProps objects, entirely from
 * literal data. Each method creates and returns a new object on every call, so callers never share
 * one. The constructor takes its data in a fixed order: named adjustment values, named guide
 * formulas, handles, path rectangles, paths, and two LongPair2 values. Each guide formula is built
 * from a name, a byte code, three long operands and a boolean flag. The numeric operands are
 * passed through exactly as written here.
 */
package com.aspose.slides;

class PresetGeometryFactory {
	/**
	 * Passes three named adjustment values, adj1 to adj3, then the guide formulas. Only the
	 * trailing formulas cd4, hd2, cd2 and 3cd4 pass true as their flag. Six handles and three path
	 * rectangles follow. Every rectangle has Long.MAX_VALUE in its first three long slots, and one
	 * is flagged true where the other two are false. The single path pairs a command byte array,
	 * which begins with 1, continues with a run of 2 and ends with 0, with a long array of
	 * operands.
	 */
	public static Geometry2DPPTXUnsupportedProps buildComplexGeometry() {
		return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[]{new AdjustmentValue("adj1", 23520L), new AdjustmentValue("adj2", 6600000L), new AdjustmentValue("adj3", 11760L)},
			new GuideFormula[]{ new GuideFormula("a1", (byte) 11, 0L, 27273042316901L, 50000L, false), new GuideFormula("crAng", (byte) 11, 4200000L, 27273042316902L, 6600000L, false), new GuideFormula("2a1", (byte) 0, -27273042329612L, 2L, 1L, false), new GuideFormula("maxAdj3", (byte) 1, 100000L, 0L, -27273042329614L, false), new GuideFormula("a3", (byte) 11, 0L, 27273042316903L, -27273042329615L, false), new GuideFormula("dy1", (byte) 0, -27273042329603L, -27273042329612L, 100000L, false), new GuideFormula("dy2", (byte) 0, -27273042329603L, -27273042329616L, 200000L, false), new GuideFormula("dx1", (byte) 0, -27273042329602L, 73490L, 200000L, false), new GuideFormula("x1", (byte) 1, -27273042329606L, 0L, -27273042329619L, false), new GuideFormula("x8", (byte) 1, -27273042329606L, -27273042329619L, 0L, false), new GuideFormula("y2", (byte) 1, -27273042329607L, 0L, -27273042329618L, false), new GuideFormula("y3", (byte) 1, -27273042329607L, -27273042329618L, 0L, false), new GuideFormula("y1", (byte) 1, -27273042329622L, 0L, -27273042329617L, false),
				new GuideFormula("y4", (byte) 1, -27273042329623L, -27273042329617L, 0L, false),
				new GuideFormula("cadj2", (byte) 1, -27273042329613L, 0L, -27273042329667L, false), new GuideFormula("xadj2", (byte) 15, -27273042329668L, -27273042329626L, 0L, false), new GuideFormula("len", (byte) 10, -27273042329627L, -27273042329668L, 0L, false), new GuideFormula("bhw", (byte) 0, -27273042329628L, -27273042329617L, -27273042329668L, false), new GuideFormula("bhw2", (byte) 0, -27273042329629L, 1L, 2L, false), new GuideFormula("x7", (byte) 1, -27273042329606L, -27273042329627L, -27273042329630L, false), new GuideFormula("dx67", (byte) 0, -27273042329627L, -27273042329624L, -27273042329668L, false), new GuideFormula("x6", (byte) 1, -27273042329631L, 0L, -27273042329632L, false), new GuideFormula("dx57", (byte) 0, -27273042329627L, -27273042329622L, -27273042329668L, false), new GuideFormula("x5", (byte) 1, -27273042329631L, 0L, -27273042329634L, false), new GuideFormula("dx47", (byte) 0, -27273042329627L, -27273042329623L, -27273042329668L, false), new GuideFormula("x4", (byte) 1, -27273042329631L, 0L, -27273042329636L, false), new GuideFormula("dx37", (byte) 0, -27273042329627L,
				-27273042329625L, -27273042329668L, false), new GuideFormula("x3", (byte) 1, -27273042329631L, 0L, -27273042329638L, false), new GuideFormula("dx27", (byte) 0, -27273042329627L, 2L, 1L, false), new GuideFormula("x2", (byte) 1, -27273042329631L, 0L, -27273042329640L, false), new GuideFormula("rx7", (byte) 1, -27273042329631L, -27273042329629L, 0L, false), new GuideFormula("rx6", (byte) 1, -27273042329633L, -27273042329629L, 0L, false), new GuideFormula("rx5", (byte) 1, -27273042329635L, -27273042329629L, 0L, false), new GuideFormula("rx4", (byte) 1, -27273042329637L, -27273042329629L, 0L, false), new GuideFormula("rx3", (byte) 1, -27273042329639L, -27273042329629L, 0L, false), new GuideFormula("rx2", (byte) 1, -27273042329641L, -27273042329629L, 0L, false), new GuideFormula("dx7", (byte) 0, -27273042329617L, -27273042329668L, -27273042329628L, false),
				new GuideFormula("rxt", (byte) 1, -27273042329631L, -27273042329648L, 0L, false), new GuideFormula("lxt", (byte) 1, -27273042329642L, 0L, -27273042329648L, false), new GuideFormula("rx", (byte) 3, -27273042329626L, -27273042329649L, -27273042329642L, false), new GuideFormula("lx", (byte) 3, -27273042329626L, -27273042329631L, -27273042329650L, false), new GuideFormula("dy3", (byte) 0, -27273042329617L, -27273042329627L, -27273042329628L, false), new GuideFormula("dy4", (byte) 1, 0L, 0L, -27273042329653L, false), new GuideFormula("ry", (byte) 3, -27273042329626L, -27273042329653L, -27273042329609L, false),
				new GuideFormula("ly", (byte) 3, -27273042329626L, -27273042329609L, -27273042329654L, false), new GuideFormula("dlx", (byte) 1, -27273042329602L, 0L, -27273042329651L, false), new GuideFormula("drx", (byte) 1, -27273042329602L, 0L, -27273042329652L, false), new GuideFormula("dly", (byte) 1, -27273042329603L, 0L, -27273042329655L, false), new GuideFormula("dry", (byte) 1, -27273042329603L, 0L, -27273042329656L, false), new GuideFormula("xC1", (byte) 2, -27273042329651L, -27273042329652L, 2L, false), new GuideFormula("xC2", (byte) 2, -27273042329658L, -27273042329657L, 2L, false), new GuideFormula("yC1", (byte) 2, -27273042329655L, -27273042329656L, 2L, false), new GuideFormula("yC2", (byte) 2, -27273042329624L, -27273042329622L, 2L, false), new GuideFormula("yC3", (byte) 2, -27273042329623L, -27273042329625L, 2L, false), new GuideFormula("yC4", (byte) 2, -27273042329660L, -27273042329659L, 2L, false), new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true), new GuideFormula("hd2", (byte) 0, -27273042329603L, 1L, 2L, true), new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]{new GeometryHandle(-27273042329621L, -27273042329664L, 0L), new GeometryHandle(-27273042329621L, -27273042329665L, 0L),
				new GeometryHandle(-27273042329662L, -27273042329666L, -27273042329667L), new GeometryHandle(-27273042329620L, -27273042329664L, -27273042329669L), new GeometryHandle(-27273042329620L, -27273042329665L, -27273042329669L), new GeometryHandle(-27273042329661L, -27273042329663L, -27273042329670L)},
			new GeometryPathRect[]{new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 50000L, -27273042329608L, -27273042329624L),
				new GeometryPathRect(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 4200000L, 6600000L, -27273042329652L, -27273042329609L), new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, 0L, -27273042329615L, -27273042329610L, -27273042329622L)},
			new GeometryPath2[]{new GeometryPath2(new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},
				new long[]{-27273042329620L, -27273042329624L, -27273042329633L, -27273042329624L, -27273042329652L, -27273042329656L, -27273042329651L, -27273042329655L, -27273042329643L,
					-27273042329624L, -27273042329621L, -27273042329624L, -27273042329621L, -27273042329622L, -27273042329644L, -27273042329622L, -27273042329645L, -27273042329623L,
					-27273042329621L, -27273042329623L, -27273042329621L, -27273042329625L, -27273042329646L, -27273042329625L, -27273042329658L, -27273042329660L, -27273042329657L,
					-27273042329659L, -27273042329639L, -27273042329625L, -27273042329620L, -27273042329625L, -27273042329620L, -27273042329623L, -27273042329637L, -27273042329623L,
					-27273042329635L, -27273042329622L, -27273042329620L, -27273042329622L}, 0L, 0L, (byte) 1, true, true)}, new LongPair2(-27273042329620L, -27273042329624L),
			new LongPair2(-27273042329621L, -27273042329625L));
	}

    /**
     * Creates 2D preset shape geometry
     *
     * @return Geometry data with preset shape geometry
     */
    public static Geometry2DPPTXUnsupportedProps createPresetGeometry()
    {
        // Passes one adjustment value named adj. The guide formulas again end with the flagged
        // hd2, 3cd4, cd2 and cd4, and four handles follow. Unlike buildComplexGeometry, the single
        // path rectangle carries its three Long.MAX_VALUE slots after its first three long values.
        // Its one path has the command bytes 1, 3, 3, 0.
        return new Geometry2DPPTXUnsupportedProps(
            new AdjustmentValue[]
            {
                new AdjustmentValue("adj", 50000L)
            },
            new GuideFormula[]
            {
                new GuideFormula("a", (byte)11, (long)0, 27273042316901L, 87500L, false),
                new GuideFormula("g0", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
                new GuideFormula("g0w", (byte)0, -27273042329613L, -27273042329602L, -27273042329604L, false),
                new GuideFormula("g1", (byte)1, -27273042329604L, 0L, -27273042329613L, false),
                new GuideFormula("g2", (byte)0, -27273042329613L, -27273042329613L, -27273042329615L, false),
                new GuideFormula("g3", (byte)0, -27273042329604L, -27273042329604L, -27273042329615L, false),
                new GuideFormula("g4", (byte)0, -27273042329617L, 2L, 1L, false),
                new GuideFormula("g5", (byte)1, -27273042329618L, 0L, -27273042329616L, false),
                new GuideFormula("g6", (byte)1, -27273042329619L, 0L, -27273042329613L, false),
                new GuideFormula("g6w", (byte)0, -27273042329620L, -27273042329602L, -27273042329604L, false),
                new GuideFormula("g7", (byte)0, -27273042329619L, 1L, 2L, false),
                new GuideFormula("g8", (byte)1, -27273042329622L, 0L, -27273042329613L, false),
                new GuideFormula("dy1", (byte)0, -27273042329623L, -27273042329646L, -27273042329604L, false),
                new GuideFormula("g10h", (byte)1, -27273042329607L, 0L, -27273042329624L, false),
                new GuideFormula("g11h", (byte)1, -27273042329607L, -27273042329624L, 0L, false),
                new GuideFormula("g12", (byte)0, -27273042329613L, 9598L, 32768L, false),
                new GuideFormula("g12w", (byte)0, -27273042329627L, -27273042329602L, -27273042329604L, false),
                new GuideFormula("g13", (byte)1, -27273042329604L, 0L, -27273042329627L, false),
                new GuideFormula("q1", (byte)0, -27273042329604L, -27273042329604L, 1L, false),
                new GuideFormula("q2", (byte)0, -27273042329629L, -27273042329629L, 1L, false),
                new GuideFormula("q3", (byte)1, -27273042329630L, 0L, -27273042329631L, false),
                new GuideFormula("q4", (byte)14, -27273042329632L, 0L, 0L, false),
                new GuideFormula("dy4", (byte)0, -27273042329633L, -27273042329646L, -27273042329604L, false),
                new GuideFormula("g15h", (byte)1, -27273042329607L, 0L, -27273042329634L, false),
                new GuideFormula("g16h", (byte)1, -27273042329607L, -27273042329634L, 0L, false),
                new GuideFormula("g17w", (byte)1, -27273042329621L, 0L, -27273042329614L, false),
                new GuideFormula("g18w", (byte)0, -27273042329637L, 1L, 2L, false),
                new GuideFormula("dx2p", (byte)1, -27273042329614L, -27273042329638L, -27273042329602L, false),
                new GuideFormula("dx2", (byte)0, -27273042329639L, -1L, 1L, false),
                new GuideFormula("dy2", (byte)0, -27273042329646L, -1L, 1L, false),
                new GuideFormula("stAng1", (byte)5, -27273042329640L, -27273042329641L, (long)0, false),
                new GuideFormula("enAngp1", (byte)5, -27273042329640L, -27273042329646L, (long)0, false),
                new GuideFormula("enAng1", (byte)1, -27273042329643L, 0L, 21600000L, false),
                new GuideFormula("swAng1", (byte)1, -27273042329644L, (long)0, -27273042329642L, false),
                new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
                new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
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
