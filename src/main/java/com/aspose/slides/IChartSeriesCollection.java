/*
 * Read-only series list with an indexed get and a size.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface IChartSeriesCollection extends IGenericEnumerable<IChartSeries>
{
	IChartSeries get_Item(int value);
	int size();
}
