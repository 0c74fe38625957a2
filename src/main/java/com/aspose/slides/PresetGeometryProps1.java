/*
 * Supplies the fixed description of one preset shape as a Geometry2DPPTXUnsupportedProps built
 * entirely from literals. The literals are passed to the constructor in order: two adjustment
 * values, named guide formulas, four handles, two path rectangles, a single path and two long
 * pairs. Nothing is cached or shared, and the result depends on no input.
 */
package com.aspose.slides;

/**
 * Declares no fields; getUnsupportedProps is its only declared method.
 */
class PresetGeometryProps1
{
	
    /** 
     Gets the unsupported props for this preset geometry.
    
     @return The props.*/
	public static Geometry2DPPTXUnsupportedProps getUnsupportedProps()
	{
		// Each call allocates new arrays and a new props object, so no result is shared between
		// callers. Each guide formula is a name, a byte code, three operands and a final flag that
		// is true only for cd4, cd2 and 3cd4. The first path rectangle repeats guide a1's operands
		// 27273042316901L, 0, 20000 in its fourth to sixth numeric slots, with Long.MAX_VALUE in
		// the first three. The second rectangle repeats a2's 27273042316902L, -10000, 10000 in its
		// first three slots and holds Long.MAX_VALUE in the next three.
		return new Geometry2DPPTXUnsupportedProps
		(
			// Adjustments:
			new AdjustmentValue[] {
				new AdjustmentValue("adj1", 12500),
				new AdjustmentValue("adj2", 0),
			},
			
			// Guide Formulas:
			new GuideFormula[] {
				new GuideFormula("a1", (byte) 11, 0, 27273042316901L, 20000, false),
				new GuideFormula("a2", (byte) 11, -10000, 27273042316902L, 10000, false),
				new GuideFormula("y1", (byte) 0, -27273042329603L, -27273042329612L, 100000, false),
				new GuideFormula("dy2", (byte) 0, -27273042329614L, 10, 3, false),
				new GuideFormula("y2", (byte) 1, -27273042329614L, 0, -27273042329615L, false),
				new GuideFormula("y3", (byte) 1, -27273042329614L, -27273042329615L, 0, false),
				new GuideFormula("y4", (byte) 1, -27273042329611L, 0, -27273042329614L, false),
				new GuideFormula("y5", (byte) 1, -27273042329618L, 0, -27273042329615L, false),
				new GuideFormula("y6", (byte) 1, -27273042329618L, -27273042329615L, 0, false),
				new GuideFormula("dx1", (byte) 0, -27273042329602L, -27273042329613L, 100000, false),
				new GuideFormula("of2", (byte) 0, -27273042329602L, -27273042329613L, 50000, false),
				new GuideFormula("x1", (byte) 4, -27273042329621L, 0, 0, false),
				new GuideFormula("dx2", (byte) 3, -27273042329622L, 0, -27273042329622L, false),
				new GuideFormula("x2", (byte) 1, -27273042329608L, 0, -27273042329624L, false),
				new GuideFormula("dx5", (byte) 3, -27273042329622L, -27273042329622L, 0, false),
				new GuideFormula("x5", (byte) 1, -27273042329610L, 0, -27273042329626L, false),
				new GuideFormula("dx3", (byte) 2, -27273042329624L, -27273042329627L, 3, false),
				new GuideFormula("x3", (byte) 1, -27273042329625L, -27273042329628L, 0, false),
				new GuideFormula("x4", (byte) 2, -27273042329629L, -27273042329627L, 2, false),
				new GuideFormula("x6", (byte) 1, -27273042329608L, -27273042329626L, 0, false),
				new GuideFormula("x10", (byte) 1, -27273042329610L, -27273042329624L, 0, false),
				new GuideFormula("x7", (byte) 1, -27273042329631L, -27273042329628L, 0, false),
				new GuideFormula("x8", (byte) 2, -27273042329633L, -27273042329632L, 2, false),
				new GuideFormula("x9", (byte) 1, -27273042329610L, 0, -27273042329623L, false),
				new GuideFormula("xAdj", (byte) 1, -27273042329606L, -27273042329621L, 0, false),
				new GuideFormula("xAdj2", (byte) 1, -27273042329606L, 0, -27273042329621L, false),
				new GuideFormula("il", (byte) 8, -27273042329625L, -27273042329631L, 0, false),
				new GuideFormula("ir", (byte) 9, -27273042329627L, -27273042329632L, 0, false),
				new GuideFormula("it", (byte) 0, -27273042329603L, -27273042329612L, 50000, false),
				new GuideFormula("ib", (byte) 1, -27273042329611L, 0, -27273042329640L, false),
				new GuideFormula("cd4", (byte) 0, -27273042329601L, 1, 4, true),
				new GuideFormula("cd2", (byte) 0, -27273042329601L, 1, 2, true),
				new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
			},
			
			new GeometryHandle[] {
				new GeometryHandle(-27273042329637L, -27273042329614L, -27273042329642L),
				new GeometryHandle(-27273042329623L, -27273042329607L, -27273042329643L),
				new GeometryHandle(-27273042329636L, -27273042329618L, -27273042329644L),
				new GeometryHandle(-27273042329635L, -27273042329607L, 0),
			},
			
			new GeometryPathRect[] {
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0, 20000, -27273042329608L, -27273042329614L),
				new GeometryPathRect(false, 27273042316902L, -10000, 10000, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329636L, -27273042329611L),
			},
				
			// Paths:
			new GeometryPath2[] {
				new GeometryPath2
				(
					new byte[] {
						1, 5, 2, 5, 
						0, },
					new long[] {
						-27273042329625L, -27273042329614L, -27273042329629L, -27273042329616L, 
						-27273042329630L, -27273042329617L, -27273042329627L, -27273042329614L, 
						-27273042329632L, -27273042329618L, -27273042329634L, -27273042329620L, 
						-27273042329633L, -27273042329619L, -27273042329631L, -27273042329618L, 
					},
					0, 0, 
					(byte) 1, 
					true, 
					true
				),
			},
			
			new LongPair2(-27273042329638L, -27273042329640L),
			
			new LongPair2(-27273042329639L, -27273042329641L)
		);
	}
}
