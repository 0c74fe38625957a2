package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 4023, one font of the document (its instance is the font's index). Body of 68
 * bytes: the face name as 32 UTF-16 characters padded with zeros, the character set (1), the
 * subsetted flag (1, bit 0), the font type bits (1: 1 raster, 2 device, 4 TrueType, 8 no
 * substitution), pitch and family (1).
 */
public class FontEntityAtom extends RecordAtom
{
	private String faceName = "";
	private byte charset;
	private byte subsetted;
	private byte fontType;
	private byte pitchAndFamily;

	public FontEntityAtom()
	{
		super(null);
		getHeader().setType(4023);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		byte[] name = reader.readBytesUpTo(64);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i + 1 < name.length; i += 2)
		{
			char c = (char)((name[i] & 0xff) | (name[i + 1] & 0xff) << 8);
			if (c == 0)
			{
				break;
			}
			text.append(c);
		}
		faceName = text.toString();
		charset = reader.readByte();
		subsetted = reader.readByte();
		fontType = reader.readByte();
		pitchAndFamily = reader.readByte();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (int i = 0; i < 32; i++)
		{
			writer.writeUInt16(i < faceName.length() && i < 31 ? faceName.charAt(i) : 0);
		}
		writer.writeByte(charset);
		writer.writeByte(subsetted);
		writer.writeByte(fontType);
		writer.writeByte(pitchAndFamily);
	}

	@Override
	public int getSize()
	{
		return 68;
	}

	public final String getFontName()
	{
		return faceName;
	}

	/** Sets the face name; at most 31 characters are kept when written. */
	public final void setFaceName(String value)
	{
		faceName = value == null ? "" : value;
	}

	public final byte getCharset()
	{
		return charset;
	}

	public final void setCharset(byte value)
	{
		charset = value;
	}

	/** The subsetted byte: bit 0 set when the embedded font data is a subset. */
	public final byte getSubsetted()
	{
		return subsetted;
	}

	public final void setSubsetted(byte value)
	{
		subsetted = value;
	}

	/** The font type bits: 1 raster, 2 device, 4 TrueType, 8 no substitution. */
	public final byte getFontType()
	{
		return fontType;
	}

	public final void setFontType(byte value)
	{
		fontType = value;
	}

	public final byte getPitchAndFamily()
	{
		return pitchAndFamily;
	}

	public final void setPitchAndFamily(byte value)
	{
		pitchAndFamily = value;
	}
}
