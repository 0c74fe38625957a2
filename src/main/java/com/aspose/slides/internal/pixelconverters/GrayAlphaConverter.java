/*
 * Turns packed ARGB ints into two bytes per pixel: a weighted gray level followed by the unchanged
 * alpha.
 */
package com.aspose.slides.internal.pixelconverters;

import com.aspose.slides.internal.imaging.RowProcessor;
import com.aspose.slides.ms.System.SystemMath;

public class GrayAlphaConverter extends PixelConverter {

	public GrayAlphaConverter(RowProcessor next) {
		super(next);
	}

	@Override
	protected byte[] convert(int[] pixelData) {
		byte[] result = new byte[pixelData.length*2];
		for (int i = 0, m = 0; i < pixelData.length; i++, m+=2) {
			int pix = pixelData[i];
			int a = ((pix >> 24) & 0xff);
			int r = ((pix >> 16) & 0xff);
			int g = ((pix >> 8) & 0xff );
			int b = ((pix) & 0xff );

			// The weights add up to 0.99, so white (255, 255, 255) gives 252.45, which the int
			// cast cuts to 252. The clamp keeps the value within 0 to 255.
			int y = (int) SystemMath.max(0, SystemMath.min(255, 0.21*r+0.71*g+0.07*b));

			result[m] = (byte) y;
			result[m+1] = (byte) a;
		}
		return result;
	}
}
