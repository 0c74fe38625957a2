package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.pdf.AttributeMap;

/**
 Shared pattern values.
*/
public final class Patterns
{
	private Patterns()
	{
	}

	/**
	 The initial pattern of a graphics state: an empty pattern, which paints nothing (as the PDF
	 initial color of a Pattern color space).
	*/
	public static final Pattern DEFAULT = new Pattern(new AttributeMap());
}
