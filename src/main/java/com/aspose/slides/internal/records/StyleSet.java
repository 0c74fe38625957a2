package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.UnknownRecord;

/**
 * The outline text properties of the newer format in the document's "___PPT9" tag
 * (OutlineTextProps9Container, type 4014, kept as read): for a text of a slide, named by the slide
 * id and the text type (OutlineTextPropsHeaderExAtom, type 4015: two 4-byte values), the bullet
 * styles of the text (StyleTextProp9Atom, type 4012, which follows its header).
 */
public class StyleSet
{
	private static final int CONTAINER = 4014;
	private static final int HEADER = 4015;
	private static final int STYLES = 4012;

	private final byte[] data;

	private StyleSet(byte[] data)
	{
		this.data = data;
	}

	/** The outline text properties among the tag's data, or null when it holds none. */
	public static StyleSet of(TagDataRecord tagData)
	{
		for (int i = 0; i < tagData.getItems().size(); i++)
		{
			Node2 item = tagData.getItems().get_Item(i);
			if (item.getRecordType() == CONTAINER && item instanceof UnknownRecord)
			{
				return new StyleSet(((UnknownRecord)item).getData());
			}
		}
		return null;
	}

	/** The bullet styles of the text of that type on the slide of that id, or null. */
	public final StyleSetRecord createLevelStyle(long slideId, int textType)
	{
		BinaryReader reader = new BinaryReader(new MemoryStream(data));
		boolean match = false;
		while (reader.getBaseStream().getPosition() + 8 <= data.length)
		{
			long start = reader.getBaseStream().getPosition();
			reader.readUInt16();
			int type = reader.readUInt16();
			long length = reader.readUInt32() & 0xffFFffFFL;
			if (type == HEADER && length >= 8)
			{
				long id = reader.readUInt32() & 0xffFFffFFL;
				long text = reader.readUInt32() & 0xffFFffFFL;
				match = id == (slideId & 0xffFFffFFL) && text == textType;
			}
			else if (type == STYLES && match)
			{
				reader.getBaseStream().setPosition(start);
				StyleSetRecord styles = new StyleSetRecord();
				styles.read(reader);
				return styles;
			}
			else
			{
				match = false;
			}
			reader.getBaseStream().setPosition(start + 8 + length);
		}
		return null;
	}
}
