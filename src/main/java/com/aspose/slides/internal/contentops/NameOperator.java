/*
 * Stores a name taken from the first operand into the parser state, accepting either a name object
 * or an array whose first element is read as a string.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class NameOperator implements OperatorHandler {
    private final OperatorRegistry registry;

    public NameOperator(OperatorRegistry registryArg) {
        registry = registryArg;
    }

    @Override
    public final void execute(Operator op, List<PdfObject> args) {
        // No operand check is made, so the list must be non-null and hold at least one element.
        ParserState state = registry.getState();
        PdfObject temp = args.get_Item(0);
        if (TypeCasts.isInstanceOf(temp, PdfName.class)) {
            state.setName(TypeCasts.as(temp, PdfName.class).getValue());
        }

        // For operands of other types neither branch applies, and the state is written back with
        // its name unchanged.
        if (TypeCasts.isInstanceOf(temp, ValueList.class)) {
            state.setName(TypeCasts.as(temp, ValueList.class).getString(0));
        }

        registry.setState(state);
    }
}
