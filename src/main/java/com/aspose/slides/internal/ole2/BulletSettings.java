package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.ms.System.Nullable;

/**
 * The bullet settings of the newer format for one paragraph level: a 32-bit mask word (0x800000
 * picture bullet, 0x1000000 numbering flag, 0x2000000 numbering), then each value whose bit is
 * set: the index of the bullet picture (2), whether the bullet is numbered (2) and the numbering
 * (4).
 */
public final class BulletSettings
{
	private static final int PICTURE = 0x800000;
	private static final int HAS_NUMBERING = 0x1000000;
	private static final int NUMBERING = 0x2000000;

	private int masks;
	private short pictureIndex;
	private short numberingType;
	private NumberedBulletAtom numbering;

	private boolean has(int mask)
	{
		return (masks & mask) != 0;
	}

	private void set(int mask, boolean value)
	{
		masks = value ? masks | mask : masks & ~mask;
	}

	/** 1 for a numbered bullet, 0 for another one, -1 when not given. */
	public final int getNumberingType()
	{
		return has(HAS_NUMBERING) ? numberingType : -1;
	}

	/** Sets the numbered flag; -1 removes it. */
	public final void setBulletType(byte value)
	{
		numberingType = value;
		set(HAS_NUMBERING, value != -1);
	}

	/** The numbering, or null. */
	public final NumberedBulletAtom getNumbering()
	{
		return has(NUMBERING) ? numbering : null;
	}

	public final void setNumbering(NumberedBulletAtom value)
	{
		numbering = value;
		set(NUMBERING, value != null);
	}

	/** The index of the bullet picture, when given. */
	public final Nullable<Integer> getPictureIndex()
	{
		return has(PICTURE) ? new Nullable<Integer>((int)pictureIndex) : new Nullable<Integer>();
	}

	public final void setPictureIndex(Nullable<Short> value)
	{
		if (value.hasValue())
		{
			pictureIndex = value.getValue();
		}
		set(PICTURE, value.hasValue());
	}

	public final void readFrom(BinaryReader reader)
	{
		masks = reader.readInt32();
		if (has(PICTURE)) pictureIndex = reader.readShort();
		if (has(HAS_NUMBERING)) numberingType = reader.readShort();
		if (has(NUMBERING)) numbering = NumberedBulletAtom.read(reader);
	}

	public final void writeTo(BinaryWriter writer)
	{
		writer.writeInt32(masks);
		if (has(PICTURE)) writer.writeShort(pictureIndex);
		if (has(HAS_NUMBERING)) writer.writeShort(numberingType);
		if (has(NUMBERING)) numbering.write(writer);
	}

	/** The bytes writeTo writes. */
	public final int getSize()
	{
		return 4 + (has(PICTURE) ? 2 : 0) + (has(HAS_NUMBERING) ? 2 : 0) + (has(NUMBERING) ? 4 : 0);
	}
}
