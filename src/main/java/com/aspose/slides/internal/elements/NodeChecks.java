package com.aspose.slides.internal.elements;

public class NodeChecks
{
	/**
	 * True when either check holds. The fill check runs first and short-circuits.
	 */
	public static boolean isUnused(SegmentOwner node)
	{
		return hasInvalidFill(node) || hasVisibleGeometry(node);
	}

	public static boolean hasInvalidFill(SegmentOwner node)
	{
		// Callers gate writing the node's own transform on this: it holds when the node carries a
		// segment transform that is not the identity.
		com.aspose.slides.internal.drawing2d.Matrix segment = node.getSegment();
		return segment != null && !segment.isIdentity();
	}

	public static boolean hasVisibleGeometry(SegmentOwner node)
	{
		// A null geometry counts as not visible.
		return node.getPrevious() != null && node.getPrevious().getHeight() != 0;
	}

	/**
	 * A line that carries a structure marker gets its own saved graphics state.
	 */
	public static boolean isMarked(TextLine line)
	{
		return line.getMarker() != null;
	}

	public static boolean hasShapeContent(TextLine format)
	{
		return format.getFormat() != null || format.getMetrics() != null;
	}
}
