/*
 * Table cell whose margins, text anchoring and vertical text type are settable, while its size,
 * offset, spans, first row and column indexes and merged flag are read-only; formatting and text
 * go through the cell format and text frame.
 */
package com.aspose.slides;

public interface ICell
{
	boolean getAnchorCenter();
	void setAnchorCenter(boolean value);
	ICellFormat getCellFormat();
	int getColSpan();
	int getFirstColumnIndex();
	int getFirstRowIndex();
	float getHeight();
	double getMarginBottom();
	void setMarginBottom(double value);
	double getMarginLeft();
	void setMarginLeft(double value);
	double getMarginRight();
	void setMarginRight(double value);
	double getMarginTop();
	void setMarginTop(double value);
	float getOffsetY();
	int getRowSpan();
	byte getTextAnchorType();
	void setTextAnchorType(byte value);
	ITextFrame getTextFrame();
	byte getTextVerticalType();
	void setTextVerticalType(byte value);
	double getWidth();
	boolean isMergedCell();
}
