package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.ms.System.Nullable;

/**
 * Special text information as stored: a 32-bit mask word (1 spelling, 2 language, 4 alternative
 * language, 0x20 extension id, 0x40 bidi, 0x200 smart tags), then each value whose bit is set: spelling
 * state (2), language id (2), alternative language id (2), bidi (2), extension id (4) and the
 * smart tags (a 4-byte count and 4 bytes each).
 */
public class TextSIException
{
	private int masks;
	private int spelling;
	private int languageId;
	private int alternativeLanguageId;
	private int bidi;
	private long extensionId;
	private long[] smartTags = new long[0];

	private boolean has(int mask)
	{
		return (masks & mask) != 0;
	}

	private void set(int mask, boolean value)
	{
		masks = value ? masks | mask : masks & ~mask;
	}

	/** Sets which of the spelling state and the two languages are held. */
	public final void setFlags(TextSIExceptionMask value)
	{
		set(1, value.hasSpelling());
		set(2, value.hasLanguage());
		set(4, value.hasAlternativeLanguage());
	}

	public final Nullable<Integer> getLanguageId()
	{
		return has(2) ? new Nullable<Integer>(languageId) : new Nullable<Integer>();
	}

	public final void setLanguageId(Nullable<Integer> value)
	{
		if (value.hasValue())
		{
			languageId = value.getValue() & 0xffff;
		}
		set(2, value.hasValue());
	}

	public final Nullable<Integer> getAlternativeLanguageId()
	{
		return has(4) ? new Nullable<Integer>(alternativeLanguageId) : new Nullable<Integer>();
	}

	public final void setAlternativeLanguageId(Nullable<Integer> value)
	{
		if (value.hasValue())
		{
			alternativeLanguageId = value.getValue() & 0xffff;
		}
		set(4, value.hasValue());
	}

	/** Sets the bidi value (1: right-to-left text) and marks it held. */
	public final void setFlag1(byte value)
	{
		bidi = value & 0xff;
		set(0x40, true);
	}

	/** Whether the bidi value is held and says right-to-left. */
	public final boolean hasFlag()
	{
		return has(0x40) && bidi != 0;
	}

	public final void readFrom(BinaryReader reader)
	{
		masks = reader.readInt32();
		if (has(1)) spelling = reader.readUInt16();
		if (has(2)) languageId = reader.readUInt16();
		if (has(4)) alternativeLanguageId = reader.readUInt16();
		if (has(0x40)) bidi = reader.readUInt16();
		if (has(0x20)) extensionId = reader.readUInt32();
		if (has(0x200))
		{
			smartTags = new long[(int)reader.readUInt32()];
			for (int i = 0; i < smartTags.length; i++)
			{
				smartTags[i] = reader.readUInt32();
			}
		}
	}

	public final void writeTo(BinaryWriter writer)
	{
		writer.writeInt32(masks);
		if (has(1)) writer.writeUInt16(spelling);
		if (has(2)) writer.writeUInt16(languageId);
		if (has(4)) writer.writeUInt16(alternativeLanguageId);
		if (has(0x40)) writer.writeUInt16(bidi);
		if (has(0x20)) writer.writeUInt32(extensionId);
		if (has(0x200))
		{
			writer.writeUInt32(smartTags.length);
			for (long tag : smartTags)
			{
				writer.writeUInt32(tag);
			}
		}
	}

	/** The bytes writeTo writes. */
	public final int getSize()
	{
		int size = 4;
		if (has(1)) size += 2;
		if (has(2)) size += 2;
		if (has(4)) size += 2;
		if (has(0x40)) size += 2;
		if (has(0x20)) size += 4;
		if (has(0x200)) size += 4 + 4 * smartTags.length;
		return size;
	}
}
