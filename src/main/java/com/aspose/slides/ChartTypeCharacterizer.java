package com.aspose.slides;

/**
 * Properties of the chart type codes (IChartSeries.getType, IChart.getType). The code ranges
 * follow the axis roles the chart writer gives each code: 0-18 column (0-2 flat, 3-18 3-D:
 * clustered, stacked, 100% stacked and standard for box, cylinder, cone and pyramid), 19-25 line
 * (22-24 with markers, 25 3-D), 26-31 pie, 32-46 bar (32, 34, 35 flat, 34 clustered), 47-52
 * area (50-52 3-D), 53-57 scatter (53 markers only), 58-61 stock, 62-65 surface (62, 63 3-D),
 * 66-67 doughnut, 68-69 bubble, 70-72 radar (72 filled), 73 mixed, 74-81 the extended types.
 */
final class ChartTypeCharacterizer
{
	private ChartTypeCharacterizer()
	{
	}

	static boolean isChartTypeColumn(int type)
	{
		return type >= 0 && type <= 18;
	}

	static boolean isChartTypeLine(int type)
	{
		return type >= 19 && type <= 25;
	}

	static boolean isChartTypePie(int type)
	{
		return type >= 26 && type <= 31;
	}

	/**
	 * Horizontal bars.
	 */
	static boolean isChartTypeBar(int type)
	{
		return type >= 32 && type <= 46;
	}

	static boolean isChartTypeArea(int type)
	{
		return type >= 47 && type <= 52;
	}

	static boolean isChartTypeScatter(int type)
	{
		return type >= 53 && type <= 57;
	}

	static boolean isChartTypeStock(int type)
	{
		return type >= 58 && type <= 61;
	}

	static boolean isChartTypeDoughnut(int type)
	{
		return type == 66 || type == 67;
	}

	static boolean isChartTypeBubble(int type)
	{
		return type == 68 || type == 69;
	}

	static boolean isChartTypeRadar(int type)
	{
		return type >= 70 && type <= 72;
	}

	/**
	 * The extended chart types (74-81), which have no log scale.
	 */
	static boolean isChartExType(int type)
	{
		return type >= 74 && type <= 81;
	}

	/**
	 * Stacked (not 100% stacked) column, line, bar and area types.
	 */
	static boolean isStacked(int type)
	{
		switch (type)
		{
			case 1:
			case 4:
			case 8:
			case 12:
			case 16:
			case 20:
			case 23:
			case 32:
			case 36:
			case 39:
			case 42:
			case 45:
			case 48:
			case 51:
				return true;
			default:
				return false;
		}
	}

