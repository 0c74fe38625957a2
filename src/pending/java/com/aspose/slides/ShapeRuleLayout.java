package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.ChooseElementData;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.WhenElementData;

class ShapeRuleLayout extends LayoutNode2 {
	@Override
	public String getKindName() {
		return ((ChooseElementData) getSource()).getName();
	}

	private List<LayoutConditionEvaluator> shapeRules = new List<LayoutConditionEvaluator>();

	private List<NodeList> ruleChildren = new List<NodeList>();

	private NodeList defaultChildren;

	/**
	 * Each condition and its child list are stored at the same index in two parallel lists.
	 * Children whose create call returns null are dropped.
	 */
	public ShapeRuleLayout(SmartArtConverter presentation, ChooseElementData source) {
		for (WhenElementData data : source.getIfs()) {
			shapeRules.addItem(new LayoutConditionEvaluator(data, this));
			NodeList children = new NodeList();
			for (NamedValue namedValue : data.getChildren()) {
				LayoutNode2 node = create(presentation, namedValue.getElement(), this);
				if (node != null) {
					children.add(node);
				}
			}
			ruleChildren.addItem(children);
		}
		defaultChildren = new NodeList();
		for (NamedValue namedValue2 : source.getElse().getChildren()) {
			LayoutNode2 node2 = create(presentation, namedValue2.getElement(), this);
			if (node2 != null) {
				defaultChildren.add(node2);
			}
		}
	}

	@Override
	public void apply(LayoutNode source, LayoutKind kind) {
		NodeList children = getCandidates(kind, source);
		if (children != null) {
			for (LayoutNode2 node : children) {
				node.apply(source, kind);
			}
		}
	}

	@Override
	public NodeList getCandidates(LayoutKind kind, LayoutNode source) {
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
