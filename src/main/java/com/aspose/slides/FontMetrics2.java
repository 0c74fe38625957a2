/*
 * Supplies fixed font metrics for math layout. Each getter passes a constant design-unit value to
 * the inherited scaleUnits. The base is built from a ManagedFont that uses the math font
 * provider's family at the given point size.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ManagedFont;

class FontMetrics2 extends FontMetricsBase 
{
	public FontMetrics2(float pointSize)
	{
		super(new ManagedFont(MathFontProvider.getInstance().getFontFamily(), pointSize, 3));
	}

	public final float getAscent()
	{
		return scaleUnits(1200);
	}

	public final float getDescent()
	{
		// Descent, baseline, line gap and superscript shift all use the same constant of 133, so
		// they always scale to equal values.
		return scaleUnits(133);
	}

	public final float getBaseline()
	{
		return scaleUnits(133);
	}

	public final float getLineGap()
	{
		return scaleUnits(133);
	}

	public final float getSubscriptShift()
	{
		return scaleUnits(800);
	}

	public final float getSuperscriptShift()
	{
		return scaleUnits(133);
	}

	public final float getFractionGap()
	{
		return scaleUnits(750);
	}

	public final float getTopOffset()
	{
		return scaleUnits(85);
	}

	public final int getCodePoint()
	{
		return 0x0049;
	}

	public final float getRadicalGap()
	{
		return scaleUnits(418);
	}
}