	/**
	 * 100% stacked column, line, bar and area types.
	 */
	static boolean isPercentStacked(int type)
	{
		switch (type)
		{
			case 2:
			case 5:
			case 9:
			case 13:
			case 17:
			case 21:
			case 24:
			case 35:
			case 37:
			case 40:
			case 43:
			case 46:
			case 49:
			case 52:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Types drawn in 3-D: the 3-D column, bar, line, pie and area types and 3-D surfaces.
	 */
	static boolean is3DChart(int type)
	{
		return (type >= 3 && type <= 18) || type == 25 || type == 27 || type == 30 || isBar3DChart(type)
			|| (type >= 50 && type <= 52) || type == 62 || type == 63;
	}

	/**
	 * 3-D horizontal bars.
	 */
	static boolean isBar3DChart(int type)
	{
		return type == 33 || (type >= 36 && type <= 46);
	}

	/**
	 * Types with a series (depth) axis besides the category and value axes.
	 */
	static boolean requiresZValues(int type)
	{
		return (type >= 3 && type <= 18) || type == 25 || isBar3DChart(type) || (type >= 50 && type <= 52)
			|| (type >= 62 && type <= 65);
	}

	/**
	 * Types with Z values whose series stand one behind the other, so that their series axis is
	 * drawn: all but the 3-D column and bar types that place their series side by side or stack
	 * them in one row (clustered, stacked and 100% stacked; only the standard 3-D columns 6, 10,
	 * 14 and 18 put each series in a row of its own).
	 */
	static boolean hasSeriesDepth(int type)
	{
		return requiresZValues(type) && !isBar3DChart(type) && !(type >= 3 && type <= 18 && getGroupType(type) != 18);
	}

	/**
	 * Types without axes: pie, doughnut and the extended types 74, 75 and 81.
	 */
	static boolean isAxisless(int type)
	{
		return isChartTypePie(type) || isChartTypeDoughnut(type) || type == 74 || type == 75 || type == 81;
	}

	/**
	 * Types whose points are placed by X and Y values (scatter and bubble).
	 */
	static boolean isSeriesUsesXValueCoordinate(int type)
	{
		return isChartTypeScatter(type) || isChartTypeBubble(type);
	}

	/**
	 * Types with one value per category.
	 */
	static boolean isSeriesUsesValueCoordinate(int type)
	{
		return type >= 0 && type <= 81 && type != 73 && !isSeriesUsesXValueCoordinate(type);
	}

	/**
	 * Types plotted against a category axis.
	 */
	static boolean isCategoryType(int type)
	{
		return isSeriesUsesValueCoordinate(type) && !isAxisless(type);
	}

	/**
	 * Types whose series are drawn as lines (and get a line legend key): line, scatter with lines
	 * and radar without fill.
	 */
	static boolean isChartTypeWithLines(int type)
	{
		return isChartTypeLine(type) || (type >= 54 && type <= 57) || type == 70 || type == 71;
	}

	/**
	 * Error bars along X: flat horizontal bars, scatter and bubble.
	 */
	static boolean isErrorBarsXAllowed(int type)
	{
		return type == 32 || type == 34 || type == 35 || isSeriesUsesXValueCoordinate(type);
	}

	/**
	 * Error bars along Y: flat column, line and area, scatter and bubble.
	 */
	static boolean isErrorBarsYAllowed(int type)
	{
		return (type >= 0 && type <= 2) || (type >= 19 && type <= 24) || (type >= 47 && type <= 49)
			|| isSeriesUsesXValueCoordinate(type);
	}

	/**
	 * Types the chart layout engine lays out and renders (the flat types and the extended types
	 * with axes or with the tree layouts).
	 */
	static boolean isSupported(int type)
	{
		switch (type)
		{
			case 0:
			case 1:
			case 2:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 26:
			case 28:
			case 29:
			case 31:
			case 32:
			case 34:
			case 35:
			case 47:
			case 48:
			case 49:
			case 53:
			case 54:
			case 55:
			case 56:
			case 57:
			case 58:
			case 59:
			case 60:
			case 61:
			case 66:
			case 67:
			case 68:
			case 69:
			case 70:
			case 71:
			case 72:
			case 74:
			case 75:
			case 76:
			case 77:
			case 78:
			case 79:
			case 80:
				return true;
			default:
				return false;
		}
	}

	/**
	 * The axis set of the type: 0 none, 1 a vertical category axis only (type 80), 2 horizontal
	 * category and vertical value axes, 3 radar, 4 horizontal bars (vertical category axis), 5
	 * two value axes (scatter, bubble), 6 category, value and series axes, 7 the extended types
	 * with category and value axes, 8 type 77 (with a secondary value axis).
	 */
	static int getAxisGroupKind(int type)
	{
		if (isAxisless(type))
		{
			return 0;
		}
		if (type == 80)
		{
			return 1;
		}
		if (isChartTypeRadar(type))
		{
			return 3;
		}
		if (isChartTypeBar(type))
		{
			return 4;
		}
		if (isSeriesUsesXValueCoordinate(type))
		{
			return 5;
		}
		if (requiresZValues(type))
		{
			return 6;
		}
		if (type == 76 || type == 78 || type == 79)
		{
			return 7;
		}
		if (type == 77)
		{
			return 8;
		}
		if ((type >= 0 && type <= 61))
		{
			return 2;
		}
		return -1;
	}

	/**
	 * Type 76 takes its horizontal category labels from its own series elements.
	 */
	static boolean usesPlainCategoryAxis(int type)
	{
		return type == 76;
	}

	/**
	 * A vertical category axis with one label level (type 80); bar charts may have more.
	 */
	static boolean isSingleLevelCategoryType(int type)
	{
		return getAxisGroupKind(type) == 1;
	}

	/**
	 * The code of the series group a series of the type is drawn in: series whose types give the
	 * same code can share one group. The code is the lowest type of the same family, grouping and
	 * dimension: lines with markers the line codes, exploded pies the pie codes, all scatter types
	 * 53, both doughnuts 66 and the two unfilled radars 70; every other type is its own code.
	 * The 3-D columns share the pyramid code of their grouping (15-18) instead, since
	 * ChartSeriesGroupCollectionImpl.placeSeries gives each series of code 3 a group of its own.
	 * The horizontal bars take the codes that ChartAxesWriter.getOrderedAxes gives the vertical
	 * axis first: 7-9 the flat clustered, stacked and 100% stacked bars, 39-41 the 3-D ones (all
	 * shapes of a grouping share one), and the plain area, whose own code 47 is among them, 38.
	 */
	static int getGroupType(int type)
	{
		if (type >= 3 && type <= 18)
		{
			return 15 + (type - 3) % 4;
		}
		if (type >= 22 && type <= 24)
		{
			return type - 3;
		}
		if (type == 29 || type == 30)
		{
			return type - 3;
		}
		if (type == 32 || type == 34 || type == 35)
		{
			return type == 34 ? 7 : type == 32 ? 8 : 9;
		}
		if (type == 33 || type == 36 || type == 37)
		{
			return type == 33 ? 39 : type + 4;
		}
		if (type >= 38 && type <= 46)
		{
			// clustered, stacked and 100% stacked in turn, as the 3-D bars 33, 36 and 37
			return 39 + (type - 38) % 3;
		}
		if (type == 47)
		{
			return 38;
		}
		if (isChartTypeScatter(type))
		{
			return 53;
		}
		if (type == 67)
		{
			return 66;
		}
		if (type == 71)
		{
			return 70;
		}
		return type;
	}

	/**
	 * Types whose series are drawn without markers although their marker symbol is automatic: the
	 * lines without markers (19-21, the 3-D line 25), the scatters with lines only (55, 57) and
	 * the plain and filled radars (70, 72).
	 */
	static boolean requiresSeriesAdjustment(int type)
	{
		switch (type)
		{
			case 19:
			case 20:
			case 21:
			case 25:
			case 55:
			case 57:
			case 70:
			case 72:
				return true;
			default:
				return false;
		}
	}
}
