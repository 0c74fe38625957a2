package com.aspose.slides.internal.photometric;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;

/**
 * Sorts frame options into the TIFF baseline image classes, from the photometric interpretation
 * (tag 262) and bits per sample (tag 258).
 */
public final class PhotometricResolver {
	private PhotometricResolver() {
	}

	/**
	 * 1 for a bilevel image (white- or black-is-zero with one 1-bit sample), 2 for grayscale
	 * (white- or black-is-zero with deeper samples), 3 for palette colour (photometric 3), 4 for
	 * RGB (photometric 2) and 0 for anything else (CMYK, YCbCr, CIE Lab and so on).
	 */
	public static int resolve(TiffFrameOptions options) {
		if (options == null) throw new ArgumentNullException("options");
		switch (options.getPhotometricInterpretation()) {
			case 0:
			case 1: {
				int[] bits = options.getBitsPerSample();
				return bits.length == 1 && bits[0] == 1 ? 1 : 2;
			}
			case 2:
				return 4;
			case 3:
				return 3;
			default:
				return 0;
		}
	}
}
