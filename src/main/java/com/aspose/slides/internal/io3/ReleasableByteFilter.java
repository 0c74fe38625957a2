package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.imaging.PackedWriter;

/**
 * A byte filter that holds resources which an outer filter frees when it is itself released.
 */
public interface ReleasableByteFilter extends PackedWriter
{
	/**
	 * Frees the filter's resources; the filter is not used afterwards.
	 */
	void release();
}
