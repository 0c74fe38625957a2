/*
 * Applies a 3x3 matrix, plus an optional offset vector, to a three-channel pixel in place,
 * clamping both the inputs and the outputs to [0,1].
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.exceptions.ArgumentException;

// affine transformation for 3-component color spaces
class AffineColorTransform {
	private float[] matrix;

	/**
	 * Only 9 or 12 entries are accepted: the first 9 are the row-major 3x3 matrix and a 12-entry
	 * array adds offsets in slots 9 to 11. The array is kept by reference, not copied.
	 */
	public AffineColorTransform(float[] matrix) {
		if (matrix.length != 12 && matrix.length != 9) {
			throw new ArgumentException("Matrix can have 12 or 9 elements only");
		}

		this.matrix = matrix;
	}

	public void transform(float[] pixel) {
		float a = IccUtils.clamp01(pixel[0]);
		float b = IccUtils.clamp01(pixel[1]);
		float c = IccUtils.clamp01(pixel[2]);

		// 3 * 3 MATRIX MULTIPLY
		float x = (matrix[0] * a) + (matrix[1] * b) + (matrix[2] * c);
		float y = (matrix[3] * a) + (matrix[4] * b) + (matrix[5] * c);
		float z = (matrix[6] * a) + (matrix[7] * b) + (matrix[8] * c);

		// ADD OFFSET
		if (matrix.length == 12) {
			x += matrix[9];
			y += matrix[10];
			z += matrix[11];
		}

		pixel[0] = IccUtils.clamp01(x);
		pixel[1] = IccUtils.clamp01(y);
		pixel[2] = IccUtils.clamp01(z);
	}
}
