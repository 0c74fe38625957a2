/*
 * Applies PNG row filters to a buffer of raw scanlines and passes each filtered row to the next
 * stage. data holds consecutive rows of rowBytes bytes starting at offset 0. Each filter method
 * returns a new array of rowBytes+1 bytes whose first byte is the filter type. Predictions read
 * the unfiltered bytes of the current and previous rows in data, which is never modified.
 * processRawBytes chooses filters through applyFilter and forwards the rows one by one as
 * single-row rectangles.
 */
package com.aspose.slides.internal.pngfilters;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.RowProcessor;

public class PngFilterEncoder implements RowProcessor {

	private final RowProcessor nextStage;
	private final int rowBytes;
	private final int rowCount;
	/**
	 * Values 0 to 4 use one PNG filter type for each row that reaches applyFilter, and 5 picks the
	 * cheapest filter per row. Any other value throws only once a row reaches applyFilter.
	 */
	private final int filterType;
	/**
	 * Byte distance back to the same channel of the previous pixel, used as the left-neighbour
	 * offset.
	 */
	private final int bytesPerPixel;

	public PngFilterEncoder(RowProcessor next, int rowBytes, int rowCount, int bytesPerPixel, int filterType) {
		this.nextStage = next;
		this.rowBytes = rowBytes;
		this.rowCount = rowCount;
		this.bytesPerPixel = bytesPerPixel;
		this.filterType = filterType;
	}

	@Override
	public void processRawBytes(IntRectangle rect, byte[] data, IntPoint2 scale, IntPoint2 position) {
		// When the rectangle's height differs from rowCount, row 0 is always sent unfiltered and
		// filterType applies from row 1. Otherwise every row uses filterType.
		if (rowCount != rect.getHeight()) {
			byte[] firstRow = noFilter(data, 0);

			nextStage.processRawBytes(new IntRectangle(0, 0, rowBytes, 1), firstRow, scale.copy(), position.copy());

			for (int y = 1; y < rect.getHeight(); y++) {
				byte[] lineResult = applyFilter(data, y);
				nextStage.processRawBytes(new IntRectangle(0, y, rowBytes, 1), lineResult, scale.copy(), position.copy());
			}
		} else {
			for (int y = 0; y < rect.getHeight(); y++) {
				byte[] result = applyFilter(data, y);
				nextStage.processRawBytes(new IntRectangle(0, y, rowBytes, 1), result, scale.copy(), position.copy());
			}
		}
	}

	/**
	 * Tries all five filters and keeps the one with the lowest sum of unsigned bytes, skipping the
	 * type byte. Only a strictly smaller sum wins, so ties keep the lower filter type. Small
	 * negative residues, such as -1 stored as 255, count as large.
	 */
	private byte[] selectBestFilter(byte[] data, int y) {
		byte[][] candidates = new byte[5][];

		candidates[0] = noFilter(data, y);
		candidates[1] = subFilter(data, y);
		candidates[2] = upFilter(data, y);
		candidates[3] = averageFilter(data, y);
		candidates[4] = paethFilter(data, y);

		int bestCandidateIndex = 0;

		int minimalSum = 0;
		for (int i = 1; i < candidates[0].length; i++) {
			minimalSum += candidates[0][i] & 0xff;
		}
		for (int j = 1; j < candidates.length; j++) {
			int currentSum = 0;
			for (int i = 1; i < candidates[j].length; i++) {
				currentSum += candidates[j][i] & 0xff;
			}
			if (currentSum < minimalSum) {
				bestCandidateIndex = j;
				minimalSum = currentSum;
			}
		}
		return candidates[bestCandidateIndex];
	}

