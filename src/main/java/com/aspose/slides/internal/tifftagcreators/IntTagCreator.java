package com.aspose.slides.internal.tifftagcreators;

import com.aspose.slides.internal.tagcreation.TagCreator;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tifftags.ShortTagEntry;

/**
 * Makes an empty {@link ShortTagEntry} for a tag id.
 */
public class IntTagCreator implements TagCreator {
    @Override
    public TiffTagEntry create(int tagId) {
        return new ShortTagEntry(tagId);
    }
}
