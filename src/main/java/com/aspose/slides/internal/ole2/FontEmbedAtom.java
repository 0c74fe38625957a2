package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 4024: the data of an embedded font, as stored (its instance is the font style:
 * 0 regular, 1 bold, 2 italic, 3 bold italic).
 */
public class FontEmbedAtom extends RecordAtom
{
	private byte[] fontData = new byte[0];

	public FontEmbedAtom()
	{
		super(null);
		getHeader().setType(4024);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		fontData = reader.readBytesUpTo(getHeader().getLength());
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.write(fontData);
	}

	@Override
	public int getSize()
	{
		return fontData.length;
	}

	public final byte[] getFontData()
	{
		return fontData;
	}

	public final void setFontBytes(byte[] value)
	{
		fontData = value == null ? new byte[0] : value;
	}
}
