package com.aspose.slides.internal.export;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * One element of a configuration tree: its name, its attributes and its child elements in
 * document order. A section such as "renderers" holds entries named "renderer", each naming the
 * MIME type it serves in its "mime" attribute.
 */
public class ConfigNode
{
	private final String name;
	private final Dictionary<String, String> attributes = new Dictionary<String, String>();
	private final List<ConfigNode> children = new List<ConfigNode>();

	public ConfigNode(String name)
	{
		this.name = name;
	}

	public final String getName()
	{
		return name;
	}

	/**
	 * The attribute's value, or null when the node does not have it.
	 */
	public final String getAttribute(String attributeName)
	{
		return attributes.containsKey(attributeName) ? attributes.get_Item(attributeName) : null;
	}

	public final void setAttribute(String attributeName, String value)
	{
		attributes.set_Item(attributeName, value);
	}

	public final void addChild(ConfigNode child)
	{
		children.addItem(child);
	}

	/**
	 * The first child with the name, or null when there is none.
	 */
	public final ConfigNode lookup(String childName)
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i).name.equals(childName))
				return children.get_Item(i);
		}
		return null;
	}

	/**
	 * Every child with the name, in document order; empty when there is none.
	 */
	public final ConfigNode[] getAll(String childName)
	{
		List<ConfigNode> found = new List<ConfigNode>();
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i).name.equals(childName))
				found.addItem(children.get_Item(i));
		}
		return found.toArray(new ConfigNode[0]);
	}
}
