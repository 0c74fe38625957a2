package com.aspose.slides.internal.of;

import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * Matrices that scale about a point, used to mirror a fill about its rotation centre.
 */
public final class ScaleMatrices {
	private ScaleMatrices() {
	}

	/**
	 * Scales by (scaleX, scaleY) about (centerX, centerY): a point p goes to
	 * center + (p - center) * scale, so (-1, 1) about (50, 0) maps x 10 to 90.
	 */
	public static Matrix scaleAbout(float scaleX, float scaleY, float centerX, float centerY) {
		return new Matrix(scaleX, 0f, 0f, scaleY, centerX - scaleX * centerX, centerY - scaleY * centerY);
	}
}
