package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/**
 * The entries read from a font text section, in file order.
 */
public class AfmDocument
{
	private final List<AfmEntry> entries = new List<AfmEntry>();

	public final List<AfmEntry> getEntries()
	{
		return entries;
	}
}
