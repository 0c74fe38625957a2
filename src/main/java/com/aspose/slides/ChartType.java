package com.aspose.slides;

/**
 * Chart type codes named by the code (see ChartTypeCharacterizer for the code ranges).
 */
public final class ChartType
{
	private ChartType()
	{
	}

	/**
	 * Plain pie.
	 */
	public static final int Pie = 26;

	/**
	 * Reported by a chart whose series have different types; it cannot be assigned.
	 */
	public static final int SeriesOfMixedTypes = 73;
}
