/*
 * Maps an OMML border box between its parsed form and MathBorderBox in both directions. Loading
 * converts the base argument first, then takes the eight hide and strike flags and the control
 * properties from borderBoxPr. Saving fills a fresh borderBoxPr with the flags and control
 * properties, attaches it, and only then writes the base argument. Both directions pass the
 * control character formatting through MathArgumentWriter and the box's layout holder.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.BorderBoxParser;
import com.aspose.slides.internal.odf.BorderBoxPrElementData;

/**
 * Converts border boxes (m:borderBox) to MathBorderBox and back.
 */
class MathBorderBoxConverter
{
	public static MathBorderBox toMathBorderBox(BorderBoxParser borderBox, PresentationLoadState state)
	{
		IMathElement base = MathArgumentConverter.convertArgument(borderBox.getElement(), state);
		BorderBoxPrElementData pr = borderBox.getBorderBoxPr();
		// Without borderBoxPr every side is shown and nothing is struck through.
		if (pr == null)
			return new MathBorderBox(base);
		MathBorderBox result = new MathBorderBox(base,
				FlagHelper.isOn(pr.getHideTop()),
				FlagHelper.isOn(pr.getHideBot()),
				FlagHelper.isOn(pr.getHideLeft()),
				FlagHelper.isOn(pr.getHideRight()),
				FlagHelper.isOn(pr.getStrikeH()),
				FlagHelper.isOn(pr.getStrikeV()),
				FlagHelper.isOn(pr.getStrikeBLTR()),
				FlagHelper.isOn(pr.getStrikeTLBR()));
		// The control formatting is read only when borderBoxPr exists, because the early return
		// above skips this step; the formatting goes into the box's layout holder.
		MathArgumentWriter.readControlProperties(result.getLayout(), pr.getCtrlPr(), state);
		return result;
	}

	public static void writeBorderBox(MathBorderBox box, BorderBoxParser borderBox, PptxMediaExporter exporter)
	{
		// Only the flags that are set are written; the others read back as off.
		BorderBoxPrElementData pr = new BorderBoxPrElementData();
		if (box.getHideTop())
			pr.getSetHideTopDelegate().apply(FlagHelper.createFlag(true));
		if (box.getHideBottom())
			pr.getSetHideBotDelegate().apply(FlagHelper.createFlag(true));
		if (box.getHideLeft())
			pr.getSetHideLeftDelegate().apply(FlagHelper.createFlag(true));
		if (box.getHideRight())
			pr.getSetHideRightDelegate().apply(FlagHelper.createFlag(true));
		if (box.getStrikethroughHorizontal())
			pr.getSetStrikeHDelegate().apply(FlagHelper.createFlag(true));
		if (box.getStrikethroughVertical())
			pr.getSetStrikeVDelegate().apply(FlagHelper.createFlag(true));
		if (box.getStrikethroughBottomLeftToTopRight())
			pr.getSetStrikeBLTRDelegate().apply(FlagHelper.createFlag(true));
		if (box.getStrikethroughTopLeftToBottomRight())
			pr.getSetStrikeTLBRDelegate().apply(FlagHelper.createFlag(true));
		// The ctrlPr is added to pr before pr is set on the border box, so the attached
		// borderBoxPr already holds it. A box whose layout has no format writes no ctrlPr.
		MathArgumentWriter.writeControlProperties(box.getLayout(), pr.getAddCtrlPrDelegate(), exporter);
		borderBox.getBorderBoxPrSetter().apply(pr);
		MathArgumentConverter.writeArgument(borderBox.getElement(), box.getBase(), exporter);
	}
}
