package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.UnknownRecord;
import com.aspose.slides.internal.ole2.TagList;

/**
 * The tags of a shape (record type 5000) seen as the holder of the styles of its text in the newer
 * format, which its "___PPT9" tag keeps.
 */
public class StyleHolder
{
	private final TagList tags;

	/** A holder with a new, empty tag list. */
	public StyleHolder()
	{
		this(new TagList());
	}

	public StyleHolder(TagList tags)
	{
		this.tags = tags;
	}

	public final TagList getTagList()
	{
		return tags;
	}

	/** The bullet styles of the "___PPT9" tag, or null when the tag holds none. */
	public final StyleSetRecord getStyleSet()
	{
		TagDataRecord data = tags.findBinaryTagData("___PPT9");
		if (data == null)
			return null;
		for (int i = 0; i < data.getItems().size(); i++)
		{
			Node2 item = data.getItems().get_Item(i);
			if (item instanceof StyleSetRecord)
				return (StyleSetRecord)item;
			// Styles read from a file come as a plain record; they are read into their class here.
			if (item instanceof UnknownRecord && item.getRecordType() == 4012)
			{
				byte[] body = ((UnknownRecord)item).getData();
				StyleSetRecord styles = new StyleSetRecord();
				styles.getHeader().setVersion(item.getHeader().getVersion());
				styles.getHeader().setInstance(item.getHeader().getInstance());
				styles.getHeader().setLength(body.length);
				styles.readData(new BinaryReader(new MemoryStream(body)));
				data.getItems().set_Item(i, styles);
				return styles;
			}
		}
		return null;
	}

	/** The bullet styles of the "___PPT9" tag; the tag and the styles are added when missing. */
	public final StyleSetRecord getBulletStyles()
	{
		StyleSetRecord styles = getStyleSet();
		if (styles == null)
		{
			styles = new StyleSetRecord();
			tags.getExtensionData().getItems().addItem(styles);
		}
		return styles;
	}
}
