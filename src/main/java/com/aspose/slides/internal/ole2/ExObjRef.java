package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.Guid;

/**
 * A picture record (MS-ODRAW OfficeArtBlip, types 0xF018 to 0xF117) as read from the "Pictures"
 * stream or from an entry of the picture bullet list: the 16-byte id of the picture (two ids when
 * the header instance is odd), then the picture data. The body is kept as read.
 */
public class ExObjRef extends UnknownRecord
{
	/** The offset of the picture store entry that refers to the record; set by the reader. */
	public long entryId;

	public ExObjRef()
	{
		super(null);
	}

	/** The picture's (first) id. */
	public final Guid getGuid()
	{
		byte[] body = getData();
		byte[] id = new byte[16];
		System.arraycopy(body, 0, id, 0, Math.min(16, body.length));
		return new Guid(id);
	}

	/** The body after the id or ids: the picture data with its own header. */
	public final byte[] getPayload()
	{
		byte[] body = getData();
		int idLength = (getInstance() & 1) != 0 ? 32 : 16;
		if (body.length <= idLength)
		{
			return new byte[0];
		}
		byte[] payload = new byte[body.length - idLength];
		System.arraycopy(body, idLength, payload, 0, payload.length);
		return payload;
	}

	/**
	 * Reads a picture record (header and body) from record: a metafile (0xF01A to 0xF01C) as an
	 * {@link ExObjGuidAtom}, any other type as an ExObjRef; null for fewer than 8 bytes.
	 */
	public static ExObjRef read(byte[] record)
	{
		if (record == null || record.length < 8)
		{
			return null;
		}
		BinaryReader reader = new BinaryReader(new MemoryStream(record));
		RecordReader header = new RecordReader(reader);
		ExObjRef picture = header.getType() >= 0xF01A && header.getType() <= 0xF01C ? new ExObjGuidAtom() : new ExObjRef();
		picture.readRecord(reader, header);
		return picture;
	}

	/** The record as an ExObjRef: itself when it is one, else a copy read from its bytes. */
	public static ExObjRef copyOf(Node2 record)
	{
		if (record instanceof ExObjRef)
		{
			return (ExObjRef)record;
		}
		MemoryStream stream = new MemoryStream();
		record.write(new BinaryWriter(stream));
		return read(stream.toArray());
	}

	/** Same as read, for the picture record held by an entry of the picture bullet list (type 2041). */
	public static ExObjRef fromEntry(Node2 entry)
	{
		return entry instanceof com.aspose.slides.internal.records.PictureEntry
				? read(((com.aspose.slides.internal.records.PictureEntry)entry).getData()) : null;
	}

	/** The picture records of a "Pictures" stream by their offset in it (header included). */
	public static final class Index
	{
		private final SortedList<Long, ExObjRef> byOffset = new SortedList<Long, ExObjRef>();

		public Index(PictureStore store)
		{
			if (store == null)
			{
				return;
			}
			long offset = 0;
			for (int i = 0; i < store.getPictures().size(); i++)
			{
				Node2 picture = store.getPicture(i);
				byOffset.addItem(offset, copyOf(picture));
				offset += 8 + picture.getSize();
			}
		}

		/** True when the stream holds at least one picture record. */
		public final boolean getTagsAvailable()
		{
			return byOffset.size() > 0;
		}

		/** The record that starts at offset, or null. */
		public final ExObjRef getById(long offset)
		{
			return byOffset.containsKey(offset) ? byOffset.get_Item(offset) : null;
		}
	}
}
