package com.aspose.slides.internal.encoding;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * One stage of an image encoding pipeline: it takes the bytes of a region of rows, transforms
 * them and passes them to the next stage.
 */
public interface EncodingStage
{
	/**
	 * @param rect     the region the data covers
	 * @param data     the bytes of the region, row after row
	 * @param scale    the sampling step in x and y
	 * @param position where the region starts in the image
	 */
	void process(IntRectangle rect, byte[] data, IntPoint2 scale, IntPoint2 position);
}
