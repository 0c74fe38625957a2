/*
 * Builds the default unsupported-property set for a 2D geometry. Each call constructs new objects:
 * an empty adjustment-value array, seven guide formulas, six geometry handles, a null argument, a
 * single geometry path, and two long pairs, all from fixed literals.
 */
package com.aspose.slides;

class Geometry2DDefaults
{
	public static Geometry2DPPTXUnsupportedProps create()
		{

		// The empty AdjustmentValue array means these defaults carry no adjustment values. The
		// path's command bytes and point array are passed with the lengths they have here, so a
		// change to one may need a matching change to the other.
		return new Geometry2DPPTXUnsupportedProps(new AdjustmentValue[0],
			new GuideFormula[] { 
				new GuideFormula("it", (byte)0, -27273042329603L, 7L, 12L, false), 
				new GuideFormula("ir", (byte)0, -27273042329602L, 7L, 12L, false), 
				new GuideFormula("ib", (byte)0, -27273042329603L, 11L, 12L, false), 
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true), 
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true), 
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true), 
				new GuideFormula("wd12", (byte)0, -27273042329602L, 1L, 12L, true)
			},
			new GeometryHandle[] { 
					new GeometryHandle(-27273042329608L, -27273042329609L, -27273042329615L), 
					new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329616L), 
					new GeometryHandle(-27273042329608L, -27273042329611L, -27273042329617L), 
					new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329617L), 
					new GeometryHandle(-27273042329610L, -27273042329611L, -27273042329617L), 
					new GeometryHandle(-27273042329606L, -27273042329607L, 0L)
			}, null,
			new GeometryPath2[] { 
				new GeometryPath2(new byte[]{1, 2, 2, 0}, new long[]{
				- 27273042329608L, -27273042329611L, -27273042329608L, -27273042329609L, -27273042329610L, -27273042329611L}, 0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329618L, -27273042329612L), new LongPair2(-27273042329613L, -27273042329614L));
		}
}
