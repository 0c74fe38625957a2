/*
 * Keeps the text parts of a math text element in the order added, read back by index or by
 * iteration.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

import java.util.Iterator;

/**
 * The parts (text runs) of a math text element, in order.
 */
final class UgCollection implements IUgCollection
{
	private final List<MathTextPart> parts = new List<MathTextPart>();

	UgCollection()
	{
	}

	final void add(MathTextPart part)
	{
		// Null parts are refused, so get_Item and iteration never return null.
		if (part == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("part");
		parts.addItem(part);
	}

	final int size()
	{
		return parts.size();
	}

	final MathTextPart get_Item(int index)
	{
		return parts.get_Item(index);
	}

	@Override
	public final Iterator iterator()
	{
		return parts.iterator();
	}
}
