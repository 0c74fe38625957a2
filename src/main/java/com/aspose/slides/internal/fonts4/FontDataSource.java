package com.aspose.slides.internal.fonts4;

import com.aspose.slides.internal.io2.ByteStream;

/**
 * Where the data of a font is: in memory or in a file.
 */
public abstract class FontDataSource
{
	/** A new stream over the font data, which the caller disposes. */
	public abstract ByteStream toBinary();

	/** Whether the font data can be read. */
	public abstract boolean hasData();
}
