package com.aspose.slides;

/**
 * Chart type questions the renderers ask, on top of ChartTypeCharacterizer: about a chart (its
 * 3-D rotation, its 3-D renderer) and about the direction of a 3-D bar shape, given as the
 * chart type of the shape (vertical for the column types, horizontal for the bar types).
 */
final class ChartTypeUtils
{
	private ChartTypeUtils()
	{
	}

	/**
	 * Types without axes (pie, doughnut, treemap, sunburst, map) draw no grid lines.
	 */
	static boolean hasNoGridLines(int type)
	{
		return ChartTypeCharacterizer.isAxisless(type);
	}

	/**
	 * Shapes of the bar types lie horizontally.
	 */
	static boolean isHorizontal(int direction)
	{
		return ChartTypeCharacterizer.isChartTypeBar(direction);
	}

	/**
	 * Shapes of the column types stand vertically.
	 */
	static boolean isVertical(int direction)
	{
		return ChartTypeCharacterizer.isChartTypeColumn(direction);
	}

	/**
	 * The 3-D rotation of a chart applies only to a chart drawn in 3-D.
	 */
	static boolean isRotationDisabled(Chart chart)
	{
		return !ChartTypeCharacterizer.is3DChart(chart.getType());
	}

	/**
	 * The 3-D pies (27, 30) are drawn by the simple 3-D renderer, the other 3-D types by the full
	 * one.
	 */
	static boolean isSimple3D(Chart chart)
	{
		return chart.getType() == 27 || chart.getType() == 30;
	}

	/**
	 * The clustered 3-D column and bar types (of every shape), whose series stand side by side
	 * instead of one behind the other.
	 */
	static boolean isClusteredType(int type)
	{
		int group = ChartTypeCharacterizer.getGroupType(type);
		return group == 15 || group == 39;
	}
}
