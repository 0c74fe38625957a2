package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The attributes of the start tag being scanned, in document order.
 */
class AttributeList
{
	private final List<RawAttribute> items = new List<RawAttribute>();

	/**
	 * Adds the attribute. With removeDuplicates a repeat of an attribute already in the tag (same
	 * prefix and name) is cut from the text through edits and not added, since the XML reader
	 * rejects a tag that repeats an attribute; the first one stays.
	 */
	public final void add(String prefix, String name, String value, int startOffset, int endOffset,
		LayerCollection edits, boolean removeDuplicates)
	{
		if (removeDuplicates)
		{
			for (int i = 0; i < items.size(); i++)
			{
				RawAttribute att = items.get(i);
				if (StringHelper.equalsOrdinal(att.prefix, prefix) && StringHelper.equalsOrdinal(att.name, name))
				{
					edits.removeRange(startOffset, endOffset - startOffset);
					return;
				}
			}
		}
		items.addItem(new RawAttribute(prefix, name, value, startOffset, endOffset));
	}

	public final RawAttribute get(int index)
	{
		return items.get(index);
	}

	public final int size()
	{
		return items.size();
	}

	public final void clear()
	{
		items.clear();
	}
}
