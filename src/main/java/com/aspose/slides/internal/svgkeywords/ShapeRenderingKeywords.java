package com.aspose.slides.internal.svgkeywords;

/**
 * Keywords of the shape-rendering property.
 */
public class ShapeRenderingKeywords
{
	/**
	 * Codes 0 auto, 1 optimizeSpeed, 2 crispEdges, 3 geometricPrecision, 4 inherit. Any other code
	 * is written as "auto".
	 */
	public static String toKeyword(int value)
	{
		switch (value)
		{
			case 1:
				return "optimizeSpeed";
			case 2:
				return "crispEdges";
			case 3:
				return "geometricPrecision";
			case 4:
				return "inherit";
			default:
				return "auto";
		}
	}
}
