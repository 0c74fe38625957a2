/*
 * Workbook cell that extends IChartCell with row, column, worksheet and hidden state, formula and
 * R1C1 formula pairs, preset and custom number formats, a format string lookup and
 * calculate(updateValues).
 */
package com.aspose.slides;

public interface IChartDataCell extends IChartCell
{
	void calculate(boolean updateValues);
	IChartDataWorksheet getChartDataWorksheet();
	int getColumn();
	String getCustomNumberFormat();
	void setCustomNumberFormat(String value);
	String getFormatString(boolean value);
	String getFormula();
	void setFormula(String value);
	byte getPresetNumberFormat();
	void setPresetNumberFormat(byte value);
	String getR1C1Formula();
	void setR1C1Formula(String value);
	int getRow();
	Object getValue();
	boolean isHidden();
}
