package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.io2.MemoryStream;

/**
 * Keeps the table's raw bytes and parses its outline only on the first getEntries call.
 */
public class LazyFontTable extends FontTableWriter
{
	public LazyFontTable(FontTableSet entry, FontOptions font)
	{
		super(entry, font) ;
	}

	public LazyFontTable(OutlineSource source, long offset, long length, long checksum)
	{
		super(source, offset, length, checksum) ;
	}

	private Object dataLock = new Object() ;
	private volatile boolean loaded = false ;
	public byte[] data ;

	private Outline entries = new Outline() ;

	/**
	 * close() runs before the bytes are returned; getData and getRawData behave the same.
	 */
	public final byte[] getData()
	{
		close() ;
		return data ;
	}

	public final byte[] getRawData()
	{
		close() ;

		return data ;
	}

	public final Outline getEntries()
	{
		ensureParsed() ;
		return entries ;
	}

	@Override
	public void read(BinaryReader reader)
	{
		super.read(reader) ;
	}

	@Override
	public void readData(BinaryReader reader)
	{
		super.readData(reader) ;
		reader.seek(getLength() & 4294967295L) ;
		data = reader.readBytes((int)getChecksum()) ;
	}

	@Override
	public void writeTable(byte[][] data, long[] length, long[] offset)
	{
		// When initialized, the held bytes are written as-is (nothing if data is null) and
		// finishTable fills the outputs. Otherwise the base writer handles it.
		if (isInitialized())
		{
			MemoryStream stream = new MemoryStream() ;
			try
			{
				BinaryWriter writer = new BinaryWriter(stream, true) ;
				try
				{
					if (this.data != null)
						writer.writeBytes(this.data) ;
					finishTable(writer, stream, data, length, offset) ;
				}
				finally
				{
					if(writer != null)
						writer.dispose();
				}
			}
			finally
			{
				if(stream != null)
					stream.dispose();
			}
		}
		else
			super.writeTable(data, length, offset) ;
	}

	/**
	 * loaded is volatile, so a thread that reads true also sees the entries assigned before it was
	 * set.
	 */
	private void ensureParsed()
	{
		if (!loaded)
		{
			synchronized (dataLock)
			{
				if (!loaded)
				{
					GlyphWriter writer = new GlyphWriter(getRawData(), getTable()) ;
					writer.run() ;
					entries = writer.getOutline() ;
					loaded = true ;
				}
			}
		}
	}
}
