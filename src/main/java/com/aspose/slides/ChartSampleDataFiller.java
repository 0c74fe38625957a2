package com.aspose.slides;

/**
 * Fills a new chart with sample data: a small table is written to the first worksheet of the
 * chart's workbook (series names in the first row, categories or X values in the first column)
 * and the chart's categories and series are then bound to its cells, as a workbook range would
 * bind them.
 */
class ChartSampleDataFiller
{
	private static final String[] CATEGORIES = { "Category 1", "Category 2", "Category 3", "Category 4" };

	/**
	 * Writes the sample table for the chart type and binds the chart data to it. Extended chart
	 * types also get their default chart style and color style.
	 */
	final void fill(Chart chart, int type)
	{
		ChartData chartData = (ChartData)chart.getChartData();
		ChartDataWorkbook workbook = (ChartDataWorkbook)chartData.getChartDataWorkbook();
		Object[][] table = getTable(type);
		for (int row = 0; row < table.length; row++)
		{
			for (int col = 0; col < table[row].length; col++)
			{
				if (table[row][col] != null)
				{
					workbook.getCell("Sheet1", row, col).setValue(table[row][col]);
				}
			}
		}

		ChartDataFillerBase filler;
		if (ChartTypeCharacterizer.isChartTypeBubble(type))
		{
			filler = new BubbleChartDataWriter();
		}
		else if (ChartTypeCharacterizer.isChartTypeScatter(type))
		{
			filler = new SeriesDataBinder();
		}
		else
		{
			chartData.getCategories().setUseCells(true);
			filler = new WorksheetDataFiller();
		}
		new FormulaBinding("Sheet1!$A$1:$" + columnName(table[0].length - 1) + "$" + table.length, chartData)
				.applyFormula(filler);

		// a new pie or doughnut colors each point (slice) on its own (c:varyColors)
		if (ChartTypeCharacterizer.isChartTypePie(type) || ChartTypeCharacterizer.isChartTypeDoughnut(type))
		{
			for (int i = 0; i < chartData.getSeries().size(); i++)
			{
				((ChartSeries)chartData.getSeries().get_Item(i)).setColorVaried(true);
			}
		}

		if (ChartTypeCharacterizer.isChartExType(type))
		{
			chart.getChartRenderer().loadStyles(0);
			chart.getChartRenderer().loadColorStyles(0);
		}
	}

	/**
	 * The sample table: pie and doughnut charts and the extended types get one series, scatter
	 * charts X and Y values, bubble charts X, Y and size values, stock charts the values their
	 * type needs (volume, open, high, low, close) and all others three series over four
	 * categories.
	 */
	private static Object[][] getTable(int type)
	{
		if (ChartTypeCharacterizer.isChartTypeBubble(type))
		{
			return new Object[][] {
				{ "X-Values", "Y-Values", "Size" },
				{ 0.7, 2.7, 10.0 },
				{ 1.8, 3.2, 4.0 },
				{ 2.6, 0.8, 8.0 } };
		}
		if (ChartTypeCharacterizer.isChartTypeScatter(type))
		{
			return new Object[][] {
				{ "X-Values", "Y-Values" },
				{ 0.7, 2.7 },
				{ 1.8, 3.2 },
				{ 2.6, 0.8 } };
		}
		if (ChartTypeCharacterizer.isChartTypeStock(type))
		{
			// 58 high-low-close, 59 open-high-low-close, 60 volume-high-low-close,
			// 61 volume-open-high-low-close
			boolean volume = type == 60 || type == 61;
			boolean open = type == 59 || type == 61;
			String[] days = { "Day 1", "Day 2", "Day 3", "Day 4", "Day 5" };
			double[][] columns = {
				{ 70, 120, 150, 135, 148 },
				{ 44, 25, 38, 50, 34 },
				{ 55, 57, 57, 58, 58 },
				{ 11, 12, 13, 11, 25 },
				{ 25, 38, 50, 35, 43 } };
			String[] names = { "Volume", "Open", "High", "Low", "Close" };
			int count = 3 + (volume ? 1 : 0) + (open ? 1 : 0);
			Object[][] table = new Object[days.length + 1][count + 1];
			int col = 1;
			for (int i = 0; i < names.length; i++)
			{
				if ((i == 0 && !volume) || (i == 1 && !open))
				{
					continue;
				}
				table[0][col] = names[i];
				for (int row = 0; row < days.length; row++)
				{
					table[row + 1][col] = columns[i][row];
				}
				col++;
			}
			for (int row = 0; row < days.length; row++)
			{
				table[row + 1][0] = days[row];
			}
			return table;
		}
		if (ChartTypeCharacterizer.isChartTypePie(type) || ChartTypeCharacterizer.isChartTypeDoughnut(type))
		{
			return new Object[][] {
				{ null, "Sales" },
				{ "1st Qtr", 8.2 },
				{ "2nd Qtr", 3.2 },
				{ "3rd Qtr", 1.4 },
				{ "4th Qtr", 1.2 } };
		}
		if (ChartTypeCharacterizer.isChartExType(type))
		{
			return new Object[][] {
				{ null, "Series 1" },
				{ CATEGORIES[0], 4.3 },
				{ CATEGORIES[1], 2.5 },
				{ CATEGORIES[2], 3.5 },
				{ CATEGORIES[3], 4.5 } };
		}
		return new Object[][] {
			{ null, "Series 1", "Series 2", "Series 3" },
			{ CATEGORIES[0], 4.3, 2.4, 2.0 },
			{ CATEGORIES[1], 2.5, 4.4, 2.0 },
			{ CATEGORIES[2], 3.5, 1.8, 3.0 },
			{ CATEGORIES[3], 4.5, 2.8, 5.0 } };
	}

	/** The letters of a 0-based column index ("A" for 0, "D" for 3). */
	private static String columnName(int column)
	{
		String name = "";
		for (int c = column + 1; c > 0; c = (c - 1) / 26)
		{
			name = (char)('A' + (c - 1) % 26) + name;
		}
		return name;
	}
}
