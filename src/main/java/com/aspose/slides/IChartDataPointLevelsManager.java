/*
 * Point levels read by level index, plus a count.
 */
package com.aspose.slides;

public interface IChartDataPointLevelsManager
{
	IChartDataPointLevel get_Item(int level);
	int getCount();
}
