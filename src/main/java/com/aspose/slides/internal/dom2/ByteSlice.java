package com.aspose.slides.internal.dom2;

/**
 * A map of nodes looked up by name, by namespace and local key, or by index (the attributes of a
 * node).
 */
public interface ByteSlice
{
	int getCount();

	ElementNode getByName(String name);

	/** Adds the node, or replaces the node of the same name and returns the replaced one. */
	ElementNode setByName(ElementNode element);

	ElementNode removeByName(String name);

	/** The node at the index, or null when the index is out of range. */
	ElementNode getAt(int idx);

	ElementNode getByNamespace(String name, String namespace);

	/** Adds the node, or replaces the node of the same namespace and key and returns the replaced one. */
	ElementNode setByNamespace(ElementNode element);

	ElementNode removeByNamespace(String name, String namespace);

	com.aspose.slides.Collections.IEnumerator iterator();
}
