package com.aspose.slides.internal.tifftagcreators;

import com.aspose.slides.internal.tagcreation.TagCreator;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tifftags.ByteTagEntry;

/**
 * Makes an empty {@link ByteTagEntry} for a tag id.
 */
public class ByteTagCreator implements TagCreator {
    @Override
    public TiffTagEntry create(int tagId) {
        return new ByteTagEntry(tagId);
    }
}
