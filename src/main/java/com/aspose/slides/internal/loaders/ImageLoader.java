package com.aspose.slides.internal.loaders;

import com.aspose.slides.internal.io3.ByteSlice;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.OffsetStream;

/**
 * A loader of one image format: reads the image the stream holds.
 */
public interface ImageLoader
{
    ByteSlice load(OffsetStream stream, DecoderOptions options);
}
