package com.aspose.slides.internal.sources;

/**
 * Handles the images a PDF document could not load itself before they are written: it is given
 * the encoded bytes as a stream and the image as loaded from them.
 */
public interface ImageFilterHandler
{
    void apply(ImageStream stream, ImageSource image);
}
