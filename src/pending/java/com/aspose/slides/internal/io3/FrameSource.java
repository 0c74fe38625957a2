package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.scansources.ScanSource;

/**
 * A decoded frame as its listeners see it: the color samples, the alpha samples if any, and
 * whether decoding has finished.
 */
public interface FrameSource
{
	ScanSource getPixels();

	boolean isComplete();

	ScanSource getAlphaPixels();
}
