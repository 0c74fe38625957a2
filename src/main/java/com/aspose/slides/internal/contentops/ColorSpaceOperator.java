package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;

public class ColorSpaceOperator implements OperatorHandler {
    private final OperatorRegistry context;

    public ColorSpaceOperator(OperatorRegistry context) {
        this.context = context;
    }

    @Override
    public final void execute(Operator operator, List<PdfObject> operands) {
        // Registered for J: with no operands the call does nothing; the first operand, a
        // NumericValue, is the line cap style (0 butt, 1 round, 2 projecting square).
        if (operands == null || operands.size() < 1)
            return;

        ParserState parserState = context.getState();
        parserState.setLineCap(((NumericValue) operands.get_Item(0)).getIntValue());
        // The state is written back so the registry holds the change, whether getState returned
        // the live object or a copy.
        context.setState(parserState);
     }
}
