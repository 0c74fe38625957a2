package com.aspose.slides.internal.padding;

/**
 * Integer rounding used to pad sample counts to whole blocks.
 */
public final class PaddingMath {
	private PaddingMath() {
	}

	/**
	 * Number of units of the given size needed to hold length items: length / unit rounded up.
	 * For example 17 samples in blocks of 8 need 3 blocks.
	 */
	public static int paddedLength(int length, int unit) {
		return (int) (((long) length + unit - 1) / unit);
	}

	/**
	 * length rounded up to a whole multiple of unit. For example 17 samples in blocks of 16 give a
	 * stride of 32.
	 */
	public static int paddedStride(int length, int unit) {
		return paddedLength(length, unit) * unit;
	}
}
