package com.aspose.slides.internal.codec;

import com.aspose.slides.Collections.Generic.List;

/**
 * Collects the ICC profile chunks of APP2 segments ("ICC_PROFILE\0", sequence number, chunk
 * count, data; ICC.1 B.4). The entries are kept in sequence-number order, so joining them gives
 * the profile.
 */
public class SegmentLog
{
	private static final byte[] ICC_SIGNATURE = { 'I', 'C', 'C', '_', 'P', 'R', 'O', 'F', 'I', 'L', 'E', 0 };

	private final List<byte[]> entries = new List<byte[]>();
	private final List<Integer> sequence = new List<Integer>();

	public final List<byte[]> getEntries()
	{
		return entries;
	}

	/**
	 * Reads one APP2 segment body (after the marker). Segments that are not ICC profile chunks
	 * are skipped.
	 */
	public final void readFrom(BufferedByteReader reader)
	{
		int[] lengthHolder = { 0 };
		reader.readUnsignedShort(lengthHolder);
		int length = lengthHolder[0] - 2;
		if (length <= 0)
		{
			return;
		}
		byte[] data = new byte[length];
		int total = 0;
		while (total < length)
		{
			int read = reader.read(data, total, length - total);
			if (read <= 0)
			{
				break;
			}
			total += read;
		}
		int header = ICC_SIGNATURE.length + 2;
		if (total < header)
		{
			return;
		}
		for (int i = 0; i < ICC_SIGNATURE.length; i++)
		{
			if (data[i] != ICC_SIGNATURE[i])
			{
				return;
			}
		}
		int number = data[ICC_SIGNATURE.length] & 0xFF;
		byte[] chunk = new byte[total - header];
		System.arraycopy(data, header, chunk, 0, chunk.length);
		int index = entries.size();
		while (index > 0 && sequence.get_Item(index - 1) > number)
		{
			index--;
		}
		entries.insertItem(index, chunk);
		sequence.insertItem(index, number);
	}
}
