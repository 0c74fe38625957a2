/*
 * Builds one fixed preset geometry from literal tables. It has no adjustment values, six named
 * guide formulas, two handles, a single path of four command bytes with eight coordinate entries,
 * and two trailing coordinate pairs. Every call returns a new object made from the same constants.
 */
package com.aspose.slides;

class GeometryTemplates {

	public static Geometry2DPPTXUnsupportedProps createGeometry() {
		// Arguments follow constructor order: adjustments, guides, handles, a null entry, paths,
		// then two LongPair2 values.
		return new Geometry2DPPTXUnsupportedProps(
				new AdjustmentValue[] {
						},
						new GuideFormula[] {
								new GuideFormula("g1",(byte)7,-27273042329602L,13500000L,0L,false),
								new GuideFormula("g2",(byte)13,-27273042329603L,13500000L,0L,false),
								new GuideFormula("x1",(byte)1,-27273042329610L,-27273042329612L,0L,false),
								new GuideFormula("y1",(byte)1,-27273042329611L,-27273042329613L,0L,false),
								new GuideFormula("cd4",(byte)0,-27273042329601L,1L,4L,true),
								new GuideFormula("cd2",(byte)0,-27273042329601L,1L,2L,true) },
								new GeometryHandle[] {
										new GeometryHandle(-27273042329610L,-27273042329607L,0L),
										new GeometryHandle(-27273042329606L,-27273042329611L,-27273042329616L) },
										null,
										new GeometryPath2[] {
												new GeometryPath2(new byte[] {
														(byte)1,(byte)3,(byte)2,(byte)0 },
														new long[] {
														-27273042329608L,-27273042329611L,-27273042329602L,-27273042329603L,-27273042329617L,-27273042329616L,-27273042329610L,-27273042329611L },
														0L,0L,(byte)1,true,true) },
														new LongPair2(-27273042329614L,-27273042329615L),
														new LongPair2(-27273042329610L,-27273042329611L));
	}

}
