package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The values of one category as cached in the chart part, one for each category level (level 0
 * is the category itself, higher levels the groups above it).
 */
class CategoryDataCache
{
	private final List<Object> levels = new List<Object>();

	final int getLevelCount()
	{
		return levels.size();
	}

	/** The cached value at the level, or null for a level not cached. */
	final Object getLevelValue(int level)
	{
		return level >= 0 && level < levels.size() ? levels.get_Item(level) : null;
	}

	/** Sets the value at the level; the levels below it that are missing are added empty. */
	final void setLevelValue(int level, Object value)
	{
		while (levels.size() <= level)
		{
			levels.addItem(null);
		}
		levels.set_Item(level, value);
	}
}
