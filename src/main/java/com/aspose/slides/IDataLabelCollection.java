package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The data labels of one chart series: indexed access, a total count and a visible count, a
 * default format, and calls that hide or query the whole set.
 */
public interface IDataLabelCollection extends ISlideComponent, IChartComponent, IGenericEnumerable<IDataLabel>
{
	IDataLabel get_Item(int index);
	int getCount();
	int getCountOfVisibleDataLabels();
	IDataLabelFormat getDefaultDataLabelFormat();
	IChartSeries getParentSeries();
	void hide();
	int indexOf(IDataLabel value);
	boolean isVisible();
}
