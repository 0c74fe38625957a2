package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * A record of the PPT binary format whose 8-byte header (version, instance, type, length, as
 * {@link com.aspose.slides.internal.ole2.Node2.Header}) is handled apart from its body: read reads
 * the body once the header is known, write writes the body, and getDataSize is the body length.
 */
public abstract class Node2
{
	private final com.aspose.slides.internal.ole2.Node2.Header header = new com.aspose.slides.internal.ole2.Node2.Header();

	public final com.aspose.slides.internal.ole2.Node2.Header getHeader()
	{
		return header;
	}

	protected abstract void read(BinaryReader reader);

	public abstract void write(BinaryWriter writer);

	public abstract int getDataSize();
}
