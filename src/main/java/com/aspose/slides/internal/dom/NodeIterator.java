/*
 * Adapts a TreeWalker to the generic enumerator interface: hasNext advances the walker, and next
 * returns whatever node the walker now stands on.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.traversal.TreeWalker;

public class NodeIterator implements IGenericEnumerator
{
	private TreeWalker treeWalker;

	public NodeIterator(TreeWalker xmlWalker)
	{
		// Fails fast, so every later call can use the walker without a null check.
		if (xmlWalker == null)
			throw new ArgumentNullException("treeWalker");
		treeWalker = xmlWalker;
	}

	@Override
	public final void dispose()
	{
		treeWalker.dispose();
		// Clearing the field makes any later call fail with NullPointerException rather than reuse
		// a disposed walker.
		treeWalker = null;
	}
	/**
	 * Set by hasNext, but next and getCurrentNode read the walker's position instead.
	 */
	private ElementContext currentNode;

	// Advances the walker and reports whether a node was reached
	@Override
	public final boolean hasNext()
	{
		// Each call moves the walker, so calling it twice skips a node; each next must follow
		// exactly one hasNext.
		currentNode = treeWalker.nextNode();
		return currentNode != null;
	}

	@Override
	public final void reset()
	{
		// The root becomes current, so the following hasNext moves on from the root.
		treeWalker.setCurrentNode(treeWalker.getRoot());
	}

	public final ElementContext getCurrentNode()
	{
		return treeWalker.getCurrentNode();
	}

	@Override
	public void remove()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public Object next()
	{
		return getCurrentNode();
	}
}
