/*
 * Holds a scale factor and fourteen 16-bit limits. read loads them from a stream as one float
 * followed by the limits, and writeTable writes them back in the same order when the table is
 * initialized. The first constructor fills in defaults, while the second leaves every field at
 * zero and relies on read to supply values. Scale and the page, block, stack, heap, table and
 * record limits have no accessors and change only through read.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.io2.MemoryStream;

public class TableSettings extends FontTableWriter
{
	private float scale;
	private int hintLimit;
	private int pageLimit;
	private int blockLimit;
	private int stackLimit;
	private int heapLimit;
	private int lineLimit;
	private int depthLimit;
	private int countLimit;
	private int nameLimit;
	private int glyphLimit;
	private int scriptLimit;
	private int sizeLimit;
	private int tableLimit;
	private int recordLimit;
	
	public final int getHintLimit()
	{
		return hintLimit;
	}
	
	public final void setHintLimit(int value)
	{
		hintLimit = value;
	}

	public final int getDepthLimit()
	{
		return depthLimit;
	}
	
	public final void setDepthLimit(int value)
	{
		depthLimit = value;
	}

    public final int getCountLimit()
	{
		return countLimit;
	}
	
	public final void setCountLimit(int value)
	{
		countLimit = value;
	}

	public final int getNameLimit()
	{
		return nameLimit;
	}
	
	public final void setNameLimit(int value)
	{
		nameLimit = value;
	}

	public final int getGlyphLimit()
	{
		return glyphLimit;
	}
	
	public final void setGlyphLimit(int value)
	{
		glyphLimit = value;
	}

	public final int getScriptLimit()
	{
		return scriptLimit;
	}
	
	public final void setScriptLimit(int value)
	{
		scriptLimit = value;
	}

    public final int getSizeLimit()
	{
		return sizeLimit;
	}
	
	public final void setSizeLimit(int value)
	{
		sizeLimit = value;
	}
	
	/** maxZones: 1 without twilight zone instructions, 2 with them. */
	public final int getMaxZones()
	{
		return lineLimit;
	}

	/**
	 * Stores into lineLimit, the sixth 16-bit value in the read and write layout, so a value set
	 * here is what writeTable emits in that slot.
	 */
	public final void setMaxZones(int value)
	{
		lineLimit = value;
	}

	/**
	 * hintLimit is not assigned here and so starts at zero. lineLimit starts at 2, the maxZones
	 * value for fonts with twilight zone instructions.
	 */
	public TableSettings(FontTableSet source, FontOptions options)
    {
    	super(source, options);

		// Initial values.
		this.scale = 1.0f;
		this.lineLimit = 2;
		this.blockLimit = 0x400;
		this.pageLimit = 0x1000;
		this.nameLimit = 255;
		this.glyphLimit = 255;
		this.sizeLimit = 0x2000;
		this.depthLimit = 16;
		this.scriptLimit = 0x1000;
		this.countLimit = 255;
		this.stackLimit = 255;
		this.heapLimit = 255;
		this.tableLimit = 255;
		this.recordLimit = 30;
    }

	/**
	 * Every field, scale included, keeps Java's default of zero until read runs.
	 */
	public TableSettings(OutlineSource source, long offset, long length, long sizeHint)
    {
    	super(source, offset, length, sizeHint);
    }

    @Override
	public void read(BinaryReader reader)
	{
		// Positions the reader at getLength(), masked to an unsigned 32-bit value, before the
		// float is read.
		reader.seek(this.getLength() & 0xFFFFFFFFL);

		scale = reader.readFloat();

		hintLimit = reader.readUInt16();
		pageLimit = reader.readUInt16();
		blockLimit = reader.readUInt16();
		stackLimit = reader.readUInt16();
		heapLimit = reader.readUInt16();

		lineLimit = reader.readUInt16();
		depthLimit = reader.readUInt16();
		countLimit = reader.readUInt16();
		nameLimit = reader.readUInt16();
		glyphLimit = reader.readUInt16();
		scriptLimit = reader.readUInt16();
		sizeLimit = reader.readUInt16();
		tableLimit = reader.readUInt16();
		recordLimit = reader.readUInt16();

		// The base class read runs only after the float and all fourteen limits have been
		// consumed.
		super.read(reader);
	}

    @Override
	public void writeTable(byte[][] out_tablesData, long[] out_tablesOffsets, long[] out_tablesLengths)
	{
		// An uninitialized table hands off entirely to the base writer, so none of these fields
		// are emitted.
		if (this.isInitialized())
		{
			// Write the fields in the same order they are read.
			MemoryStream stream = new MemoryStream();
			try
			{
				BinaryWriter writer = new BinaryWriter(stream, true);
				try
				{
					writer.writeFloat(scale);

					writer.writeUInt16(hintLimit);
					writer.writeUInt16(pageLimit);
					writer.writeUInt16(blockLimit);
					writer.writeUInt16(stackLimit);
					writer.writeUInt16(heapLimit);

					writer.writeUInt16(lineLimit);
					writer.writeUInt16(depthLimit);
					writer.writeUInt16(countLimit);
					writer.writeUInt16(nameLimit);
					writer.writeUInt16(glyphLimit);
					writer.writeUInt16(scriptLimit);
					writer.writeUInt16(sizeLimit);
					writer.writeUInt16(tableLimit);
					writer.writeUInt16(recordLimit);

					// finishTable gets the writer and stream while both are still open. The nested
					// finally blocks then dispose the writer before the stream, even if finishing
					// throws.
					this.finishTable(writer, stream, out_tablesData, out_tablesOffsets, out_tablesLengths);
				}
				finally
				{
					writer.dispose();
				}
			}
			finally
			{
				stream.dispose();
			}
		}
		else
		{
			super.writeTable(out_tablesData, out_tablesOffsets, out_tablesLengths);
		}
	}
}
