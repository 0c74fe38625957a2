/*
 * Reduces packed ARGB ints to one gray byte per pixel with the same weighted sum as
 * GrayAlphaConverter, dropping alpha.
 */
package com.aspose.slides.internal.pixelconverters;

import com.aspose.slides.internal.imaging.RowProcessor;
import com.aspose.slides.ms.System.SystemMath;

public class GrayConverter extends PixelConverter {

	public GrayConverter(RowProcessor next) {
		super(next);
	}

	@Override
	protected byte[] convert(int[] pixelData) {
		byte[] result = new byte[pixelData.length];
		for (int i = 0; i < pixelData.length; i++) {
			int pix = pixelData[i];
			int r = ((pix >> 16) & 0xff);
			int g = ((pix >> 8) & 0xff );
			int b = ((pix) & 0xff );

			// Example: pure green 0xFF00FF00 gives 0.71*255 = 181.05, stored as 181.
			int y = (int) SystemMath.max(0, SystemMath.min(255, 0.21*r+0.71*g+0.07*b));

			result[i] = (byte) y;
		}

		return result;
	}
}
