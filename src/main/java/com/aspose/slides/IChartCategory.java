/*
 * Category with a cell form and a literal form, a useCell flag, grouping levels, and a remove
 * method.
 */
package com.aspose.slides;

public interface IChartCategory
{
	IChartDataCell getAsCell();
	void setAsCell(IChartDataCell value);
	Object getAsLiteral();
	void setAsLiteral(Object value);
	IChartCategoryLevelsManager getGroupingLevels();
	boolean getUseCell();
	Object getValue();
	void setValue(Object value);
	void remove();
}
