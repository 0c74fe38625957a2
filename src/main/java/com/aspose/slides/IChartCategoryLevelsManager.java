/*
 * Grouping items per level: read a cell, set a value, or delete one.
 */
package com.aspose.slides;

public interface IChartCategoryLevelsManager
{
	void deleteGroupingItem(int level);
	IChartDataCell get_Item(int level);
	void setGroupingItem(int level, Object value);
}
