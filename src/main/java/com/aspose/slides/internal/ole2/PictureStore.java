package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.compoundfile.CompoundDocument;
import com.aspose.slides.internal.compoundfile.GrowableByteBuffer;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.MemoryStream;

/**
 * The "Pictures" stream of a PPT file: the picture (blip) records one after another, each with its
 * 8-byte header. The drawing group's blip store entries point into it by offset.
 */
public class PictureStore
{
	private final List<Node2> pictures = new List<Node2>();

	/** An empty store for a new document. */
	public PictureStore()
	{
	}

	/**
	 * Reads the records of the "Pictures" stream of fileSystem; a file without that stream gives
	 * an empty store. A record cut short at the end of the stream ends the reading.
	 */
	public PictureStore(CompoundDocument fileSystem)
	{
		GrowableByteBuffer entry = (GrowableByteBuffer)fileSystem.getRoot().findChild("Pictures");
		if (entry == null)
		{
			return;
		}
		byte[] data = entry.toByteArray();
		BinaryReader reader = new BinaryReader(new MemoryStream(data));
		long position = 0;
		while (position + 8 <= data.length)
		{
			reader.getBaseStream().setPosition(position);
			RecordReader header = new RecordReader(reader);
			long end = position + 8 + (header.getLength() & 0xffFFffFFL);
			if (end > data.length)
			{
				break;
			}
			UnknownRecord picture = new UnknownRecord(null);
			picture.readRecord(reader, header);
			pictures.addItem(picture);
			position = end;
		}
	}

	public final List<Node2> getPictures()
	{
		return pictures;
	}

	public final Node2 getPicture(int index)
	{
		return pictures.get_Item(index);
	}

	/** The bytes the pictures take in the stream, headers included. */
	public final int getSize()
	{
		int size = 0;
		for (int i = 0; i < pictures.size(); i++)
		{
			size += 8 + pictures.get_Item(i).getSize();
		}
		return size;
	}
}
