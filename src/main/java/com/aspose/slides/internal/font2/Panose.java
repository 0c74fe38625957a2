package com.aspose.slides.internal.font2;

/**
 * The 10-byte PANOSE classification of a font (family kind, serif style, weight, proportion and
 * so on), as the OS/2 table and the EOT header carry it.
 */
public class Panose {
	private final byte[] values;

	public Panose(byte[] values) {
		this.values = new byte[10];
		if (values != null) {
			System.arraycopy(values, 0, this.values, 0, Math.min(10, values.length));
		}
	}

	/** A copy of the ten bytes. */
	public final byte[] getData() {
		return values.clone();
	}
}
