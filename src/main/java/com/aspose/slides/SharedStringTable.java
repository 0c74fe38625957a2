package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The number formats of the chart data workbook's stylesheet, in the order they were read or
 * added; cell formats refer to them by id.
 */
class SharedStringTable implements IGenericEnumerable<NumberFormatEntry>
{
	private final ChartDataWorkbook workbook;
	private final List<NumberFormatEntry> entries = new List<NumberFormatEntry>();

	SharedStringTable(ChartDataWorkbook workbook)
	{
		this.workbook = workbook;
	}

	final ChartDataWorkbook getWorkbook()
	{
		return workbook;
	}

	final int getCount()
	{
		return entries.size();
	}

	final NumberFormatEntry get_Item(int index)
	{
		return entries.get_Item(index);
	}

	final void add(NumberFormatEntry entry)
	{
		entries.addItem(entry);
	}

	public final IGenericEnumerator<NumberFormatEntry> iterator()
	{
		return entries.iterator();
	}
}
