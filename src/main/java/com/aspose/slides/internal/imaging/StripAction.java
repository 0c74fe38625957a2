package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Decodes the pixels of one band of an image; StripDispatcher hands it the bands of a region in
 * turn.
 */
public interface StripAction {
    void decode(IntRectangle region);
}
