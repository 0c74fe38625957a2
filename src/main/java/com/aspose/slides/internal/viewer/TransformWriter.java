/*
 * Emits shape records bit by bit into the context's writer: a move that sets the pen position,
 * curved and straight edges given as deltas, and short flag records. totalX and totalY track the
 * pen position that these records produce. writeTranslate assigns the totals while the edge
 * methods add to them, so the totals are absolute only after a translate.
 */
package com.aspose.slides.internal.viewer;

public class TransformWriter extends ElementWriter {
	private int totalX;

	private int totalY;

	public TransformWriter(DocumentContext context) {
		super(context);
	}

	public final void writeStart() {
		getWriter().writeBit(false, false);
		getWriter().writeBits(0, 5, true);
	}

	/**
	 * Five clear flag bits and a set sixth bit precede the coordinates; the 5-bit field gives the
	 * width that each signed coordinate takes.
	 */
	public final void writeTranslate(int x, int y) {
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(true, false);
		int bits = BitWriter.bitsNeeded(
				new int[] { x, y });
		getWriter().writeBits(bits, 5, false);
		getWriter().writeSigned(x, bits, false);
		getWriter().writeSigned(y, bits, false);
		this.totalX = x;
		this.totalY = y;
	}

	/**
	 * Sets only the third of six flag bits, then a one-bit value of 1; writeClose does the same
	 * with the fifth bit set instead.
	 */
	public final void writeReset() {
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(true, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBits(1, 1, false);
	}

	public final void writeClose() {
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(true, false);
		getWriter().writeBit(false, false);
		getWriter().writeBits(1, 1, false);
	}

	/**
	 * Prefix bits 1 then 0 mark a curve. The 4-bit field stores bitsNeeded minus 2, and all four
	 * values share that width. Control (3,0) and anchor (2,4) advance the pen by (5,4).
	 */
	public final void writeRect(int controlX, int controlY, int anchorX, int anchorY) {
		getWriter().writeBit(true, false);
		getWriter().writeBit(false, false);
		int bits = BitWriter.bitsNeeded(new int[] { controlX, controlY, anchorX,
				anchorY });
		getWriter().writeBits(bits - 2, 4, false);
		getWriter().writeSigned(controlX, bits, false);
		getWriter().writeSigned(controlY, bits, false);
		getWriter().writeSigned(anchorX, bits, false);
		getWriter().writeSigned(anchorY, bits, false);

		this.totalX += controlX + anchorX;
		this.totalY += controlY + anchorY;
	}

	/**
	 * A zero move writes nothing. Prefix bits 1 then 1 mark a straight edge, and the width field
	 * again stores bitsNeeded minus 2.
	 */
	public final void writeOffset(int dx, int dy) {
		if ((dx == 0) && (dy == 0)) {
			return;
		}

		getWriter().writeBit(true, false);
		getWriter().writeBit(true, false);

		int bits = BitWriter.bitsNeeded(new int[] { dx, dy });
		getWriter().writeBits(bits - 2, 4, false);

		// Both deltas are written unless one of them is zero; then a flag tells which one follows.
		boolean both = (dx != 0) && (dy != 0);
		// For dx 0 and dy 7, both is false, the next bit is 1 and only dy is written. For dx 7 and
		// dy 0 that bit is 0 and only dx follows.
		boolean verticalOnly = dx == 0;

		getWriter().writeBit(both, false);
		if (!both) {
			getWriter().writeBit(verticalOnly, false);
		}

		if (dx != 0) {
			getWriter().writeSigned(dx, bits, false);
		}

		if (dy != 0) {
			getWriter().writeSigned(dy, bits, false);
		}

		this.totalX += dx;
		this.totalY += dy;
	}

	public final int getTotalX() {
		return this.totalX;
	}

	public final int getTotalY() {
		return this.totalY;
	}
}
