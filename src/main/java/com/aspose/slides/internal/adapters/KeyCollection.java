/*
 * Exposes the keys of a MapAdapter's wrapped map as an ICollection; size comes from the adapter,
 * while copyTo and the enumerator walk the map's live key set directly, so later changes to the
 * map show through.
 */
package com.aspose.slides.internal.adapters;

import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.System.SystemArray2;

import java.util.Iterator;

class KeyCollection implements ICollection
{
	final MapAdapter adapter;

	KeyCollection(MapAdapter adapter)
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
	 * Writes keys in the map's key-set order, one slot per key, starting at index and moving up by
	 * one.
	 */
	public void copyTo(SystemArray2 array, int index)
	{
		for (Object itr : adapter.map.keySet())
		{
			array.setValueAt(itr, index++);
		}
	}
	public IEnumerator iterator()
	{
		return new IEnumerator()
		{
			private Iterator keyIterator = adapter.map.keySet().iterator();

			public Object next()
			{
				return keyIterator.next();
			}

			public boolean hasNext()
			{
				return keyIterator.hasNext();
			}

			public void reset()
			{
				keyIterator = adapter.map.keySet().iterator();
			}

			public void remove()
			{
				// Goes through the key-set iterator, so the key and its value are removed from the
				// wrapped map itself.
				keyIterator.remove();
			}
		};
	}
}
