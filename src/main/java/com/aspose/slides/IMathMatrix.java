/*
 * Grid of math elements addressed by row and column, with insertion and deletion of whole rows and
 * columns, per-column alignment codes, and row and column gaps each given as a long value plus an
 * int rule code.
 */
package com.aspose.slides;

public interface IMathMatrix extends IMathElement
{
	void deleteColumn(int index);
	void deleteRow(int index);
	/**
	 * Row index comes first, then column; ITable.get_Item uses the opposite order, taking the
	 * column index first.
	 */
	IMathElement get_Item(int rowIndex, int columnIndex);
	void set_Item(int rowIndex, int columnIndex, IMathElement value);
	int getBaseJustification();
	void setBaseJustification(int value);
	int getColumnAlignment(int columnIndex);
	void setColumnAlignment(int columnIndex, int alignment);
	int getColumnCount();
	long getColumnGap();
	void setColumnGap(long value);
	int getColumnGapRule();
	void setColumnGapRule(int value);
	/**
	 * Applies one alignment code to columnsCount columns starting at columnIndex; the count is a
	 * long while single column indexes are int.
	 */
	void setColumnsAlignment(int columnIndex, long columnsCount, int alignment);
	boolean getHidePlaceholders();
	void setHidePlaceholders(boolean value);
	long getMinColumnWidth();
	void setMinColumnWidth(long value);
	int getRowCount();
	long getRowGap();
	void setRowGap(long value);
	int getRowGapRule();
	void setRowGapRule(int value);
	void insertColumnAfter(int index);
	void insertColumnBefore(int index);
	void insertRowAfter(int index);
	void insertRowBefore(int index);
}
