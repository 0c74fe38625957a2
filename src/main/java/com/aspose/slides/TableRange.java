/*
 * Describes a table's cell rectangle on a ChartDataWorksheet, with bounds, a FormatState for the
 * table's attributes and an optional TableDefinition. The bounds come from a "start:end"
 * reference, given as a string or read from the definition's element, and getRangeString rebuilds
 * that form. writeTableColumns rewrites the definition element's column list from worksheet cells;
 * definition is set only by the third constructor.
 */
package com.aspose.slides;

import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

class TableRange
{
	private final ChartDataWorksheet worksheet;
	private int startRow;
	private int endRow;
	private int startCol;
	private int endCol;
	private final FormatState tableData = new FormatState();
	TableDefinition definition;

	final ChartDataWorksheet getWorksheet()
	{
		return worksheet;
	}

	final int getStartRow()
	{
		return startRow;
	}

	final void setStartRow(int value)
	{
		startRow = value;
	}

	final int getEndRow()
	{
		return endRow;
	}

	final void setEndRow(int value)
	{
		endRow = value;
	}

	final int getStartCol()
	{
		return startCol;
	}

	final void setStartCol(int value)
	{
		startCol = value;
	}

	final int getEndCol()
	{
		return endCol;
	}

	final void setEndCol(int value)
	{
		endCol = value;
	}

	final FormatState getTableData()
	{
		return tableData;
	}

	/**
	 * Joins the references of the start and end corner cells with ':'.
	 */
	final String getRangeString()
	{
		String beginRegion = worksheet.getCells().getCell(startCol, startRow).getReference();
		String endRegion = worksheet.getCells().getCell(endCol, endRow).getReference();
		return StringHelper.concat(beginRegion, ":", endRegion);
	}

	TableRange(ChartDataWorksheet worksheet)
	{
		this.worksheet = worksheet;
	}

	TableRange(ChartDataWorksheet worksheet, String range)
	{
		this.worksheet = worksheet;
		if (!StringHelper.isNullOrEmpty(range))
		{
			String[] parts = StringHelper.split(range, ':');
			// parseReference hands back row and column through one-element arrays, which are
			// copied into the fields; a null or empty range leaves all four bounds at 0.
			int[] tempVar = new int[]{startRow};
			int[] tempVar2 = new int[]{startCol};
			ChartDataWorkbook.parseReference(parts[0], tempVar, tempVar2);
			startRow = tempVar[0];
			startCol = tempVar2[0];
			int[] tempVar3 = new int[]{endRow};
			int[] tempVar4 = new int[]{endCol};
			ChartDataWorkbook.parseReference(parts[1], tempVar3, tempVar4);
			endRow = tempVar3[0];
			endCol = tempVar4[0];
		}
	}

	TableRange(ChartDataWorksheet worksheet, TableDefinition definition)
	{
		this.worksheet = worksheet;
		this.definition = definition;
		if (definition.getElement() != null)
		{
			String[] parts = StringHelper.split(this.definition.getElement().getRef(), ':');
			int[] tempVar = new int[]{startRow};
			int[] tempVar2 = new int[]{startCol};
			ChartDataWorkbook.parseReference(parts[0], tempVar, tempVar2);
			startRow = tempVar[0];
			startCol = tempVar2[0];
			int[] tempVar3 = new int[]{endRow};
			int[] tempVar4 = new int[]{endCol};
			ChartDataWorkbook.parseReference(parts[1], tempVar3, tempVar4);
			endRow = tempVar3[0];
			endCol = tempVar4[0];
		}
	}

	final void writeTableColumns()
	{
		// Reuses the tableColumns element in the SpreadsheetML main namespace, or appends one,
		// then clears its prefix, attributes and children so the list is built from scratch.
		PresetPositionElement tableColumns = definition.getElement().findElement("tableColumns", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		if (tableColumns == null)
			tableColumns = definition.getElement().appendElement("tableColumns", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		tableColumns.setPrefix("");
		tableColumns.removeAllAttributes();
		tableColumns.removeChildElements();

		int index = 1;
		for (int row = startRow; row <= endRow; row++)
		{
			ChartDataCell cell = worksheet.getCells().getCell(startCol, row);
			// Blank or whitespace-only names become a single space, and each newline, carriage
			// return or tab becomes a space, so a CRLF pair becomes two spaces; the cleaned text
			// is written back to the cell.
			if ("".equals(StringHelper.trim(cell.getStringValue())))
				cell.setStringValue(" ");
			cell.setStringValue(Regex.replace(cell.getStringValue(), "[\n\r\t]", " "));
			PresetPositionElement e = tableColumns.appendElement("tableColumn", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
			e.setAttribute("name", cell.getStringValue());
			e.setAttribute("id", XmlValueConverter.intToString(index++));
			e.setPrefix("");
		}
		// index ends one past the last id, so rows 2 to 4 give ids 1 to 3 and count "3".
		tableColumns.setAttribute("count", XmlValueConverter.intToString(index - 1));
		definition.getElement().setRef(getRangeString());
	}
}
