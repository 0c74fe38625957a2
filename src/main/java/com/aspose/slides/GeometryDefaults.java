/*
 * Builds one fixed default geometry description and passes it positionally to
 * Geometry2DPPTXUnsupportedProps. It has no adjustment values, seven named guide formulas, twelve
 * handles, no rectangle, four paths and a text box given by two points. The same large negative
 * constants recur across formulas, handles, paths and the text points, so keep them matched when
 * editing any one part.
 */
package com.aspose.slides;

/**
 * Holds only a static factory and keeps no state.
 */
class GeometryDefaults
{
	/**
	 * Each call builds new arrays and a new result, so every caller gets its own instance.
	 */
	public static Geometry2DPPTXUnsupportedProps createDefaults()
	{
	
		// Nothing here is computed; every value is a literal, so each call yields the same
		// content. The four paths share the same four-entry command array and the same trailing
		// arguments, and differ only in their six coordinate values.
		Geometry2DPPTXUnsupportedProps result = new Geometry2DPPTXUnsupportedProps(
			// Adjustments:
			new AdjustmentValue[]
			{
				// In this case we have no adjustment values.
			},
			// Formulas:
			new GuideFormula[]
			{
				new GuideFormula("md", (byte)10, -27273042329602L, -27273042329603L, 0L, false),
				new GuideFormula("dx", (byte)0, 1L, -27273042329612L, 20L, false),
				new GuideFormula("y1", (byte)1, 0L, -27273042329611L, -27273042329613L, false),
				new GuideFormula("x1", (byte)1, 0L, -27273042329610L, -27273042329613L, false),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
			},
			// Handles:
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329608L, -27273042329609L, -27273042329616L),
				new GeometryHandle(-27273042329608L, -27273042329613L, -27273042329616L),
				new GeometryHandle(-27273042329608L, -27273042329614L, -27273042329616L),
				new GeometryHandle(-27273042329608L, -27273042329611L, -27273042329616L),
				new GeometryHandle(-27273042329613L, -27273042329609L, -27273042329617L),
				new GeometryHandle(-27273042329615L, -27273042329609L, -27273042329617L),
				new GeometryHandle(-27273042329613L, -27273042329611L, -27273042329618L),
				new GeometryHandle(-27273042329615L, -27273042329611L, -27273042329618L),
				new GeometryHandle(-27273042329610L, -27273042329609L, 0L),
				new GeometryHandle(-27273042329610L, -27273042329613L, 0L),
				new GeometryHandle(-27273042329610L, -27273042329614L, 0L),
				new GeometryHandle(-27273042329610L, -27273042329611L, 0L),
			},
			// Rectangle:
			null,
			// Vertices:
			new GeometryPath2[]
			{
				new GeometryPath2(
					new byte[] { 1, 2, 2, 0},
					new long[]
					{
						-27273042329608L, -27273042329609L,
						-27273042329613L, -27273042329609L,
						-27273042329608L, -27273042329613L,
					},
					0L,
					0L,
					(byte)1,
					true,
					true),

				new GeometryPath2(
					new byte[] { 1, 2, 2, 0},
					new long[]
					{
						-27273042329608L, -27273042329614L,
						-27273042329613L, -27273042329611L,
						-27273042329608L, -27273042329611L,
					},
					0L,
					0L,
					(byte)1,
					true,
					true),

				new GeometryPath2(
					new byte[] { 1, 2, 2, 0},
					new long[]
					{
						-27273042329615L, -27273042329609L,
						-27273042329610L, -27273042329609L,
						-27273042329610L, -27273042329613L,
					},
					0L,
					0L,
					(byte)1,
					true,
					true),

				new GeometryPath2(
					new byte[] { 1, 2, 2, 0},
					new long[]
					{
						-27273042329610L, -27273042329614L,
						-27273042329610L, -27273042329611L,
						-27273042329615L, -27273042329611L,
					},
					0L,
					0L,
					(byte)1,
					true,
					true)
			},
			// Shape text min point:
			new LongPair2(
				-27273042329613L,
				-27273042329613L
			),
			// Shape text max point:
			new LongPair2(
				-27273042329615L,
				-27273042329614L
			));

		return result;
	}
}
