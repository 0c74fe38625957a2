package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * Fades a rendered reflection bitmap along its height: the alpha ramp of the reflection settings
 * runs from the start opacity at the start position to the end opacity at the end position, both
 * positions in percent of the height; above the start the start opacity holds, below the end the
 * end opacity.
 */
final class ShadowPainter2
{
	private ShadowPainter2()
	{
	}

	/**
	 * Multiplies the alpha of each pixel by the ramp opacity of its row.
	 */
	static void paintShadow(ArcPath image, int height, IReflectionEffectiveData reflection)
	{
		applyRamp(image, height, reflection, 1f);
	}

	/**
	 * As paintShadow, with the ramp scaled by alpha as well (inference: the gray correction of a
	 * filled shape). A dark fill is not made more opaque than it was drawn, so its factor is
	 * capped at 1.
	 */
	static void paintShadowAlpha(ArcPath image, int height, IReflectionEffectiveData reflection, boolean isDarkFill,
		float alpha)
	{
		applyRamp(image, height, reflection, isDarkFill ? Math.min(alpha, 1f) : alpha);
	}

	private static void applyRamp(ArcPath image, int height, IReflectionEffectiveData reflection, float factor)
	{
		int rows = Math.min(height, image.getHeight());
		int width = image.getWidth();
		for (int y = 0; y < rows; y++)
		{
			float opacity = rampOpacity(reflection, height > 1 ? y * 100f / (height - 1) : 0f) * factor;
			for (int x = 0; x < width; x++)
			{
				ArgbColor pixel = image.getPixel(x, y);
				int a = pixel.getA() & 0xFF;
				if (a == 0)
					continue;
				int na = Math.max(0, Math.min(255, Math.round(a * opacity)));
				image.setPixel(x, y, ArgbColor.fromArgb(na, pixel));
			}
		}
	}

	/**
	 * The opacity (0 to 1) at position percent of the height.
	 */
	private static float rampOpacity(IReflectionEffectiveData reflection, float position)
	{
		float startPos = reflection.getStartPosAlpha();
		float endPos = reflection.getEndPosAlpha();
		float startOpacity = reflection.getStartReflectionOpacity() / 100f;
		float endOpacity = reflection.getEndReflectionOpacity() / 100f;
		if (position <= startPos)
			return startOpacity;
		if (position >= endPos || endPos <= startPos)
			return endOpacity;
		float t = (position - startPos) / (endPos - startPos);
		return startOpacity + (endOpacity - startOpacity) * t;
	}
}
