package com.aspose.slides.internal.codec;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Receives the progress of a scan decoder: rows of a region as they are decoded, and the row at
 * which a band is complete so its buffers can be taken and released.
 */
public interface ScanListener
{
	void onProgress(Object sender, int row, IntRectangle region);

	void releaseBuffers(Object sender, int row);
}
