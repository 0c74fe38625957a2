package com.aspose.slides.internal.tagcreation;

import com.aspose.slides.internal.tiff.TiffTagEntry;

/**
 * Makes an empty TIFF tag entry of one value type for a tag id.
 */
public interface TagCreator
{
	TiffTagEntry create(int tagId);
}
