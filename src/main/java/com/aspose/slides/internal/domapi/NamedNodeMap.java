package com.aspose.slides.internal.domapi;

/**
 * The attributes of an element, found by name.
 */
public interface NamedNodeMap
{
	int getCount();

	boolean containsName(String name);

	DomNode getByName(String name);

	/**
	 * Stores the node under its name, replacing a node of the same name, which is returned.
	 */
	DomNode addElement(DomNode node);

	java.util.Iterator<? extends DomNode> iterator();
}
