package com.aspose.slides.internal.export;

import com.aspose.slides.ms.System.ReflectType;

/**
 * An item registered with SortedItemRegistry: the type it is registered under (one item per type)
 * and its weight; heavier items are tried first.
 */
public interface PendingItem
{
	ReflectType getType();

	int getWeight();
}
