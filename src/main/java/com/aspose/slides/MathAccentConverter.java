/*
 * toMathAccent converts the m:e argument into the base first, then builds the accent around it and
 * then reads its control properties. saveMathAccent builds accPr with chr and the control
 * properties and sets it on the element before the base goes into the equation argument.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AccElementData;
import com.aspose.slides.internal.odf.AccPrParser;
import com.aspose.slides.internal.odf.MathValElementData;

/**
 * Converts accents (m:acc) to MathAccent and back.
 */
class MathAccentConverter
{
	public static MathAccent toMathAccent(AccElementData accent, PresentationLoadState state)
	{
		IMathElement base = MathArgumentConverter.convertArgument(accent.getEquation(), state);
		// Without accPr or chr the accent keeps the default character.
		AccPrParser accPr = accent.getAccPr();
		MathAccent result = (accPr != null && accPr.getChr() != null)
				? new MathAccent(base, accPr.getChr().getVal())
				: new MathAccent(base);
		// Control properties are read only when accPr exists; without it the accent keeps what its
		// constructor set.
		if (accPr != null)
			MathArgumentWriter.readControlProperties(result.getProperties(), accPr.getCtrlPr(), state);
		return result;
	}

	public static void saveMathAccent(MathAccent accent, AccElementData accElement, PptxMediaExporter exporter)
	{
		AccPrParser accPr = new AccPrParser();
		MathValElementData chr = new MathValElementData();
		// The character is always written, so an accent read without chr gains an explicit chr on
		// saving.
		chr.setVal(accent.getCharacter());
		accPr.getChrSetter().apply(chr);
		MathArgumentWriter.writeControlProperties(accent.getProperties(), accPr.getCtrlPrAdder(), exporter);
		accElement.getSetAccPrDelegate().apply(accPr);
		MathArgumentConverter.writeArgument(accElement.getEquation(), accent.getBase(), exporter);
	}
}
