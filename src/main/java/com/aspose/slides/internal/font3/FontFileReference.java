package com.aspose.slides.internal.font3;

import com.aspose.slides.internal.io2.ByteStream;

/**
 * Where the data of a font file is: a file on disk (FontCollectionEntry) or bytes in memory
 * (FontFileData). References to the same place are equal, so they can key caches.
 */
public abstract class FontFileReference
{
	/** Whether the font data can be had now. */
	public abstract boolean isPresent();

	/** A new stream over the font data, which the caller disposes. */
	public abstract ByteStream openStream();
}
