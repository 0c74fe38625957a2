/*
 * Holds a font table's raw bytes, read in readData, and parses them lazily into an Outline on the
 * first getEntries call. getInstructions walks the raw bytes as a TrueType instruction stream and
 * lists where each instruction starts. writeTable emits the held bytes through finishTable once
 * the table is initialized, and leaves the work to the base class otherwise.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.io2.MemoryStream;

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
	/**
	 * dataLock and the volatile flag implement double-checked loading, so concurrent first calls
	 * to getEntries parse only once.
	 */
	private volatile boolean loaded = false ;
	public byte[] data ;

	private Outline entries = new Outline() ;

	/**
	 * getData and getRawData both call close() before returning the field.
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

	/**
	 * The offset of each instruction of the table's program, in order. Push instructions count
	 * once with the bytes or words they push.
	 */
	public final com.aspose.slides.Collections.Generic.List<Integer> getInstructions()
	{
		byte[] program = getRawData() ;
		com.aspose.slides.Collections.Generic.List<Integer> offsets = new com.aspose.slides.Collections.Generic.List<Integer>() ;
		int i = 0 ;
		// Example: bytes 0x40 0x02 a b 0xB1 c d 0x20 give offsets 0, 4 and 7. NPUSHB skips 2 + 2
		// bytes, PUSHB[1] skips 1 + 2, and every other opcode takes one byte.
		while (program != null && i < program.length)
		{
			offsets.addItem(i) ;
			int opcode = program[i] & 0xFF ;
			if (opcode == 0x40) // NPUSHB: a count, then that many bytes
				i += 2 + (i + 1 < program.length ? program[i + 1] & 0xFF : 0) ;
			else if (opcode == 0x41) // NPUSHW: a count, then that many words
				i += 2 + 2 * (i + 1 < program.length ? program[i + 1] & 0xFF : 0) ;
			else if (opcode >= 0xB0 && opcode <= 0xB7) // PUSHB[n]: n + 1 bytes
				i += 1 + (opcode - 0xB0 + 1) ;
			else if (opcode >= 0xB8 && opcode <= 0xBF) // PUSHW[n]: n + 1 words
				i += 1 + 2 * (opcode - 0xB8 + 1) ;
			else
				i++ ;
		}
		return offsets ;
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
		// The number of bytes read is the value returned by getChecksum(), read from the position
		// held in getLength().
		data = reader.readBytes((int)getChecksum()) ;
	}

	@Override
	public void writeTable(byte[][] data, long[] length, long[] offset)
	{
		// When initialized, the held bytes are written to a memory stream and finishTable fills
		// the three out-arrays from it; a null data field writes an empty table.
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

	private void ensureParsed()
	{
		if (!loaded)
		{
			synchronized (dataLock)
			{
				if (!loaded)
				{
					// The parse uses getRawData, so the same close() call runs before the bytes
					// are handed to GlyphWriter.
					GlyphWriter writer = new GlyphWriter(getRawData(), getTable()) ;
					writer.run() ;
					entries = writer.getOutline() ;
					// loaded is set only after entries is assigned, so other threads never see the
					// flag before the outline.
					loaded = true ;
				}
			}
		}
	}
}
