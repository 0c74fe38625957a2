/*
 * Supplies one fixed preset shape geometry as a Geometry2DPPTXUnsupportedProps built entirely from
 * literal values. The object bundles two named adjustment values, nineteen named guide formulas,
 * six handles, a null fourth argument, one path and two LongPair2 values. The same large negative
 * constants recur across the guides, handles, path and pairs. Nothing is read from outside, so the
 * result depends on no input or state.
 */
package com.aspose.slides;

/**
 * Holds no fields; its one static method is the only member and the only way to get the geometry.
 */
class PresetGeometryFactory3
{
	/**
	 * Each call constructs new arrays and a new geometry object, so no instance is shared between
	 * calls and nothing here can fail on input data.
	 */
	public static Geometry2DPPTXUnsupportedProps createPresetGeometry() 
	{
		// Guide formulas take a name, an operation byte, three long operands and a flag; the last
		// five set the flag and use small literal operands such as 1 and 2 or 3 and 4. The single
		// path has six command bytes and ten coordinate values, followed by two zero longs, the
		// byte 1 and two true flags.
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]{
				
				new AdjustmentValue("hf", 105146L), 
				new AdjustmentValue("vf", 110557L)},
			
			
			new GuideFormula[]{
				
				new GuideFormula("swd2", (byte)0, -27273042329626L, 27273042316901L, 100000L, false), 
				new GuideFormula("shd2", (byte)0, -27273042329627L, 27273042316902L, 100000L, false), 
				new GuideFormula("svc", (byte)0, -27273042329607L, 27273042316902L, 100000L, false), 
				new GuideFormula("dx1", (byte)7, -27273042329612L, 1080000L, 0L, false), 
				new GuideFormula("dx2", (byte)7, -27273042329612L, 18360000L, 0L, false), 
				new GuideFormula("dy1", (byte)13, -27273042329613L, 1080000L, 0L, false), 
				new GuideFormula("dy2", (byte)13, -27273042329613L, 18360000L, 0L, false), 
				new GuideFormula("x1", (byte)1, -27273042329606L, 0L, -27273042329615L, false), 
				new GuideFormula("x2", (byte)1, -27273042329606L, 0L, -27273042329616L, false), 
				new GuideFormula("x3", (byte)1, -27273042329606L, -27273042329616L, 0L, false), 
				new GuideFormula("x4", (byte)1, -27273042329606L, -27273042329615L, 0L, false), 
				new GuideFormula("y1", (byte)1, -27273042329614L, 0L, -27273042329617L, false), 
				new GuideFormula("y2", (byte)1, -27273042329614L, 0L, -27273042329618L, false), 
				new GuideFormula("it", (byte)0, -27273042329623L, -27273042329616L, -27273042329615L, false), 
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true), 
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true), 
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true), 
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true), 
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)},
			
				
			new GeometryHandle[]{
				
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329628L), 
				new GeometryHandle(-27273042329619L, -27273042329623L, -27273042329629L), 
				new GeometryHandle(-27273042329620L, -27273042329624L, -27273042329630L), 
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329630L), 
				new GeometryHandle(-27273042329621L, -27273042329624L, -27273042329630L), 
				new GeometryHandle(-27273042329622L, -27273042329623L, 0L)},
			
			
			null,			
			new GeometryPath2[]{
				
				new GeometryPath2(
				
					new byte[]{(byte)1, (byte)2, (byte)2, (byte)2, (byte)2, (byte)0},
					
					new long[]{-27273042329619L, -27273042329623L, -27273042329606L, -27273042329609L, -27273042329622L, -27273042329623L, -27273042329621L, -27273042329624L, -27273042329620L, -27273042329624L},
					
					
					0L, 0L, (byte)1, true, true)},
			
			
			new LongPair2(-27273042329620L, -27273042329625L), 
			new LongPair2(-27273042329621L, -27273042329624L));
	}
}
