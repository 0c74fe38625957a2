package com.aspose.slides.internal.bounds;

import com.aspose.slides.Collections.ArrayList;

/**
 * The annotation texts (documentation and appinfo) of a schema component, in document order.
 */
public final class AnnotationList
{
	private final ArrayList items = new ArrayList();

	public void add(String text)
	{
		items.addItem(text);
	}

	public String get(int index)
	{
		return (String)items.get_Item(index);
	}

	public int size()
	{
		return items.size();
	}
}
