/*
 * Converts between the OMML n-ary element and the MathNaryOperator model. Reading first builds the
 * operator from its three arguments, then overlays what naryPr carries. Writing always emits a
 * naryPr, then fills sub, sup and e. Limit location codes pass through AdjustmentCodec in both
 * directions: keepValueK on read and keepValueJ on write. Neither method keeps state between
 * calls.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.IntValElement5;
import com.aspose.slides.internal.odf.MathValElementData;
import com.aspose.slides.internal.odf.NaryElement;
import com.aspose.slides.internal.odf.NaryPr;

/**
 * Converts n-ary operators (m:nary) to MathNaryOperator and back: sub is the lower limit, sup the
 * upper limit and e the base.
 */
class MathNaryOperatorConverter
{
	public static MathNaryOperator toMathNaryOperator(NaryElement nary, PresentationLoadState state)
	{
		// The constructor takes the base first, then the lower and upper limit; the writer reads
		// them back through getBase, getSubscript and getSuperscript.
		MathNaryOperator result = new MathNaryOperator(
				MathArgumentConverter.convertArgument(nary.getE(), state),
				MathArgumentConverter.convertArgument(nary.getSub(), state),
				MathArgumentConverter.convertArgument(nary.getSup(), state),
				null);

		// Without naryPr, or without one of its children, the operator keeps its defaults.
		NaryPr naryPr = nary.getNaryPr();
		if (naryPr != null)
		{
			if (naryPr.getChr() != null)
				result.setOperator(naryPr.getChr().getVal());
			if (naryPr.getLimLoc() != null)
				result.setLimitLocation(AdjustmentCodec.keepValueK(naryPr.getLimLoc().getVal()));
			// Unlike chr and limLoc, these three flags are set whenever naryPr exists, whether or
			// not the matching child is present.
			result.setGrowToMatchOperandHeight(FlagHelper.isOn(naryPr.getGrow()));
			result.setHideSubscript(FlagHelper.isOn(naryPr.getSubHide()));
			result.setHideSuperscript(FlagHelper.isOn(naryPr.getSupHide()));
			MathArgumentWriter.readControlProperties(result.getMetrics(), naryPr.getCtrlPr(), state);
		}
		return result;
	}

	public static NaryElement toNaryOperator(MathNaryOperator operator, PptxMediaExporter exporter)
	{
		NaryElement result = new NaryElement();

		NaryPr naryPr = new NaryPr();
		MathValElementData chr = new MathValElementData();
		chr.setVal(operator.getOperator());
		// chr is written for every operator, whatever its character, while limLoc below may be
		// skipped.
		naryPr.getChrSetter().apply(chr);
		// A limit location of 0 (not defined) is left out.
		if (operator.getLimitLocation() != 0)
		{
			IntValElement5 limLoc = new IntValElement5();
			limLoc.setVal(AdjustmentCodec.keepValueJ(operator.getLimitLocation()));
			naryPr.getLimLocSetter().apply(limLoc);
		}
		// The three flags are written unconditionally, so false values also produce elements.
		naryPr.getGrowSetter().apply(FlagHelper.createFlag(operator.getGrowToMatchOperandHeight()));
		naryPr.getSubHideSetter().apply(FlagHelper.createFlag(operator.getHideSubscript()));
		naryPr.getSupHideSetter().apply(FlagHelper.createFlag(operator.getHideSuperscript()));
		MathArgumentWriter.writeControlProperties(operator.getMetrics(), naryPr.getCtrlPrAdder(), exporter);
		result.getNaryPrSetter().apply(naryPr);

		// Children are filled in OMML order: sub, sup, then e.
		MathArgumentConverter.writeArgument(result.getSub(), operator.getSubscript(), exporter);
		MathArgumentConverter.writeArgument(result.getSup(), operator.getSuperscript(), exporter);
		MathArgumentConverter.writeArgument(result.getE(), operator.getBase(), exporter);
		return result;
	}
}
