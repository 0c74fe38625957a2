/*
 * Builds a fixed Geometry2DPPTXUnsupportedProps preset from literal constants: no adjustment
 * values, three guide formulas, four handles, one path and two value pairs.
 */
package com.aspose.slides;

class UnsupportedGeometryFactory
{
	/**
	 * Each call allocates fresh arrays and objects, and nothing is cached between calls.
	 */
	public static Geometry2DPPTXUnsupportedProps create()
	{
		// The two LongPair2 values reuse four constants that also appear in the path and the
		// handles.
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0], new GuideFormula[]
			{
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			}, new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329612L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329613L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329614L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			null, new GeometryPath2[]
			{
				new GeometryPath2(new byte[]
					{
						1,
						2,
						2,
						2,
						0
					},
					new long[]
					{
						-27273042329608L,
						-27273042329609L,
						-27273042329610L,
						-27273042329609L,
						-27273042329610L,
						-27273042329611L,
						-27273042329608L,
						-27273042329611L
					},
					0L,
					0L, (byte)1,
					true,
					true)
			}, new LongPair2(-27273042329608L, -27273042329609L), new LongPair2(-27273042329610L, -27273042329611L)
		);
	}
}
