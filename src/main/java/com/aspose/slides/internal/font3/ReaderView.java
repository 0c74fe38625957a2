package com.aspose.slides.internal.font3;

/**
 * One INDEX of a CFF font program (count, offset size, offsets, object data), read from the
 * reader's current position, which it leaves after the INDEX.
 */
public class ReaderView
{
	private final byte[] objects;
	private final int[] offsets;

	public ReaderView(StreamReader reader)
	{
		int count = reader.readUnsignedShort();
		if (count == 0)
		{
			offsets = new int[] { 1 };
			objects = new byte[0];
			return;
		}
		short offSize = reader.readFlagByte();
		offsets = reader.readBigEndianInts(offSize, count + 1);
		objects = reader.getStream().readBytes(offsets[count] - 1);
	}

	/** The bytes of the first object (a Top DICT INDEX holds one per font; one font is read); empty when there is none. */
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
