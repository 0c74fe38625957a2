package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.builders.TextMatrix;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;

/**
 * Sets the text matrix and the text line matrix (Tm) from the six operands a b c d e f; they
 * replace the current matrices rather than being concatenated with them.
 */
public class Presentation implements OperatorHandler {
    private final TextMatrix context;

    public Presentation(TextMatrix context) {
        this.context = context;
    }

    @Override
    public void execute(Operator operator, List<PdfObject> operands) {
        // With fewer than six operands the call does nothing.
        if (operands == null || operands.size() < 6)
            return;

        Matrix textMatrix = new Matrix(
                ((NumericValue) operands.get_Item(0)).getFloatValue(),
                ((NumericValue) operands.get_Item(1)).getFloatValue(),
                ((NumericValue) operands.get_Item(2)).getFloatValue(),
                ((NumericValue) operands.get_Item(3)).getFloatValue(),
                ((NumericValue) operands.get_Item(4)).getFloatValue(),
                ((NumericValue) operands.get_Item(5)).getFloatValue());
        context.setMatrix(textMatrix);
        context.setMatrixCopy(textMatrix.copy());
    }
}
