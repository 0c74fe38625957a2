/*
 * Enumerable of series groups that adds no members of its own.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface IChartSeriesGroupCollection extends IGenericEnumerable<IChartSeriesGroup>
{
}
