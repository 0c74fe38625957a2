package com.aspose.slides.internal.quantutil;

/**
 * Maps quantization values (1 and up) to matrix columns (0 and up) and back.
 */
public final class QuantIndex {
	private QuantIndex() {
	}

	/**
	 * Column of a quantization value: value 1 is column 0, so a matrix of n columns holds values
	 * 1 to n.
	 */
	public static int valueToIndex(int value) {
		return value - 1;
	}

	/**
	 * Quantization value of a column, the inverse of valueToIndex. The mapping is the same for
	 * every row width, so count (the number of entries in the caller's row) does not change it.
	 */
	public static int indexToValue(int index, int count) {
		return index + 1;
	}

	/**
	 * Sum of the given rates.
	 */
	public static int sum(int[] values) {
		int total = 0;
		for (int value : values) total += value;
		return total;
	}
}
