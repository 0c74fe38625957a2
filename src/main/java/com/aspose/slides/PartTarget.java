package com.aspose.slides;

/**
 * One part handed to the fast text reader: the number taken from its file name (the key its text
 * and its relationship targets are stored under), the registry of the slide graph, and the part's
 * XML text (for a relationships part, the targets are found in it).
 */
class PartTarget
{
	private final int key;
	private final SlideItemRegistry registry;
	private final String path;

	PartTarget(int key, SlideItemRegistry registry, String path)
	{
		this.key = key;
		this.registry = registry;
		this.path = path;
	}

	final int getKey()
	{
		return key;
	}

	final SlideItemRegistry getRegistry()
	{
		return registry;
	}

	/**
	 * The part's XML text.
	 */
	final String getPath()
	{
		return path;
	}
}
