/*
 * Converts a math grouping character between its XML element form (GroupChrElement) and the
 * MathGroupingCharacter model. Reading fills in defaults for missing properties and converts the
 * operand through MathArgumentConverter. Writing always emits position, vertical justification and
 * character, then the control properties, and finally the operand.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.GroupChrElement;
import com.aspose.slides.internal.odf.GroupChrPr;
import com.aspose.slides.internal.odf.IntValElement7;
import com.aspose.slides.internal.odf.MathValElementData;

class MathGroupingCharacterConverter {

	public static MathGroupingCharacter readGroupingCharacter(GroupChrElement elementData,
			PresentationLoadState loadState) {
		if (elementData == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("elementData");

		// Defaults used when no groupChrPr exists at all: symbol 9183, position 2 and vertical
		// justification 1.
		char symbol = 9183;
		int position = 2;
		int verticalJustification = 1;
		// Once groupChrPr is present, some defaults change. A missing chr yields symbol 0 rather
		// than 9183, and a missing vertJc yields 2 rather than 1. A missing pos keeps 2.
		if (elementData.getGroupChrPr() != null) {
			if (elementData.getGroupChrPr().getChr() != null)
				symbol = elementData.getGroupChrPr().getChr().getVal();
			else
				symbol = 0;

			if (elementData.getGroupChrPr().getPos() != null)
				position = AdjustmentCodec.keepValueK(elementData.getGroupChrPr().getPos().getValue());

			if (elementData.getGroupChrPr().getVertJc() != null)
				verticalJustification = AdjustmentCodec.keepValueK(elementData.getGroupChrPr().getVertJc().getValue());
			else
				verticalJustification = 2;
		}

		IMathElement element = MathArgumentConverter.convertArgument(elementData.getEOperand(), loadState);
		MathGroupingCharacter groupingCharacter = new MathGroupingCharacter(element, symbol, position,
				verticalJustification);
		// Control properties can only come from groupChrPr, so without it the metrics are left
		// untouched.
		if (elementData.getGroupChrPr() != null)
			MathArgumentWriter.readControlProperties(groupingCharacter.getMetrics(),
					elementData.getGroupChrPr().getCtrlPr(), loadState);
		return groupingCharacter;
	}

	public static void writeGroupingCharacter(MathGroupingCharacter domObject, GroupChrElement elementData,
			PptxMediaExporter context) {
		if (domObject == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("domObject");
		if (elementData == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("elementData");

		GroupChrPr pr = new GroupChrPr();
		IntValElement7 value = new IntValElement7();
		// Every property is written, even when it equals the default the reader would have used.
		value.setValue(AdjustmentCodec.keepValueJ(domObject.getPosition()));
		pr.getSetPosDelegate().invoke(value);
		IntValElement7 value2 = new IntValElement7();
		value2.setValue(AdjustmentCodec.keepValueJ(domObject.getVerticalJustification()));
		pr.getSetVertJcDelegate().invoke(value2);
		MathValElementData mathValElementData = new MathValElementData();
		mathValElementData.setVal(domObject.getCharacter());
		pr.getSetChrDelegate().apply(mathValElementData);
		MathArgumentWriter.writeControlProperties(domObject.getMetrics(), pr.getAddCtrlPrDelegate(), context);

		elementData.getSetGroupChrDelegate().apply(pr);
		MathArgumentConverter.writeArgument(elementData.getEOperand(), domObject.getBase(), context);
	}
}
