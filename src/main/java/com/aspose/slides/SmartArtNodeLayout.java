/*
 * Wraps a numeric rule source and exposes its target, name, type and factor. The scaled value is
 * computed once in the constructor from the source's value. collectConnectedShapes uses the
 * target, name and type to find text-fitting shapes in a shape tree, then adds further ones
 * reached through those shapes' layout kinds.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.NumericRuleParser;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;

/**
 * Represents a node layout.
 */
class SmartArtNodeLayout extends LayoutNode2 {
	private NumericRuleParser getNodeData() {
		return (NumericRuleParser) getSource();
	}
	/**
	 * Set only in the constructor.
	 */
	private double scaledValue;

	/**
	 * Returns a node index.
	 * 
	 * Returns int.
	 */
	public final int getIndex() {
		return getNodeData().getForTarget();
	}

	/**
	 * Returns a node name.
	 * 
	 * Returns String.
	 */
	public final String getLabel() {
		return getNodeData().getForName();
	}

	/**
	 * Returns a node type.
	 * 
	 * Returns int.
	 */
	public final int getType() {
		return getNodeData().getTypeCode();
	}

	/**
	 * Returns a value.
	 * 
	 * Returns double.
	 */
	public final double getValue() {
		return getNodeData().getFactor();
	}

	/**
	 * Returns a scaledValue.
	 * 
	 * Returns double.
	 */
	public final double getScaledValue() {
		return scaledValue;
	}

	/**
	 * Initializes a new instance.
	 *
	 * @param data
	 */
	public SmartArtNodeLayout(NumericRuleParser data) {
		scaledValue = data.getValue();
		// A finite value is converted with SmartArtMath.toDegrees unless the type code is 23 or 0;
		// NaN, infinite values and those two types keep the raw value.
		if (!DoubleHelper.isNaN(scaledValue) && !DoubleHelper.isInfinity(scaledValue) && (data.getTypeCode() != 23 && data.getTypeCode() != 0)) {
			scaledValue = SmartArtMath.toDegrees(scaledValue);
		}
	}

	/**
	 * Gets a list of linked shapes.
	 * @param container - Shape tree to process.
	 * @return A list of linked shapes.
	 */
	public final List<LayoutNode> getLinkedShapes(LayoutNode container) {
		return container.findShapes(getNodeData().getForTarget(), getNodeData().getForName(), getNodeData().getPtType());
	}

	public final List<LayoutNode> collectConnectedShapes(LayoutNode shapeTree)
	{
		List<LayoutNode> links = new List<LayoutNode>();

		// Index 1, and types that SmartArtMath.isSymbolTypeB rejects, yield an empty list.
		if (getIndex() == 1)
			return links;

		boolean needSearch = SmartArtMath.isSymbolTypeB(getType());

		if (!needSearch)
			return links;

		List<LayoutNode> shapes = getLinkedShapes(shapeTree);

		// The first pass keeps only matching shapes whose algorithm is a ShapeTextFitter.
		for (LayoutNode s : shapes)
		{
			if (!TypeCasts.isInstance2(s.getAlgorithm(), ShapeTextFitter.class))
			{
				continue;
			}

			links.addItem(s);
		}

		List<LayoutKind> results = new List<LayoutKind>();
		// Gathers all descendants of each kind's children, skipping duplicates; the kind itself is
		// not included. For a kind with child B whose own child is C, the list gains B and then C.
		for (LayoutNode s : links)
		{
			for (LayoutKind c : s.getKinds())
			{
				List<LayoutKind> dChildren = new List<LayoutKind>();
				addDescendants(dChildren, c.getChildren());
				for (LayoutKind o : dChildren)
				{
					if (results.containsItem(o))
					{
						continue;
					}

					results.addItem(o);
				}
			}
		}

		// Adds each named shape found in the tree at most once, again only ShapeTextFitter shapes;
		// names not found in the tree are skipped.
		for (LayoutKind result : results)
		{
			LayoutNode s = shapeTree.findById(result.getName());
			if (s == null || !TypeCasts.isInstance2(s.getAlgorithm(), ShapeTextFitter.class))
			{
				continue;
			}

			if (!links.containsItem(s))
			{
				links.addItem(s);
			}
		}

		return links;
	}

	/**
	 * Walks depth-first, adding each child before its own descendants.
	 */
	private void addDescendants(List<LayoutKind> results, List<LayoutKind> children)
	{
		for (LayoutKind i : children)
		{
			results.addItem(i);
			addDescendants(results, i.getChildren());
		}
	}
}
