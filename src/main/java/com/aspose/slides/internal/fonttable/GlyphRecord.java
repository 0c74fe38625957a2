package com.aspose.slides.internal.fonttable;

/**
 * The encoded outline of one simple glyph as the glyf table writes it: the point flags and the x
 * and y deltas (each already compressed to the byte or word it is written as), with the glyph's
 * size in the table before and after padding.
 */
public class GlyphRecord {
	private int[] flags = new int[0];
	private double[] xCoordinates = new double[0];
	private double[] yCoordinates = new double[0];
	private int length;
	private int paddedLength;

	public final int[] getFlags() {
		return flags;
	}

	public final void setFlags(int[] value) {
		flags = value;
	}

	public final double[] getXCoordinates() {
		return xCoordinates;
	}

	public final void setXCoordinates(double[] value) {
		xCoordinates = value;
	}

	public final double[] getYCoordinates() {
		return yCoordinates;
	}

	public final void setYCoordinates(double[] value) {
		yCoordinates = value;
	}

	public final int getLength() {
		return length;
	}

	public final void setLength(int value) {
		length = value;
	}

	/** The size the glyph takes in the table once padded, as loca counts it. */
	public final int getDataLength() {
		return paddedLength;
	}

	public final void setPaddedLength(int value) {
		paddedLength = value;
	}
}
