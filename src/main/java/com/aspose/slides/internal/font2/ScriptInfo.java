package com.aspose.slides.internal.font2;

/**
 * A feature that shaping applies, named by its OpenType tag.
 */
public class ScriptInfo
{
	private final String tag;

	public ScriptInfo(String tag)
	{
		this.tag = tag;
	}

	public final String getTag()
	{
		return tag;
	}
}
