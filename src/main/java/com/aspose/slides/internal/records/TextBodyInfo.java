package com.aspose.slides.internal.records;

import com.aspose.slides.internal.ole2.ClientData;

/**
 * The client data of a shape seen as the keeper of the settings of its text that are not in its
 * text records: the tags that hold the text's styles of the newer format.
 */
public class TextBodyInfo
{
	private final ClientData data;

	public TextBodyInfo(ClientData data)
	{
		this.data = data;
	}

	/** The holder of the shape's tags, or null when the shape has no tags. */
	public final StyleHolder getStyleHolder()
	{
		return data.getTagList() == null ? null : new StyleHolder(data.getTagList());
	}

	/** Puts the holder's tags in place of the shape's tags. */
	public final void setStyleHolder(StyleHolder value)
	{
		data.setTagList(value.getTagList());
	}
}
