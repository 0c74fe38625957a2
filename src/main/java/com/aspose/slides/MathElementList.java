/*
 * Implements IMathElementCollection by forwarding each call to one private List. Every constructor
 * creates a new list; the third fills it from the given enumerable.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

class MathElementList implements IMathElementCollection
{
	public MathElementList()
	{
		elements = new List<IMathElement>();
	}

	public MathElementList(int capacity)
	{
		elements = new List<IMathElement>(capacity);
	}

	public MathElementList(IGenericEnumerable<IMathElement> c)
	{
		elements = new List<IMathElement>(c);
	}

	/**
	 * Assigned once in a constructor; every member reads or changes this list directly.
	 */
	private final List<IMathElement> elements;

	@Override
	public final IMathElement get_Item(int index)
	{
		return elements.get_Item(index);
	}

	/**
	 * setAt replaces the element at index; it does not insert, so the count stays the same.
	 */
	public final void setAt(int index, IMathElement value)
	{
		elements.set_Item(index, value);
	}

	@Override
	public final int getCount()
	{
		return elements.size();
	}

	@Override
	public final void add(IMathElement item)
	{
		elements.addItem(item);
	}

	@Override
	public final int indexOf(IMathElement item)
	{
		return elements.indexOf(item);
	}

	@Override
	public final void insert(int index, IMathElement item)
	{
		elements.insertItem(index, item);
	}

	@Override
	public final void clear()
	{
		elements.clear();
	}

	@Override
	public final boolean contains(IMathElement item)
	{
		return elements.containsItem(item);
	}

	@Override
	public final boolean remove(IMathElement item)
	{
		return elements.removeItem(item);
	}

	@Override
	public final void removeAt(int index)
	{
		elements.removeAt(index);
	}

	@Override
	public final void copyTo(IMathElement[] arr, int arrayIndex)
	{
		elements.copyToTArray(arr, arrayIndex);
	}

	@Override
	public final IGenericEnumerator<IMathElement> iterator()
	{
		// iterator and javaIterator come from two different list methods, iterator and
		// iteratorJava.
		return elements.iterator();
	}

	
	public final IGenericEnumerator<IMathElement> javaIterator()
	{
		return elements.iteratorJava();
	}	
}
