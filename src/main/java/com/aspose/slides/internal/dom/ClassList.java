package com.aspose.slides.internal.dom;

import com.aspose.slides.Collections.Generic.List;

/**
 * The class names of an element, in order and without repeats.
 */
public class ClassList
{
	private final Document owner;
	private final List<String> tokens = new List<String>();

	public ClassList(Document owner)
	{
		this.owner = owner;
	}

	public final Document getOwner()
	{
		return owner;
	}

	public final int getLength()
	{
		return tokens.size();
	}

	/**
	 * The class name at the index, or null when the index is out of range.
	 */
	public final String item(int index)
	{
		return index < 0 || index >= tokens.size() ? null : tokens.get_Item(index);
	}

	public final boolean contains(String token)
	{
		return tokens.containsItem(token);
	}

	/**
	 * Adds the name unless it is already there.
	 */
	final void addToken(String token)
	{
		if (token != null && token.length() != 0 && !tokens.containsItem(token))
		{
			tokens.addItem(token);
		}
	}

	@Override
	public String toString()
	{
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < tokens.size(); i++)
		{
			if (i > 0)
			{
				text.append(' ');
			}
			text.append(tokens.get_Item(i));
		}
		return text.toString();
	}
}
