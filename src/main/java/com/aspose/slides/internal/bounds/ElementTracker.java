package com.aspose.slides.internal.bounds;

/**
 * Follows a path through the elements of an instance document by their depth: the element the
 * tracker is started in has depth 0, and the depth is -1 before it starts and after it ends.
 */
public class ElementTracker
{
	private final PathExpression path;
	private int currentDepth = -1;

	public ElementTracker(PathExpression path)
	{
		this.path = path;
	}

	public final PathExpression getPath()
	{
		return path;
	}

	public final int getCurrentDepth()
	{
		return currentDepth;
	}

	public void startElement(String name, String ns)
	{
		currentDepth++;
	}

	/**
	 * Steps out of the current element; false when no element was open.
	 */
	public boolean endElement(String name, String ns)
	{
		if (currentDepth < 0)
		{
			return false;
		}
		currentDepth--;
		return true;
	}

	/**
	 * Starts over, as before the first element.
	 */
	protected final void restart()
	{
		currentDepth = -1;
	}
}
