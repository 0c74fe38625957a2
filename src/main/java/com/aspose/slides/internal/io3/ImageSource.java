package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.streams.StreamWrapper;

/**
 * The encoded data of a loaded image: its main stream, a fallback stream, and whether the image
 * is interlaced.
 */
public interface ImageSource
{
	StreamWrapper getStream();

	boolean isInterlaced();

	StreamWrapper getFallbackStream();
}
