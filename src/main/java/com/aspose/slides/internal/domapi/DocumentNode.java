package com.aspose.slides.internal.domapi;

/**
 * An element of a document tree, with its attributes and its element neighbours.
 */
public interface DocumentNode extends DomNode
{
	/**
	 * The element's name as the name table holds it (upper-cased).
	 */
	String getTagName();

	String getNodeName();

	String getDefaultNamespace();

	String getAttribute(String name);

	void setAttribute(String name, String value);

	String getAttributeNS(String namespaceUri, String localName);

	boolean hasAttribute(String name);

	boolean hasAttributeNS(String namespaceUri, String localName);

	NamedNodeMap getNamedNodeMap();

	DocumentNode getNextElementSibling();

	DocumentNode getPreviousElementSibling();
}
