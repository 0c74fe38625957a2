package com.aspose.slides.internal.records;

import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.SlideContainer;
import com.aspose.slides.internal.ole2.TagList;
import com.aspose.slides.internal.ole2.UnknownRecord;

/**
 * The slide show data a slide container carries besides its drawing: the slide show setup
 * ({@link SlideHeaderContainer}) and, in the data of the slide's "___PPT12" tag, the animation of
 * the slide kept in the newer format (type 11019: a zipped package) with the hash of the binary
 * animation it was made for (type 11021).
 */
public class BinaryTagData
{
	private static final int ANIMATION = 11019;
	private static final int ANIMATION_HASH = 11021;

	private final SlideContainer container;
	private final TagDataRecord extension;

	public BinaryTagData(SlideContainer container)
	{
		this.container = container;
		TagList tags = container == null ? null : container.getProgTags();
		extension = tags == null ? null : tags.findBinaryTagData("___PPT12");
	}

	/** The package bytes of the animation of the newer format, or null. */
	public final StreamData getStreamData()
	{
		Node2 record = find(ANIMATION);
		if (record instanceof StreamData)
			return (StreamData)record;
		if (!(record instanceof UnknownRecord))
			return null;
		StreamData data = new StreamData();
		data.setBytes(((UnknownRecord)record).getData());
		return data;
	}

	/** The hash atom of the animation of the newer format, or null. */
	public final Node2 getStreamInfo()
	{
		return find(ANIMATION_HASH);
	}

	/** The slide show setup of the container; null without a container. */
	public final SlideHeaderContainer getSlideSetup()
	{
		return container == null ? null : new SlideHeaderContainer(container);
	}

	/** The records of the "___PPT12" tag data, or null when the slide has none. */
	public final TagDataRecord getExtension()
	{
		return extension;
	}

	private Node2 find(int recordType)
	{
		if (extension == null)
			return null;
		for (int i = 0; i < extension.getItems().size(); i++)
		{
			if (extension.getItems().get_Item(i).getRecordType() == recordType)
				return extension.getItems().get_Item(i);
		}
		return null;
	}
}
