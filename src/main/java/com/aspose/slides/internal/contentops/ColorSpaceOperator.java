package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.intmap.IntMapping;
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
        // With no operands the call does nothing. The first operand must be a NumericValue, and
        // its integer value picks the fill color space.
        if (operands == null || operands.size() < 1)
            return;

        ParserState parserState = context.getState();
        parserState.setFillColorSpace(IntMapping.of(((NumericValue) operands.get_Item(0)).getIntValue()));
        // The state is written back so the registry holds the change, whether getState returned
        // the live object or a copy.
        context.setState(parserState);
     }
}
