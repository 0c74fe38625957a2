package com.aspose.slides.ms.System.Xml;

import java.util.Iterator;
import java.util.List;

/**
 * An ordered list of nodes; the child list of a node reflects later changes to the children.
 */
public class XmlNodeList implements Iterable<XmlNode> {
	private final List<XmlNode> nodes;

	XmlNodeList(List<XmlNode> nodes) {
		this.nodes = nodes;
	}

	public int getCount() {
		return nodes.size();
	}

	public int getLength() {
		return nodes.size();
	}

	public int size() {
		return nodes.size();
	}

	/** The node at the index, or null when the index is outside the list. */
	public XmlNode item(int index) {
		return index >= 0 && index < nodes.size() ? nodes.get(index) : null;
	}

	public XmlNode get_Item(int index) {
		return item(index);
	}

	@Override
	public Iterator<XmlNode> iterator() {
		// a copy, so that the loop body may move the nodes it visits
		return new java.util.ArrayList<XmlNode>(nodes).iterator();
	}
}
