package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The shared string table of the chart data workbook. String cells hold an index into it; the
 * counts are those written to the sst element (count: string cells, uniqueCount: strings).
 */
class SharedStringList implements IGenericEnumerable<String>
{
	private final List<String> strings = new List<String>();
	/** Number of distinct strings, as written to the part. */
	int uniqueCount;
	/** Number of string cells that refer to the table, as written to the part. */
	int totalCount;

	final String getString(int index)
	{
		return strings.get_Item(index);
	}

	final int getUniqueCount()
	{
		return uniqueCount;
	}

	/** Appends the string and returns its index. */
	final int add(String value)
	{
		strings.addItem(value);
		return strings.size() - 1;
	}

	public final IGenericEnumerator<String> iterator()
	{
		return strings.iterator();
	}
}
