package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * An Embedded OpenType (EOT) font read from a stream: its header, which names the font and gives
 * its character set, PANOSE and style.
 */
public class EotFile
{
	private final EotHeader options;

	/** Reads the EOT header at the stream's current position. */
	public EotFile(ByteStream stream)
	{
		options = new EotHeader(new BinaryReader(stream));
	}

	public final EotHeader getOptions()
	{
		return options;
	}
}
