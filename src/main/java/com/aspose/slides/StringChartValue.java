package com.aspose.slides;

/**
 * A string value of a chart, such as a series name: either the cells of the chart's workbook
 * that hold it (data source type 0) or a literal string (data source type 1).
 */
public class StringChartValue implements PresentationParent
{
	private final ChartData chartData;
	private final ChartCellCollection cells;
	private int dataSourceType;
	private String literalString;

	/**
	 * The cells become the value's own; literal gives data source type 1, otherwise the value is
	 * read from the cells.
	 */
	StringChartValue(ChartData chartData, ChartCellCollection cells, boolean literal)
	{
		this.chartData = chartData;
		this.cells = cells == null ? new ChartCellCollection(this) : cells;
		this.cells.setParent_Immediate(this);
		this.dataSourceType = literal ? 1 : 0;
	}

	public final PresentationParent getParent_Immediate()
	{
		return chartData;
	}

	/** The texts cached in the chart part for the cells (as loaded), read while no cell is bound. */
	private com.aspose.slides.Collections.Generic.List<Object> cachedTexts;

	final void setCachedTexts(com.aspose.slides.Collections.Generic.List<Object> value)
	{
		cachedTexts = value;
	}

	/** 0 when the value is read from cells, 1 when it is a literal string. */
	final int getDataSourceType()
	{
		return dataSourceType;
	}

	final void setDataSourceType(int value)
	{
		dataSourceType = value;
	}

	final IChartCellCollection getAsCells()
	{
		return cells;
	}

	final String getAsLiteralString()
	{
		return literalString;
	}

	final void setAsLiteralString(String value)
	{
		literalString = value;
	}

	/** The cells for data source type 0, else the literal string. */
	final Object getData()
	{
		return dataSourceType == 0 ? cells : literalString;
	}

	/** The absolute address of the cells, with the sheet name, as written to a formula. */
	final String getCellsAddressInWorkbook()
	{
		return cells.getCellsAddress();
	}

	/** The cell texts joined by spaces for data source type 0, else the literal string ("" for none). */
	@Override
	public String toString()
	{
		if (dataSourceType == 0 && cells.getCount() == 0 && cachedTexts != null && cachedTexts.size() > 0)
		{
			StringBuilder text = new StringBuilder();
			for (int i = 0; i < cachedTexts.size(); i++)
			{
				text.append(i > 0 ? " " : "").append(cachedTexts.get_Item(i));
			}
			return text.toString();
		}
		if (dataSourceType == 0)
		{
			return cells.getConcatenatedValuesFromCells();
		}
		return literalString == null ? "" : literalString;
	}
}
