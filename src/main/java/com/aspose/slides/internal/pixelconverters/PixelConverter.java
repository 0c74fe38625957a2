package com.aspose.slides.internal.pixelconverters;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PixelHandler;
import com.aspose.slides.internal.imaging.RowProcessor;

/**
 * Takes packed ARGB pixels of a region, turns them into the target's bytes with {@link #convert}
 * and passes the bytes of the same region on to the next stage.
 */
public abstract class PixelConverter implements PixelHandler {

	private final RowProcessor next;

	protected PixelConverter(RowProcessor next) {
		this.next = next;
	}

	/**
	 * Turns packed ARGB pixels, row after row, into the target's bytes, in the same order.
	 */
	protected abstract byte[] convert(int[] pixelData);

	@Override
	public void processPixels(IntRectangle rect, int[] pixels, IntPoint2 start, IntPoint2 end) {
		next.processRawBytes(rect.copy(), convert(pixels), start.copy(), end.copy());
	}
}
