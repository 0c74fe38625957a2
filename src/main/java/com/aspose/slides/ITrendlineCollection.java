package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The trend lines of a chart series.
 */
public interface ITrendlineCollection extends IGenericEnumerable<ITrendline>
{
	ITrendline add(int trendlineType);
	int getCount();
	ITrendline get_Item(int index);
}
