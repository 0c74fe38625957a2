/*
 * Point list read by index, with a lookup that gets or creates a point by long index, plus four
 * data-source-type get/set pairs for values, X, Y and bubble sizes.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface IChartDataPointCollection extends IGenericEnumerable<IChartDataPoint>
{
	IChartDataPoint get_Item(int value);
	int getDataSourceTypeForBubbleSizes();
	void setDataSourceTypeForBubbleSizes(int value);
	int getDataSourceTypeForValues();
	void setDataSourceTypeForValues(int value);
	int getDataSourceTypeForXValues();
	void setDataSourceTypeForXValues(int value);
	int getDataSourceTypeForYValues();
	void setDataSourceTypeForYValues(int value);
	IChartDataPoint getOrCreateDataPointByIdx(long value);
	int size();
}
