/*
 * Sets the text rendering mode from the integer value of one numeric operand, working on a copy of
 * the text state, and writes the state back through the registry.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;
import com.aspose.slides.internal.pdfcontent.TextState;

public class ValueOperator implements OperatorHandler {
    private final OperatorRegistry registry;

    public ValueOperator(OperatorRegistry registryArg) {
        registry = registryArg;
    }

    @Override
    public void execute(Operator op, List<PdfObject> args) {
        // A missing operand returns without change, while a non-numeric one fails the cast below
        // with a ClassCastException.
        if (args == null || args.size() < 1) {
            return;
        }

        NumericValue value = (NumericValue) args.get_Item(0);
        ParserState state = registry.getState();
        // An operand of 3, for example, sets render mode 3 on the copy, and a copy of that is
        // stored in place of the old text state.
        TextState state1 = state.getTextState().copy();
        state1.setRenderMode(value.getIntValue());
        state.setTextState(state1.copy());
        registry.setState(state);
    }
}
