/*
 * Converts between OMML delimiter elements and MathDelimiter. Reading collects every m:e argument
 * in order first, then applies only those dPr children that are present, so a partial dPr changes
 * only what it holds. Writing emits dPr only for a non-default delimiter, then appends one e per
 * argument in the delimiter's own order. Characters, the grow flag, the shape and the control
 * properties each pass through a separate null check on read.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.Delimiter;
import com.aspose.slides.internal.odf.Delimiter2;
import com.aspose.slides.internal.odf.IntValElement6;
import com.aspose.slides.internal.odf.MathArgument;
import com.aspose.slides.internal.odf.MathValElementData;

import java.util.Iterator;

/**
 * Converts delimiters (m:d) to MathDelimiter and back. Each m:e becomes one argument.
 */
class MathDelimiterConverter
{
	public static MathDelimiter toMathDelimiter(Delimiter delimiter, PresentationLoadState state)
	{
		List<IMathElement> arguments = new List<IMathElement>();
		for (MathArgument e : delimiter.getElements())
			arguments.addItem(MathArgumentConverter.convertArgument(e, state));
		MathDelimiter result = new MathDelimiter(arguments, null);

		// Without dPr, or without one of its children, the delimiter keeps its defaults:
		// '(' '|' ')', growing, shape 0.
		Delimiter2 dPr = delimiter.getDPr();
		if (dPr != null)
		{
			if (dPr.getBeginChar() != null)
				result.setBeginningCharacter(dPr.getBeginChar().getVal());
			if (dPr.getSepChar() != null)
				result.setSeparatorCharacter(dPr.getSepChar().getVal());
			if (dPr.getEndChar() != null)
				result.setEndingCharacter(dPr.getEndChar().getVal());
			if (dPr.getGrow() != null)
				result.setGrowToMatchOperandHeight(FlagHelper.isOn(dPr.getGrow()));
			if (dPr.getShp() != null)
				result.setDelimiterShape(AdjustmentCodec.keepValueK(dPr.getShp().getValue()));
			MathArgumentWriter.readControlProperties(result.getLayout(), dPr.getCtrlPr(), state);
		}
		return result;
	}

	public static Delimiter toDelimiter(MathDelimiter delimiter, PptxMediaExporter exporter)
	{
		Delimiter result = new Delimiter();

		// dPr is written only for a delimiter that differs from the default parenthesis.
		if (!delimiter.isDefaultParenthesis())
		{
			Delimiter2 dPr = new Delimiter2();
			// Once dPr is written, all three characters and the grow flag are written even where
			// they equal the default. A delimiter that differs in only one character therefore
			// still writes the full set.
			dPr.getBegCharSetter().apply(createChar(delimiter.getBeginningCharacter()));
			dPr.getSepCharSetter().apply(createChar(delimiter.getSeparatorCharacter()));
			dPr.getEndCharSetter().apply(createChar(delimiter.getEndingCharacter()));
			dPr.getGrowSetter().apply(FlagHelper.createFlag(delimiter.getGrowToMatchOperandHeight()));
			// A shape of 0 writes no shp, which the read side turns back into the default shape 0.
			if (delimiter.getDelimiterShape() != 0)
			{
				IntValElement6 shape = new IntValElement6();
				shape.setValue(AdjustmentCodec.keepValueJ(delimiter.getDelimiterShape()));
				dPr.getShpSetter().apply(shape);
			}
			MathArgumentWriter.writeControlProperties(delimiter.getLayout(), dPr.getCtrlPrAdder(), exporter);
			result.getDPrSetter().apply(dPr);
		}

		Iterator iterator = delimiter.getArguments().iterator();
		while (iterator.hasNext())
			result.getEAppender().apply(MathArgumentConverter.toEqArgument((IMathElement) iterator.next(), exporter));
		return result;
	}

	/**
	 * Wraps one character as the val of a character element, used here for the beginning,
	 * separator and ending characters.
	 */
	private static MathValElementData createChar(char value)
	{
		MathValElementData data = new MathValElementData();
		data.setVal(value);
		return data;
	}
}