	/**
	 * The residue is the byte minus the floor of the mean of its left and upper neighbours, with
	 * missing neighbours taken as 0. The byte cast keeps the result modulo 256.
	 */
	private byte[] averageFilter(byte[] data, int y) {
		final int rb = rowBytes;
		final int bpp = bytesPerPixel;

		byte[] line = new byte[rb + 1];
		line[0] = 3;

		if (y == 0) {
			System.arraycopy(data, 0, line, 1, bpp);
			for (int i = bpp; i < rb; i++) {
				line[i + 1] = (byte) ((data[i] & 0xff) - ((data[i - bpp] & 0xff) / 2));
			}
		} else {
			for (int i = 0; i < bpp; i++) {
				line[i + 1] = (byte) ((data[y * rb + i] & 0xff) - (data[(y - 1) * rb + i] & 0xff) / 2);
			}
			// Example: x=10, left=200 and up=100 give 10-150 = -140, stored as 116.
			for (int i = bpp; i < rb; i++) {
				line[i + 1] = (byte) (
						(data[y * rb + i] & 0xff) - (
								((data[y * rb + i - bpp] & 0xff) + (data[(y - 1) * rb + i] & 0xff)) / 2));
			}
		}
		return line;
	}

	private byte[] applyFilter(byte[] data, int y) {
		switch (filterType) {
			case 0:
				return noFilter(data, y);
			case 1:
				return subFilter(data, y);
			case 2:
				return upFilter(data, y);
			case 3:
				return averageFilter(data, y);
			case 4:
				return paethFilter(data, y);
			case 5:
				return selectBestFilter(data, y);
			default:
				throw new ArgumentOutOfRangeException();
		}
	}

	/**
	 * Copies the row unchanged behind type byte 0.
	 */
	private byte[] noFilter(byte[] data, int y) {
		final int rb = rowBytes;
		byte[] line = new byte[rb+1];
		System.arraycopy(data, rb*y, line, 1, rb);
		line[0] = 0;
		return line;
	}

	private byte[] paethFilter(byte[] data, int y) {
		final int rb = rowBytes;
		final int bpp = bytesPerPixel;
		byte[] line = new byte[rb+1];
		line[0] = 4;

		// Row 0 has no row above, so up and upper-left are passed as 0. The first bpp bytes of any
		// row have no left or upper-left neighbour, so those are passed as 0 too.
		if (y == 0) {
			for (int i = 0; i < bpp; i++) {
				byte paeth = PaethPredictor.predict((byte) 0, (byte) 0, (byte)0);
				line[i + 1] = (byte) ((data[i] & 0xff) - (paeth & 0xff));
			}
			for (int i = bpp; i < rb; i++) {
				byte a = data[(y*rb)+i-bpp];
				byte paeth = PaethPredictor.predict(a, (byte) 0, (byte)0);
				line[i + 1] = (byte) ((data[i] & 0xff) - (paeth & 0xff));
			}
		} else {
			for (int i = 0; i < bpp; i++) {
				byte b = data[((y-1)*rb)+i];
				byte paeth = PaethPredictor.predict((byte) 0, b, (byte)0);
				line[i + 1] = (byte) ((data[y*rb+i] & 0xff) - (paeth & 0xff));
			}
			for (int i = bpp; i < rb; i++) {
				byte a = data[y*rb+i-bpp];
				byte b = data[((y-1)*rb)+i];
				byte c = data[((y-1)*rb)+i-bpp];
				byte paeth = PaethPredictor.predict(a, b, c);
				line[i + 1] = (byte) ((data[y*rb+i] & 0xff) - (paeth & 0xff));
			}
		}

		return line;
	}

	private byte[] subFilter(byte[] data, int y) {
		final int rb = rowBytes;
		final int bpp = bytesPerPixel;
		byte[] line = new byte[rb+1];

		// The row's first bpp bytes have no left neighbour and are copied unchanged.
		for (int i = 0; i < bpp; i++) {
			line[i+1] = data[rb*y + i];
		}

		for (int i = bpp; i < rb; i++) {
			line[i+1] = (byte) ((data[rb*y+i] & 0xff) - (data[rb*y+i-bpp] & 0xff));
		}

		line[0] = 1;
		return line;
	}

	private byte[] upFilter(byte[] data, int y) {
		final int rb = rowBytes;
		byte[] line = new byte[rb+1];
		line[0] = 2;

		// Row 0 has no row above, so its bytes pass through unchanged.
		if (y == 0) {
			System.arraycopy(data, rb*y, line, 1, rb);
		} else {
			for (int i = 0; i < rb; i++) {
				line[i+1] = (byte) ((data[i + rb * y] & 0xff) - (data[i + rb * (y - 1)] & 0xff));
			}
		}
		return line;
	}
}
