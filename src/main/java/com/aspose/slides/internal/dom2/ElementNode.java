/*
 * Defines the contract for a node in an element tree: navigation through parent, children and
 * siblings, child insertion, replacement and removal, named attributes, and name, value and text
 * accessors.
 */
package com.aspose.slides.internal.dom2;

public interface ElementNode
{

	String getName();

	String getDisplayName();

	void setName(String s);

	byte getFlags();

	ElementNode getParent();

	GlyphWriter getStyle();

	ElementNode getFirstChild();

	ElementNode getLastChild();

	ElementNode getNextSibling();

	ElementNode getPreviousSibling();

	ByteSlice getSize();

	NodeAttributes getAttributes();

	ElementNode insertBefore(ElementNode nNode, ElementNode cNode);

	ElementNode replaceChild(ElementNode nNode, ElementNode cNode);

	ElementNode appendChild(ElementNode nNode, ElementNode cNode);

	ElementNode removeChild(ElementNode cNode);

	ElementNode cloneNode(ElementNode deep);

	boolean isEmpty();

	ElementNode setEmpty(boolean value);

	void clear();

	boolean matches(String selector, String parameters);

	/**
	 * NodeCollection matches entries by getName alone, or by getNamespace together with getKey, so
	 * these values decide which stored node a lookup or replace finds.
	 */
	String getKey();

	String getValue();

	void setValue(String val);

	String getNamespace();

	boolean hasChildren();

	String getText();

	short compareDocumentOrder(ElementNode other);

	String getTagName();

	void setTagName(String val);

	boolean contains(ElementNode other);

	String getAttribute(String name);

	boolean hasAttribute(String name);

	String getAttributeValue(String name);

	boolean isSameNode(ElementNode other);

	Object lookup(String name, String encoding);

	Object setAttribute(String name, Object data, AttributeHandler type);

	Object removeAttribute(String name);
}
