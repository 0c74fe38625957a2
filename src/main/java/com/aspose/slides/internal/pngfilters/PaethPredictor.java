package com.aspose.slides.internal.pngfilters;

/**
 * The PNG Paeth predictor: of left (a), above (b) and upper left (c), picks the one closest to
 * a + b - c, preferring a, then b, then c on ties.
 */
public final class PaethPredictor {

	private PaethPredictor() {
	}

	public static byte predict(byte left, byte above, byte upperLeft) {
		int a = left & 0xff;
		int b = above & 0xff;
		int c = upperLeft & 0xff;
		int p = a + b - c;
		int pa = Math.abs(p - a);
		int pb = Math.abs(p - b);
		int pc = Math.abs(p - c);
		if (pa <= pb && pa <= pc) {
			return (byte) a;
		}
		if (pb <= pc) {
			return (byte) b;
		}
		return (byte) c;
	}
}
