/*
 * Turns the two YCbCrSubsampling tag values into three JpegComponent descriptors. Component 1
 * takes the tag's horizontal and vertical factors, and components 2 and 3 are fixed at 1 by 1.
 */
package com.aspose.slides.internal.tiffsampling;

import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.imaging.TiffFormatException2;

public class TiffYCbCrSubsampling {
	public static JpegComponent[] createSubsampling(int[] tagValues) {
		if (tagValues.length != 2)
			throw new TiffFormatException2("Invalid value of TIFF Tag YCbCrSubsampling.");

		// The casts keep only the low 8 bits, so a factor of 258 becomes 2.
		byte hSample = (byte) tagValues[0];
		byte vSample = (byte) tagValues[1];

		JpegComponent[] components = new JpegComponent[3];
		components[0] = new JpegComponent((byte) 1, hSample, vSample, (byte) 0, (byte) 0, (byte) 0);
		components[1] = new JpegComponent((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 0);
		components[2] = new JpegComponent((byte) 3, (byte) 1, (byte) 1, (byte) 0, (byte) 2, (byte) 0);

		return components;
	}
}
