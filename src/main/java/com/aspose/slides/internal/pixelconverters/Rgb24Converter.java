/*
 * Packs each ARGB int into three bytes, R, G and B, discarding alpha; for example, 0x12345678
 * becomes 34, 56, 78 in hex.
 */
package com.aspose.slides.internal.pixelconverters;

import com.aspose.slides.internal.imaging.RowProcessor;

public class Rgb24Converter extends PixelConverter {

	public Rgb24Converter(RowProcessor next) {
		super(next);
	}

	@Override
	protected byte[] convert(int[] pixelData) {
		byte[] result = new byte[pixelData.length*3];
		for (int i = 0, m = 0; i < pixelData.length; i++, m+=3) {
			int pix = pixelData[i];
			int r = ((pix >> 16) & 0xff);
			int g = ((pix >> 8) & 0xff );
			int b = ((pix) & 0xff );
			result[m] = (byte) r;
			result[m+1] = (byte) g;
			result[m+2] = (byte) b;
		}
		return result;
	}
}
