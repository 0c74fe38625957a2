package com.aspose.slides.internal.domapi;

/**
 * An ordered list of nodes, indexed from 0.
 */
public interface NodeList
{
	int getLength();

	/**
	 * The node at the index, or null when the index is out of range.
	 */
	DomNode item(int index);
}
