/*
 * Picks the child layout nodes that apply to a source node by testing conditions in declared
 * order. The constructor turns each if-entry of the shape record into a condition paired with
 * child nodes, and the else-entry into a default list. getCandidates returns the children of the
 * first condition that holds, or else the default list, and apply forwards the call to each of
 * them.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.WhenElementData;

class ShapeRuleLayout extends LayoutNode2 {
	@Override
	public String getKindName() {
		return ((com.aspose.slides.internal.odf.ShapeRecord) getSource()).getName();
	}

	/**
	 * Index-aligned with ruleChildren: both get one entry per if-entry in the same loop step.
	 */
	private List<LayoutConditionEvaluator> shapeRules = new List<LayoutConditionEvaluator>();

	private List<List<LayoutNode2>> ruleChildren = new List<List<LayoutNode2>>();

	private List<LayoutNode2> defaultChildren;

	public ShapeRuleLayout(SmartArtConverter presentation, com.aspose.slides.internal.odf.ShapeRecord source) {
		for (WhenElementData data : source.getIfs()) {
			shapeRules.addItem(new LayoutConditionEvaluator(data, this));
			List<LayoutNode2> children = new List<LayoutNode2>();
			for (NamedValue namedValue : data.getChildren()) {
				LayoutNode2 node = create(presentation, namedValue.getElement(), this);
				// Elements that create maps to null are skipped, so a branch may end up empty.
				if (node != null) {
					children.add(node);
				}
			}
			ruleChildren.addItem(children);
		}
		defaultChildren = new List<LayoutNode2>();
		for (NamedValue namedValue2 : source.getElse().getChildren()) {
			LayoutNode2 node2 = create(presentation, namedValue2.getElement(), this);
			if (node2 != null) {
				defaultChildren.add(node2);
			}
		}
	}

	@Override
	public void apply(LayoutNode source, LayoutKind kind) {
		List<LayoutNode2> children = getCandidates(kind, source);
		if (children != null) {
			for (LayoutNode2 node : children) {
				node.apply(source, kind);
			}
		}
	}

	@Override
	public List<LayoutNode2> getCandidates(LayoutKind kind, LayoutNode source) {
		for (int i = 0; i < ruleChildren.size(); i++) {
			if (shapeRules.get_Item(i).evaluate(kind, source)) {
				return ruleChildren.get_Item(i);
			}
		}
		return defaultChildren;
	}

	@Override
	protected boolean canDescend() {
		return true;
	}
}
