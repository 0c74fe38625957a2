/*
 * Sets the line width in the parser state from a single numeric operand and writes the state back
 * through the registry.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;

public class LineWidthOperator implements OperatorHandler {
    private final OperatorRegistry registry;

    public LineWidthOperator(OperatorRegistry registryArg) {
        registry = registryArg;
    }

    @Override
    public final void execute(Operator op, List<PdfObject> args) {
        // A missing or empty operand list leaves the state unchanged; a non-numeric first operand
        // fails the cast below with a ClassCastException.
        if (args == null || args.size() < 1) {
            return;
        }

        ParserState state = registry.getState();
        NumericValue decimalValue = (NumericValue) args.get_Item(0);
        state.setLineWidth(decimalValue.getFloatValue());
        registry.setState(state);
    }
}
