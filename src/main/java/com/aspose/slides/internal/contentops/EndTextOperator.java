package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.builders.TextMatrix;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.pdf.PdfObject;

/**
 * Ends a text object (ET): the text matrices are discarded, so text shown outside a text object
 * starts again from the identity. The lines already shown are kept.
 */
public class EndTextOperator implements OperatorHandler {
    private final TextMatrix context;

    public EndTextOperator(TextMatrix context) {
        this.context = context;
    }

    @Override
    public void execute(Operator operator, List<PdfObject> operands) {
        context.setMatrix(new Matrix());
        context.setMatrixCopy(new Matrix());
    }
}
