/*
 * Builds a fuller preset geometry set than PresetGeometryAlt and PresetGeometryMinimal from
 * literal values and returns it as a Geometry2DPPTXUnsupportedProps, constructing everything anew
 * on each call. Unlike those two, it supplies two adjustment values, a GeometryPathRect array
 * instead of null, and five paths. Its guide list holds Alt's formulas "il" through "g30", "cd2",
 * "cd4" and "3cd4" with the same arguments, and its first and last paths are identical to Alt's
 * two paths, so a change to any of these shared entries has to be made in both files to keep them
 * matching.
 */
package com.aspose.slides;

/**
 * The constants 27273042316901 and 27273042316902 appear both as the second argument of "dxPos"
 * and "dyPos" and as the GeometryPathRect's second and fifth values, each followed there by bounds
 * of -2147483647 and 2147483647, the magnitude of Integer.MAX_VALUE. The rect's last two values
 * are the same pair that guides "g6", "g7", "g16", "g17", "g23" and "g24" and the last handle use.
 */
class PresetGeometryFull
{
	/**
	 * The two adjustments are named "adj1" and "adj2", with values -20833 and 62500. Forty-eight
	 * guide formulas follow, and the final boolean argument is true only for the last five, "hd2",
	 * "wd2", "cd2", "cd4" and "3cd4", the same true flag that "cd2", "cd4" and "3cd4" carry in the
	 * other two preset files.
	 */
	public static Geometry2DPPTXUnsupportedProps createGeometryFull()
	{
		// Five handles, one GeometryPathRect and five paths are passed. The second, third and
		// fourth paths share one shape: the bytes 1, 3, 0, six long values ending in 0 and
		// 21600000, and a pair of 0 and 0 where the first and last paths use 43200 and 43200; they
		// differ only in their first four values, of which the third and fourth are always equal.
		// The last path carries byte flag 0 and final boolean false, while every other path
		// carries 1 and true. The two closing LongPair2 values use constants found nowhere else in
		// this file.
		return new Geometry2DPPTXUnsupportedProps(
				new AdjustmentValue[]
				{
						new AdjustmentValue("adj1", -20833L),
						new AdjustmentValue("adj2", 62500L)
				},
				new GuideFormula[]
				{
						new GuideFormula("dxPos", (byte) 0, -27273042329602L, 27273042316901L, 100000L, false),
						new GuideFormula("dyPos", (byte) 0, -27273042329603L, 27273042316902L, 100000L, false),
						new GuideFormula("xPos", (byte) 1, -27273042329606L, -27273042329612L, 0L, false),
						new GuideFormula("yPos", (byte) 1, -27273042329607L, -27273042329613L, 0L, false),
						new GuideFormula("ht", (byte) 6, -27273042329655L, -27273042329612L, -27273042329613L, false),
						new GuideFormula("wt", (byte) 12, -27273042329656L, -27273042329612L, -27273042329613L, false),
						new GuideFormula("g2", (byte) 6, -27273042329656L, -27273042329616L, -27273042329617L, false),
						new GuideFormula("g3", (byte) 12, -27273042329655L, -27273042329616L, -27273042329617L, false),
						new GuideFormula("g4", (byte) 1, -27273042329606L, -27273042329618L, 0L, false),
						new GuideFormula("g5", (byte) 1, -27273042329607L, -27273042329619L, 0L, false),
						new GuideFormula("g6", (byte) 1, -27273042329620L, 0L, -27273042329614L, false),
						new GuideFormula("g7", (byte) 1, -27273042329621L, 0L, -27273042329615L, false),
						new GuideFormula("g8", (byte) 10, -27273042329622L, -27273042329623L, 0L, false),
						new GuideFormula("g9", (byte) 0, -27273042329604L, 6600L, 21600L, false),
						new GuideFormula("g10", (byte) 1, -27273042329624L, 0L, -27273042329625L, false),
						new GuideFormula("g11", (byte) 0, -27273042329626L, 1L, 3L, false),
						new GuideFormula("g12", (byte) 0, -27273042329604L, 1800L, 21600L, false),
						new GuideFormula("g13", (byte) 1, -27273042329627L, -27273042329628L, 0L, false),
						new GuideFormula("g14", (byte) 0, -27273042329629L, -27273042329622L, -27273042329624L, false),
						new GuideFormula("g15", (byte) 0, -27273042329629L, -27273042329623L, -27273042329624L, false),
						new GuideFormula("g16", (byte) 1, -27273042329630L, -27273042329614L, 0L, false),
						new GuideFormula("g17", (byte) 1, -27273042329631L, -27273042329615L, 0L, false),
						new GuideFormula("g18", (byte) 0, -27273042329604L, 4800L, 21600L, false),
						new GuideFormula("g19", (byte) 0, -27273042329627L, 2L, 1L, false),
						new GuideFormula("g20", (byte) 1, -27273042329634L, -27273042329635L, 0L, false),
						new GuideFormula("g21", (byte) 0, -27273042329636L, -27273042329622L, -27273042329624L, false),
						new GuideFormula("g22", (byte) 0, -27273042329636L, -27273042329623L, -27273042329624L, false),
						new GuideFormula("g23", (byte) 1, -27273042329637L, -27273042329614L, 0L, false),
						new GuideFormula("g24", (byte) 1, -27273042329638L, -27273042329615L, 0L, false),
						new GuideFormula("g25", (byte) 0, -27273042329604L, 1200L, 21600L, false),
						new GuideFormula("g26", (byte) 0, -27273042329604L, 600L, 21600L, false),
						new GuideFormula("x23", (byte) 1, -27273042329614L, -27273042329642L, 0L, false),
						new GuideFormula("x24", (byte) 1, -27273042329632L, -27273042329641L, 0L, false),
						new GuideFormula("x25", (byte) 1, -27273042329639L, -27273042329628L, 0L, false),
						new GuideFormula("il", (byte) 0, -27273042329602L, 2977L, 21600L, false),
						new GuideFormula("it", (byte) 0, -27273042329603L, 3262L, 21600L, false),
						new GuideFormula("ir", (byte) 0, -27273042329602L, 17087L, 21600L, false),
						new GuideFormula("ib", (byte) 0, -27273042329603L, 17337L, 21600L, false),
						new GuideFormula("g27", (byte) 0, -27273042329602L, 67L, 21600L, false),
						new GuideFormula("g28", (byte) 0, -27273042329603L, 21577L, 21600L, false),
						new GuideFormula("g29", (byte) 0, -27273042329602L, 21582L, 21600L, false),
						new GuideFormula("g30", (byte) 0, -27273042329603L, 1235L, 21600L, false),
						new GuideFormula("pang", (byte) 5, -27273042329612L, -27273042329613L, 0L, false),
						new GuideFormula("hd2", (byte) 0, -27273042329603L, 1L, 2L, true),
						new GuideFormula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
						new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
						new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
						new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
				},
				new GeometryHandle[]
				{
						new GeometryHandle(-27273042329650L, -27273042329607L, -27273042329657L),
						new GeometryHandle(-27273042329606L, -27273042329651L, -27273042329658L),
						new GeometryHandle(-27273042329652L, -27273042329607L, 0L),
						new GeometryHandle(-27273042329606L, -27273042329653L, -27273042329659L),
						new GeometryHandle(-27273042329614L, -27273042329615L, -27273042329654L)
				},
				new GeometryPathRect[]
				{
						new GeometryPathRect(
								false,
								27273042316901L,
								-2147483647L,
								2147483647L,
								27273042316902L,
								-2147483647L,
								2147483647L,
								-27273042329614L,
								-27273042329615L
						)
				},
				new GeometryPath2[]
				{
						new GeometryPath2(
								new byte[]
										{
												(byte)0x1, (byte)0x3, (byte)0x3, (byte)0x3, (byte)0x3, (byte)0x3, (byte)0x3, (byte)0x3, (byte)0x3, (byte)0x3, (byte)0x3, (byte)0x3,
												(byte)0x0
										},
								new long[]
										{
												3900L, 14370L, 6753L, 9190L, -11429249L, 7426832L, 5333L, 7267L, -8646143L, 5396714L, 4365L,
												5945L, -8748475L, 5983381L, 4857L, 6595L, -7859164L, 7034504L, 5333L, 7273L, -4722533L, 6541615L, 6775L,
												9220L, -2776035L, 7816140L, 5785L, 7867L, 37501L, 6842000L, 6752L, 9215L, 1347096L, 6910353L, 7720L,
												10543L, 3974558L, 4542661L, 4360L, 5918L, -16496525L, 8804134L, 4345L, 5945L, -14809710L, 9151131L
										},
								43200L,
								43200L,
								(byte)0x1,
								true,
								true
						),
						new GeometryPath2(
								new byte[] { (byte)0x1, (byte)0x3, (byte)0x0 },
								new long[] { -27273042329643L, -27273042329615L, -27273042329642L, -27273042329642L, 0L, 21600000L },
								0L,
								0L,
								(byte)0x1,
								true,
								true
						),
						new GeometryPath2(
								new byte[] { (byte)0x1, (byte)0x3, (byte)0x0 },
								new long[] { -27273042329644L, -27273042329633L, -27273042329641L, -27273042329641L, 0L, 21600000L },
								0L,
								0L,
								(byte)0x1,
								true,
								true
						),
						new GeometryPath2(
								new byte[] { (byte)0x1, (byte)0x3, (byte)0x0 },
								new long[] { -27273042329645L, -27273042329640L, -27273042329628L, -27273042329628L, 0L, 21600000L },
								0L,
								0L,
								(byte)0x1,
								true,
								true
						),
						new GeometryPath2(
								new byte[]
										{
												(byte)0x1, (byte)0x3, (byte)0x1, (byte)0x3, (byte)0x1, (byte)0x3, (byte)0x1, (byte)0x3, (byte)0x1, (byte)0x3, (byte)0x1,
												(byte)0x3, (byte)0x1, (byte)0x3, (byte)0x1, (byte)0x3, (byte)0x1, (byte)0x3, (byte)0x1, (byte)0x3, (byte)0x1, (byte)0x3
										},
								new long[]
										{
												4693L, 26177L, 4345L, 5945L, 5204520L, 1585770L, 6928L, 34899L, 4360L, 5918L, 4416628L,
												686848L, 16478L, 39090L, 6752L, 9215L, 8257449L, 844866L, 28827L, 34751L, 6752L, 9215L, 387196L,
												959901L, 34129L, 22954L, 5785L, 7867L, -4217541L, 4255042L, 41798L, 15354L, 5333L, 7273L, 1819082L,
												1665090L, 38324L, 5426L, 4857L, 6595L, -824660L, 891534L, 29078L, 3952L, 4857L, 6595L, -8950887L,
												1091722L, 22141L, 4720L, 4365L, 5945L, -9809656L, 1061181L, 14000L, 5192L, 6753L, 9190L, -4002417L,
												739161L, 4127L, 15789L, 6753L, 9190L, 9459261L, 711490L
										},
								43200L,
								43200L,
								(byte)0x0,
								true,
								false
						)
				},
				new LongPair2(-27273042329646L, -27273042329647L),
				new LongPair2(-27273042329648L, -27273042329649L)
		);
	}
}
