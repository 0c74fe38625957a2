package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * The numbering of a numbered bullet (4 bytes): the numbering style (2) and the number the
 * paragraphs start with (2).
 */
public final class NumberedBulletAtom
{
	private int style;
	private short startWith;

	public NumberedBulletAtom(int style, short startWith)
	{
		this.style = style & 0xffff;
		this.startWith = startWith;
	}

	public final int getStyle()
	{
		return style;
	}

	public final short getStartWith()
	{
		return startWith;
	}

	static NumberedBulletAtom read(BinaryReader reader)
	{
		int style = reader.readUInt16();
		return new NumberedBulletAtom(style, reader.readShort());
	}

	final void write(BinaryWriter writer)
	{
		writer.writeUInt16(style);
		writer.writeShort(startWith);
	}
}
