package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.builders.TextMatrix;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.pdf.PdfObject;

/**
 * Begins a text object (BT): the text matrix and the text line matrix both become the identity.
 */
public class BeginTextOperator implements OperatorHandler {
    private final TextMatrix context;

    public BeginTextOperator(TextMatrix context) {
        this.context = context;
    }

    @Override
    public void execute(Operator operator, List<PdfObject> operands) {
        context.setMatrix(new Matrix());
        context.setMatrixCopy(new Matrix());
    }
}
