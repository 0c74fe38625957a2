package com.aspose.slides.internal.markup;

/**
 * Size checks used when a picture fill that was converted from a metafile is placed into its
 * original bounds.
 */
public final class EmfConverter
{
	private EmfConverter()
	{
	}

	/**
	 * Whether an image extent covers the original extent, allowing one pixel for the rounding of
	 * the conversion.
	 */
	public static boolean shouldOverlap(float imageSize, float originalSize)
	{
		return Math.abs(imageSize - originalSize) < 1f;
	}
}
