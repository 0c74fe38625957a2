package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * One level of the master bullet styles of the newer format: the bullet settings of the level,
 * then its character settings (a 32-bit mask word: 0x400 extension id (4), 0x20000 East Asian
 * font (2), 0x200000 complex script font (2), 0x4000000 second extension (4)).
 */
public final class BulletLevelAtom
{
	private final BulletSettings flags = new BulletSettings();
	private int charMasks;
	private int extension;
	private short eastAsianFont;
	private short complexScriptFont;
	private int extension11;

	public final BulletSettings getFlags()
	{
		return flags;
	}

	/** Same as getFlags. */
	public final BulletSettings getCharacterStyle()
	{
		return flags;
	}

	private boolean has(int mask)
	{
		return (charMasks & mask) != 0;
	}

	public final void readFrom(BinaryReader reader)
	{
		flags.readFrom(reader);
		charMasks = reader.readInt32();
		if (has(0x400)) extension = reader.readInt32();
		if (has(0x20000)) eastAsianFont = reader.readShort();
		if (has(0x200000)) complexScriptFont = reader.readShort();
		if (has(0x4000000)) extension11 = reader.readInt32();
	}

	public final void writeTo(BinaryWriter writer)
	{
		flags.writeTo(writer);
		writer.writeInt32(charMasks);
		if (has(0x400)) writer.writeInt32(extension);
		if (has(0x20000)) writer.writeShort(eastAsianFont);
		if (has(0x200000)) writer.writeShort(complexScriptFont);
		if (has(0x4000000)) writer.writeInt32(extension11);
	}

	public final int getSize()
	{
		return flags.getSize() + 4 + (has(0x400) ? 4 : 0) + (has(0x20000) ? 2 : 0)
				+ (has(0x200000) ? 2 : 0) + (has(0x4000000) ? 4 : 0);
	}
}
