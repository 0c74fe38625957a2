/*
 * Splits a three-operand operation into three single-operand calls. It dispatches them in order to
 * the handlers registered under "Tw", "Tc" and "'" in the shared operator table.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.PdfObject;

public class TextSpacingHandler implements OperatorHandler {

	private Dictionary<String, OperatorHandler> operators;

	public TextSpacingHandler(Dictionary<String, OperatorHandler> operators)  {
		this.operators = operators;
	}

	@Override
	public void process(Operator op, List<PdfObject> operands)  {
		// With fewer than three operands nothing is dispatched. Operands past the third are never
		// passed on.
		if (operands.size() < 3) {
			return;
		}

		// Word spacing
		List<PdfObject> args = operands.getRange(0, 1);
		// Each getRange call yields a one-element list, so every handler sees exactly one operand.
		// A missing handler is skipped, and the remaining ones still run.
		if (this.operators.containsKey("Tw")) {
			Operator Tw_op = new Operator("Tw");
			this.operators.get_Item("Tw").process(Tw_op, args);
		}

		// Character spacing
		args = operands.getRange(1, 1);
		if (this.operators.containsKey("Tc")) {
			Operator Tc_op = new Operator("Tc");
			this.operators.get_Item("Tc").process(Tc_op, args);
		}

		// Move to next line
		args = operands.getRange(2, 1);
		if (this.operators.containsKey("'")) {
			Operator apostroph_op = new Operator("'");
			this.operators.get_Item("'").process(apostroph_op, args);
		}
	}

}
