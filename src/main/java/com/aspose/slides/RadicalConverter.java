/*
 * Converts math radicals in both directions between the internal odf.Radical element and the
 * MathRadical model. Base and degree arguments go through MathArgumentConverter, and control
 * properties go through MathArgumentWriter.
 */
package com.aspose.slides;

class RadicalConverter
{
	public static MathRadical readRadical(com.aspose.slides.internal.odf.Radical radical, PresentationLoadState state)
	{
		MathRadical result = new MathRadical(MathArgumentConverter.convertArgument(radical.getBase(), state), MathArgumentConverter.convertArgument(radical.getDegree(), state));

		// Without a properties element, the hide flag and control metrics keep whatever the
		// MathRadical constructor set.
		if (radical.getRadicalProperties() != null)
		{
			result.setHideDegree(FlagHelper.isOn(radical.getRadicalProperties().getDegreeHide()));
			MathArgumentWriter.readControlProperties(result.getMetrics(), radical.getRadicalProperties().getCtrlPr(), state);
		}

		return result;
	}

	public static com.aspose.slides.internal.odf.Radical writeRadical(MathRadical radical, PptxMediaExporter exporter)
	{
		com.aspose.slides.internal.odf.Radical result = new com.aspose.slides.internal.odf.Radical();

		// A properties element is written only when the degree is hidden, so for a shown degree
		// neither the hide flag nor the control properties are emitted.
		if (!radical.isDegreeShown())
		{
			com.aspose.slides.internal.odf.RadicalProperties radPr = new com.aspose.slides.internal.odf.RadicalProperties();
			radPr.getDegreeHideSetter().apply(FlagHelper.createFlag(radical.getHideDegree()));
			MathArgumentWriter.writeControlProperties(radical.getMetrics(), radPr.getCtrlPrAdder(), exporter);
			result.getRadPrSetter().apply(radPr);
		}

		// A null base or degree leaves the matching element of the result as it was created.
		if (radical.getBase() != null)
		{
			MathArgumentConverter.writeArgument(result.getBase(), radical.getBase(), exporter);
		}

		if (radical.getDegree() != null)
		{
			MathArgumentConverter.writeArgument(result.getDegree(), radical.getDegree(), exporter);
		}

		return result;
	}

}
