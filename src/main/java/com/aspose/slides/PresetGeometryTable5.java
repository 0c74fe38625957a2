/*
 * Builds a fixed preset geometry from literal values: no adjustment values, eight guide formulas,
 * four handles, four drawing paths and two trailing point pairs. Each call constructs new arrays
 * and objects rather than returning a shared instance.
 */
package com.aspose.slides;

class PresetGeometryTable5 
{
	/**
	 * The last three formulas share one first operand and differ only in the number pairs 1 and 4,
	 * 1 and 2, and 3 and 4; only these three have the final flag set. In each path, the long array
	 * holds two values per non-zero command byte: the first path has seven non-zero bytes and
	 * fourteen longs.
	 */
	public static Geometry2DPPTXUnsupportedProps createGeometry()
	{
		// The fourth path repeats the first path's first four point pairs, and the third path is
		// the second with its last two pairs swapped. The two trailing pairs equal the first and
		// third points of the first path.
		return new Geometry2DPPTXUnsupportedProps(
		new AdjustmentValue[] {  },
		new GuideFormula[] { new GuideFormula("dx2", (byte)0, -27273042329604L, 3L, 8L, false), new GuideFormula("g9", (byte)1, -27273042329607L, 0L, -27273042329612L, false), new GuideFormula("g10", (byte)1, -27273042329607L, -27273042329612L, 0L, false), new GuideFormula("g11", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
			new GuideFormula("g12", (byte)1, -27273042329606L, -27273042329612L, 0L, false), new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true), new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true) },
		new GeometryHandle[] { new GeometryHandle(-27273042329610L, -27273042329607L, 0L), new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329617L), new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329618L), new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329619L) },
		null,
		new GeometryPath2[] { new GeometryPath2( new byte[] { 1, 2, 2, 2, 0, 1, 2, 2, 0 },
			new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L, -27273042329616L, -27273042329607L, -27273042329615L, -27273042329613L, -27273042329615L, -27273042329614L }, 0, 0, (byte)1, false, false),
			new GeometryPath2( new byte[] { 1, 2, 2, 0 },
			new long[] { -27273042329616L, -27273042329607L, -27273042329615L, -27273042329613L, -27273042329615L, -27273042329614L }, 0, 0, (byte)4, false, false),
			new GeometryPath2( new byte[] { 1, 2, 2, 0 },
			new long[] { -27273042329616L, -27273042329607L, -27273042329615L, -27273042329614L, -27273042329615L, -27273042329613L }, 0, 0, (byte)0, true, false),
			new GeometryPath2( new byte[] { 1, 2, 2, 2, 0 },
			new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L }, 0, 0, (byte)0, true, true) },
		new LongPair2(-27273042329608L, -27273042329609L), new LongPair2(-27273042329610L, -27273042329611L));
	}
	
}
