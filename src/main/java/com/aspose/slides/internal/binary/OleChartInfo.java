package com.aspose.slides.internal.binary;

/**
 * A build list entry that builds a chart.
 */
public final class OleChartInfo extends OleBuildEntry<OleChartInfo.BuildData>
{
	public OleChartInfo(ShapeRef shapeRef, BuildData buildData)
	{
		super(shapeRef, buildData);
	}

	/**
	 * How the chart is built: the build type (0 to 4: whole, by series, by category, by series
	 * element, by category element).
	 */
	public static final class BuildData
	{
		private final long type;

		public BuildData(long type)
		{
			this.type = type;
		}

		public long getType()
		{
			return type;
		}
	}
}
