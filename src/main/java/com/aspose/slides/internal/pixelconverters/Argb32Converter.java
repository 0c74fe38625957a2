/*
 * Unpacks packed ARGB ints into four bytes per pixel, in the order R, G, B, A, for the next row
 * stage; for example, 0x80FF0000 becomes FF, 00, 00, 80.
 */
package com.aspose.slides.internal.pixelconverters;

import com.aspose.slides.internal.imaging.RowProcessor;

public class Argb32Converter extends PixelConverter {

	public Argb32Converter(RowProcessor next) {
		super(next);
	}

	@Override
	protected byte[] convert(int[] pixelData) {
		byte[] result = new byte[pixelData.length*4];
		for (int i = 0, m = 0; i < pixelData.length; i++, m+=4) {
			int pix = pixelData[i];
			int a = ((pix >> 24) & 0xff);
			int r = ((pix >> 16) & 0xff);
			int g = ((pix >> 8) & 0xff );
			int b = ((pix) & 0xff );
			// Alpha is written last even though it is the top byte of the int.
			result[m+3] = (byte) a;
			result[m] = (byte) r;
			result[m+1] = (byte) g;
			result[m+2] = (byte) b;
		}
		return result;
	}
}
