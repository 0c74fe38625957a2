package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.odf.StylesheetElement;

/**
 * The workbook embedded with a chart: its worksheets and their cells, the cell and number
 * formats and shared strings of the XLSX package, and the formula calculation over its cells.
 * Cells are found by 0-based row and column, by name ("B3") or by the ranges of a formula
 * ("Sheet1!$B$2:$B$5").
 */
class ChartDataWorkbook implements IChartDataWorkbook, PresentationParent
{
	private final ChartData chartData;
	private final List<ChartDataWorksheet> worksheets = new List<ChartDataWorksheet>();
	private final StylesheetElement styleSheet = new StylesheetElement();
	private CalcWorkbook calcWorkbook;
	private final WorkbookOptions workbookOptions = new WorkbookOptions(this);
	CellFormatCollection cellFormats = new CellFormatCollection(this);
	SharedStringTable numberFormats = new SharedStringTable(this);
	SharedStringList sharedStrings = new SharedStringList();

	ChartDataWorkbook(ChartData chartData)
	{
		this.chartData = chartData;
	}

	public final PresentationParent getParent_Immediate()
	{
		return chartData;
	}

	final ChartData getChartData()
	{
		return chartData;
	}

	/** The stylesheet parts that are kept as read and written back. */
	final StylesheetElement getStyleSheet()
	{
		return styleSheet;
	}

	/**
	 * Set while a chart of the workbook is drawn.
	 */
	private boolean renderingMode;

	/**
	 * The date system of the workbook (workbookPr date1904): 0 counts serial dates from 1900, 1
	 * from 1904.
	 */
	private int dateSystem;

	final int getDateSystem()
	{
		return dateSystem;
	}

	final void setDateSystem(int value)
	{
		dateSystem = value;
	}

	final void setRenderingMode(boolean value)
	{
		renderingMode = value;
	}

	final WorkbookOptions getWorkbookOptions()
	{
		return workbookOptions;
	}

	private final WorkbookWriterContext writerContext = new WorkbookWriterContext();

	/** The package content kept for writing the workbook back. */
	final WorkbookWriterContext getWriterContext()
	{
		return writerContext;
	}

	/**
	 * The format of the package the workbook was read from (see CellRangeFactory2): 0 xlsx, 1
	 * xlsm, 2 xltx, 3 xltm, 4 xlsb.
	 */
	private int documentFormat;

	final void setDocumentFormat(int value)
	{
		documentFormat = value;
	}

	/**
	 * Makes this workbook the chart's workbook, its cells read from the given workbook package
	 * when there is one; with an empty package the cells set so far stay.
	 */
	final void setData(byte[] data)
	{
		if (data != null && data.length > 0)
		{
			new ChartDataLoader().load(this, new com.aspose.slides.internal.io2.MemoryStream(data), new LoadOptions(), InterruptionToken.getNone());
		}
		chartData.getWorkbookBinding().attach(this);
	}

	/** The formula calculation's view of the workbook; made on first request. */
	final CalcWorkbook getCalcWorkbook()
	{
		if (calcWorkbook == null)
		{
			calcWorkbook = new CalcWorkbook(this);
		}
		return calcWorkbook;
	}

	final int getWorksheetCount()
	{
		return worksheets.size();
	}

	final ChartDataWorksheet getWorksheet(int index)
	{
		if (index < 0 || index >= worksheets.size())
		{
			throw new ArgumentOutOfRangeException("index");
		}
		return worksheets.get_Item(index);
	}

	/**
	 * The worksheet of the given name, compared without case as a spreadsheet does; a sheet of
	 * that name is added when there is none.
	 */
	final ChartDataWorksheet getWorksheet(String name)
	{
		ChartDataWorksheet found = findWorksheet(name);
		if (found != null)
		{
			return found;
		}
		ChartDataWorksheet sheet = new ChartDataWorksheet(this, worksheets.size(), name);
		worksheets.addItem(sheet);
		return sheet;
	}

	/** The worksheet of the given name, compared without case, or null. */
	final ChartDataWorksheet findWorksheet(String name)
	{
		for (int i = 0; i < worksheets.size(); i++)
		{
			if (worksheets.get_Item(i).getName().equalsIgnoreCase(name))
			{
				return worksheets.get_Item(i);
			}
		}
		return null;
	}

	/** The first worksheet, "Sheet1" when the workbook has none yet. */
	private ChartDataWorksheet getDefaultWorksheet()
	{
		return worksheets.size() > 0 ? worksheets.get_Item(0) : getWorksheet("Sheet1");
	}

	public final IChartDataCell getCell(int worksheetIndex, int row, int column)
	{
		return getWorksheet(worksheetIndex).getCells().getCell(row, column);
	}

	public final IChartDataCell getCell(int worksheetIndex, String cellName)
	{
		return getWorksheet(worksheetIndex).getCells().getCellByName(cellName);
	}

	/** Sets the value of the cell and returns the cell. */
	public final IChartDataCell getCell(int worksheetIndex, int row, int column, Object value)
	{
		IChartDataCell cell = getCell(worksheetIndex, row, column);
		cell.setValue(value);
		return cell;
	}

	final ChartDataCell getCell(String worksheetName, int row, int column)
	{
		return getWorksheet(worksheetName).getCells().getCell(row, column);
	}

