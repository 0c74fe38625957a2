package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.RecordAtom;
import com.aspose.slides.internal.ole2.RecordFactory;
import com.aspose.slides.internal.ole2.UnknownRecord;

/**
 * An external movie of the external object list: record type 4103 (MCI movie) or 4102 (AVI
 * movie). It holds one video container ({@link LinkRecord}, type 4101).
 */
public class MediaRecord extends RecordAtom
{
	private final List<Node2> children = new List<Node2>();

	public MediaRecord(int instance)
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setInstance(instance);
		getHeader().setType(4103);
	}

	/** True for the record types of a movie: 4102 and 4103. */
	public static boolean isMovie(int recordType)
	{
		return recordType == 4102 || recordType == 4103;
	}

	/**
	 * The movie read from a record kept whole as an unknown record: its children are read again
	 * from the body, and the video container is read from its own body as well.
	 */
	public static MediaRecord fromUnknown(UnknownRecord record)
	{
		MediaRecord media = new MediaRecord(record.getInstance());
		media.getHeader().setVersion(record.getHeader().getVersion());
		media.getHeader().setType(record.getRecordType());
		media.getHeader().setLength(record.getData().length);
		media.readData(new BinaryReader(new MemoryStream(record.getData())));
		return media;
	}

	public final List<Node2> getChildren()
	{
		return children;
	}

	/** The video container; created when missing. */
	public final LinkRecord getVideo()
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof LinkRecord)
			{
				return (LinkRecord)children.get_Item(i);
			}
		}
		LinkRecord video = new LinkRecord(0);
		children.addItem(video);
		return video;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		RecordFactory.readChildren(reader, getHeader().getLength(), children);
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof UnknownRecord && children.get_Item(i).getRecordType() == 4101)
			{
				UnknownRecord raw = (UnknownRecord)children.get_Item(i);
				LinkRecord video = new LinkRecord(raw.getInstance());
				video.getHeader().setVersion(raw.getHeader().getVersion());
				video.getHeader().setLength(raw.getData().length);
				video.readData(new BinaryReader(new MemoryStream(raw.getData())));
				children.set_Item(i, video);
			}
		}
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (int i = 0; i < children.size(); i++)
		{
			children.get_Item(i).write(writer);
		}
	}

	@Override
	public int getSize()
	{
		int size = 0;
		for (int i = 0; i < children.size(); i++)
		{
			size += 8 + children.get_Item(i).getSize();
		}
		return size;
	}
}
