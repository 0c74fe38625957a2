package com.aspose.slides.internal.dom;

/**
 * A node of the markup tree as its readers see it: its DOM node type (1 element, 3 text and so on),
 * its value and its neighbours. ElementContext is the node class behind it.
 */
public interface Node
{
	byte getNodeType();

	/**
	 * The node's text for text and attribute nodes; null for elements and documents.
	 */
	String getValue();

	Node getFirstChild();

	Node getNextSibling();

	Node getPreviousSibling();
}
