/*
 * Keeps a font table's bytes as a plain array. readData loads them after the base read, and
 * writeTable writes them out unchanged when the table is initialized; otherwise the base writer is
 * used.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.io2.MemoryStream;

public class RawTable extends FontTableWriter
{
	public RawTable(FontTableSet s, FontOptions c)
	{
		super(s, c);
	}

	public RawTable(OutlineSource s, long offset, long length, long checksum)
	{
		super(s, offset, length, checksum);
	}

	public byte[] data;

	public final byte[] getData()
	{
		close();
		return data;
	}

	@Override
	public void read(BinaryReader source)
	{
		super.read(source);
	}

	@Override
	public void readData(BinaryReader source)
	{
		super.readData(source);
		// Seeks to getLength() taken as an unsigned 32-bit position and reads getChecksum() bytes,
		// truncated to int.
		source.seek(getLength() & 0xFFFFFFFFL);
		data = source.readBytes((int)getChecksum());
	}

	@Override
	public void writeTable(byte[][] target, long[] written, long[] checksums)
	{
		if (isInitialized())
		{
			MemoryStream tableStream = new MemoryStream();
			try
			{
				BinaryWriter output = new BinaryWriter(tableStream, true);
				try
				{
					// A null array leaves the table body empty before finishTable.
					if (data != null)
					{
						output.writeBytes(data);
					}
					finishTable(output, tableStream, target, written, checksums);
				}
				finally
				{
					if (output != null)
					{
						output.dispose();
					}
				}
			}
			finally
			{
				if(tableStream != null)
				{
					tableStream.dispose();
				}
			}
		}
		else
		{
			super.writeTable(target, written, checksums);
		}
	}
}
