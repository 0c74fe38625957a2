/*
 * Moves to the next text line by building a Td operation with offsets 0 and minus the current font
 * size. It passes that operation to whatever handler is registered under "Td" in the shared
 * operator table.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.FloatValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.TextState;

public class NextLineHandler implements OperatorHandler {

	private Dictionary<String, OperatorHandler> operators;
	private final OperatorRegistry context;

	public NextLineHandler(Dictionary<String, OperatorHandler> operators, OperatorRegistry context) {
		this.operators = operators;
		this.context = context;
	}

	@Override
	public void process(Operator op, List<PdfObject> operands) {
		// The incoming operands are not read. With a font size of 12, the synthesized operands are
		// (0, -12).
		List<PdfObject> Td_operands = new List<PdfObject>();
		Td_operands.addItem(new FloatValue(0F));

		TextState textState = this.context.getState().getTextState().copy();

		Td_operands.addItem(new FloatValue(-1F * textState.getFontSize()));

		// If the table has no Td handler, the call has no effect.
		if (this.operators.containsKey("Td")) {
			Operator Td_op = new Operator("Td");
			this.operators.get_Item("Td").process(Td_op, Td_operands);
		}
	}

}
