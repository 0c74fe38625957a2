package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * Walks a fixed list of chart data cells in order; the list is the enumerator's own, so changes
 * to the collection it came from do not reach it.
 */
class CellEnumerator implements IGenericEnumerator<IChartDataCell>
{
	private final List<ChartDataCell> cells;
	private int index;

	CellEnumerator(List<ChartDataCell> cells)
	{
		this.cells = cells;
	}

	public final boolean hasNext()
	{
		return index < cells.size();
	}

	public final IChartDataCell next()
	{
		if (index >= cells.size())
		{
			throw new java.util.NoSuchElementException();
		}
		return cells.get_Item(index++);
	}

	public final void reset()
	{
		index = 0;
	}

	/** The enumerator holds nothing that needs releasing. */
	public final void dispose()
	{
		index = cells.size();
	}
}
