package com.aspose.slides.internal.fontimport;

/**
 * Enumerator over the elements of a list, in order; a null list has none.
 */
public class ListEnumerator<T> implements Enumerator<T>
{
	private final com.aspose.slides.Collections.Generic.IGenericList<T> list;
	private int index = -1;

	public ListEnumerator(com.aspose.slides.Collections.Generic.IGenericList<T> list)
	{
		this.list = list;
	}

	@Override
	public boolean moveNext()
	{
		if (list == null || index + 1 >= list.size())
		{
			return false;
		}
		index++;
		return true;
	}

	@Override
	public T current()
	{
		return list.get_Item(index);
	}
}
