/*
 * Builds the smallest preset geometry set from literal values: no adjustments, only the "cd4",
 * "cd2" and "3cd4" guides, four handles, no GeometryPathRect array, and one path of five bytes and
 * eight long values.
 */
package com.aspose.slides;

class PresetGeometryMinimal
{
	public static Geometry2DPPTXUnsupportedProps createGeometryMinimal()
	{
		// The path's eight values use only the four constants passed in the two closing LongPair2
		// values, and the handles include each of those four as well.
		return new Geometry2DPPTXUnsupportedProps(
                new AdjustmentValue[] { },
				new GuideFormula[]
				{
						new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
						new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
						new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
				},
				new GeometryHandle[]
				{
						new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
						new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329612L),
						new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329613L),
						new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329614L)
				},
				null,
				new GeometryPath2[]
				{
						new GeometryPath2(
								new byte[] { (byte)0x1, (byte)0x2, (byte)0x2, (byte)0x2, (byte)0x0 },
								new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L },
								0L,
								0L,
								(byte)0x1,
								true,
								true
						)
				},
				new LongPair2(-27273042329608L, -27273042329609L),
				new LongPair2(-27273042329610L, -27273042329611L)
		);
	}

}
