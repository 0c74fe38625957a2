/*
 * Computes a font scale factor by stepping geometrically away from a 48-point reference, then
 * interpolating linearly between the two steps that bracket the size.
 */
package com.aspose.slides;

class FontScaleMath {

	/**
	 * Example: fontSize 36, start 0.27, midpoint 48 and factor 1.6 divide once, giving 0.16875 at
	 * midpoint 24. The result is then 0.16875 + 12 × (0.10125 / 24) = 0.219375. A size equal to
	 * the midpoint, or NaN, returns start unchanged.
	 */
	public static float interpolateScale(float fontSize, float start, float midpoint, float factor) {
		float result = start;
		float currentMid = midpoint;

		if (fontSize < currentMid) {
			float prev = result;
			do {
				prev = result;
				result = result / factor;
				currentMid = currentMid / 2.0f;
			} while (currentMid > fontSize);
			result = result + ((fontSize - currentMid) * ((prev - result) / currentMid));
		} else if (fontSize > currentMid) {
			float prevScale = result;
			float prevMid = currentMid;
			do {
				prevScale = result;
				prevMid = currentMid;
				result = result * factor;
				currentMid = currentMid * 2.0f;
			} while (currentMid < fontSize);
			result = prevScale + ((fontSize - prevMid) * ((result - prevScale) / (currentMid - prevMid)));
		}
		return result;
	}

	public static float getScaledFontFactor(float fontSize, float baseScale) {
		float result = 0.0f;
		float factor = 1.6f;

		// Sizes above 96 keep the initial factor of 1.6.
		if (fontSize < 24.0f)
			factor = 1.7f;
		else if ((fontSize >= 24.0f) && (fontSize <= 48.0f))
			factor = 1.6f;
		else if ((fontSize > 48.0f) && (fontSize <= 96.0f))
			factor = 1.55f;

		result = interpolateScale(fontSize, 0.27f, 48.0f, factor);
		result *= baseScale;
		return result;
	}
	
}
