package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * Copies an ODF gradient style into a GradientFormat.
 */
class OdpGradientImporter
{
	/**
	 * A null gradientFormat throws. An empty or unknown style name leaves the format untouched.
	 */
	public static void applyGradient(com.aspose.slides.MutableGradientFormat gradientFormat, String styleName,
			String shapeAttributesName, OdpStyleContext styleContext)
	{
		if (gradientFormat == null)
			throw new ArgumentNullException("gradientFormat");

		if (!OdpHelpers.hasText(styleName))
			return;

		if (!styleContext.getDocumentInfo().getGradients().containsKey(styleName))
			return;

		com.aspose.slides.internal.odf.GradientElement element = styleContext.getDocumentInfo().getGradients().get_Item(styleName);

		com.aspose.slides.internal.odf.DrawShapeAttributes shapeAttributes = com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(shapeAttributesName)
				? null
				: styleContext.getDocumentInfo().getOpacities().get_Item(shapeAttributesName);

		applyGradientShape(element.getStyle(), gradientFormat);
		applyGradientStops(element, shapeAttributes, gradientFormat);
		// Example: a parsed angle of 900 gives 90, and (630 - 90) % 360 = 180 (ODF turns
		// counter-clockwise from 270). A value with a unit ("90deg", "rad", "grad") parses to
		// degrees already; only a plain number is in tenths.
		gradientFormat.setLinearGradientAngle((630.0F
				- OdpHelpers.parseAngle(element.getAngle(), 0.0F) / (element.getAngle() != null && element.getAngle().matches(".*[a-zA-Z].*") ? 1.0F : 10.0F)) % 360.0F);
		// An ODF angle is a plain rotation, not scaled with the shape's proportions.
		gradientFormat.setLinearGradientScaled((byte)0);
		applyGradientDirection(element, gradientFormat);
	}

	private static void applyGradientShape(int odfShape, com.aspose.slides.MutableGradientFormat gradientFormat)
	{
		// Unknown ODF styles throw instead of falling back to a default shape.
		if (CodeTables.literalCodeLengths.containsKey(odfShape))
			gradientFormat.setGradientShape(CodeTables.literalCodeLengths.get_Item(odfShape).byteValue());
		else
			throw new ArgumentOutOfRangeException();
	}

	private static void applyGradientStops(com.aspose.slides.internal.odf.GradientElement element, com.aspose.slides.internal.odf.DrawShapeAttributes shapeAttributes,
			com.aspose.slides.MutableGradientFormat gradientFormat)
	{
		int border = 0;

		if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(element.getBorder()))
			border = OdpHelpers.parsePercentInt(element.getBorder());

		com.aspose.slides.internal.drawing2.ArgbColor startColor = OdpHelpers.parseColorOrDefault(element.getStartColor()).copy();
		com.aspose.slides.internal.drawing2.ArgbColor endColor = OdpHelpers.parseColorOrDefault(element.getEndColor()).copy();
		String startIntens = element.getStartIntensity();
		String endIntens = element.getEndIntensity();

		// Intensities from the shape attributes override those of the gradient element.
		if (shapeAttributes != null && OdpHelpers.hasText(shapeAttributes.getStart()))
			startIntens = shapeAttributes.getStart();

		if (shapeAttributes != null && OdpHelpers.hasText(shapeAttributes.getEnd()))
			endIntens = shapeAttributes.getEnd();

		// Intensity defaults to 100. Only values from 0 to 99 change the color, through
		// withAlphaPercent.
		int startIntensity = OdpHelpers.parsePercentIntOrDefault(startIntens, 100);
		if (startIntensity < 100 && startIntensity >= 0)
			OdpHelpers.withAlphaPercent(startColor.copy(), startIntensity).copyTo(startColor);

		int endIntensity = OdpHelpers.parsePercentIntOrDefault(endIntens, 100);
		if (endIntensity < 100 && endIntensity >= 0)
			OdpHelpers.withAlphaPercent(endColor.copy(), endIntensity).copyTo(endColor);

		// Style 2: symmetric gradient with the start color in the middle.
		if (element.getStyle() == 2)
		{
			// Example: border 20 gives stops at 0.1 (end), 0.5 (start) and 0.9 (end).
			float b = (float)border / 100;
			((GradientStopCollection)gradientFormat.getGradientStops()).addStop(b / 2.0F, endColor.copy());
			((GradientStopCollection)gradientFormat.getGradientStops()).addStop(0.5F, startColor.copy());
			((GradientStopCollection)gradientFormat.getGradientStops()).addStop(1.0F - b / 2.0F, endColor.copy());
		}
		else
		{

			// Example: border 20 puts the start color at 0.8. No border puts it at 1.
			float b = (float)1 - ((float)border / 100);
			((GradientStopCollection)gradientFormat.getGradientStops()).addStop(0, endColor.copy());
			((GradientStopCollection)gradientFormat.getGradientStops()).addStop(b, startColor.copy());
		}
	}

	private static void applyGradientDirection(com.aspose.slides.internal.odf.GradientElement element, com.aspose.slides.MutableGradientFormat gradientFormat)
	{
		int cx = OdpHelpers.parsePercentInt(element.getCx());
		int cy = OdpHelpers.parsePercentInt(element.getCy());

		// A gradient without cx and cy (read as 100 each) leaves the direction unset.
		if (!OdpHelpers.hasText(element.getCx()) && !OdpHelpers.hasText(element.getCy()))
			return;

		// The tests overlap, and later matches win. Example: cx 70, cy 50 sets 4, then 1, and ends
		// at 3. cx 50, cy 70 matches none of them and is kept as an exact point.
		if (!(cx >= 40 && cy <= 60 || cx < 40 && cy != 50 || cx > 60))
			gradientFormat.setCoords(cx / 100f, cy / 100f, 0, 0);

		if (cx >= 40 && cy <= 60)
			gradientFormat.setGradientDirection(4);

		if (cx < 40 && cy < 50)
			gradientFormat.setGradientDirection(0);

		if (cx < 40 && cy > 50)
			gradientFormat.setGradientDirection(2);

		if (cx > 60 && cy <= 50)
			gradientFormat.setGradientDirection(1);

		if (cx > 60 && cy >= 50)
			gradientFormat.setGradientDirection(3);
	}
}
