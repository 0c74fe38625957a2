/*
 * Keeps an ordered list of nodes that can be looked up, replaced or removed by name or by
 * namespace plus key, or fetched by position. Each lookup scans from the start and stops at the
 * first hit, using the string-comparison mode fixed at construction. Every add, insert and removal
 * goes through onAdded or onRemoved, so subclasses can track membership.
 */
package com.aspose.slides.internal.dom2;

public class NodeCollection<T extends ElementNode>
	implements ByteSlice
{

	private com.aspose.slides.Collections.Generic.List<T> list;

	/**
	 * Comparison mode handed to StringHelper.equalsComparison for every name, namespace and key
	 * test.
	 */
	private final short comparison;

	public NodeCollection(short ns)
	{
		comparison = ns;
		list = new com.aspose.slides.Collections.Generic.List<T>();
	}

	private int indexOfName(String str)
	{
		int num = getCount();
		for (int i = 0; i < num; i++)
		{
			ElementNode iEl = list.get_Item(i);
			if (com.aspose.slides.ms.System.StringHelper.equalsComparison(iEl.getName(), str, comparison)) return i;
		}
		return -1;
	}

	/**
	 * The first argument is matched against the namespace and the second against the key; a key of
	 * "*" matches any key in that namespace.
	 */
	private int indexOfNamespace(String str, String str0)
	{
		int num = getCount();
		for (int i = 0; i < num; i++)
		{
			ElementNode iEl = list.get_Item(i);
			if (com.aspose.slides.ms.System.StringHelper.equalsComparison(iEl.getNamespace(), str, comparison) &&
					("*".equals(str0) || com.aspose.slides.ms.System.StringHelper.equalsComparison(iEl.getKey(), str0, comparison)))
				return i;
		}
		return -1;
	}

	public final T add(T a0)
	{
		list.addItem(a0);
		onAdded(a0);
		return a0;
	}

	protected final T removeAt(int idx)
	{
		ElementNode result = list.get_Item(idx);
		list.removeAt(idx);
		onRemoved((T) result);
		return (T) result;
	}

	/**
	 * Removes before inserting, so onRemoved fires for the old node before onAdded fires for the
	 * new one, and the new node takes the same index.
	 */
	private T replaceAt(int idx, T a1)
	{
		T el = removeAt(idx);
		insertAt(idx, a1);
		return el;
	}

	private T insertAt(int idx, T a1)
	{
		list.insertItem(idx, a1);
		onAdded(a1);
		return a1;
	}

	protected void onAdded(T el)
	{
	}

	protected void onRemoved(T el)
	{
	}

	@Override
	public final int getCount()
	{
		return list != null ? list.size() : 0;
	}

	@Override
	public final ElementNode getByName(String name)
	{
		int idx = indexOfName(name);
		if (idx >= 0)
			return list.get_Item(idx);
		return null;
	}

	/**
	 * Returns null both for a null argument and when the element was appended; otherwise returns
	 * the node it replaced.
	 */
	@Override
	public final ElementNode setByName(ElementNode element)
	{
		if (element == null)
			return null;
		int idx = indexOfName(element.getName());
		if (idx == -1)
		{
			add((T) element);
			return null;
		}
		return replaceAt(idx, (T) element);
	}

	@Override
	public final ElementNode removeByName(String name)
	{
		int idx = indexOfName(name);
		if (idx >= 0)
			return removeAt(idx);
		return null;
	}

	@Override
	public final ElementNode getAt(int idx)
	{
		if (idx >= 0 && idx < list.size())
			return list.get_Item(idx);
		return null;
	}

	@Override
	public final ElementNode getByNamespace(String name, String namespace)
	{
		int idx = indexOfNamespace(namespace, name);
		if (idx >= 0)
			return list.get_Item(idx);
		return null;
	}

	@Override
	public final ElementNode setByNamespace(ElementNode element)
	{
		if (element == null)
			return null;
		int idx = indexOfNamespace(element.getNamespace(), element.getKey());
		if (idx == -1)
		{
			add((T) element);
			return null;
		}
		return replaceAt(idx, (T) element);
	}

	@Override
	public final ElementNode removeByNamespace(String name, String namespace)
	{
		int idx = indexOfNamespace(namespace, name);
		if (idx >= 0)
			return removeAt(idx);
		return null;
	}

	@Override
	public final com.aspose.slides.Collections.IEnumerator iterator()
	{
		return list.iterator();
	}
}
