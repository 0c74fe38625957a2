/*
 * Supplies the fixed description of one preset shape as a Geometry2DPPTXUnsupportedProps built
 * entirely from literals. The literals are passed to the constructor in order: two adjustment
 * values, named guide formulas, five handles, one path rectangle, a single path and two long
 * pairs. The path gets a command byte array, a long array and the same trailing 0, 0, 1, true,
 * true as the shape in PresetGeometryProps1. Nothing is cached, so each call builds the whole
 * structure anew.
 */
package com.aspose.slides;

/**
 * Declares no fields; getUnsupportedProps is its only declared method.
 */
class PresetGeometryProps3
{
	
    /** 
     Gets the unsupported props for this preset geometry.
    
     @return The props.*/
	public static Geometry2DPPTXUnsupportedProps getUnsupportedProps()
	{
		// Guides dxPos and dyPos take 27273042316901L and 27273042316902L as second operand, and
		// the rectangle repeats them in its first and fourth slots. It bounds each with
		// -2147483647 and 2147483647, not Long.MAX_VALUE. Guides xl, xt, xr, xb, yl, yt, yr and yb
		// share byte code 3 and first operand -27273042329621L. Only 3cd4, cd2 and cd4 set the
		// final flag. The fifth handle repeats the third handle's last value, and its first two
		// match the rectangle's last two. The first long pair equals the first two entries of the
		// path's long array.
		return new Geometry2DPPTXUnsupportedProps
		(
			// Adjustments:
			new AdjustmentValue[] {
				new AdjustmentValue("adj1", -20833),
				new AdjustmentValue("adj2", 62500),
			},
			
			// Guide Formulas:
			new GuideFormula[] {
				new GuideFormula("dxPos", (byte) 0, -27273042329602L, 27273042316901L, 100000, false),
				new GuideFormula("dyPos", (byte) 0, -27273042329603L, 27273042316902L, 100000, false),
				new GuideFormula("xPos", (byte) 1, -27273042329606L, -27273042329612L, 0, false),
				new GuideFormula("yPos", (byte) 1, -27273042329607L, -27273042329613L, 0, false),
				new GuideFormula("dx", (byte) 1, -27273042329614L, 0, -27273042329606L, false),
				new GuideFormula("dy", (byte) 1, -27273042329615L, 0, -27273042329607L, false),
				new GuideFormula("dq", (byte) 0, -27273042329612L, -27273042329603L, -27273042329602L, false),
				new GuideFormula("ady", (byte) 4, -27273042329613L, 0, 0, false),
				new GuideFormula("adq", (byte) 4, -27273042329618L, 0, 0, false),
				new GuideFormula("dz", (byte) 1, -27273042329619L, 0, -27273042329620L, false),
				new GuideFormula("xg1", (byte) 3, -27273042329612L, 7, 2, false),
				new GuideFormula("xg2", (byte) 3, -27273042329612L, 10, 5, false),
				new GuideFormula("x1", (byte) 0, -27273042329602L, -27273042329622L, 12, false),
				new GuideFormula("x2", (byte) 0, -27273042329602L, -27273042329623L, 12, false),
				new GuideFormula("yg1", (byte) 3, -27273042329613L, 7, 2, false),
				new GuideFormula("yg2", (byte) 3, -27273042329613L, 10, 5, false),
				new GuideFormula("y1", (byte) 0, -27273042329603L, -27273042329626L, 12, false),
				new GuideFormula("y2", (byte) 0, -27273042329603L, -27273042329627L, 12, false),
				new GuideFormula("t1", (byte) 3, -27273042329612L, -27273042329608L, -27273042329614L, false),
				new GuideFormula("xl", (byte) 3, -27273042329621L, -27273042329608L, -27273042329630L, false),
				new GuideFormula("t2", (byte) 3, -27273042329613L, -27273042329624L, -27273042329614L, false),
				new GuideFormula("xt", (byte) 3, -27273042329621L, -27273042329632L, -27273042329624L, false),
				new GuideFormula("t3", (byte) 3, -27273042329612L, -27273042329614L, -27273042329610L, false),
				new GuideFormula("xr", (byte) 3, -27273042329621L, -27273042329610L, -27273042329634L, false),
				new GuideFormula("t4", (byte) 3, -27273042329613L, -27273042329614L, -27273042329624L, false),
				new GuideFormula("xb", (byte) 3, -27273042329621L, -27273042329636L, -27273042329624L, false),
				new GuideFormula("t5", (byte) 3, -27273042329612L, -27273042329628L, -27273042329615L, false),
				new GuideFormula("yl", (byte) 3, -27273042329621L, -27273042329628L, -27273042329638L, false),
				new GuideFormula("t6", (byte) 3, -27273042329613L, -27273042329609L, -27273042329615L, false),
				new GuideFormula("yt", (byte) 3, -27273042329621L, -27273042329640L, -27273042329609L, false),
				new GuideFormula("t7", (byte) 3, -27273042329612L, -27273042329615L, -27273042329628L, false),
				new GuideFormula("yr", (byte) 3, -27273042329621L, -27273042329628L, -27273042329642L, false),
				new GuideFormula("t8", (byte) 3, -27273042329613L, -27273042329615L, -27273042329611L, false),
				new GuideFormula("yb", (byte) 3, -27273042329621L, -27273042329644L, -27273042329611L, false),
				new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
				new GuideFormula("cd2", (byte) 0, -27273042329601L, 1, 2, true),
				new GuideFormula("cd4", (byte) 0, -27273042329601L, 1, 4, true),
			},
			
			new GeometryHandle[] {
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329646L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329647L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329648L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0),
				new GeometryHandle(-27273042329614L, -27273042329615L, -27273042329648L),
			},
			
			new GeometryPathRect[] {
				new GeometryPathRect(false, 27273042316901L, -2147483647, 2147483647, 27273042316902L, -2147483647, 2147483647, -27273042329614L, -27273042329615L),
			},
				
			// Paths:
			new GeometryPath2[] {
				new GeometryPath2
				(
					new byte[] {
						1, 2, 2, 2, 
						2, 2, 2, 2, 
						2, 2, 2, 2, 
						2, 2, 2, 2, 
						0, },
					new long[] {
						-27273042329608L, -27273042329609L, -27273042329624L, -27273042329609L, 
						-27273042329633L, -27273042329641L, -27273042329625L, -27273042329609L, 
						-27273042329610L, -27273042329609L, -27273042329610L, -27273042329628L, 
						-27273042329635L, -27273042329643L, -27273042329610L, -27273042329629L, 
						-27273042329610L, -27273042329611L, -27273042329625L, -27273042329611L, 
						-27273042329637L, -27273042329645L, -27273042329624L, -27273042329611L, 
						-27273042329608L, -27273042329611L, -27273042329608L, -27273042329629L, 
						-27273042329631L, -27273042329639L, -27273042329608L, -27273042329628L, 
					},
					0, 0, 
					(byte) 1, 
					true, 
					true
				),
			},
			
			new LongPair2(-27273042329608L, -27273042329609L),
			
			new LongPair2(-27273042329610L, -27273042329611L)
		);
	}
}
