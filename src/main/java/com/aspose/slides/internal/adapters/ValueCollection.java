/*
 * Exposes the values of a MapAdapter's wrapped map as an ICollection; size comes from the adapter,
 * while copyTo and the enumerator walk the map's live values view, so later changes to the map
 * show through.
 */
package com.aspose.slides.internal.adapters;

import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.System.SystemArray2;

import java.util.Iterator;

class ValueCollection implements ICollection
{
	final MapAdapter adapter;

	ValueCollection(MapAdapter adapter)
	{
		this.adapter = adapter;
	}

	public int size()
	{
		return adapter.size();
	}

	public boolean isSynchronized()
	{
		return false;
	}

	public Object getSyncRoot()
	{
		return this;
	}

	/**
	 * Writes values in the order the map's values view yields them, one slot each, starting at
	 * index; duplicate values each take their own slot.
	 */
	public void copyTo(SystemArray2 array, int index)
	{
		for (Object itr : adapter.map.values())
		{
			array.setValueAt(itr, index++);
		}
	}
	public IEnumerator iterator()
	{
		return new IEnumerator()
		{
			private Iterator valueIterator = adapter.map.values().iterator();

			public Object next()
			{
				return valueIterator.next();
			}

			public boolean hasNext()
			{
				return valueIterator.hasNext();
			}

			public void reset()
			{
				valueIterator = adapter.map.values().iterator();
			}

			public void remove()
			{
				// Goes through the values-view iterator, so the whole entry holding that value is
				// removed from the wrapped map.
				valueIterator.remove();
			}
		};
	}
}
