/*
 * Holds the shared state of one profile transform entry: its direction, its channel counts and
 * lazily built stages (input, intermediate and output curve arrays, a lookup table and an affine
 * matrix). Each ensure method builds its stage on the first call and returns that same object
 * afterwards, so arguments passed to later calls are ignored. The getters return null until the
 * matching ensure call has run. Channel counts start at zero, so subclasses must set them before
 * any curve array or table is created, because sizes are fixed at creation.
 */
package com.aspose.slides.internal.color2;

abstract class ColorTransformBase extends ProfileEntry {
	protected boolean forward = true;
	protected byte inChannels = 0;
	protected byte outChannels = 0;
	private int cachedValueA = 1061109567;
	private int cachedValueB = 1061109567;
	protected ToneCurve[] inputTables = null;
	private ColorLut clut = null;
	protected ToneCurve[] outputTables = null;
	private AffineColorTransform matrix = null;
	protected ToneCurve[] intermediateTables = null;

	/**
	 * Sized by outChannels when forward and by inChannels otherwise, the reverse of the output and
	 * intermediate arrays. The slots start empty.
	 */
	public ToneCurve[] ensureInputTables() {
		if (inputTables == null) {
			inputTables = new ToneCurve[(!forward) ? inChannels : outChannels];
		}

		return inputTables;
	}

	public ColorLut ensureClut(byte gridPoints, byte channelBytes) {
		if (clut == null) {
			clut = ColorLut.create(inChannels, outChannels, gridPoints, channelBytes);
		}

		return clut;
	}

	public ToneCurve[] ensureOutputTables() {
		if (outputTables == null) {
			outputTables = new ToneCurve[(forward) ? inChannels : outChannels];
		}

		return outputTables;
	}

	/**
	 * The array's length is checked only when the matrix is first created; after that, any array
	 * passed in is ignored.
	 */
	public AffineColorTransform ensureMatrix(float[] matrix) {
		if (this.matrix == null) {
			this.matrix = new AffineColorTransform(matrix);
		}

		return this.matrix;
	}

	public ToneCurve[] ensureIntermediateTables() {
		if (intermediateTables == null) {
			intermediateTables = new ToneCurve[(forward) ? inChannels : outChannels];
		}

		return intermediateTables;
	}

	public void setCachedValues(int a, int b) {
		cachedValueA = a;
		cachedValueB = b;
	}

	public boolean isForward() {
		return forward;
	}

	public byte getInChannels() {
		return inChannels;
	}

	public byte getOutChannels() {
		return outChannels;
	}

	public ToneCurve[] getInputTables() {
		return inputTables;
	}

	public ToneCurve[] getOutputTables() {
		return outputTables;
	}

	public ToneCurve[] getIntermediateTables() {
		return intermediateTables;
	}

	public ColorLut getClut() {
		return clut;
	}

	public AffineColorTransform getMatrix() {
		return matrix;
	}

	/**
	 * Whether the entry's table values are 16 bits wide; the 16-bit lookup table (mft2) says
	 * so, the other entries hold 8-bit or float data.
	 */
	public boolean is16Bit() {
		return false;
	}

	/**
	 * Base default, reported as false for every entry unless overridden.
	 */
	public boolean isIdentity() {
		return false;
	}
}
