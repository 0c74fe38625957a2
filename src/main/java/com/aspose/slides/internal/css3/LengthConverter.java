/*
 * Converts CSS and SVG length strings to pixels. toPixels parses a string into a Length and passes
 * it to convertValue, which scales the number by its unit code. Percentages resolve against a
 * content size, or against the viewport when that size is empty; em values resolve against the
 * element's font-size. Results are cached by string, except for percent and em. The viewport
 * fields keep 0 until set, so percentages with an empty content size give 0 until then.
 */
package com.aspose.slides.internal.css3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.binary.UnitConverter;
import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.errors.ErrorSettings;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

public class LengthConverter
{
	/**
	 * Keyed only by the raw length string, so a cached value is reused whatever the field, element
	 * or size; only units whose result ignores those are stored.
	 */
	private final Dictionary<String, Float> computedValues = new Dictionary<String, Float>();
	private final List<String> horizontalAttrs = new List<String>(SystemArray2.asList(new String[]{"x", "x1", "x2", "cx", "rx", "width"}));
	private final List<String> verticalAttrs = new List<String>(SystemArray2.asList(new String[]{"y", "y1", "y2", "cy", "ry", "height"}));
	/**
	 * "xy" marks a percentage resolved against the viewport or content diagonal divided by the
	 * square root of 2.
	 */
	private final List<String> diagonalAttrs = new List<String>(SystemArray2.asList(new String[]{"xy"}));

	private float viewportWidth = 0;
	private float viewportHeight = 0;

	public int unitMode; // 1: values up to 1 in magnitude are treated as fractions of 100%

	public static float getDpi()
	{		
		return (float)UnitConverter.pointsPerInch;
	} 

	public static float getDpiRatio()
	{
		return getDpi() / 96.0f;
	}	

	public static float getInverseDpiRatio()
	{
		return 96.0f / getDpi();
	}
	
	public final float getViewportWidth()
	{
		return viewportWidth;
	}	
	
	public final void setViewportWidth(float value)
	{
		viewportWidth = value;
	}	

	public final float getViewportHeight()
	{
		return viewportHeight;
	}	

	public final void setViewportHeight(float value)
	{
		viewportHeight = value;
	}
	
	public final float toPixels(String length, String field, CssStyleElement element)
	{		
		// An empty size makes any percentage fall back to the viewport dimensions.
		return toPixels(length, field, element, SizeF.EMPTY.copy());
	}
	
	public final float pointsToPixels(float value)
	{
		return value * LengthConverter.getDpiRatio();
	}	

	public final float toPixels(String length, String field, CssStyleElement element, SizeF size)
	{	
		if (computedValues.containsKey(length))
			return computedValues.get_Item(length);

		Length len = Length.parse(length, Length.unitless(0));
		// Under unitMode 1, convertValue can rewrite len to percent, and the unit check below runs
		// after that, so such values are not cached either.
		float value = convertValue(len, field, element, size.copy());

		// percentage and em values are not cached
		if (len.getUnit() != 2 && len.getUnit() != 3) // Percent, Em
			computedValues.addItem(length, value);

		return value;
	}	

	public final float convertValue(Length length, String field, CssStyleElement element, SizeF contentSize)
	{
		try
		{
			float value = length.getNumber();

			// When unitMode is 1, values up to 1 in magnitude are fractions and are turned into percentages.
			if (SystemMath.abs(value) <= 1.0f)
			{
				// Example with unitMode 1: 0.5 becomes 50 percent and is then resolved by the
				// percent case.
				if (unitMode == 1)
				{
					length.setNumber(value *= 100);
					length.setUnit(2); // Percent
				}
			}

			switch (length.getUnit())
			{
				case 1:
				{       
					value = pointsToPixels(value);
					break;
				}
				case 2: // Percents
				{
					// Example: 50% for "width" with an empty content size and a 200-wide viewport
					// gives 50 * 200 / 100 = 100; a field in none of the three lists keeps its raw
					// number.
					SizeF effectiveSize = (contentSize.isEmpty() ? new SizeF(viewportWidth, viewportHeight) : contentSize).copy();

					if (horizontalAttrs.containsItem(field))
						value = value * effectiveSize.getWidth() / 100;

					if (verticalAttrs.containsItem(field))
						value = value * effectiveSize.getHeight() / 100;

					if (diagonalAttrs.containsItem(field))
					{
						// For a 300 by 400 size the diagonal is 500, and 500 / 1.414 gives about
						// 353.6, so 10% yields about 35.4.
						float diag = (float)(SystemMath.sqrt(effectiveSize.getWidth() * effectiveSize.getWidth() + effectiveSize.getHeight() * effectiveSize.getHeight()) / SystemMath.sqrt(2.0));
					
						value = value * diag / 100;
					}

					break;
				}
				case 3: // Em
				{
					float emSize;
					// A font-size field never resolves em against font-size, which avoids endless
					// recursion. Without an element or attribute the em size is 1 and the number
					// is unchanged. The lookup goes through toPixels, so it uses and fills the
					// cache.
					if (!"font-size".equals(field) && element != null && element.attributes.hasAttribute("font-size"))
						emSize = toPixels(element.attributes.getAttribute("font-size"), "font-size", element);
					else
						emSize = 1;

					value = value * emSize;
					break;
				}
				case 4: // Ex
				{
					value = value / 4.30554f;
					break;
				}
				case 5:
				{
					value = pointsToPixels(value);
					break;
				}
				case 6: // Centimeters
					value = (value * (LengthConverter.getDpi() / 2.54f));
					break;
				case 7: // Millimeters
					value = (value * (LengthConverter.getDpi() / 25.4f));
					break;
				case 8: // Inches
					value = (value * LengthConverter.getDpi());
					break;
				case 9: // Points
					value = (value / 72f * LengthConverter.getDpi());
					break;
				case 10: // Picas
					// One pica is 12 points, so 1 pica converts to 12 / 72, which is a sixth of
					// getDpi().
					value = (value * 12f) / 72f * LengthConverter.getDpi();
					break;
			}

			return value;
		}
		catch (RuntimeException e)
		{
			// With error suppression on, any runtime failure during conversion yields 0 instead of
			// propagating.
			if (ErrorSettings.suppressErrors)
				return 0;

			throw e;
		}
	}

	public final float percentOf(FloatRectangle rect, float percentage, boolean isHeight)
	{
		// Example: a rectangle 200 wide with percentage 25 gives 200 / 100 * 25 = 50.
		return (isHeight ? rect.getHeight() : rect.getWidth()) / 100 * percentage;
	}
}
