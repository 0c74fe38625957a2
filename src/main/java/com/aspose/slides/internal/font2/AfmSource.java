package com.aspose.slides.internal.font2;

/**
 * The content shared by a tree of font text parsers (AFM metrics and Type 1 programs): the bytes
 * being parsed and the settings found while parsing them. The loader replaces the bytes between
 * passes, so every parser built on this source sees the data set last.
 */
public class AfmSource {
	private byte[] data;
	private boolean useSecondary;
	private int lenIV = 4;

	public AfmSource() {
	}

	public final byte[] getData() {
		return data;
	}

	public final void setData(byte[] value) {
		data = value;
	}

	public final byte[] getBytes() {
		return data;
	}

	public final byte[] getSource() {
		return data;
	}

	public final byte[] getInput() {
		return data;
	}

	/**
	 * A binary (segmented) font program starts with the 0x80 segment marker; any other program is
	 * plain text whose eexec part is written as hex digits.
	 */
	public final boolean isHexEncoded() {
		return data == null || data.length == 0 || (data[0] & 0xFF) != 0x80;
	}

	/** Whether the program is read from the secondary face rather than the primary one. */
	public final boolean isUseSecondary() {
		return useSecondary;
	}

	public final void setUseSecondary(boolean value) {
		useSecondary = value;
	}

	/** The number of random bytes that lead each encrypted char string (4 unless the font sets it). */
	public final int getLenIV() {
		return lenIV;
	}

	public final void setLenIV(int value) {
		lenIV = value;
	}
}
