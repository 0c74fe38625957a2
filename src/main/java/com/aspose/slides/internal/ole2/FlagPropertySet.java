package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Character formatting of a text run as stored: a 32-bit mask word tells which values follow,
 * then, in this order and each only when its mask bits are set: the style word (2, when any of
 * bits 0x0000FFFF is set; it holds the style bits and the 4-bit level at 0x3C00), the value of
 * 0x10000 (fontSize, 2), 0x200000 (fontColor, 2), 0x400000 (baseline, 2), 0x800000 (kerning, 2),
 * 0x20000 (optionalShort, 2), 0x40000 (the color reference, 4), 0x80000 (optionalShortExtra, 2),
 * 0x100000 (4), 0x1000000 (2), 0x2000000 (2) and 0x4000000 (4). The last four are kept as read.
 */
public abstract class FlagPropertySet
{
	private static final int STYLE_BITS = 0xFFFF;

	private int masks;
	protected int flags;
	protected int fontSize;
	protected int fontColor;
	protected int baseline;
	protected int kerning;
	protected short optionalShort;
	protected com.aspose.slides.internal.officeart.ColorRecord hyperlink;
	protected short optionalShortExtra;
	private int extension;
	private int eastAsianFont;
	private int complexScriptFont;
	private int extension2;

	/** True when any of the mask bits is set. */
	protected final boolean hasFlags(int mask)
	{
		return (masks & mask) != 0;
	}

	protected final void setFlags(int mask, boolean value)
	{
		masks = value ? masks | mask : masks & ~mask;
	}

	/** 1 or 0 for a style bit that is present, -1 for one that is not. */
	protected final byte getMaskedValue(int mask)
	{
		if (!hasFlags(mask))
		{
			return -1;
		}
		return (byte)((flags & mask) != 0 ? 1 : 0);
	}

	/** A value of -1 removes the style bit; any other sets it to on (non-zero) or off. */
	protected final void setMaskedValue(int mask, byte value)
	{
		setFlags(mask, value != -1);
		flags = value > 0 ? flags | mask : flags & ~mask;
	}

	/**
	 * Takes every value that propertySet holds, and its style bits, in place of this one's.
	 */
	public void applyFrom(FlagPropertySet propertySet)
	{
		int styles = propertySet.masks & STYLE_BITS;
		flags = (flags & ~styles) | (propertySet.flags & styles);
		if (propertySet.hasFlags(0x10000)) fontSize = propertySet.fontSize;
		if (propertySet.hasFlags(0x200000)) fontColor = propertySet.fontColor;
		if (propertySet.hasFlags(0x400000)) baseline = propertySet.baseline;
		if (propertySet.hasFlags(0x800000)) kerning = propertySet.kerning;
		if (propertySet.hasFlags(0x20000)) optionalShort = propertySet.optionalShort;
		if (propertySet.hasFlags(0x40000) && propertySet.hyperlink != null) hyperlink = propertySet.hyperlink.copy();
		if (propertySet.hasFlags(0x80000)) optionalShortExtra = propertySet.optionalShortExtra;
		if (propertySet.hasFlags(0x100000)) extension = propertySet.extension;
		if (propertySet.hasFlags(0x1000000)) eastAsianFont = propertySet.eastAsianFont;
		if (propertySet.hasFlags(0x2000000)) complexScriptFont = propertySet.complexScriptFont;
		if (propertySet.hasFlags(0x4000000)) extension2 = propertySet.extension2;
		masks |= propertySet.masks;
	}

	/** Makes this an exact copy of propertySet. */
	public final void copyFrom(FlagPropertySet propertySet)
	{
		masks = 0;
		flags = 0;
		applyFrom(propertySet);
		masks = propertySet.masks;
	}

	public final void readFrom(BinaryReader reader)
	{
		masks = reader.readInt32();
		if (hasFlags(STYLE_BITS)) flags = reader.readUInt16();
		if (hasFlags(0x10000)) fontSize = reader.readUInt16();
		if (hasFlags(0x200000)) fontColor = reader.readUInt16();
		if (hasFlags(0x400000)) baseline = reader.readUInt16();
		if (hasFlags(0x800000)) kerning = reader.readUInt16();
		if (hasFlags(0x20000)) optionalShort = reader.readShort();
		if (hasFlags(0x40000))
		{
			hyperlink = new com.aspose.slides.internal.officeart.ColorRecord();
			hyperlink.readFrom(reader);
		}
		if (hasFlags(0x80000)) optionalShortExtra = reader.readShort();
		if (hasFlags(0x100000)) extension = reader.readInt32();
		if (hasFlags(0x1000000)) eastAsianFont = reader.readUInt16();
		if (hasFlags(0x2000000)) complexScriptFont = reader.readUInt16();
		if (hasFlags(0x4000000)) extension2 = reader.readInt32();
	}

	public final void writeTo(BinaryWriter writer)
	{
		boolean color = hasFlags(0x40000) && hyperlink != null;
		writer.writeInt(color ? masks : masks & ~0x40000);
		if (hasFlags(STYLE_BITS)) writer.writeUInt16(flags & 0xFFFF);
		if (hasFlags(0x10000)) writer.writeUInt16(fontSize & 0xFFFF);
		if (hasFlags(0x200000)) writer.writeUInt16(fontColor & 0xFFFF);
		if (hasFlags(0x400000)) writer.writeUInt16(baseline & 0xFFFF);
		if (hasFlags(0x800000)) writer.writeUInt16(kerning & 0xFFFF);
		if (hasFlags(0x20000)) writer.writeShort(optionalShort);
		if (color) hyperlink.writeTo(writer);
		if (hasFlags(0x80000)) writer.writeShort(optionalShortExtra);
		if (hasFlags(0x100000)) writer.writeInt(extension);
		if (hasFlags(0x1000000)) writer.writeUInt16(eastAsianFont & 0xFFFF);
		if (hasFlags(0x2000000)) writer.writeUInt16(complexScriptFont & 0xFFFF);
		if (hasFlags(0x4000000)) writer.writeInt(extension2);
	}

	/** The bytes writeTo writes. */
	public final int getSize()
	{
		int size = 4;
		if (hasFlags(STYLE_BITS)) size += 2;
		if (hasFlags(0x10000)) size += 2;
		if (hasFlags(0x200000)) size += 2;
		if (hasFlags(0x400000)) size += 2;
		if (hasFlags(0x800000)) size += 2;
		if (hasFlags(0x20000)) size += 2;
		if (hasFlags(0x40000) && hyperlink != null) size += 4;
		if (hasFlags(0x80000)) size += 2;
		if (hasFlags(0x100000)) size += 4;
		if (hasFlags(0x1000000)) size += 2;
		if (hasFlags(0x2000000)) size += 2;
		if (hasFlags(0x4000000)) size += 4;
		return size;
	}

	@Override
	public String toString()
	{
		return String.format("Masks: 0x%08X; style: 0x%04X", masks, flags & 0xFFFF);
	}
}
