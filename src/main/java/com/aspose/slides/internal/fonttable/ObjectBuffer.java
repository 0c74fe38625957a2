/*
 * Wraps a list so it can be used as a stack, popping from the end, or as a queue, taking from the
 * front. Removing from an empty buffer does not throw; it returns a default or null built from the
 * element class.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class ObjectBuffer<T>
{
	public ObjectBuffer(Class<T> types)
	{
		elementType = types;
		items = new List<T>();
	}

	public ObjectBuffer(Class<T> types, IGenericEnumerable<T> data)
	{
		elementType = types;
		items = new List<T>(data);
	}

	public final int size()
	{
		return items.size();
	}

	public final void add(T item)
	{
		items.addItem(item);
	}

	public final T pop()
	{
		// On an empty buffer the result cannot be told apart from a stored default or null item.
		if (items.size() == 0)
			return (T)TypeCasts.createDefaultOrNull(elementType);
		T item = items.get_Item(items.size() - 1);
		items.removeAt(items.size() - 1);
		return item;
	}

	public final T removeFirst()
	{
		if (items.size() == 0)
			return (T)TypeCasts.createDefaultOrNull(elementType);
		T item = items.get_Item(0);
		items.removeAt(0);
		return item;
	}

	public final void clear()
	{
		items.clear();
	}

	/**
	 * Used only to build the value that pop and removeFirst return when the buffer is empty.
	 */
	private Class<T> elementType;

	private List<T> items;
}
