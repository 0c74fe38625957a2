package com.aspose.slides.internal.ab;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.dom.ElementContext;

/**
 * Document-order walk shared by NodeReader and NodeWriter. Mode 1 visits the context node, its
 * descendants, then its following siblings and their descendants; the walk never climbs above
 * the context node's parent.
 */
final class NodeWalk
{
	private NodeWalk()
	{
	}

	static void checkMode(int mode)
	{
		if (mode != 1)
		{
			throw new ArgumentOutOfRangeException("mode", "Only mode 1 (document order from the context node) is supported.");
		}
	}

	static ElementContext next(ElementContext node, ElementContext bound)
	{
		ElementContext child = node.getFirstChild();
		if (child != null)
		{
			return child;
		}
		ElementContext current = node;
		while (current != null && current != bound)
		{
			ElementContext sibling = current.getNextSibling();
			if (sibling != null)
			{
				return sibling;
			}
			current = current.getParent();
		}
		return null;
	}
}
