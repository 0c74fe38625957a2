/*
 * Reads a node's children live by walking the owner's first-child and next-sibling links on every
 * call, so changes to the tree show at once.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.domapi.NodeList;

/**
 * The child nodes of a node, read live from the tree.
 */
public class NodeCollection implements NodeList, Iterable<ElementContext>
{
	private final ElementContext owner;

	public NodeCollection(ElementContext owner)
	{
		this.owner = owner;
	}

	public final int getCount()
	{
		int count = 0;
		for (ElementContext child = owner.getFirstContext(); child != null; child = child.getNextContext())
		{
			count++;
		}
		return count;
	}

	@Override
	public final int getLength()
	{
		return getCount();
	}

	@Override
	public final ElementContext item(int index)
	{
		// A negative index gives null, and an index past the last child also gives null, because
		// the walk runs off the end.
		if (index < 0)
		{
			return null;
		}
		ElementContext child = owner.getFirstContext();
		for (int i = 0; child != null && i < index; i++)
		{
			child = child.getNextContext();
		}
		return child;
	}

	@Override
	public final java.util.Iterator<ElementContext> iterator()
	{
		return new java.util.Iterator<ElementContext>()
		{
			private ElementContext next = owner.getFirstContext();

			@Override
			public boolean hasNext()
			{
				return next != null;
			}

			@Override
			public ElementContext next()
			{
				if (next == null)
				{
					throw new java.util.NoSuchElementException();
				}
				ElementContext current = next;
				// Stepping on before returning lets a caller remove the returned child without
				// ending the iteration, since removeChild clears that child's sibling links.
				next = next.getNextContext();
				return current;
			}
		};
	}
}
