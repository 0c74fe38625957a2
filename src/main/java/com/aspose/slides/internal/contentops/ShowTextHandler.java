/*
 * Shows text on a new line. It runs the handler registered under "T*" and then the one under "Tj"
 * from the shared operator table, skipping any that is not registered.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.PdfObject;

public class ShowTextHandler implements OperatorHandler {   

	private Dictionary<String, OperatorHandler> operators;

	public ShowTextHandler(Dictionary<String, OperatorHandler> operators)  {
		this.operators = operators;
	}

	@Override
	public void process(Operator op, List<PdfObject> operands)  {
		// T* runs first so that the line move happens before the text is shown. It receives null
		// operands, so the handler registered for it must not read them.
		if (this.operators.containsKey("T*")) {
			Operator Tstar_op = new Operator("T*");
			this.operators.get_Item("T*").process(Tstar_op, null);
		}

		// The incoming operands are passed to Tj unchanged.
		if (this.operators.containsKey("Tj")) {
			Operator Tj_op = new Operator("Tj");
			this.operators.get_Item("Tj").process(Tj_op, operands);
		}
	}
}
