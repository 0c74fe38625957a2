/*
 * Table graphic: cell lookup, rows and columns, flags for first and last row and column, banding
 * and right-to-left, a style preset, a table format, text format overloads and cell merging.
 */
package com.aspose.slides;

public interface ITable extends IGraphicalObject
{
	/**
	 * Column index comes first here, the reverse of IMathMatrix.get_Item, which takes the row
	 * first.
	 */
	ICell get_Item(int columnIndex, int rowIndex);
	IColumnCollection getColumns();
	boolean getFirstCol();
	void setFirstCol(boolean value);
	boolean getFirstRow();
	void setFirstRow(boolean value);
	boolean getHorizontalBanding();
	void setHorizontalBanding(boolean value);
	boolean getLastCol();
	void setLastCol(boolean value);
	boolean getLastRow();
	void setLastRow(boolean value);
	boolean getRightToLeft();
	void setRightToLeft(boolean value);
	IRowCollection getRows();
	int getStylePreset();
	void setStylePreset(int value);
	ITableFormat getTableFormat();
	/**
	 * The three setTextFormat overloads take portion, paragraph or text frame formats, matching
	 * the overloads on IRow.
	 */
	void setTextFormat(IPortionFormat source);
	void setTextFormat(IParagraphFormat source);
	void setTextFormat(ITextFrameFormat source);
	boolean getVerticalBanding();
	void setVerticalBanding(boolean value);
	ICell mergeCells(ICell cell1, ICell cell2, boolean allowSplitting);
}
