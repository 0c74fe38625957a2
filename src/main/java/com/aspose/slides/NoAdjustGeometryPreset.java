/*
 * Produces a new Geometry2DPPTXUnsupportedProps on each call for a shape without adjustment
 * values. It passes an empty adjustment array and null for the path rects, together with
 * twenty-four guide formulas, four handles and four paths. The paths reuse one another's command
 * and operand lists, so a change to one list needs the same change in its copies.
 */
package com.aspose.slides;

class NoAdjustGeometryPreset
{
	/**
	 * Takes no input, so every call returns an equal but separate structure.
	 */
	public static Geometry2DPPTXUnsupportedProps create()
	{
		// Ten guides (g14 to g24, g41 and g42) share the first operand …615 and differ only in
		// their two small integer operands; dx2 and g13 share …604. The (byte)1 guides from g27 on
		// pair …613 or …614 with another value. Only the three cd guides pass true as their last
		// argument.
		GuideFormula[] guideFormulas = new GuideFormula[] {
			new GuideFormula("dx2", (byte)0, -27273042329604L, 3L, 8L, false),
			new GuideFormula("g9", (byte)1, -27273042329607L, 0L, -27273042329612L, false),
			new GuideFormula("g11", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
			new GuideFormula("g13", (byte)0, -27273042329604L, 3L, 4L, false),
			new GuideFormula("g14", (byte)0, -27273042329615L, 1L, 7L, false),
			new GuideFormula("g15", (byte)0, -27273042329615L, 3L, 14L, false),
			new GuideFormula("g16", (byte)0, -27273042329615L, 2L, 7L, false),
			new GuideFormula("g19", (byte)0, -27273042329615L, 3L, 7L, false),
			new GuideFormula("g20", (byte)0, -27273042329615L, 4L, 7L, false),
			new GuideFormula("g21", (byte)0, -27273042329615L, 17L, 28L, false),
			new GuideFormula("g23", (byte)0, -27273042329615L, 21L, 28L, false),
			new GuideFormula("g24", (byte)0, -27273042329615L, 11L, 14L, false),
			new GuideFormula("g27", (byte)1, -27273042329613L, -27273042329618L, 0L, false),
			new GuideFormula("g29", (byte)1, -27273042329613L, -27273042329621L, 0L, false),
			new GuideFormula("g30", (byte)1, -27273042329613L, -27273042329622L, 0L, false),
			new GuideFormula("g31", (byte)1, -27273042329613L, -27273042329623L, 0L, false),
			new GuideFormula("g33", (byte)1, -27273042329614L, -27273042329617L, 0L, false),
			new GuideFormula("g36", (byte)1, -27273042329614L, -27273042329619L, 0L, false),
			new GuideFormula("g37", (byte)1, -27273042329614L, -27273042329620L, 0L, false),
			new GuideFormula("g41", (byte)0, -27273042329615L, 1L, 14L, false),
			new GuideFormula("g42", (byte)0, -27273042329615L, 3L, 28L, false),
			new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
			new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
			new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
		};

		// The first two values of each handle equal those of the matching handle in
		// EightAdjustGeometryPreset; only the third values differ, and only the first handle has 0
		// there.
		GeometryHandle[] preparedHandles = new GeometryHandle[] {
			new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
			new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329633L),
			new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329634L),
			new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329635L)
		};

		// Path 4 is the command list {1,2,2,2,0} over combinations of …608 or …610 with …609 or
		// …611, the values also given to the two LongPair2 arguments. Path 1 is path 4's commands
		// and operands followed by path 2's. Paths 2 and 3 have identical commands and operands
		// and differ only in the byte (4 against 0) and the first boolean.
		return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[0], guideFormulas, preparedHandles, null,
			new GeometryPath2[]
			{
				new GeometryPath2
				(
					new byte[] { 1, 2, 2, 2, 0, 1, 3, 3, 3, 2, 2, 2, 3, 3, 3, 0, 1, 3, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L,
						-27273042329611L, -27273042329608L, -27273042329611L, -27273042329628L, -27273042329624L,
						-27273042329618L, -27273042329618L, -27273042329634L, -27273042329634L, -27273042329616L,
						-27273042329617L, 0L, -27273042329633L, -27273042329631L, -27273042329632L, -27273042329635L, -5400000L,
						-27273042329630L, -27273042329626L, -27273042329629L, -27273042329626L, -27273042329629L,
						-27273042329625L, -27273042329616L, -27273042329617L, -27273042329634L, -27273042329633L,
						-27273042329631L, -27273042329632L, -27273042329633L, -5400000L, -27273042329616L, -27273042329616L, 0L,
						-10800000L, -27273042329606L, -27273042329627L, -27273042329632L, -27273042329632L, -27273042329635L,
						21600000L
					},
					0L, 0L,
					(byte)1, false, false
				),
				new GeometryPath2
				(
					new byte[] { 1, 3, 3, 3, 2, 2, 2, 3, 3, 3, 0, 1, 3, 0 },
					new long[]
					{
						-27273042329628L, -27273042329624L, -27273042329618L, -27273042329618L, -27273042329634L,
						-27273042329634L, -27273042329616L, -27273042329617L, 0L, -27273042329633L, -27273042329631L,
						-27273042329632L, -27273042329635L, -5400000L, -27273042329630L, -27273042329626L, -27273042329629L,
						-27273042329626L, -27273042329629L, -27273042329625L, -27273042329616L, -27273042329617L,
						-27273042329634L, -27273042329633L, -27273042329631L, -27273042329632L, -27273042329633L, -5400000L,
						-27273042329616L, -27273042329616L, 0L, -10800000L, -27273042329606L, -27273042329627L,
						-27273042329632L, -27273042329632L, -27273042329635L, 21600000L
					},
					0L, 0L,
					(byte)4, false, false
				),
				new GeometryPath2
				(
					new byte[] { 1, 3, 3, 3, 2, 2, 2, 3, 3, 3, 0, 1, 3, 0 },
					new long[]
					{
						-27273042329628L, -27273042329624L, -27273042329618L, -27273042329618L, -27273042329634L,
						-27273042329634L, -27273042329616L, -27273042329617L, 0L, -27273042329633L, -27273042329631L,
						-27273042329632L, -27273042329635L, -5400000L, -27273042329630L, -27273042329626L, -27273042329629L,
						-27273042329626L, -27273042329629L, -27273042329625L, -27273042329616L, -27273042329617L,
						-27273042329634L, -27273042329633L, -27273042329631L, -27273042329632L, -27273042329633L, -5400000L,
						-27273042329616L, -27273042329616L, 0L, -10800000L, -27273042329606L, -27273042329627L,
						-27273042329632L, -27273042329632L, -27273042329635L, 21600000L
					},
					0L, 0L,
					(byte)0, true, false
				),
				new GeometryPath2
				(
					new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L,
						-27273042329611L, -27273042329608L, -27273042329611L
					},
					0L, 0L,
					(byte)0, true, true
				)
			},
			new LongPair2(-27273042329608L, -27273042329609L), new LongPair2(-27273042329610L, -27273042329611L));
	}
}
