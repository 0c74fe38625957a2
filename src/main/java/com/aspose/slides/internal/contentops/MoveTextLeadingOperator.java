/*
 * Performs a move-and-set-leading step by delegating to handlers looked up by name in a shared
 * table: first the one under TL with a derived leading, then the one under Td with the original
 * operands.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.FloatValue;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;

public class MoveTextLeadingOperator implements OperatorHandler {
    private Dictionary<String, OperatorHandler> operators;

    public MoveTextLeadingOperator(Dictionary<String, OperatorHandler> operators) {
        this.operators = operators;
    }

    // Sets the leading to -ty, then moves the text position by (tx, ty).
    @Override
    public void execute(Operator operator, List<PdfObject> operands) {
        if (operands == null || operands.size() < 2)
            return;

        NumericValue ty = (NumericValue) operands.get_Item(1);
        List<PdfObject> temp = new List<PdfObject>();
        // The leading is the negated ty, so operands 5 and -12 send 12 to TL and then pass 5 and
        // -12 unchanged to Td.
        temp.addItem(new FloatValue(-1 * ty.getFloatValue()));

        // Each delegate runs only if it is registered, and a missing one is skipped silently; TL
        // runs before Td.
        if(operators.containsKey("TL")) {
            Operator tlOperator = new Operator("TL");
            operators.get_Item("TL").execute(tlOperator, temp);
        }
        if(operators.containsKey("Td")) {
            Operator tdOperator = new Operator("Td");
            operators.get_Item("Td").execute(tdOperator, operands);
        }
    }
}
