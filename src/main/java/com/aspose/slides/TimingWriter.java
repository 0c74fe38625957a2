package com.aspose.slides;

import com.aspose.slides.internal.ole2.SlideContainer;
import com.aspose.slides.internal.ole2.TagList;
import com.aspose.slides.internal.records.TagDataRecord;

/**
 * The slide's timing as the newer format keeps it beside the binary animation: the "___PPT12" tag
 * holds the animation of the newer format (type 11019) with the hash of the binary animation it was
 * made for (type 11021). Saving writes the binary animation anew, so a pair kept from the file that
 * was read no longer matches it and is dropped; the binary animation stands alone.
 */
final class TimingWriter
{
	private static final int ANIMATION = 11019;
	private static final int ANIMATION_HASH = 11021;

	private TimingWriter()
	{
	}

	static void writeTiming(SlideNode node)
	{
		SlideContainer container = node.getSlideData();
		TagList tags = container == null ? null : container.getProgTags();
		TagDataRecord extension = tags == null ? null : tags.findBinaryTagData("___PPT12");
		if (extension == null)
			return;
		for (int i = extension.getItems().size() - 1; i >= 0; i--)
		{
			int type = extension.getItems().get_Item(i).getRecordType();
			if (type == ANIMATION || type == ANIMATION_HASH)
				extension.getItems().removeAt(i);
		}
	}
}
