package com.aspose.slides.internal.font2;

/**
 * A feature that applies only to glyphs whose feature mask holds all the bits of its mask.
 */
public class FlagRule
{
	private final String tag;
	private final long mask;

	public FlagRule(String tag, long mask)
	{
		this.tag = tag;
		this.mask = mask;
	}

	public final String getTag()
	{
		return tag;
	}

	public final long getMask()
	{
		return mask;
	}
}
