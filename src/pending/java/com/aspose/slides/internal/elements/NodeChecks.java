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
		return node.getFill() != null && !node.getFill().isEmpty();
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
