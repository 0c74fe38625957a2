/*
 * Keeps one GuideValue per pair of guide node and index. It creates the entry on first request,
 * with min and max taken from the guide, and returns the same object on later requests.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class GuideValueCollection implements IGenericEnumerable<GuideValue>
{
	private List<GuideValue> items;

	public GuideValueCollection()
	{
		items = new List<GuideValue>();
	}

	public final GuideValue getOrAdd(LayoutNode guide, int index)
	{
		Iterator iterator = items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				GuideValue item = (GuideValue) iterator.next();
				// Guides are compared by reference, so two distinct node objects get separate
				// entries even if they are equal. The search is linear.
				if ((item.getGuide() == guide) && (item.getIndex() == index))
				{
					return item;
				}
			}
		}
		finally
		{
			// The iterator is disposed if it is disposable, even when the loop returns early.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		GuideValue newItem = null;
		{
			// A new entry starts with its value unset (NaN) and its bounds read from the guide for
			// this index.
			newItem = new GuideValue(guide, index, guide.getGuideMin(index), guide.getGuideMax(index));
		}
		items.addItem(newItem);
		return newItem;
	}

	@Override
	public final IGenericEnumerator<GuideValue> iterator()
	{
		return items.iterator();
	}
}
