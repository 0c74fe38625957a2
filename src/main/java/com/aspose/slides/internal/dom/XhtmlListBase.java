package com.aspose.slides.internal.dom;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Ordered map of nodes by name, kept for an owner node: the attributes of an element, or the
 * entities and notations of a document type. Names are matched with the comparison given at
 * construction; a namespaced lookup matches the namespace URI and the local name.
 */
public class XhtmlListBase<T extends ElementContext> implements Iterable<T>
{
	private final List<T> items = new List<T>();
	private final ElementContext owner;
	private final short comparison;

	public XhtmlListBase(ElementContext owner)
	{
		this(owner, (short)4);
	}

	public XhtmlListBase(ElementContext owner, short comparison)
	{
		this.owner = owner;
		this.comparison = comparison;
	}

	public final ElementContext getOwnerNode()
	{
		return owner;
	}

	public final int getCount()
	{
		return items.size();
	}

	/**
	 * The node at the index, or null when the index is out of range.
	 */
	public final T getItem(int index)
	{
		return index < 0 || index >= items.size() ? null : items.get_Item(index);
	}

	public final T findByName(String name)
	{
		int index = indexOfName(name);
		return index < 0 ? null : items.get_Item(index);
	}

	/**
	 * Stores the node, replacing the node of the same name in place; returns the replaced node or
	 * null.
	 */
	public final T putItem(T node)
	{
		return replaceAt(indexOfName(node.getNodeName()), node);
	}

	/**
	 * Removes the node with the name and returns it, or null when there is none.
	 */
	public final T createByName(String name)
	{
		int index = indexOfName(name);
		return index < 0 ? null : removeAt(index);
	}

	/**
	 * The node with the namespace URI and local name, or null.
	 */
	public final T createByNameNS(String namespaceUri, String localName)
	{
		int index = indexOfNamespace(namespaceUri, localName);
		return index < 0 ? null : items.get_Item(index);
	}

	/**
	 * Stores the node, replacing the node with the same namespace URI and local name; returns the
	 * replaced node or null.
	 */
	public final T putItemNS(T node)
	{
		return replaceAt(indexOfNamespace(node.getNamespacePrefix(), node.getNamespace()), node);
	}

	/**
	 * Removes the node with the namespace URI and local name and returns it, or null.
	 */
	public final T findByNameNS(String namespaceUri, String localName)
	{
		int index = indexOfNamespace(namespaceUri, localName);
		return index < 0 ? null : removeAt(index);
	}

	/**
	 * Adds the node at the end without looking for a node of the same name.
	 */
	public final void appendItem(T node)
	{
		items.addItem(node);
		node.setParent(owner);
	}

	public final T removeAt(int index)
	{
		T node = items.get_Item(index);
		items.removeAt(index);
		node.setParent(null);
		return node;
	}

	@Override
	public final Iterator<T> iterator()
	{
		return items.iteratorJava();
	}

	private T replaceAt(int index, T node)
	{
		node.setParent(owner);
		if (index < 0)
		{
			items.addItem(node);
			return null;
		}
		T old = items.get_Item(index);
		items.set_Item(index, node);
		if (old != node)
		{
			old.setParent(null);
		}
		return old;
	}

	private int indexOfName(String name)
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (StringHelper.equalsComparison(items.get_Item(i).getNodeName(), name, comparison))
			{
				return i;
			}
		}
		return -1;
	}

	private int indexOfNamespace(String namespaceUri, String localName)
	{
		for (int i = 0; i < items.size(); i++)
		{
			T node = items.get_Item(i);
			if (StringHelper.equalsComparison(node.getNamespacePrefix(), namespaceUri == null ? StringHelper.EMPTY : namespaceUri, comparison)
					&& StringHelper.equalsComparison(node.getNamespace(), localName, comparison))
			{
				return i;
			}
		}
		return -1;
	}
}
