/*
 * Behaviors are only ever appended to one list, and the count, indexed access and iteration all
 * read that list, so items come back in the order they were added.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/** The behaviors of an effect, in the order they run. */
public class BehaviorCollection implements IBehaviorCollection
{
	private final List<IBehavior> items = new List<IBehavior>();

	public final void add(IBehavior item)
	{
		items.addItem(item);
	}

	public final int getCount()
	{
		return items.size();
	}

	public final IBehavior get_Item(int index)
	{
		// Index 0 is the first behavior passed to add.
		return items.get_Item(index);
	}

	public final IGenericEnumerator<IBehavior> iterator()
	{
		return items.iterator();
	}
}
