package com.aspose.slides.internal.tifftagcreators;

import com.aspose.slides.internal.tagcreation.TagCreator;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tifftags.RationalTagEntry;

/**
 * Makes an empty {@link RationalTagEntry} for a tag id.
 */
public class RationalArrayTagCreator implements TagCreator {
    @Override
    public TiffTagEntry create(int tagId) {
        return new RationalTagEntry(tagId);
    }
}