	/** A new cell of the first worksheet, in column A of the first row below the rows in use. */
	final ChartDataCell createCell()
	{
		WorksheetCells cells = getDefaultWorksheet().getCells();
		return cells.getCell(Math.max(cells.getMaxRow() + 1, 0), 0);
	}

	/**
	 * The cells of the formula's ranges, row by row within each range; hidden cells are left out
	 * when asked. An empty formula gives an empty collection.
	 */
	public final IChartCellCollection getCellCollection(String formula, boolean skipHiddenCells)
	{
		ChartCellCollection collection = new ChartCellCollection(this);
		List<ChartDataCell> cells = resolveCells(formula);
		for (int i = 0; i < cells.size(); i++)
		{
			if (!skipHiddenCells || !cells.get_Item(i).isHidden())
			{
				collection.add(cells.get_Item(i));
			}
		}
		return collection;
	}

	/** The cells of the formula's ranges, row by row within each range. */
	final List<ChartDataCell> resolveCells(String formula)
	{
		List<ChartDataCell> cells = new List<ChartDataCell>();
		List<LabelSpan> spans = getRanges(formula);
		for (int i = 0; i < spans.size(); i++)
		{
			LabelSpan span = spans.get_Item(i);
			WorksheetCells sheetCells = getWorksheet(span.getLabel()).getCells();
			for (int row = span.getStartPos(); row <= span.getEndPos(); row++)
			{
				for (int col = span.getStartIndex(); col <= span.getEndIndex(); col++)
				{
					cells.addItem(sheetCells.getCell(row, col));
				}
			}
		}
		return cells;
	}

	/**
	 * Splits a formula such as "=Sheet1!$A$2:$B$5" or "('My Sheet'!A1,Sheet1!C3)" into its
	 * ranges: the sheet name as label, columns as indexes and rows as positions, all 0-based. A
	 * range without a sheet name is on the first worksheet. An empty formula gives no ranges, and
	 * a part that is no cell reference (a name or a constant, as ECMA-376 allows in c:f) none.
	 */
	final List<LabelSpan> getRanges(String formula)
	{
		List<LabelSpan> spans = new List<LabelSpan>();
		if (formula == null)
		{
			return spans;
		}
		String f = formula.trim();
		if (f.startsWith("="))
		{
			f = f.substring(1).trim();
		}
		while (f.length() > 1 && f.charAt(0) == '(' && f.charAt(f.length() - 1) == ')')
		{
			f = f.substring(1, f.length() - 1).trim();
		}
		boolean quoted = false;
		int start = 0;
		for (int i = 0; i <= f.length(); i++)
		{
			if (i < f.length() && f.charAt(i) == '\'')
			{
				quoted = !quoted;
			}
			else if (i == f.length() || (f.charAt(i) == ',' && !quoted))
			{
				String area = f.substring(start, i).trim();
				LabelSpan span = area.length() > 0 ? parseArea(area) : null;
				if (span != null)
				{
					spans.addItem(span);
				}
				start = i + 1;
			}
		}
		return spans;
	}

	/** The range of one area of a formula, or null when the area is no cell reference. */
	private LabelSpan parseArea(String area)
	{
		String sheetName = null;
		String cells;
		int bang = area.lastIndexOf('!');
		if (bang >= 0)
		{
			sheetName = area.substring(0, bang).trim();
			if (sheetName.length() > 1 && sheetName.startsWith("'") && sheetName.endsWith("'"))
			{
				sheetName = sheetName.substring(1, sheetName.length() - 1).replace("''", "'");
			}
			cells = area.substring(bang + 1).trim();
		}
		else
		{
			cells = area;
		}
		int colon = cells.indexOf(':');
		int[] row1 = new int[1], col1 = new int[1];
		int[] row2 = new int[1], col2 = new int[1];
		if (!tryParseReference(colon >= 0 ? cells.substring(0, colon) : cells, row1, col1)
				|| !tryParseReference(colon >= 0 ? cells.substring(colon + 1) : cells, row2, col2))
		{
			return null;
		}
		if (sheetName == null)
		{
			sheetName = getDefaultWorksheet().getName();
		}
		return new LabelSpan(sheetName, Math.min(col1[0], col2[0]), Math.max(col1[0], col2[0]),
				Math.min(row1[0], row2[0]), Math.max(row1[0], row2[0]));
	}

	/**
	 * Reads a cell name such as "B3" or "$B$3" into its 0-based row (2) and column (1).
	 */
	static void parseReference(String reference, int[] row, int[] column)
	{
		if (!tryParseReference(reference, row, column))
		{
			throw new ArgumentException("Invalid cell reference: " + reference, "reference");
		}
	}

	/** As parseReference, but false (the outputs left as they are) when it is no cell name. */
	static boolean tryParseReference(String reference, int[] row, int[] column)
	{
		String r = reference == null ? "" : reference.replace("$", "").trim();
		int i = 0;
		int col = 0;
		while (i < r.length() && Character.isLetter(r.charAt(i)))
		{
			col = col * 26 + (Character.toUpperCase(r.charAt(i)) - 'A' + 1);
			i++;
		}
		if (i == 0 || i == r.length())
		{
			return false;
		}
		int rowNumber;
		try
		{
			rowNumber = Integer.parseInt(r.substring(i));
		}
		catch (NumberFormatException e)
		{
			return false;
		}
		if (rowNumber < 1)
		{
			return false;
		}
		row[0] = rowNumber - 1;
		column[0] = col - 1;
		return true;
	}
}
