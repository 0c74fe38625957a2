package com.aspose.slides.internal.domapi;

/**
 * An ordered list of nodes, indexed from 0.
 */
public interface NodeList
{
	int getLength();

	/**
	 * The node at the index, or null when the index is out of range.
	 */
	DomNode item(int index);

	/**
	 * Walks the nodes in index order.
	 */
	default java.util.Iterator<? extends DomNode> iterator()
	{
		return new java.util.Iterator<DomNode>()
		{
			private int index;

			@Override
			public boolean hasNext()
			{
				return index < getLength();
			}

			@Override
			public DomNode next()
			{
				if (!hasNext())
				{
					throw new java.util.NoSuchElementException();
				}
				return item(index++);
			}
		};
	}
}
