package com.aspose.slides;

import com.aspose.slides.internal.odf.OptionalIntValElement2;
import com.aspose.slides.internal.odf.RunProperties;

/**
 * Writes the properties of a math text run as its m:rPr.
 */
class MathTextPropertiesSerializer
{
	/**
	 * Adds an m:rPr whose m:sty carries the font style (codes 1 to 4 are p, b, i, bi).
	 */
	public static void writeProperties(MathTextProperties properties, RunProperties.RunPropertiesFactory factory, PptxMediaExporter exporter)
	{
		RunProperties runProperties = factory.create();
		OptionalIntValElement2 style = new OptionalIntValElement2();
		style.setValue(properties.getFontStyle());
		runProperties.getStyleSetter().invoke(style);
	}
}
