package com.aspose.slides.internal.elements;

public class NodeChecks
{
	/**
	 * True when either check holds. The fill check runs first and short-circuits.
	 */
	public static boolean isUnused(Shape node)
	{
		return hasInvalidFill(node) || hasVisibleGeometry(node);
	}

	public static boolean hasInvalidFill(Shape node)
	{
		// Callers gate writing the node's own transform on this: it holds when the node carries a
		// segment transform that is not the identity.
		com.aspose.slides.internal.drawing2d.Matrix segment = node instanceof SegmentOwner ? ((SegmentOwner) node).getSegment() : null;
		return segment != null && !segment.isIdentity();
	}

	public static boolean hasVisibleGeometry(Shape node)
	{
		// A null geometry counts as not visible.
		return node.getGeometry() != null && node.getGeometry().getHeight() != 0;
	}

	public static boolean hasShapeContent(TextLine format)
	{
		return format.getFormat() != null || format.getMetrics() != null;
	}
}
