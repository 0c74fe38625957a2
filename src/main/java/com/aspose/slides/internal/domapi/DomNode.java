package com.aspose.slides.internal.domapi;

/**
 * A node of a document tree as the parser and the scripts see it.
 */
public interface DomNode
{
	/**
	 * The DOM node type: 1 element, 2 attribute, 3 text, 8 comment, 9 document and so on.
	 */
	byte getNodeType();

	DomNode getParentNode();

	/**
	 * Adds the node as the last child of this node and returns it.
	 */
	DomNode appendChild(DomNode newChild);
}
