package com.aspose.slides.internal.fonts4;

/**
 * One INDEX of a CFF font program: count (card16), offset size, count + 1 offsets (1-based) and
 * the object data.
 */
public class CffIndex
{
	private final int[] offsets;
	private final byte[] objects;

	CffIndex(CffReader reader)
	{
		int count = reader.readUInt16();
		if (count == 0)
		{
			offsets = new int[] { 1 };
			objects = new byte[0];
			return;
		}
		int offSize = reader.readByte();
		offsets = new int[count + 1];
		for (int i = 0; i <= count; i++)
		{
			int value = 0;
			for (int j = 0; j < offSize; j++)
			{
				value = (value << 8) | reader.readByte();
			}
			offsets[i] = value;
		}
		objects = reader.readBytes(offsets[count] - 1);
	}

	public final int getCount()
	{
		return offsets.length - 1;
	}

	/** The bytes of the first object (a Top DICT INDEX holds one per font); empty when there is none. */
	public final byte[] getData()
	{
		if (offsets.length < 2)
		{
			return new byte[0];
		}
		byte[] data = new byte[offsets[1] - offsets[0]];
		System.arraycopy(objects, offsets[0] - 1, data, 0, data.length);
		return data;
	}
}
