package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.streams.StreamWrapper;

/**
 * A decoded frame as its listeners see it: the color samples, the alpha samples if any, and
 * whether decoding has finished.
 */
public interface FrameSource
{
	StreamWrapper getPixels();

	boolean isComplete();

	StreamWrapper getAlphaPixels();
}
