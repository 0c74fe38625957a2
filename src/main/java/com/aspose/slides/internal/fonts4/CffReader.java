package com.aspose.slides.internal.fonts4;

import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.internal.util.FontStreamReader;

/**
 * Reads a CFF font program (big-endian) from the start: the header bytes, then its INDEXes.
 */
public class CffReader
{
	private final FontStreamReader stream;
	private int headerBytesRead;
	private int headerSize;

	public CffReader(FontStreamReader stream)
	{
		this.stream = stream;
	}

	/**
	 * Steps over one byte of the header (major version, minor version, header size in turn); the
	 * third one is kept as the header size.
	 */
	public final void skipIndex()
	{
		int value = readByte();
		headerBytesRead++;
		if (headerBytesRead == 3)
		{
			headerSize = value;
		}
	}

	/**
	 * Steps over the rest of the header block (its offset size byte and any bytes up to the
	 * header size), so that the Name INDEX follows.
	 */
	public final void skipBlock()
	{
		readByte();
		headerBytesRead++;
		while (headerBytesRead < headerSize)
		{
			readByte();
			headerBytesRead++;
		}
	}

	/** Reads the INDEX at the current position and leaves the stream after it. */
	public final CffIndex readIndex()
	{
		return new CffIndex(this);
	}

	final int readUInt16()
	{
		return stream.readUInt16();
	}

	final int readByte()
	{
		int b = stream.getStream().readByte();
		if (b < 0)
		{
			throw new EndOfStreamException("Unable to read beyond the end of the stream.");
		}
		return b;
	}

	final byte[] readBytes(int count)
	{
		byte[] data = new byte[count];
		for (int i = 0; i < count; i++)
		{
			data[i] = (byte) readByte();
		}
		return data;
	}
}
