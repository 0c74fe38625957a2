/*
 * Builds a default Geometry2DPPTXUnsupportedProps from literal tables, using the same argument
 * order as the other geometry default classes. Here the adjustment array is empty. Each call
 * returns a newly built object.
 */
package com.aspose.slides;

class LeftRightArrowDefaults {
    /**
     * Contains fourteen guides. dx1 and dx2 scale the same operand by 49/48 and 10/48. il, ir and
     * ib use the fixed ratios 1/6, 5/6 and 2/3. Only hd3, hd4, 3cd4 and cd4 set the final flag to
     * true.
     */
    public static Geometry2DPPTXUnsupportedProps createDefaultGeometry() {
        // Two handles follow, both with the same first operand, then null for the path rectangles.
        // The single path has four command bytes (1, 5, 5 and 0) against fourteen values, and is
        // followed by the two LongPair2 values.
        return   new Geometry2DPPTXUnsupportedProps(
        		    new AdjustmentValue[]{ },
        		     new GuideFormula[]{ 		    		
        		    		 new GuideFormula("dx1", (byte)0, -27273042329602L, 49L, 48L, false),
        		    		 new GuideFormula("dx2", (byte)0, -27273042329602L, 10L, 48L, false),
        		    		 new GuideFormula("x1", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
        		    		 new GuideFormula("x2", (byte)1, -27273042329606L, 0L, -27273042329613L, false),
        		    		 new GuideFormula("x3", (byte)1, -27273042329606L, -27273042329613L, 0L, false),
        		    		 new GuideFormula("x4", (byte)1,-27273042329606L, -27273042329612L, 0L, false),
        		    		 new GuideFormula("y1", (byte)1, -27273042329609L, 0L, -27273042329622L, false),
        		    		 new GuideFormula("il", (byte)0, -27273042329602L, 1L, 6L, false),
        		    		 new GuideFormula("ir", (byte)0, -27273042329602L, 5L, 6L, false),
        		    		 new GuideFormula("ib", (byte)0, -27273042329603L, 2L, 3L, false),
        		    		 new GuideFormula("hd3", (byte)0, -27273042329603L, 1L, 3L, true),
        		    		 new GuideFormula("hd4", (byte)0, -27273042329603L, 1L, 4L, true),
        		    		 new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
        		    		 new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
        		     }, new GeometryHandle[]{ 		    		
        		    		new GeometryHandle(-27273042329606L, -27273042329623L, -27273042329624L),
        		    		new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329625L),
        		     }, 
        		     null,
        		     new GeometryPath2[]{ 	
			        		 new GeometryPath2(new byte[]{
				        		 (byte)1, (byte)5, (byte)5, (byte)0

				        	},
				        			new long[] {
										-27273042329606L, -27273042329623L, -27273042329616L, -27273042329618L, -27273042329617L,
										-27273042329623L, -27273042329606L, -27273042329611L, -27273042329614L, -27273042329623L,
										-27273042329615L, -27273042329618L, -27273042329606L, -27273042329623L
									},
									0L,
									0L,
									(byte)1,
									true,
									true)
			            }, 
        		     new LongPair2(-27273042329619L, -27273042329623L),
        		     new LongPair2(-27273042329620L, -27273042329621L)		    
	    );
    }
}
