package com.aspose.slides;

public interface ITable
{
	ICell get_Item(int columnIndex, int rowIndex);
	IColumnCollection getColumns();
	IFillFormat getFillFormat();
	boolean getFirstCol();
	void setFirstCol(boolean value);
	boolean getFirstRow();
	void setFirstRow(boolean value);
	float getHeight();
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
	void setTextFormat(IPortionFormat source);
	void setTextFormat(IParagraphFormat source);
	void setTextFormat(ITextFrameFormat source);
	boolean getVerticalBanding();
	void setVerticalBanding(boolean value);
	float getWidth();
	float getX();
	float getY();
	ICell mergeCells(ICell cell1, ICell cell2, boolean allowSplitting);
}
