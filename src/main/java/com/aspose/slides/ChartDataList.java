package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * List tied to one ChartData. The overrides below are final and only delegate to the base List.
 */
class ChartDataList<T> extends List<T>
{
	private ChartData chartData;

	public ChartDataList(IChartData iChartData)
	{
		// A null chart data is rejected here and is never stored.
		if (iChartData == null)
		{
			throw new ArgumentNullException("chartData argument can't be null");
		}

		// Throws ClassCastException when the IChartData is not a ChartData.
		this.chartData = (ChartData) iChartData;
	}

	/**
	 Adds an object to the end of the {@link List{T}}.
	 
	 @param item The object to be added to the end of the List. The value can be null for reference types.
	 
	*/
	@Override
	public final void addItem(T item)
	{
		super.addItem(item);
	}

	/**
	 Removes the first occurrence of a specific object from the {@link List{T}}.
	 
	 @param item The object to remove from the List. The value can be null for reference types.
	 @return True if item is successfully removed; otherwise, false. This method also returns false if item was not found in the List.
	 
	*/
	@Override
	public final boolean removeItem(T item)
	{
		return super.removeItem(item);
	}

	/**
	 Inserts an item to the {@link List{T}} at the specified index.
	 
	 @param index The zero-based index at which item should be inserted.
	 @param item The object to insert into the List. The value can be null for reference types.
	 
	*/
	@Override
	public final void insertItem(int index, T item)
	{
		super.insertItem(index, item);
	}

}
