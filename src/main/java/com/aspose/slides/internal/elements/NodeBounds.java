package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2.FloatRectangle;

/**
 * The bounds of a layout subtree, measured with a LayoutWalker.
 */
public final class NodeBounds
{
	private final FloatRectangle bounds = new FloatRectangle();

	private boolean valid;

	/**
	 * Measures the node and its children. A null node or a subtree that adds no extent leaves the
	 * bounds invalid.
	 */
	public final void load(Node2 node)
	{
		new LayoutWalker().measure(node).copyTo(bounds);
		valid = node != null && (bounds.getWidth() != 0 || bounds.getHeight() != 0);
	}

	public final boolean isValid()
	{
		return valid;
	}

	public final float getWidth()
	{
		return bounds.getWidth();
	}

	public final float getHeight()
	{
		return bounds.getHeight();
	}
}
