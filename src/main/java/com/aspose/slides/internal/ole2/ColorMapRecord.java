package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 2032: a color scheme of eight colors (background, text, shadow, title text, fill,
 * accent, accent and hyperlink, accent and followed hyperlink), each a 4-byte color value (red,
 * green, blue, unused). Instance 1 is the scheme of a page, instance 6 an entry of a scheme list.
 */
public class ColorMapRecord extends RecordAtom
{
	private final List<Long> colors = new List<Long>();

	public ColorMapRecord()
	{
		super(null);
		getHeader().setType(2032);
		getHeader().setInstance(1);
		for (int i = 0; i < 8; i++)
		{
			colors.addItem(0L);
		}
	}

	/** The eight color values (red in the low byte, then green, then blue). */
	public final List<Long> getColors()
	{
		return colors;
	}

	/** Takes the eight color values of the other scheme. */
	public final void setColor(ColorMapRecord source)
	{
		for (int i = 0; i < 8; i++)
		{
			colors.set_Item(i, source.colors.get_Item(i));
		}
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		for (int i = 0; i < 8; i++)
		{
			colors.set_Item(i, reader.readUInt32() & 0xffFFffL);
		}
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (int i = 0; i < 8; i++)
		{
			writer.writeUInt32(colors.get_Item(i) & 0xffFFffL);
		}
	}

	@Override
	public int getSize()
	{
		return 32;
	}
}
