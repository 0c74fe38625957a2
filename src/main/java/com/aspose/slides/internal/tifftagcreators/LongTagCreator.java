package com.aspose.slides.internal.tifftagcreators;

import com.aspose.slides.internal.tagcreation.TagCreator;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tifftags.LongTagEntry;

/**
 * Makes an empty {@link LongTagEntry} for a tag id.
 */
public class LongTagCreator implements TagCreator {
    @Override
    public TiffTagEntry create(int tagId) {
        return new LongTagEntry(tagId);
    }
}
