/*
 * Cell list with add by cell or value, read and remove by index, address and concatenated-value
 * strings, and both getCount and size.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface IChartCellCollection extends IGenericEnumerable<IChartDataCell>
{
	void add(IChartDataCell cell);
	void add(Object value);
	IChartDataCell get_Item(int index);
	String getCellsAddress();
	String getConcatenatedValuesFromCells();
	int getCount();
	void removeAt(int index);
	int size();
}
